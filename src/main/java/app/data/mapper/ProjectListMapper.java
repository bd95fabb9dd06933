/*
 * Converts lists between Project2 records and ProjectEntity objects, carrying three values per
 * project and keeping input order.
 */
package app.data.mapper;

import app.data.model.dto.Project2;
import com.quavorio.individual.data.model.ProjectEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Transformer for a list of Project
 */
public class ProjectListMapper {

    /**
     * Maps projectGuid, projectCode and description onto the entity constructor in that order.
     */
    public List<ProjectEntity> toEntities(List<Project2> project2Records){
        List<ProjectEntity> projectEntities= new ArrayList<>();
        for(Project2 project2Record : project2Records){
            projectEntities.add(new ProjectEntity(project2Record.projectGuid,project2Record.projectCode,project2Record.description));
        }
        return projectEntities;
    }

    /**
     * Reads the entity's projectid, code and description back into Project2 in the same order; a
     * null list throws NullPointerException.
     */
    public List<Project2> toRecords(List<ProjectEntity> projectEntities){
        List<Project2> project2Records= new ArrayList<>();
        for(ProjectEntity projectEntity : projectEntities){
            project2Records.add(new Project2(projectEntity.projectid,projectEntity.code,projectEntity.description));
        }
        return project2Records;
    }
}
