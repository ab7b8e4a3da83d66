package com.alvinia.shoton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvinia.shoton.activity.ActivityHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void launcherShowsBannerAndBackAsksToExit() {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        assertTrue(((LinearLayout) home.findViewById(R.id.llBanner)).getChildCount() > 0);
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Exit  ?", ((TextView) dialog.findViewById(R.id.main)).getText().toString());
        dialog.findViewById(R.id.yes).performClick();
        assertTrue(home.isFinishing());
    }
}
