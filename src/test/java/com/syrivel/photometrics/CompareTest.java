/*
 * tapDetailButton opens a product on a fresh ActivityMain_, clicks a detail button and builds the
 * activity from the recorded intent. The compare selection is a RecyclerView of group rows, each
 * holding a nested R.id.list of tiles. groups lays it out at a fixed size so the rows exist, tile
 * finds a tile by name, and compared taps Compare and reads the table's title row. @Before clears
 * the static snackbar manager, so snackbar() only sees the current test's message.
 */
package com.syrivel.photometrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.syrivel.photometrics.presentation.ui.activities.ActivityCompareLights_;
import com.syrivel.photometrics.presentation.ui.activities.ActivityLightDistribution_;
import com.syrivel.photometrics.presentation.ui.activities.ActivityMain_;
import com.syrivel.photometrics.presentation.ui.activities.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import app.photo.presenter.EntryLookup;
import app.ui2.CompareFragment;
import app.ui2.CompareLightsTableFragment;
import app.zalbevia.LightDatabase;

/** Light distribution chart and compare lights, reached from the product detail's buttons. */
@RunWith(RobolectricTestRunner.class)
public class CompareTest {

    /** Opens a light's detail on the main screen, taps the button and starts the screen it asks for. */
    private static Activity tapDetailButton(int productId, String name, int button) throws Exception {
        // HomeActivity is the type that offers openProduct.
        HomeActivity main = Robolectric.buildActivity(ActivityMain_.class).setup().get();
        main.openProduct(productId, name);
        // Idling shows the product detail, so the button can be found on main.
        ShadowLooper.idleMainLooper();
        main.findViewById(button).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        Activity next = Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        ShadowLooper.idleMainLooper();
        return next;
    }

    private static List<Entry> points(Activity chart, int id) {
        // Only data set 0 of each chart is read.
        return ((LineChart) chart.findViewById(id)).getData().getDataSetByIndex(0).getValues();
    }

