/*
 * Produces ActiveTime objects that need no dependencies through a shared factory returned by
 * create(); get() builds a new ActiveTime on every call.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveTime_Factory implements Factory<ActiveTime> {
  @Override
  public ActiveTime get() {
    return newInstance();
  }

  public static ActiveTime_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActiveTime newInstance() {
    return new ActiveTime();
  }

  /**
   * Lazily holds the single factory, which is created when this holder class is first initialized.
   */
  private static final class InstanceHolder {
    private static final ActiveTime_Factory INSTANCE = new ActiveTime_Factory();
  }
}
