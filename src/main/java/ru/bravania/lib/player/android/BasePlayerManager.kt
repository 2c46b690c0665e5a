/*
 * Wraps an ExoPlayer behind the library's PlayerManager API and turns the player's events into
 * calls on one PlayerListener. Commands such as prepare, setMediaSource, play, pause, seekTo,
 * stop, reset and release go straight to the player, some behind state or capability checks. The
 * player reports back through Player.Listener on this same object, which forwards a preview flag,
 * video size, playing and buffering state, and mapped errors. play() raises the preview flag; the
 * first rendered frame or an error lowers it. release() detaches this listener before releasing
 * the player.
 */
package ru.bravania.lib.player.android

import android.content.Context

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer

import ru.bravania.lib.log.SLog
import ru.bravania.lib.player.ItemVideoSizeEmpty
import ru.bravania.lib.player.ItemVideoSizeImpl
import ru.bravania.lib.player.MediaSource
import ru.bravania.lib.player.PlayerListener
import ru.bravania.lib.player.PlayerManager

open class BasePlayerManager(
    context: Context
) : PlayerManager,
    PlayerProvider,
    Player.Listener {

    /**
     * Holds one listener; setListener replaces any earlier one. Until it is set, forwarded events
     * are dropped by the safe calls.
     */
    private var listener: PlayerListener? = null

    /**
     * The player is built on first access. Noisy-audio handling and audio focus handling (the
     * false flag) are both turned off. Buffering is tuned by duration rather than by byte size.
     */
    override val player: ExoPlayer by lazy {
        ExoPlayer.Builder(context)
            .setHandleAudioBecomingNoisy(false)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                    .build(),
                false
            )
            .setLoadControl(
                DefaultLoadControl.Builder()
                    .setBufferDurationsMs(
                        MIN_BUFFER_DURATION,
                        MAX_BUFFER_DURATION,
                        MIN_PLAYBACK_START_BUFFER,
                        MIN_PLAYBACK_RESUME_BUFFER
                    )
                    .setPrioritizeTimeOverSizeThresholds(true)
                    .setTargetBufferBytes(C.LENGTH_UNSET)
                    .build()
            )
            .build()
            .apply {
                // Registers this object for callbacks, so every event below comes from this player
                // instance.
                addListener(this@BasePlayerManager)
            }
    }

    override val isPlaying: Boolean
        get() = player.isPlaying

    override val isLoading: Boolean
        get() = player.isLoading

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        SLog.v(TAG, "[onRenderedFirstFrame] no args")
        // Lowers the preview flag that play() raised, now that real video is on screen.
        listener?.onShowPreviewChanged(false)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)
        SLog.v(TAG, "[onVideoSizeChanged] width: %s, height: %s", videoSize.width, videoSize.height)
        // VideoSize.UNKNOWN becomes ItemVideoSizeEmpty. Any other size is passed on as is, for
        // example 1920x1080 gives ItemVideoSizeImpl(1920, 1080).
        listener?.onVideoSizeChanged(
            if (videoSize == VideoSize.UNKNOWN) ItemVideoSizeEmpty
            else ItemVideoSizeImpl(
                width = videoSize.width,
                height = videoSize.height
            )
        )
    }

    /**
     * Only logs. The listener's loading flag comes from onPlaybackStateChanged instead.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {
        super.onIsLoadingChanged(isLoading)
        SLog.v(TAG, "[onIsLoadingChanged] isLoading: %s", isLoading)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        SLog.v(TAG, "[onIsPlayingChanged] isPlaying: %s", isPlaying)
        listener?.onIsPlayingChanged(isPlaying)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Reports true only in STATE_BUFFERING. IDLE, READY and ENDED all report false.
        listener?.onIsLoadingChanged(playbackState == Player.STATE_BUFFERING)
        SLog.v(TAG, "[onPlaybackStateChanged] playbackState: %s", playbackState)
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        SLog.e(TAG, "[onPlayerError] error: %s", error)
        listener?.onShowPreviewChanged(false)
        // Passes the cause when there is one, so that a wrapped HLS playlist reset reaches
        // mapException as itself. Without a cause, the error itself is mapped.
        listener?.onError((error.cause ?: error).mapException())
    }

    override fun seekTo(positionMs: Long) {
        // When seeking is unavailable, the call only logs a warning and the position is left
        // unchanged.
        if (player.isCommandAvailable(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM)) {
            player.seekTo(positionMs)
        } else {
            SLog.w(TAG, "[seekTo] rejected (command unavailable)")
        }
    }

    override fun prepare() {
        player.prepare()
    }

    override fun setMediaSource(mediaSource: MediaSource) {
        // Only ExoPlayerMediaSource is unwrapped. Any other MediaSource is ignored with a warning.
        if (mediaSource is ExoPlayerMediaSource) {
            player.setMediaSource(mediaSource.mediaSource)
        } else {
            SLog.w(TAG, "[setMediaSource] rejected (mediaSource !is ExoPlayerMediaSource): %s", mediaSource)
        }
    }

    override fun play() {
        SLog.v(TAG, "[play] no args")
        // Raises the preview flag before starting, so it is set even if the first frame or an
        // error arrives at once.
        listener?.onShowPreviewChanged(true)
        player.play()
    }

    override fun resume() {
        SLog.v(TAG, "[resume] no args")
        val player = player
        // Unlike play(), resume does not touch the preview flag and does nothing if playback is
        // already running.
        if (!player.isPlaying) {
            player.play()
        }
    }

    override fun pause() {
        SLog.v(TAG, "[pause] no args")
        val player = player
        if (player.isPlaying) {
            player.pause()
        }
    }

    override fun stop() {
        SLog.v(TAG, "[stop] no args")
        player.stop()
    }

    override fun reset() {
        SLog.v(TAG, "[reset] no args")
        // Removes the media items but keeps the player, which can be given a new source.
        player.clearMediaItems()
    }

    override fun release() {
        SLog.v(TAG, "[release] no args")
        val player = player
        if (player.isPlaying) {
            player.stop()
        }
        // Detaching first stops any callbacks from reaching this object during or after release.
        player.removeListener(this)
        player.release()
    }

    override fun setListener(listener: PlayerListener) {
        this.listener = listener
    }
}
