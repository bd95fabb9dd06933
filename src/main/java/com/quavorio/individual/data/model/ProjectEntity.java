/*
 * Project record whose fields default to empty strings, though the constructor overwrites them,
 * nulls included.
 */
package com.quavorio.individual.data.model;

public class ProjectEntity {
    public String projectid = "";

    public String code = "";

    public String description ="";

    public ProjectEntity(String projectid, String code, String description) {
        this.projectid = projectid;
        this.code = code;
        this.description = description;
    }
}
