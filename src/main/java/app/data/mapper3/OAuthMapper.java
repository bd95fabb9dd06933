/*
 * Copies the six token fields of a token response into an OAuthEntity, one to one, without any
 * conversion.
 */
package app.data.mapper3;

import app.data.response.TokenResponse;
import com.quavorio.individual.data.model.OAuthEntity;

public class OAuthMapper {

    public OAuthEntity map(TokenResponse tokenResponse){
        OAuthEntity oAuthEntity = new OAuthEntity(tokenResponse.tokenType, tokenResponse.accessToken, tokenResponse.expiresIn, tokenResponse.refreshToken, tokenResponse.idToken, tokenResponse.tokenProvider);
        return oAuthEntity;
    }
}
