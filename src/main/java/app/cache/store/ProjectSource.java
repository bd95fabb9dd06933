/*
 * Wraps a ProjectListApi for search-driven project lookup. getProjects passes the search string
 * unchanged and returns the api's Maybe, which may complete without a list.
 */
package app.cache.store;

import app.domain.ProjectListApi;
import com.quavorio.individual.data.model.ProjectEntity;

import java.util.List;

public class ProjectSource {

    private ProjectListApi api;

    public ProjectSource(ProjectListApi api) {
        this.api = api;
    }

    public io.reactivex.Maybe<List<ProjectEntity>> getProjects(String search) {
        return api.getProjectList(search);
    }
}
