/*
 * Builds the player's MediaSource from a URI given as a string.
 */
package ru.bravania.lib.player

public interface PlayerMediaSourceFactory {
  public fun createMediaSource(uri: String): MediaSource
}
