package app.lib.core.common.base.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import jp.gr.java_conf.gibsonnishi.activity_ktx.ContextExtKtKt;

/**
 * Backgrounds of the older Java views, in the colours of theme attributes (transparent where the
 * theme has none), with 5dp round corners. Their imports of ViewUtils under other package names
 * point here.
 */
public class ViewUtils {
    public static void applyBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    /** The attribute's colour with the given alpha (0-255). */
    public static Drawable createAlphaBackground(Context context, int colorAttr, int alpha) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(ContextExtKtKt.dp2Px(context, 5f));
        drawable.setColor(ColorUtils.setAlphaComponent(resolveColor(context, colorAttr), alpha));
        return drawable;
    }

    /** Filled with one attribute's colour, with a 1dp line in the other's. */
    public static Drawable createLineBackground(Context context, int fillAttr, int lineAttr) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(ContextExtKtKt.dp2Px(context, 5f));
        drawable.setColor(resolveColor(context, fillAttr));
        drawable.setStroke(ContextExtKtKt.dp2PxInt(context, 1f), resolveColor(context, lineAttr));
        return drawable;
    }

    private static int resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data : 0;
    }
}
