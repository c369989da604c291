/*
 * Shows one native ad as a title and an icon, and opens the ad's link as an ACTION_VIEW intent
 * when it is tapped. The view starts invisible and becomes visible in bindAd, which stores the ad
 * and the listener. onClick needs both, and detaching from the window drops them, so taps after a
 * detach do nothing.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.adnetwork;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import jp.tjkapp.adfurikunsdk.j_2;

import shared.app.core.base.util.log.Logger;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

public class NativeAdLayout extends LinearLayout implements View.OnClickListener {
	@BindView(R.id.txtTitle)
	TextView mTitle;
	@BindView(R.id.imageAd)
	ImageView mAdIcon;

	private Context context;
	private j_2.c ad;
	private j_2 listener;

	public NativeAdLayout(final Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.context = context;

		setVisibility(INVISIBLE);
		setOnClickListener(this);

		// Inflated without a parent and added by hand, so its layout params are set here
		// explicitly.
		View view = LayoutInflater.from(context).inflate(R.layout.native_ad_layout, null, true);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		this.addView(view);

		this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// Must follow addView so the ids inside the inflated layout can be found.
		ButterKnife.bind(this);

		mTitle.setOnClickListener(this);
	}

	public void clearReferences() {
		listener = null;
		ad = null;
	}

	public void bindAd(final j_2.c ad, j_2 listener) {
		setVisibility(View.VISIBLE);

		this.ad = ad;

		if (mTitle != null && mAdIcon != null) {
			Logger.debug("len:" + ad.d.length());
			// ad.c is used as the title. When it is empty, ad.d is shown instead, and text longer
			// than 50 characters gets size 10.
			String str = ad.c;
			if (str.length() == 0) {
				str = ad.d;
				if (str.length() > 50) {
					mTitle.setTextSize(10);
				}
			}
			mTitle.setText(str);

			RequestBuilder<Drawable> req;
			// Glide loads the icon from ad.a into mAdIcon.
			req = Glide.with(this).asDrawable();
			req.load(ad.a);
			req.apply(RequestOptions.n0()).into(mAdIcon);
		}

		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (ad != null && listener != null) {
			Logger.debug("LINK:" + ad.b);

			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.b));
			// Without this flag, starting an activity from a context that is not an Activity
			// throws.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			try {
				context.startActivity(intent);
				// listener.l() runs only after startActivity returns without throwing.
				listener.l();
			} catch (Exception e) {
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		clearReferences();
		super.onDetachedFromWindow();
	}
}
