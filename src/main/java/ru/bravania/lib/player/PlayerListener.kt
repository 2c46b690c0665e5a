/*
 * Player event callbacks that all default to doing nothing, so implementations override only the
 * events they need.
 */
package ru.bravania.lib.player

public interface PlayerListener {
  public fun onIsLoadingChanged(isLoading: Boolean) {

  }

  public fun onIsPlayingChanged(isPlaying: Boolean) {

  }

  public fun onError(e: Throwable) {

  }

  public fun onShowPreviewChanged(showPreview: Boolean) {

  }

  public fun onVideoSizeChanged(videoSize: ItemVideoSize) {

  }
}
