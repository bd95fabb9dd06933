/*
 * Holds one leave record in public fields: the user, from and to strings, a duration as a double,
 * a numeric status with its description, and the leave name.
 */
package com.quavorio.individual.domain.model;

public class Leave {
    public String leaveID;
    public String userGuid ;
    public String from;
    public String to ;
    public double duration ;
    public int leaveStatus ;
    public String leaveStatusDescr;
    public String leaveName ;
    public String name ;
    public String image;
    public String position ;
    public String fromHD ;
    public String toHD ;
/**
 * Sets only the eight core fields. name, image, position, fromHD and toHD stay null, so readers of
 * objects built this way must handle that.
 */
public Leave(String leaveID,String userGuid,String from,String to,double duration,int leaveStatus,String leaveStatusDescr,String leaveName){
        this.leaveID=leaveID;
        this.userGuid=userGuid;
        this.from=from;
        this.to=to;
        this.duration=duration;
        this.leaveStatus=leaveStatus;
        this.leaveStatusDescr=leaveStatusDescr;
        this.leaveName=leaveName;
}


    /**
     * Fills all thirteen fields. from, to, fromHD and toHD are adjacent String parameters, so a
     * swapped pair compiles and callers must keep the declared order.
     */
    public Leave(String name,String image,String position,String leaveID,String userGuid,String from,String to,
                 String fromHD,String toHD,double duration,int leaveStatus,String leaveStatusDescr,String leaveName){
        this.name=name;
        this.image=image;
        this.position=position;
        this.leaveID=leaveID;
        this.userGuid=userGuid;
        this.from=from;
        this.to=to;
        this.fromHD=fromHD;
        this.toHD=toHD;
        this.duration=duration;
        this.leaveStatus=leaveStatus;
        this.leaveStatusDescr=leaveStatusDescr;
        this.leaveName=leaveName;
    }

}
