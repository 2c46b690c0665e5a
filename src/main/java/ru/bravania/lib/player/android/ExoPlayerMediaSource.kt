/*
 * Carries a Media3 MediaSource through the library's MediaSource type; BasePlayerManager unwraps
 * it.
 */
package ru.bravania.lib.player.android

import androidx.media3.exoplayer.source.MediaSource as AndroidMediaSource

import ru.bravania.lib.player.MediaSource

data class ExoPlayerMediaSource(
    val mediaSource: AndroidMediaSource
) : MediaSource
