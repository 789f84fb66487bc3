/*
 * Shows a collapsible section heading and, when the section is expanded, its child rows in a
 * nested list. bind colours the heading and the indentation strip by state, picks an up or down
 * arrow from expanded, and builds a new DmxChannelAdapter over the items or an empty list. Tapping
 * the heading only passes the opposite of expanded to the callback. It neither changes the section
 * nor rebinds, so the caller must update expanded and rebind before the view changes.
 */
package app.ui3

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Section
import app.ui.lists.DmxChannelAdapter
import com.syrivel.photometrics.R

class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val name: TextView = view.findViewById(R.id.name)
    private val indentation: View = view.findViewById(R.id.indentation)
    private val channels: RecyclerView = view.findViewById(R.id.channels)

    fun bind(section: Section, onExpandedChange: (Boolean) -> Unit) {
        // Disabled takes priority: a disabled level-2 section is grey. An enabled level-2 section
        // gets the light colour, and every other enabled section gets the dark one.
        var colorResource = R.color.colorPrimaryDark
        if (!section.enabled) {
            colorResource = R.color.medium_grey
        } else if (section.nestLevel == 2) {
            colorResource = R.color.colorPrimaryLight
        }
        name.text = section.name
        name.setBackgroundColor(
            ContextCompat.getColor(
                indentation.context, colorResource
            )
        )
        // The lambda captures this section, so the reported value comes from expanded as it is at
        // tap time.
        name.setOnClickListener { view: View -> onToggleClick(onExpandedChange, section, view) }
        name.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(
                name.context,
                if (section.expanded) R.drawable.ic_baseline_keyboard_arrow_up_white_24 else R.drawable.ic_baseline_keyboard_arrow_down_white_24
            ),
            null
        )
        indentation.setBackgroundColor(
            ContextCompat.getColor(
                indentation.context,
                colorResource
            )
        )
        // A collapsed section gets an empty list, so no rows show while the nested list stays in
        // the layout.
        channels.adapter = DmxChannelAdapter(
            if (section.expanded) section.items else emptyList()
        )
    }

    private fun onToggleClick(
        onExpandedChange: (Boolean) -> Unit,
        section: Section,
        view: View
    ) {
        onExpandedChange.invoke(!section.expanded)
    }

    init {
        channels.setLayoutManager(LinearLayoutManager(channels.getContext()))
        channels.setNestedScrollingEnabled(false)
    }
}
