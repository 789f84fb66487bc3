/*
 * Drives the My Presets screen of ActivityMain_ under Robolectric and checks ProjectRepository and
 * ProjectPresenter directly. Tests seed projects through the repository singleton, the same object
 * the screen reads, and then act through helpers: myPresets opens the screen, rows and rowTexts
 * lay out the list and read its rows, tapRow and menu click, and newProjectDialog, ok and submit
 * work the name dialogs found through ShadowDialog.getLatestDialog. Every helper that clicks ends
 * with idle so work posted to the main looper has run before the next assertion. The last two
 * tests replace the screen with a dynamic proxy view that records each call by name.
 */
package com.syrivel.photometrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.ListEntry;
import app.photo.presenter.ProjectPresenter;
import app.ui2.ProductDetailFragment;
import app.zalbevia.LightDatabase;
import app.zalbevia.ProjectRepository;
import com.syrivel.photometrics.presentation.ui.activities.ActivityMain_;
import lighting.model.Preset;
import lighting.model.Project;
import presenter.ProjectPresenterFactory;

/** My Presets: projects and the presets inside them (sample products 1 and 5). */
@RunWith(RobolectricTestRunner.class)
public class PresetsTest {
    /**
     * Expected subtitle for preset p1 (product 5, configuration 11, 2.5 m); later tests derive
     * other expected texts from it with replace, such as "8.20 ft" for 2.5 m (2.5 × 3.2808 ≈
     * 8.202).
     */
    private static final String SPOT_2 = "2.50 m - Spot - LED emitter 200 W - Fresnel - Standard - 5600 K - Standard Open";

    private static ProjectRepository repo() {
        // Returns the same repository the running app uses, so projects added here appear on the
        // screen and changes made on screen can be read back here.
        return ProjectRepository.getInstance(RuntimeEnvironment.getApplication());
    }

    private static void addShoot() {
        // The list is wrapped in a mutable ArrayList so later code can add to or remove presets
        // from it.
        repo().addProject(new Project("Shoot", new ArrayList<>(Arrays.asList(
                new Preset("p1", 5, 11, 2.5), new Preset("p2", 1, 2, 1.0)))));
    }

    private static void idle() {
        // Runs every task queued on the main looper, such as fragment transactions and list
        // updates, so assertions see their results.
        ShadowLooper.idleMainLooper();
    }

    private static FragmentActivity myPresets() {
        // setup() takes the activity through its start-up lifecycle before the My Presets
        // navigation item is clicked.
        FragmentActivity a = Robolectric.buildActivity(ActivityMain_.class).setup().get();
        a.findViewById(R.id.nav_my_presets).performClick();
        idle();
        return a;
    }

