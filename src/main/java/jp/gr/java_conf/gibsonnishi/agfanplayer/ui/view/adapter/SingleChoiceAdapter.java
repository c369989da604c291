/*
 * Binds a list of maps to inflated rows and keeps one checked row index, where -1 means no row is
 * checked. Each bind copies the value under from[i] into the TextView with id to[i], then sets the
 * root's checked state if the root is Checkable. A tap calls setCheckedPosition, which redraws
 * every row so the earlier check is cleared. Callers read the choice back with getCheckedPosition.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

/**
 * Single-choice list of the older Java dialogs: each row shows the values under the keys in from
 * in the TextViews with the ids in to; a tapped row becomes the checked one (the row's root view
 * is Checkable).
 */
public class SingleChoiceAdapter extends RecyclerView.Adapter<SingleChoiceAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final List<? extends Map<String, ?>> items;
    private final int layout;
    private final String[] from;
    private final int[] to;
    private int checkedPosition = -1;

    public SingleChoiceAdapter(Context context, List<? extends Map<String, ?>> items, int layout, String[] from, int[] to) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.layout = layout;
        this.from = from;
        this.to = to;
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public void setCheckedPosition(int position) {
        checkedPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // from and to are parallel arrays, so to needs at least from.length ids. A missing key or
        // a null value shows as the text "null" through String.valueOf.
        for (int i = 0; i < from.length; i++) {
            ((TextView) holder.itemView.findViewById(to[i])).setText(String.valueOf(items.get(position).get(from[i])));
        }
        if (holder.itemView instanceof Checkable) {
            ((Checkable) holder.itemView).setChecked(position == checkedPosition);
        }
        // The position is read at tap time. NO_POSITION (-1) clears the check.
        holder.itemView.setOnClickListener(v -> setCheckedPosition(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
