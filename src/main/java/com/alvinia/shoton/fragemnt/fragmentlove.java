/*
 * Shows the sticker images of one downloaded category as a four-column grid. The category index
 * comes from the fragment arguments, and its entry in Constant.stickerlist supplies a JSON string.
 * The "image" value of each object in that string becomes one cell for StickerAdapter.
 */
package com.alvinia.shoton.fragemnt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvinia.shoton.R;
import com.alvinia.shoton.adpater.StickerAdapter;
import com.alvinia.shoton.model.Constant;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class fragmentlove extends Fragment {

    RecyclerView Rvstickerlist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View binder = inflater.inflate(R.layout.fragment_tab1, container, false);
        // Expects arguments holding "position", a valid index into a Constant.stickerlist that has
        // already been filled.
        int position = getArguments().getInt("position");
        ArrayList<String> stickerlist = new ArrayList<>();
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(Constant.stickerlist.get(position).images);
            for (int i = 0; i < jsonArray.length(); i++) {
                stickerlist.add(jsonArray.getJSONObject(i).getString("image"));
            }
        } catch (JSONException e) {
            // On a parse error the grid keeps the images read before the bad entry, or is empty if
            // the first one failed.
            e.printStackTrace();
        }

        Rvstickerlist = binder.findViewById(R.id.Rvthumbnails);
        Rvstickerlist.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        Rvstickerlist.setHasFixedSize(true);

        StickerAdapter adapter = new StickerAdapter(getActivity(), stickerlist);
        Rvstickerlist.setAdapter(adapter);
        return binder;
    }
}
