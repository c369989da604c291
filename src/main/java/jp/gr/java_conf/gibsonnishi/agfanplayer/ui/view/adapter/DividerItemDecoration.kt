package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter

import android.content.Context

/**
 * A divider between the rows of a vertical list, drawn with the theme's list divider.
 */
class DividerItemDecoration(context: Context) :
    androidx.recyclerview.widget.DividerItemDecoration(context, VERTICAL)
