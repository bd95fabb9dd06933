/*
 * Holds one fence point as string latitude and longitude, plus an id, name and address. The only
 * constructor overwrites the empty-string defaults, so a null argument leaves null.
 */
package com.quavorio.individual.domain.model;

public class GeoFence {
	public    String latitude="";
	public    String longitude="";
	public    String geoID="";
        public    String name="";
        public    String address="";
        public  GeoFence(String latitude, String longitude, String geoID,String name,String address){
            this.latitude=latitude;
            this.longitude=longitude;
            this.geoID=geoID;
            this.name=name;
            this.address=address;
        }
}
