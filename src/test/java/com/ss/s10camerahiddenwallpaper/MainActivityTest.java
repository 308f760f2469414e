/*
 * Drives the app from MainActivity under Robolectric. Each test builds the launcher, online or
 * with no active network, and clicks views. It idles the main looper where commits or posted
 * callbacks are pending, then reads back fragments, grid adapters, dialogs and started intents.
 * Dialog taps always go to ShadowDialog's latest dialog, so each step relies on the wanted dialog
 * being the one shown last.
 */
package com.ss.s10camerahiddenwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.ss.s10camerahiddenwallpaper.dialog.ExitDialog;
import com.ss.s10camerahiddenwallpaper.dialog.RateDialog;
import com.ss.s10camerahiddenwallpaper.dialog.WallpaperItem;
import com.ss.s10camerahiddenwallpaper.dialog.WarningDialog;
import com.ss.s10camerahiddenwallpaper.main.HomeFragment;
import com.ss.s10camerahiddenwallpaper.main.MainActivity;
import com.ss.s10camerahiddenwallpaper.main.Note10Fragment;
import com.ss.s10camerahiddenwallpaper.main.SetWallpaper;
import com.ss.s10camerahiddenwallpaper.main.WallpaperGridFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String PACKAGE = "com.ss.s10camerahiddenwallpaper";

    /**
     * Clearing the network before build means onCreate and the grids already see no connection;
     * online runs keep Robolectric's default connected network.
     */
    private MainActivity start(boolean online) {
        if (!online) {
            Context context = RuntimeEnvironment.getApplication();
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(null);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Idles so the fragment commit runs first. Each grid type uses its own id (gvMain, gvS10 or
     * gvS10Plus), so the lookup finds only the newly shown grid.
     */
    private GridView show(MainActivity activity, int buttonId, int gridId) {
        activity.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(gridId);
    }

    /** Checks that the grid's cells hold the mipmaps named prefix1, prefix2, ... from index from. */
    private void assertCells(GridView grid, int from, String prefix, int count) {
        for (int i = 0; i < count; i++) {
            // Each item's getId is a mipmap id, and its entry name gives the order. With from 48
            // and prefix s, index 48 must be s1 and index 95 must be s48.
            int id = ((WallpaperItem) grid.getAdapter().getItem(from + i)).getId();
            assertEquals(prefix + (i + 1), grid.getResources().getResourceEntryName(id));
        }
    }

    /**
     * Pops one recorded start, or null if none is queued, so every call consumes an intent.
     */
    private Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The click runs synchronously, so the caller can check isShowing right away.
     */
    private Dialog tapInDialog(int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(buttonId).performClick();
        return dialog;
    }

    @Test
    public void opensOnTheAllGridAndShowsTheNoticeThatOkCloses() {
        MainActivity activity = start(true);

        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        GridView grid = activity.findViewById(R.id.gvMain);
        assertEquals(96, grid.getAdapter().getCount());
        assertCells(grid, 0, "n", 48);
        assertCells(grid, 48, "s", 48);
        // Position 50 is the third s cell (50 - 48 = 2), so its drawable comes from s3.
        ImageView cell = (ImageView) grid.getAdapter().getView(50, null, grid);
        assertEquals(R.mipmap.s3, shadowOf(cell.getDrawable()).getCreatedFromResId());
        // Passing that view back as convertView must reuse it and rebind it to position 0, which
        // is n1.
        assertSame(cell, grid.getAdapter().getView(0, cell, grid));
        assertEquals(R.mipmap.n1, shadowOf(cell.getDrawable()).getCreatedFromResId());

        Dialog notice = tapInDialog(R.id.btnOK);
        assertTrue(notice instanceof WarningDialog);
        assertFalse(notice.isShowing());
    }

    @Test
    public void eachButtonShowsItsGrid() {
        MainActivity activity = start(true);

        GridView note10 = show(activity, R.id.btnNote10, R.id.gvS10);
        assertEquals(48, note10.getAdapter().getCount());
        assertCells(note10, 0, "n", 48);

        GridView s10 = show(activity, R.id.btnS10, R.id.gvS10Plus);
        assertEquals(48, s10.getAdapter().getCount());
        assertCells(s10, 0, "s", 48);

        assertEquals(96, show(activity, R.id.btnAll, R.id.gvMain).getAdapter().getCount());
    }

    @Test
    public void offlineATapOpensThePreviewOfThatCellAtOnce() {
        MainActivity activity = start(false);
        // Rows are button, grid, expected image and position. In the all grid, position 48 is s1,
        // the first s cell; in the other two grids, position 4 is the fifth cell, n5 or s5.
        int[][] grids = {{R.id.btnAll, R.id.gvMain, R.mipmap.s1, 48}, {R.id.btnNote10, R.id.gvS10, R.mipmap.n5, 4},
                {R.id.btnS10, R.id.gvS10Plus, R.mipmap.s5, 4}};

        for (int[] grid : grids) {
            GridView view = show(activity, grid[0], grid[1]);
            view.performItemClick(null, grid[3], grid[3]);

            // Read without idling: offline, the start must already be recorded, so no interstitial
            // came first.
            Intent intent = nextStarted(activity);
            assertEquals(SetWallpaper.class.getName(), intent.getComponent().getClassName());
            assertEquals(grid[2], intent.getIntExtra("idImage", 0));
        }
    }

    @Test
    public void onlineAnAdCanComeFirstAndTheAllGridLoadsAnotherAfterIt() {
        MainActivity activity = start(true);
        GridView grid = activity.findViewById(R.id.gvMain);
        int adsShown = 0;

        // Capped at 200 taps, so a grid that never shows an ad ends the loop and fails on the
        // final count.
        for (int tap = 0; tap < 200 && adsShown < 2; tap++) {
            grid.performItemClick(null, 0, 0);
            Intent intent = nextStarted(activity);
            if (intent == null) {
                // The interstitial was shown: the preview opens when it closes.
                adsShown++;
                // Runs the close callback that the stub interstitial posted to the main looper.
                shadowOf(Looper.getMainLooper()).idle();
                intent = nextStarted(activity);
            }
            assertEquals(R.mipmap.n1, intent.getIntExtra("idImage", 0));
        }
        // A second ad proves a new interstitial was loaded after the first one closed.
        assertEquals(2, adsShown);
    }

    @Test
    public void backShowsTheExitDialogWhoseButtonsWork() {
        MainActivity activity = start(true);

        activity.onBackPressed();
        Dialog exit = tapInDialog(R.id.btnMoreApp);
        assertTrue(exit instanceof ExitDialog);
        assertFalse(exit.isShowing());
        Intent more = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("market", more.getData().getScheme());

        // Each back press makes a fresh exit dialog, which then is the latest one tapped.
        activity.onBackPressed();
        tapInDialog(R.id.btnShare);
        Intent share = nextStarted(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE,
                share.getStringExtra(Intent.EXTRA_TEXT));

        activity.onBackPressed();
        tapInDialog(R.id.btnRate);
        // The exit dialog's rate button opened a RateDialog, now the latest, so this tap reaches
        // its button.
        Dialog rate = tapInDialog(R.id.btnRateNow);
        assertTrue(rate instanceof RateDialog);
        assertFalse(rate.isShowing());
        // Without activity checks, Robolectric records every start, so the market: link goes
        // through and no fallback runs.
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), nextStarted(activity).getData());

        activity.onBackPressed();
        tapInDialog(R.id.btnExit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAMarketAppTheStoreLinksOpenOnTheWeb() {
        MainActivity activity = start(true);
        // With checks on, a start that no activity resolves throws. So both market: starts fail,
        // and only the two https intents registered below resolve.
        shadowOf(activity.getApplication()).checkActivities(true);
        String moreWeb = "https://play.google.com/store/apps/developer?id=Example+Apps+Team";
        String rateWeb = "https://play.google.com/store/apps/details?id=" + PACKAGE;
        for (String web : new String[] {moreWeb, rateWeb}) {
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        }

        activity.onBackPressed();
        tapInDialog(R.id.btnMoreApp);
        assertEquals(Uri.parse(moreWeb), nextStarted(activity).getData());
        // The more-apps fallback also shows this toast, matched verbatim.
        assertEquals("Your device does not has Google Play!", ShadowToast.getTextOfLatestToast());

        activity.onBackPressed();
        tapInDialog(R.id.btnRate);
        tapInDialog(R.id.btnRateNow);
        assertEquals(Uri.parse(rateWeb), nextStarted(activity).getData());
    }

    @Test
    public void aHostWithoutTheListenerCannotAttachAGrid() {
        // A plain Activity lacks OnFragmentInteractionListener, so every grid's attach must throw
        // with that message.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        for (android.app.Fragment grid : new android.app.Fragment[] {
                new HomeFragment(), new Note10Fragment(), new WallpaperGridFragment()}) {
            try {
                // commitNow attaches synchronously, so the exception from attaching surfaces
                // inside the try.
                host.getFragmentManager().beginTransaction().add(grid, null).commitNow();
                // An AssertionError is an Error, not a RuntimeException, so the catch below cannot
                // swallow it.
                throw new AssertionError(grid + " attached");
            } catch (RuntimeException e) {
                assertEquals(host + " must implement OnFragmentInteractionListener", e.getMessage());
            }
        }
    }
}
