/*
 * Creates ProgramNotificationExecutor objects from providers of a Context, a ResourceProvider and
 * an ActiveActivityManager. The providers are kept until get, which resolves all three and returns
 * a new executor through newInstance.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ActiveActivityManager;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProgramNotificationExecutor_Factory implements Factory<ProgramNotificationExecutor> {
  private final Provider<Context> contextProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ActiveActivityManager> activeActivityManagerProvider;

  // Only stores the three providers, so building this factory has no side effects and needs no
  // dependency to exist yet.
  public ProgramNotificationExecutor_Factory(Provider<Context> contextProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ActiveActivityManager> activeActivityManagerProvider) {
    this.contextProvider = contextProvider;
    this.resourceProvider = resourceProvider;
    this.activeActivityManagerProvider = activeActivityManagerProvider;
  }

  @Override
  public ProgramNotificationExecutor get() {
    // Each call yields a separate executor; the context, resources and activity manager inside it
    // are shared only when their providers return shared objects.
    return newInstance(contextProvider.get(), resourceProvider.get(), activeActivityManagerProvider.get());
  }

  public static ProgramNotificationExecutor_Factory create(Provider<Context> contextProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ActiveActivityManager> activeActivityManagerProvider) {
    return new ProgramNotificationExecutor_Factory(contextProvider, resourceProvider, activeActivityManagerProvider);
  }

  // Three-argument route for callers that build the executor by hand.
  public static ProgramNotificationExecutor newInstance(Context context,
      ResourceProvider resourceProvider, ActiveActivityManager activeActivityManager) {
    return new ProgramNotificationExecutor(context, resourceProvider, activeActivityManager);
  }
}
