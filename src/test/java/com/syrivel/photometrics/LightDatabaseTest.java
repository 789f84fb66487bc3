/*
 * Checks LightDatabase against the database asset copied into the app's database directory, using
 * the shared getInstance object under Robolectric. The query tests read product lists with their
 * discontinued flags and image names, DMX channel rows and graph points. productsAfterReopenWith
 * closes the shared instance, edits the copied file with a raw SQLiteDatabase and then builds a
 * new LightDatabase, so the kept-or-renewed decision made on open shows up in the product count.
 */
package com.syrivel.photometrics;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import app.zalbevia.LightDatabase;
import app.zalbevia.model.Channel;
import app.zalbevia.model.DmxRow;
import app.zalbevia.model.Product;
import java.util.ArrayList;
import java.util.List;
import lighting.model.Graph;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** LightDatabase's queries on the shipped asset, and how the asset copy is kept or renewed. */
@RunWith(RobolectricTestRunner.class)
public class LightDatabaseTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void productsOfCategoryAndGroupCarryDiscontinuedFlagAndImageNames() {
        List<Product> products = LightDatabase.getInstance(app).getProductsByCategoryAndGroup("Daylight", "Daylight");
        List<String> names = new ArrayList<>();
        // Appending a marker for discontinued products lets one list comparison check both the
        // flag and the order the query returns, which here is not name order.
        for (Product p : products) names.add(p.getName() + (p.isDiscontinued() ? " (discontinued)" : ""));
        assertEquals(asList("Solvane 800", "Solvane 1800", "Solvane 400 (discontinued)"), names);

        Product ballast = LightDatabase.getInstance(app).getProductsByCategoryAndGroup("Ballasts", "Ballasts").get(0);
        assertEquals("product_eb_575_800_square_thumb", ballast.getImageName());
    }

    @Test
    public void dmxChannelRowsAreSplitOnBangSkippingTheBlankTail() {
        List<Channel> channels = LightDatabase.getInstance(app).getDmxChannels("Lumora", "Lumora Panel 30", "CCT 8bit");
        assertEquals(8, channels.size());
        // The first channel holds a single row, while the third, checked next, holds three; rows
        // without a third value carry an empty string.
        assertEquals(1, channels.get(0).getRows().size());
        assertEquals(asList(new DmxRow("Full minus green", "0 - 10", ""), new DmxRow("Neutral", "11 - 244", "0.86 %"),
                new DmxRow("Full plus green", "245 - 255", "")), channels.get(2).getRows());
    }

    @Test
    public void graphValuesAreSplitOnSemicolonIntoPoints() {
        List<Graph> graphs = LightDatabase.getInstance(app).getGraphs(11);
        assertEquals(2, graphs.size());
        List<Graph.Point> points = graphs.get(1).getPoints();
        assertEquals(15, points.size());
        assertEquals(-70.0, points.get(0).getX(), 0);
        assertEquals(0.85, points.get(8).getY(), 0);
        // A product id with no graph rows gives an empty list rather than null or an exception.
        assertEquals(0, LightDatabase.getInstance(app).getGraphs(999).size());   // no graph rows
    }

    private int productsAfterReopenWith(int version) {
        LightDatabase shipped = LightDatabase.getInstance(app);
        // The shared connection is closed before the file is edited so the raw connection below
        // works on the same file alone.
        shipped.close();
        String path = app.getDatabasePath(shipped.getDatabaseName()).getPath();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        // Removing product 25 marks the copy: a reopen that keeps the file then reports 24
        // products, one that copies the asset again reports 25.
        db.delete("products", "id = ?", new String[]{"25"});
        // setVersion writes SQLite's user_version header, which is the version the reopen
        // compares.
        db.setVersion(version);
        db.close();
        // A new instance, not getInstance, so opening runs again on the edited file.
        return new LightDatabase(app).getAllProducts().size();
    }

    @Test
    public void assetCopyIsKeptAtItsVersionAndRenewedWhenOlder() {
        assertEquals(25, LightDatabase.getInstance(app).getAllProducts().size());
        // Version 47 is expected to be kept (24 products) and version 46 to be renewed from the
        // asset (25 products).
        assertEquals(24, productsAfterReopenWith(47));
        assertEquals(25, productsAfterReopenWith(46));
    }
}
