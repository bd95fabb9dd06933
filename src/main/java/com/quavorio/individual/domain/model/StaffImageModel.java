/*
 * Pairs a user GUID with a full name and an image string.
 */
package com.quavorio.individual.domain.model;

public class StaffImageModel {
    public String userGuid,fullName,Image;

    /**
     * Takes fullName first and userGuid last, so the argument order differs from the field order.
     */
    public StaffImageModel(String fullName, String image, String userGuid) {
        this.fullName = fullName;
        Image = image;
        this.userGuid = userGuid;
    }
}
