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
    io.reactivex.Maybe<List<ProjectEntity>> getProjectList(String staffId);
}
