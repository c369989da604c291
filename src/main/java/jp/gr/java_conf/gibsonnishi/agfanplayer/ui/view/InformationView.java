/*
 * Shows a scrolling block of text, styled from XML attributes, whose content an InformationLoader
 * replaces through its callback methods. start restarts the loader with this view as its callback,
 * and onMessage and onStatus then write into the text view. Links in the text open through
 * LinkClickMovementMethod, as a browser view or a mail draft. release also runs on detach and in
 * finalize; it stops the loader and clears its references, after which start and the callbacks do
 * nothing.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import player.app.core.common.lib.task.InformationLoader;
import player.app.core.common.lib.util.LinkClickMovementMethod;
import jp.gr.java_conf.gibsonnishi.logger.Logger;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.StatusEvent;

public class InformationView extends ScrollView implements InformationLoader.Callback {
    private Context context;
    private TextView textView;
    private InformationLoader spanHelper;
    private LinkClickMovementMethod linkMethod;

    public InformationView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void stopHelper() {
        if(spanHelper != null) {
            spanHelper.setCallback(null);
            spanHelper.stop();
        }
    }

    /**
     * ScrollView holds a single child, so this TextView is the whole content. The color default -1
     * is opaque white. The size is read in pixels with a default of 12, and the TypedArray is
     * recycled after its last read.
     */
    private void initView(final Context context, final AttributeSet attrs) {
        spanHelper = new InformationLoader(context, this);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InformationView);
        this.context = context;
        textView = new TextView(this.context);
        final FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(param);
        textView.setText(a.getString(R.styleable.InformationView_infoText));
        textView.setTextColor(a.getColor(R.styleable.InformationView_infoTextColor, -1));
        final int dimensionPixelSize = a.getDimensionPixelSize(R.styleable.InformationView_infoTextSize, 12);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel size is applied without further
        // scaling.
        textView.setTextSize(0, dimensionPixelSize);
        addView(this.textView);
        a.recycle();
        setupLinkHandling();
    }

    /**
     * The link listener is built only once and then reused; both branches install it on the text
     * view.
     */
    private void setupLinkHandling() {
        if (this.linkMethod == null) {
            (this.linkMethod = new LinkClickMovementMethod()).setOnLinkClickListener(new LinkClickMovementMethod.OnLinkClickListener() {
                @Override
                public void onLinkClick(final TextView textView, final Uri uri) {
                    try {
                        // Web links open in a browser, anything else is treated as a mail address
                        if (!uri.getScheme().contains("http") && !uri.getScheme().contains("https")) {
                            final Intent intent = new Intent();
                            intent.setAction("android.intent.action.SENDTO");
                            intent.setData(Uri.parse("mailto:" + uri.getSchemeSpecificPart()));
                            intent.putExtra("android.intent.extra.SUBJECT", "");
                            intent.putExtra("android.intent.extra.TEXT", "");
                            InformationView.this.context.startActivity(intent);
                        } else {
                            final Intent intent2 = new Intent();
                            intent2.setAction("android.intent.action.VIEW");
                            intent2.setData(uri);
                            InformationView.this.context.startActivity(intent2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            this.textView.setMovementMethod(this.linkMethod);
            return;
        }
        this.textView.setMovementMethod(this.linkMethod);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        release();
    }

    @Override
    public void onMessage(String message, Exception e) {
        // A message without an exception is logged as a warning, otherwise as an error. Either way
        // it replaces the displayed text.
        if(e == null) {
            Logger.w(message);
        } else {
            Logger.e(message, e);
        }
        if(textView != null) {
            textView.setText(message);
        }
    }

    public void stop() {
        stopHelper();
    }

    public void start() {
        startHelper();
    }

    /**
     * Stopping first detaches and halts any earlier run, so a restart never leaves two runs
     * reporting into this view. After release, spanHelper is null and nothing starts. The value
     * 300 is passed straight to the loader's start.
     */
    public void startHelper() {
        if(spanHelper != null) {
            stopHelper();
            spanHelper.setCallback(this);
            spanHelper.start(300L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching releases the loader for good: a view attached again keeps its last text, but
        // start no longer loads anything.
        release();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Nulling textView makes the later onMessage and onStatus calls no-ops, and nulling context
     * stops further link launches from working.
     */
    public void release() {
        stopHelper();
        spanHelper = null;
        textView = null;
        context = null;
    }

    @Override
    public void onStatus(StatusEvent event) {
        if(textView == null || event == null) {
            return;
        }
        // The event decides which text is shown: its main text when it is available, its alternate
        // text otherwise.
        if (event.isAvailable()) {
            textView.setText(event.getText());
        } else {
            textView.setText(event.getAlternateText());
        }
    }
}
