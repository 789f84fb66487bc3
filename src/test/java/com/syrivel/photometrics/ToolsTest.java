/*
 * Checks the four pages under the Tools tab (the DMX channel browser, the CCT page, the CCL page
 * and the xy page), plus the channel order ChannelListPresenter builds from rows the test writes
 * into the database. Pages are reached as a user would: open builds the main activity, taps Tools
 * and then a tab, and finds the page fragment in the nested fragment tree. Views are found by id
 * or by shown text and clicked, with a 100 ms main-looper idle after each step. table and tree
 * render the channel list as one string, so a single assertion covers order, nesting, numbering
 * and switched-off sections.
 */
package com.syrivel.photometrics;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.widget.*;
import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.syrivel.photometrics.presentation.ui.activities.ActivityMain_;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import java.util.*;
import java.util.concurrent.TimeUnit;
import app.model.ChannelRow;
import app.model.Section;
import app.photo.presenter.ChannelListPresenter;
import app.ui.InputRow;
import app.ui.ValueSlider;
import app.ui.lists.DmxChannelAdapter;
import app.ui2.*;
import app.zalbevia.LightDatabase;

/** The Tools tab's four pages, reached from the bottom navigation as a user would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ToolsTest {

    /**
     * Static so the static helpers can reach it; each open call replaces it, so it holds the
     * activity from the latest open.
     */
    static FragmentActivity activity;

    /** Main screen, Tools in the bottom navigation, then the tab; returns the page's view. */
    static View open(int tab, Class<? extends Fragment> page) {
        activity = Robolectric.buildActivity(ActivityMain_.class).setup().get();
        activity.findViewById(R.id.nav_tools).performClick();
        idle();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(tab).view.performClick();
        idle();
        // The page is searched for anywhere in the fragment tree, because the tab pages sit under
        // the Tools fragment; if none is found, requireView is called on null and throws.
        return find(activity.getSupportFragmentManager(), page).requireView();
    }

    static void idle() {
        // With a duration, Robolectric also advances the clock by 100 ms, so tasks posted with
        // delays inside that window run as well.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    static Fragment find(FragmentManager fm, Class<? extends Fragment> cls) {
        for (Fragment f : fm.getFragments()) {
            // Searches depth-first through child fragment managers; the first match in list order
            // wins.
            Fragment found = cls.isInstance(f) ? f : find(f.getChildFragmentManager(), cls);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the shown text under root (the nearest clickable view holding it). */
    static void click(View root, String text) {
        View v = findText(root, text);
        assertNotNull(text + " not in " + AppStartTest.visibleTexts(root), v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    static View findText(View view, String text) {
        // A hidden view ends the search for its whole subtree, so rows in a collapsed section
        // never match; the Fan auto check after collapsing relies on this.
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Types into an input row and presses Done. */
    static void type(View root, int id, String text) {
        InputRow row = root.findViewById(id);
        row.setText(text);
        row.getInput().onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Texts are joined with single spaces in the order the ids are given, so an expectation such
     * as 14 6% 128 50% reads across the ids from left to right.
     */
    static String texts(View root, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) out.add(text(root, id));
        return String.join(" ", out);
    }

    static boolean shown(View root, int id) {
        return root.findViewById(id).isShown();
    }

    static void assertErrorShown() {
        List<String> texts = AppStartTest.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Please enter a valid number."));
    }

    /** The channel table: channels by name, sections as name[rows], "~" marking a switched-off section. */
    static String table(View page) {
        return tree(((DmxChannelAdapter) ((RecyclerView) page.findViewById(R.id.channels)).getAdapter()).getItems());
    }

    static String tree(List<ChannelRow> rows) {
        List<String> out = new ArrayList<>();
        for (ChannelRow r : rows) {
            // A section prints as name[children], or name~[children] when not enabled, recursing
            // into its items; any other row is cast to Channel and prints its name, so CCT[2 3] is
            // a section holding channels 2 and 3.
            out.add(r instanceof Section ? ((Section) r).getName() + (((Section) r).getEnabled() ? "[" : "~[")
                    + tree(((Section) r).getItems()) + "]" : ((app.model.Channel) r).getName());
        }
        return String.join(" ", out);
    }

    @Test
    public void dmxToolBrowsesSeriesModesToChannelTable() {
        View page = open(0, DmxFragment2.class);
        click(page, "Lumora Panel 30");
        click(page, "CCT 8bit");
        // Switched-off sections print with ~, and their relative channels keep the n+ names until
        // the switches are turned on.
        assertEquals("1 CCT[2 3] Extended Color Control~[4 5] Color Fade[6] Operation Channels~[n+1 n+2]", table(page));
        assertTrue(shown(page, R.id.eccSwitch) && shown(page, R.id.operationSwitch));
        View channels = page.findViewById(R.id.channels);
        click(channels, "Operation Channels");
        page.findViewById(R.id.operationSwitch).performClick();
        page.findViewById(R.id.eccSwitch).performClick();
        idle();
        // n+ channels are numbered after the 6 real ones; the opened section stays open
        assertEquals("1 CCT[2 3] Extended Color Control[4 5] Color Fade[6] Operation Channels[7 8]", table(page));
        assertNotNull(findText(channels, "Fan auto"));
        click(channels, "Operation Channels");
        // Clicking the header again collapses the section, and findText, which skips hidden views,
        // no longer finds its row.
        assertNull(findText(channels, "Fan auto"));
    }

    @Test
    public void channelTableNestsSectionsByGroupPath() {
        View page = open(0, DmxFragment2.class);
        click(page, "Corvane Spot 5");
        click(page, "Full 16bit");
        // Sections nest by group path: two sibling sections each hold an Optics Control
        // subsection, and numbering runs on through them from 6 to 8.
        assertEquals("1 2 CCT[3 4] Extended Color Control~[5] Standard[Optics Control[6 7]] Plus[Optics Control[8]]"
                + " Color Fade[9] Operation Channels~[n+1 n+2]", table(page));
    }

    @Test
    public void channelOrderSortsEachGroupedRunByPriorityBetweenUngroupedChannels() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = LightDatabase.getInstance(context).getWritableDatabase();
        db.execSQL("INSERT INTO dmx_modes (id, dmx_sub_series, name) VALUES (99, 5, 'Order')");
        for (Object[] row : new Object[][]{{"6", 1, null}, {"5", 2, null}, {"4", null, null},
                {"3", null, 1}, {"2", null, 2}, {"1", null, null}}) {
            db.execSQL("INSERT INTO dmx_channels (mode, name, sort_name, output, dmx_value, steps_per_bit, effect, model)"
                    + " VALUES (99, ?, ?, 'x!', '0 - 255!', '!', ?, ?)", new Object[]{row[0], "0" + row[0], row[1], row[2]});
        }
        ChannelListPresenter presenter = new ChannelListPresenter();
        presenter.setDb(LightDatabase.getInstance(context));
        List<String> names = new ArrayList<>();
        presenter.setView(channels -> channels.forEach(c -> names.add(c.getName())));
        presenter.loadChannels("Corvane", "Corvane Spot 1", "Order");
        // In sort_name order the channels run 1 to 6; 2 and 3 carry model values 2 and 1, 5 and 6
        // carry effect values 2 and 1, and 1 and 4 carry neither. Each run with values is
        // reordered by them while 1 and 4 keep their places, giving 1 3 2 4 6 5.
        assertEquals(Arrays.asList("1", "3", "2", "4", "6", "5"), names);
    }

    @Test
    public void relativeChannelOutsideAnySectionIsNumbered() {
        LightDatabase.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(
                "INSERT INTO dmx_modes (id, dmx_sub_series, name) VALUES (99, 5, 'Plain')");
        LightDatabase.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(
                "INSERT INTO dmx_channels (mode, name, sort_name, output, dmx_value, steps_per_bit)"
                        + " VALUES (99, '1', '01', 'x!', '0 - 255!', '!'), (99, 'n+1', '02', 'x!', '0 - 255!', '!')");
        View page = open(0, DmxFragment2.class);
        click(page, "Corvane Spot 1");
        click(page, "Plain");
        // The n+1 channel, outside any section, is numbered 2, right after the single absolute
        // channel.
        assertEquals("1 2", table(page));
    }

    @Test
    public void cctPagesListOnlySubSeriesWithCctMode() {
        View cct = open(1, CctDmxFragment.class);
        View dmx = find(activity.getSupportFragmentManager(), DmxFragment2.class).requireView();
        assertTrue(AppStartTest.visibleTexts(dmx).contains("Corvane Spot 1"));
        // The DMX page lists a model that the CCT page leaves out; headings and models are listed
        // in display order.
        assertEquals(Arrays.asList("Lumora", "Lumora Panel 30", "Lumora Panel 60", "Corvane", "Corvane Spot 2",
                "Corvane Spot 5"), AppStartTest.visibleTexts(cct));
    }

    @Test
    public void cctToDmxConvertsAtBothResolutionsAndMarksOutOfRange() {
        View page = open(1, CctDmxFragment.class);
        click(page, "Lumora Panel 30");
        // 3200 K in 2800 - 10000 K; green-magenta neutral
        assertEquals("14 6% 128 50%", texts(page, R.id.dmxValue1, R.id.percentageValue1, R.id.dmxValue2, R.id.percentageValue2));
        click(page, "16 bit");   // the untouched slider follows the bit depth too
        // Both resolutions use the same fraction, (3200 − 2800) / (10000 − 2800) = 0.0556: 0.0556
        // × 255 ≈ 14.2 gives 14 and 0.0556 × 65535 ≈ 3640.8 gives 3641. The neutral 0.5 gives
        // 127.5 → 128 and 32767.5 → 32768.
        assertEquals("3641 32768 50%", texts(page, R.id.dmxValue1, R.id.dmxValue2, R.id.percentageValue2));
        ValueSlider slider = page.findViewById(R.id.green_magenta_slider);
        slider.getSeekBar().setProgress(slider.getSeekBar().getMax() / 100 * 85);   // +0.70
        // 0.85 × 65535 = 55704.75 rounds to 55705; after switching back, 0.85 × 255 = 216.75 gives
        // 217.
        assertEquals("55705 85%", texts(page, R.id.dmxValue2, R.id.percentageValue2));
        click(page, "8 bit");
        assertEquals("217 85%", texts(page, R.id.dmxValue2, R.id.percentageValue2));
        type(page, R.id.desiredColorTemp, "12000");
        // 12000 K is above the 10000 K top, so the first pair shows its out-of-range markers and
        // hides its DMX value.
        assertTrue(shown(page, R.id.dmx1OutOfRange) && shown(page, R.id.percentage1OutOfRange));
        assertFalse(shown(page, R.id.dmxValue1));
        type(page, R.id.desiredColorTemp, "warm");
        assertErrorShown();
    }

    @Test
    public void cclToolComputesPowerWithAndWithoutCcl() {
        View page = open(2, CclToolFragment.class);
        // EB 575/800 at 575 W, 120 V, 10 m, with CCL
        assertEquals("648 W (5.4 A) 583 W 8 W 575 W", results(page));
        click(page, "Without CCL");
        // Without CCL the ballast gives 575 W, so the lamp gets 567 W; 639 / 120 = 5.325 shows as
        // 5.3 A.
        assertEquals("639 W (5.3 A) 575 W 8 W 567 W", results(page));
        ((Spinner) page.findViewById(R.id.ballast)).setSelection(4);
        idle();
        assertNotNull(findText(page, "6000 W"));
        assertNotNull(findText(page, "9000 W"));
        click(page, "Imperial");
        // The 10 m cable reads 33 in imperial, as 10 / 0.3048 ≈ 32.8 ft.
        assertEquals("33", ((InputRow) page.findViewById(R.id.cableLength)).getText());
        type(page, R.id.mainsVoltage, "volts");
        assertErrorShown();
    }

    static String results(View page) {
        return texts(page, R.id.mainsPower, R.id.ballastOutput, R.id.cableLoss, R.id.lampPower);
    }

    @Test
    public void cclToolWarnsOfLongCableAndHighCurrent() {
        View page = open(2, CclToolFragment.class);
        type(page, R.id.cableLength, "100");
        assertEquals(page.getContext().getString(R.string.cable_length_too_high), text(page, R.id.warning));
        // At 100 m the cable loss is 79 W, so 575 − 79 = 496 W reaches the lamp; the warning is
        // matched against the app's own string resource.
        assertEquals("639 W (5.3 A) 575 W 79 W 496 W", results(page));
        ((Spinner) page.findViewById(R.id.ballast)).setSelection(4);
        type(page, R.id.cableLength, "10");
        click(page, "With CCL");
        assertEquals(page.getContext().getString(R.string.current_too_high), text(page, R.id.warning));
    }

    @Test
    public void xyToolConvertsAtBothResolutionsAndMarksOutOfRange() {
        View page = open(3, XyFragment.class);
        // x, y = 0.33, 0.33; 3200 K on the blackbody locus
        assertEquals("84 84 0.4232 0.3991 108 102", xy(page));
        click(page, "16 bit");
        // 0.33 × 255 = 84.15 gives 84, and 0.33 × 65535 = 21626.55 gives 21627.
        assertEquals("21627 21627 0.4232 0.3991 27733 26154", xy(page));
        type(page, R.id.xValueTop, "1.5");
        type(page, R.id.desiredColorTemp, "1000");
        assertTrue(shown(page, R.id.outOfRangeTop) && shown(page, R.id.outOfRangeBottom));
        assertEquals("0 0 0.0000 0.0000 0 0", xy(page));
        type(page, R.id.yValueTop, "y");
        assertErrorShown();
    }

    /**
     * Top x and y DMX values, then the bottom coordinates to four decimals and their DMX values,
     * in the order the expected strings read.
     */
    static String xy(View page) {
        return texts(page, R.id.xDmxValueTop, R.id.yDmxValueTop, R.id.xValueBottom, R.id.yValueBottom,
                R.id.xDmxValueBottom, R.id.yDmxValueBottom);
    }
}
