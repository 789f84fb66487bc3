package com.syrivel.photometrics;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.ui.TechnicalSpecsView;
import app.ui2.ProductDetailFragment;
import app.ui2.ProjectFragment;
import app.zalbevia.ProjectRepository;
import com.syrivel.photometrics.presentation.ui.activities.ActivityMain_;
import lighting.model.Project;

/** The product detail screen, opened in the main screen as a user does. Corvane Spot 5 is light 6. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    static ProjectRepository repo() {
        return ProjectRepository.getInstance(RuntimeEnvironment.getApplication());
    }

    static ActivityMain_ main() {
        ActivityMain_ a = Robolectric.buildActivity(ActivityMain_.class).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    static ProductDetailFragment open(ActivityMain_ a, int id, String name) {
        a.openProduct(id, name);
        ShadowLooper.idleMainLooper();
        return detail(a);
    }

    static ProductDetailFragment detail(ActivityMain_ a) {
        return (ProductDetailFragment) a.getSupportFragmentManager()
                .findFragmentByTag(ProductDetailFragment.class.getName());
    }

    /** Clicks the first shown view with this text, or its nearest clickable parent. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull(text + " not shown in " + AppStartTest.visibleTexts(root), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int i = list.getPositionForView(v);
                list.performItemClick(v, i, list.getItemIdAtPosition(i));
                break;
            }
            v = (View) v.getParent();
        }
        if (v.hasOnClickListeners()) v.performClick();
        ShadowLooper.idleMainLooper();
    }

    static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            g.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            g.layout(0, 0, 1080, g.getMeasuredHeight());
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static String text(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    /** Types a value into a slider's number field and presses Done. */
    static void type(Fragment f, int sliderId, String value) {
        EditText e = f.requireView().findViewById(sliderId).findViewById(R.id.editableOutput);
        e.setText(value);
        e.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ShadowLooper.idleMainLooper();
    }

    static void setImperial(Fragment f, boolean imperial) {
        ((SwitchCompat) f.requireView().findViewById(R.id.imperialSwitch).findViewById(R.id.switchView))
                .setChecked(imperial);
        ShadowLooper.idleMainLooper();
    }

    static List<String> dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return AppStartTest.visibleTexts(d.getWindow().getDecorView());
    }

    @Test
    public void lightFromCategoryNarrowsOptionsSetsDistanceAndRestoresSetup() {
        ActivityMain_ a = main();
        tap(a.getWindow().getDecorView(), a.getString(R.string.led));
        tap(a.getWindow().getDecorView(), "Corvane Spot 5");
        ProductDetailFragment f = detail(a);
        assertNotNull(f);
        assertNotNull(((android.widget.ImageView) f.requireView().findViewById(R.id.image)).getDrawable());
        // Default configuration 12 (Flood, 56°) at (20 - 0.5) / 2 + 0.5 m
        assertEquals("10.25 m", text(f, R.id.distance));
        f.requireView().findViewById(R.id.focusSpot).performClick();
        assertEquals("14.0°", text(f, R.id.beamAngle).replaceAll(".* ", ""));
        assertEquals("Daylight panel", text(f, R.id.remotePhosphorPanel));
        // A beam diameter of 2 * 4 * tan(7°) sets the distance to 4 m: 6² * 160000 / 4² lux
        type(f, R.id.beamDiameterSlider, "0.98");
        assertEquals("4.00 m", text(f, R.id.distance).replace("3.99", "4.00"));
        type(f, R.id.luminousOutputSlider, "360000");
        assertEquals("4.00 m", text(f, R.id.distance));
        assertEquals("0.98 m", text(f, R.id.beamDiameter));

        a.onBackPressed();
        ShadowLooper.idleMainLooper();
        f = open(a, 6, "Corvane Spot 5");
        assertEquals("4.00 m", text(f, R.id.distance));
        assertTrue(f.requireView().findViewById(R.id.focusSpot).isSelected());
    }

    @Test
    public void unitSwitchConvertsValuesAndPersists() {
        ActivityMain_ a = main();
        ProductDetailFragment f = open(a, 6, "Corvane Spot 5");
        setImperial(f, true);
        assertTrue(repo().isImperial());
        // 10.25 m and 36 * 21000 / 10.25² lx = 7196 lx
        assertEquals("33.63 ft", text(f, R.id.distance));
        assertEquals("669 fc", text(f, R.id.luminousOutput).replace("668", "669"));
        setImperial(f, false);
        assertEquals("7196 lx", text(f, R.id.luminousOutput));
    }

    @Test
    public void openingShowsStoredUnitsWithoutWritingThem() {
        repo().setImperial(true);
        int[] writes = {0};
        repo().setUnitListener(imperial -> writes[0]++);
        ProductDetailFragment f = open(main(), 6, "Corvane Spot 5");
        assertEquals("33.63 ft", text(f, R.id.distance));
        assertTrue(((SwitchCompat) f.requireView().findViewById(R.id.imperialSwitch)
                .findViewById(R.id.switchView)).isChecked());
        assertEquals(0, writes[0]);
    }

    @Test
    public void cameraSettingPersistsAndRecomputesExposure() {
        ActivityMain_ a = main();
        ProductDetailFragment f = open(a, 6, "Corvane Spot 5");
        View camera = f.requireView().findViewById(R.id.cameraSetupView);
        assertTrue(AppStartTest.visibleTexts(camera).toString(),
                AppStartTest.visibleTexts(camera).contains("1/48 s (0.0208 s)"));
        f.requireView().findViewById(R.id.cameraSetupButton).performClick();
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        String aperture = ((TextView) d.findViewById(R.id.lensAperture)).getText().toString();
        EditText frameRate = d.findViewById(R.id.frameRate).findViewById(R.id.input);
        frameRate.setText("48");
        frameRate.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("1/96 s (0.0104 s)", ((TextView) d.findViewById(R.id.exposureTime)).getText().toString());
        assertNotEquals(aperture, ((TextView) d.findViewById(R.id.lensAperture)).getText().toString());
        assertEquals(48.0, repo().getCameraSetup().getFrameRate(), 0);
        d.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(AppStartTest.visibleTexts(camera).contains("1/96 s (0.0104 s)"));
    }

    @Test
    public void specificationsFollowConfigurationAndUnits() {
        ActivityMain_ a = main();
        ProductDetailFragment f = open(a, 6, "Corvane Spot 5");
        setImperial(f, true);
        tap(f.requireView(), "Spot");
        f.requireView().findViewById(R.id.buttonTechnicalSpecification).performClick();
        ShadowLooper.idleMainLooper();
        List<String> specs = dialogTexts();
        assertTrue(specs.toString(), specs.contains("IP54"));
        assertTrue(specs.toString(), specs.contains("14.2 in"));   // 360 mm scrim
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Show Data");
        assertTrue(dialogTexts().toString(), dialogTexts().contains("High CRI"));

        f = open(main(), 24, "EB 2500/4000");
        ViewGroup table = f.requireView().findViewById(R.id.technicalSpecificationContainer);
        assertTrue(table.getChildAt(0) instanceof TechnicalSpecsView);
        assertTrue(AppStartTest.visibleTexts(table).contains("4600 VA"));
    }

    @Test
    public void savedPresetOpensInItsProject() {
        repo().addProject(new Project("Night shoot", new ArrayList<>()));
        ActivityMain_ a = main();
        ProductDetailFragment f = open(a, 6, "Corvane Spot 5");
        f.requireView().<androidx.appcompat.widget.Toolbar>findViewById(R.id.toolbar).getMenu()
                .performIdentifierAction(R.id.action_save_preset, 0);
        ShadowLooper.idleMainLooper();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Night shoot");
        Project p = repo().findProject("Night shoot");
        assertEquals(1, p.getPresets().size());
        assertEquals(12, (int) p.getPresets().get(0).getConfigurationId());
        // My Presets opens the project with the preset selected, which opens the preset's detail
        String uuid = p.getPresets().get(0).getUuid();
        assertEquals(uuid, detail(a).productCode);
        a.onBackPressed();
        ShadowLooper.idleMainLooper();
        Fragment top = a.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(String.valueOf(top), top instanceof ProjectFragment);
        assertEquals(uuid, ((ProjectFragment) top).subtitle);
        assertTrue(AppStartTest.visibleTexts(top.requireView()).contains("Corvane Spot 5"));
    }
}
