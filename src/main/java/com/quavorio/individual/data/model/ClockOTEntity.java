/*
 * Gson mapping for a report: a reportid string and an ot array whose items carry
 * HoursWorkedDisplay plus OT1, OT2 and OT3, all kept as strings.
 */
package com.quavorio.individual.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ClockOTEntity {

    @SerializedName("reportid")
    public String reportId;
    @SerializedName("ot")
    public ArrayList<OT> ot;


    /**
     * One element of the ot array. Each Java field name matches its JSON key except hourWorked,
     * which reads HoursWorkedDisplay.
     */
    public static class OT {

        @SerializedName("HoursWorkedDisplay")
        public String hourWorked;
        @SerializedName("OT1")
        public String OT1;
        @SerializedName("OT2")
        public String OT2;
        @SerializedName("OT3")
        public String OT3;

        public OT(String hourWorked, String OT1, String OT2, String OT3) {
            this.hourWorked = hourWorked;
            this.OT1 = OT1;
            this.OT2 = OT2;
            this.OT3 = OT3;
        }
    }

}
