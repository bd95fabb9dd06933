/*
 * Holds five public strings set by its constructor; the Roguid parameter is stored in the ROguid
 * field.
 */
package com.quavorio.individual.data.model;

public class AOGroupEntity {

    public String  AO;
    public String  RO;
    public String CC;
    public String AOguid, ROguid;

    public AOGroupEntity(String AO, String RO,String CC,String AOguid, String Roguid) {
        this.AO = AO;
        this.RO = RO;
        this.CC = CC;
        this.AOguid = AOguid;
        this.ROguid = Roguid;
    }

}
