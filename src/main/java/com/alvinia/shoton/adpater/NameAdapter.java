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

/**
 * List of device names; picking one copies the text into ActivityHome.devicename and closes the
 * hosting activity.
 */
public class NameAdapter extends RecyclerView.Adapter<NameAdapter.MyViewHolder> {
    Activity context;
    String[] arraylogo;

    public NameAdapter(Activity con, String[] apps) {
        context = con;
        arraylogo = apps;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.textView1.setText(arraylogo[position]);
        holder.textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected string itself is stored, not its index, so reordering arraylogo
                // does not change the result.
                ActivityHome.devicename = arraylogo[position];
                Toast.makeText(context, arraylogo[position] + " Selected", Toast.LENGTH_SHORT).show();
                context.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return arraylogo.length;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView1;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView1 = itemView.findViewById(R.id.textView1);
        }
    }
}
