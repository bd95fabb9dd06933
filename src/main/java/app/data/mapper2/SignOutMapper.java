/*
 * Wraps a sign-out entity's success flag in a domain SignOut. The package-private constructor
 * limits creation to this package.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.SignOutEntity;
import com.quavorio.individual.domain.model.SignOut;

public class SignOutMapper {
    SignOutMapper() {
    }

    public SignOut toDomain(SignOutEntity entity) {
        return new SignOut(
                entity.success
        );
    }
}
