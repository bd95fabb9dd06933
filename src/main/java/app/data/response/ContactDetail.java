/*
 * Names three profile models under ContactDetail; each nested class adds nothing, so it holds and
 * does exactly what its parent does.
 */
package app.data.response;

/**
 * The sections of a staff member's detail as UserDetail names them; each is the profile model of the same name.
 */
public class ContactDetail {
    public static class IdentityInfo extends app.model.profile.IdentityInfo {
    }

    public static class ContactInfo extends app.model.profile.ContactInfo {
    }

    public static class EmploymentInfo extends app.model.profile.EmploymentInfo {
    }
}
