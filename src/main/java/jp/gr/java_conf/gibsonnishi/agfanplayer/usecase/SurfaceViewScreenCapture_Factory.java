/*
 * Supplies SurfaceViewScreenCapture instances by resolving a SaveScreen from the held provider on
 * each get() and passing it to the constructor through newInstance; create() builds the factory
 * around that provider.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.SaveScreen;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SurfaceViewScreenCapture_Factory implements Factory<SurfaceViewScreenCapture> {
  private final Provider<SaveScreen> saveScreenProvider;

  public SurfaceViewScreenCapture_Factory(Provider<SaveScreen> saveScreenProvider) {
    this.saveScreenProvider = saveScreenProvider;
  }

  @Override
  public SurfaceViewScreenCapture get() {
    // The provider is queried on every call, so each new SurfaceViewScreenCapture receives
    // whatever SaveScreen the binding returns at that moment.
    return newInstance(saveScreenProvider.get());
  }

  public static SurfaceViewScreenCapture_Factory create(Provider<SaveScreen> saveScreenProvider) {
    return new SurfaceViewScreenCapture_Factory(saveScreenProvider);
  }

  public static SurfaceViewScreenCapture newInstance(SaveScreen saveScreen) {
    return new SurfaceViewScreenCapture(saveScreen);
  }
}
