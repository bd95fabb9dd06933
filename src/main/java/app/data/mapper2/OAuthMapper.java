/*
 * Copies an OAuth entity's token type, access token, expiry, refresh token, ID token and provider
 * into a domain OAuth, in that constructor order.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.OAuthEntity;
import com.quavorio.individual.domain.model.OAuth;

public class OAuthMapper {
    public OAuthMapper() {
    }

    public OAuth toDomain(OAuthEntity entity) {

        return new OAuth(
                entity.tokenType,
                entity.accessToken,
                entity.expiresIn,
                entity.refreshToken,
                entity.id_token,
                entity.tokenProvider
                );
    }
}
