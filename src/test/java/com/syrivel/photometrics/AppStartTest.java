/*
 * startApp resolves the launcher intent from the package manager and runs that activity. It then
 * runs the main looper for 500 ms so the splash can hand over, and builds whichever activity the
 * recorded intent names. visibleTexts walks the view tree depth-first and collects the non-empty
 * text of every shown TextView. The test combines the two to check that the app reaches
 * ActivityMain_ with a LightCategoriesFragment and all six category labels.
 */
package com.syrivel.photometrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import app.ui2.LightCategoriesFragment;
import com.syrivel.photometrics.presentation.ui.activities.ActivityMain_;

/**
 * Starts the app as a launcher does: the manifest's launcher activity, then the screen it hands over to.
 * Also the README's start command, which prints the main screen's visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Launches the manifest's launcher activity, lets it hand over, and returns the started screen. */
    public static Activity startApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling for 500 ms advances the clock, so tasks posted with a delay of up to 500 ms run.
        // A handover scheduled later would leave next null and fail the assertion below.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash screen started nothing", next);
        // The splash must also have called finish() by this point.
        assertTrue(splash.isFinishing());
        Class<? extends Activity> main =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, next).setup().get();
        // Idling once more lets the work the main activity posted during setup run before the
        // caller reads its views.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The texts of every shown TextView under view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is false if this view or any ancestor is not visible or not attached, so a
        // hidden subtree adds nothing.
        if (!view.isShown()) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // A parent's text is added before its children's, and children are visited in index
            // order.
            for (int i = 0; i < group.getChildCount(); i++) texts.addAll(visibleTexts(group.getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void launcherReachesLightCategories() throws Exception {
        Activity activity = startApp();
        assertEquals(ActivityMain_.class, activity.getClass());
        List<String> texts = visibleTexts(activity.getWindow().getDecorView());
        System.out.println("Main screen: " + texts);
        assertTrue(((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragment) instanceof LightCategoriesFragment);
        for (int id : new int[]{R.string.led, R.string.daylight, R.string.tungsten, R.string.discontinued,
                R.string.ballasts, R.string.catalog}) {
            // Each label must be an exact entry of texts, and the label itself is the failure
            // message.
            assertTrue(activity.getString(id), texts.contains(activity.getString(id)));
        }
    }
}
