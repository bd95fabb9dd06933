/*
 * Holds one ProjectSource and one ProjectRemote. Going by the code, getProjectRemote returns the
 * ProjectRemote (the second constructor argument) and getProjectSource returns the ProjectSource
 * (the first).
 */
package app.cache.store;

public class ProjectRepositoryHolder {
    private ProjectSource projectRemote;
    private ProjectRemote projectSource;

    public ProjectRepositoryHolder(ProjectSource projectRemote, ProjectRemote projectSource) {
        this.projectSource = projectSource;
        this .projectRemote = projectRemote;
    }

    public ProjectRemote getProjectRemote() {
        return projectSource;
    }
    public ProjectSource getProjectSource() {
        return projectRemote;
    }
}