    private static View screen(FragmentActivity a) {
        // The current screen is whatever fragment sits in the R.id.fragment container; requireView
        // throws if that fragment has no view yet.
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment).requireView();
    }

    private static List<View> rows(FragmentActivity a) {
        RecyclerView list = screen(a).findViewById(R.id.list);
        // Measuring and laying out the list at a fixed 1080 × 1920 makes RecyclerView attach its
        // rows so getChildAt can read them; only rows that fit in that height are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static List<String> rowTexts(FragmentActivity a) {
        List<String> texts = new ArrayList<>();
        // Texts are collected row by row in list order, so one list comparison checks both content
        // and order.
        for (View row : rows(a)) texts.addAll(AppStartTest.visibleTexts(row));
        return texts;
    }

    private static void tapRow(FragmentActivity a, String text, int id) {
        for (View row : rows(a)) {
            // An id of 0 clicks the row itself, any other id clicks that child view; every row
            // containing the text is clicked, not only the first.
            if (AppStartTest.visibleTexts(row).contains(text)) (id == 0 ? row : row.findViewById(id)).performClick();
        }
        idle();
    }

    /**
     * Triggers the toolbar menu item by id without opening the menu on screen.
     */
    private static void menu(FragmentActivity a, int id) {
        ((Toolbar) screen(a).findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private static EditText newProjectDialog(FragmentActivity a) {
        screen(a).findViewById(R.id.addProjectButton).performClick();
        idle();
        // The name field is looked up in the most recently shown dialog, which the click above has
        // just opened.
        return ShadowDialog.getLatestDialog().findViewById(R.id.input);
    }

    /**
     * Returns the latest dialog after the click, which may be an error dialog or the reopened name
     * dialog rather than the one clicked.
     */
    private static Dialog ok(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static Dialog submit(EditText input, String name) {
        input.setText(name);
        return ok(ShadowDialog.getLatestDialog());
    }

    @Test
    public void addedProjectsAreListedSortedIgnoringCase() {
        FragmentActivity a = myPresets();
        assertTrue(AppStartTest.visibleTexts(screen(a)).contains(a.getString(R.string.my_presets_empty)));
        EditText input = newProjectDialog(a);
        // The field is prefilled with a counted default: "Project 1" for the first dialog,
        // "Project 2" once one project exists.
        assertEquals("Project 1", input.getText().toString());
        submit(input, "beta");
        input = newProjectDialog(a);
        assertEquals("Project 2", input.getText().toString());
        submit(input, "Alpha");
        // "beta" was added first yet "Alpha" is listed first, so the list is sorted rather than
        // kept in insertion order.
        assertEquals(Arrays.asList("Alpha", "beta"), rowTexts(a));
        assertFalse(AppStartTest.visibleTexts(screen(a)).contains(a.getString(R.string.my_presets_empty)));
    }

    @Test
    public void emptyOrDuplicateNameShowsTheErrorAndReopensTheDialog() {
        repo().addProject(new Project("Night", new ArrayList<>()));
        FragmentActivity a = myPresets();
        // One case is a name of spaces only, the other repeats the seeded project "Night"; each
        // pairs the input with the error text expected.
        String[][] cases = {{"  ", a.getString(R.string.project_name_empty_error)},
                {"Night", a.getString(R.string.project_name_already_exists)}};
        for (String[] c : cases) {
            Dialog error = submit(newProjectDialog(a), c[0]);
            assertEquals(c[1], ((TextView) error.findViewById(android.R.id.message)).getText().toString());
            // Confirming the error dialog is expected to bring back a dialog that still has the
            // name field.
            Dialog reopened = ok(error);
            assertNotNull(reopened.findViewById(R.id.input));
            // Dismissing the reopened dialog lets the next case start from the add button again.
            reopened.dismiss();
            idle();
        }
        // Neither rejected name was stored, so only "Night" remains.
        assertEquals(1, repo().getProjects().size());
    }

    @Test
    public void editModeDeletesAProjectOnlyAfterConfirming() {
        repo().addProject(new Project("A", new ArrayList<>()));
        repo().addProject(new Project("B", new ArrayList<>()));
        FragmentActivity a = myPresets();
        menu(a, R.id.action_edit);
        assertEquals(View.VISIBLE, rows(a).get(0).findViewById(R.id.delete).getVisibility());
        tapRow(a, "A", R.id.delete);
        // Tapping delete alone leaves both projects in place; the project goes only once the
        // confirmation dialog is accepted.
        assertEquals(2, repo().getProjects().size());
        ok(ShadowDialog.getLatestDialog());
        assertEquals(Arrays.asList("B"), rowTexts(a));
        assertEquals(null, repo().findProject("A"));
    }

    @Test
    public void projectListsItsPresetsWithSubtitles() {
        addShoot();
        FragmentActivity a = myPresets();
        tapRow(a, "Shoot", 0);
        // Each preset contributes two texts, its product name and its setup subtitle, in the order
        // the presets were stored.
        assertEquals(Arrays.asList("Corvane Spot 2", SPOT_2, "Lumora Panel 30",
                "1.00 m - LED board 75 W - Heavy diffuser - None - 3200 K - Standard Softbox"), rowTexts(a));
    }

    @Test
    public void deletingAPresetRemovesItFromTheProject() {
        addShoot();
        FragmentActivity a = myPresets();
        tapRow(a, "Shoot", 0);
        menu(a, R.id.action_edit);
        tapRow(a, "Corvane Spot 2", R.id.delete);
        // Unlike projects, a preset is removed right after the delete tap, with no confirmation
        // dialog.
        assertEquals(Arrays.asList(new Preset("p2", 1, 2, 1.0)), repo().findProject("Shoot").getPresets());
        assertFalse(rowTexts(a).contains("Corvane Spot 2"));
    }

    @Test
    public void tappingAPresetOpensItsDetailWhoseChangesUpdateThePreset() {
        addShoot();
        FragmentActivity a = myPresets();
        tapRow(a, "Shoot", 0);
        tapRow(a, "Corvane Spot 2", 0);
        // The detail fragment is found by a tag equal to its class name, and its arguments carry
        // the preset id it edits.
        Fragment detail = a.getSupportFragmentManager().findFragmentByTag(ProductDetailFragment.class.getName());
        assertEquals("p1", detail.requireArguments().getString("presetId"));
        detail.requireView().findViewById(R.id.focusFlood).performClick();
        idle();
        // Tapping the flood focus is expected to move p1 from configuration 11 to 10 and save that
        // into the preset.
        assertEquals(Integer.valueOf(10), repo().findPreset("p1").getConfigurationId());
        a.onBackPressed();
        idle();
        // After going back, the project list is rebuilt and shows "Flood -" where the subtitle
        // showed "Spot -"; the list is the failure text.
        assertTrue(rowTexts(a).toString(), rowTexts(a).contains(SPOT_2.replace("Spot -", "Flood -")));
    }

    @Test
    public void repositoryStoresAndReloadsProjectsAndPresets() {
        addShoot();
        repo().addProject(new Project("Gone", new ArrayList<>()));
        // A project added and removed again must not appear after reloading.
        repo().removeProject("Gone");
        repo().updatePreset(new Preset("p1", 5, 10, 3.0));
        // p3 is added straight into the stored project's list, so it reaches storage only through
        // the updateProject call that follows.
        repo().findProject("Shoot").getPresets().add(new Preset("p3", 22, null, 0.0));
        repo().updateProject(repo().findProject("Shoot"));
        // A new repository instance reads from storage instead of the singleton's memory; the
        // updated p1 is expected after p2, and p3's null configuration survives the round trip.
        List<Project> reloaded = new ProjectRepository(RuntimeEnvironment.getApplication()).getProjects();
        assertEquals(Arrays.asList(new Project("Shoot", new ArrayList<>(Arrays.asList(new Preset("p2", 1, 2, 1.0),
                new Preset("p1", 5, 10, 3.0), new Preset("p3", 22, null, 0.0))))), reloaded);
        try {
            repo().updatePreset(new Preset("missing", 5, 10, 3.0));
            // Reaching this line means no exception was thrown for the unknown id, so the test
            // fails on purpose.
            throw new AssertionError("an unknown preset was updated");
        } catch (IllegalArgumentException expected) {
        }
    }

    /** Records the view calls; keeps the last shown list in shown[0]. */
    private static ProjectPresenter presenter(List<String> calls, List<?>[] shown) {
        // A dynamic proxy stands in for the screen: each call is recorded by method name,
        // showPresets also keeps its list in shown[0], and every call returns null.
        ProjectPresenter.ProjectView view = (ProjectPresenter.ProjectView) Proxy.newProxyInstance(
                PresetsTest.class.getClassLoader(), new Class<?>[]{ProjectPresenter.ProjectView.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    if (method.getName().equals("showPresets")) shown[0] = (List<?>) args[0];
                    return null;
                });
        return ProjectPresenterFactory.create(RuntimeEnvironment.getApplication(), view);
    }

    @Test
    public void subtitleShowsTheDistanceInMetricOrImperial() {
        addShoot();
        List<?>[] shown = new List<?>[1];
        ProjectPresenter presenter = presenter(new ArrayList<>(), shown);
        // Loads "Shoot" with no preset selected and the unit labels "m" and "ft".
        presenter.loadProject("Shoot", null, "m", "ft");
        assertEquals(SPOT_2, ((ListEntry) shown[0].get(0)).getSubtitle());
        // Switching the stored setting to imperial makes the same presenter show 2.5 m as "8.20
        // ft" on the next load.
        repo().setImperial(true);
        presenter.loadProject("Shoot", null, "m", "ft");
        assertEquals(SPOT_2.replace("2.50 m", "8.20 ft"), ((ListEntry) shown[0].get(0)).getSubtitle());
        // Edits configuration 11 in the shared database, so the list built after this shows the
        // new accessory text in p1's subtitle.
        LightDatabase.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .execSQL("UPDATE light_configurations SET accessory = 'Open' WHERE id = 11");   // no brand part
        FragmentActivity a = myPresets();
        tapRow(a, "Shoot", 0);
        assertTrue(rowTexts(a).contains(SPOT_2.replace("2.50 m", "8.20 ft").replace("Standard Open", "Open")));
        tapRow(a, "Corvane Spot 2", 0);   // its detail opens too
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag(ProductDetailFragment.class.getName()));
    }

    @Test
    public void deletingTheSelectedPresetClearsTheSelection() {
        addShoot();
        List<String> calls = new ArrayList<>();
        List<?>[] shown = new List<?>[1];
        ProjectPresenter presenter = presenter(calls, shown);
        // Loading with "p1" selected is expected to call showPresetName.
        presenter.loadProject("Shoot", "p1", "m", "ft");
        assertTrue(calls.contains("showPresetName"));
        // Deleting the second entry, p2, leaves the selection alone; only deleting the selected p1
        // calls clearSelection.
        presenter.deletePreset((ListEntry) shown[0].get(1));
        assertFalse(calls.contains("clearSelection"));
        presenter.deletePreset((ListEntry) shown[0].get(0));
        assertTrue(calls.contains("clearSelection"));
        assertTrue(repo().findProject("Shoot").getPresets().isEmpty());
    }
}
