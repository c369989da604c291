/*
 * Builds the Android notifications shown by PlayerService: a themed player notification with
 * custom small and big RemoteViews, simple ongoing notifications with a single small layout, and a
 * dismissible notification built for one foreground-service start error. Each builder uses the
 * same CHANNEL_ID, and each path that calls NotificationManagerCompat creates the channel first.
 * Text, colors and the optional left action icon are filled into the layouts by smallViews,
 * bigViews or errorSmallViews, and setColors then paints them. setTheme changes the context theme,
 * and getNotification reads colorPrimary from that theme, so calling setTheme first decides the
 * accent color.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette

import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.di.scope.ServiceScope
import jp.gr.java_conf.gibsonnishi.agfanplayer.service.PlayerService
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ActiveActivityManager
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.BootManager
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.PendingIntentCompat
import jp.gr.java_conf.gibsonnishi.logger.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [PlayerService]を起動した際に表示する通知のbuilder
 */
@ServiceScope
class PlayerNotificationUseCase(
    private val context: Context,
    private val resourceProvider: ResourceProvider,
    private val themeRepository: ThemeRepository,
    private val activeActivityManager: ActiveActivityManager
) {

    companion object {
        /**
         * One channel ID, the class's full name plus a suffix, is shared by the companion's
         * channel factory, ensureNotificationChannel and every builder here.
         */
        private val CHANNEL_ID = PlayerNotificationUseCase::class.java.name + ".channel_id"

        /**
         * Returns null below Android O, where channels do not exist; on O and above it returns a
         * new channel for the caller to register.
         */
        fun getNotificationChannel(context: Context): NotificationChannel? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelName = context.getString(R.string.notification_channel_name)
                return NotificationChannel(
                    CHANNEL_ID,
                    channelName,
                    NotificationManager.IMPORTANCE_LOW
                ).apply {
                    // Configure the notification channel.
                    enableVibration(false)
                    enableLights(false)
                    // VISIBILITY_PRIVATE keeps the notification's content hidden on a secure lock
                    // screen.
                    lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE
                }
            }
            return null
        }
    }

    /**
     * Creates the channel only on O and above and only when no channel with CHANNEL_ID exists, so
     * an existing channel's settings are kept; a channel made here uses IMPORTANCE_DEFAULT, unlike
     * the LOW channel from the companion factory.
     */
    private fun ensureNotificationChannel(notificationManagerCompat: NotificationManagerCompat) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            notificationManagerCompat.getNotificationChannel(CHANNEL_ID) == null
        ) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                context.getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManagerCompat.createNotificationChannel(channel)
        }
    }

    /**
     * Switches to the main dispatcher before applying the theme, so the suspending caller may run
     * on any thread; colorPrimary in getNotification is read from the theme set here.
     */
    suspend fun setTheme() {
        withContext(Dispatchers.Main) {
            context.setTheme(themeRepository.getSelectedTheme())
        }
    }

    /**
     * Builds a notification that closes itself when tapped (auto-cancel) and shows the long error
     * text in BigTextStyle, which expands past one line.
     */
    fun foregroundServiceStartNotAllowedExceptionNotification(): Notification {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        ensureNotificationChannel(notificationManagerCompat)

        // Request code 200 matches the one used by the other two activity pending intents in this
        // class.
        val pending = BootManager.backgroundFiledToMainVideoActivityPendingIntent(
            context, 200
        )

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentIntent(pending)
            .setSmallIcon(R.drawable.ic_stat_name)
            .setContentTitle(context.getString(R.string.error_foreground_service_start_not_allowed_exception_title))
            .setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(R.string.error_foreground_service_start_not_allowed_exception_desc)))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)

        return builder.build()
    }

    /**
     * requestOverlay decides both the tap target and whether the bitmap colors the layouts,
     * provideType equal to 2 suppresses the left action icon, and bitmap is used only when
     * requestOverlay is true.
     */
    fun getNotification(
        title: String,
        personality: String,
        message: String,
        requestOverlay: Boolean,
        isGrantedOverlay: Boolean,
        provideType: Int,
        bitmap: Bitmap?
    ): Notification {
        // The small layout gets message as its second line and never shows personality; only the
        // big layout carries both.
        val smallView =
            smallViews(title, message, requestOverlay, isGrantedOverlay, provideType)
        val largeView =
            bigViews(
                title,
                personality,
                message,
                requestOverlay,
                isGrantedOverlay,
                provideType
            )

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
        // A data value of 0 means the theme gave no usable colorPrimary, so the fixed resource
        // color is used as the accent.
        if (typedValue.data != 0) {
            builder.setColor(typedValue.data)
        } else {
            builder.setColor(ContextCompat.getColor(context, R.color.color_ff8f00))
        }
        builder.setSmallIcon(R.drawable.ic_stat_name)

        // Ongoing keeps the user from swiping the notification away while the service runs.
        builder.setOngoing(true)

        // Overlayリクエストの場合、Overlay専用のActivityを表示する
        if (requestOverlay) {
            // With an overlay request the layouts take their colors from the bitmap; with a null
            // bitmap setColors uses its fixed slate color instead.
            builder.setContentIntent(getActivityPendingIntentWishExtra())
            setColors(smallView, bitmap = bitmap, false)
            setColors(layout = largeView, bitmap = bitmap, true)
        } else {
            builder.setContentIntent(getActivityPendingIntent())
            // Without an overlay request the bitmap is ignored, so both layouts always get the
            // fixed slate color and the launcher icon.
            setColors(smallView, bitmap = null, false)
            setColors(layout = largeView, bitmap = null, true)
        }

        // FOREGROUND_SERVICE_IMMEDIATE asks Android 12 and above to show the notification at once
        // instead of delaying a foreground service's notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
        }

        // Both custom views replace the standard template: the small one for the collapsed state,
        // the large one when expanded.
        builder.setCustomContentView(smallView)
        builder.setCustomBigContentView(largeView)
        return builder.build()
    }

    /**
     * Passes empty strings for the description and the third text line, so those views show blank
     * text.
     */
    fun getSimpleNotification(title: Int): Notification {
        return getSimpleNotification(resourceProvider.getString(title), "", "")
    }

    /**
     * Each ID is resolved through resourceProvider before building, so all three must be valid
     * string resources.
     */
    fun getSimpleNotification(titleId: Int, informationId: Int, tickerTextId: Int): Notification {
        return getSimpleNotification(
            resourceProvider.getString(titleId),
            resourceProvider.getString(informationId),
            resourceProvider.getString(tickerTextId)
        )
    }

    /**
     * Sets only a collapsed custom view; with no big view the notification has no separate
     * expanded layout of its own.
     */
    private fun getSimpleNotification(
        title: String,
        desc: String,
        contentText: String
    ): Notification {
        // The error layout is all white on slate and hides both image slots, so no bitmap or
        // palette is involved.
        val smallView = errorSmallViews(title, desc, contentText)

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_name)
            .setContentIntent(getActivityPendingIntent())
            .setOngoing(true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
        }
        builder.setCustomContentView(smallView)
        return builder.build()
    }

    /**
     * Each of the three service PendingIntents has its own request code (100, 101, 102) and its
     * own action, so they remain separate PendingIntents, and PlayerService tells them apart by
     * action.
     */
    private fun getOverlayPendingAction(): PendingIntent {
        val intent = Intent(context, PlayerService::class.java).apply {
            setPackage(context.packageName)
            action = "example.agfanplayer.service.ACTION_PENDING_INTENT_SERVICE_OVERLAY"
        }
        return PendingIntent.getService(
            context,
            102,
            intent,
            PendingIntentCompat.flagUpdateCurrent()
        )
    }

    /**
     * Attached to the left icon when the audio-only action is shown.
     */
    private fun getAudioOnlyPendingAction(): PendingIntent {
        val intentAudioOnly = Intent(context, PlayerService::class.java).apply {
            setPackage(context.packageName)
            action = "example.agfanplayer.service.ACTION_PENDING_INTENT_SERVICE_AUDIO_ONLY"
        }

        return PendingIntent.getService(
            context,
            101,
            intentAudioOnly,
            PendingIntentCompat.flagUpdateCurrent()
        )
    }

    /**
     * Attached to the close button of every layout this class builds.
     */
    private fun getClosePendingAction(): PendingIntent {
        val intentFinish = Intent(context, PlayerService::class.java).apply {
            setPackage(context.packageName)
            action = "example.agfanplayer.service.ACTION_PENDING_INTENT_SERVICE_FINISH"
        }

        return PendingIntent
            .getService(
                context,
                100,
                intentFinish,
                PendingIntentCompat.flagUpdateCurrent()
            )
    }

    /**
     * Fills the image slots and text colors of one layout; the same method serves both sizes, and
     * isBig only picks which gradient shape is drawn.
     */
    private fun setColors(layout: RemoteViews, bitmap: Bitmap?, isBig: Boolean) {
        val textColor: Int
        if (bitmap != null) {
            // The bitmap itself is shown in root_image before any color work, so it stays visible
            // even if the palette yields nothing.
            layout.setImageViewBitmap(R.id.root_image, bitmap)

            val palette =
                bitmap.let { Palette.from(it).generate() }

            // Falls back from dominant to vibrant to muted swatch; the first non-null one supplies
            // every color below.
            var swatch = palette.dominantSwatch
            if (swatch == null) {
                swatch = palette.vibrantSwatch
                if (swatch == null) {
                    swatch = palette.mutedSwatch
                }
            }

            // The swatch's rgb fills the cover gradient and the solid background, and its title
            // and body text colors keep the text readable on that color.
            if (swatch != null) {
                val rgb = swatch.rgb
                layout.setImageViewBitmap(
                    R.id.cover_image,
                    if (isBig) {
                        createCoverGradient(rgb)
                    } else {
                        createSmallCoverGradient(rgb)
                    }
                )

                // all color
                layout.setImageViewBitmap(R.id.background_image, createBackground(swatch.rgb))
                layout.setTextColor(R.id.text_personality, swatch.titleTextColor) // title
                layout.setTextColor(R.id.title, swatch.titleTextColor) // title
                layout.setTextColor(R.id.text, swatch.titleTextColor) // title
                layout.setTextColor(R.id.text_message, swatch.bodyTextColor) // body
                // Kept so the desc view after the if/else gets the same color as the title lines.
                textColor = swatch.titleTextColor

            } else {
                // With no swatch the method returns before coloring anything, so the layout keeps
                // the colors from its XML, desc included.
                Logger.d("palette failed ")
                return
            }
        } else {
            // Slate resource color used for the cover and background whenever no bitmap is passed.
            val color = R.color.color_455a64
            layout.setImageViewBitmap(
                R.id.cover_image,
                createCoverGradient(ContextCompat.getColor(context, color))
            )
            layout.setImageViewBitmap(
                R.id.background_image,
                createBackground(ContextCompat.getColor(context, color))
            )
            // Without a bitmap the launcher icon stands in the root_image slot.
            layout.setImageViewResource(R.id.root_image, R.mipmap.ic_launcher_round)
            layout.setTextColor(R.id.text_personality, ContextCompat.getColor(context, R.color.white))
            layout.setTextColor(R.id.title, ContextCompat.getColor(context, R.color.white))
            layout.setTextColor(R.id.text, ContextCompat.getColor(context, R.color.white))
            layout.setTextColor(R.id.text_message, ContextCompat.getColor(context, R.color.white))
            textColor = ContextCompat.getColor(context, R.color.white)
        }
        // Reached from both the bitmap and no-bitmap paths; the palette-failure path returns early
        // and skips it.
        layout.setTextColor(R.id.desc, textColor)
    }

    /**
     * Draws a 100x100 horizontal fade of one color; any exception during drawing gives null, which
     * leaves the cover image unset.
     */
    private fun createCoverGradient(color: Int): Bitmap? {
        return try {
            // Three evenly spaced stops keep the RGB and change only the alpha: for 0x336699 they
            // are 0xFF336699 at the left edge, 0xE8336699 in the middle and 0x00336699 at the
            // right.
            val gradientColors: IntArray = intArrayOf(
                Color.argb(
                    0xff,
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
                ),
                Color.argb(
                    0xe8,
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
                ),
                Color.argb(
                    0x00,
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
                )
            )
            val gradientDrawable =
                GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors)
            gradientDrawable.gradientRadius = 0f
            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT

            // The fixed 100x100 size is scaled by the ImageView, so only the shape of the fade
            // matters, not the pixel size.
            val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            gradientDrawable.setBounds(0, 0, canvas.width, canvas.height)
            gradientDrawable.draw(canvas)
            bitmap
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Used for the collapsed layout: four evenly spaced stops, three opaque and the last clear,
     * keep the color solid for the first two thirds and fade it only over the last third.
     */
    private fun createSmallCoverGradient(color: Int): Bitmap? {
        return try {
            val gradientColors: IntArray = intArrayOf(
                Color.argb(
                    0xff,
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
                ),
                Color.argb(
                    0xff,
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
                ),
                Color.argb(
                    0xff,
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
                ),
                Color.argb(
                    0x00,
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
                )
            )

            val gradientDrawable =
                GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors)
            gradientDrawable.gradientRadius = 0f
            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT

            val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            gradientDrawable.setBounds(0, 0, canvas.width, canvas.height)
            gradientDrawable.draw(canvas)
            bitmap
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Produces a 100x100 bitmap filled with one solid color; failures are logged and give null.
     */
    private fun createBackground(color: Int): Bitmap? {

        return try {
            // Alpha is forced to 0xFF, so a translucent input such as 0x80336699 is drawn as
            // opaque 0xFF336699.
            val colorDrawable =
                ColorDrawable(
                    Color.argb(
                        0xFF,
                        Color.red(color),
                        Color.green(color),
                        Color.blue(color)
                    )
                )
            val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            colorDrawable.setBounds(0, 0, canvas.width, canvas.height)
            colorDrawable.draw(canvas)
            bitmap
        } catch (e: Exception) {
            Logger.e(e)
            null
        }
    }

    /**
     * desc arrives as the notification's message, isMovieReward as requestOverlay, canOverlay as
     * isGrantedOverlay and adType as provideType.
     */
    private fun smallViews(
        title: String,
        desc: String,
        isMovieReward: Boolean,
        canOverlay: Boolean,
        adType: Int
    ): RemoteViews {
        // RemoteViews is built from the package name and a layout ID, and the layout is inflated
        // in the notification's process, so only RemoteViews setters can change it.
        val layout = RemoteViews(
            "jp.gr.java_conf.gibsonnishi.agfanplayer",
            R.layout.layout_small_notification
        )

        // title
        val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ""
        } else {
            "[" + resourceProvider.getString(R.string.app_name) + "]"
        }
        layout.setImageViewResource(R.id.logo, R.drawable.ic_stat_name)
        layout.setTextViewText(R.id.title, title)
        layout.setTextViewText(R.id.text, desc)

        // On Android 12 and above this line is left blank; below it, it shows the app name in
        // brackets.
        layout.setTextViewText(R.id.desc, text)
        layout.setViewVisibility(R.id.left_image, View.GONE)
        layout.setViewVisibility(R.id.root_image, View.VISIBLE)
        layout.setOnClickPendingIntent(R.id.close, getClosePendingAction())
        // Set before the foreground-activity check, so the small view shows this start text even
        // when the action icon is suppressed.
        layout.setTextViewText(
            R.id.text_personality,
            context.getString(
                if (isMovieReward) {
                    R.string.start_adfuri_movie_reward
                } else {
                    R.string.start_nend_movie_reward
                }
            )
        )

        // MainVideoActivity以外が前面にある場合はアクションを表示しない
        if (activeActivityManager.isResumedActivity() &&
            !activeActivityManager.findResumedActivity(MainVideoActivity.localClassName())
        ) {
            // Returns with left_image still GONE, so no action icon appears while a different
            // activity of the app is resumed.
            return layout
        }

        when {
            // オーバーレイ要求中は音声のみ再生のアクションを表示する
            isMovieReward && adType != 2 -> {
                // Case: overlay requested and provideType not 2, so the left icon becomes the
                // audio-only action no matter what canOverlay is.
                layout.setImageViewResource(R.id.left_image, R.drawable.ic_stat_tv)
                layout.setOnClickPendingIntent(
                    R.id.left_image,
                    getAudioOnlyPendingAction()
                )
                layout.setViewVisibility(R.id.left_image, View.VISIBLE)
            }

            // オーバーレイが許可されていればオーバーレイ再生のアクションを表示する
            else -> {
                // With no overlay request, the overlay action appears only when provideType is not
                // 2 and overlay is already granted; otherwise left_image stays GONE.
                if (adType != 2) {
                    if (canOverlay) {
                        layout.setImageViewResource(R.id.left_image, R.drawable.ic_stat_with)
                        layout.setOnClickPendingIntent(
                            R.id.left_image,
                            getOverlayPendingAction()
                        )
                        layout.setViewVisibility(R.id.left_image, View.VISIBLE)
                    }
                }
            }
        }
        return layout
    }

    /**
     * Builds the collapsed layout for simple notifications: the title, desc and third text go into
     * the title, text and text_personality views.
     */
    private fun errorSmallViews(title: String, desc: String, text: String): RemoteViews {
        val layout = RemoteViews(
            "jp.gr.java_conf.gibsonnishi.agfanplayer",
            R.layout.layout_small_notification
        )

        // title
        val desString = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ""
        } else {
            "[" + resourceProvider.getString(R.string.app_name) + "]"
        }

        // Holds a resource ID; each setTextColor below resolves it with ContextCompat.getColor.
        val color = R.color.white

        layout.setImageViewResource(R.id.logo, R.drawable.ic_stat_name)
        layout.setTextViewText(R.id.title, title)
        layout.setTextViewText(R.id.text, desc)
        layout.setTextViewText(R.id.text_personality, text)
        layout.setTextViewText(R.id.desc, desString)
        // The cover is set from a color resource and not from a drawn gradient, so its look does
        // not depend on any palette.
        layout.setImageViewResource(R.id.cover_image, R.color.color_455a64)
        layout.setTextColor(R.id.text_personality, ContextCompat.getColor(context, color))
        layout.setTextColor(R.id.title, ContextCompat.getColor(context, color))
        layout.setTextColor(R.id.text, ContextCompat.getColor(context, color))
        layout.setTextColor(R.id.text_message, ContextCompat.getColor(context, color))
        layout.setTextColor(R.id.desc, ContextCompat.getColor(context, color))
        layout.setOnClickPendingIntent(R.id.close, getClosePendingAction())
        layout.setViewVisibility(R.id.left_image, View.GONE)
        // Both image slots are hidden, unlike the player layouts, which always show root_image.
        layout.setViewVisibility(R.id.root_image, View.GONE)
        return layout
    }

    /**
     * Same inputs as smallViews plus personality; here personality fills the second line and desc
     * moves to text_message.
     */
    private fun bigViews(
        title: String,
        personality: String,
        desc: String,
        isMovieReward: Boolean,
        canOverlay: Boolean,
        adType: Int
    ): RemoteViews {
        val layout = RemoteViews(
            "jp.gr.java_conf.gibsonnishi.agfanplayer",
            R.layout.layout_big_notification
        )

        // title
        val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ""
        } else {
            "[" + resourceProvider.getString(R.string.app_name) + "]"
        }

        layout.setImageViewResource(R.id.logo, R.drawable.ic_stat_name)
        layout.setTextViewText(R.id.title, title)
        layout.setTextViewText(R.id.text, personality)
        layout.setTextViewText(R.id.text_message, desc)
        layout.setTextViewText(R.id.desc, text)
        layout.setViewVisibility(R.id.left_image, View.GONE)
        layout.setViewVisibility(R.id.root_image, View.VISIBLE)
        layout.setOnClickPendingIntent(R.id.close, getClosePendingAction())

        // MainVideoActivity以外が前面にある場合はアクションを表示しない
        if (activeActivityManager.isResumedActivity() &&
            !activeActivityManager.findResumedActivity(MainVideoActivity.localClassName())
        ) {
            // Returns before text_personality is set, so in this case the big view keeps whatever
            // the layout XML holds in that view.
            return layout
        }
        // Picks one of two start strings by isMovieReward, the same choice smallViews makes.
        layout.setTextViewText(
            R.id.text_personality,
            context.getString(
                if (isMovieReward) {
                    R.string.start_adfuri_movie_reward
                } else {
                    R.string.start_nend_movie_reward
                }
            )
        )
        when {
            // オーバーレイ要求中は音声のみ再生のアクションを表示する
            isMovieReward && adType != 2 -> {
                layout.setImageViewResource(R.id.left_image, R.drawable.ic_stat_tv)
                layout.setOnClickPendingIntent(R.id.left_image, getAudioOnlyPendingAction())
                layout.setViewVisibility(R.id.left_image, View.VISIBLE)
            }

            // Overlayがすでに許可されている
            else -> {
                // Same rule as in smallViews, with both conditions joined: the overlay action
                // needs provideType other than 2 and a granted overlay.
                if (adType != 2 && canOverlay) {
                    layout.setImageViewResource(R.id.left_image, R.drawable.ic_stat_with)
                    layout.setOnClickPendingIntent(R.id.left_image, getOverlayPendingAction())
                    layout.setViewVisibility(R.id.left_image, View.VISIBLE)
                }
            }
        }
        return layout
    }

    /**
     * Tap target used when no overlay was requested, for player and simple notifications alike.
     */
    private fun getActivityPendingIntent(): PendingIntent {
        return BootManager.backgroundToMainVideoActivityPendingIntent(
            context,
            200
        )
    }

    /**
     * Tap target used when an overlay was requested; it shares request code 200 with the other
     * activity intent, and BootManager builds it.
     */
    private fun getActivityPendingIntentWishExtra(): PendingIntent {
        return BootManager.overlayToMainVideoActivityPendingIntent(
            context,
            200
        )
    }
}
