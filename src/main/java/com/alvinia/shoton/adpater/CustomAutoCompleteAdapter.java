/*
 * Binds saved suggestion strings into the listitemsuggestion row layout for an auto-complete
 * field. Tapping a row's tvRemove first deletes that string from SharedPreference storage, then
 * reports the row's position to the hosting context so it can rebuild its list.
 */
package com.alvinia.shoton.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alvinia.shoton.R;
import com.alvinia.shoton.view.SharedPreference;

/**
 * Drop-down of saved text suggestions; each row has a remove control that deletes the suggestion
 * and tells the context, which must implement AdapterremoveCallback.
 */
public class CustomAutoCompleteAdapter extends ArrayAdapter<String> {
    private final AdapterremoveCallback mAdapterCallback;

    public CustomAutoCompleteAdapter(Context context, String[] items) {
        super(context, R.layout.listitemsuggestion, R.id.tvSuggestion, items);
        // The cast throws ClassCastException at construction when the context does not implement
        // AdapterremoveCallback.
        this.mAdapterCallback = (AdapterremoveCallback) context;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        // Recycled rows are reused; only a null convertView inflates a new one.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.listitemsuggestion, parent, false);
        final String item = getItem(position);
        ((TextView) row.findViewById(R.id.tvSuggestion)).setText(item);
        // The listener is replaced on every bind, so it always acts on the item and position shown
        // by this binding, not on those from the row's earlier use.
        row.findViewById(R.id.tvRemove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SharedPreference().removeFavorite(getContext(), item);
                mAdapterCallback.onMethodCallbackforremove(position);
            }
        });
        return row;
    }

    public interface AdapterremoveCallback {
        void onMethodCallbackforremove(int position);
    }
}
