/*
 * Pairs an aoguid with an aoName, both public and set once by the constructor.
 */
package com.quavorio.individual.data.model;

public class AOListEntity {
    public String aoguid;
    public String aoName;

    public AOListEntity(String aoguid, String aoName) {
        this.aoguid = aoguid;
        this.aoName = aoName;
    }
}
