/*
 * Holds one RO's guid and name.
 */
package com.quavorio.individual.data.model;

public class ROListEntity {
    public String roName, roguid;

    /**
     * The guid comes first in the arguments, before the name.
     */
    public ROListEntity(String roguid, String roName) {
        this.roguid = roguid;
        this.roName = roName;
    }
}
