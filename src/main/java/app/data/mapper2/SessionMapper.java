/*
 * Copies a session entity's user GUID, key ID, company GUID and super-user flag into a domain
 * Session, in that order.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.SessionEntity;
import com.quavorio.individual.domain.model.Session;

public class SessionMapper {
    public SessionMapper() {
    }

    public Session toDomain(SessionEntity entity) {
        return new Session(
                entity.userGUID,
                entity.keyID,
                entity.companyGUID,
                entity.isSuperUser
        );
    }
}
