/*
 * Holds the log tag and the DefaultLoadControl buffer settings used by BasePlayerManager. It also
 * maps player failures to library exceptions.
 */
package ru.bravania.lib.player.android

import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker

import ru.bravania.lib.player.PlayerException
import ru.bravania.lib.player.PlaylistResetException
import ru.bravania.lib.player.UnknownPlayerException

internal const val TAG = "BasePlayerManager"

/**
 * Minimum and maximum buffer are both 5000 ms, so loading aims to keep about five seconds ahead.
 */
internal const val MIN_BUFFER_DURATION = 5000

internal const val MAX_BUFFER_DURATION = 5000

/**
 * 1000 ms must be buffered to start playing, and 3000 ms to resume after a rebuffer.
 */
internal const val MIN_PLAYBACK_START_BUFFER = 1000

internal const val MIN_PLAYBACK_RESUME_BUFFER = 3000

// Translates ExoPlayer failures into the library's own exception types.
internal fun Throwable.mapException(): PlayerException {
    // Only an HLS playlist reset gets its own type. Every other throwable is wrapped in
    // UnknownPlayerException.
    return when (this) {
        is HlsPlaylistTracker.PlaylistResetException -> PlaylistResetException()
        else -> UnknownPlayerException(this)
    }
}
