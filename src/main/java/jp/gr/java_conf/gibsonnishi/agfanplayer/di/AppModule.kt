/*
 * Builds the app-wide objects: a Room database, repositories, use cases, a Glide RequestManager
 * and the network stack. The network chain runs provideOkHttpClient, then provideRetrofitServer,
 * then provideApiService, and each step takes the previous result as its parameter. Several
 * builders share inputs. provideRewardManager takes a RewardRepository, provideLicenseManager
 * takes that RewardManager, and SettingUseCase gets a SettingsRepository and a ResourceProvider.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.gson.Gson
import dagger.Module
import java.util.Locale
import java.util.concurrent.TimeUnit
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.AdRewardFrequency
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.Urls
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.converter.ErrorHandlingCallAdapterFactory
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.converter.MultiConverterFactory
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.RewardRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.SettingsRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.service.ApiService
import jp.gr.java_conf.gibsonnishi.agfanplayer.database.AppDatabase
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.LicenseManager
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerServiceStarter
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.RewardManager
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.SettingUseCase
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.AppCalendar
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.CalendarHelper
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.HtmlHelper
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.SaveScreen
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.MigrationUtil
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.TimeZoneUtil
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.partner.PartnerServiceHelper
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

@Module
abstract class AppModule {
    // ***** Application用 ****
    @Module
    companion object {
        /**
         * Opens app_database1.db with MIGRATION_1_2, so an existing version-1 file is upgraded to
         * version 2 instead of Room refusing to open it. allowMainThreadQueries turns off Room's
         * check that throws on queries run from the main thread. Each call builds a new database
         * object over the same file.
         */
        @JvmStatic
        internal fun provideAppDatabase(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, "app_database1.db")
                .addMigrations(MigrationUtil.MIGRATION_1_2)
                .allowMainThreadQueries()
                .build()

        @JvmStatic
        fun provideSettingsRepository(context: Context) = SettingsRepository(context)

        /**
         * Each call creates a fresh AdRewardFrequency for the RewardManager, so that object is
         * shared with nothing else built here.
         */
        @JvmStatic
        fun provideRewardManager(
            application: Application,
            rewardRepository: RewardRepository
        ) = RewardManager(application, rewardRepository, AdRewardFrequency())

        @JvmStatic
        fun provideRewardRepository(context: Context) =
            RewardRepository(context)

        @JvmStatic
        fun provideResourceProvider(context: Context) = ResourceProvider(context)

        /**
         * A Gson with default settings and no custom type adapters.
         */
        @JvmStatic
        fun provideGson() = Gson()

        @JvmStatic
        fun provideHtmlHelper(context: Context) = HtmlHelper(context)

        @JvmStatic
        fun provideSaveScreen(context: Context) = SaveScreen(context)

        /**
         * Returns the CalendarHelper type, backed by an AppCalendar fixed to TimeZoneUtil.tokyo
         * and Locale.JAPANESE rather than the device defaults.
         */
        @JvmStatic
        fun provideAppCalender(): CalendarHelper = AppCalendar(TimeZoneUtil.tokyo, Locale.JAPANESE)

        @JvmStatic
        fun provideSettingUseCase(
            context: Context,
            settingsRepository: SettingsRepository,
            resourceProvider: ResourceProvider
        ) = SettingUseCase(context, settingsRepository, resourceProvider)

        @JvmStatic
        fun providePlayerServiceStarter(context: Context) =
            PlayerServiceStarter(context)

        /**
         * Glide.with ties the RequestManager to the given context's lifecycle, and with an
         * application context, requests are not paused or cleared when an activity stops.
         */
        @JvmStatic
        fun provideRequestManager(context: Context): RequestManager = Glide.with(context)

        @JvmStatic
        fun provideThemeRepository(application: Application) = ThemeRepository(application)

        /**
         * The PartnerServiceHelper built here comes from the Application and is separate from the
         * activity-based one that MainVideoModule provides.
         */
        @JvmStatic
        fun provideLicenseManager(
            application: Application,
            rewardManager: RewardManager
        ) = LicenseManager(application, rewardManager, PartnerServiceHelper(application))

        /**
         * The timeout value of 30 * 1000 = 30000 ms, or 30 s, limits connecting and each read. A
         * writeTimeout of 0 means OkHttp puts no limit on writes.
         */
        @JvmStatic
        fun provideOkHttpClient(): OkHttpClient {
            val builder = OkHttpClient.Builder()

            // ログを必要に応じて出力できるようにしておくと、パースの状態などが確認できてデバッグがしやすい
            val loggingInterceptor = HttpLoggingInterceptor()
            // At Level.NONE the interceptor passes traffic through without printing anything, and
            // raising the level here is enough to see requests and responses.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            builder.addInterceptor(loggingInterceptor)
            // タイムアウトの設定を行う

            val timeout: Long = 30 * 1000
            builder
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(0, TimeUnit.MILLISECONDS)
            return builder.build()
        }

        /**
         * Retrofit asks call adapter factories in the order they were added, and
         * ErrorHandlingCallAdapterFactory is the only one registered.
         */
        @JvmStatic
        fun provideRetrofitServer(okHttpClient: OkHttpClient): Retrofit {
            // Retrofit requires a base URL, but it is used only for relative paths: getTodayProgram
            // gives one, the other ApiService methods give absolute URLs. MultiConverterFactory is
            // the only converter, so it must handle every return type declared in ApiService.
            return Retrofit.Builder()
                .baseUrl(Urls.BASE)
                .client(okHttpClient)
                .addCallAdapterFactory(ErrorHandlingCallAdapterFactory())
                .addConverterFactory(MultiConverterFactory())
                .build()
        }

        @JvmStatic
        fun provideApiService(retrofit: Retrofit): ApiService {
            // create returns a proxy that reads each ApiService method's annotations the first
            // time that method is called, so a bad annotation fails on that call, not here.
            return retrofit.create(ApiService::class.java)
        }
    }
}
