/*
 * Walks the text editor opened from the image editor: it applies alignment, style, font, colors,
 * background, shadow and border, then finishes and checks the drawn bitmap and the sticker it
 * becomes. Photos.tap and Photos.pick idle the main looper after each tap, so one tap is not
 * dropped as a second tap in the same frame. Shadow and stroke values are read from private fields
 * of CustomTextView, and the finished text image from the Showpopup singleton's bitmaptext.
 */
package com.alvinia.shoton;

import static com.alvinia.shoton.Photos.field;
import static com.alvinia.shoton.Photos.idle;
import static com.alvinia.shoton.Photos.pick;
import static com.alvinia.shoton.Photos.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.alvinia.shoton.activity.ActivityImageEditor;
import com.alvinia.shoton.activity.ActivityTextEditor;
import com.alvinia.shoton.view.CustomTextView;
import com.alvinia.shoton.view.Showpopup;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TextEditorTest {
    @Test
    public void styledTextReturnsAsStickerOnThePhoto() throws Exception {
        ActivityImageEditor editor = Photos.openEditor().get();
        editor.findViewById(R.id.lltexteditor).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // Request code 111 marks the text pick; the screen is built from the intent the editor
        // started.
        assertEquals(111, started.requestCode);
        ActivityTextEditor screen = Robolectric.buildActivity(ActivityTextEditor.class, started.intent).setup().get();

        CustomTextView tvText = screen.findViewById(R.id.tvText);
        assertEquals("Your text here", tvText.getText().toString());
        assertTrue(((LinearLayout) screen.findViewById(R.id.banner_container)).getChildCount() > 0);
        // At least 14 fonts are offered, so font row 2, picked below, exists.
        assertTrue(Showpopup.getInstance().getfont(screen).length >= 14);

        tap(screen, R.id.imgalignleft);
        // Only the horizontal bits of gravity are compared, since vertical bits may be set too.
        assertEquals(Gravity.LEFT, tvText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        tap(screen, R.id.imgalignright);
        assertEquals(Gravity.RIGHT, tvText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        tap(screen, R.id.imgbold);
        assertTrue(tvText.getTypeface().isBold());
        tap(screen, R.id.imgunder);
        assertTrue((tvText.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        // A second underline tap clears the flag, so underline toggles.
        tap(screen, R.id.imgunder);
        assertEquals(0, tvText.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
        tap(screen, R.id.imgitly);
        assertTrue(tvText.getTypeface().isItalic());

        // llAddText shows the text field, and typed text reaches tvText as it changes.
        tap(screen, R.id.llAddText);
        ((EditText) screen.findViewById(R.id.edttext)).setText("Party");
        assertEquals("Party", tvText.getText().toString());
        ((SeekBar) screen.findViewById(R.id.seekbartextsize)).setProgress(30);

        Typeface before = tvText.getTypeface();
        tap(screen, R.id.llTextstyle);
        pick(screen, R.id.RvFontlist, 2);
        assertNotEquals(before, tvText.getTypeface());
        Typeface font = tvText.getTypeface();
        tap(screen, R.id.imgbold);
        // Bold must give the same object as Typeface.create(font, BOLD), so bold builds on the
        // chosen font rather than on a default one.
        assertSame(Typeface.create(font, Typeface.BOLD), tvText.getTypeface());

        tap(screen, R.id.llTextColor);
        pick(screen, R.id.Rvcolorlist, 4);
        // Color row 4 is red for the text; on the background tab the padding bar shows and row 6
        // gives yellow.
        assertEquals(Color.RED, tvText.getCurrentTextColor());
        tap(screen, R.id.llTextbackground);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.seekbartextpadding).getVisibility());
        pick(screen, R.id.Rvcolorlist, 6);
        assertEquals(Color.YELLOW, ((ColorDrawable) tvText.getBackground()).getColor());
        tap(screen, R.id.llTextshadow);
        ((SeekBar) screen.findViewById(R.id.seekBarshadowcolor)).setProgress(36);
        // Shadow bar progress 36 puts 6 at index 1 of the first outerShadows entry.
        assertEquals(6f, ((float[]) ((List<?>) field(tvText, "outerShadows")).get(0))[1], 0f);
        pick(screen, R.id.Rvcolorlist, 7);
        tap(screen, R.id.llborder);
        ((SeekBar) screen.findViewById(R.id.borderSeekbar)).setProgress(40);
        pick(screen, R.id.Rvcolorlist, 10);
        // Border progress 40 gives a stroke width of 4.
        assertEquals(4f, (float) field(tvText, "strokeWidth"), 0f);

        // Back hides the Llcolor panel.
        screen.onBackPressed();
        idle();
        assertEquals(View.GONE, screen.findViewById(R.id.Llcolor).getVisibility());

        tap(screen, R.id.imgdone);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // the drawn text shows its fill, its stroke and its shadow over its background
        Bitmap text = Showpopup.getInstance().bitmaptext;
        // The four counts match the picks above: exact red fill, exact blue stroke, exact yellow
        // background, and a green shade with less red than green and no blue for the shadow.
        int[] pixels = new int[text.getWidth() * text.getHeight()];
        text.getPixels(pixels, 0, text.getWidth(), 0, 0, text.getWidth(), text.getHeight());
        int[] seen = new int[4];
        for (int p : pixels) {
            seen[0] += p == Color.RED ? 1 : 0;
            seen[1] += p == Color.BLUE ? 1 : 0;
            seen[2] += p == Color.YELLOW ? 1 : 0;
            seen[3] += Color.green(p) > 0 && Color.red(p) < Color.green(p) && Color.blue(p) == 0 ? 1 : 0;
        }
        // The message lists the four counts, so a failure shows which one stayed 0.
        assertTrue(java.util.Arrays.toString(seen), seen[0] > 0 && seen[1] > 0 && seen[2] > 0 && seen[3] > 0);
        // The editor gets an empty result intent and still adds one sticker, so it takes the text
        // image from shared state rather than from the intent.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        List<?> stickers = (List<?>) field(editor.findViewById(R.id.sticker_view), "stickers");
        assertEquals(1, stickers.size());
    }
}
