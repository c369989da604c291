/*
 * A floating timeline panel that lists tweets in a RecyclerView, with buttons for close, compose,
 * screen size, scroll lock and retweet opt-out, a hashtag spinner and a transparency seek bar.
 * onFinishInflate creates the TweetStream, and startLoading asks it for the timeline of the
 * selected tag. Results come back as TimelineEvent posts on the default EventBus: a list fills the
 * adapter and starts streaming, single tweets go to the top through addTweet, and errors are
 * toasted. A spinner change queues message 0 on TimelineHandler, which reloads and restarts the
 * stream 3 s later. Button taps are handled locally and then re-posted as their ButtonTag.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;

import lib.app.core.common.base.ui.TweetStream;
import app.lib.core.common.base.util.AppUtils;
import jp.gr.java_conf.gibsonnishi.activity_ktx.ContextExtKtKt;
import jp.gr.java_conf.gibsonnishi.logger.Logger;
import app.lib.core.common.base.util.ToastUtils;
import app.lib.core.common.base.util.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.App;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.ButtonTag;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.ButtonTag.ButtonEvent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.ButtonTag.ScreenMode;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.TimelineEvent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.TweetEvent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.DividerDecoration;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.TimelineAdapter;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.IconButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import twitter4j.Status;

/**
 * Receives button clicks, touches and seek bar changes itself; all three listeners are registered
 * in initView or setupButtons.
 */
