package com.quavorio.individual.data.model;

import e.c.c.y.c_2;

/**
 * Fields map to the serialized names in the annotations, so renaming a field keeps its key.
 */
public class StaffImageURLsEntity {
	@c_2("FullName")
	public String fullName;
	@c_2("UserGuid")
	public String userGuid;
	@c_2("Image")
	public String Image;

	/**
	 * Parameter order differs from field order: image comes before userGuid.
	 */
	public StaffImageURLsEntity(String fullName, String image, String userGuid) {
		this.fullName = fullName;
		Image = image;
		this.userGuid = userGuid;
	}
}
