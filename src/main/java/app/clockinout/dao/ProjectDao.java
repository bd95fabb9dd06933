/*
 * Abstract store for Project2 lists: fetch all of them as a Maybe, insert a list, or delete all.
 */
package app.clockinout.dao;

import app.data.model.dto.Project2;

import java.util.List;

public abstract class ProjectDao {
    public abstract io.reactivex.Maybe<List<Project2>> getAll();

    public abstract void insertAll(List<Project2> projects);

    public abstract void deleteAll();
}
