/*
 * Builds the settings screen's rows and radio option lists from stored preferences, and writes
 * user choices back through SettingsRepository. fetchMenuList reads each preference once with
 * first() to build switch, sub-screen and system-activity rows. Some rows appear only on certain
 * API levels or permission states. Tapping a switch flips the stored boolean in
 * changeSwitchSetting, and picking a radio option stores its index in changeRadioSetting. Both
 * route by the SETTING id carried on the entity, and the overlay size options are filtered by the
 * screen's shorter side.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.WindowManager

import androidx.core.content.ContextCompat

import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.setting.SettingEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.setting.SettingRadioEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.SettingsRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider
import jp.gr.java_conf.gibsonnishi.logger.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class SettingUseCase(
    private val context: Context,
    private val settingsRepository: SettingsRepository,
    private val resourceProvider: ResourceProvider
) {
    /**
     * Row identifiers used to route taps in changeSwitchSetting and changeRadioSetting. They are
     * not in declaration order (OVERLAY_PREVIOUS_SIZE is 10), so compare by id and never by
     * ordinal. Dispatch compares only this number, so every id must stay distinct.
     */
    enum class SETTING(val id: Int) {
        OVERLAY_SIZE(0),
        OVERLAY_PREVIOUS_SIZE(10),
        MUTE(1),
        MUTE_SHOW(6),
        NOTIFICATION(2),
        TOUCH(3),
        BATTERY_OPTIMIZATION(4),
        BUFFER(5),
        TOOLBAR_AUTO_HIDE(7),
        NOTIFICATION_DENIED(8),
        NOTIFICATION_EXACT_ALARM_DENIED(9),
    }

    /**
     * The constant names, not the enum values, are handed to rows as tags via .name, so renaming a
     * constant changes the tag string that travels with the row.
     */
    enum class ACTIVITY {
        TAG_BATTERY_OPTIMIZATION,
        TAG_NOTIFICATION_DENIED,
        TAG_EXACT_ALARM_DENIED,
    }

    /**
     * These flows are exposed as-is for consumers to collect live, while fetchMenuList only takes
     * one-time snapshots of the switch values.
     */
    val onPreferencesFlow = settingsRepository.preferencesFlow

    val stateOverlayType: Flow<Int> = settingsRepository.overlayTypeFlow

    val stateBufferNumberFlow: Flow<Int> = settingsRepository.bufferNumberFlow

    private val enableToolbarAutoHideFlow: Flow<Boolean> = settingsRepository.enableToolbarAutoHideFlow

    private val notificationFlow: Flow<Boolean> = settingsRepository.notificationFlow

    private val touchControlFlow: Flow<Boolean> = settingsRepository.touchControlFlow

    private val overlayPreviousFlow: Flow<Boolean> = settingsRepository.overlayPreviousFlow

    /**
     * 通知権限の許可が必要か（未許可か）
     */
    private fun isNeedNotificationPermission(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED

    /**
     * Runs on Dispatchers.IO. The add order is the display order, and separators split the rows
     * into groups. Each switch's checked state is a snapshot taken at call time, so after a toggle
     * the list has to be fetched again to show the new value.
     */
    suspend fun fetchMenuList(): List<SettingEntity> = withContext(Dispatchers.IO) {
        val entityList = arrayListOf<SettingEntity>()

        // The second argument is a plain string naming the target, so nothing checks it at compile
        // time.
        entityList.add(
            SettingEntity.buildNextFragment(
                SETTING.OVERLAY_SIZE.id,
                "SettingOverlaySizeFragment"
            ) {
                iconImageId = R.drawable.baseline_fullscreen_24
                text = resourceProvider.getString(R.string.setting__menu__overlay_size)
            }
        )

        entityList.add(
            SettingEntity.buildSwitch(
                SETTING.OVERLAY_PREVIOUS_SIZE.id,
                settingsRepository.overlayPreviousFlow.first()
            ) {
                iconImageId = R.drawable.baseline_aspect_ratio_24
                text = resourceProvider.getString(R.string.setting__overlay_use_previous__title)
                detail =
                    resourceProvider.getString(R.string.setting__overlay_use_previous__description)
            }
        )

        entityList.add(SettingEntity.separator())

        entityList.add(
            SettingEntity.buildSwitch(
                SETTING.MUTE.id,
                settingsRepository.muteFlow.first()
            ) {
                iconImageId = R.drawable.baseline_volume_mute_24
                text = resourceProvider.getString(R.string.setting__overlay__mute__title)
                detail = resourceProvider.getString(R.string.setting__overlay__mute__description)
            }
        )

        // This row sets no icon, only a title.
        entityList.add(
            SettingEntity.buildSwitch(
                SETTING.MUTE_SHOW.id,
                settingsRepository.muteMessageFlow.first()
            ) {
                text = resourceProvider.getString(R.string.setting__overlay__mute_msg__title)
            }
        )

        entityList.add(SettingEntity.separator())

        entityList.add(
            SettingEntity.buildSwitch(
                SETTING.NOTIFICATION.id,
                settingsRepository.notificationFlow.first()
            ) {
                iconImageId = R.drawable.baseline_notifications_24
                text = resourceProvider.getString(R.string.setting__notification__title)
                detail = resourceProvider.getString(R.string.setting__notification__description)
            }
        )

        // タッチコントロール
        entityList.add(
            SettingEntity.buildSwitch(
                SETTING.TOUCH.id,
                settingsRepository.touchControlFlow.first()
            ) {
                iconImageId = R.drawable.baseline_touch_app_24
                text = resourceProvider.getString(R.string.setting__touch_control__title)
                detail = resourceProvider.getString(R.string.setting__touch_control__description)
            }
        )

        entityList.add(
            SettingEntity.buildSwitch(
                SETTING.TOOLBAR_AUTO_HIDE.id,
                settingsRepository.enableToolbarAutoHideFlow.first(),
            ) {
                // Unlike its neighbours, this row sets 0 instead of a drawable id, and Android
                // never assigns 0 to a resource.
                iconImageId = 0
                text = resourceProvider.getString(R.string.setting__menu__auto_hide__title)
                detail = resourceProvider.getString(R.string.setting__menu__auto_hide__description)
            }
        )


        entityList.add(SettingEntity.separator())

        entityList.add(
            SettingEntity.buildNextFragment(
                SETTING.BUFFER.id,
                "SettingBufferFragment"
            ) {
                iconImageId = R.drawable.buffer_radio_white_24
                text = resourceProvider.getString(R.string.setting__menu__buffer__title)
                detail = resourceProvider.getString(R.string.setting__menu__buffer__description)
            }
        )

        // The battery optimization row and both permission rows below are only built on API 23 and
        // up. The inner checks need API 33 and API 31, both above 23, so nesting them here hides
        // nothing extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            entityList.add(SettingEntity.separator())

            entityList.add(
                SettingEntity.buildNextActivity(
                    SETTING.BATTERY_OPTIMIZATION.id,
                    ACTIVITY.TAG_BATTERY_OPTIMIZATION.name
                ) {
                    iconImageId = R.drawable.battery_optimize_white_24
                    text = resourceProvider.getString(R.string.setting__menu__battery_optimization__title)
                    detail =
                        resourceProvider.getString(R.string.setting__menu__battery_optimization__description)
                }
            )


            // Present only on API 33 and up while POST_NOTIFICATIONS is not granted. Once the user
            // grants it, the next fetch drops this row and its separator.
            if (isNeedNotificationPermission()) {
                entityList.add(SettingEntity.separator())

                entityList.add(
                    SettingEntity.buildNextActivity(
                        SETTING.NOTIFICATION_DENIED.id,
                        ACTIVITY.TAG_NOTIFICATION_DENIED.name
                    ) {
                        iconImageId = R.drawable.baseline_notifications_24
                        text = resourceProvider.getString(R.string.setting__notification_denied__title)
                        detail =
                            resourceProvider.getString(R.string.setting__notification_denied__description)
                    }
                )
            }

            // AlarmManager.canScheduleExactAlarms exists from API 31, hence this guard. The row is
            // added only while the app may not schedule exact alarms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val alarmManager =
                    context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                if (!alarmManager.canScheduleExactAlarms()) {
                    entityList.add(SettingEntity.separator())
                    entityList.add(
                        SettingEntity.buildNextActivity(
                            SETTING.NOTIFICATION_EXACT_ALARM_DENIED.id,
                            ACTIVITY.TAG_EXACT_ALARM_DENIED.name,
                        ) {
                            iconImageId = R.drawable.baseline_notifications_24
                            text =
                                resourceProvider.getString(R.string.setting__exact_alarm_denied__title)
                            detail =
                                resourceProvider.getString(R.string.setting__exact_alarm_denied__description)
                        }
                    )
                }
            }
        }

        // Row count worked out: 11 rows below API 23, 13 when the battery row is added, and 17
        // when both permission rows appear as well (each conditional row brings its own
        // separator).
        entityList
    }

    /**
     * The entity's id picks the preference and its index is stored as the new value. Ids other
     * than OVERLAY_SIZE and BUFFER are ignored. The checks are separate ifs, but since ids differ,
     * at most one write happens.
     */
    suspend fun changeRadioSetting(entity: SettingRadioEntity) {
        val id = entity.id
        if (id == SETTING.OVERLAY_SIZE.id) {
            Logger.d("OVERLAY_SIZE")
            settingsRepository.updateOverlayType(entity.index)
        }
        if (id == SETTING.BUFFER.id) {
            Logger.d("BUFFER")
            settingsRepository.updateBufferNumber(entity.index)
        }
    }

    suspend fun changeSwitchSetting(entity: SettingEntity) {
        // Separators and sub-screen or activity rows share this entry point and return here
        // without writing anything.
        if (entity.itemType.id != SettingEntity.ItemType.SWITCH.id) {
            return
        }

        val id = entity.id
        // Each branch reads the stored value and writes its negation rather than trusting the
        // entity's shown state. For example, stored false becomes true, whatever the row
        // displayed.
        if (id == SETTING.OVERLAY_PREVIOUS_SIZE.id) {
            Logger.d("OVERLAY_PREVIOUS_SIZE")
            val current = settingsRepository.overlayPreviousFlow.first()
            settingsRepository.updateOverlayPrevious(!current)
        }

        if (id == SETTING.MUTE.id) {
            Logger.d("mute change")
            settingsRepository.updateMute(
                !settingsRepository.muteFlow.first()
            )
        }

        if (id == SETTING.MUTE_SHOW.id) {
            Logger.d("mute message show change")
            settingsRepository.updateMuteMessage(
                !settingsRepository.muteMessageFlow.first()
            )
        }

        if (id == SETTING.NOTIFICATION.id) {
            Logger.d("notify change")
            settingsRepository.updateNotification(
                !settingsRepository.notificationFlow.first()
            )
        }

        if (id == SETTING.TOUCH.id) {
            Logger.d("touch change")
            settingsRepository.updateTouchControl(!settingsRepository.touchControlFlow.first())
        }

        if (id == SETTING.TOOLBAR_AUTO_HIDE.id) {
            Logger.d("auto hide change")
            settingsRepository.updateEnableToolbarAutoHide(!settingsRepository.enableToolbarAutoHideFlow.first())
        }
    }

    /**
     * The first constructor argument is the index that changeRadioSetting passes to
     * updateBufferNumber. The list order is standard, short, long, very long, so index 1 means
     * short, not longer than 0. No option has a description, and each carries SETTING.BUFFER.id so
     * the choice is routed to the buffer preference.
     */
    suspend fun createBufferList(): List<SettingRadioEntity> = withContext(Dispatchers.IO) {
        val raios = arrayListOf<SettingRadioEntity>()
        val setting = SETTING.BUFFER
        raios.add(
            SettingRadioEntity(
                0, resourceProvider.getString(R.string.setting__menu__buffer__standard)
                , "", setting.id
            )
        )
        raios.add(
            SettingRadioEntity(
                1, resourceProvider.getString(R.string.setting__menu__buffer__short)
                , "", setting.id
            )
        )
        raios.add(
            SettingRadioEntity(
                2, resourceProvider.getString(R.string.setting__menu__buffer__long)
                , "", setting.id
            )
        )
        raios.add(
            SettingRadioEntity(
                3, resourceProvider.getString(R.string.setting__menu__buffer__very_long)
                , "", setting.id
            )
        )

        raios
    }

    /**
     * Small, with index 0, is always offered. Middle and large are offered only if the screen's
     * shorter side passes withinRangeResolution. Each item carries SETTING.OVERLAY_SIZE.id for
     * routing.
     */
    suspend fun createOverlaySizeList(): List<SettingRadioEntity> = withContext(Dispatchers.IO) {
        val raios = arrayListOf<SettingRadioEntity>()
        val setting = SETTING.OVERLAY_SIZE
        raios.add(
            SettingRadioEntity(
                0,
                resourceProvider.getString(R.string.setting__menu__overlay_size__small)
                , resourceProvider.getString(R.string.setting__menu__overlay_size__small_description)
                , setting.id
            )
        )

        // With a 720 px shorter side, 320 and 640 both fit, so all three sizes are listed. With
        // 600 px only small and middle appear. Indices stay fixed at 1 and 2 even when an earlier
        // option is missing, and because the threshold grows with the index, large never appears
        // without middle.
        if (withinRangeResolution(1)) {
            raios.add(
                SettingRadioEntity(
                    1,
                    resourceProvider.getString(R.string.setting__menu__overlay_size__middle)
                    , resourceProvider.getString(R.string.setting__menu__overlay_size__middle_description)
                    , setting.id
                )
            )
        }
        if (withinRangeResolution(2)) {
            raios.add(
                SettingRadioEntity(
                    2,
                    resourceProvider.getString(R.string.setting__menu__overlay_size__large)
                    , resourceProvider.getString(R.string.setting__menu__overlay_size__large_description),
                    setting.id
                )
            )
        }

        raios
    }

    /**
     * Builds an intent for the system's app details page, with a URI of the form
     * package:<packageName>. It uses the context passed in, which shadows the constructor's
     * context.
     */
    fun applicationDetailsSettingsIntent(context: Context): Intent =
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        )

    /**
     * 指定のサイズを、端末が許容できるリゾリューションか判定
     */
    private fun withinRangeResolution(scaleSize: Int): Boolean {
        // Works on the shorter of width and height, so rotating the device does not change the
        // result.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val w: Int
        // API 30 and up reads the current window bounds; older versions read the default display
        // size into a Point.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            val windowMetrics = wm.currentWindowMetrics
            val bounds = windowMetrics.bounds
            w = if (bounds.width() > bounds.height()) bounds.height() else bounds.width()
        } else {
            val display = wm.defaultDisplay
            val size = Point()
            display.getSize(size)
            w = if (size.x > size.y) size.y else size.x
        }

        // Each scale step needs 320 px on the shorter side. For example, scaleSize 2 needs at
        // least 640, so a 600 px screen fails while 640 passes, because the comparison is
        // inclusive.
        return 320 * scaleSize <= w
    }
}
