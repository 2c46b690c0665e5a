/*
 * Builds player media sources for HLS streams loaded through the injected OkHttp client. The
 * MediaItem is marked as M3U8 and given a live configuration. The resulting HLS source is then
 * wrapped as ExoPlayerMediaSource.
 */
package ru.bravania.app.player

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import okhttp3.OkHttpClient
import ru.bravania.lib.player.MediaSource
import ru.bravania.lib.player.PlayerMediaSourceFactory
import ru.bravania.lib.player.android.ExoPlayerMediaSource

internal class HLSMediaSourceFactory(private val client: OkHttpClient) : PlayerMediaSourceFactory {
    override fun createMediaSource(uri: String): MediaSource {
        // For live streams the player aims to stay 1 s behind the live edge within a 1–5 s window.
        // To catch up it may only speed playback up to 1.1x and never drops below normal speed.
        return MediaItem.Builder()
            .setUri(Uri.parse(uri))
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .setLiveConfiguration(
                MediaItem.LiveConfiguration.Builder()
                    .setMinOffsetMs(1_000L)
                    .setMaxOffsetMs(5_000L)
                    .setTargetOffsetMs(1_000L)
                    .setMinPlaybackSpeed(1.0F)
                    .setMaxPlaybackSpeed(1.1F)
                    .build()
            )
            .build()
            .let {
                // Chunkless preparation lets the source prepare from the playlist alone when the
                // playlist declares enough format information, without first downloading media
                // segments.
                HlsMediaSource.Factory(OkHttpDataSource.Factory(client))
                    .setAllowChunklessPreparation(true)
                    .createMediaSource(it)
            }
            .let(::ExoPlayerMediaSource)
    }
}
