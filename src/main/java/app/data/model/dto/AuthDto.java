/*
 * Carries an authentication result: token, user id, and active and admin flags, all set by the
 * constructor; userId's initializer is overwritten there, so it holds whatever is passed, null
 * included.
 */
package app.data.model.dto;

public class AuthDto {

    public String token;
    public String userId = "";
    public boolean isActive;
    public boolean isAdmin;

    public AuthDto(String token, String userId, boolean isActive, boolean isAdmin) {
        this.token = token;
        this.userId = userId;
        this.isActive = isActive;
        this.isAdmin = isAdmin;
    }
}
