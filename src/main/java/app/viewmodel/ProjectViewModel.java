/*
 * Fetches the project list once, as soon as the view model is constructed, and exposes it as a
 * Resource stream. The use case takes no parameters and reports through a MaybeObserver, so
 * besides success and error the load can also complete with no value.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.projects.AllProjectsUseCase;
import app.viewmodel.resource.Resource;

import com.quavorio.individual.domain.model.Project;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ProjectViewModel extends ViewModel {

    private AllProjectsUseCase projectRepository;
    private MutableLiveData<Resource<List<Project>>> projectsResult = new MutableLiveData<>();
    private Resource<List<Project>> projectsState = new Resource<>();

    public ProjectViewModel(AllProjectsUseCase projectRepository) {
        this.projectRepository = projectRepository;

        // Loading starts in the constructor and there is no public reload, so fetching again needs
        // a new view model.
        loadProjects();
    }

    public LiveData<Resource<List<Project>>> getProjects() {
        return projectsResult;
    }

    private void loadProjects() {
        projectRepository.execute(new ProjectListSubscriber(), null);
    }

    /**
     * A Maybe calls onSuccess or onComplete but not both, so each load posts loading and then one
     * of success, empty completion or error.
     */
    class ProjectListSubscriber implements MaybeObserver<List<Project>> {
        @Override
        public void onError(Throwable e) {
            projectsResult.setValue(projectsState.error(e.getMessage()));
        }

        /**
         * Reached when the Maybe finishes with no list; success is posted with whatever data
         * projectsState already holds rather than a new list.
         */
        @Override
        public void onComplete() {
            projectsResult.setValue(projectsState.success(projectsState.data));
        }

        @Override
        public void onSubscribe(Disposable d) {
            projectsResult.setValue(projectsState.loading());
        }

        @Override
        public void onSuccess(List<Project> projects) {
            projectsResult.setValue(projectsState.success(projects));
        }
    }
}
