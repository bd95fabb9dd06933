package com.quavorio.individual.data.model;

import com.quavorio.individual.domain.model.StatutoryEle;

import e.c.c.y.c_2;

import java.util.List;

/**
 * Annotation names fix the serialized keys; total stays a String as stored.
 */
public class StatutoriesEntity {
	@c_2("Name")
	public String name;
	@c_2("Total")
	public String total;
	@c_2("Elements")
	public List<StatutoryEle> elementList;

	/**
	 * Keeps the given list reference rather than a copy, so later changes by the caller show here.
	 */
	public StatutoriesEntity(String name, String total, List<StatutoryEle> elementList) {
		this.name = name;
		this.total = total;
		this.elementList = elementList;
	}
}
