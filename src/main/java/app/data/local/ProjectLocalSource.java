/*
 * Local store for project lists: reads Project2 rows from the project DAO and converts them to
 * ProjectEntity, and converts entities back to rows for saving, using one ProjectListMapper both
 * ways.
 */
package app.data.local;

import com.quavorio.individual.data.cache.db.QuavoRioIndividualDatabase;
import com.quavorio.individual.data.model.ProjectEntity;

import app.data.mapper.ProjectListMapper;
import app.data.model.dto.Project2;
import app.domain.ProjectSyncApi;

import java.util.List;

public class ProjectLocalSource implements ProjectSyncApi {
    private QuavoRioIndividualDatabase database;
    private ProjectListMapper projectMapper;

    public ProjectLocalSource( QuavoRioIndividualDatabase database,ProjectListMapper projectMapper){
        this.database = database;
        this.projectMapper = projectMapper;
    }

    @Override
    public io.reactivex.Maybe<List<ProjectEntity>> getProjects() {
        // The mapper runs on each list the DAO's Maybe emits; if that Maybe completes empty, no
        // conversion happens and the result is empty too.
        return database.getProjectDao()
                .getAll()
                .map(new io.reactivex.functions.Function<List<Project2>, List<ProjectEntity>>() {
                    @Override
                    public List<ProjectEntity> apply(List<Project2> projectDTOS) {
                        return projectMapper.toEntities(projectDTOS);
                    }
                });
    }

    @Override
    public io.reactivex.Completable clearProjects() {
        // The delete runs at call time, not on subscription; the returned Completable only signals
        // that it has already finished.
        database.getProjectDao().deleteAll();
        return io.reactivex.Completable.complete();
    }

    @Override
    public io.reactivex.Completable saveProjects(List<ProjectEntity> projects) {
        database.getProjectDao().insertAll(projectMapper.toRecords(projects));
        return io.reactivex.Completable.complete();
    }
}
