/*
 * Forwards project list load, save and clear calls to a ProjectSyncApi. getProjects returns a
 * Maybe, so it may complete without emitting a list. deleteProjects maps to the api's
 * clearProjects.
 */
package app.cache.store;

import app.domain.ProjectSyncApi;
import com.quavorio.individual.data.model.ProjectEntity;

import java.util.List;

public class ProjectRemote {

    private ProjectSyncApi api;

    public ProjectRemote(ProjectSyncApi api) {
        this.api = api;
    }

    public io.reactivex.Maybe<List<ProjectEntity>> getProjects() {
        return api.getProjects();
    }

    public io.reactivex.Completable saveProjects(final List<ProjectEntity> projects) {
        return api.saveProjects(projects);
    }

    public io.reactivex.Completable deleteProjects() {
        return api.clearProjects();
    }
}
