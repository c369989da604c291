/*
 * Supplies BrowserActionCreator objects, which need no dependencies. The factory holds no state,
 * so create always returns one shared factory, while get still builds a new BrowserActionCreator
 * on every call.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.browser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BrowserActionCreator_Factory implements Factory<BrowserActionCreator> {
  @Override
  public BrowserActionCreator get() {
    return newInstance();
  }

  public static BrowserActionCreator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrowserActionCreator newInstance() {
    return new BrowserActionCreator();
  }

  /**
   * The holder class delays creating the shared factory until create first reads INSTANCE. JVM
   * class initialization makes that happen once, even across threads.
   */
  private static final class InstanceHolder {
    private static final BrowserActionCreator_Factory INSTANCE = new BrowserActionCreator_Factory();
  }
}
