/*
 * Plays the sound for each command according to per-command settings: after a settings read passes
 * the ringer-mode, sounds-allowed and background checks, the stored type picks the remoteKey
 * delegate, a custom ringtone, silence, or the default delegate. Activity lifecycle callbacks
 * registered at construction keep a shared AtomicBoolean of whether the app is backgrounded, which
 * isAllowedToPlay reads. Each play call is asynchronous: it subscribes to the settings stream,
 * observes on the injected scheduler, and any error is logged and then swallowed. Existence
 * queries from CmdSoundPlayer ask only the default delegate, while the CmdSoundSelector queries
 * pair the default and remoteKey answers.
 */
package ru.bravania.app.cmd

import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.atomic.AtomicBoolean
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.ActivityLifecycleCallbacksBuilder
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.appsettings.domain.model.AppSettings

private const val TAG = "CmdSoundPlayerSelector"

/**
 * Implements both CmdSoundPlayer and CmdSoundSelector; each new instance registers its own
 * lifecycle callbacks on application, so several instances mean several registrations.
 */
class CmdSoundPlayerSelector(
    private val application: Application,
    private val delegates: CmdSoundPlayerDelegates,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val scheduler: Scheduler
) : CmdSoundPlayer, CmdSoundSelector {

    companion object {

        private const val TAG = "CmdSoundPlayerSelector"
    }

    /**
     * Starts false, so the app counts as foreground until the last activity stops; written from
     * lifecycle callbacks and read inside play subscriptions on scheduler, which may be another
     * thread.
     */
    private val isAppBackgrounded = AtomicBoolean(false)

    /**
     * Registering here means background tracking starts with construction; lifecycle events fired
     * before registration are not delivered.
     */
    init {
        listenAppLifecycle()
    }

    private fun listenAppLifecycle() {
        application.registerActivityLifecycleCallbacks(
            ActivityLifecycleCallbacksBuilder().onFirstActivityStarted {
                isAppBackgrounded.set(false)
            }.onLastActivityStopped {
                isAppBackgrounded.set(true)
            }.build()
        )
    }

    /**
     * playStart true plays the ENGINE_START setting, false the ENGINE_STOP setting; both go
     * through the same settings check.
     */
    override fun playEngine(playStart: Boolean) {
        if (playStart) playEngineStart()
        else playEngineStop()
    }

    /**
     * Every play method follows this pattern: read settings, drop the read if isAllowedToPlay is
     * false, then switch on the sound type stored for its command. The result of subscribeBy is
     * not kept, so a pending play cannot be cancelled by the caller.
     */
    override fun playEngineStart() {
        getAppSettings().filter(::isAllowedToPlay).subscribeBy(onError = {}) {
            // A command missing from the sounds map gives null, which, like any unlisted type,
            // falls to the else branch and the default delegate. A Custom type whose ringtone is
            // not Defined only logs a warning in playRingtone and does not fall back to the
            // default.
            when (val soundType = it.cmdSounds.sounds[AppSettings.CmdType.ENGINE_START]) {
                is AppSettings.CmdSounds.CmdSoundType.RemoteKey ->
                    delegates.remoteKey.playEngineStart()
                is AppSettings.CmdSounds.CmdSoundType.Custom ->
                    playRingtone(application, soundType.ringtone)
                is AppSettings.CmdSounds.CmdSoundType.Silent ->
                    SLog.d(TAG, "[playEngineStart] soundType: SILENT")
                else ->
                    delegates.default.playEngineStart()
            }
        }
    }

    /**
     * Same routing as playEngineStart, keyed by ENGINE_STOP.
     */
    override fun playEngineStop() {
        getAppSettings().filter(::isAllowedToPlay).subscribeBy(onError = {}) {
            when (val soundType = it.cmdSounds.sounds[AppSettings.CmdType.ENGINE_STOP]) {
                is AppSettings.CmdSounds.CmdSoundType.RemoteKey ->
                    delegates.remoteKey.playEngineStop()
                is AppSettings.CmdSounds.CmdSoundType.Custom ->
                    playRingtone(application, soundType.ringtone)
                is AppSettings.CmdSounds.CmdSoundType.Silent ->
                    SLog.d(TAG, "[playEngineStop] soundType: SILENT")
                else ->
                    delegates.default.playEngineStop()
            }
        }
    }

    /**
     * Keyed by PANIC; delegates get playPanic.
     */
    override fun playPanic() {
        getAppSettings().filter(::isAllowedToPlay).subscribeBy(onError = {}) {
            when (val soundType = it.cmdSounds.sounds[AppSettings.CmdType.PANIC]) {
                is AppSettings.CmdSounds.CmdSoundType.RemoteKey ->
                    delegates.remoteKey.playPanic()
                is AppSettings.CmdSounds.CmdSoundType.Custom ->
                    playRingtone(application, soundType.ringtone)
                is AppSettings.CmdSounds.CmdSoundType.Silent ->
                    SLog.d(TAG, "[playPanic] soundType: SILENT")
                else ->
                    delegates.default.playPanic()
            }
        }
    }

    /**
     * arm true plays the ARM_ON sound through playLock, false the DISARM sound through playUnlock.
     */
    override fun playLock(arm: Boolean) {
        if (arm) playLock()
        else playUnlock()
    }

    /**
     * Keyed by ARM_ON rather than a lock-named command type; playLock(arm) sends arm true here.
     */
    override fun playLock() {
        getAppSettings().filter(::isAllowedToPlay).subscribeBy(onError = {}) {
            when (val soundType = it.cmdSounds.sounds[AppSettings.CmdType.ARM_ON]) {
                is AppSettings.CmdSounds.CmdSoundType.RemoteKey ->
                    delegates.remoteKey.playLock()
                is AppSettings.CmdSounds.CmdSoundType.Custom ->
                    playRingtone(application, soundType.ringtone)
                is AppSettings.CmdSounds.CmdSoundType.Silent ->
                    SLog.d(TAG, "[playLock] soundType: SILENT")
                else ->
                    delegates.default.playLock()
            }
        }
    }


    /**
     * Keyed by DISARM.
     */
    override fun playUnlock() {
        getAppSettings().filter(::isAllowedToPlay).subscribeBy(onError = {}) {
            when (val soundType = it.cmdSounds.sounds[AppSettings.CmdType.DISARM]) {
                is AppSettings.CmdSounds.CmdSoundType.RemoteKey ->
                    delegates.remoteKey.playUnlock()
                is AppSettings.CmdSounds.CmdSoundType.Custom ->
                    playRingtone(application, soundType.ringtone)
                is AppSettings.CmdSounds.CmdSoundType.Silent ->
                    SLog.d(TAG, "[playUnLock] soundType: SILENT")
                else ->
                    delegates.default.playUnlock()
            }
        }
    }

    /**
     * Beep sounds are keyed by the HORN command type.
     */
    override fun playBeep() {
        getAppSettings().filter(::isAllowedToPlay).subscribeBy(onError = {}) {
            when (val soundType = it.cmdSounds.sounds[AppSettings.CmdType.HORN]) {
                is AppSettings.CmdSounds.CmdSoundType.RemoteKey ->
                    delegates.remoteKey.playBeep()
                is AppSettings.CmdSounds.CmdSoundType.Custom ->
                    playRingtone(application, soundType.ringtone)
                is AppSettings.CmdSounds.CmdSoundType.Silent ->
                    SLog.d(TAG, "[playBeep] soundType: SILENT")
                else ->
                    delegates.default.playBeep()
            }
        }
    }

    /**
     * Keyed by START; delegates get playCmdStart.
     */
    override fun playCmdStart() {
        getAppSettings().filter(::isAllowedToPlay).subscribeBy(onError = {}) {
            when (val soundType = it.cmdSounds.sounds[AppSettings.CmdType.START]) {
                is AppSettings.CmdSounds.CmdSoundType.RemoteKey ->
                    delegates.remoteKey.playCmdStart()
                is AppSettings.CmdSounds.CmdSoundType.Custom ->
                    playRingtone(application, soundType.ringtone)
                is AppSettings.CmdSounds.CmdSoundType.Silent ->
                    SLog.d(TAG, "[playCmdStart] soundType: SILENT")
                else ->
                    delegates.default.playCmdStart()
            }
        }
    }

    /**
     * Keyed by FAILED; delegates get playCmdFailed.
     */
    override fun playCmdFailed() {
        getAppSettings().filter(::isAllowedToPlay).subscribeBy(onError = {}) {
            when (val soundType = it.cmdSounds.sounds[AppSettings.CmdType.FAILED]) {
                is AppSettings.CmdSounds.CmdSoundType.RemoteKey ->
                    delegates.remoteKey.playCmdFailed()
                is AppSettings.CmdSounds.CmdSoundType.Custom ->
                    playRingtone(application, soundType.ringtone)
                is AppSettings.CmdSounds.CmdSoundType.Silent ->
                    SLog.d(TAG, "[playCmdFailed] soundType: SILENT")
                else ->
                    delegates.default.playCmdFailed()
            }
        }
    }

    /**
     * Keyed by TRUNK; delegates get playTrunkOpen.
     */
    override fun playTrunkOpen() {
        getAppSettings().filter(::isAllowedToPlay).subscribeBy(onError = {}) {
            when (val soundType = it.cmdSounds.sounds[AppSettings.CmdType.TRUNK]) {
                is AppSettings.CmdSounds.CmdSoundType.RemoteKey ->
                    delegates.remoteKey.playTrunkOpen()
                is AppSettings.CmdSounds.CmdSoundType.Custom ->
                    playRingtone(application, soundType.ringtone)
                is AppSettings.CmdSounds.CmdSoundType.Silent ->
                    SLog.d(TAG, "[playTrunkOpen] soundType: SILENT")
                else ->
                    delegates.default.playTrunkOpen()
            }
        }
    }

    /**
     * Keyed by WEBASTO; delegates get playWebasto.
     */
    override fun playWebasto() {
        getAppSettings().filter(::isAllowedToPlay).subscribeBy(onError = {}) {
            when (val soundType = it.cmdSounds.sounds[AppSettings.CmdType.WEBASTO]) {
                is AppSettings.CmdSounds.CmdSoundType.RemoteKey ->
                    delegates.remoteKey.playWebasto()
                is AppSettings.CmdSounds.CmdSoundType.Custom ->
                    playRingtone(application, soundType.ringtone)
                is AppSettings.CmdSounds.CmdSoundType.Silent ->
                    SLog.d(TAG, "[playWebasto] soundType: SILENT")
                else ->
                    delegates.default.playWebasto()
            }
        }
    }

    /**
     * These CmdSoundPlayer checks report only the default delegate, even when settings route the
     * command to remoteKey, a Custom ringtone or silence.
     */
    override fun isEngineStartSoundExist(): Boolean {
        return delegates.default.isEngineStartSoundExist()
    }

    override fun isEngineStopSoundExist(): Boolean {
        return delegates.default.isEngineStopSoundExist()
    }

    override fun isPanicSoundExist(): Boolean {
        return delegates.default.isPanicSoundExist()
    }

    override fun isLockSoundExist(): Boolean {
        return delegates.default.isLockSoundExist()
    }

    override fun isUnlockSoundExist(): Boolean {
        return delegates.default.isUnlockSoundExist()
    }

    override fun isBeepSoundExist(): Boolean {
        return delegates.default.isBeepSoundExist()
    }

    override fun isCmdStartSoundExist(): Boolean {
        return delegates.default.isCmdStartSoundExist()
    }

    override fun isCmdFailedSoundExist(): Boolean {
        return delegates.default.isCmdFailedSoundExist()
    }

    override fun isTrunkOpenSoundExist(): Boolean {
        return delegates.default.isTrunkOpenSoundExist()
    }

    override fun isWebastoSoundExist(): Boolean {
        return delegates.default.isWebastoSoundExist()
    }

    /**
     * The CmdSoundSelector checks build a SoundExist from the default answer first and the
     * remoteKey answer second; the argument order must match SoundExist's parameter order.
     */
    override fun isEngineStartExist(): SoundExist = SoundExist(
            delegates.default.isEngineStartSoundExist(),
            delegates.remoteKey.isEngineStartSoundExist())

    override fun isEngineStopExist(): SoundExist = SoundExist(
            delegates.default.isEngineStopSoundExist(),
            delegates.remoteKey.isEngineStopSoundExist())

    override fun isPanicExist(): SoundExist = SoundExist(
            delegates.default.isPanicSoundExist(),
            delegates.remoteKey.isPanicSoundExist())

    override fun isLockExist(): SoundExist = SoundExist(
            delegates.default.isLockSoundExist(),
            delegates.remoteKey.isLockSoundExist())

    override fun isUnlockExist(): SoundExist = SoundExist(
            delegates.default.isUnlockSoundExist(),
            delegates.remoteKey.isUnlockSoundExist())

    override fun isBeepExist(): SoundExist = SoundExist(
            delegates.default.isBeepSoundExist(),
            delegates.remoteKey.isBeepSoundExist())

    override fun isCmdStartExist(): SoundExist = SoundExist(
            delegates.default.isCmdStartSoundExist(),
            delegates.remoteKey.isCmdStartSoundExist())

    override fun isCmdFailedExist(): SoundExist = SoundExist(
            delegates.default.isCmdFailedSoundExist(),
            delegates.remoteKey.isCmdFailedSoundExist())

    override fun isTrunkOpenExist(): SoundExist = SoundExist(
            delegates.default.isTrunkOpenSoundExist(),
            delegates.remoteKey.isTrunkOpenSoundExist())

    override fun isWebastoExist(): SoundExist = SoundExist(
            delegates.default.isWebastoSoundExist(),
            delegates.remoteKey.isWebastoSoundExist())

    // Silent and vibrate modes mute command sounds; without an AudioManager sounds are allowed
    private fun isNormalRingerMode(context: Context): Boolean = context.getSystemService(Context.AUDIO_SERVICE)
            ?.let { it as? AudioManager }
            ?.let {
                // Only the ringer mode is checked here; a false result makes isAllowedToPlay false
                // whatever both settings flags say.
                when (it.ringerMode) {
                    AudioManager.RINGER_MODE_SILENT,
                    AudioManager.RINGER_MODE_VIBRATE -> false
                    else -> true
                }
            }
            ?: true

    /**
     * Each call starts a fresh settings read; observeOn moves the routing onto scheduler, and
     * errors are logged here because every subscriber passes an empty onError.
     */
    private fun getAppSettings() = appSettingsInteractor.getSettings()
            .observeOn(scheduler)
            .doOnError { SLog.e(TAG, "[getAppSettings] failed: %s", it) }

    /**
     * Example: normal ringer and soundsAllowed true give true in the foreground; once
     * backgrounded, the same settings with backgroundSoundsAllowed false give false. soundsAllowed
     * false blocks sound in both states.
     */
    private fun isAllowedToPlay(appSettings: AppSettings): Boolean {
        val isAppSoundsAllowed = isNormalRingerMode(application) && appSettings.soundsAllowed

        if (isAppBackgrounded.get()) {
            return isAppSoundsAllowed && appSettings.backgroundSoundsAllowed
        }

        return isAppSoundsAllowed
    }

    /**
     * Plays through RingtoneManager with application as context; any Throwable from parsing the
     * uri, looking up or playing the ringtone is logged and not rethrown, so a bad custom sound
     * does not reach the subscriber's error path.
     */
    private fun playRingtone(context: Context, ringtone: AppSettings.Ringtone?) {
        try {
            // Null or any non-Defined ringtone plays nothing, and the default delegate is not
            // tried.
            if (ringtone !is AppSettings.Ringtone.Defined) {
                SLog.w(TAG, "[playRingtone] not Defined")
                return
            }

            // Playback is started on the returned Ringtone, which is neither kept nor stopped
            // here.
            RingtoneManager.getRingtone(context, Uri.parse(ringtone.uri)).play()
        } catch (e: Throwable) {
            SLog.e(TAG, "[playRingtone] failed: %s", e)
        }
    }
}
