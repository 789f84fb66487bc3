package com.syrivel.photometrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.syrivel.photometrics.presentation.ui.activities.ActivityMain_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.ui2.CclToolFragment;
import app.ui2.CctDmxFragment;
import app.ui2.DmxFragment2;
import app.ui2.XyFragment;

/** The Tools tab's four pages, reached from the bottom navigation as a user would. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /** Opens the main screen, taps Tools in the bottom navigation, then the given tab, and returns that page's fragment. */
    static <T extends Fragment> T openTool(int tab, Class<T> page) {
        FragmentActivity activity = Robolectric.buildActivity(ActivityMain_.class).setup().get();
        activity.findViewById(R.id.nav_tools).performClick();
        ShadowLooper.idleMainLooper();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        tabs.getTabAt(tab).view.performClick();
        ShadowLooper.idleMainLooper();
        T fragment = find(activity.getSupportFragmentManager(), page);
        assertNotNull(page.getSimpleName(), fragment);
        return fragment;
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            T inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Clicks the shown text under root (or its nearest clickable ancestor). */
    static void click(View root, String text) {
        View v = findText(root, text);
        assertNotNull(text + " not shown in " + AppStartTest.visibleTexts(root), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        layout(root);
    }

    static View findText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void layout(View root) {
        ShadowLooper.idleMainLooper();
        View top = root.getRootView();
        top.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        top.layout(0, 0, 1080, 20000);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void explore() {
        DmxFragment2 dmx = openTool(0, DmxFragment2.class);
        layout(dmx.requireView());
        System.out.println("DMX: " + AppStartTest.visibleTexts(dmx.requireView()));
        click(dmx.requireView(), "Lumora Panel 30");
        System.out.println("DMX modes: " + AppStartTest.visibleTexts(dmx.requireView()));
        click(dmx.requireView(), "CCT 8bit");
        System.out.println("DMX table: " + AppStartTest.visibleTexts(dmx.requireView()));
    }

    @Test
    public void explore2() {
        CctDmxFragment cct = openTool(1, CctDmxFragment.class);
        layout(cct.requireView());
        System.out.println("CCT: " + AppStartTest.visibleTexts(cct.requireView()));
        click(cct.requireView(), "Lumora Panel 30");
        System.out.println("CCT conv: " + AppStartTest.visibleTexts(cct.requireView()));
        CclToolFragment ccl = find(cct.requireActivity().getSupportFragmentManager(), CclToolFragment.class);
        layout(ccl.requireView());
        System.out.println("CCL: " + AppStartTest.visibleTexts(ccl.requireView()));
        XyFragment xy = find(cct.requireActivity().getSupportFragmentManager(), XyFragment.class);
        System.out.println("XY: " + AppStartTest.visibleTexts(xy.requireView()));
    }
}
