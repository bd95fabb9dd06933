/*
 * Lists the projects for one owner: buildSingle passes ownerId from ProjectListParams to the
 * repository's getProjects and returns its Maybe of the project list.
 */
package app.projects;

import app.clock.repository.ProjectRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.SingleUseCase;

import com.quavorio.individual.domain.model.Project;

import io.reactivex.Maybe;

import java.util.List;

public class ProjectListUseCase extends SingleUseCase<List<Project>, ProjectListUseCase.ProjectListParams> {
    private ProjectRepository projectApi;

    public ProjectListUseCase(ProjectRepository projectApi, SchedulerProvider executor){
        super(executor);

        this.projectApi = projectApi;
    }

    @Override
    protected Maybe<List<Project>> buildSingle(ProjectListParams param) {
        return this.projectApi.getProjects(param.ownerId);
    }

    /**
     * Inner class, so a ProjectListUseCase instance is needed to create it, as in useCase.new
     * ProjectListParams(id); ownerId is stored unchecked.
     */
    public class ProjectListParams {
        public String ownerId;

        public ProjectListParams(String ownerId){
            this.ownerId = ownerId;
        }
    }
}
