/*
 * Lists device names as text rows. Tapping one stores that string in the static
 * ActivityHome.devicename, shows a toast naming it and finishes the given activity.
 */
package com.alvinia.shoton.adpater;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvinia.shoton.R;
import com.alvinia.shoton.activity.ActivityHome;

public class NameAdapter extends RecyclerView.Adapter<NameAdapter.MyViewHolder> {
    /**
     * The adapter keeps an Activity so the click handler can call finish() after the choice is
     * stored.
     */
    Activity context;
    String[] arrayname;

    public NameAdapter(Activity con, String[] names) {
        context = con;
        arrayname = names;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The row text and the stored value come from the same array entry, so what the user sees
        // is exactly what is saved.
        holder.textView1.setText(arrayname[position]);
        holder.textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected string itself is stored, not its index, so reordering arrayname
                // does not change the result.
                ActivityHome.devicename = arrayname[position];
                Toast.makeText(context, arrayname[position] + " Selected", Toast.LENGTH_SHORT).show();
                // Finishing right after the assignment means the static field already holds the
                // choice when the previous screen is shown again.
                context.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayname.length;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView1;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView1 = itemView.findViewById(R.id.textView1);
        }
    }
}
