/*
 * Supplies the AppDatabase binding by fetching a Context from its provider and passing it to the
 * module's companion method of the same long name. get() does no caching and repeats the module
 * call on each invocation, so whether one database object is shared rests on how the component
 * scopes or wraps this factory.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.database.AppDatabase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_Companion_ProvideAppDatabase$ag_fan_player_3_2_0_6_releaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvideAppDatabase$ag_fan_player_3_2_0_6_releaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase$ag_fan_player_3_2_0_6_release(contextProvider.get());
  }

  public static AppModule_Companion_ProvideAppDatabase$ag_fan_player_3_2_0_6_releaseFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvideAppDatabase$ag_fan_player_3_2_0_6_releaseFactory(contextProvider);
  }

  public static AppDatabase provideAppDatabase$ag_fan_player_3_2_0_6_release(Context context) {
    // Rejects a null database from the module with a NullPointerException at provision time rather
    // than at first use.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideAppDatabase$ag_fan_player_3_2_0_6_release(context));
  }
}
