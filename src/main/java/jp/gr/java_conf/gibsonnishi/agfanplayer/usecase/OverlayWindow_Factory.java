/*
 * Creates OverlayWindow objects from providers of a Context, a SettingsRepository, a
 * SurfaceViewScreenCapture and an IntervalTimer. The providers are saved unchanged at
 * construction; get then asks each for a value and passes the four to newInstance, which builds a
 * new OverlayWindow every time.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.SettingsRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.IntervalTimer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OverlayWindow_Factory implements Factory<OverlayWindow> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // SurfaceViewScreenCapture lives in this same package, which is why it needs no import.
  private final Provider<SurfaceViewScreenCapture> surfaceViewScreenCaptureProvider;

  private final Provider<IntervalTimer> intervalTimerProvider;

  public OverlayWindow_Factory(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SurfaceViewScreenCapture> surfaceViewScreenCaptureProvider,
      Provider<IntervalTimer> intervalTimerProvider) {
    this.contextProvider = contextProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.surfaceViewScreenCaptureProvider = surfaceViewScreenCaptureProvider;
    this.intervalTimerProvider = intervalTimerProvider;
  }

  @Override
  public OverlayWindow get() {
    // A new OverlayWindow results from every call, but the capture helper and timer inside it are
    // new only if their providers create new ones.
    return newInstance(contextProvider.get(), settingsRepositoryProvider.get(), surfaceViewScreenCaptureProvider.get(), intervalTimerProvider.get());
  }

  public static OverlayWindow_Factory create(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SurfaceViewScreenCapture> surfaceViewScreenCaptureProvider,
      Provider<IntervalTimer> intervalTimerProvider) {
    return new OverlayWindow_Factory(contextProvider, settingsRepositoryProvider, surfaceViewScreenCaptureProvider, intervalTimerProvider);
  }

  public static OverlayWindow newInstance(Context context, SettingsRepository settingsRepository,
      SurfaceViewScreenCapture surfaceViewScreenCapture, IntervalTimer intervalTimer) {
    // Argument order follows the OverlayWindow constructor: context, settings, screen capture,
    // then interval timer.
    return new OverlayWindow(context, settingsRepository, surfaceViewScreenCapture, intervalTimer);
  }
}
