/*
 * Shows an information panel with an ad strip and five buttons, and turns button taps into events
 * on the default EventBus. The Context kept in onAttach is later used for the App's screen state,
 * the theme backgrounds and the orientation check. onActivityCreated builds the first ad from the
 * screen state the App holds. While the fragment is registered (onResume to onPause), each
 * ScreenState event rebuilds the ad. Each button carries a ButtonEvent tag made in
 * setupButtonTags, and onClick posts that tag object, so subscribers tell the buttons apart by its
 * type.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.lib.core.common.base.util.ViewUtils;
import jp.gr.java_conf.gibsonnishi.logger.Logger;
import app.lib.core.common.base.util.AppUtils;
import lib.player.app.core.common.util.ScreenState;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.adnetwork.AdManager;
import jp.gr.java_conf.gibsonnishi.agfanplayer.App;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.AppEvent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.ButtonEvent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.InformationView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InformationFragment extends Fragment
        implements View.OnClickListener, View.OnTouchListener {

    public static final String TAG = InformationFragment.class.getSimpleName();

    @BindView(R.id.information_view)
    InformationView mInformationView;

    @BindView(R.id.outerLayout)
    View mLayout;

    @BindView(R.id.admob)
    LinearLayout mAdLayout;

    @BindView(R.id.button_program)
    Button program;

    @BindView(R.id.button_mini)
    Button miniView;

    @BindView(R.id.button_lock)
    Button lock;

    @BindView(R.id.button_setting)
    Button setting;

    @BindView(R.id.button_close)
    Button close;

    /**
     * Null until reloadAd first runs. It is replaced on every reload, so only the newest manager
     * is kept.
     */
    private AdManager mAdManager;

    /**
     * Set in onAttach. The methods below read it without a null check, so they depend on attach
     * having happened first.
     */
    private Context mContext;

    @Override
   public void onAttach(final Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //広告準備
        reloadAd(((App)mContext.getApplicationContext()).getScreenState());
    }

    /**
     * Any earlier ad is paused, destroyed, reset and its view removed before deciding, so a reload
     * never leaves two ad views in the container. A null state counts as not full screen, so the
     * ad is shown.
     */
    private void reloadAd(final ScreenState event) {
        Logger.d( "");

        if (mAdManager!=null){
            mAdManager.pause();
            mAdManager.destroy();
            mAdManager.reset();
            mAdLayout.removeAllViews();
        }

        //広告表示の判断(既にフルスクリーンになっている場合は表示しない）
        if (event == null || !event.isFullScreen()) {

            mAdLayout.setVisibility(View.VISIBLE);
            mAdLayout.removeAllViews();

            // requireActivity throws if the fragment is not attached to an activity when this
            // runs.
            mAdManager = new AdManager(requireActivity());
            mAdLayout.addView(mAdManager.getAdView());
            mAdManager.load();

        } else {

            mAdLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        // Binding must come first, because the background calls below use the bound fields.
        ButterKnife.bind(this, view);
        //背景色はテーマの色にしてしまう。
        ViewUtils.setBackground(mLayout,
                ViewUtils.createBackground(mContext, R.attr.RadiusColor, R.attr.RadiusColor));

        ViewUtils.setBackground(mAdLayout,
                ViewUtils.createBackground(mContext, R.attr.RadiusColor, R.attr.RadiusColor));

        ViewUtils.setBackground(
                mInformationView,
                ViewUtils.createBackground(
                        mContext,
                        R.attr.RadiusColor,
                        R.attr.RadiusLineColor));

        //横画面の場合は広告を非表示にする
        updateAdVisibility(view);

        // Every touch on the root view is consumed in onTouch, so it does not pass on to the
        // parent.
        view.setOnTouchListener(this);

        //ボタン処理のタグ設定
        setupButtonTags();

        return view;
    }

    /**
     * Only toggles the visibility of the ad container and never creates or destroys ads, unlike
     * reloadAd. The container is hidden only when the App has a non-null screen state that is full
     * screen. A null state leaves it visible.
     */
    private void updateAdVisibility(final View view){
        if (view==null){
            Logger.w("view null");
            return;
        }
        final App app = (App) mContext.getApplicationContext();
        final View holder = view.findViewById(R.id.admob);
           if (app.getScreenState()!=null && app.getScreenState().isFullScreen()){
               Logger.d("GONE");
                holder.setVisibility(View.GONE);
            } else {
               Logger.d("BIG");
                holder.setVisibility(View.VISIBLE);
            }
    }


    /**
     * Each tag pairs a button type with its own button, and onClick posts exactly this object. A
     * new button therefore needs both the listener and a tag here.
     */
    private void setupButtonTags() {
        //番組表
        this.program.setOnClickListener(this);
        program.setTag(new ButtonEvent(ButtonEvent.ButtonType.EVENT_PROGRAM,program));
        //小窓再生
        this.miniView.setOnClickListener(this);
        miniView.setTag(new ButtonEvent(ButtonEvent.ButtonType.EVENT_OVERLAY,miniView));
        //画面ロック
        this.lock.setOnClickListener(this);
        lock.setTag(new ButtonEvent(ButtonEvent.ButtonType.EVENT_ROLL_LOCK,lock));
        //Drawer表示
        this.setting.setOnClickListener(this);
        setting.setTag(new ButtonEvent(ButtonEvent.ButtonType.EVENT_DRAWER,setting));
        //終了
        this.close.setOnClickListener(this);
        close.setTag(new ButtonEvent(ButtonEvent.ButtonType.EVENT_CLOSE,close));
    }

    /**
     * Visibility is refreshed first, then reloadAd tears down the old ad and either builds a new
     * one or hides the container for the new state.
     */
    @Subscribe
    public void onEvent(ScreenState event) {
        Logger.d("TT=" + event.isFullScreen());

        updateAdVisibility(getView());
        //広告をリロードします。
        reloadAd(event);
    }

    /**
     * Only VIDEO_RESTART is acted on; other event types are ignored.
     */
    @Subscribe
    public void onEvent(final AppEvent event) {
        if (AppEvent.EventType.VIDEO_RESTART.equals(event.getType())) {
            if (mInformationView != null) {
                mInformationView.startHelper();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("");
        // Paired with the unregister in onPause. EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);

        // The info view and the ad are started or resumed only in portrait. In other orientations
        // they stay as onPause left them.
        if (mContext.getResources().getConfiguration()
                .orientation == Configuration.ORIENTATION_PORTRAIT) {

            //横画面の場合は広告を非表示にする
            updateAdVisibility(this.getView());

            if (mInformationView!=null) mInformationView.start();
            if (mAdManager!=null) mAdManager.resume();
        }
    }

    @Override
    public void onPause() {
        Logger.d("");
        EventBus.getDefault().unregister(this);

        if (mInformationView!=null) mInformationView.stop();
        if (mAdManager!=null) mAdManager.pause();
        super.onPause();
    }


    @Override
    public void onDestroy() {
        Logger.d("");
        // The null checks cover an ad that was never created and views that were never bound.
        if (mAdManager!=null) mAdManager.destroy();
        if (mAdLayout!=null) mAdLayout.removeAllViews();
        if (mInformationView!=null) mInformationView.release();
        super.onDestroy();
    }

    @Override
    public void onClick(final View v) {
        // Taps on views without a tag, and taps that AppUtils.canClick rejects, post nothing.
        if (v == null || v.getTag() == null) return;
        if (!AppUtils.canClick()) return;

        try {
            final ButtonEvent tag = (ButtonEvent) v.getTag();
            //処理を行ったことを通知する。
            EventBus.getDefault().post(tag);

        } catch (ClassCastException e) {
            // A tag that is not a ButtonEvent is only logged, and nothing is posted.
            Logger.e("", e);
        }
    }


    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Masking drops the pointer-index bits, so only the action kind is compared. An ACTION_UP
        // becomes a performClick on the touched view.
        if ( (event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP ) {
            v.performClick();
        }
        //上位に伝播しない
        return true;
    }
}
