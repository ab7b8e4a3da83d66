/*
 * Lists logo images, and a tap records the chosen index in the static ActivityHome.type, shows a
 * toast and finishes the activity that was passed in. The selection leaves this screen only
 * through that static field, so whatever reads it sees the last tapped index.
 */
package com.alvinia.shoton.adpater;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alvinia.shoton.R;
import com.alvinia.shoton.activity.ActivityHome;

public class LogoAdapter extends RecyclerView.Adapter<LogoAdapter.MyViewHolder> {
    /**
     * The adapter keeps an Activity rather than a plain Context because the click handler needs
     * finish() to close the picker.
     */
    Activity context;
    int[] arraylogo;

    public LogoAdapter(Activity con, int[] logos) {
        context = con;

        arraylogo = logos;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_logo, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // Each entry of arraylogo is a drawable resource id.
        holder.ivLogo.setImageResource(arraylogo[position]);

        holder.cvMainLick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the index, not the resource id, so a reader must index an array in the
                // same order to get the matching logo.
                ActivityHome.type = position;
                Toast.makeText(context, "Logo Selected", Toast.LENGTH_SHORT).show();
                context.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return arraylogo.length;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        CardView cvMainLick;
        ImageView ivLogo;
        TextView tvBg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cvMainLick = itemView.findViewById(R.id.cvMainLick);
            ivLogo = itemView.findViewById(R.id.ivLogo);
            tvBg = itemView.findViewById(R.id.tvBg);
        }
    }
}
