/*
 * Holds the token set returned by an OAuth sign-in: token type, access, refresh and id tokens, the
 * provider, and expiresIn.
 */
package com.quavorio.individual.domain.model;

public class OAuth {
    public String tokenType, accessToken, refreshToken, id_token, tokenProvider;
    /**
     * A long, kept exactly as passed in. Nothing here converts it or checks it against the clock.
     */
    public long expiresIn;

    /**
     * expiresIn is the third parameter, between the access and refresh tokens.
     */
    public OAuth(String tokenType, String accessToken, long expiresIn, String refreshToken, String id_token, String tokenProvider) {
        this.tokenType = tokenType;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.refreshToken = refreshToken;
        this.id_token = id_token;
        this.tokenProvider = tokenProvider;
    }
}
