/*
 * One RO option, a GUID paired with a display name.
 */
package com.quavorio.individual.domain.model;

public class ROList {
    public String roguid, roName;

    public ROList(String roguid, String roName) {
        this.roguid = roguid;
        this.roName = roName;
    }


}
