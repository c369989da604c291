/*
 * Supplies OkHttpClient from AppModule.Companion.provideOkHttpClient with no inputs; its type is
 * what the Retrofit factory's provider must supply to provideRetrofitServer. create() returns a
 * single shared factory kept in InstanceHolder.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_Companion_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public static AppModule_Companion_ProvideOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideOkHttpClient());
  }

  // INSTANCE is built when create() first touches this class, once, under JVM class-initialization
  // locking.
  private static final class InstanceHolder {
    private static final AppModule_Companion_ProvideOkHttpClientFactory INSTANCE = new AppModule_Companion_ProvideOkHttpClientFactory();
  }
}
