// Stand-in for RxImagePicker's own invisible screen (no registry here serves that library): it
// starts the camera (ACTION_IMAGE_CAPTURE) or the gallery (ACTION_GET_CONTENT, image/*) for a
// result and passes the image's Uri to RxImagePicker.
package com.mlsdev.rximagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class HiddenActivity extends Activity {
    static final String SOURCE = "source";
    private static final int REQUEST_PICK = 1301;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent request;
        if (Sources.CAMERA.name().equals(getIntent().getStringExtra(SOURCE))) {
            request = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            request = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
        try {
            startActivityForResult(request, REQUEST_PICK);
        } catch (android.content.ActivityNotFoundException e) {
            RxImagePicker.onImagePickFailed(e);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = null;
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            uri = data.getData();
            Bitmap thumbnail = data.getParcelableExtra("data");
            if (uri == null && thumbnail != null) {
                uri = save(thumbnail);
            }
        }
        RxImagePicker.onImagePicked(uri);
        finish();
    }

    /**
     * The camera's thumbnail goes to a file in the cache dir, whose Uri is emitted.
     */
    private Uri save(Bitmap bitmap) {
        File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        }
    }
}
