/*
 * Holds the settings for a time-clock action. Camera, face detection, GPS and geofence each have
 * an ignore flag alongside an enable flag. Besides these there is a geofence radius, and project
 * and remark options with separate mandatory flags for clocking in and for clocking out.
 */
package com.quavorio.individual.data.model;

public class TimeClockConfigEntity {
	public boolean cameraIgnore;
	public boolean cameraEnable;
	public boolean faceDetectionIgnore;
	public boolean faceDetectionEnable;
	public boolean gpsIgnore;
	public boolean gpsEnable;
	public boolean geoFenceIgnore;
	public boolean geoFenceEnable;
	/**
	 * Plain int with no range check.
	 */
	public int geoFenceRadius;
	public String projectKey;
	public boolean projectShowDescription;
	public boolean projectInMandatory;
	public boolean projectOutMandatory;
	public boolean projectEnable;
	public boolean remarkEnable;
	public boolean remarkInMandatory;
	public boolean remarkOutMandatory;

	/**
	 * Takes all seventeen values by position in field order, fifteen of them booleans, so a
	 * swapped argument compiles without complaint; keep call sites in exactly this order.
	 */
	public TimeClockConfigEntity(boolean cameraIgnore, boolean cameraEnable, boolean faceDetectionIgnore, boolean faceDetectionEnable, boolean gpsIgnore, boolean gpsEnable, boolean geoFenceIgnore, boolean geoFenceEnable, int geoFenceRadius, String projectKey, boolean projectShowDescription, boolean projectInMandatory, boolean projectOutMandatory, boolean projectEnable, boolean remarkEnable, boolean remarkInMandatory, boolean remarkOutMandatory) {
		this.cameraIgnore = cameraIgnore;
		this.cameraEnable = cameraEnable;
		this.faceDetectionIgnore = faceDetectionIgnore;
		this.faceDetectionEnable = faceDetectionEnable;
		this.gpsIgnore = gpsIgnore;
		this.gpsEnable = gpsEnable;
		this.geoFenceIgnore = geoFenceIgnore;
		this.geoFenceEnable = geoFenceEnable;
		this.geoFenceRadius = geoFenceRadius;
		this.projectKey = projectKey;
		this.projectShowDescription = projectShowDescription;
		this.projectInMandatory = projectInMandatory;
		this.projectOutMandatory = projectOutMandatory;
		this.projectEnable = projectEnable;
		this.remarkEnable = remarkEnable;
		this.remarkInMandatory = remarkInMandatory;
		this.remarkOutMandatory = remarkOutMandatory;
	}
}
