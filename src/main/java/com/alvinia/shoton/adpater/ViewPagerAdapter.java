/*
 * Builds one pager page per sticker category held in the static Constant.stickerlist. Each page is
 * a fragmentlove fragment that receives its index through the "position" argument. getTabView
 * makes a custom tab view with the category name and a Glide-loaded thumbnail for the same index,
 * so the page count, titles and tabs all follow that shared list, which must be filled before the
 * pager is set up.
 */
package com.alvinia.shoton.adpater;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.alvinia.shoton.R;
import com.alvinia.shoton.fragemnt.fragmentlove;
import com.alvinia.shoton.model.Constant;

public class ViewPagerAdapter extends FragmentPagerAdapter {


    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public View getTabView(int position, Activity activity) {
        // Inflated with a null parent because the view is handed to a tab rather than attached
        // here. As a result, layout params on custom_tab's root are not applied.
        View v = LayoutInflater.from(activity).inflate(R.layout.custom_tab, null);
        ImageView ivImage = v.findViewById(R.id.ivImage);
        TextView cat = v.findViewById(R.id.cat);
        cat.setText(Constant.stickerlist.get(position).category);
        // Thumbnails are decoded at 200x200 and the original is disk-cached. Both listener methods
        // return false, so Glide handles success and failure itself.
        Glide.with(activity).load(Constant.stickerlist.get(position).getThume()).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .override(200, 200)
                .dontAnimate()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                        return false;
                    }
                })
                .into(ivImage);
        return v;
    }

    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for the
        // position, so arguments set here are not refreshed for existing pages. Only the index is
        // passed, under the key "position".
        fragmentlove first = new fragmentlove();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        first.setArguments(bundle);
        return first;


    }

    @Override
    public int getCount() {
        // The page count equals the category count, so an empty list gives an empty pager.
        return Constant.stickerlist.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns the same category text that getTabView puts on its custom tab.
        return Constant.stickerlist.get(position).getCategory();
    }

}
