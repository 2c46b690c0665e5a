/*
 * Player control contract covering media source and listener setup, preparation, playback state,
 * seeking and release.
 */
package ru.bravania.lib.player

public interface PlayerManager {
  public val isPlaying: Boolean

  public val isLoading: Boolean

  public fun setMediaSource(mediaSource: MediaSource)

  public fun setListener(listener: PlayerListener)

  public fun prepare()

  public fun play()

  public fun resume()

  public fun pause()

  public fun stop()

  public fun release()

  public fun reset()

  public fun seekTo(positionMs: Long)
}
