/*
 * Drives the real main activity under Robolectric to check the product detail screen: focus,
 * optics and accessory choices, typed beam and illuminance values, units, the camera setup and
 * specification dialogs, and saving a preset into a project. JUnit makes a new instance per test,
 * so the field initialisers give each test a fresh, resumed activity. Helpers read the detail
 * fragment's views by id or tap shown texts. Every action is followed by idling the main looper,
 * so fragment transactions and listeners run before the asserts. Stored state is checked by
 * reading the repository or by leaving and reopening the detail.
 */
package com.syrivel.photometrics;

import static org.junit.Assert.*;

import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.widget.*;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import java.util.*;

import app.ui2.ProductDetailFragment;
import app.ui2.ProjectFragment;
import app.zalbevia.ProjectRepository;
import com.syrivel.photometrics.presentation.ui.activities.ActivityMain_;
import lighting.model.Project;

/** The detail in the main screen. Corvane Spot 5 (light 6) opens in configuration 12 at 10.25 m. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
    ProjectRepository repo = ProjectRepository.getInstance(RuntimeEnvironment.getApplication());
    ActivityMain_ a = Robolectric.buildActivity(ActivityMain_.class).setup().get();

    void open(int id) {
        // The name is picked from the id alone: 6 gets the first label and every other id, such as
        // 24, gets the second.
        a.openProduct(id, id == 6 ? "Corvane Spot 5" : "EB 2500/4000");
        ShadowLooper.idleMainLooper();
    }

    ProductDetailFragment detail() {
        // The fragment is looked up by its class name as tag, so this is null before any detail
        // has been opened, and the helpers below then throw.
        return (ProductDetailFragment) a.getSupportFragmentManager().findFragmentByTag(ProductDetailFragment.class.getName());
    }

    <T extends View> T v(int id) {
        return detail().requireView().findViewById(id);
    }

    String text(int id) {
        return this.<TextView>v(id).getText().toString();
    }

    SwitchCompat units() {
        return v(R.id.imperialSwitch).findViewById(R.id.switchView);
    }

    /** Lays the screen out and clicks the shown view with this text or its clickable parent. */
    static void tap(View root, String text) {
        // An exact 1080 px width with a height spec of 0, which is UNSPECIFIED, lets the tree take
        // its natural height; laying out at that height makes lists create their rows, so their
        // texts can be found.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        // Climbing to the first ancestor with a click listener clicks the row rather than its
        // inner label.
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    static View find(View v, String text) {
        // Hidden views and TextViews end the recursion: a hidden view gives null, and a shown
        // TextView, buttons included, matches only on its exact characters, since contentEquals
        // compares the CharSequence itself.
        if (!v.isShown() || v instanceof TextView) return v.isShown() && text.contentEquals(((TextView) v).getText()) ? v : null;
        View found = null;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount() && found == null; i++)
            found = find(((ViewGroup) v).getChildAt(i), text);
        return found;
    }

    static void type(View field, int editId, String value) {
        EditText e = field.findViewById(editId);
        e.setText(value);
        e.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ShadowLooper.idleMainLooper();
    }

    static List<String> dialogTexts() {
        return AppStartTest.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void optionsAndTypedValuesSetTheSetupWhichIsRestored() {
        tap(a.getWindow().getDecorView(), a.getString(R.string.led));
        tap(a.getWindow().getDecorView(), "Corvane Spot 5");
        assertNotNull(this.<ImageView>v(R.id.image).getDrawable());
        assertEquals("10.25 m", text(R.id.distance));
        v(R.id.focusSpot).performClick();
        assertEquals("Beam angle: 14.0°", text(R.id.beamAngle));
        type(v(R.id.beamDiameterSlider), R.id.editableOutput, "0.9823");   // 2 * 4 m * tan(7°)
        // With a half angle of 7°, tan 7° ≈ 0.1228 and 0.9823 / (2 × 0.1228) ≈ 4.00, so the
        // distance moves from 10.25 m to 4 m.
        assertEquals("4.00 m", text(R.id.distance));
        type(v(R.id.luminousOutputSlider), R.id.editableOutput, "360000"); // 6² * 160000 / 4² lx
        assertEquals("4.00 m", text(R.id.distance));
        assertEquals("0.98 m", text(R.id.beamDiameter));
        a.onBackPressed();
        open(6);
        assertEquals("4.00 m", text(R.id.distance));
        assertTrue(v(R.id.focusSpot).isSelected());
    }

    void choose(int id, String option) {
        Spinner s = this.<app.ui.LabeledSpinner>v(id).spinner;
        s.setSelection(((ArrayAdapter<String>) s.getAdapter()).getPosition(option));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void accessoryBrandWhoseAccessoryIsNotListedYetIsShown() {
        a.openProduct(8, "Solvane 1800");   // reference distance 8 m
        ShadowLooper.idleMainLooper();
        choose(R.id.lensDropDown, "Frost");
        choose(R.id.reflectorDropDown, "Wide");
        choose(R.id.accessoryBrandDropDown, "Studio Kit");   // its Diffuser 1/2 is not in the Type list yet
        // The brand's accessory ends up selected in the type spinner and shown in the summary,
        // even though the type list lacked it before the brand was chosen.
        assertEquals("Diffuser 1/2", this.<app.ui.LabeledSpinner>v(R.id.accessoryTypeDropDown).spinner.getSelectedItem());
        assertEquals("Diffuser 1/2", text(R.id.accessory));
        // Inverse square from the reference: 24000 × 8² / 12.75² = 1536000 / 162.5625 ≈ 9449 lx.
        assertEquals("12.75 m 9449 lx", text(R.id.distance) + " " + text(R.id.luminousOutput));   // 24000 lx at 8 m
        v(R.id.buttonTechnicalSpecification).performClick();
        assertTrue(dialogTexts().contains("17.4 kg"));
    }

    @Test
    public void unitsConvertAndStoredUnitsShowWithoutAWrite() {
        open(6);
        app.ui.ValueSlider lux = v(R.id.luminousOutputSlider);
        double start = lux.getStartValue(), end = lux.getEndValue();
        units().setChecked(true);
        // 10.25 m / 0.3048 = 33.63 ft, and 7196 lx × 0.09290304 ≈ 668.5, shown as 669 fc.
        assertEquals("33.63 ft", text(R.id.distance));
        assertEquals("669 fc", text(R.id.luminousOutput));   // 7196 lx
        // the illuminance slider's ends are converted as lx to fc too
        assertEquals(start * 0.09290304, lux.getStartValue(), 1e-6 * start);
        assertEquals(end * 0.09290304, lux.getEndValue(), 1e-6 * end);
        int[] writes = {0};
        // The listener is set after the switch was turned on, so it counts only writes caused by
        // leaving and reopening.
        repo.setUnitListener(imperial -> writes[0]++);
        a.onBackPressed();
        open(6);
        assertEquals("33.63 ft", text(R.id.distance));
        assertTrue(units().isChecked());
        assertEquals(0, writes[0]);
    }

    @Test
    public void cameraSettingPersistsAndExposureFollows() {
        open(6);
        View summary = v(R.id.cameraSetupView);
        v(R.id.cameraSetupButton).performClick();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        type(d.findViewById(R.id.frameRate), R.id.input, "48");
        // 1/96 s = 1 / (2 × 48), which is 0.0104 s to four places.
        assertTrue(dialogTexts().contains("1/96 s (0.0104 s)"));
        assertEquals(48.0, repo.getCameraSetup().getFrameRate(), 0);
        type(d.findViewById(R.id.frameRate), R.id.input, "");   // an empty field changes nothing
        type(d.findViewById(R.id.filterFactor), R.id.input, "");
        assertEquals(48.0, repo.getCameraSetup().getFrameRate(), 0);
        assertEquals(1.0, repo.getCameraSetup().getFilterFactor(), 0);
        d.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(AppStartTest.visibleTexts(summary).contains("1/96 s (0.0104 s)"));
    }

    @Test
    public void specificationsFollowUnitsBallastToo() {
        open(6);
        units().setChecked(true);
        v(R.id.buttonTechnicalSpecification).performClick();
        // 360 / 25.4 = 14.17 in and 11.5 × 2.2046 = 25.35 lbs, each shown to one decimal.
        assertTrue(dialogTexts().containsAll(List.of("IP54", "14.2 in", "25.4 lbs")));   // 360 mm, 11.5 kg
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Show Data");
        assertTrue(dialogTexts().contains("High CRI"));
        open(24);
        assertTrue(AppStartTest.visibleTexts(detail().requireView()).containsAll(List.of("4600 VA", "34.8 lbs")));
    }

    @Test
    public void savedPresetOpensInItsProjectSubtitleInUnits() {
        repo.addProject(new Project("Night shoot", new ArrayList<>()));
        open(6);
        // Saving opens a project chooser whose position 0 is clicked next; the assertion below
        // expects the preset in the project added first.
        this.<Toolbar>v(R.id.toolbar).getMenu().performIdentifierAction(R.id.action_save_preset, 0);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        // My Presets opens the project with the preset selected, which opens the preset's detail
        assertEquals(repo.findProject("Night shoot").getPresets().get(0).getUuid(), detail().presetId);
        units().setChecked(true);
        a.onBackPressed();
        ShadowLooper.idleMainLooper();
        Fragment top = a.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(top instanceof ProjectFragment);
        List<String> texts = AppStartTest.visibleTexts(top.requireView());
        // The subtitle is in feet because units were switched in the detail just before Back;
        // get(3) depends on the order visibleTexts returns.
        assertTrue(texts.toString(), texts.contains("Corvane Spot 5") && texts.get(3).startsWith("33.63 ft - Flood"));
    }
}
