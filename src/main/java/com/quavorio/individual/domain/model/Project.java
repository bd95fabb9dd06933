/*
 * One project, identified by its GUID, code and description, all set by the constructor.
 */
package com.quavorio.individual.domain.model;

public class Project {
    public String projectGUID, projectCode, projectDescription;

    public Project(String projectGUID, String projectCode, String projectDescription) {
        this.projectGUID = projectGUID;
        this.projectCode = projectCode;
        this.projectDescription = projectDescription;
    }
}
