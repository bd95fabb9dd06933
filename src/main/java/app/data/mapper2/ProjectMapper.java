/*
 * Maps each project entity to a domain Project by copying projectid, code and description, keeping
 * input order in a new list; a null input list throws NullPointerException.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.ProjectEntity;
import com.quavorio.individual.domain.model.Project;

import java.util.ArrayList;
import java.util.List;

public class ProjectMapper {

    public ProjectMapper() {
    }

    public List<Project> toProjectList(List<ProjectEntity> projectEntityList){
        List<Project> projectList = new ArrayList<>();
        for(ProjectEntity e: projectEntityList){
            Project p = new Project(
                    e.projectid,
                    e.code,
                    e.description

            );
            projectList.add(p);
        }
        return projectList;
    }
}
