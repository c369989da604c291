/*
 * Sets the storeProvider field of a TimetableFragment. Each injectMembers call takes one value
 * from the stored provider and assigns it directly through the static helper.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.timetable;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider;

@QualifierMetadata
@DaggerGenerated
public final class TimetableFragment_MembersInjector implements MembersInjector<TimetableFragment> {
  private final Provider<StoreProvider> storeProviderProvider;

  public TimetableFragment_MembersInjector(Provider<StoreProvider> storeProviderProvider) {
    this.storeProviderProvider = storeProviderProvider;
  }

  @Override
  public void injectMembers(TimetableFragment instance) {
    injectStoreProvider(instance, storeProviderProvider.get());
  }

  /**
   * Writes the field with no null check, so a null argument leaves the fragment with a null store
   * provider.
   */
  public static void injectStoreProvider(TimetableFragment instance,
      StoreProvider storeProvider) {
    instance.storeProvider = storeProvider;
  }
}
