/*
 * Binds Chu_Recyle01 items into the shared item layout. The three setData overloads change the
 * list, the check-box visibility or the text visibility, each rebinding every tile through
 * notifyDataSetChanged; Java picks the overload by argument type, so View.GONE reaches the int
 * form. Click handlers are attached when a holder is created, and only if setclick was called
 * before.
 */
package com.pelletro.subtitle_splicing.Tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelletro.mylibrary.Enity.Chu_Recyle01;
import com.pelletro.subtitle_splicing.R;

import java.util.List;

/**
 * A tile per item: its picture (a file or a drawable), its two texts and a check box.
 */
public class Custom_Adapter01 extends RecyclerView.Adapter<Custom_Adapter01.Holder> {
    private final Context context;
    private List<Chu_Recyle01> list;
    private boolean check;
    /**
     * A View visibility constant applied to both texts on every bind.
     */
    private int textVisibility = View.VISIBLE;
    private clickListner listner;

    public Custom_Adapter01(Context context, List<Chu_Recyle01> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<Chu_Recyle01> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Shows or hides the check boxes.
     */
    public void setData(boolean check) {
        this.check = check;
        notifyDataSetChanged();
    }

    /**
     * Sets the visibility of the texts.
     */
    public void setData(int textVisibility) {
        this.textVisibility = textVisibility;
        notifyDataSetChanged();
    }

    /**
     * Must be called before the list first lays out; holders built earlier never get handlers.
     */
    public void setclick(clickListner listner) {
        this.listner = listner;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Chu_Recyle01 item = list.get(position);
        // A non-null path is loaded as a file; otherwise the drawable id is loaded, which is how
        // items built with the int constructor show an icon.
        Glide.with(context).load(item.getImg1() != null ? item.getImg1() : item.getImg()).into(holder.img);
        holder.text1.setText(item.getText1());
        holder.text2.setText(item.getText2());
        holder.text1.setVisibility(textVisibility);
        holder.text2.setVisibility(textVisibility);
        holder.check.setVisibility(check ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface clickListner {
        void onLongListner(int po);

        void onclick(int po);

        void oncheck(int po, boolean ifcheck);
    }

    class Holder extends RecyclerView.ViewHolder {
        final ImageView img;
        final TextView text1;
        final TextView text2;
        final CheckBox check;

        Holder(View view) {
            super(view);
            img = view.findViewById(R.id.item_img);
            text1 = view.findViewById(R.id.item_text1);
            text2 = view.findViewById(R.id.item_text2);
            check = view.findViewById(R.id.item_check);
            // Without a listener the holder keeps no handlers at all, so its tile ignores touches.
            if (listner == null) {
                return;
            }
            view.setOnClickListener(v -> listner.onclick(getAdapterPosition()));
            view.setOnLongClickListener(v -> {
                // Returning true consumes the long press, so no click follows it.
                listner.onLongListner(getAdapterPosition());
                return true;
            });
            // This fires on every change of the box's state, not only on taps, and reports the
            // position at that moment.
            check.setOnCheckedChangeListener((button, isChecked) -> listner.oncheck(getAdapterPosition(), isChecked));
        }
    }
}
