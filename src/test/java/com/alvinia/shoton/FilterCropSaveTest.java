/*
 * Robolectric tests for the editor's filter strip, its gallery-then-crop flow and its
 * save-to-output path. Filters are checked by the pixel colour of the background photo. Cropping
 * is checked by following the chain of started activities and feeding results back with
 * shadowOf(...).receiveResult. Saving is checked by opening ActivityOutput with the intent the
 * editor started, then decoding the JPEG it wrote.
 */
package com.alvinia.shoton;

import static com.alvinia.shoton.Photos.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvinia.shoton.activity.ActivityImageEditor;
import com.alvinia.shoton.activity.ActivityOutput;
import com.alvinia.shoton.model.Constant;
import com.mlsdev.rximagepicker.HiddenActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FilterCropSaveTest {
    @Test
    public void filterThumbnailShowsFilteredPhotoAndFirstTheOriginal() throws Exception {
        ActivityImageEditor editor = Photos.openEditor().get();
        editor.findViewById(R.id.llFilter).performClick();
        RecyclerView thumbnails = editor.findViewById(R.id.Rvthumbnails);
        // The test waits until an adapter exists and more than two rows are laid out.
        Photos.waitFor(() -> thumbnails.getAdapter() != null && thumbnails.getChildCount() > 2);
        // There are eight entries: the unfiltered original at position 0 and seven filters.
        assertEquals(8, thumbnails.getAdapter().getItemCount());

        ImageView imgBg = editor.findViewById(R.id.imgBg);
        thumbnails.findViewHolderForAdapterPosition(1).itemView.performClick();
        Bitmap grey = ((BitmapDrawable) imgBg.getDrawable()).getBitmap();
        // The pixel is sampled 10 px in from the left at mid height, inside the photo's red half.
        int pixel = grey.getPixel(10, grey.getHeight() / 2);
        // the photo's red half turns grey (0.299 * 255)
        assertEquals(Color.rgb(76, 76, 76), pixel);

        thumbnails.findViewHolderForAdapterPosition(0).itemView.performClick();
        Drawable original = imgBg.getDrawable();
        assertNotNull(original);
        // Position 0 must restore a drawable other than the grey bitmap.
        assertFalse(original instanceof BitmapDrawable && ((BitmapDrawable) original).getBitmap() == grey);
    }

    @Test
    public void cropPicksFromGalleryAndItsResultReplacesThePhoto() throws Exception {
        ActivityImageEditor editor = Photos.openEditor().get();
        editor.findViewById(R.id.llcrop).performClick();
        // The crop button first starts the picker's HiddenActivity, which then asks for a gallery
        // pick with ACTION_GET_CONTENT.
        Intent pickerIntent = shadowOf(editor).getNextStartedActivity();
        HiddenActivity picker = Robolectric.buildActivity(HiddenActivity.class, pickerIntent).setup().get();
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        Uri picked = Uri.fromFile(Photos.write("picked.png"));
        // Returning a picked file to the picker makes the editor launch uCrop on it.
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));

        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(picked, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // The crop is requested with UCrop.REQUEST_CROP, the picked URI as input and free-style
        // cropping enabled.
        assertTrue(crop.intent.getBooleanExtra(UCrop.Options.EXTRA_FREE_STYLE_CROP, false));

        ImageView imgBg = editor.findViewById(R.id.imgBg);
        Drawable before = imgBg.getDrawable();
        Uri cropped = Uri.fromFile(Photos.write("cropped.png"));
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        // The test waits until the cropped image replaces the drawable.
        Photos.waitFor(() -> imgBg.getDrawable() != before);

        // A crop error must leave the editor open.
        shadowOf(editor).receiveResult(crop.intent, UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, new Throwable("crop failed")));
        idle();
        assertFalse(editor.isFinishing());
    }

    @Test
    public void saveYesOpensOutputWhichSavesThePhoto() throws Exception {
        ActivityImageEditor editor = Photos.openEditor().get();
        // Finishing the text first makes the imgdone button visible.
        editor.findViewById(R.id.imgtextdone).performClick();
        idle();
        editor.findViewById(R.id.imgdone).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Save Image ?", ((TextView) ask.findViewById(R.id.main)).getText().toString());
        ask.findViewById(R.id.no).performClick();
        // No only closes the save dialog.
        assertFalse(ask.isShowing());

        editor.findViewById(R.id.imgdone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Bitmap saved = Constant.getInstance().bitmap;
        // Yes captures the card area into Constant.bitmap at the card's width and starts
        // ActivityOutput.
        assertEquals(editor.findViewById(R.id.cardScreen).getWidth(), saved.getWidth());
        Intent output = shadowOf(editor).getNextStartedActivity();
        assertEquals(ActivityOutput.class.getName(), output.getComponent().getClassName());

        // Creating the output screen shows the bitmap and writes it to storage.
        ActivityOutput screen = Robolectric.buildActivity(ActivityOutput.class, output).setup().get();
        assertNotSame(null, ((ImageView) screen.findViewById(R.id.imgOutput)).getDrawable());
        File file = Constant.getInstance().file;
        // The file lands under the Pictures directory, and decoding it gives back the captured
        // width and height.
        assertTrue(file.getPath().contains(android.os.Environment.DIRECTORY_PICTURES));
        Bitmap written = BitmapFactory.decodeFile(file.getPath());
        assertEquals(saved.getWidth(), written.getWidth());
        assertEquals(saved.getHeight(), written.getHeight());
    }
}
