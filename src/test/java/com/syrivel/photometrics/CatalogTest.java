/*
 * Every test first calls categories(), which builds a fresh ActivityMain_ and keeps it in main;
 * top() and started() read from it. rows lays a RecyclerView out at a fixed 1000 by 20000 px so
 * its rows are bound, then reads them through AppStartTest.visibleTexts. tap clicks the row
 * holding a name and checks that a ProductDetailFragment is on top. started takes main's next
 * recorded intent and builds that activity. dialogTexts reads the newest dialog, which the menu
 * test relies on when it opens three dialogs one after another.
 */
package com.syrivel.photometrics;

import static com.syrivel.photometrics.AppStartTest.visibleTexts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.View.MeasureSpec;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.ui2.LightCategoriesFragment;
import app.ui2.ProductDetailFragment;
import app.ui2.ProductListFragment;
import com.syrivel.photometrics.presentation.ui.activities.ActivityInfo_;
import com.syrivel.photometrics.presentation.ui.activities.ActivityMain_;
import com.syrivel.photometrics.presentation.ui.activities.ActivityProductCatalog_;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Search, category lists, the product catalog and the info screens. */
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

    private FragmentActivity main;

    private LightCategoriesFragment categories() {
        // main must be set before top() or started() is used, so categories() has to come first in
        // each test.
        main = Robolectric.buildActivity(ActivityMain_.class).setup().get();
        ShadowLooper.idleMainLooper();
        return (LightCategoriesFragment) top();
    }

    private Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    /** Texts of all list rows (laid out tall enough to hold every row). */
    private static List<String> rows(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        // RecyclerView only binds the rows that fit, so the 20000 px height lets every row of
        // these lists be bound; rows that did not fit would be missing from the result.
        list.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return visibleTexts(list);
    }

    private void tap(RecyclerView list, String name) {
        // Laying out first makes the row children exist before the loop reads them.
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matching uses List.contains on whole texts, so "Corvane Spot 5" does not match a
            // "Corvane Spot 2" row. Every matching row gets clicked.
            if (visibleTexts(list.getChildAt(i)).contains(name)) list.getChildAt(i).performClick();
        }
        ShadowLooper.idleMainLooper();
        // The tag check compares with ProductDetailFragment's class name, and the actual tag is
        // the failure message.
        assertTrue(top().getTag(), ProductDetailFragment.class.getName().equals(top().getTag()));
    }

    private Activity started(Class<? extends Activity> type) {
        // Each call takes one recorded intent off main, so a second call reads the next started
        // activity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static List<String> dialogTexts() {
        // getLatestDialog returns the most recently shown dialog.
        return visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void searchShowsMatchingProductsBackClearsItAndTapOpensProduct() {
        LightCategoriesFragment f = categories();
        f.searchView.setQuery("CORVANE", false);
        // Each match gives two rows, the product name and then its category. The upper-case query
        // still finds "Corvane", so matching ignores case.
        assertEquals(asList("Corvane Spot 2", "LED Spots", "Corvane Spot 5", "LED Spots"), rows(f.searchResultList));
        assertEquals(View.GONE, f.categoryView.getVisibility());

        // Back with a query present clears the query and brings the categories back instead of
        // leaving the activity.
        main.onBackPressed();
        assertEquals("", f.searchView.getQuery().toString());
        assertEquals(View.VISIBLE, f.categoryView.getVisibility());

        f.searchView.setQuery("spot 5", false);
        tap(f.searchResultList, "Corvane Spot 5");
    }

    @Test
    public void searchWithoutMatchShowsEmptyListAndEmptyTextBringsCategoriesBack() {
        LightCategoriesFragment f = categories();
        f.searchView.setQuery("no such light", false);
        // Only the adapter count is checked; with no match there are no rows to lay out.
        assertEquals(0, f.searchResultList.getAdapter().getItemCount());
        assertEquals(View.GONE, f.categoryView.getVisibility());
        f.searchView.setQuery("", false);
        // Clearing the text swaps the two views back: categories shown, results gone.
        assertEquals(View.VISIBLE, f.categoryView.getVisibility());
        assertEquals(View.GONE, f.searchResultList.getVisibility());
    }

    @Test
    public void daylightListsMaxGroupsFirstWithoutDiscontinuedAndFiltersWithin() {
        categories().daylightButton.performClick();
        ShadowLooper.idleMainLooper();
        ProductListFragment list = (ProductListFragment) top();
        assertEquals("Daylight", list.toolbar.getTitle().toString());
        List<String> sections = rows(list.list);
        // Each group heading comes before its products, and the MAX groups come first. Solvane
        // 400, which the discontinued list shows under Daylight, is absent here.
        assertEquals(asList("Daylight MAX", "Solvane MAX 1800", "Solvane MAX 4000",
                "Daylight MAX PAR", "Beampar MAX 1800", "Beampar MAX 4000",
                "Daylight", "Solvane 800", "Solvane 1800",
                "Daylight PAR", "Beampar 575", "Beampar 1200"), sections);

        list.searchView.setQuery("1800", false);
        // With a query the rows become pairs of product name and group name, and the groups keep
        // their order: the MAX pairs come before the plain ones.
        assertEquals(asList("Solvane MAX 1800", "Daylight MAX", "Beampar MAX 1800", "Daylight MAX PAR",
                "Solvane 1800", "Daylight"), rows(list.list));
        list.searchView.setQuery("", false);
        // Clearing the query restores exactly the sectioned list captured earlier.
        assertEquals(sections, rows(list.list));
        tap(list.list, "Solvane 1800");
    }

    @Test
    public void discontinuedListsOnlyDiscontinuedUnderTheirCategories() {
        categories().discontinuedButton.performClick();
        ShadowLooper.idleMainLooper();
        List<String> rows = rows(((ProductListFragment) top()).list);
        // Six rows means three headings with one product each.
        assertEquals(rows.toString(), 6, rows.size());
        for (String[] heading : new String[][]{{"LED", "Glowbar 4"}, {"Daylight", "Solvane 400"}, {"Tungsten", "Warmlite 150"}}) {
            // Each product must come directly after its category heading.
            assertEquals(rows.indexOf(heading[0]) + 1, rows.indexOf(heading[1]));
        }
    }

    @Test
    public void catalogShareCopiesAssetAndStartsChooserWithContentUri() throws Exception {
        categories().catalogButton.performClick();
        Activity catalog = started(ActivityProductCatalog_.class);
        shadowOf(catalog).clickMenuItem(R.id.action_share);

        Intent chooser = shadowOf(catalog).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The content URI sits under the app's provider authority at files/product_catalog.pdf,
        // the same file name as the copy checked below.
        assertEquals(Uri.parse("content://com.syrivel.photometrics.provider/files/product_catalog.pdf"), share.getData());
        assertEquals("application/pdf", share.getType());
        assertEquals(share.getData(), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // Without the read grant the app picked in the chooser could not open the URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The copy in getFilesDir() must match the bundled asset byte for byte.
        assertArrayEquals(catalog.getAssets().open("product_catalog.pdf").readAllBytes(),
                Files.readAllBytes(new File(catalog.getFilesDir(), "product_catalog.pdf").toPath()));
    }

    @Test
    public void catalogShareThatCannotWriteTheCopyShowsErrorDialog() {
        categories().catalogButton.performClick();
        Activity catalog = started(ActivityProductCatalog_.class);
        // A non-empty directory in the copy's place cannot be deleted
        assertTrue(new File(catalog.getFilesDir(), "product_catalog.pdf/x").mkdirs());
        shadowOf(catalog).clickMenuItem(R.id.action_share);

        // When the copy cannot be written no chooser is started, and an error dialog is shown
        // instead.
        assertNull(shadowOf(catalog).getNextStartedActivity());
        assertTrue(dialogTexts().contains(catalog.getString(R.string.share_error)));
    }

    @Test
    public void contactScreenShowsTitleAndTextWithInlineImage() {
        categories().toolbar.getMenu().performIdentifierAction(R.id.action_contact, 0);
        ActivityInfo_ info = (ActivityInfo_) started(ActivityInfo_.class);
        assertEquals("Contact", info.toolbar.getTitle().toString());
        Spanned text = (Spanned) info.content.getText();
        // The shown text equals the string resource, so the placeholder stays in the text and the
        // image span covers it.
        assertEquals(info.getString(R.string.contact), text.toString());
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, spans.length);
        // The single ImageSpan must start exactly where the {drawable_contact_mail} placeholder
        // starts.
        assertEquals(text.toString().indexOf("{drawable_contact_mail}"), text.getSpanStart(spans[0]));
    }

    @Test
    public void menuShowsVersionNoteAndUsedLibrariesDialogs() {
        LightCategoriesFragment f = categories();
        f.toolbar.getMenu().performIdentifierAction(R.id.action_app_version, 0);
        // The version dialog must show "4.7.3" as the whole text of one view.
        assertTrue(dialogTexts().contains("4.7.3"));
        f.toolbar.getMenu().performIdentifierAction(R.id.action_note, 0);
        assertTrue(dialogTexts().contains(main.getString(R.string.note_message)));
        f.toolbar.getMenu().performIdentifierAction(R.id.action_used_libraries, 0);
        assertTrue(dialogTexts().contains(main.getString(R.string.used_libraries)));
    }
}
