/*
 * Builds the ordered rows of the navigation drawer on the IO dispatcher: section titles, numbered
 * clickable items, tinted separators and native ad slots. The licensing state decides which rows
 * appear and which icons they use. Below PREMIUM, three ad slots (indices 0, 1 and 2) and the
 * app-logo item are added. Below REWARDED, item 600 is shown and items 601 and 602 use the add-box
 * icon. Item ids are fixed numbers grouped by section: 300 for the timer, 400 for rating, 500s for
 * support and feedback, 600s for app info and 1000s for the information pages.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase

import java.util.ArrayList

import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.DrawerItemEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.DrawerNativeAdItemEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.di.scope.ActivityScope
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.drawer.IDrawerItem
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider
import jp.gr.java_conf.gibsonnishi.logger.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@ActivityScope
class DrawerListUseCase(private val resourceProvider: ResourceProvider) {

    /**
     * A non-empty timerMessage replaces the default timer label; an empty one falls back to the
     * string resource.
     */
    suspend fun fetchDrawerList(
        timerMessage: String,
        licensingState: LicenseManager.LicensingState
    ): ArrayList<IDrawerItem> = withContext(Dispatchers.IO) {

        val drawerList = ArrayList<IDrawerItem>()
        // A state meets a level when its value is at least that level's value, so a higher-valued
        // state also meets every lower threshold.
        val rewarded = licensingState.value >= LicenseManager.LicensingState.REWARDED.value
        val premium = licensingState.value >= LicenseManager.LicensingState.PREMIUM.value

        // Non-premium lists open with ad slot 0 and a separator; premium lists start directly with
        // the timer title.
        if (!premium) {
            // admob(top)-------------------------------------------------------
            drawerList += DrawerNativeAdItemEntity.Builder(0).build()
            drawerList += DrawerItemEntity.separator()
                .separatorColor(
                    resourceProvider.getStyleColorAlpha(
                        android.R.attr.textColorPrimary,
                        0.5f
                    )
                )
                .build()
        }

        // timer-------------------------------------------------------
        drawerList += DrawerItemEntity.title()
            .iconImageId(R.drawable.ic_alarm_black_24dp)
            .text(resourceProvider.getString(R.string.drawer_title_timer))
            .build()
        // Item 300 shows the passed timer message when there is one, so an empty string gives the
        // drawer_item_timer text.
        drawerList += DrawerItemEntity.item()
            .iconImageId(R.drawable.ic_alarm_black_24dp)
            .text(if (timerMessage.isEmpty()) resourceProvider.getString(R.string.drawer_item_timer) else timerMessage)
            .id(300)
            .build()

        // Each separator resolves the theme's primary text colour at 0.5 alpha through
        // resourceProvider on every build.
        drawerList += DrawerItemEntity.separator()
            .separatorColor(
                resourceProvider.getStyleColorAlpha(
                    android.R.attr.textColorPrimary,
                    0.5f
                )
            )
            .build()
        // 評価する-------------------------------------------------------
        drawerList += DrawerItemEntity.title()
            .text(resourceProvider.getString(R.string.drawer_title_rate))
            .build()
        // The rate item carries id 400, under its own section title.
        drawerList += DrawerItemEntity.item()
            .iconImageId(R.drawable.ic_star_black_24dp)
            .text(resourceProvider.getString(R.string.drawer_item_rate))
            .id(400)
            .build()

        drawerList += DrawerItemEntity.separator()
            .separatorColor(
                resourceProvider.getStyleColorAlpha(
                    android.R.attr.textColorPrimary,
                    0.5f
                )
            )
            .build()
        // 応援する-------------------------------------------------------
        drawerList += DrawerItemEntity.item()
            .iconImageId(R.drawable.ic_monetization_on_black_24dp)
            .text(resourceProvider.getString(R.string.drawer_item_support))
            .id(500)
            .build()
        // 開発者に連絡-------------------------------------------------------
        drawerList += DrawerItemEntity.item()
            .id(501)
            .iconImageId(R.drawable.ic_mail_black_24dp)
            .text(resourceProvider.getString(R.string.drawer_item_feedback))
            .build()
        // Below PREMIUM, ad slot 1 goes after the support and feedback items (500, 501), with a
        // separator in front of it. The separator that follows closes the section in every case.
        if (!premium) {
            // admob(middle)-------------------------------------------------------
            drawerList += DrawerItemEntity.separator()
                .separatorColor(
                    resourceProvider.getStyleColorAlpha(
                        android.R.attr.textColorPrimary,
                        0.5f
                    )
                )
                .build()
            drawerList += DrawerNativeAdItemEntity.Builder(1).build()
        }

        drawerList += DrawerItemEntity.separator()
            .separatorColor(
                resourceProvider.getStyleColorAlpha(
                    android.R.attr.textColorPrimary,
                    0.5f
                )
            )
            .build()

        // アプリ情報-------------------------------------------------------
        drawerList += DrawerItemEntity.title()
            .text(resourceProvider.getString(R.string.drawer_item_app_info))
            .build()
        // Item 600 appears only below REWARDED, so a rewarded list starts the app-info section
        // with 601.
        if (!rewarded) {
            drawerList += DrawerItemEntity.item()
                .iconImageId(R.drawable.ic_highlight_black_24dp)
                .text(resourceProvider.getString(R.string.drawer_item_app_info_base))
                .id(600)
                .build()
        }
        // Both icons depend on the same rewarded flag: rewarded shows the two highlight variants,
        // and otherwise 601 and 602 both show the add-box icon.
        val baseDrawable: Int
        val premiumDrawable: Int
        if (rewarded) {
            Logger.d("test rewarded 2")
            baseDrawable = R.drawable.ic_highlight_black_24dp_added
        } else {
            baseDrawable = R.drawable.ic_add_box_black_24dp
        }
        // Item 601 is always present; only its icon changes with the licensing state.
        drawerList += DrawerItemEntity.item()
            .iconImageId(baseDrawable)
            .text(resourceProvider.getString(R.string.drawer_item_app_info_supporter))
            .id(601)
            .build()
        if (rewarded) {
            Logger.d("test rewarded 3")
            premiumDrawable = R.drawable.ic_highlight_black_24dp_premium
        } else {
            premiumDrawable = R.drawable.ic_add_box_black_24dp
        }
        // Item 602 is also always present, with the premium highlight icon once rewarded.
        drawerList += DrawerItemEntity.item()
            .iconImageId(premiumDrawable)
            .text(resourceProvider.getString(R.string.drawer_item_app_info_premium))
            .id(602)
            .build()
        drawerList += DrawerItemEntity.separator()
            .separatorColor(
                resourceProvider.getStyleColorAlpha(
                    android.R.attr.textColorPrimary,
                    0.5f
                )
            )
            .build()

        // Items 1001 to 1008 have no icon and run in id order under the app-info title.
        drawerList += DrawerItemEntity.item()
            .text(resourceProvider.getString(R.string.drawer_item_copy_right))
            .id(1001)
            .build()
        drawerList += DrawerItemEntity.item()
            .text(resourceProvider.getString(R.string.drawer_item_bk_music))
            .id(1002)
            .build()
        drawerList += DrawerItemEntity.item()
            .text(resourceProvider.getString(R.string.drawer_item_se))
            .id(1003)
            .build()
        drawerList += DrawerItemEntity.item()
            .text(resourceProvider.getString(R.string.drawer_item_commercial))
            .id(1004)
            .build()
        // For premium, item 1005 is left out, so the ids jump from 1004 to 1006.
        if (!premium) {
            drawerList += DrawerItemEntity.item()
                .text(resourceProvider.getString(R.string.drawer_item_app_logo))
                .id(1005)
                .build()
        }
        drawerList += DrawerItemEntity.item()
            .text(resourceProvider.getString(R.string.drawer_item_privacy_policy))
            .id(1006)
            .build()
        drawerList += DrawerItemEntity.item()
            .text(resourceProvider.getString(R.string.drawer_item_terms_of_service))
            .id(1007)
            .build()
        drawerList += DrawerItemEntity.item()
            .text(resourceProvider.getString(R.string.drawer_item_open_source_software))
            .id(1008)
            .build()
        // Below PREMIUM, ad slot 2 ends the list after its own separator; premium lists end with
        // item 1008.
        if (!premium) {
            // admob(bottom)-------------------------------------------------------
            drawerList += DrawerItemEntity.separator()
                .separatorColor(
                    resourceProvider.getStyleColorAlpha(
                        android.R.attr.textColorPrimary,
                        0.5f
                    )
                )
                .build()
            drawerList += DrawerNativeAdItemEntity.Builder(2).build()
        }

        // Each call builds and returns a new ArrayList, so changing it does not affect later
        // calls.
        return@withContext drawerList
    }
}
