/*
 * Builds player media sources for single-file media fetched over HTTP through the injected OkHttp
 * client. The URI becomes a MediaItem with no MIME type or live settings, a progressive source
 * reads it, and the result is wrapped as ExoPlayerMediaSource.
 */
package ru.bravania.app.player

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import okhttp3.OkHttpClient
import ru.bravania.lib.player.MediaSource
import ru.bravania.lib.player.PlayerMediaSourceFactory
import ru.bravania.lib.player.android.ExoPlayerMediaSource

internal class ProgressiveMediaSourceFactory(private val client: OkHttpClient) :
    PlayerMediaSourceFactory {
    override fun createMediaSource(uri: String): MediaSource {
        return MediaItem.Builder()
            .setUri(Uri.parse(uri))
            .build()
            .let {
                ProgressiveMediaSource.Factory(OkHttpDataSource.Factory(client))
                    .createMediaSource(it)
            }
            .let(::ExoPlayerMediaSource)
    }
}