public class TwitterTimelineView extends LinearLayout implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

    /**
     * The bound fields below stay null until ButterKnife.bind runs in initView, so any use before
     * that point throws NullPointerException.
     */
    @BindView(R.id.button_write_twitter)
    IconButton write;
    @BindView(R.id.button_overlay_twitter_size)
    IconButton size;
    @BindView(R.id.button_close_twitter)
    IconButton close;
    @BindView(R.id.button_overlay_twitter_scroll)
    IconButton scroll;
    @BindView(R.id.button_opt_out_retweet)
    IconButton optOutRetweet;

    @BindView(R.id.twitter_main)
    View root;
    @BindView(R.id.empty)
    TextView empty_text;
    @BindView(R.id.listView_twitter)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading)
    LoadingView loadingView;
    @BindView(R.id.hash_spinner)
    HashTagSpinner spinner;
    @BindView(R.id.alpha_seek)
    AppCompatSeekBar mSeekBar;

    private Context context;
    /**
     * Either FULL or NORMAL. toggleScreenSize flips it, while applyOrientation and reset force it
     * back to FULL.
     */
    private ScreenMode screenMode;
    private TimelineAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Set when a delayed reload is queued and cleared when TimelineHandler runs it. register2
     * re-sends the message if it is still set, because unregister2 drops queued messages.
     */
    private boolean reloadPending = false;
    /**
     * When true each new tweet scrolls the list to the top. When false addTweet keeps the tweet
     * that was already on screen in view.
     */
    private boolean autoScroll = true;
    /**
     * Carries only message what == 0, meaning "reload the timeline and restart the stream".
     */
    private TimelineHandler handler;
    /**
     * Null until onFinishInflate, so startLoading, reset and the retweet button must not run
     * before it.
     */
    private TweetStream tweetStream;
    /**
     * Mirrors the stored preference, where 1 means on and any other value means off.
     */
    private boolean optOutRetweetOn = false;

    public TwitterTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates the panel layout into this layout and binds the views. The bind must come before
     * setupButtons and every other use of a bound field.
     */
    private void initView(Context context) {

        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null root the attach flag has no effect and the layout's root params are dropped.
        // That is why the view is sized to MATCH_PARENT and added by hand.
        View v = inflater.inflate(R.layout.twitter_timeline, null, true);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(v);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this);

        setupButtons();

        handler = new TimelineHandler(this);

        // 透明度
        mSeekBar.setMax(0xff); // 1バイトの最大値
        // Progress runs from 0 to 255 so it can be used directly as a background alpha. The start
        // value of 128 matches the fallback in setBackground.
        mSeekBar.setProgress(0x80); // トラックバーの進行度をセット
        mSeekBar.setOnSeekBarChangeListener(this); // リスナーの登録
        ViewUtils.applyBackground(mSeekBar, ViewUtils.createAlphaBackground(this.context, R.attr.ToolBarBackgroundColor, 60));

        mRecyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this.context);
        mRecyclerView.setLayoutManager(layoutManager);

        Drawable drawable = ContextCompat.getDrawable(this.context, R.drawable.divider);
        mRecyclerView.addItemDecoration(new DividerDecoration(drawable));

        adapter = new TimelineAdapter(this.context);
        // A long click does nothing. A click posts the tapped Status, and negative positions, such
        // as RecyclerView's -1 NO_POSITION, are ignored.
        adapter.setOnItemListener(new TimelineAdapter.TimelineItemListener() {
            @Override
            public void onItemLongClick(View v, int position) {
            }

            @Override
            public void onItemClick(View v, int position) {
                if (position < 0) {
                    return;
                }
                Status status = adapter.getItem(position);
                if (status != null) {
                    EventBus.getDefault().post(new TweetEvent(status));
                }
            }

            @Override
            public void onTextClick(String text) {
                // A tap on text inside a row posts just that text instead of a Status.
                EventBus.getDefault().post(new TweetEvent(text));
            }
        });

        mRecyclerView.setAdapter(adapter);

        //Retweetお断り
        App app = App.get(getContext());
        optOutRetweetOn = app.getPreferences().getOptOutRetweet() == 1;
        if(optOutRetweetOn){
            optOutRetweet.setIconRes(this.context, R.mipmap.btn_opt_out_retweet_on);
        }else{
            optOutRetweet.setIconRes(this.context, R.mipmap.btn_opt_out_retweet_off);
        }

        // onTouch always returns true, so touches that no child consumes stop at this panel and do
        // not reach views behind it.
        setOnTouchListener(this);

        // フォーカスを受け取れるようにする
        setFocusable(true);
        setFocusableInTouchMode(true);

    }

    /**
     * Every button gets a ButtonTag naming its event, and onClick dispatches on that tag. The size
     * button's tag also holds the screen mode it was built with.
     */
    private void setupButtons() {

        // Close
        close.setOnClickListener(this);
        close.setTag(new ButtonTag(ButtonEvent.EVENT_CLOSE, close));

        // tweet write
        write.setOnClickListener(this);
        write.setTag(new ButtonTag(ButtonEvent.EVENT_TWEET, write));

        // Screen Size変更
        screenMode = ScreenMode.FULL;
        size.setOnClickListener(this);
        size.setTag(new ButtonTag(ButtonEvent.EVENT_SCREEN_CHANGE, size, screenMode));

        //Scroll制御
        scroll.setOnClickListener(this);
        scroll.setTag(new ButtonTag(ButtonEvent.EVENT_SCROLL, scroll));

        //Retweet配信Off
        optOutRetweet.setOnClickListener(this);
        optOutRetweet.setTag(new ButtonTag(ButtonEvent.EVENT_OPT_OUT_RETWEET, optOutRetweet));
    }

    /**
     * Stops on a null view, a missing tag, or when AppUtils.isClickAllowed refuses the click. A
     * tag that is not a ButtonTag throws ClassCastException, which is logged, and then nothing is
     * posted.
     */
    @Override
    public void onClick(View v) {

        if (v == null) {
            return;
        }
        if(v.getTag() == null){
            return;
        }
        if (!AppUtils.isClickAllowed()) {
            return;
        }

        try {

            ButtonTag tag = (ButtonTag) v.getTag();

            if (tag.getEvent().equals(ButtonEvent.EVENT_SCREEN_CHANGE)) {
                // applyOrientation can change screenMode without rebuilding the size tag. The tag
                // is refreshed here, before the toggle, so the posted tag always holds the mode
                // that was in effect before this click.
                if (screenMode != tag.getScreenMode()) {
                    tag = new ButtonTag(ButtonEvent.EVENT_SCREEN_CHANGE, size, screenMode);
                    size.setTag(tag);
                }
                toggleScreenSize(context.getResources().getConfiguration());
            } else if(tag.getEvent().equals(ButtonEvent.EVENT_SCROLL)){
                if (tag.getEvent().equals(ButtonEvent.EVENT_SCROLL)) {
                    if (autoScroll) {
                        autoScroll = false;
                        scroll.setIconRes(context, R.mipmap.btn_scroll_lock);
                    } else {
                        autoScroll = true;
                        scroll.setIconRes(context, R.mipmap.btn_scroll);
                    }
                }
            }else if(tag.getEvent().equals(ButtonEvent.EVENT_OPT_OUT_RETWEET)){
                //Retweet配信Off
                if (optOutRetweetOn) {
                    optOutRetweetOn = false;
                    optOutRetweet.setIconRes(context, R.mipmap.btn_opt_out_retweet_off);
                } else {
                    optOutRetweetOn = true;
                    optOutRetweet.setIconRes(context, R.mipmap.btn_opt_out_retweet_on);
                }
                // Stored as 1 or 0 to match the `== 1` check in initView.
                int set = 0;
                if(optOutRetweetOn)set = 1;

                //Preferenceに保存
                App app = App.get(getContext());
                app.getPreferences().setOptOutRetweet(set);
                tweetStream.setOptOutRetweet(optOutRetweetOn);

            }

            // Every ButtonTag is posted, including the ones handled above. Close and compose are
            // handled only by subscribers.
            EventBus.getDefault().post(tag);

        } catch (ClassCastException e) {
            Logger.e("", e);
        }

    }

    /**
     * Switches between FULL and NORMAL. In landscape, NORMAL adds a 42 dp top margin and FULL
     * removes it, and both keep 42 dp side margins, a translucent background and a visible seek
     * bar. In portrait the margins are always 0: NORMAL is translucent with the seek bar, FULL is
     * opaque with the seek bar hidden. root's parent must supply LinearLayout.LayoutParams, or the
     * casts throw.
     */
    private void toggleScreenSize(Configuration config) {

        if (Configuration.ORIENTATION_LANDSCAPE == config.orientation) {
            // 横向き
            if (screenMode == ScreenMode.FULL) {
                screenMode = ScreenMode.NORMAL;
                Logger.d("42 margin");
                size.setIconRes(context, R.mipmap.btn_window);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) root.getLayoutParams();
                params.topMargin = ContextExtKtKt.dp2PxInt(context, 42.0F);
                params.rightMargin = ContextExtKtKt.dp2PxInt(context, 42.0F);
                params.leftMargin = ContextExtKtKt.dp2PxInt(context, 42.0F);
                root.setLayoutParams(params);
            } else {
                screenMode = ScreenMode.FULL;
                Logger.d("zero margin");
                size.setIconRes(context, R.mipmap.btn_fullscreen);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) root.getLayoutParams();
                params.topMargin = 0;
                params.rightMargin = ContextExtKtKt.dp2PxInt(context, 42.0F);
                params.leftMargin = ContextExtKtKt.dp2PxInt(context, 42.0F);
                root.setLayoutParams(params);
            }
            setBackground(true);
            mSeekBar.setVisibility(View.VISIBLE);
        } else {
            // 縦向き
            if (screenMode == ScreenMode.FULL) {
                screenMode = ScreenMode.NORMAL;
                size.setIconRes(context, R.mipmap.btn_window);
                setBackground(true);
                mSeekBar.setVisibility(View.VISIBLE);
            } else {
                screenMode = ScreenMode.FULL;
                size.setIconRes(context, R.mipmap.btn_fullscreen);
                setBackground(false);
                mSeekBar.setVisibility(View.INVISIBLE);
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) root.getLayoutParams();
            params.topMargin = 0;
            params.rightMargin = 0;
            params.leftMargin = 0;
            root.setLayoutParams(params);
        }

        root.requestLayout();

    }

    /**
     * Runs on every configuration change and always returns to FULL for the new orientation, using
     * the same layout as the FULL branches of toggleScreenSize. The size button's tag is left as
     * it is, and onClick fixes any mismatch.
     */
    private void applyOrientation(Configuration config) {

        if (Configuration.ORIENTATION_LANDSCAPE == config.orientation) {
            // 横向き
            screenMode = ScreenMode.FULL;
            size.setIconRes(context, R.mipmap.btn_fullscreen);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) root.getLayoutParams();
            params.topMargin = 0;
            params.rightMargin = ContextExtKtKt.dp2PxInt(context, 42.0F);
            params.leftMargin = ContextExtKtKt.dp2PxInt(context, 42.0F);
            root.setLayoutParams(params);
            setBackground(true);
            mSeekBar.setVisibility(View.VISIBLE);
        } else {
            // 縦向き
            screenMode = ScreenMode.FULL;
            size.setIconRes(context, R.mipmap.btn_fullscreen);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) root.getLayoutParams();
            params.topMargin = 0;
            params.rightMargin = 0;
            params.leftMargin = 0;
            root.setLayoutParams(params);
            setBackground(false);
            mSeekBar.setVisibility(View.INVISIBLE);

        }

        root.requestLayout();
    }

    /**
     * Translucent mode takes the list's alpha from the seek bar (0–255, or 128 when there is no
     * seek bar) and gives the frame a fixed alpha of 128. Opaque mode uses line-bordered
     * backgrounds for both.
     */
    private void setBackground(boolean translucent) {
        if (translucent) {
            SeekBar seekBar = this.mSeekBar;
            int alpha = seekBar != null ? seekBar.getProgress() : 128;
            ViewUtils.applyBackground(mRecyclerView, ViewUtils.createAlphaBackground(context, R.attr.RadiusColor, alpha));
            ViewUtils.applyBackground(root, ViewUtils.createAlphaBackground(context, R.attr.RadiusColor, 128));
        } else {
            ViewUtils.applyBackground(mRecyclerView, ViewUtils.createLineBackground(context, R.attr.RadiusColor, R.attr.RadiusLineColor));
            ViewUtils.applyBackground(root, ViewUtils.createLineBackground(context, R.attr.RadiusColor, R.attr.RadiusColor));
        }
    }

    /**
     * Hides the empty label, caps the list at 150 items and inserts the new status at position 0.
     * When scrolling is locked it restores the previous view position.
     */
    public void addTweet(TimelineEvent eventTwitter) {
        Logger.d("");
        if (empty_text.getVisibility() == View.VISIBLE) {
            empty_text.setVisibility(View.GONE);
        }

        int prevSize = adapter.getItemCount();

        // Example: with 150 items the last one is removed, leaving 149, and prevSize becomes 149.
        // After the insert there are 150 again, so newlyAddedTweets is 1.
        if (adapter.getItemCount() >= 150) {
            //古いのを消す
            adapter.remove(adapter.getItem(adapter.getItemCount() - 1));
            prevSize--;
        }

        adapter.insert(eventTwitter.status, 0);
        adapter.notifyDataSetChanged();

        if (!autoScroll) {

            Logger.d("scroll lock");

            int newlyAddedTweets = adapter.getItemCount() - prevSize;

            // Shifts the first visible index down by the number of rows inserted above it and
            // keeps its top pixel offset. Example: first visible 5 at top -30 becomes
            // scrollToPositionWithOffset(6, -30), so the same tweet stays in place.
            int preservedDisplayItemCount = layoutManager.findFirstVisibleItemPosition() + newlyAddedTweets;

            int offSet = 0;
            View v = layoutManager.getChildAt(0);
            if (v != null) {
                offSet = v.getTop();
            }

            layoutManager.scrollToPositionWithOffset(preservedDisplayItemCount, offSet);
        } else {
            layoutManager.scrollToPosition(0);
        }

    }

    /**
     * Drops any queued reload before leaving the EventBus. reloadPending stays set, so a later
     * register2 can resume the reload.
     */
    public void unregister2() {
        handler.removeMessages(0);
        EventBus.getDefault().unregister(this);
    }

    /**
     * A reload that unregister2 cancelled is re-sent at once, without the 3 s delay.
     */
    public void register2() {
        EventBus.getDefault().register(this);

        if (reloadPending) {
            handler.sendEmptyMessage(0);
        }

    }

    /**
     * Shows the loader, refreshes the spinner's tags and connects its listener, then asks the
     * stream for the selected tag's timeline. The result arrives later through onEvent.
     */
    public void startLoading() {
        loadingView.setVisibility(View.VISIBLE);

        spinner.setAdapterLayout(R.layout.list_item_popup_twitter);
        spinner.reloadTags();
        spinner.setOnItemSelectedListener(spinnerListener);
        tweetStream.loadTimeline(spinner.getSelectedItem());
    }

    /**
     * Cancels the queued reload, shuts down a running stream, empties the list and returns the
     * size button to FULL with a fresh tag.
     */
    public void reset() {

        handler.removeMessages(0);

        if (tweetStream.isStreaming()) {
            tweetStream.shutdown();
        }

        adapter.clear();
        adapter.notifyDataSetChanged();
        // The listener is removed before resetTags() so clearing the tags does not trigger a
        // reload.
        spinner.setOnItemSelectedListener(null);
        spinner.resetTags();
        screenMode = ScreenMode.FULL;
        size.setIconRes(context, R.mipmap.btn_fullscreen);
        size.setTag(new ButtonTag(ButtonEvent.EVENT_SCREEN_CHANGE, size, screenMode));
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // The new orientation is applied before super. onFinishInflate calls this too, to lay out
        // for the starting orientation.
        applyOrientation(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDetachedFromWindow() {
        Logger.d("");
        // Tears the panel down on detach, including stopping the stream.
        reset();
        super.onDetachedFromWindow();

    }

    /**
     * EventBus delivery. isTweetList is checked before isError, so a list event that is also
     * flagged as an error is treated as a list.
     */
    @Subscribe
    public void onEvent(TimelineEvent eventTwitter) {
        Logger.d("");
        if (eventTwitter.isTweetList) { //tweet list
            Logger.d("tweet list");
            setTweetList(eventTwitter);
            String tag = spinner.getSelectedItem();
            // The guard keeps a second list delivery from starting another stream.
            if (!tweetStream.isStreaming()) {
                tweetStream.startStream(tag);
            }
        } else if (eventTwitter.isError) { //error
            Logger.d("error");
            ToastUtils.show(context, eventTwitter.errorMessage);
        } else { //tweet
            Logger.d("tweet");
            addTweet(eventTwitter);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both the orientation layout and the loading indicator are set up once the view has been
        // inflated from XML.
        onConfigurationChanged(context.getResources().getConfiguration());
        // 初期化はこのタイミングで行う。
        loadingView.setVisibility(View.VISIBLE);
        tweetStream = new TweetStream(context);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation) {
            // Landscape
            setBackground(true);
        } else {
            if (screenMode != ScreenMode.FULL) {
                setBackground(true);
            }
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Returning true consumes every touch that reaches the panel itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * A null list is ignored and the loader stays visible. An empty list shows the empty label.
     * Otherwise the statuses are added to the adapter and the loader is hidden.
     */
    public void setTweetList(TimelineEvent eventTwitter) {
        Logger.d("");
        List<Status> statuses = eventTwitter.statuses;
        if (statuses == null) {
            return;
        }
        if (statuses.isEmpty()) {
            empty_text.setVisibility(View.VISIBLE);
        } else {
            empty_text.setVisibility(View.GONE);
        }
        loadingView.setVisibility(View.INVISIBLE);
        adapter.addAll(eventTwitter.statuses);
        adapter.notifyDataSetChanged();
    }


    /**
     * When changeTag reports a new tag, any running stream is cancelled and a reload is queued for
     * 3000 ms later. Each new selection removes the previous queued message, so picks at 0 s and 2
     * s give one reload at 5 s.
     */
    private AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (spinner != null) {
                String tag = spinner.getSelectedItem();
                Logger.d("selected " + tag + " position" + position);

                if (tweetStream.changeTag(tag)) {

                    loadingView.setVisibility(View.VISIBLE);

                    handler.removeMessages(0);
                    // stop the running stream before the delayed reload
                    if (tweetStream.isStreaming()) {
                        tweetStream.cancel();
                    }
                    handler.sendEmptyMessageDelayed(0, 3000L);
                    reloadPending = true;
                }

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Static and holding only a WeakReference, so a queued message does not keep a detached view
     * alive. It is built with the no-argument Handler constructor and runs on the looper of the
     * thread that created the view.
     */
    private static class TimelineHandler extends Handler {
        private final WeakReference<TwitterTimelineView> viewRef;

        TimelineHandler(TwitterTimelineView mTimeline) {
            this.viewRef = new WeakReference<>(mTimeline);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                TwitterTimelineView view = viewRef.get();
                Logger.d("handler");

                if (view != null) {

                    view.reloadPending = false;

                    // The tag is read when the message fires, not when it was chosen, so the
                    // latest spinner selection is the one that gets streamed.
                    String tag = view.spinner.getSelectedItem();
                    Logger.d("stream tag:" + tag);

                    view.loadingView.setVisibility(View.INVISIBLE);

                    view.tweetStream.reloadTimeline();
                    view.tweetStream.startStream(tag);

                }

            }
        }
    }

}
// End of Class
