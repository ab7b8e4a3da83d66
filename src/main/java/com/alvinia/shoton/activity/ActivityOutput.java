/*
 * Displays the finished picture handed over through the Constant singleton and stores it as a JPEG
 * in a folder named after the app under the shared Pictures directory. onCreate reads
 * Constant.getInstance().bitmap and shows it. It calls saveimage only while
 * Constant.getInstance().file is still null. saveimage records the written file there, so creating
 * the activity again does not store the same picture twice.
 */
package com.alvinia.shoton.activity;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alvinia.shoton.R;
import com.alvinia.shoton.model.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the edited photo from Constant.getInstance().bitmap and saves it as a JPEG in the
 * pictures folder; back returns to the editor.
 */
public class ActivityOutput extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_output);
        Bitmap bitmap = Constant.getInstance().bitmap;
        ImageView imgOutput = findViewById(R.id.imgOutput);
        imgOutput.setImageBitmap(bitmap);
        if (bitmap != null && Constant.getInstance().file == null) {
            saveimage(bitmap);
        }
    }

    public void saveimage(Bitmap bitmap) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.app_name));
        dir.mkdirs();
        // Locale.US keeps the timestamp digits in ASCII whatever the device language; the name
        // changes once per second.
        String name = "ShotOn_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
            return;
        }
        // This is set only after the stream closed without an IOException, so a failed write
        // leaves file null and a later onCreate tries again.
        Constant.getInstance().file = file;
        // The scan lets gallery apps list the new file.
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
        Toast.makeText(this, "Image saved", Toast.LENGTH_SHORT).show();
    }
}
