package app.domain;

import com.quavorio.individual.data.model.ProjectEntity;

import java.util.List;

/**
 * API interface for ProjectList
 */
public interface ProjectListApi {
    
    /**
     * Get list of projects
     * @return Project list
     */
    h.a.g_2<List<ProjectEntity>> getProjectList(String staffId);
}
