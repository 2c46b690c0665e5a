/*
 * Plays short command sounds (engine start and stop, arm, disarm, panic, horn) through one
 * SoundPool, but only when app settings allow sounds and the ringer is neither silent nor vibrate.
 * Each play method fetches the settings as a Single, moves to the injected scheduler and plays its
 * sample in the success callback. If loading the settings fails, the error is logged and treated
 * as sounds not allowed. The init block reads every lazy sample id so that all samples start
 * loading before the first play.
 */
package ru.bravania.app.cmd

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy

import ru.bravania.app.R
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.execute
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor

private const val TAG = "CmdSoundPlayer"

private const val LEFT_VOLUME = 1

private const val RIGHT_VOLUME = 1

private const val PRIORITY = 1

private const val LOOP = 0

private const val RATE = 1

class CmdSoundPlayerImpl(
    private val context: Context,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val scheduler: Scheduler
) : CmdSoundPlayer {

    /**
     * The arguments are max streams, stream type and source quality, so PRIORITY (1) caps playback
     * at one stream and LOOP (0) is the quality value.
     */
    private val soundPool by lazy { SoundPool(PRIORITY, AudioManager.STREAM_MUSIC, LOOP) }
    /**
     * Each id is the sample handle that load returns, and play needs it; the sample is loaded on
     * first read of the property.
     */
    private val engineStartId by lazy { soundPool.load(context, R.raw.engine_start, PRIORITY) }
    private val engineStopId by lazy { soundPool.load(context, R.raw.engine_stop, PRIORITY) }
    private val armId by lazy { soundPool.load(context, R.raw.arm, PRIORITY) }
    private val disarmId by lazy { soundPool.load(context, R.raw.disarm, PRIORITY) }
    private val panicId by lazy { soundPool.load(context, R.raw.panic, PRIORITY) }
    private val hornId by lazy { soundPool.load(context, R.raw.horn, PRIORITY) }

    init {
        // Logging the ids reads each lazy property, which creates the pool and starts all six
        // loads.
        execute(scheduler) { SLog.v(TAG, "[soundsLoaded] engineStartId: %s, engineStopId: %s, armId: %s, disarmId: %s, panicId: %s, hornId: %s", engineStartId, engineStopId, armId, disarmId, panicId, hornId) }
    }

    override fun playEngine(playStart: Boolean) {
        if (playStart) playEngineStart() else playEngineStop()
    }

    override fun playEngineStart() {
        // The ringer mode is checked when the settings value arrives, not when the method is
        // called.
        getSoundsAllowed().subscribeBy(onSuccess = { soundsAllowed ->
            if (isNormalRingerMode(context) && soundsAllowed) {
                // Full volume (1.0) on both channels, priority 1, loop 0 so the sample plays once,
                // and rate 1.0 for normal speed.
                soundPool.play(engineStartId, LEFT_VOLUME.toFloat(), RIGHT_VOLUME.toFloat(), PRIORITY, LOOP, RATE.toFloat())
            }
        })
    }

    override fun playEngineStop() {
        getSoundsAllowed().subscribeBy(onSuccess = { soundsAllowed ->
            if (isNormalRingerMode(context) && soundsAllowed) {
                soundPool.play(engineStopId, LEFT_VOLUME.toFloat(), RIGHT_VOLUME.toFloat(), PRIORITY, LOOP, RATE.toFloat())
            }
        })
    }

    override fun playPanic() {
        getSoundsAllowed().subscribeBy(onSuccess = { soundsAllowed ->
            if (isNormalRingerMode(context) && soundsAllowed) {
                soundPool.play(panicId, LEFT_VOLUME.toFloat(), RIGHT_VOLUME.toFloat(), PRIORITY, LOOP, RATE.toFloat())
            }
        })
    }

    /**
     * true plays the arm sample and false plays the disarm sample.
     */
    override fun playLock(arm: Boolean) {
        if (arm) playLock() else playUnlock()
    }

    override fun playLock() {
        getSoundsAllowed().subscribeBy(onSuccess = { soundsAllowed ->
            if (isNormalRingerMode(context) && soundsAllowed) {
                soundPool.play(armId, LEFT_VOLUME.toFloat(), RIGHT_VOLUME.toFloat(), PRIORITY, LOOP, RATE.toFloat())
            }
        })
    }

    override fun playUnlock() {
        getSoundsAllowed().subscribeBy(onSuccess = { soundsAllowed ->
            if (isNormalRingerMode(context) && soundsAllowed) {
                soundPool.play(disarmId, LEFT_VOLUME.toFloat(), RIGHT_VOLUME.toFloat(), PRIORITY, LOOP, RATE.toFloat())
            }
        })
    }

    override fun playBeep() {
        getSoundsAllowed().subscribeBy(onSuccess = { soundsAllowed ->
            if (isNormalRingerMode(context) && soundsAllowed) {
                // The beep uses the horn sample.
                soundPool.play(hornId, LEFT_VOLUME.toFloat(), RIGHT_VOLUME.toFloat(), PRIORITY, LOOP, RATE.toFloat())
            }
        })
    }

    private fun isNormalRingerMode(context: Context): Boolean {
        // The safe cast gives null if the service is missing, and that case falls through to
        // returning true.
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        audioManager?.run {
            return when (ringerMode) {
                // Only silent and vibrate block playback; normal and any other mode allow it.
                AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE -> false
                else -> true
            }
        } ?: return true
    }

    /**
     * Because onErrorReturn maps any failure to false, the subscribers never get an error and stay
     * silent instead.
     */
    private fun getSoundsAllowed(): Single<Boolean> = appSettingsInteractor.getSettings()
            .map { it.soundsAllowed }
            .observeOn(scheduler)
            .doOnError { error -> SLog.e(TAG, "[getSoundsAllowed] failed: %s", error) }
            .onErrorReturn { false }
}
