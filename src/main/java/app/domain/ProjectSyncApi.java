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
    h.a.b saveProjects(List<ProjectEntity> projectEntityList);

    /**
     * Get list of projects
     * @return Project list
     */
    h.a.g_2<List<ProjectEntity>> getProjects();

    /**
     * Clear All projects
     */
    h.a.b clearProjects();
}
