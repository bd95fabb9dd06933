package com.quavorio.individual.data.model;

import e.c.c.y.c_2;

import java.util.ArrayList;

public class ClockOTEntity {

    @c_2("reportid")
    public String reportId;
    @c_2("ot")
    public ArrayList<OT> ot;


    public static class OT {

        @c_2("HoursWorkedDisplay")
        public String hourWorked;
        /**
         * The overtime values are kept as strings, just like hourWorked.
         */
        @c_2("OT1")
        public String OT1;
        @c_2("OT2")
        public String OT2;
        @c_2("OT3")
        public String OT3;

        public OT(String hourWorked, String OT1, String OT2, String OT3) {
            this.hourWorked = hourWorked;
            this.OT1 = OT1;
            this.OT2 = OT2;
            this.OT3 = OT3;
        }
    }

}
