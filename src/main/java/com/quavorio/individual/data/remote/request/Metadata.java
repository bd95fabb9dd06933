/*
 * Holds three device strings that Gson writes under the capitalized keys in the sample below. The
 * fields are private and have no getters, so their values leave the object only through
 * serialization.
 */
package com.quavorio.individual.data.remote.request;

import com.google.gson.annotations.SerializedName;

public class Metadata {
    /*
        {
            "Manufacturer": "samsung",
            "ModelNumber": "SM-982DS",
            "BuildNumber": "PQ3B.1901031.007"
        }
     */

    @SerializedName("Manufacturer")
    private String manufacturer;

    @SerializedName("ModelNumber")
    private String modelnumber;

    @SerializedName("BuildNumber")
    private String buildnumber;

    /**
     * Stores the arguments as given. By default Gson leaves out a field that is null when
     * serializing.
     */
    public Metadata (String manufacturer ,String modelnumber, String buildnumber) {
        this.manufacturer = manufacturer;
        this.modelnumber = modelnumber;
        this.buildnumber = buildnumber;
    }
}
