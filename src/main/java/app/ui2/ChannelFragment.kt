/*
 * Shows a fixture's DMX channels as a nested list of collapsible sections and channel rows, with
 * two optional feature switches. setupView must run after the views and presenter are assigned: it
 * hides the switches and asks the presenter for channels, which return through showChannels. There
 * buildChannelRows groups the channels by their labels, copying expanded states from the current
 * adapter and enabled states from the switches, and updateSwitches then reveals a switch when its
 * section is present. Toggling either switch reloads the channels, so the rows are rebuilt with
 * the new switch state.
 */
package app.ui2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.zalbevia.model.Channel as FixtureChannel
import app.model.Channel
import app.model.ChannelRow
import app.model.Section
import app.photo.presenter.ChannelListPresenter
import app.ui.lists.DmxChannelAdapter
import com.syrivel.photometrics.R

open class ChannelFragment : Fragment(), ChannelListPresenter.ChannelListView {

    /**
     * Manufacturer, model and title must be set before setupView or any switch toggle, which pass
     * them with !! and throw NullPointerException when null.
     */
    @JvmField
    var manufacturer: String? = null

    @JvmField
    var fixtureModel: String? = null

    @JvmField
    var title: String? = null

    lateinit var toolbar: Toolbar
    lateinit var channels: RecyclerView

    lateinit var switchView: LinearLayout
    lateinit var eccSwitchText: TextView
    lateinit var eccSwitch: SwitchCompat
    lateinit var operationSwitchText: TextView
    lateinit var operationSwitch: SwitchCompat

    lateinit var presenter: ChannelListPresenter

    /**
     * Only the adapter's top-level items are searched, so a section nested under a group label
     * does not reveal its switch; switches are only ever shown here, and only setupView hides
     * them.
     */
    private fun updateSwitches() {
        val items = (channels.adapter as DmxChannelAdapter).getItems()

        val extendedColorControlSection = items.filterIsInstance<Section>().find { section ->
            section.name?.equals("Extended Color Control") == true
        }
        if (extendedColorControlSection != null) {
            eccSwitchText.visibility = View.VISIBLE
            eccSwitch.visibility = View.VISIBLE
            switchView.visibility = View.VISIBLE
        }
        val operationChannelsSection = items.filterIsInstance<Section>().find { section ->
            section.name?.equals("Operation Channels") == true
        }
        if (operationChannelsSection != null) {
            operationSwitchText.visibility = View.VISIBLE
            operationSwitch.visibility = View.VISIBLE
            switchView.visibility = View.VISIBLE
        }
    }

