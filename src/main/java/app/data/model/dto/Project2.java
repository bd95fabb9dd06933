/*
 * Carries one project_table row as plain public fields.
 */
package app.data.model.dto;

/**
 * One row of project_table. id is not a constructor argument: 0 lets the insert assign a new key,
 * and the DAO sets it after reading a row.
 */
public class Project2 {
    public int id;
    public String projectGuid;
    public String projectCode;
    public String description;

    /**
     * Stores the three strings as given and leaves id at 0, marking an unsaved row.
     */
    public Project2(String projectGuid, String projectCode, String description) {
        this.projectGuid = projectGuid;
        this.projectCode = projectCode;
        this.description = description;
    }
}
