/*
 * Drives the map, add-on, skin and More list screens under Robolectric against a local TestServer.
 * The tests check where each list's rows come from, how typing in the search box narrows them, and
 * which intent tapping a row starts. Each screen is built through open, which idles until the list
 * has an adapter and a bound first row. search and clickRow likewise idle until the filtered count
 * or the target row is ready before asserting. A new server is created before every test and
 * closed after it, and the adapters' static visibleItems and allItems lists are read directly to
 * see what a screen shows.
 */
package com.ixlalia.modboats.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlalia.modboats.R;
import com.ixlalia.modboats.TestServer;
import com.ixlalia.modboats.adapter.BehaviorAdapter;
import com.ixlalia.modboats.adapter.BehaviorFilter;
import com.ixlalia.modboats.adapter.MapAdapter;
import com.ixlalia.modboats.adapter.MapFilter;
import com.ixlalia.modboats.adapter.SkinAdapter;
import com.ixlalia.modboats.adapter.SkinFilter;
import com.ixlalia.modboats.model.Addon;
import com.ixlalia.modboats.model.MapItem;
import com.ixlalia.modboats.model.SkinItem;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Function;
import java.util.function.IntSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * The per-test server; its hits map pairs each requested path with a count, so tests can check
     * how often data was fetched, or that it never was.
     */
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // Registers Picasso's content provider before any screen is built, so it exists by the
        // time rows that load images are bound.
        Robolectric.setupContentProvider(PicassoProvider.class);
        server = new TestServer();
        // Points the static dataUrl at the data TestServer serves; the maps test then expects
        // exactly one hit on /data.json.
        androidx.appcompat.a.dataUrl = server.serveData(TestServer.ADS);
    }

    @After
    public void tearDown() {
        // Runs after every test, failing ones included, so no server is left open for the next
        // test.
        server.close();
    }

    private static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the shadow ConnectivityManager's active network makes the app see no
        // connection; the service is application-wide, so this lasts for the rest of the test.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Builds the activity through create, start and resume, then idles until the list has an
     * adapter and position 0 has a view holder; a screen whose list stays empty would never meet
     * this wait.
     */
    private static <T extends Activity> T open(Class<T> screen) throws Exception {
        T activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        return activity;
    }

    private static void search(Activity activity, String text, IntSupplier shown, int expected) throws Exception {
        ((EditText) activity.findViewById(R.id.edt_search_text)).setText(text);
        // Filter results are published asynchronously, so this idles until the supplied count
        // reaches expected, then asserts so that a wrong count fails showing the actual number.
        TestServer.idleUntil(() -> shown.getAsInt() == expected);
        assertEquals(expected, shown.getAsInt());
    }

    /** Clicks the row at the position and returns what it started. */
    private static Intent clickRow(Activity activity, int position) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits until no layout is pending as well as for the holder, so the click lands on a row
        // laid out for the current, possibly filtered, data.
        TestServer.idleUntil(() -> !list.isLayoutRequested() && list.findViewHolderForAdapterPosition(position) != null);
        // The click goes to the linearLayout inside the row, not to itemView itself.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.linearLayout).performClick();
        // Consumes the next queued start from the activity shadow; it is null if the click started
        // nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void mapsListComesFromServerSearchesByTitleAndOpensDetail() throws Exception {
        ListMapActivity activity = open(ListMapActivity.class);
        // Both rows come from a single fetch of /data.json, and the first is Boat Race, so the
        // served order is kept.
        assertEquals(1, (int) server.hits.get("/data.json"));
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("Boat Race", MapAdapter.visibleItems.get(0).title);

        // The upper-case query still keeps only Harbor City, so title matching ignores case.
        search(activity, "HARBOR", () -> MapAdapter.visibleItems.size(), 1);
        assertEquals("Harbor City", MapAdapter.visibleItems.get(0).title);
        // A query of only spaces brings back both rows rather than matching nothing.
        search(activity, "  ", () -> MapAdapter.visibleItems.size(), 2);

        Intent detail = clickRow(activity, 1);
        assertEquals(DetailMapsActivity.class.getName(), detail.getComponent().getClassName());
        // The position extra carries the clicked index; -1 is only the default, so a missing extra
        // fails this check.
        assertEquals(1, detail.getIntExtra("position", -1));
    }

    /** What Filter's worker thread runs must leave the shown rows alone; publishing the result changes them. */
    private static void assertShownOnlyWhenPublished(Filter filter, Function<CharSequence, Object> perform,
            RecyclerView.Adapter<?> adapter, String query) {
        // Running performFiltering directly must not touch the adapter, so the count stays at 2.
        perform.apply(query);
        assertEquals(2, adapter.getItemCount());
        // The full filter cycle ends with publishing, and only after it does the adapter show the
        // single match.
        filter.filter(query);
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void searchResultsReplaceTheShownRowsOnlyWhenPublished() {
        Context context = RuntimeEnvironment.getApplication();
        // Adapters are built directly with two items each, with no screen or server involved; each
        // query below matches exactly one item.
        MapAdapter maps = new MapAdapter(new ArrayList<>(Arrays.asList(new MapItem("Boat Race", "", "", ""),
                new MapItem("Harbor City", "", "", ""))), context);
        MapFilter mapFilter = new MapFilter(maps);
        assertShownOnlyWhenPublished(mapFilter, mapFilter::performFiltering, maps, "harbor");
        BehaviorAdapter addons = new BehaviorAdapter(new ArrayList<>(Arrays.asList(new Addon("Speed Boat", "", "", "", "", ""),
                new Addon("Sail Ship", "", "", "", "", ""))), context);
        BehaviorFilter addonFilter = new BehaviorFilter(addons);
        // The lower-case query matches the capitalised Sail Ship only, so add-on matching also
        // ignores case.
        assertShownOnlyWhenPublished(addonFilter, addonFilter::performFiltering, addons, "sail");
        SkinAdapter skins = new SkinAdapter(new ArrayList<>(Arrays.asList(new SkinItem("Captain", "", ""),
                new SkinItem("Sailor", "", ""))), context);
        SkinFilter skinFilter = new SkinFilter(skins);
        assertShownOnlyWhenPublished(skinFilter, skinFilter::performFiltering, skins, "sailor");
    }

    @Test
    public void offlineListsComeFromTheBundledAsset() throws Exception {
        // Going offline before any screen opens makes every list below read the bundled asset.
        goOffline();
        ListMapActivity maps = open(ListMapActivity.class);
        // Checking a field of the second row shows the asset's whole list was parsed, not just the
        // first entry.
        assertEquals("https://modboats.example/maps/harbor_city.zip", maps.maps.get(1).downloadUrl);
        ListMoreActivity more = open(ListMoreActivity.class);
        assertEquals("Boat Add-ons", more.items.get(1).title);
        ListAddonsActivity addons = open(ListAddonsActivity.class);
        assertEquals("https://modboats.example/addons/sail_ship.png", addons.addonList.get(1).imageUrl);
        ListAvatarActivity skins = open(ListAvatarActivity.class);
        assertEquals("https://modboats.example/skins/sailor.png", skins.skinList.get(1).url);
        // hits stays empty across all four screens, so none of them requested the server while
        // offline.
        assertTrue(server.hits.isEmpty());
    }

    @Test
    public void moreRowsOpenTheirLink() throws Exception {
        ListMoreActivity activity = open(ListMoreActivity.class);
        // The first More row starts an ACTION_VIEW intent on its link, not an in-app detail
        // screen.
        Intent link = clickRow(activity, 0);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://modboats.example/more/skins"), link.getData());
    }

    @Test
    public void addonsListSearchesAndOpensTheAddonDetail() throws Exception {
        ListAddonsActivity activity = open(ListAddonsActivity.class);
        // After filtering, Sail Ship is the only row, at position 0.
        search(activity, "sail", () -> BehaviorAdapter.visibleItems.size(), 1);
        Intent detail = clickRow(activity, 0);
        assertEquals(DetailBehaviorActivity.class.getName(), detail.getComponent().getClassName());
        // The position extra indexes the filtered visibleItems, here 0, which holds Sail Ship.
        assertEquals("Sail Ship", BehaviorAdapter.visibleItems.get(detail.getIntExtra("position", -1)).title);
    }

    @Test
    public void skinsListSearchesAndOpensTheSkinDetail() throws Exception {
        ListAvatarActivity activity = open(ListAvatarActivity.class);
        assertEquals(2, activity.adapter.getItemCount());
        // On the skins screen the count is read from allItems, which the test expects to drop to 1
        // for sailor and return to 2 for an empty query.
        search(activity, "sailor", () -> SkinAdapter.allItems.size(), 1);
        search(activity, "", () -> SkinAdapter.allItems.size(), 2);
        // With the filter cleared, position 1 is the second of the two skins.
        Intent detail = clickRow(activity, 1);
        assertEquals(DetailSkinActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("position", -1));
    }

    @Test
    public void aServerErrorIsShownAsAToast() throws Exception {
        // A path the server does not serve makes the request fail, which the maps screen reports
        // as a toast.
        androidx.appcompat.a.dataUrl = server.url("/missing.json");
        Robolectric.buildActivity(ListMapActivity.class).setup();
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // The toast is Error followed directly by the error's text, which begins with the Volley
        // package name.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Errorcom.android.volley."));
    }
}
