/*
 * Describes one person in a CC list by full name, image, work email, an individual string and user
 * GUID. The no-argument constructor leaves all five fields null.
 */
package com.quavorio.individual.data.model;

public class CCListEntity {

    public String fullname;
    public String image;
    public String workemail;
    public String individual;
    public String userguid;

    public CCListEntity() {
    }

    public CCListEntity(String fullname, String image, String workemail, String individual, String userguid) {
        this.fullname = fullname;
        this.image = image;
        this.workemail = workemail;
        this.individual = individual;
        this.userguid = userguid;
    }

}
