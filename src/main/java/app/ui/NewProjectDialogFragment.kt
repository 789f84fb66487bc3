/*
 * A dialog that asks for a new project name, prefilled with a default title numbered one past the
 * current project count. Pressing OK validates the trimmed name and adds a Project to the
 * repository. Results reach the Callback as onNameError, onProjectCreated, or onCancelled on any
 * dismissal before a project was created. repository must be set before the dialog is created.
 */
package app.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.zalbevia.ProjectRepository
import com.syrivel.photometrics.R
import lighting.model.Project

open class NewProjectDialogFragment : DialogFragment() {

    lateinit var nameInput: EditText
    lateinit var repository: ProjectRepository

    private var projectCreated = false
    private var listener: Callback? = null

    interface Callback {
        fun onNameError(message: String)
        fun onProjectCreated()
        fun onCancelled()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_input, null)
        // This local shadows the nameInput field, which is not assigned here.
        val nameInput = view.findViewById<EditText>(R.id.input)

        // append leaves the cursor after the default title; with 3 existing projects the title is
        // formatted with 4.
        nameInput.append(getString(
            R.string.project_default_title,
            repository.getProjects().size + 1
        ))
        nameInput.requestFocus()

        val builder = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.new_project_dialog_title))
            .setPositiveButton(getString(android.R.string.ok)) { _, _, ->
                submit(nameInput.text.toString().trim())
            }
            .setNegativeButton(getString(android.R.string.cancel), null)
            .setView(view)

        val dialog = builder.create()
        // Asks for the soft keyboard to be visible when the dialog opens.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // projectCreated tells a successful close apart from the others. Because the positive
        // button also dismisses the dialog, a rejected name is followed by onCancelled.
        if (!projectCreated) {
            listener?.onCancelled()
        }
    }

    fun setListener(listener: Callback?) {
        this.listener = listener
    }

    private fun submit(name: String) {
        // All validation and saving happen inside listener?.apply, so with no listener set, OK
        // neither checks nor stores anything.
        listener?.apply {
            if (name.isEmpty()) {
                onNameError(getString(R.string.project_name_empty_error))
            } else if (repository.findProject(name) != null) {
                onNameError(getString(R.string.project_name_already_exists))
            } else {
                val project = Project(name, ArrayList())
                repository.addProject(project)
                projectCreated = true
                onProjectCreated()
            }
        }
    }
}
