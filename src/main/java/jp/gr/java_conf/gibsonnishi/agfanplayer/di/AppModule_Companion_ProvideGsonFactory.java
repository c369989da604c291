/*
 * Supplies Gson from AppModule.Companion.provideGson, which takes no inputs, so get() and the
 * static provideGson do the same work and the factory holds no fields.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_Companion_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static Gson provideGson() {
    // A null Gson from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideGson());
  }

  private static final class InstanceHolder {
    private static final AppModule_Companion_ProvideGsonFactory INSTANCE = new AppModule_Companion_ProvideGsonFactory();
  }
}
