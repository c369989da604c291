/*
 * Supplies CalendarHelper from AppModule.Companion.provideAppCalender, which takes no inputs, so
 * the factory has no state and create() hands out one shared instance.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.CalendarHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_Companion_ProvideAppCalenderFactory implements Factory<CalendarHelper> {
  @Override
  public CalendarHelper get() {
    return provideAppCalender();
  }

  public static AppModule_Companion_ProvideAppCalenderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalendarHelper provideAppCalender() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideAppCalender());
  }

  // The JVM initializes this holder, and so builds INSTANCE, only on the first create() call, and
  // does so once even across threads.
  private static final class InstanceHolder {
    private static final AppModule_Companion_ProvideAppCalenderFactory INSTANCE = new AppModule_Companion_ProvideAppCalenderFactory();
  }
}
