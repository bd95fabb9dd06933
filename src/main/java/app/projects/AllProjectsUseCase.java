/*
 * Fetches every project: buildSingle ignores its Void argument and returns the repository's Maybe
 * of the project list unchanged.
 */
package app.projects;

import app.clock.repository.ProjectRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.SingleUseCase;

import com.quavorio.individual.domain.model.Project;

import io.reactivex.Maybe;

import java.util.List;

/**
 * The parameter type is Void, so the only value a caller can pass is null.
 */
public class AllProjectsUseCase extends SingleUseCase<List<Project>, Void> {
    private ProjectRepository projectApi;

    public AllProjectsUseCase(ProjectRepository projectApi, SchedulerProvider executor){
        super(executor);

        this.projectApi = projectApi;
    }

    @Override
    protected Maybe<List<Project>> buildSingle(Void noParams) {
        return projectApi.getAllProjects();
    }
}
