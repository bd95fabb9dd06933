/*
 * Declares project reads as Maybe, which can finish empty: the projects for a guid, or all
 * projects.
 */
package app.clock.repository;

import com.quavorio.individual.domain.model.Project;

import java.util.List;

import io.reactivex.Maybe;

public interface ProjectRepository {

    Maybe<List<Project>> getProjects(String guid);

    Maybe<List<Project>> getAllProjects();
}
