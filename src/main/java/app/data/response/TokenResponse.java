/*
 * Maps a token reply that uses OAuth 2.0 and OpenID Connect field names, plus a Token_Provider
 * key.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the response from a token request.
 */
public class TokenResponse {
    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("token_type")
    public String tokenType;

    /**
     * In OAuth 2.0 this is the access token's lifetime in seconds; an absent key leaves 0.
     */
    @SerializedName("expires_in")
    public long expiresIn;

    @SerializedName("refresh_token")
    public String refreshToken;

    @SerializedName("id_token")
    public String idToken;

    @SerializedName("Token_Provider")
    public String tokenProvider;
}
