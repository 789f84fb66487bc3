package app.sections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import h4.a_2

/**
 * Shows sections one after another: each section's header row, then its item rows. Every added
 * section gets view types of its own, so holders are created by the section that binds them.
 */
class SectionListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val sections = mutableListOf<a_2>()
    private val headerTypes = mutableListOf<Int>()
    private var nextType = 0

    val sectionCount: Int
        get() = sections.size

    fun addSection(section: a_2) {
        sections.add(section)
        headerTypes.add(nextType)
        nextType += 2
    }

    fun clearSections() {
        sections.clear()
        headerTypes.clear()
    }

    fun getSection(index: Int): a_2 = sections[index]

    /**
     * The section that holds the given list position.
     */
    fun getSectionAt(position: Int): a_2 = sections[sectionIndexAt(position)]

    private fun rowCount(section: a_2) = 1 + section.itemCount

    private fun sectionIndexAt(position: Int): Int {
        var start = 0
        for (i in sections.indices) {
            val rows = rowCount(sections[i])
            if (position < start + rows) return i
            start += rows
        }
        throw IndexOutOfBoundsException("No section at position $position")
    }

    /** The row of the position within its section: 0 is the header, 1 the first item. */
    private fun offsetAt(position: Int): Int {
        var offset = position
        for (i in 0 until sectionIndexAt(position)) {
            offset -= rowCount(sections[i])
        }
        return offset
    }

    override fun getItemCount(): Int = sections.sumOf { rowCount(it) }

    override fun getItemViewType(position: Int): Int =
        headerTypes[sectionIndexAt(position)] + if (offsetAt(position) == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val section = sections[headerTypes.indexOf(viewType - viewType % 2)]
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType % 2 == 0) {
            section.o(inflater.inflate(section.headerLayout, parent, false))
        } else {
            section.r(inflater.inflate(section.itemLayout, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val section = getSectionAt(position)
        val offset = offsetAt(position)
        if (offset == 0) {
            section.M(holder)
        } else {
            section.O(holder, offset - 1)
        }
    }
}
