/*
 * Shows the logos held in the static ActivityHome.logo as a four-column grid under a banner ad.
 * The header is titled Logo, and a back icon closes the screen.
 */
package com.alvinia.shoton.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvinia.shoton.R;
import com.alvinia.shoton.admodel.loadads;
import com.alvinia.shoton.adpater.LogoAdapter;

public class Activitylogo extends AppCompatActivity {
    RecyclerView rvLogo;
    Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setbanner();
        context = this;
        rvLogo = findViewById(R.id.rvLogo);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        TextView tvName;
        tvName = findViewById(R.id.tvName);
        // The title is set in code because the layout activity_list provides the header and this
        // screen fills in its own name.
        tvName.setText("Logo");


        // Four items fit per row, so the row count follows from the list size. For example, ten
        // logos fill three rows, and the last row holds two.
        rvLogo.setLayoutManager(new GridLayoutManager(this, 4));
        rvLogo.setAdapter(new LogoAdapter(this, ActivityHome.logo));
    }

    /**
     * Same banner setup as the other screens: the ads singleton's banner view is added to llBanner
     * without clearing it first.
     */
    public void setbanner() {
        LinearLayout llbanner = findViewById(R.id.llBanner);
        llbanner.addView(loadads.getInstance().addbanner(this));
    }
}
