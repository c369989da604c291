/*
 * Supplies Retrofit by passing an OkHttpClient to AppModule.Companion.provideRetrofitServer; it
 * sits in the middle of the network chain, since the ApiService factory takes a Retrofit and the
 * OkHttpClient factory supplies the client type used here. Each get() resolves the client again
 * and repeats the module call.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_Companion_ProvideRetrofitServerFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_Companion_ProvideRetrofitServerFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitServer(okHttpClientProvider.get());
  }

  public static AppModule_Companion_ProvideRetrofitServerFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_Companion_ProvideRetrofitServerFactory(okHttpClientProvider);
  }

  public static Retrofit provideRetrofitServer(OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws NullPointerException if the module yields a null Retrofit.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideRetrofitServer(okHttpClient));
  }
}
