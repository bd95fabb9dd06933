/*
 * Holds time-clock feature switches as public fields set by the constructor. Camera, face
 * detection, GPS and geofence each have an enable flag and an ignore flag, and geofencing also has
 * an integer radius. Project and remark entry each have an enable flag and separate mandatory
 * flags for the in and out actions, and projects add a key and a show-description flag. Nothing
 * here checks the flags against each other.
 */
package com.quavorio.individual.domain.model;

public class TimeClockConfig {


public boolean cameraEnable;


public boolean cameraIgnore;

public boolean faceDetectionEnable;


public boolean faceDetectionIgnore;

public boolean geoFenceEnable;

public boolean geoFenceIgnore;


public int geoFenceRadius;

public boolean gpsEnable;


public boolean gpsIgnore;

public boolean projectEnable;

public String projectKey;

public boolean projectInMandatory;

public boolean projectOutMandatory;

public boolean projectShowDescription;


public boolean remarkEnable;

public boolean remarkInMandatory;

public boolean remarkOutMandatory;


    /**
     * Each ignore parameter comes before its enable partner, while the project parameters run key,
     * show description, the two mandatory flags and then enable; swapping two adjacent booleans
     * still compiles.
     */
    public TimeClockConfig(boolean cameraIgnore, boolean cameraEnable, boolean faceDetectionIgnore,
                           boolean faceDetectionEnable,
                           boolean gpsIgnore, boolean gpsEnable,boolean geoFenceIgnore,boolean geoFenceEnable,
                           int geoFenceRadius,String projectKey, boolean projectShowDescription,
                           boolean projectInMandatory, boolean projectOutMandatory, boolean projectEnable,
                           boolean remarkEnable, boolean remarkInMandatory, boolean remarkOutMandatory){

        this.cameraEnable = cameraEnable;

        this.cameraIgnore = cameraIgnore;

        this.faceDetectionEnable = faceDetectionEnable;

        this.faceDetectionIgnore = faceDetectionIgnore;

        this.gpsEnable = gpsEnable;

        this.gpsIgnore = gpsIgnore;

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
