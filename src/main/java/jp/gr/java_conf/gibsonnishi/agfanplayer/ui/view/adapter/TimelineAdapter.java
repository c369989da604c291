/*
 * Keeps its own list of tweets and binds each one to a row with a name line, the text and an
 * optional photo. insert, remove, addAll and clear change only that list; the RecyclerView sees a
 * change only after the caller makes a notify call. Click handlers are attached once per holder in
 * onCreateViewHolder and read the position at tap time, so recycled holders need no new listeners.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.TwitterImageView;

import twitter4j.MediaEntity;
import twitter4j.Status;

/**
 * Rows of the Twitter timeline (TwitterTimelineView): the user's name, the text and the first
 * photo of each tweet. A tap on a row or its photo goes to the listener.
 */
public class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final List<Status> statuses = new ArrayList<>();
    private TimelineItemListener listener;

    public TimelineAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public interface TimelineItemListener {
        void onItemLongClick(View v, int position);

        void onItemClick(View v, int position);

        /** A tapped photo, with its URL. */
        void onTextClick(String text);
    }

    public void setOnItemListener(TimelineItemListener listener) {
        this.listener = listener;
    }

    public Status getItem(int position) {
        return statuses.get(position);
    }

    /**
     * Follows List.add: position may run from 0 to size, and any other value throws
     * IndexOutOfBoundsException.
     */
    public void insert(Status status, int position) {
        statuses.add(position, status);
    }

    /**
     * Removes the first element that is equal to status; nothing happens if it is absent.
     */
    public void remove(Status status) {
        statuses.remove(status);
    }

    public void addAll(List<Status> list) {
        statuses.addAll(list);
    }

    public void clear() {
        statuses.clear();
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.list_item_timeline, parent, false));
        // listener is called here without a null check, so setOnItemListener must be called before
        // any row can be tapped.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClick(v, holder.getAdapterPosition());
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
        holder.photo.setOnClickListener(v -> listener.onTextClick(holder.photo.getUrl()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Status status = statuses.get(position);
        // For example, name Foo and screen name foo give "Foo @foo".
        holder.name.setText(status.getUser().getName() + " @" + status.getUser().getScreenName());
        holder.text.setText(status.getText());
        MediaEntity[] media = status.getMediaEntities();
        if (media.length > 0) {
            holder.photo.setVisibility(View.VISIBLE);
            holder.photo.loadImage(media[0].getMediaURLHttps(), false);
        } else {
            // Clearing the image and setting GONE stop a recycled holder from showing the photo of
            // the tweet it showed before.
            holder.photo.clearImage();
            holder.photo.setVisibility(View.GONE);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView text;
        final TwitterImageView photo;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.timeline_name);
            text = view.findViewById(R.id.timeline_text);
            photo = view.findViewById(R.id.timeline_photo);
        }
    }
}
