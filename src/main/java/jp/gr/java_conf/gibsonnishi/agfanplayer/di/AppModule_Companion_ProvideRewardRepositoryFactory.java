/*
 * Supplies RewardRepository by passing a Context from its provider to
 * AppModule.Companion.provideRewardRepository each time get() is called. It is the repository
 * input the RewardManager factory pairs with an Application.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.RewardRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_Companion_ProvideRewardRepositoryFactory implements Factory<RewardRepository> {
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvideRewardRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RewardRepository get() {
    // The Context is resolved at call time, so building this factory needs no Context yet.
    return provideRewardRepository(contextProvider.get());
  }

  public static AppModule_Companion_ProvideRewardRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvideRewardRepositoryFactory(contextProvider);
  }

  public static RewardRepository provideRewardRepository(Context context) {
    // Null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideRewardRepository(context));
  }
}