    /**
     * Walks the channels in order, keeping a stack of open sections so that consecutive channels
     * sharing leading labels land in the same nested sections.
     */
    private fun buildChannelRows(channels: List<FixtureChannel>): List<ChannelRow> {
        val channelRowList: MutableList<ChannelRow> = ArrayList()
        val sectionStack = ArrayList<Section>()
        // Relative channels are numbered after all real ones; for example, 5 channels of which 2
        // are named "n+1" and "n+2" give 3 + 1 = 4 as the first relative number.
        val realChannelNumber = channels.filter { channel ->
            !channel.name.startsWith("n+")
        }.size + 1
        var numericChannelNumber = realChannelNumber
        for (i in channels.indices) {
            val currentChannel = channels[i]
            val sectionsToShow = channelLabels(currentChannel)
            // Pops until the open sections are the channel's leading labels, outermost first.
            while (sectionsToShow.size < sectionStack.size ||
                sectionStack.map { it.name } != sectionsToShow.take(sectionStack.size)) {
                // With open [A, B] and labels [A, C], B is popped, leaving [A], under which C is
                // then opened; an empty stack always matches, so the loop stops.
                sectionStack.removeLast()
            }
            // Each label not yet open opens a section nested in the one before it.
            while (sectionStack.size < sectionsToShow.size) {
                val parentIsEnabled: Boolean
                val sectionExpanded: Boolean
                // Keep the expanded state of a section that is already shown
                when (sectionsToShow[sectionStack.size]) {
                    "Extended Color Control" -> {
                        // The switch state becomes the section's enabled argument, so a reload
                        // after a toggle changes how its relative channels are numbered.
                        parentIsEnabled = eccSwitch.isChecked
                        // Looks only at the old adapter's top-level items; on the first load there
                        // is no adapter yet, so the section starts collapsed.
                        sectionExpanded = ((
                            this.channels.adapter as DmxChannelAdapter?
                            )?.getItems()?.find { item ->
                            item is Section && item.name == "Extended Color Control"
                        } as Section?)?.expanded ?: false
                    }
                    "Optics Control" -> {
                        sectionExpanded = ((
                            this.channels.adapter as DmxChannelAdapter?
                            )?.getItems()?.find { item ->
                            item is Section && item.name == "Optics Control"
                        } as Section?)?.expanded ?: false
                        parentIsEnabled = true
                    }
                    "Operation Channels" -> {
                        parentIsEnabled = operationSwitch.isChecked
                        sectionExpanded = ((
                            this.channels.adapter as DmxChannelAdapter?
                            )?.getItems()?.find { item ->
                            item is Section && item.name == "Operation Channels"
                        } as Section?)?.expanded ?: false
                    }
                    else -> {
                        // Group labels and any other names start collapsed and enabled, so their
                        // expanded state is not kept across reloads.
                        sectionExpanded = false
                        parentIsEnabled = true
                    }
                }
                // nestLevel is 1 for a root section and grows by one per enclosing section.
                val section = Section(
                    sectionsToShow[sectionStack.size],
                    sectionExpanded,
                    parentIsEnabled,
                    nestLevel = sectionStack.size + 1,
                    items = ArrayList()
                )
                // A new section goes inside the innermost open section, or at the root when none
                // is open.
                if (!sectionStack.isEmpty()) {
                    sectionStack.last().items.add(section)
                } else {
                    channelRowList.add(section)
                }
                sectionStack.add(section)
            }
            // Relative "n+" channels at the root or in an enabled section get numbers after the
            // real channels
            val channelName =
                if (currentChannel.name.matches("n\\+(\\d)*".toRegex()) &&
                    sectionStack.lastOrNull()?.enabled != false) {
                        // Since the whole name matched, it becomes just the number: with 4 as the
                        // next number, "n+1" becomes "4" and the next match "5"; in a disabled
                        // section the "n+" name stays and uses no number.
                        currentChannel.name.replace("n\\+(\\d)*".toRegex(), (numericChannelNumber).toString())
                        .also { numericChannelNumber += 1 }
                } else {
                    currentChannel.name
                }
            val channel = Channel(
                channelName,
                currentChannel.rows
            )
            // The channel joins the innermost open section, or the root list when its labels are
            // empty.
            if (sectionStack.isEmpty()) {
                channelRowList.add(channel)
            } else {
                sectionStack.last().items.add(channel)
            }
        }
        return channelRowList
    }

    /**
     * The label order fixes the nesting: primary, secondary and tertiary groups, then optics,
     * extended color and operation labels, with absent ones dropped.
     */
    private fun channelLabels(channel: FixtureChannel) =
        listOfNotNull(
            channel.primaryGroup,
            channel.secondaryGroup,
            channel.tertiaryGroup,
            if (channel.hasOpticsControl) getString(R.string.optics_control) else null,
            if (channel.hasExtendedColorControl) getString(R.string.extended_color_control) else null,
            if (channel.hasOperationChannels) getString(R.string.operation_channels) else null
        )

    /**
     * Switches start hidden until updateSwitches finds their sections; each toggle triggers a full
     * reload.
     */
    protected fun setupView() {
        if (!isTablet()) {
            toolbar.title = title
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
            toolbar.setNavigationOnClickListener { view: View -> navigateBack(view) }
        }
        switchView.visibility = View.GONE
        eccSwitchText.visibility = View.GONE
        eccSwitch.visibility = View.GONE
        operationSwitchText.visibility = View.GONE
        operationSwitch.visibility = View.GONE
        eccSwitch.setOnClickListener { view -> refreshAfterEccToggle(view) }
        operationSwitch.setOnClickListener { view -> refreshAfterOperationToggle(view) }
        channels.layoutManager = LinearLayoutManager(context)
        // The view is registered before loading so the presenter can deliver showChannels.
        presenter.setView(this)
        presenter.loadChannels(manufacturer!!, fixtureModel!!, title!!)
    }

    override fun showChannels(channels: List<FixtureChannel>) {
        // Results arriving after the fragment is detached are dropped.
        if (!isAdded) return
        // Rows are built while the old adapter is still attached, because buildChannelRows reads
        // its expanded states.
        val adapter = DmxChannelAdapter(buildChannelRows(channels))
        this.channels.adapter = adapter
        // Runs after the new adapter is set, since it inspects that adapter's items.
        updateSwitches()
    }

    private fun navigateBack(view: View) {
        parentFragmentManager.popBackStack()
    }

    private fun refreshAfterEccToggle(switchFeature: View) {
        presenter.loadChannels(manufacturer!!, fixtureModel!!, title!!)
    }

    private fun refreshAfterOperationToggle(switchFeature: View) {
        presenter.loadChannels(manufacturer!!, fixtureModel!!, title!!)
    }

    private fun isTablet(): Boolean {
        return resources.getBoolean(R.bool.isTablet)
    }
}
