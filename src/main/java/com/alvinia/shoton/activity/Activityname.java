/*
 * Collects a name from a text field and, when the name is not empty, stores it in the static
 * ActivityHome.textname and closes. Meanwhile it requests one native ad and places it in the
 * banner slot when it arrives. onDestroy clears the ad singleton's callback and ad, so the
 * finished screen is not reached afterwards.
 */
package com.alvinia.shoton.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alvinia.shoton.R;
import com.alvinia.shoton.admodel.NativeView;

public class Activityname extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layoutname);
        EditText editText = findViewById(R.id.edtname);
        Button btn = findViewById(R.id.btndone);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the exact empty string is rejected. A name made only of spaces passes and
                // is stored as typed.
                if (editText.getText().toString().equals("")) {
                    Toast.makeText(Activityname.this, "Please enter name.", Toast.LENGTH_SHORT).show();
                } else {
                    // The text is read again rather than reused from the check, so the stored
                    // value is whatever the field holds at the moment of the tap.
                    ActivityHome.textname = editText.getText().toString();
                    finish();

                }

            }
        });

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        final LinearLayout linearLayout = findViewById(R.id.llBanner);

        // The native ad loads asynchronously; onDestroy releases the callback, which captures
        // linearLayout, and the request.
        NativeView.getInstance().NativeAds(this, 1, getString(R.string.fb_native), new NativeView.MyCallback() {
            @Override
            public void callbackCallSuccess(View view) {
                // Clearing first keeps only one ad in the slot if the success callback fires more
                // than once.
                linearLayout.removeAllViews();
                linearLayout.addView(view);
            }

            @Override
            public void callbackCallFail(String errorCode) {
                // A failure only logs the code under the tag error, and the banner slot keeps its
                // laid-out contents.
                Log.d("error", errorCode);
            }

            @Override
            public void callbackCallClose() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields live on a shared singleton, so they stay set after this screen is gone
        // unless they are cleared here.
        NativeView.getInstance().myCallback = null;
        NativeView.getInstance().nativeAd = null;
    }
}