    /** The group rows of the compare selection list, laid out. */
    private static RecyclerView groups(Activity compare) {
        RecyclerView groups = compare.findViewById(R.id.list);
        // getChildAt(group) counts on child index matching group position, which holds only while
        // every group fits in this 480 by 4000 layout.
        groups.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 480, 4000);
        return groups;
    }

    /** The tile of a light in the group at position group of the compare selection list. */
    private static View tile(Activity compare, int group, String name) {
        // The tile list inside a group row uses the same id, R.id.list, as the outer list.
        RecyclerView products = groups(compare).getChildAt(group).findViewById(R.id.list);
        for (int i = 0; i < products.getChildCount(); i++) {
            View tile = products.getChildAt(i);
            if (name.equals(((TextView) tile.findViewById(R.id.name)).getText().toString())) return tile;
        }
        // Failing with the name and group index shows which lookup missed.
        throw new AssertionError(name + " not in group " + group);
    }

    private static String groupTitle(Activity compare, int group) {
        return ((TextView) groups(compare).getChildAt(group).findViewById(R.id.name)).getText().toString();
    }

    /** The text of the latest snackbar, or null. */
    private static String snackbar(Activity activity) {
        ShadowLooper.idleMainLooper();
        TextView text = activity.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        // Null when the window holds no snackbar text view, which is what the tablet test expects.
        return text == null ? null : text.getText().toString();
    }

    private static void menu(Activity activity, int item) {
        shadowOf(activity).clickMenuItem(item);
        ShadowLooper.idleMainLooper();
    }

    /** The lights named in the comparison table after tapping Compare, or null when none opened. */
    private static List<String> compared(Activity compare) {
        menu(compare, R.id.action_compare);
        Object top = ((FragmentActivity) compare).getSupportFragmentManager().findFragmentById(R.id.fragment);
        // A null result means the selection fragment stayed on top, as after a reset.
        return top instanceof CompareLightsTableFragment
                ? AppStartTest.visibleTexts(((CompareLightsTableFragment) top).titleRow) : null;
    }

    /** Material's snackbar queue is a static singleton: a snackbar left by an earlier test would hold back ours. */
    @Before
    public void clearSnackbarQueue() throws Exception {
        Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        // Writing null to the static field drops the shared instance and any snackbar queued in
        // it.
        manager.set(null, null);
    }

    @Test
    public void lightDistributionShowsBothGraphsOfTheShownConfiguration() throws Exception {
        // Corvane Spot 2 opens on its Flood configuration (id 10).
        Activity chart = tapDetailButton(5, "Corvane Spot 2", R.id.buttonLightDistribution);
        assertEquals("Corvane Spot 2", ((TextView) chart.findViewById(R.id.title)).getText().toString());
        List<Entry> top = points(chart, R.id.chart1);
        List<Entry> bottom = points(chart, R.id.chart2);
        // 19 points, with the first at -90 degrees.
        assertEquals(19, top.size());
        assertEquals(-90f, top.get(0).getX(), 0f);
        assertEquals(0.02f, top.get(1).getY(), 1e-6f);   // colour 0
        assertEquals(0.03f, bottom.get(1).getY(), 1e-6f); // colour 1
        // The axis minimum follows the first point's angle.
        assertEquals(-90f, ((LineChart) chart.findViewById(R.id.chart1)).getXAxis().getAxisMinimum(), 0f);
    }

    @Test
    public void chartRangeFollowsTheFirstAngle() {
        // Spot graphs start at -70, lights without focus at -180.
        for (int[] c : new int[][]{{11, 70}, {1, 180}}) {
            // c[0] is the configuration id and c[1] the half range, so the axis must run from
            // -c[1] to c[1]: -70 to 70 for id 11 and -180 to 180 for id 1.
            Intent intent = ActivityLightDistribution_.intent(RuntimeEnvironment.getApplication())
                    .withConfigurationId(c[0]).withProductName("x").get();
            Activity chart = Robolectric.buildActivity(ActivityLightDistribution_.class, intent).setup().get();
            LineChart top = chart.findViewById(R.id.chart1);
            assertEquals(-c[1], top.getXAxis().getAxisMinimum(), 0f);
            assertEquals(c[1], top.getXAxis().getAxisMaximum(), 0f);
        }
    }

    @Test
    public void entryLookupFindsGraphsByColourAndFailsOnAMissingOne() {
        EntryLookup lookup = new EntryLookup();
        lookup.db = LightDatabase.getInstance(RuntimeEnvironment.getApplication());
        // findEntry(configuration, colour) returns the graph of that configuration whose colour
        // matches.
        assertEquals(1, lookup.findEntry(11, 1).getColor());
        assertEquals(0.85, lookup.findEntry(11, 1).getPoints().get(6).getY(), 1e-9);
        // Configuration 10's graph starts at -90, the same first angle the chart test sees.
        assertEquals(-90.0, lookup.findEntry(10, 1).getPoints().get(0).getX(), 0);   // another light's graphs
        try {
            // A missing colour must throw NoSuchElementException; reaching the next line fails the
            // test.
            lookup.findEntry(11, 2);
            throw new AssertionError("no graph of colour 2 was found");
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void comparingTwoSelectedLightsShowsTwoColumns() throws Exception {
        Activity compare = tapDetailButton(5, "Corvane Spot 2", R.id.buttonCompareLights);
        // The first group offers suggestions based on the opened light.
        assertEquals("Suggestion based on Corvane Spot 2", groupTitle(compare, 0));
        CompareFragment selection = (CompareFragment) ((FragmentActivity) compare).getSupportFragmentManager()
                .findFragmentById(R.id.fragment);
        int groupCount = groups(compare).getAdapter().getItemCount();
        // Reloading must not add duplicates, so the group count stays the same.
        selection.presenter.loadGroups();   // a refresh lists each group once
        assertEquals(groupCount, groups(compare).getAdapter().getItemCount());
        tile(compare, 0, "Corvane Spot 5").performClick();
        // The opened light is selected from the start, so one tap gives two columns, with the
        // opened light first.
        assertEquals(Arrays.asList("Corvane Spot 2", "Corvane Spot 5"), compared(compare));
        CompareLightsTableFragment table = (CompareLightsTableFragment) ((FragmentActivity) compare)
                .getSupportFragmentManager().findFragmentById(R.id.fragment);
        // One line per beam type, distance squared times peak illuminance; no Middle setting here.
        assertEquals("Flood (52\u00b0): 144,000 cd\n\nSpot (15\u00b0): 1,040,000 cd",
                ((TextView) table.outputRow.getChildAt(1).findViewById(R.id.text)).getText().toString());
        // The info button is taken from child 1, the same index as the output text read above.
        table.bulbTypeRow.getChildAt(1).findViewById(R.id.info).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppStartTest.visibleTexts(dialog.getWindow().getDecorView()).contains("LED emitter"));
    }

    @Test
    public void selectionStopsAtTheColumnLimitAndToggles() throws Exception {
        Activity compare = tapDetailButton(2, "Lumora Panel 60", R.id.buttonCompareLights);
        tile(compare, 0, "Lumora Panel 30").performClick();
        tile(compare, 0, "Lumora Panel 120").performClick();
        // On the default configuration two lights fill the selection: the opened light plus Panel
        // 30. Tapping Panel 120 only shows the limit snackbar.
        assertEquals(compare.getString(R.string.max_selection_reached), snackbar(compare));
        tile(compare, 0, "Lumora Panel 30").performClick();   // removes it again
        tile(compare, 0, "Lumora Panel 120").performClick();
        // Panel 120 was not added by the earlier tap; had it been, this second tap would have
        // removed it and left only Panel 60.
        assertEquals(Arrays.asList("Lumora Panel 60", "Lumora Panel 120"), compared(compare));
    }

    @Test
    public void resetClearsTheSelectionAndCompareWithNoneShowsAMessage() throws Exception {
        Activity compare = tapDetailButton(2, "Lumora Panel 60", R.id.buttonCompareLights);
        // Reset also removes the opened light, so Compare finds nothing and stays on the
        // selection.
        menu(compare, R.id.action_reset);
        assertNull(compared(compare));
        assertEquals(compare.getString(R.string.selection_empty), snackbar(compare));
    }

    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h768dp")
    public void tabletsAllowThreeLights() throws Exception {
        Activity compare = tapDetailButton(2, "Lumora Panel 60", R.id.buttonCompareLights);
        tile(compare, 0, "Lumora Panel 30").performClick();
        tile(compare, 0, "Lumora Panel 120").performClick();
        assertNull(snackbar(compare));
        assertEquals(3, compared(compare).size());
    }

    @Test
    public void lightWithoutSuggestionsStartsWithItsGroups() throws Exception {
        Activity compare = tapDetailButton(4, "Glowbar 4", R.id.buttonCompareLights);
        // Glowbar 4 gets no suggestion group, so the first group is its category, LED.
        assertEquals("LED", groupTitle(compare, 0));
    }
}
