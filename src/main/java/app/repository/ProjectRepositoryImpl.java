/*
 * Fetches a company's projects, replaces the contents of the remote store with the fetched list,
 * and maps the entities to domain projects. A second read returns the contents of that store. Both
 * methods return a Maybe and map only when a list is emitted.
 */
package app.repository;

import com.quavorio.individual.data.model.ProjectEntity;
import com.quavorio.individual.domain.model.Project;

import app.cache.store.ProjectRepositoryHolder;
import app.clock.repository.ProjectRepository;
import app.data.mapper2.ProjectMapper;
import io.reactivex.Maybe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class ProjectRepositoryImpl implements ProjectRepository {
    private ProjectMapper projectMapper;
    /**
     * Has two sides: getProjectSource() for the company fetch and getProjectRemote() for the
     * stored copy that getAllProjects reads.
     */
    private ProjectRepositoryHolder projectDataSource;

    public ProjectRepositoryImpl(ProjectMapper projectMapper,
                                 ProjectRepositoryHolder projectDataSource) {
        this.projectMapper = projectMapper;
        this.projectDataSource = projectDataSource;
    }

    @Override
    public Maybe<List<Project>> getProjects(String companyId) {
        // Before the list is mapped, the consumer runs deleteProjects and then saveProjects with the fetched list, so
        // that copy matches the latest fetch.
        return projectDataSource.getProjectSource().getProjects(companyId)
                .doOnSuccess(new Consumer<List<ProjectEntity>>() {
                    @Override
                    public void accept(List<ProjectEntity> project_list) {
                        // Runs only when the Maybe succeeds with a list. If the fetch completes
                        // empty or fails, the stored projects are left as they were.
                        projectDataSource.getProjectRemote().deleteProjects();
                        // Runs after deleteProjects, so the stored list holds only the entities from this
                        // fetch.
                        projectDataSource.getProjectRemote().saveProjects(project_list);
                    }
                }).map(new Function<List<ProjectEntity>, List<Project>>() {
                    @Override
                    public List<Project> apply(List<ProjectEntity> project_list) {
                        return projectMapper.toProjectList(project_list);
                    }
                });
    }

    @Override
    public Maybe<List<Project>> getAllProjects() {
        // Reads from the same remote store that getProjects clears and refills, without taking a
        // company id.
        return projectDataSource.getProjectRemote().getProjects()
                .map(new Function<List<ProjectEntity>, List<Project>>() {
                    @Override
                    public List<Project> apply(List<ProjectEntity> project_list) {
                        return projectMapper.toProjectList(project_list);
                    }
                });
    }
}
