/*
 * Produces ActiveActivityManager objects that need no dependencies. create() hands out one shared
 * factory, and each get() still constructs a new ActiveActivityManager.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveActivityManager_Factory implements Factory<ActiveActivityManager> {
  @Override
  public ActiveActivityManager get() {
    return newInstance();
  }

  public static ActiveActivityManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActiveActivityManager newInstance() {
    return new ActiveActivityManager();
  }

  /**
   * The holder class defers creating the shared factory until create() first touches it, and JVM
   * class initialization makes that setup happen once and thread-safely.
   */
  private static final class InstanceHolder {
    private static final ActiveActivityManager_Factory INSTANCE = new ActiveActivityManager_Factory();
  }
}
