/*
 * Groups five public string fields. The constructor sets them all together, and callers read them
 * directly since there are no getters.
 */
package com.quavorio.individual.domain.model;

public class AOGroup {
    public String AO;
    public String RO;
    public String CC;
    public String AOguid;
    public String ROguid;

    public AOGroup(String AO,String RO,String CC,String AOguid,String ROguid){
        this.AO=AO;
        this.RO=RO;
        this.CC=CC;
        this.AOguid=AOguid;
        this.ROguid=ROguid;
    }
}
