/*
 * Drives the home screen under Robolectric: each test builds ActivityHome fresh, taps one of its
 * buttons, and checks the screen or state that results. The open helper follows a tap by idling
 * the main looper, reading the intent home started and building that screen from it, so the chosen
 * screen runs its own lifecycle as on a device. Picker tests go through the image picker's
 * HiddenActivity, feed it camera or gallery results, and look past its own requests for an editor
 * start. Choices made on the list, logo, name and advance screens are read back from static fields
 * of ActivityHome.
 */
package com.alvinia.shoton;

import static com.alvinia.shoton.Photos.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvinia.shoton.activity.ActivityHome;
import com.alvinia.shoton.activity.ActivityImageEditor;
import com.alvinia.shoton.activity.ActivityList;
import com.alvinia.shoton.activity.Activityadvance;
import com.alvinia.shoton.activity.Activitylogo;
import com.alvinia.shoton.activity.Activityname;
import com.mlsdev.rximagepicker.HiddenActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Rebuilt by startHome before each test, so no test sees another's home screen.
     */
    private ActivityHome home;

    @Before
    public void startHome() {
        // setup() runs create, start, resume and visible, so views exist and click listeners are
        // bound before any test taps them.
        home = Robolectric.buildActivity(ActivityHome.class).setup().get();
    }

    /**
     * Taps a home button; the screen it opens is started from its intent, as the system would.
     */
    private <T extends Activity> T open(int button, Class<T> screen) {
        home.findViewById(button).performClick();
        // Idling runs work posted to the main looper, so a start that is posted rather than made
        // at once is also in the queue when it is read.
        idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Fails the test when the tap started a different screen; comparing class names works with
        // the component the intent names.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the very intent home started, so any extras home put on it
        // reach the screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The next editor start, past the picker's own camera or gallery request; null if none.
     */
    private Intent startedEditor() {
        // Each getNextStartedActivity call removes the intent it returns, so this drains the queue
        // and skips the picker's own camera or gallery intents and intents with no component.
        for (Intent intent = shadowOf(home).getNextStartedActivity(); intent != null; intent = shadowOf(home).getNextStartedActivity()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(ActivityImageEditor.class.getName())) {
                return intent;
            }
        }
        // Null means no editor start was queued, which the cancel and camera-failure tests expect.
        return null;
    }

    /**
     * Both the device list and the logo screen use the rvLogo id. The row must already have a view
     * holder, which holds after setup for rows on screen; otherwise the lookup gives null and the
     * tap throws.
     */
    private static void tapRow(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rvLogo);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void launcherShowsBannerClosesItAndBackAsksToExit() {
        // A banner view has been added to llBanner at startup.
        assertTrue(((LinearLayout) home.findViewById(R.id.llBanner)).getChildCount() > 0);
        home.findViewById(R.id.btnCloseBanner).performClick();
        // Closing hides Rlbanner but keeps its space: INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.Rlbanner).getVisibility());

        // Back does not finish at once; it shows a confirm dialog whose main text, with its two
        // spaces, is checked exactly.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Exit  ?", ((TextView) dialog.findViewById(R.id.main)).getText().toString());
        // No dismisses the dialog and leaves home running; a second back brings up a new dialog,
        // whose yes finishes home.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void cameraPhotoOpensEditor() {
        HiddenActivity picker = open(R.id.btnCamera, HiddenActivity.class);
        ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The result carries a 40x30 bitmap in the data extra, the thumbnail form of a capture
        // result.
        Bitmap shot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", shot));

        Intent editor = startedEditor();
        // The editor gets a file URI string in imageUri, and the check needs the bitmap to have
        // been written to a real file there.
        assertTrue(new File(Uri.parse(editor.getStringExtra("imageUri")).getPath()).isFile());
    }

    @Test
    public void galleryPhotoOpensEditorAndCancelOpensNothing() throws Exception {
        HiddenActivity picker = open(R.id.btnGallery, HiddenActivity.class);
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        // A cancelled gallery pick finishes the picker and queues no editor start.
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_CANCELED, null);
        assertEquals(null, startedEditor());
        assertTrue(picker.isFinishing());

        // A fresh picker is opened for the second pick, since the first one finished.
        picker = open(R.id.btnGallery, HiddenActivity.class);
        gallery = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals("image/*", gallery.intent.getType());
        Uri photo = Uri.fromFile(Photos.write("gallery.png"));
        // The editor must receive the exact URI string the gallery returned.
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo.toString(), startedEditor().getStringExtra("imageUri"));
    }

    @Test
    public void cameraThatCannotStartIsReported() {
        // With checkActivities on, starting an intent that no activity resolves throws, so the
        // camera request fails; the picker then finishes and shows a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        HiddenActivity picker = open(R.id.btnCamera, HiddenActivity.class);
        assertTrue(picker.isFinishing());
        assertEquals("Camera not available", ShadowToast.getTextOfLatestToast());
        assertEquals(null, startedEditor());
    }

    @Test
    public void deviceModelFromListOrTypedName() {
        ActivityList list = open(R.id.btnDevice, ActivityList.class);
        // Row 2 of the device list is Vivo V15 Pro; picking it sets the static
        // ActivityHome.devicename and finishes the list.
        tapRow(list, 2);
        assertEquals("Vivo V15 Pro", ActivityHome.devicename);
        assertTrue(list.isFinishing());

        // showad takes the other ad network's path on the next tap; it opens the screen too
        list = open(R.id.btnDevice, ActivityList.class);
        // An empty model name is refused with a toast and the screen stays open.
        list.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter model name", ShadowToast.getTextOfLatestToast());
        assertFalse(list.isFinishing());
        ((EditText) list.findViewById(R.id.edtName)).setText("Nokia 8");
        list.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Nokia 8", ActivityHome.devicename);
        assertTrue(list.isFinishing());
    }

    @Test
    public void logoPickSetsType() {
        Activitylogo logos = open(R.id.btnLogo, Activitylogo.class);
        // The logo list shows one row for each entry of ActivityHome.logo.
        assertEquals(ActivityHome.logo.length, ((RecyclerView) logos.findViewById(R.id.rvLogo)).getAdapter().getItemCount());
        tapRow(logos, 5);
        // The tapped position itself becomes the type: row 5 gives type 5.
        assertEquals(5, ActivityHome.type);
        assertTrue(logos.isFinishing());
    }

    @Test
    public void nameIsTypedAndNativeAdFailureIsLogged() {
        Activityname name = open(R.id.btnName, Activityname.class);
        // Idling lets the native ad's failure callback run; its error is logged under the tag
        // error.
        idle();
        assertFalse(ShadowLog.getLogsForTag("error").isEmpty());
        name.findViewById(R.id.btndone).performClick();
        // Done with an empty name is refused with a toast; with Ravi typed it sets
        // ActivityHome.textname and finishes.
        assertEquals("Please enter name.", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
        ((EditText) name.findViewById(R.id.edtname)).setText("Ravi");
        name.findViewById(R.id.btndone).performClick();
        assertEquals("Ravi", ActivityHome.textname);
        assertTrue(name.isFinishing());
    }

    @Test
    public void advanceChoicesSetPosition() {
        int[] choices = {R.id.Tv1, R.id.Tv2, R.id.Tv3};
        // Each pass opens a fresh advance screen, since each choice finishes it; Tv1 to Tv3 give
        // positions 1 to 3, hence i + 1.
        for (int i = 0; i < choices.length; i++) {
            Activityadvance advance = open(R.id.btnAdvance, Activityadvance.class);
            advance.findViewById(choices[i]).performClick();
            assertEquals(i + 1, ActivityHome.position);
            assertTrue(advance.isFinishing());
        }
    }

    @Test
    public void rateOpensStorePage() {
        // Rate goes out as an ACTION_VIEW on the store web page for the app's package, so it is
        // read directly rather than through open.
        home.findViewById(R.id.btnRate).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.alvinia.shoton", intent.getDataString());
    }
}
