/*
 * Image view that loads a URL through Glide, optionally circle-cropped, and remembers that URL for
 * getUrl until clearImage resets it.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.lib.core.common.base.util.AppUtils;

public class TwitterImageView extends AppCompatImageView {
    private String url;

    public TwitterImageView(final Context context) {
        super(context);
    }

    public void clearImage() {
        url = null;
        // The Glide clear is skipped when AppUtils.isContextDestroyed reports true. The bitmap is
        // removed in either case.
        if(!AppUtils.isContextDestroyed(getContext()))
            Glide.with(this).clear(this);
        setImageBitmap(null);
    }

    public TwitterImageView(final Context context, final AttributeSet set) {
        super(context, set);
    }

    public void loadImage(final String url, final boolean b) {
        // The URL is recorded before the load starts, so getUrl returns the requested URL even
        // while it is loading or if the load fails.
        this.url = url;
        // b selects whether RequestOptions.circleCropTransform() is applied to the request.
        if (b) {
            Glide.with(this).asDrawable().load(url).apply(RequestOptions.circleCropTransform()).into(this);
        } else {
            Glide.with(this).asDrawable().load(url).into(this);
        }
    }

    @Override
    public Drawable getDrawable() {
        return super.getDrawable();
    }

    public String getUrl() {
        return this.url;
    }
}
