/*
 * Gson maps the staff name, user GUID and image from the annotated JSON keys.
 */
package com.quavorio.individual.data.model;

import com.google.gson.annotations.SerializedName;

public class StaffImageURLsEntity {
	@SerializedName("FullName")
	public String fullName;
	@SerializedName("UserGuid")
	public String userGuid;
	@SerializedName("Image")
	public String Image;

	/**
	 * Takes image before GUID, unlike the field order.
	 */
	public StaffImageURLsEntity(String fullName, String image, String userGuid) {
		this.fullName = fullName;
		Image = image;
		this.userGuid = userGuid;
	}
}
