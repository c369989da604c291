/*
 * Turns a list of DrawerItem into plain padded TextView rows and sends taps to one
 * DrawerItemClickListener. The list is kept as given, so getItem and getItemCount see later
 * changes its owner makes to it. When the AD_SETTINGS row is bound, the adapter asks the listener
 * for getAdListener; if that is non-null, the row shows its c field instead of the item's text.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.DrawerMenuItems;
import jp.tjkapp.adfurikunsdk.j_2;

/**
 * Rows of DrawerListMenuView, one text line each. The ad row shows the ad's title while the
 * listener has an ad.
 */
public class DrawerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<DrawerItem> items;
    private DrawerItemClickListener listener;

    public interface DrawerItemClickListener {
        void onItemClick(View view, int position);

        j_2.c getAdListener();
    }

    public DrawerListAdapter(Context context, List<DrawerItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(DrawerItemClickListener listener) {
        this.listener = listener;
    }

    public DrawerItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // This is 16 dp in pixels: at density 2.0 it gives 32 px, cut down by the int cast.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        // ViewHolder is abstract, so an empty anonymous subclass is created.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DrawerItem item = items.get(position);
        j_2.c ad = listener != null && item.getId() == DrawerMenuItems.AD_SETTINGS ? listener.getAdListener() : null;
        ((TextView) holder.itemView).setText(ad != null ? ad.c : item.getText());
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the row is tapped, not when it is bound, so it stays
            // correct after rows move. It can be NO_POSITION (-1) while the row is being removed.
            if (listener != null) listener.onItemClick(v, holder.getAdapterPosition());
        });
    }
}
