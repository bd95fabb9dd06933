/*
 * Holds a token set: token type, access, refresh and id tokens, a lifetime value and the provider.
 */
package com.quavorio.individual.data.model;

public class OAuthEntity {
    public String tokenType, accessToken, refreshToken, id_token, tokenProvider;
    /**
     * expiresIn is a long; this code gives no unit or start time for it.
     */
    public long expiresIn;

    public OAuthEntity(String tokenType, String accessToken, long expiresIn, String refreshToken, String id_token, String tokenProvider) {
        this.tokenType = tokenType;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.refreshToken = refreshToken;
        this.id_token = id_token;
        this.tokenProvider = tokenProvider;
    }


}
