/*
 * Sets a video player fragment's store provider and resource provider, each through its own static
 * method that assigns the field directly.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider;
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider;

@QualifierMetadata({})
@DaggerGenerated
public final class VideoPlayerFragment_MembersInjector {
  public static void injectStoreProvider(VideoPlayerFragment instance,
      StoreProvider storeProvider) {
    instance.storeProvider = storeProvider;
  }

  // Separate from injectStoreProvider and order-independent; a repeated call overwrites the
  // previous resource provider.
  public static void injectResourceProvider(VideoPlayerFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
