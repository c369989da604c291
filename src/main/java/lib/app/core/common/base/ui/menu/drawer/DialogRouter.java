/*
 * Maps a drawer row to its setting dialog. from captures the row's id, and each run of the
 * returned action creates a new dialog for that id. The dialog is shown in the fragment manager
 * carried by the arguments and tagged with its simple class name. For example, the THEME row shows
 * a ThemeSelectDialogFragment tagged "ThemeSelectDialogFragment". Ids with no matching case return
 * before anything is shown.
 */
package lib.app.core.common.base.ui.menu.drawer;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.DrawerItemArgs;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.DrawerMenuItems;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.settings.ProvideModeDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.settings.ResolutionDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.settings.ThemeSelectDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.timer.OffTimerDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.DrawerItem;

/**
 * Opens the setting dialog of a DrawerListMenuView row (DrawerMenuItems) in the row's fragment
 * manager. A row with no dialog does nothing.
 */
public class DialogRouter {
    public interface Action {
        void execute(Context context, DrawerItemArgs args);
    }

    private final int itemId;

    /**
     * The constructor is private, so from() is the only way to build a router.
     */
    private DialogRouter(int itemId) {
        this.itemId = itemId;
    }

    public static DialogRouter from(DrawerItem item) {
        return new DialogRouter(item.getId());
    }

    public Action getAction() {
        return (context, args) -> {
            DialogFragment dialog;
            // The case labels must be compile-time constants, so each DrawerMenuItems id used here
            // is a constant int.
            switch (itemId) {
                case DrawerMenuItems.OFF_TIMER:
                    dialog = OffTimerDialogFragment.newInstance();
                    break;
                case DrawerMenuItems.PROVIDE_MODE:
                    dialog = ProvideModeDialogFragment.newInstance();
                    break;
                case DrawerMenuItems.RESOLUTION:
                    dialog = ResolutionDialogFragment.newInstance();
                    break;
                case DrawerMenuItems.THEME:
                    dialog = ThemeSelectDialogFragment.newInstance();
                    break;
                default:
                    return;
            }
            // The fragment manager is read from the args at the moment the action runs, not when
            // the router was created.
            dialog.show(args.getFragmentManager(), dialog.getClass().getSimpleName());
        };
    }
}
