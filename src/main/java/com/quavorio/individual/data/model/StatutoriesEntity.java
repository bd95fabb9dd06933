/*
 * Gson maps a statutory group: a name, a total kept as a string, and its element list read from
 * the Elements key.
 */
package com.quavorio.individual.data.model;

import com.quavorio.individual.domain.model.StatutoryEle;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatutoriesEntity {
	@SerializedName("Name")
	public String name;
	@SerializedName("Total")
	public String total;
	@SerializedName("Elements")
	public List<StatutoryEle> elementList;

	public StatutoriesEntity(String name, String total, List<StatutoryEle> elementList) {
		this.name = name;
		this.total = total;
		// Stores the caller's list reference as is.
		this.elementList = elementList;
	}
}
