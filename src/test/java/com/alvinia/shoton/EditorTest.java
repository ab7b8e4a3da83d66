/*
 * Robolectric tests that drive the image editor through its views. They cover the label and logo
 * on open, dragging and pinching the label, text entry with saved suggestions, the text style and
 * colour tools, texture shaders, overlays and the back-button sequence. Each test opens a fresh
 * editor with Photos.openEditor and acts through taps, list picks, seek-bar progress and direct
 * touch events. Private fields of the custom views are read by name through Photos.field, and
 * Photos.waitFor polls where a result is not immediate.
 */
package com.alvinia.shoton;

import static com.alvinia.shoton.Photos.field;
import static com.alvinia.shoton.Photos.idle;
import static com.alvinia.shoton.Photos.pick;
import static com.alvinia.shoton.Photos.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alvinia.shoton.activity.ActivityHome;
import com.alvinia.shoton.activity.ActivityImageEditor;
import com.alvinia.shoton.view.CustomTextView;
import com.alvinia.shoton.view.SharedPreference;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * A touch with one pointer per (x, y) pair.
     */
    private static MotionEvent touch(int action, float... xy) {
        // Down time and event time share one timestamp.
        long now = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their index, so index 1 is the second (x, y) pair.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // The trailing arguments give no meta state or buttons, precision 1 on both axes, and zero
        // device id, edge flags, source and flags.
        return MotionEvent.obtain(now, now, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void opensPhotoWithLabelLogoAndDraggableLabel() throws Exception {
        // These statics are set before opening because the asserts right after opening already
        // expect them in the label and logo.
        ActivityHome.devicename = "Pixel 9";
        ActivityHome.textname = "Ann";
        ActivityHome.type = 2;
        ActivityImageEditor editor = Photos.openEditor().get();
        ImageView imgBg = editor.findViewById(R.id.imgBg);
        assertNotNull(imgBg.getDrawable());
        // The photo frame, sticker layer and image layer are each expected to match the measured
        // photo size.
        assertEquals(imgBg.getMeasuredWidth(), editor.findViewById(R.id.cardScreen).getLayoutParams().width);
        assertEquals(imgBg.getMeasuredHeight(), editor.findViewById(R.id.sticker_view).getLayoutParams().height);
        assertEquals(imgBg.getMeasuredWidth(), editor.findViewById(R.id.imgadd).getLayoutParams().width);
        // Device and name are upper-cased, with a line break before By and two spaces after it.
        assertEquals("SHOT ON PIXEL 9\nBy  ANN", ((TextView) editor.findViewById(R.id.Tvlbl)).getText().toString());
        ImageView logo = editor.findViewById(R.id.logo);
        // Type 2 selects entry 2 of ActivityHome.logo as the logo resource.
        assertEquals(ActivityHome.logo[2], shadowOf(logo.getDrawable()).getCreatedFromResId());

        View label = editor.findViewById(R.id.Lllogo);
        label.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        label.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 25));
        // The move from (10,10) to (40,25) shifts the label by 40 − 10 = 30 and 25 − 10 = 15.
        assertEquals(30f, label.getTranslationX(), 0.01f);
        assertEquals(15f, label.getTranslationY(), 0.01f);

        // two fingers 100 px apart on a level line, then 200 px apart on a vertical one
        label.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 100, 0));
        // The distance grows from 100 to 200 and the angle from 0° to 90°. From an unscaled,
        // unrotated label this gives scale 1 × 200 / 100 = 2 and rotation 0 + 90 − 0 = 90.
        label.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 0, 0, 200));
        assertEquals(2f, label.getScaleX(), 0.01f);
        assertEquals(90f, label.getRotation(), 0.01f);
    }

    @Test
    public void typedTextShowsSuggestionsAndBecomesSticker() throws Exception {
        ActivityController<ActivityImageEditor> controller = Photos.openEditor();
        ActivityImageEditor editor = controller.get();
        tap(editor, R.id.llAddText);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.Cardtext).getVisibility());

        AutoCompleteTextView edttext = editor.findViewById(R.id.edttext);
        edttext.setText("Good");
        // The test waits until exactly the two stored suggestions that start with Good are listed.
        Photos.waitFor(() -> edttext.getAdapter().getCount() == 2);
        assertTrue(edttext.isPopupShowing());
        android.widget.ListAdapter suggestions = edttext.getAdapter();
        assertEquals("Good Morning", suggestions.getItem(0));
        // Removing through the row's control deletes Good Morning from storage. The editor's
        // callback then installs a new adapter, which leaves Good Night first.
        suggestions.getView(0, null, (ViewGroup) edttext.getParent()).findViewById(R.id.tvRemove).performClick();
        assertEquals(3, new SharedPreference().getFavorites(editor).size());
        assertNotEquals(suggestions, edttext.getAdapter());
        assertEquals("Good Night", edttext.getAdapter().getItem(0));

        edttext.setText("Hello");
        assertEquals("Hello", ((TextView) editor.findViewById(R.id.tvText)).getText().toString());
        tap(editor, R.id.imgtextdone);
        // The sticker view's private stickers list now holds the finished text as one sticker.
        assertEquals(1, ((List<?>) field(editor.findViewById(R.id.sticker_view), "stickers")).size());
        assertEquals(View.GONE, editor.findViewById(R.id.Rltextview).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.imgdone).getVisibility());

        controller.pause().stop().destroy();
        // After destroy, the typed Hello is expected as the fourth saved suggestion, after the
        // three that were left.
        assertEquals("Hello", new SharedPreference().getFavorites(editor).get(3).getCategory());
    }

    @Test
    public void textStyleToolsChangeTheText() throws Exception {
        ActivityImageEditor editor = Photos.openEditor().get();
        CustomTextView tvText = editor.findViewById(R.id.tvText);
        Typeface before = tvText.getTypeface();
        tap(editor, R.id.llTextstyle);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.RvFontlist).getVisibility());
        // Picking the second font must change the typeface.
        pick(editor, R.id.RvFontlist, 1);
        assertNotEquals(before, tvText.getTypeface());

        tap(editor, R.id.llTextalign);
        // Each tap moves the alignment on one step: the first gives left-aligned and vertically
        // centred, the second centred at the top.
        assertEquals(Gravity.CENTER_VERTICAL | Gravity.LEFT, tvText.getGravity());
        tap(editor, R.id.llTextalign);
        assertEquals(Gravity.TOP | Gravity.CENTER, tvText.getGravity());

        tap(editor, R.id.textfullscreen);
        // The full-screen control toggles the width between MATCH_PARENT and WRAP_CONTENT.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, tvText.getLayoutParams().width);
        tap(editor, R.id.textfullscreen);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, tvText.getLayoutParams().width);

        ((SeekBar) editor.findViewById(R.id.seekbartextsize)).setProgress(40);
        ((SeekBar) editor.findViewById(R.id.seekbartextspace)).setProgress(2);
        ((SeekBar) editor.findViewById(R.id.seekbartextpadding)).setProgress(12);
        // Size progress is taken as sp, so 40 becomes 40 × scaledDensity pixels, while spacing and
        // padding progress are expected unscaled.
        assertEquals(40f * editor.getResources().getDisplayMetrics().scaledDensity, tvText.getTextSize(), 0.01f);
        assertEquals(2f, tvText.getLetterSpacing(), 0.001f);
        assertEquals(12, tvText.getPaddingLeft());

        tap(editor, R.id.llremovetext);
        assertEquals(View.GONE, tvText.getVisibility());
    }

    @Test
    public void colourToolsApplyPickedColourToTheirTarget() throws Exception {
        ActivityImageEditor editor = Photos.openEditor().get();
        CustomTextView tvText = editor.findViewById(R.id.tvText);
        tap(editor, R.id.llTextColor);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.Llcolor).getVisibility());
        // Palette index 4 in loadpopup.COLORS is Color.RED.
        pick(editor, R.id.Rvcolorlist, 4);
        assertEquals(Color.RED, tvText.getCurrentTextColor());
        ((SeekBar) editor.findViewById(R.id.seekBarColorPicker)).setProgress(40);
        // At opacity progress 40 the alpha drops to 153, which is 60 percent of 255, and the RGB
        // stays pure red.
        assertEquals(Color.argb(153, 255, 0, 0), tvText.getCurrentTextColor());

        tap(editor, R.id.llTextbackground);
        pick(editor, R.id.Rvcolorlist, 10);
        // Index 10 is Color.BLUE, applied here as the text background.
        assertEquals(Color.BLUE, ((ColorDrawable) tvText.getBackground()).getColor());

        tap(editor, R.id.llTextshadow);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.seekBarshadowcolor).getVisibility());
        ((SeekBar) editor.findViewById(R.id.seekBarshadowcolor)).setProgress(15);
        float[] shadow = (float[]) ((List<?>) field(tvText, "outerShadows")).get(0);
        // Shadow progress 15 is expected to give dx −5 and dy 5 on the first stored shadow.
        assertEquals(-5f, shadow[1], 0f);
        assertEquals(5f, shadow[2], 0f);
        pick(editor, R.id.Rvcolorlist, 7);
        shadow = (float[]) ((List<?>) field(tvText, "outerShadows")).get(0);
        // Picking index 7 sets the first stored shadow's colour to Color.GREEN.
        assertEquals(Color.GREEN, (int) shadow[3]);

        tap(editor, R.id.llborder);
        ((SeekBar) editor.findViewById(R.id.borderSeekbar)).setProgress(30);
        pick(editor, R.id.Rvcolorlist, 1);
        // Border progress 30 gives stroke width 3, and index 1 makes the outline black.
        assertEquals(3f, (float) field(tvText, "strokeWidth"), 0f);
        assertEquals(Color.BLACK, (int) field(tvText, "strokeColor"));
    }

    @Test
    public void texturePatternShadesTheTextAndEntryZeroClearsIt() throws Exception {
        ActivityImageEditor editor = Photos.openEditor().get();
        CustomTextView tvText = editor.findViewById(R.id.tvText);
        tap(editor, R.id.lltextureshader);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.llpatternlist).getVisibility());
        pick(editor, R.id.RvPatternlist, 3);
        // Pattern entry 3 puts a BitmapShader on the text paint; entry 0 removes it and resets the
        // colour to white.
        assertTrue(tvText.getPaint().getShader() instanceof BitmapShader);
        pick(editor, R.id.RvPatternlist, 0);
        assertNull(tvText.getPaint().getShader());
        assertEquals(Color.WHITE, tvText.getCurrentTextColor());
    }

    @Test
    public void overlaysShowOnPhotoWithOpacity() throws Exception {
        ActivityImageEditor editor = Photos.openEditor().get();
        RecyclerView list = editor.findViewById(R.id.RvFramlist);
        tap(editor, R.id.llpattern);
        // One list serves the pattern, frame and gradient overlays, with 36, 1 and 12 entries.
        assertEquals(36, list.getAdapter().getItemCount());
        tap(editor, R.id.llframe);
        assertEquals(1, list.getAdapter().getItemCount());
        tap(editor, R.id.llgradient);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.llframelist).getVisibility());

        ImageView overlay = editor.findViewById(R.id.imgBgblur);
        pick(editor, R.id.RvFramlist, 3);
        // The overlay image is not set immediately, so the test waits for a drawable.
        Photos.waitFor(() -> overlay.getDrawable() != null);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        ((SeekBar) editor.findViewById(R.id.sbOpacitybar)).setProgress(4);
        // Opacity progress 4 gives an image alpha of 100.
        assertEquals(100, overlay.getImageAlpha());
        pick(editor, R.id.RvFramlist, 0);
        // Entry 0 hides the overlay.
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void backClosesPanelsThenAsksAboutTextThenExit() throws Exception {
        ActivityImageEditor editor = Photos.openEditor().get();
        tap(editor, R.id.llAddText);
        editor.onBackPressed();
        idle();
        // The first back press only closes the text card.
        assertEquals(View.GONE, editor.findViewById(R.id.Cardtext).getVisibility());

        editor.onBackPressed();
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Warning !", ((TextView) warning.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The negative button hides the text tools and shows the main tool strip again.
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(View.GONE, editor.findViewById(R.id.txtscrollView).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.scrollView).getVisibility());

        editor.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // The exit dialog's title has two spaces before the question mark, and yes finishes the
        // editor.
        assertEquals("Exit  ?", ((TextView) exit.findViewById(R.id.main)).getText().toString());
        exit.findViewById(R.id.yes).performClick();
        assertTrue(editor.isFinishing());
    }
}
