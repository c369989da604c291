package app.lib.core.common.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import jp.gr.java_conf.gibsonnishi.activity_ktx.ContextExtKtKt;
import jp.gr.java_conf.gibsonnishi.android_view_ktx.InsetsExtKt;

/**
 * View helpers of the older Java views: system-bar insets, and rounded backgrounds in theme
 * colours (transparent where the theme has none). Their imports of ViewUtils under other package
 * names point here.
 */
public class ViewUtils {
    /** The system bars' insets of the context's activity window, or none. */
    public static Insets getInset(Context context) {
        if (context instanceof Activity) {
            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(((Activity) context).getWindow().getDecorView());
            if (insets != null) {
                return insets.getInsets(WindowInsetsCompat.Type.systemBars());
            }
        }
        return Insets.NONE;
    }

    /** Pads the view's left and right sides by the insets. */
    public static void applyInset(View view, Insets insets) {
        InsetsExtKt.insetPadding(view, insets, true, false, true, false);
    }

    /** A rectangle with 8dp round corners, filled with the theme colour fillAttr and edged with lineAttr. */
    public static Drawable createBackground(Context context, int fillAttr, int lineAttr) {
        return lined(context, 8f, fillAttr, lineAttr);
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    private static int themeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data : 0;
    }

    public static void applyBackground(View view, Drawable background) {
        setBackground(view, background);
    }

    /** The attribute's colour with the given alpha (0-255), with 5dp round corners. */
    public static Drawable createAlphaBackground(Context context, int colorAttr, int alpha) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(ContextExtKtKt.dp2Px(context, 5f));
        drawable.setColor(ColorUtils.setAlphaComponent(themeColor(context, colorAttr), alpha));
        return drawable;
    }

    /** Filled with one attribute's colour, with a 1dp line in the other's and 5dp round corners. */
    public static Drawable createLineBackground(Context context, int fillAttr, int lineAttr) {
        return lined(context, 5f, fillAttr, lineAttr);
    }

    private static Drawable lined(Context context, float radiusDp, int fillAttr, int lineAttr) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(ContextExtKtKt.dp2Px(context, radiusDp));
        drawable.setColor(themeColor(context, fillAttr));
        drawable.setStroke(ContextExtKtKt.dp2PxInt(context, 1f), themeColor(context, lineAttr));
        return drawable;
    }
}
