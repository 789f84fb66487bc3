/*
 * Reads projects from the repository and drives the view's list, empty state and loading
 * indicator. Callers switch loading on and off through showLoading and hideLoading.
 */
package app.photo.presenter

import app.zalbevia.ProjectRepository
import app.ui.ErrorSink
import lighting.model.Project

class ProjectListPresenter {

    lateinit var repository: ProjectRepository

    private var view: ProjectListView? = null

    interface ProjectListView: ErrorSink {
        fun showProjects(projects: List<Project>)
        fun setLoading(loading: Boolean)
        fun setEmptyState(empty: Boolean)
    }

    fun setView(view: ProjectListView) { this.view = view }

    fun loadProjects() {
        val projects = repository.getProjects()
        view?.setEmptyState(projects.isEmpty())
        view?.showProjects(projects)
    }

    fun removeProject(projectName: String) {
        repository.removeProject(projectName)
        // After removal the projects are read again. The loading indicator is turned off only when
        // none remain, and the shown list is not refreshed here.
        view?.setEmptyState(repository.getProjects().isEmpty())
        if (repository.getProjects().isEmpty()) view?.setLoading(false)
    }

    fun showLoading() { view?.setLoading(true) }

    fun hideLoading() { view?.setLoading(false) }
}
