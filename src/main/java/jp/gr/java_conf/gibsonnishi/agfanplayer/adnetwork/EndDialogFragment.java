/*
 * Shows a full-screen closing dialog with a positive button, a close button and an optional ad
 * area, and reports the user's choice on the default EventBus. An EndEvent passed in the arguments
 * is the shared token. onResume posts it once with RequestAd, and an AdView that arrives at
 * onEvent fills the ad area. A button click or the fragment's destruction then posts it with the
 * final action. The event is nulled after each final post, so each instance reports its result at
 * most once.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.adnetwork;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;

import java.io.Serializable;

import jp.gr.java_conf.gibsonnishi.logger.Logger;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.App;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EndDialogFragment extends DialogFragment {
	private Context context;
	private boolean needsAd;
	private EndEvent event;
	/**
	 * Set by the positive button and read in onDestroy to choose the action posted there.
	 */
	private boolean finishClicked = false;

	@BindView(R.id.ad_layout)
	LinearLayout mAdLayout;
	@BindView(R.id.ad_frame)
	FrameLayout mAdFrame;
	@BindView(R.id.positive_button)
	Button mFinish;
	@BindView(R.id.close_button)
	Button mClose;

	public static EndDialogFragment newInstance() {
		return new EndDialogFragment();
	}

	/**
	 * The event travels in the arguments bundle, which is why EndEvent is Serializable. Without an
	 * event, no ad is requested and no result is posted.
	 */
	public static EndDialogFragment newInstanceWithEvent(EndEvent event) {
		EndDialogFragment dialog = new EndDialogFragment();
		Bundle args = new Bundle();
		args.putSerializable("event", event);
		dialog.setArguments(args);

		return dialog;
	}

	public void clearAdViews() {
		if (mAdLayout != null) {
			mAdLayout.removeAllViews();
		}
	}

	/**
	 * dismiss() can throw once the host has saved its state, so when the fragment is not resumed
	 * the state-loss variant is used.
	 */
	public void dismissSafely() {
		if (isResumed()) {
			dismiss();
		} else {
			dismissAllowingStateLoss();
		}
	}

	/**
	 * A view can have only one parent, so an ad view still attached elsewhere must be removed
	 * before addView, or addView throws.
	 */
	public void detachFromParent(AdView nadView) {
		if (nadView != null) {
			if (nadView.getParent() != null) {
				((ViewGroup) nadView.getParent()).removeView(nadView);
			}
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		Logger.d("");
		this.context = context;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Uses the context stored in onAttach, which runs before this method.
		Dialog dialog = new Dialog(context, R.style.DialogStyle);

		Window window = dialog.getWindow();
		if (window != null) {
			// Window features must be requested before the setContentView call below.
			window.requestFeature(Window.FEATURE_NO_TITLE);
			window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			//ダイアログ枠消す.
			window.setBackgroundDrawable(new ColorDrawable(0));
		}

		dialog.setContentView(R.layout.dialog_end);
		// Fills the @BindView fields from the dialog's content; the listeners and the ad handling
		// below need them set.
		ButterKnife.bind(this, dialog);

		if (getArguments() != null && getArguments().getSerializable("event") != null) {
			event = (EndEvent) getArguments().getSerializable("event");
		}

		mFinish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finishClicked = true;

				// The event is posted and then nulled, so onDestroy finds null and does not post
				// it a second time.
				dismissSafely();

				if (event != null) {
					event.action = EndEvent.EventAction.PositiveClick;
					EventBus.getDefault().post(event);
					event = null;
				}
			}
		});

		mClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finishClicked = false;

				dismissSafely();

				if (event != null) {
					event.action = EndEvent.EventAction.NegativeClick;
					EventBus.getDefault().post(event);
					event = null;
				}
			}
		});

		// For ad-free users the ad area is hidden, and needsAd stays false so onResume never
		// requests an ad.
		if (((App) context.getApplicationContext()).getAppState().isAdFree()) {
			mAdFrame.setVisibility(View.GONE);
			mAdLayout.removeAllViews();
			needsAd = false;
		} else {
			needsAd = true;
		}

		Logger.d("");
		return dialog;
	}

	@Override
	public void onDestroy() {
		// Whenever an event is present and the activity is not changing configuration, destroying
		// the dialog posts the final action. A dismissal without either button (such as back)
		// reports NegativeClick, since finishClicked starts false.
		clearAdViews();

		// During a configuration change the fragment is rebuilt, so posting here would report a
		// result for a dialog that comes back.
		if (event != null && !(getActivity() != null && getActivity().isChangingConfigurations())) {
			if (finishClicked) {
				event.action = EndEvent.EventAction.PositiveClick;
				EventBus.getDefault().post(event);
			} else {
				event.action = EndEvent.EventAction.NegativeClick;
				EventBus.getDefault().post(event);
			}
		}
		event = null;

		super.onDestroy();
	}

	@Subscribe
	public void onEvent(AdView adView) {
		if (adView != null) {
			mAdFrame.setVisibility(View.VISIBLE);
			try {
				detachFromParent(adView);
				mAdLayout.removeAllViews();
				mAdLayout.addView(adView);
				adView.resume();
			} catch (Exception e) {
				Logger.e("", e);
			}
		}
	}

	@Override
	public void onPause() {
		// While paused the fragment is unregistered, so ad views posted in that time never reach
		// onEvent.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onPause();
		Logger.d("");
	}

	@Override
	public void onResume() {
		super.onResume();

		// Registering before the RequestAd post lets an AdView sent in reply be delivered to
		// onEvent.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		if (event != null) {
			if (needsAd) {
				// Cleared first, so later resumes of the same instance do not request another ad.
				needsAd = false;
				event.action = EndEvent.EventAction.RequestAd;
				EventBus.getDefault().post(event);
			}
		}

		Logger.d("");
	}

	/**
	 * Carried through the bus; subscribers read the action through getAction. The action starts as
	 * Non and is set only by the enclosing fragment.
	 */
	public static class EndEvent implements Serializable {
		private EventAction action = EventAction.Non;

		public enum EventAction {
			PositiveClick, NegativeClick, RequestAd, Non
		}

		public EventAction getAction() {
			return action;
		}

	}
}
