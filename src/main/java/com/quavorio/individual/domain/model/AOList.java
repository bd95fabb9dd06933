/*
 * Pairs a guid with a name in two public fields set by the constructor.
 */
package com.quavorio.individual.domain.model;

public class AOList {
    public String aoguid;
    public String aoName;

    public AOList(String aoguid,String aoName){
        this.aoguid=aoguid;
        this.aoName=aoName;
    }
}
