/*
 * Holds profile display fields set by the constructor; staffNumber is not a constructor parameter,
 * so it stays 0 until a caller assigns the public field directly.
 */
package app.data.model.dto;

public class ProfileDto {

    public String firstName;
    public String lastName;
    public String department;
    public String position;
    public String photoUrl;
    public int staffNumber;

    public ProfileDto(String firstName, String lastName, String department, String position,
                      String photoUrl) {

        this.firstName = firstName;
        this.lastName = lastName;
        this.department = department;
        this.position = position;
        this.photoUrl = photoUrl;
    }

}
