/*
 * Checks how the editor gets stickers: the category screen loads a list over HTTP into the static
 * Constant.stickerlist, a pick returns a URL, and the editor downloads that image onto its sticker
 * view. StickerServer is started once for the class and restarted where a test stops it; the list
 * is cleared before each test so every load starts empty. Background work is awaited with
 * Photos.waitFor, which runs the main looper in steps, and private state is read with
 * Photos.field.
 */
package com.alvinia.shoton;

import static com.alvinia.shoton.Photos.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvinia.shoton.activity.ActivityImageEditor;
import com.alvinia.shoton.activity.ActivityStickerCategory;
import com.alvinia.shoton.model.Constant;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stickerserver.StickerServer;

/**
 * Runs against the sticker server stand-in on this machine (stickers.example points here).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StickerTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class; whenServerFails stops and restarts it, so later tests
        // still find it running.
        StickerServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StickerServer.stop();
    }

    @Before
    public void emptyCache() {
        // The list is static and outlives a test, so without clearing, the checks for 3 entries or
        // an empty list could see an earlier load.
        Constant.stickerlist.clear();
    }

    @Test
    public void pickedStickerIsDownloadedOntoThePhoto() throws Exception {
        ActivityImageEditor editor = Photos.openEditor().get();
        editor.findViewById(R.id.llsticker).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // Request code 99 marks the sticker pick; the category screen is then built from the
        // intent the editor started.
        assertEquals(99, started.requestCode);

        ActivityStickerCategory screen = Robolectric.buildActivity(ActivityStickerCategory.class, started.intent).setup().get();
        // The category screen shows a progress dialog while it loads, and it must close once the
        // three stickers have arrived.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        Photos.waitFor(() -> Constant.stickerlist.size() == 3);
        Photos.waitFor(() -> !progress.isShowing());
        TabLayout tabs = screen.findViewById(R.id.tabs);
        // There is one tab per category; the third tab's custom view is set after the count
        // changes, so the wait covers both.
        Photos.waitFor(() -> tabs.getTabCount() == 3 && tabs.getTabAt(2).getCustomView() != null);
        assertEquals("Travel", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.cat)).getText().toString());

        ViewPager pager = screen.findViewById(R.id.viewpager);
        // The first pager page is a RecyclerView grid of the Love stickers; the wait holds until
        // its three rows are laid out.
        Photos.waitFor(() -> pager.getChildCount() > 0 && ((RecyclerView) pager.getChildAt(0)).getChildCount() == 3);
        RecyclerView grid = (RecyclerView) pager.getChildAt(0);
        // Tapping the image in row 1 returns the second sticker, 2.png, and the returned URL uses
        // https where the list's thumbnails use http.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgShape).performClick();
        assertTrue(screen.isFinishing());
        String url = shadowOf(screen).getResultIntent().getStringExtra("stickerurl");
        assertEquals("https://stickers.example/stickers/Love/2.png", url);

        // The screen's own result intent is handed back to the editor; the download finishes
        // later, so the wait polls the sticker view's private list until one sticker is in it.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        List<?> stickers = (List<?>) field(editor.findViewById(R.id.sticker_view), "stickers");
        Photos.waitFor(() -> stickers.size() == 1);
    }

    @Test
    public void failedStickerDownloadHidesProgressAndAddsNothing() throws Exception {
        ActivityImageEditor editor = Photos.openEditor().get();
        editor.findViewById(R.id.llsticker).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // A URL with no file on the server makes the download fail; the editor must hide its
        // progress, show a toast and add no sticker.
        Intent picked = new Intent().putExtra("stickerurl", "https://stickers.example/stickers/Love/missing.png");
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, picked);
        Dialog progress = ShadowDialog.getLatestDialog();
        Photos.waitFor(() -> !progress.isShowing());
        assertEquals("Sticker download failed", ShadowToast.getTextOfLatestToast());
        assertTrue(((List<?>) field(editor.findViewById(R.id.sticker_view), "stickers")).isEmpty());
    }

    @Test
    public void getstickerFillsListOverHttpAndCallsBackOnce() {
        // A one-element array lets the lambda count its calls; each call also asserts that it
        // reported no failure.
        int[] calls = {0};
        Constant.getsticker(failed -> {
            assertFalse(failed);
            calls[0]++;
        });
        Photos.waitFor(() -> calls[0] == 1);
        assertEquals(3, Constant.stickerlist.size());
        assertEquals("Love", Constant.stickerlist.get(0).getCategory());
        assertEquals("http://stickers.example/stickers/Love/1.png", Constant.stickerlist.get(0).getThume());
    }

    /**
     * Runs the check with the server stopped, then with it answering a plain-text error page (it
     * has no sticker folder).
     */
    private static void whenServerFails(Runnable check) throws Exception {
        // Stopped first, so the first run of the check meets a server that does not answer at all.
        StickerServer.stop();
        try {
            check.run();
            System.setProperty("stickers.dir", "missing");
            StickerServer.start();
            check.run();
        } finally {
            // The finally block clears the property and restarts the server normally even when a
            // check fails, so later tests get the sticker folder back.
            System.clearProperty("stickers.dir");
            StickerServer.stop();
            StickerServer.start();
        }
    }

    @Test
    public void getstickerReportsFailureWhenServerFails() throws Exception {
        whenServerFails(() -> {
            List<Boolean> results = new ArrayList<>();
            // results::add records every callback; idling after the first one gives a second
            // callback time to arrive, so List.of(true) means exactly one failure report.
            Constant.getsticker(results::add);
            Photos.waitFor(() -> !results.isEmpty());
            Photos.idle();
            assertEquals(List.of(true), results);
            assertTrue(Constant.stickerlist.isEmpty());
        });
    }

    @Test
    public void failedRequestHidesProgress() throws Exception {
        whenServerFails(() -> {
            // Built without an intent; the load fails and the progress dialog must still close.
            Robolectric.buildActivity(ActivityStickerCategory.class).setup();
            Dialog progress = ShadowDialog.getLatestDialog();
            Photos.waitFor(() -> !progress.isShowing());
            assertTrue(Constant.stickerlist.isEmpty());
        });
    }
}
