/*
 * Supplies a Glide RequestManager, used to load images, by passing a Context from its provider to
 * AppModule.Companion.provideRequestManager on each get().
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_Companion_ProvideRequestManagerFactory implements Factory<RequestManager> {
  // Stored once by the constructor and read on each get(); it is the only input to the
  // RequestManager.
  private  Provider<Context> contextProvider;

  public AppModule_Companion_ProvideRequestManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppModule_Companion_ProvideRequestManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvideRequestManagerFactory(contextProvider);
  }

  @Override
  public RequestManager get() {
    return provideRequestManager(contextProvider.get());
  }

  public static RequestManager provideRequestManager(Context context) {
    // Null from the module becomes a NullPointerException at provision time.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideRequestManager(context));
  }
}
