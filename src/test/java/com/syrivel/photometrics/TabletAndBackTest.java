/*
 * Checks the main activity's two-pane layouts under the sw600dp qualifier and its Back handling at
 * the default phone size, using Robolectric. Each test calls start() to build a fresh, resumed
 * activity, then acts through views by id or by tapping texts. The main looper is idled after
 * every action, so fragment transactions commit before the asserts. Fragments are found by a tag
 * equal to their class name, and texts are read with AppStartTest.visibleTexts. The DMX page is
 * taken as the first child fragment of the Tools fragment.
 */
package com.syrivel.photometrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui2.ChannelFragment;
import app.ui2.LightCategoriesFragment;
import app.ui2.ModeListFragment;
import app.ui2.MyPresetsFragment;
import app.ui2.ProductDetailFragment;
import app.ui2.SearchFragment;
import app.ui2.ToolsFragment;
import app.zalbevia.ProjectRepository;
import com.syrivel.photometrics.presentation.ui.activities.ActivityMain_;
import lighting.model.Preset;
import lighting.model.Project;

/** Tablet panes (sw600dp) beside the lists, and the main screen's Back rules. */
@RunWith(RobolectricTestRunner.class)
public class TabletAndBackTest {

    private ActivityMain_ main;

    private void start() {
        main = Robolectric.buildActivity(ActivityMain_.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void back() {
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Gives null when no fragment carries that tag, and the isVisible calls in the tests then
     * throw.
     */
    private Fragment byTag(Class<?> tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag.getName());
    }

    private List<String> texts(int id) {
        return AppStartTest.visibleTexts(main.findViewById(id));
    }

    /** The Tools tab's DMX page (the pager's first page). */
    private Fragment dmxPage() {
        // Assumes getFragments lists the pager's pages with the DMX page first; it throws if Tools
        // has not been shown or has no child fragments yet.
        return ((ToolsFragment) byTag(ToolsFragment.class)).getChildFragmentManager().getFragments().get(0);
    }

    /** Lays out root, then clicks the row that shows text. */
    private static void clickText(View root, String text) {
        // measure gets raw ints as specs: 1000 and 2000 carry no mode bits, so both read as
        // UNSPECIFIED; layout then places the root in a fixed 1000 × 2000 box so list rows exist.
        root.measure(1000, 2000);
        root.layout(0, 0, 1000, 2000);
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View v, String text) {
        // Unlike the finders in the other test classes, this one ignores isShown, so a hidden view
        // with the text can match; the text is compared as a String with equals.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletCategoryShowsProductDetailBesideListUpdatedInPlaceAndBackClosesBoth() {
        start();
        tap(R.id.categoryButton1);
        assertTrue(byTag(SearchFragment.class).isVisible());
        // On sw600dp the detail pane and its divider show beside the list, already filled with the
        // first product without a tap.
        assertEquals(View.VISIBLE, main.findViewById(R.id.detailDivider).getVisibility());
        assertTrue(texts(R.id.detailFragment).contains("Lumora Panel 30"));

        Fragment detail = byTag(ProductDetailFragment.class);
        clickText(byTag(SearchFragment.class).requireView(), "Lumora Panel 60");
        // The same fragment object stays after tapping another product, so the pane is updated in
        // place rather than replaced.
        assertSame(detail, byTag(ProductDetailFragment.class));
        assertTrue(texts(R.id.detailFragment).contains("Lumora Panel 60"));

        // One Back leaves the list for the categories and hides the detail pane with it.
        back();
        assertTrue(byTag(LightCategoriesFragment.class).isVisible());
        assertEquals(View.GONE, main.findViewById(R.id.detailFragment).getVisibility());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletDmxBrowserShowsFirstModesAndChannelTableInTwoPanes() {
        start();
        tap(R.id.nav_tools);
        Fragment dmx = dmxPage();
        FragmentManager fm = dmx.getChildFragmentManager();
        ModeListFragment modes = (ModeListFragment) fm.findFragmentById(R.id.detailFragment);
        assertEquals("Lumora Panel 30", modes.fixtureModel);
        // Both panes fill without a tap: the mode list for the first fixture and the channel table
        // for its first mode.
        assertEquals("CCT 8bit", ((ChannelFragment) fm.findFragmentById(R.id.detail2Fragment)).title);
        assertEquals(View.VISIBLE, dmx.requireView().findViewById(R.id.detail2Divider).getVisibility());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletProjectShowsFirstPresetDetailBesideIt() {
        // Guards the reload loop: showing a preset's detail must not make the project list reselect it.
        ProjectRepository.getInstance(RuntimeEnvironment.getApplication()).addProject(new Project("Shoot",
                new ArrayList<>(Arrays.asList(new Preset("p1", 7, 21, 4.0), new Preset("p2", 1, 2, 2.0)))));
        // The project goes into the repository before the activity exists, so the first build of
        // My Presets already contains it.
        start();
        tap(R.id.nav_my_presets);
        clickText(byTag(MyPresetsFragment.class).requireView(), "Shoot");
        assertTrue(texts(R.id.fragment).contains("Solvane 800"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.detailFragment).getVisibility());
        List<String> detail = texts(R.id.detailFragment);
        // The first preset's 4.0 shows as 4.00 m in the detail; the second preset's detail is
        // never opened.
        assertTrue(detail.toString(), detail.contains("Solvane 800") && detail.contains("4.00 m"));
    }

    @Test
    public void phoneBackClosesSearchAndToolStackThenReturnsToCategories() {
        start();
        SearchView search = main.findViewById(R.id.searchView);
        search.setQuery("Lumora", false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.searchResultList).getVisibility());
        back();
        assertFalse(main.isFinishing());
        // The first Back only clears the search: the activity keeps running, the result list hides
        // and the query is emptied.
        assertEquals(View.GONE, main.findViewById(R.id.searchResultList).getVisibility());
        assertEquals("", search.getQuery().toString());

        tap(R.id.nav_tools);
        Fragment dmx = dmxPage();
        clickText(dmx.requireView(), "Lumora Panel 30");
        // Tapping a fixture pushes one entry on the DMX page's own child back stack, and Back pops
        // it before leaving Tools.
        assertEquals(1, dmx.getChildFragmentManager().getBackStackEntryCount());
        back();
        assertEquals(0, dmx.getChildFragmentManager().getBackStackEntryCount());
        assertTrue(byTag(ToolsFragment.class).isVisible());
        back();
        assertTrue(byTag(LightCategoriesFragment.class).isVisible());

        tap(R.id.nav_my_presets);
        assertTrue(byTag(MyPresetsFragment.class).isVisible());
        back();
        assertTrue(byTag(LightCategoriesFragment.class).isVisible());
        assertFalse(main.isFinishing());
        // Back on the categories with nothing else open finishes the activity.
        back();
        assertTrue(main.isFinishing());
    }
}
