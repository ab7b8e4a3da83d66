/*
 * Shows a fixed list of device model names in a vertical list and lets the user type a custom
 * model name instead. Submitting a non-empty name writes it straight to ActivityHome.devicename,
 * confirms with a toast and goes back; an empty field only shows a prompt. The banner is added
 * before the views are looked up, and NameAdapter fills the list from the static name array.
 */
package com.alvinia.shoton.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvinia.shoton.R;
import com.alvinia.shoton.admodel.loadads;
import com.alvinia.shoton.adpater.NameAdapter;

public class ActivityList extends AppCompatActivity {
    RecyclerView rvLogo;
    /**
     * Some names appear more than once, so a name's position in this array does not identify it
     * uniquely.
     */
    public static String[] prgmNameList = {"Vivo Z1 Pro", "Vivo S1", "Vivo V15 Pro", "Vivo Y15", "Vivo V15", "Vivo Y12", "Vivo Y17", "Vivo Z1 Pro", "Vivo Y91", "Vivo V11 Pro", "Vivo Y90", "Vivo Y91i", "Vivo Y93", "Vivo V9", "Vivo Y95", "Vivo Y91", "Vivo Y81", "Vivo V11", "Vivo V7 Plus", "Vivo Y81i", "Vivo Y12", "Vivo NEX", "Vivo Y71", "Vivo Y83", "Vivo V5", "Vivo Z10", "Vivo Y81", "Vivo Y83", "Vivo V9 Youth", "Vivo V7", "Vivo X21", "Vivo Y71i", "Vivo V9 Pro", "Vivo Z5", "Vivo Z5x", "Vivo iQOO Neo", "Vivo NEX 2", "Vivo Z1", "Vivo S1", "Vivo Y3", "Vivo iQOO Pro", "Vivo Z1 Lite"};


    Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_list);
        setbanner();
        // Stored so the anonymous click listener can build toasts without naming the outer class.
        context = this;
        rvLogo = findViewById(R.id.rvLogo);
        final EditText edtName = findViewById(R.id.edtName);
        Button btnSubmit = findViewById(R.id.btnSubmit);

        View ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityList.this.onBackPressed();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // equalsIgnoreCase with an empty string is true only for an empty field, so text
                // of spaces alone passes and becomes the device name.
                if (edtName.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(context, "Please enter model name", Toast.LENGTH_SHORT).show();
                } else {

                    // The choice reaches the home screen through the static field rather than a
                    // result intent, so it is seen wherever devicename is read next.
                    ActivityHome.devicename = edtName.getText().toString();
                    Toast.makeText(context, ActivityHome.devicename + " Selected", Toast.LENGTH_SHORT).show();
                    // Going back right after saving returns to the previous screen with the new
                    // name already set.
                    onBackPressed();                }
            }
        });

        // Vertical and not reversed, so entries show top to bottom in array order.
        rvLogo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvLogo.setAdapter(new NameAdapter(this, prgmNameList));
    }


    public void setbanner() {
        LinearLayout linearLayout =findViewById(R.id.llBanner);
        linearLayout.addView(loadads.getInstance().addbanner(this));
    }
}
