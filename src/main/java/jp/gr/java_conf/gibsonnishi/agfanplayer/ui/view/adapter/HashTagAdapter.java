package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter;

import android.content.Context;

import android.widget.ArrayAdapter;

/**
 * Text list of the older Java spinners (hashtags, weekdays): one row of the given layout, whose
 * root is a TextView, per string.
 */
public class HashTagAdapter extends ArrayAdapter<String> {
    public HashTagAdapter(Context context, int layout) {
        super(context, layout);
    }
}
