/*
 * Groups a report id with a list of rows. Each row holds the hours worked and three overtime
 * values as strings.
 */
package com.quavorio.individual.domain.model;

import java.util.ArrayList;

public class ClockOT {

    /**
     * The constructor does not set this list. It starts empty and is filled by appending OT rows.
     */
    public ArrayList<OT> ot = new ArrayList<>();
    public String reportId;

    public ClockOT(String reportId){
        this.reportId = reportId;
    }

    public static class OT{
        public String hourWorked;
        public String OT1;
        public String OT2;
        public String OT3;

        public OT(String hourWorked, String OT1, String OT2, String OT3){
            this.hourWorked = hourWorked;
            this.OT1 = OT1;
            this.OT2 = OT2;
            this.OT3 = OT3;
        }
    }
}
