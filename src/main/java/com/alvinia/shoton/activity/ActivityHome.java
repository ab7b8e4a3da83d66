/*
 * Serves as the home screen: it preloads ads, adds a banner and routes each button tap to another
 * screen. A camera or gallery pick goes straight to the image editor with the picked Uri as a
 * string extra. The device list, logo list, name and advanced screens open only from the
 * completion callback passed to the full-screen ad helper's showad. The public static fields hold
 * shared choices; ActivityList writes devicename directly. Back opens a confirmation dialog
 * instead of leaving at once.
 */
package com.alvinia.shoton.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alvinia.shoton.R;
import com.alvinia.shoton.admodel.fullads;
import com.alvinia.shoton.admodel.loadads;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;

import io.reactivex.functions.Consumer;

public class ActivityHome extends AppCompatActivity {
    /**
     * Both start at 4, and nothing in this class changes them.
     */
    public static int type = 4;
    public static int position = 4;
    /**
     * Shared across screens through the class rather than an instance, so a value lasts until the
     * process ends and is not saved with the activity state.
     */
    public static String textname = "Your name";
    public static String devicename = "Vivo Z1 Pro";


    /**
     * Drawable ids in a fixed order, so an index into this array picks a logo by position;
     * reordering or inserting entries changes which logo a stored index means.
     */
    public static int[] logo = {
            R.drawable.asus_logo,
            R.drawable.htc_logo,
            R.drawable.oppo_logo,
            R.drawable.lg_logo,
            R.drawable.mi_logo,
            R.drawable.micromax_logo,
            R.drawable.moto_logo,
            R.drawable.nokia_logo,
            R.drawable.one_plus,
            R.drawable.samsung_logo,
            R.drawable.vivo_logo,
            R.drawable.xperia_logo,
            R.drawable.yu_logo,
            R.drawable.h_logo,

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Both ad helpers are asked to load their interstitials when the screen is created, before
        // any button can call showad.
        loadads.getInstance().loadintertialads(this);
        fullads.getInstance().loadintertialads(this);
        setbanner();
    }


    /**
     * addView appends, so calling this again would add a second banner to llBanner.
     */
    public void setbanner() {
        LinearLayout linearLayout = findViewById(R.id.llBanner);
        linearLayout.addView(loadads.getInstance().addbanner(this));
    }


    /**
     * INVISIBLE hides the banner but keeps its space in the layout, unlike GONE.
     */
    public void closecontentbanner(View view) {
        (findViewById(R.id.Rlbanner)).setVisibility(View.INVISIBLE);

    }


    /**
     * Opens the camera; the editor is only started when the picker emits a Uri, and a picker error
     * is shown as a message.
     */
    public void callcamera(View view) {

        RxImagePicker.with(this).requestImage(Sources.CAMERA).subscribe(new Consumer<Uri>() {
            @Override
            public void accept(Uri uri) throws Exception {
                Intent intent = new Intent(ActivityHome.this, ActivityImageEditor.class);
                // The editor has to read the Uri back under the same imageUri key and parse it
                // from a string.
                intent.putExtra("imageUri", uri.toString());
                startActivity(intent);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Toast.makeText(ActivityHome.this, "Camera not available", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Works like callcamera but uses the gallery source and its own failure message.
     */
    public void callgallery(View view) {
        RxImagePicker.with(this).requestImage(Sources.GALLERY).subscribe(new Consumer<Uri>() {
            @Override
            public void accept(Uri uri) throws Exception {
                Intent intent = new Intent(ActivityHome.this, ActivityImageEditor.class);
                intent.putExtra("imageUri", uri.toString());
                startActivity(intent);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Toast.makeText(ActivityHome.this, "Gallery not available", Toast.LENGTH_SHORT).show();
            }
        });
    }


    public void callListofdevice(View view) {
        // The next screen starts only inside the callback, so navigation depends on the ad helper
        // invoking it.
        fullads.getInstance().showad(ActivityHome.this, () -> {
            Intent intent = new Intent(ActivityHome.this, ActivityList.class);
            startActivity(intent);
        });

    }

    public void callListoflogo(View view) {
        fullads.getInstance().showad(ActivityHome.this, () -> {
            Intent intent = new Intent(ActivityHome.this, Activitylogo.class);
            startActivity(intent);
        });

    }

    public void callactivityname(View view) {
        fullads.getInstance().showad(ActivityHome.this, () -> {
            Intent intent = new Intent(ActivityHome.this, Activityname.class);
            startActivity(intent);
        });

    }

    public void calladvance(View view) {
        fullads.getInstance().showad(ActivityHome.this, () -> {
            Intent intent = new Intent(ActivityHome.this, Activityadvance.class);
            startActivity(intent);
        });

    }


    @Override
    public void onBackPressed() {
        // Reuses the save_exit dialog layout and replaces its title and message with exit wording.
        final Dialog dialog = new Dialog(this, R.style.stylee);
        dialog.setContentView(R.layout.save_exit);

        TextView main = dialog.findViewById(R.id.main);
        TextView des = dialog.findViewById(R.id.des);

        main.setText("Exit  ?");
        des.setText("Are you sure to exit ?");


        TextView tvyes = dialog.findViewById(R.id.yes);
        TextView tvno = dialog.findViewById(R.id.no);

        tvyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // finishAffinity finishes this activity and every activity below it in the same
                // task, so Yes leaves the app rather than going back one screen.
                finishAffinity();

            }
        });

        tvno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });


        // super.onBackPressed is not called, so back never closes this screen by itself; only Yes
        // does.
        dialog.show();


    }

    public void CallRate(View view) {
        // If no app can handle the view intent, startActivity throws ActivityNotFoundException,
        // which the catch logs instead of letting the app crash.
        try {
            // The package name is read at run time, so the store page always matches the installed
            // package.
            String url = "https://play.google.com/store/apps/details?id=" + ActivityHome.this.getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            ActivityHome.this.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
