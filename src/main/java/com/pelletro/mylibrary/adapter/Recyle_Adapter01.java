/*
 * Binds Recyle01 tiles into the shared item layout. setData swaps the list and the check-mode
 * flags, set_linsize changes the icon height, and each change rebinds every tile through
 * notifyDataSetChanged. Holders forward taps, long presses and check-box clicks to the listener
 * given to setClick, with the tile's adapter position at the moment of the event.
 */
package com.pelletro.mylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.mylibrary.Enity.Recyle01;
import com.pelletro.subtitle_splicing.R;

import java.util.List;

/**
 * Tiles of an icon and a name on the given background; in check mode each tile has a check box.
 */
public class Recyle_Adapter01 extends RecyclerView.Adapter<Recyle_Adapter01.Holder> {
    private final Context context;
    private List<Recyle01> list;
    private final boolean showName;
    private final int background;
    private boolean check;
    /**
     * One checked state for every tile, so setData ticks or clears them all at once.
     */
    private boolean checked;
    /**
     * Icon height in dp; the bind multiplies it by the display density, so the default 96 at
     * density 2 gives 192 px.
     */
    private int linsize = 96;
    private onRecyle01Listner listner;

    public Recyle_Adapter01(Context context, List<Recyle01> list, boolean showName, int background) {
        this.context = context;
        this.list = list;
        this.showName = showName;
        this.background = background;
    }

    /**
     * The icon's height in dp.
     */
    public void set_linsize(int linsize) {
        this.linsize = linsize;
        notifyDataSetChanged();
    }

    public void setClick(onRecyle01Listner listner) {
        this.listner = listner;
    }

    public void setData(List<Recyle01> list, boolean check, boolean checked) {
        this.list = list;
        this.check = check;
        this.checked = checked;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Recyle01 item = list.get(position);
        // Background, visibility and checked state are set on every bind, so a recycled holder
        // carries none of these over from its previous tile.
        holder.itemView.setBackgroundResource(background);
        holder.img.setImageResource(item.getImg());
        // The cast truncates: 95 dp at density 1.33 gives 126 px rather than 126.35.
        holder.img.getLayoutParams().height = (int) (linsize * context.getResources().getDisplayMetrics().density);
        holder.name.setText(item.getName());
        holder.name.setVisibility(showName ? View.VISIBLE : View.GONE);
        holder.check.setVisibility(check ? View.VISIBLE : View.GONE);
        holder.check.setChecked(checked);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface onRecyle01Listner {
        void click(int position);

        void longclick();

        void checkclick(boolean value, int position);
    }

    class Holder extends RecyclerView.ViewHolder {
        final ImageView img;
        final TextView name;
        final CheckBox check;

        Holder(View view) {
            super(view);
            img = view.findViewById(R.id.item_img);
            name = view.findViewById(R.id.item_text1);
            check = view.findViewById(R.id.item_check);
            // The listener is read when the event fires, so setClick may come after the holders
            // exist but must come before the first tap; getAdapterPosition gives the tile's
            // current position.
            view.setOnClickListener(v -> listner.click(getAdapterPosition()));
            view.setOnLongClickListener(v -> {
                listner.longclick();
                return true;
            });
            // The click has already toggled the box, so isChecked is its new state.
            check.setOnClickListener(v -> listner.checkclick(check.isChecked(), getAdapterPosition()));
        }
    }
}
