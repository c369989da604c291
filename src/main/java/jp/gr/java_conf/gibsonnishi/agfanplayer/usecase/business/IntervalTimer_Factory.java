/*
 * Supplies IntervalTimer objects that need no dependencies. create() returns one shared factory,
 * and get() calls the no-argument constructor each time, so this factory never hands out the same
 * timer twice.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IntervalTimer_Factory implements Factory<IntervalTimer> {
  @Override
  public IntervalTimer get() {
    return newInstance();
  }

  public static IntervalTimer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IntervalTimer newInstance() {
    return new IntervalTimer();
  }

  /**
   * Initialized on the first access from create(), which gives one shared factory.
   */
  private static final class InstanceHolder {
    private static final IntervalTimer_Factory INSTANCE = new IntervalTimer_Factory();
  }
}
