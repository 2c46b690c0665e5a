/*
 * Builds player media sources for local files. The URI string is parsed into a MediaItem, read by
 * a progressive source backed by a file data source, and wrapped in ExoPlayerMediaSource so the
 * library's player interface can use it.
 */
package ru.bravania.app.player

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.datasource.FileDataSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import ru.bravania.lib.player.MediaSource
import ru.bravania.lib.player.PlayerMediaSourceFactory
import ru.bravania.lib.player.android.ExoPlayerMediaSource

internal class FileMediaSourceFactory : PlayerMediaSourceFactory {
    override fun createMediaSource(uri: String): MediaSource {
        return MediaItem.Builder()
            .setUri(Uri.parse(uri))
            .build()
            .let {
                ProgressiveMediaSource.Factory(
                    FileDataSource.Factory()
                ).createMediaSource(it)
            }
            .let(::ExoPlayerMediaSource)
    }
}
