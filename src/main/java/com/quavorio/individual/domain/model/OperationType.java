/*
 * Names the two clock operations, each with an int code, a label and a key.
 */
package com.quavorio.individual.domain.model;

public enum OperationType {
    /**
     * IN has type 0 and OUT has type 1. Reordering these constants does not change those codes.
     */
    IN(0, "Clock In", "IN"), OUT(1, "Clock Out", "OUT");
    public int type;
    public String description;
    public String key;

    OperationType(int type, String description, String key) {
        this.type = type;
        this.description = description;
        this.key = key;
    }
}
