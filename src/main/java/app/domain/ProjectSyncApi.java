package app.domain;

import com.quavorio.individual.data.model.ProjectEntity;

import java.util.List;

/**
 * API interface for ProjectSync
 */
public interface ProjectSyncApi {
    
    /**
     * Save project list
     * @param projectEntityList Project entity
     */
    io.reactivex.Completable saveProjects(List<ProjectEntity> projectEntityList);

    /**
     * Get list of projects
     * @return Project list
     */
    io.reactivex.Maybe<List<ProjectEntity>> getProjects();

    /**
     * Clear All projects
     */
    io.reactivex.Completable clearProjects();
}
