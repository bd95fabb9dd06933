/*
 * Builds the list of projects to offer from a projects response. With no user entries, every
 * project is returned. Otherwise each user entry contributes either all projects or only the
 * projects whose guid it lists. Results are appended in user order, then in the response's project
 * order.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import app.data.response.ProjectsResponse;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.ProjectEntity;

import java.util.ArrayList;
import java.util.List;

public class ProjectMapper {

    public List<ProjectEntity> toProjects(ApiResponse resp) {
        List<ProjectEntity> list = new ArrayList<>();
        // The payload is re-serialized and parsed as ProjectsResponse; keys missing from the JSON
        // leave users and projects as the empty lists that class starts with.
        ProjectsResponse response = new Gson().fromJson(new Gson().toJson(resp.data), ProjectsResponse.class);
        if (response.users.isEmpty()) {
            for (ProjectsResponse.ProjectItem projectItem : response.projects) {
                ProjectEntity projectEntity = new ProjectEntity(projectItem.projectGuid,
                        projectItem.projectCode,
                        projectItem.projectDesc);
                list.add(projectEntity);
            }
        } else {

            // A user without assigned projects gets all projects; otherwise only the assigned ones
            for (ProjectsResponse.UserProjects user : response.users) {
                if (user.projects.isEmpty()) {
                    for (ProjectsResponse.ProjectItem projectItem : response.projects) {
                        ProjectEntity projectEntity = new ProjectEntity(projectItem.projectGuid,
                                projectItem.projectCode,
                                projectItem.projectDesc);
                        list.add(projectEntity);
                    }
                } else {
                    for (ProjectsResponse.ProjectItem projectItem : response.projects) {
                        // Matching compares projectGuid against the user's guid list with exact
                        // string equality. Entries are added once per user, so if two users both
                        // list project P, P appears twice in the result.
                        if (user.projects.contains(projectItem.projectGuid)) {
                            ProjectEntity projectEntity = new ProjectEntity(projectItem.projectGuid,
                                    projectItem.projectCode,
                                    projectItem.projectDesc);
                            list.add(projectEntity);
                        }
                    }
                }
            }
        }

        return list;
    }

}
