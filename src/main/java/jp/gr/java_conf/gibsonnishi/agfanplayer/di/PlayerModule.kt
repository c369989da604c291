/*
 * Dagger module supplying the player service's collaborators: the power and Wi-Fi system services,
 * and a notification manager bound to PlayerService. It also gives a new PlayerServiceDispatcher
 * on each injection, since nothing is scoped. The Context and PlayerService it takes must be bound
 * elsewhere in the graph.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import android.content.Context
import android.net.wifi.WifiManager
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import dagger.Module
import dagger.Provides
import jp.gr.java_conf.gibsonnishi.agfanplayer.service.PlayerService
import jp.gr.java_conf.gibsonnishi.agfanplayer.service.PlayerServiceDispatcher

@Module
class PlayerModule {

    @Provides
    fun provideServiceDispatcher(): PlayerServiceDispatcher {
        return PlayerServiceDispatcher()
    }

    @Provides
    fun providePowerManager(context: Context): PowerManager {
        return context.getSystemService(Context.POWER_SERVICE) as PowerManager
    }

    @Provides
    fun provideWifiManager(context: Context): WifiManager {
        // WifiManager is taken from the application context so that it holds no activity or
        // service context.
        return context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    @Provides
    fun provideNotificationManagerCompat(service: PlayerService): NotificationManagerCompat {
        return NotificationManagerCompat.from(service)
    }
}
