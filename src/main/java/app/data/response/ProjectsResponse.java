/*
 * Gson model for the projects payload: a project list plus per-user lists of project guids, which
 * ProjectMapper matches against each project's guid.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProjectsResponse {
    /**
     * Starts as an empty list, so a payload without Users or Projects keys still iterates and
     * passes isEmpty checks. A key sent as JSON null replaces the list with null.
     */
    @SerializedName("Users")
    public List<UserProjects> users = new ArrayList<>();

    @SerializedName("Projects")
    public List<ProjectItem> projects = new ArrayList<>();

    public class UserProjects {
        @SerializedName("Projects")
        public List<String> projects;
    }

    public class ProjectItem {
        @SerializedName("ProjectGuid")
        public String projectGuid;

        @SerializedName("ProjectCode")
        public String projectCode;

        @SerializedName("ProjectDesc")
        public String projectDesc;
    }
}
