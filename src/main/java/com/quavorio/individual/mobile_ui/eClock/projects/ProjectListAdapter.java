/*
 * Shows projects in a RecyclerView as one text row each, labelled by description or by code
 * according to a flag fixed at construction. setProjects replaces the held list with a copy of the
 * given one, sorts it by that same label and redraws every row. Each bound row puts a trailing
 * icon on the project whose GUID equals the selected GUID. A tap passes that project's GUID and
 * its shown label, not always its description, to the listener.
 */
package com.quavorio.individual.mobile_ui.eClock.projects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Project;
import com.quavorio.individual.mobile_ui.eClock.listener.ProjectClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProjectListAdapter extends RecyclerView.Adapter<ProjectListAdapter.ProjectViewHolder> {

    private Context context;

    /**
     * Chooses the label for both display and sorting, so rows appear alphabetical by what they
     * show.
     */
    private boolean showDescription;

    /**
     * Set only in the constructor; the row whose project GUID equals it gets the trailing icon.
     */
    private String selectedGuid;

    private ProjectClickListener listener;

    /**
     * Owned by the adapter; setProjects copies the caller's elements into it, so later changes to
     * the caller's list object do not show here.
     */
    private List<Project> projects = new ArrayList<>();

    public ProjectListAdapter(Context context, String selectedGuid, boolean showDescription, ProjectClickListener listener) {
        this.context = context;
        this.selectedGuid = selectedGuid;
        this.showDescription = showDescription;
        this.listener = listener;
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_project_recyclerview, parent, false);
        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProjectViewHolder holder, int position) {
        // The row reads from the holder's own position (holder.getAdapterPosition()) and not from the position
        // argument.
        final Project project = projects.get(holder.getAdapterPosition());
        String name;

        if (showDescription) {
            name = project.projectDescription;
        } else {
            name = project.projectCode;
        }

        holder.nameText.setText(name);

        // equals is called on the project's GUID, so a null selectedGuid simply matches no row.
        // The else branch clears the icon because a recycled view may still carry it from an
        // earlier binding.
        if (project.projectGUID.equals(selectedGuid)) {
            Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_viewlog_success);
            holder.nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            holder.nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // The click lambda needs an effectively final copy of the label chosen above.
        final String finalName = name;
        holder.itemView.setOnClickListener(view -> onProjectClicked(project, finalName, view));
    }

    private void onProjectClicked(Project project, String projectName, View view) {
        listener.onProjectSelected(project.projectGUID, projectName);
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }

    public void setProjects(List<Project> projects) {
        this.projects.clear();
        this.projects.addAll(projects);
        // Sorting ends with notifyDataSetChanged, so callers need no separate refresh.
        sortProjects();
    }

    private void sortProjects() {
        Collections.sort(projects, (o1, o2) -> compareProjects(o1, o2));
        notifyDataSetChanged();
    }

    private int compareProjects(Project o1, Project o2) {
        String projectName1;
        String projectName2;

        if (showDescription) {
            projectName1 = o1.projectDescription;
            projectName2 = o2.projectDescription;
        } else {
            projectName1 = o1.projectCode;
            projectName2 = o2.projectCode;
        }

        // Plain String.compareTo is case-sensitive: "Zeta" sorts before "alpha" because uppercase
        // letters have lower char values.
        return projectName1.compareTo(projectName2);
    }

    // ViewHolder Class
    class ProjectViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.project_textview);
        }
    }
}
