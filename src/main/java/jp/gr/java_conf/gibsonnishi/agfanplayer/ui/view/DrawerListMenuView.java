/*
 * Shows the navigation drawer's menu as a vertical RecyclerView inside this LinearLayout. The
 * constructor builds the list, but it stays empty until attachActivity supplies the host's
 * FragmentManager and a DrawerListAdapter over DrawerMenuItems. A click then goes to the
 * AdNetworkController for the ad-settings entry, or is routed through DialogRouter to an action
 * that receives the FragmentManager and the item id. The ad controller is set separately with
 * setAdNetwork and torn down in release. The list's top margin follows the orientation, and
 * detaching from the window drops the adapter, so attachActivity has to run again after a
 * re-attach.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.app.core.common.base.ui.menu.drawer.DialogRouter;
import app.lib.core.common.base.util.AppUtils;
import jp.gr.java_conf.gibsonnishi.logger.Logger;

import java.lang.ref.WeakReference;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.adnetwork.AdNetworkController;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.DrawerItemArgs;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.DrawerMenuItems;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.DrawerItem;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.DrawerListAdapter;
import jp.tjkapp.adfurikunsdk.j_2;

public class DrawerListMenuView extends LinearLayout {
    /**
     * Held weakly so this view does not keep the activity's FragmentManager alive; release clears
     * it, and a click after that throws from the click listener.
     */
    private WeakReference<FragmentManager> fragmentManagerRef;
    private Context context;
    private RecyclerView recyclerView;
    private DrawerListAdapter adapter;
    /**
     * Optional: null until setAdNetwork is called, and set back to null by release after destroy.
     */
    private AdNetworkController adNetwork;

    public DrawerListMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * In landscape the list is pushed down by the status_bar_height dimension; in any other
     * orientation the margin is zero. The cast relies on the params having already been converted
     * by addView.
     */
    private void updateMargin(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Logger.d("LANDSCAPE");
            if (recyclerView != null) {
                Logger.d("setMargin");
                ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
                param.topMargin = context.getResources().getDimensionPixelSize(R.dimen.status_bar_height);
                recyclerView.requestLayout();
            }
        } else {
            Logger.d("PORTRAIT");
            if (recyclerView != null) {
                Logger.d("removeMargin");
                ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
                param.topMargin = 0;
                recyclerView.requestLayout();
            }

        }
    }

    private void init(Context context) {
        this.context = context;


        this.recyclerView = new RecyclerView(context);
        // AbsListView params are not margin params, but addView swaps them for LinearLayout params
        // through generateLayoutParams, and that is what lets updateMargin cast them; so
        // updateMargin must run after addView.
        recyclerView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        addView(recyclerView);
        // Applies the starting orientation, since onConfigurationChanged only covers later
        // changes.
        updateMargin(context.getResources().getConfiguration());
    }


    public void attachActivity(androidx.fragment.app.FragmentActivity activity) {
        // Replaces any earlier FragmentManager reference, so calling this again with another
        // activity rebinds the menu to it.
        if (this.fragmentManagerRef != null) fragmentManagerRef.clear();

        this.fragmentManagerRef = new WeakReference<>(activity.getSupportFragmentManager());

        if (adapter != null) {
            adapter = null;
        }
        // A fresh item list and adapter are built on every call, replacing the one set earlier.
        DrawerMenuItems items = new DrawerMenuItems(context);


        this.adapter = new DrawerListAdapter(context, items.getItems());
        this.adapter.setOnItemClickListener(new DrawerListAdapter.DrawerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The reference is empty after release or once the FragmentManager has been
                // collected; in that case the click throws instead of opening a dialog.
                if (fragmentManagerRef.get() == null) {
                    throw new IllegalArgumentException("FragmentManager is null!");
                }
                if (adapter == null) return;
                // Rapid repeated taps are filtered by AppUtils before the item is looked up.
                if (!AppUtils.isClickAllowed()) return;

                DrawerItem item = adapter.getItem(position);

                // The ad menu entry is handled by the ad network instead of a dialog
                if (item.getId() == DrawerMenuItems.AD_SETTINGS) {
                    if (adNetwork != null) adNetwork.onMenuSelected(context);
                    return;
                }
                // Every other entry is mapped from the item to a router, whose action runs with
                // the context, the current FragmentManager and the item id.
                DialogRouter router = DialogRouter.from(item);
                Logger.d("DrawerListAdapter handler=" + router);
                router.getAction()
                        .execute(context, new DrawerItemArgs(fragmentManagerRef.get(), item.getId()));
            }

            @Override
            public j_2.c getAdListener() {
                // Null when no ad controller has been set.
                return adNetwork != null ? adNetwork.getAdListener() : null;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void release() {
        // Leaves the adapter in place, so the list stays shown; only the FragmentManager link and
        // the ad controller are dropped.
        if (this.fragmentManagerRef != null) fragmentManagerRef.clear();
        if (adNetwork != null) {
            adNetwork.destroy();
            adNetwork = null;
        }
    }

    public void refreshAdapter() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public void setAdNetwork(AdNetworkController adNetwork) {
        this.adNetwork = adNetwork;
        // Rebinds only the row at position 0 so it is drawn again with the new controller in
        // place; nothing happens when the list is empty or not yet attached.
        if (adapter != null && adapter.getItemCount() > 0) adapter.notifyItemChanged(0);

    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        updateMargin(newConfig);

    }

    @Override
    public void onDetachedFromWindow() {
        if (recyclerView != null) {
            Logger.d("adapter detached");
            // Unhooking the adapter lets the RecyclerView release its rows; only another
            // attachActivity call sets one again.
            recyclerView.setAdapter(null);
        }
        super.onDetachedFromWindow();
    }
}
