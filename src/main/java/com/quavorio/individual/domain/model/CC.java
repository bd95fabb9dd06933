/*
 * Holds five public strings, among them a full name, a work email and a user guid. The constructor
 * sets them all and callers read them directly.
 */
package com.quavorio.individual.domain.model;

public class CC {
    public String fullName;
    public String image;
    public String workEmail;
    public String individual;
    public String userGuid;

    public CC(String fullName,String image,String workEmail,String individual,String userGuid){
        this.fullName=fullName;
        this.image=image;
        this.workEmail=workEmail;
        this.individual=individual;
        this.userGuid=userGuid;
    }
}
