/*
 * Plays short command sounds through one SoundPool that holds a single stream. Each sound is an
 * optional raw resource from CmdSoundsRes, loaded lazily into a nullable sample id. The
 * constructor registers the load listener and hands the scheduler a block that reads every id, so
 * all loads start when that block runs. Each play call first stops the previous stream, and the
 * is…SoundExist checks report whether a resource was configured.
 */
package ru.bravania.app.cmd

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import io.reactivex.Scheduler
import java.util.concurrent.atomic.AtomicInteger
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.execute

private const val TAG = "CmdSoundPlayerSimple"

/**
 * SoundPool.play returns 0 when it cannot start a stream, and 0 is also the starting value of
 * lastStreamId, so stop() skips it.
 */
private const val INVALID_STREAM_ID = 0

/**
 * SoundPool passes status 0 to onLoadComplete when a sample loaded successfully.
 */
private const val LOAD_RESULT_SUCCESS = 0

private const val PRIORITY = 1

private const val LOOP = 0

private const val LEFT_VOLUME = 1f

private const val RIGHT_VOLUME = 1f

private const val RATE = 1f

class CmdSoundPlayerSimple(
    private val context: Context,
    private val cmdSoundsRes: CmdSoundsRes,
    private val scheduler: Scheduler
) : CmdSoundPlayer, SoundPool.OnLoadCompleteListener {

    /**
     * With one stream, a new sound can only replace the current one, and play() also stops it
     * explicitly.
     */
    private val soundPool by lazy {
        val attrs = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(attrs)
            .build()
    }

    /**
     * Null when the resource is absent, otherwise the sample id from load; lazy is synchronized by
     * default, so each sample loads at most once whichever thread reads it first.
     */
    private val engineStartId by lazy {
        cmdSoundsRes.engineStart?.let { soundPool.load(context, it, PRIORITY) }
    }

    private val engineStopId by lazy {
        cmdSoundsRes.engineStop?.let { soundPool.load(context, it, PRIORITY) }
    }

    private val armId by lazy {
        cmdSoundsRes.arm?.let { soundPool.load(context, it, PRIORITY) }
    }

    private val disarmId by lazy {
        cmdSoundsRes.disarm?.let { soundPool.load(context, it, PRIORITY) }
    }

    private val panicId by lazy {
        cmdSoundsRes.panic?.let { soundPool.load(context, it, PRIORITY) }
    }

    private val hornId by lazy {
        cmdSoundsRes.horn?.let { soundPool.load(context, it, PRIORITY) }
    }

    private val cmdStartId by lazy {
        cmdSoundsRes.cmdStart?.let { soundPool.load(context, it, PRIORITY) }
    }

    private val cmdFailedId by lazy {
        cmdSoundsRes.cmdFailed?.let { soundPool.load(context, it, PRIORITY) }
    }

    private val trunkOpenId by lazy {
        cmdSoundsRes.trunkOpen?.let { soundPool.load(context, it, PRIORITY) }
    }

    private val webastoId by lazy {
        cmdSoundsRes.webasto?.let { soundPool.load(context, it, PRIORITY) }
    }

    /**
     * Holds the stream id of the latest play call so the next call can stop it.
     */
    private val lastStreamId = AtomicInteger(0)

    init {
        loadSounds()
    }

    private fun loadSounds() {
        // Reading soundPool here builds the pool before any id is read, so the listener is in
        // place before the first load.
        soundPool.setOnLoadCompleteListener(this)

        // Logging the ids forces each lazy id, which starts every load from inside the scheduled
        // block.
        execute(scheduler) {
            SLog.v(
                TAG, "[loadSounds] engineStartId: %s, engineStopId: %s, armId: %s, disarmId: %s, panicId: %s, hornId: %s, " +
                        "cmdStartId: %s, cmdFailedId: %s, trunkOpenId: %s, webastoId: %s",
                engineStartId, engineStopId, armId, disarmId, panicId, hornId, cmdStartId, cmdFailedId, trunkOpenId, webastoId
            )
        }
    }

    override fun onLoadComplete(soundPool: SoundPool?, sampleId: Int, status: Int) {
        SLog.v(TAG, "[onLoadComplete] soundPool: %s, sampleId: %s, status: %s", soundPool, sampleId, status)

        // A failed load is reported, but the sample id is kept, so later plays of it return 0 and
        // report again.
        if (status != LOAD_RESULT_SUCCESS) {
            SLog.report(SoundLoadException())
        }
    }

    override fun playEngine(playStart: Boolean) {
        if (playStart) playEngineStart() else playEngineStop()
    }

    override fun playEngineStart() {
        engineStartId?.let { play(it) }
    }

    override fun playEngineStop() {
        engineStopId?.let { play(it) }
    }

    override fun playPanic() {
        panicId?.let { play(it) }
    }

    override fun playLock(arm: Boolean) {
        if (arm) playLock() else playUnlock()
    }

    override fun playLock() {
        armId?.let { play(it) }
    }

    override fun playUnlock() {
        disarmId?.let { play(it) }
    }

    override fun playBeep() {
        hornId?.let { play(it) }
    }

    override fun playCmdStart() {
        cmdStartId?.let { play(it) }
    }

    override fun playCmdFailed() {
        cmdFailedId?.let { play(it) }
    }

    override fun playTrunkOpen() {
        trunkOpenId?.let { play(it) }
    }

    override fun playWebasto() {
        webastoId?.let { play(it) }
    }

    /**
     * Playing a sample whose load has not finished also yields stream 0.
     */
    private fun play(soundId: Int) {
        stop()

        val streamId = soundPool.play(soundId, LEFT_VOLUME, RIGHT_VOLUME, PRIORITY, LOOP, RATE)
        // The id is stored even when it is 0, which makes the next stop() a no-op.
        lastStreamId.set(streamId)
        SLog.v(TAG, "[play] soundId: %s, streamId: %s", soundId, streamId)

        if (streamId == INVALID_STREAM_ID) SLog.report(SoundPlayException())
    }

    private fun stop() {
        // For example, after a play that returned stream 5, the next play stops 5 before starting
        // its own.
        lastStreamId.get().takeIf { it != INVALID_STREAM_ID }?.let {
            SLog.v(TAG, "[stop] lastStreamId: %s", it)
            soundPool.stop(it)
        }
    }

    /**
     * Reading the id here triggers its load if it has not run yet; null means no resource was
     * configured.
     */
    override fun isEngineStartSoundExist() = engineStartId != null

    override fun isEngineStopSoundExist() = engineStopId != null

    override fun isPanicSoundExist() = panicId != null

    override fun isLockSoundExist() = armId != null

    override fun isUnlockSoundExist() = disarmId != null

    override fun isBeepSoundExist() = hornId != null

    override fun isCmdStartSoundExist() = cmdStartId != null

    override fun isCmdFailedSoundExist() = cmdFailedId != null

    override fun isTrunkOpenSoundExist() = trunkOpenId != null

    override fun isWebastoSoundExist() = webastoId != null
}
