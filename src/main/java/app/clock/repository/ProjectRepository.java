package app.clock.repository;

import com.quavorio.individual.domain.model.Project;

import java.util.List;

import h.a.g_2;

public interface ProjectRepository {

    g_2<List<Project>> getProjects(String guid);

    /**
     * Unlike getProjects, this takes no guid.
     */
    g_2<List<Project>> getAllProjects();
}
