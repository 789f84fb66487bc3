package com.syrivel.photometrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.ui2.DmxFragment2;
import app.ui2.LightCategoriesFragment;
import app.ui2.ModeListFragment;
import app.ui2.ChannelFragment;
import app.ui2.MyPresetsFragment;
import app.ui2.ProductDetailFragment;
import app.ui2.SearchFragment;
import app.ui2.ToolsFragment;
import com.syrivel.photometrics.presentation.ui.activities.ActivityMain_;

/** Tablet panes (sw600dp) and the main screen's Back rules. */
@RunWith(RobolectricTestRunner.class)
public class TabletAndBackTest {

    private ActivityMain_ main;

    private ActivityMain_ start() {
        main = Robolectric.buildActivity(ActivityMain_.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void back() {
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
    }

    private Fragment top(String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private List<String> texts(int id) {
        return AppStartTest.visibleTexts(main.findViewById(id));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletCategoryShowsFirstProductBesideListAndBackClosesBoth() {
        start();
        tap(R.id.categoryButton1);
        assertTrue(top(SearchFragment.class.getName()).isVisible());
        assertEquals(View.VISIBLE, main.findViewById(R.id.detailFragment).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.detailDivider).getVisibility());
        System.out.println("detail: " + texts(R.id.detailFragment));
        assertTrue(texts(R.id.detailFragment).contains("Lumora Panel 30"));
        back();
        assertTrue(top(LightCategoriesFragment.class.getName()).isVisible());
        assertEquals(View.GONE, main.findViewById(R.id.detailFragment).getVisibility());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletDmxBrowserShowsModesAndChannelsInTwoPanes() {
        start();
        tap(R.id.nav_tools);
        ToolsFragment tools = (ToolsFragment) top(ToolsFragment.class.getName());
        Fragment dmx = tools.getChildFragmentManager().getFragments().get(0);
        FragmentManager fm = dmx.getChildFragmentManager();
        ShadowLooper.idleMainLooper();
        View root = dmx.requireView();
        System.out.println("dmx: " + AppStartTest.visibleTexts(root));
        assertTrue(fm.findFragmentById(R.id.detailFragment) instanceof ModeListFragment);
        assertEquals(View.VISIBLE, root.findViewById(R.id.detail2Divider).getVisibility());
        System.out.println("modes: " + AppStartTest.visibleTexts(root.findViewById(R.id.detailFragment)));
        System.out.println("channels: " + AppStartTest.visibleTexts(root.findViewById(R.id.detail2Fragment)));
        assertNotNull(fm.findFragmentById(R.id.detail2Fragment));
    }
}
