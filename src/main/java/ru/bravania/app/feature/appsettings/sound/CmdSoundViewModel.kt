/*
 * Backs the settings screen for the sound of a single vehicle command, chosen by cmdKey. On
 * creation it publishes Default, loads the stored AppSettings, and replaces that value with this
 * command's stored sound type. It also asks the player, when it is a CmdSoundSelector as well,
 * whether a remote-key sound exists. Every user choice goes through setSettings, which rereads the
 * settings, replaces only this command's entry, saves, and then updates cmdSoundType on
 * uiScheduler. Picker, error and section-visibility signals reach the view as one-shot
 * SingleLiveEvent values.
 */
package ru.bravania.app.feature.appsettings.sound

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import ru.bravania.app.R
import ru.bravania.app.cmd.CmdSoundPlayer
import ru.bravania.app.cmd.CmdSoundSelector
import ru.bravania.app.cmd.SoundExist
import ru.bravania.app.feature.appsettings.sound.model.ItemCmdSoundType
import ru.bravania.app.feature.appsettings.sound.model.ItemRingtone
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.appsettings.domain.model.AppSettings

/**
 * Keys under which the load and save subscriptions are registered with BaseViewModel through add.
 */
private const val ID_GET_SETTINGS = 1

private const val ID_SET_SETTINGS = 2

private const val TAG = "CmdSoundViewModel"

class CmdSoundViewModel(
    private val cmdKey: String,
    private val defaultSoundUri: String,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val cmdSoundPlayer: CmdSoundPlayer,
    private val uiScheduler: Scheduler
) : BaseViewModel(), SoundSelectViewModel {

    /**
     * Mutable backing state, written only inside this class; observers read it through
     * cmdSoundType.
     */
    private val cmdSoundTypeInternal = MutableLiveData<ItemCmdSoundType>()
    val cmdSoundType: LiveData<ItemCmdSoundType> = cmdSoundTypeInternal

    /**
     * One-shot error channel; setSettings posts ErrorResult.Error with R.string.error_save_msg
     * here when reading or saving fails.
     */
    val command = SingleLiveEvent<ErrorResult>()

    override val soundPickerEvent = SingleLiveEvent<SoundPickerEvent>()
    /**
     * Carries the result of checkRemoteKeySoundExist, and is never set when cmdSoundPlayer is not
     * a CmdSoundSelector.
     */
    val showSoundSectionInternal = SingleLiveEvent<SoundExist?>()
    /**
     * Used by merge to find this command's entry; a key outside the ten listed throws
     * IllegalStateException, so "cmd_light" would fail.
     */
    private fun String.mapToCmdType(): AppSettings.CmdType = when (this) {
        "cmd_arm" -> AppSettings.CmdType.ARM_ON
        "cmd_horn" -> AppSettings.CmdType.HORN
        "cmd_start" -> AppSettings.CmdType.START
        "cmd_trunk" -> AppSettings.CmdType.TRUNK
        "cmd_panic" -> AppSettings.CmdType.PANIC
        "cmd_failed" -> AppSettings.CmdType.FAILED
        "cmd_webasto" -> AppSettings.CmdType.WEBASTO
        "cmd_disarm" -> AppSettings.CmdType.DISARM
        "cmd_engine_start" -> AppSettings.CmdType.ENGINE_START
        "cmd_engine_stop" -> AppSettings.CmdType.ENGINE_STOP
        else -> error("unexpected cmdKey: $this")
    }

    init {
        // Set first so the view has a value before the asynchronous load finishes; if the load
        // fails, it stays Default.
        cmdSoundTypeInternal.value = ItemCmdSoundType.Default
        /* Load saved settings and bind them to related cmd */
        getSettings()
        // Unlike getSettings, this runs synchronously during construction, so an unknown cmdKey
        // makes construction throw.
        checkRemoteKeySoundExist()
    }

    private fun getSettings() {
        appSettingsInteractor.getSettings()
            .doOnSubscribe { SLog.v(TAG, "[getSettings] no args") }
            .map { it.mapToView() }
            .observeOn(uiScheduler)
            .subscribe(
                { itemCmdSoundType ->
                    SLog.v(TAG, "[getSettings] succeed: %s", itemCmdSoundType)
                    // Written after observeOn(uiScheduler); a failed load is only logged, and the
                    // previous value is kept.
                    cmdSoundTypeInternal.value = itemCmdSoundType
                },
                { throwable ->
                    SLog.e(TAG, "[getSettings] failed: %s", throwable)
                }
            ).apply {
                add(ID_GET_SETTINGS, this)
            }
    }

    private fun AppSettings.mapToView(): ItemCmdSoundType {
        // Look up the command type whose key matches this screen's command key
        val cmdType = AppSettings.CmdType.values().firstOrNull { it.key == cmdKey }
        // Throws when no CmdType key equals cmdKey or the sounds map has no entry for it; the
        // throw becomes onError in getSettings and is only logged.
        val type = checkNotNull(cmdType?.let { cmdSounds.sounds[it] }) { "no CmdSoundType found for '$cmdType'" }
        return type.mapToSoundType()
    }

    /**
     * One-to-one translation of domain sound types into view types; only Custom carries data,
     * namely its ringtone.
     */
    private fun AppSettings.CmdSounds.CmdSoundType.mapToSoundType(): ItemCmdSoundType = when (this) {
        is AppSettings.CmdSounds.CmdSoundType.Default -> ItemCmdSoundType.Default
        is AppSettings.CmdSounds.CmdSoundType.Custom -> ItemCmdSoundType.Custom(ringtone.mapToRingtone())
        is AppSettings.CmdSounds.CmdSoundType.Silent -> ItemCmdSoundType.Silent
        is AppSettings.CmdSounds.CmdSoundType.RemoteKey -> ItemCmdSoundType.RemoteKey
    }

    /**
     * A Defined ringtone gains this screen's cmdKey as its key, while uri and name are copied
     * over.
     */
    private fun AppSettings.Ringtone.mapToRingtone(): ItemRingtone = when (this) {
        is AppSettings.Ringtone.Empty -> ItemRingtone.Empty
        is AppSettings.Ringtone.Defined -> ItemRingtone.Defined(key = cmdKey, uri = uri, name = name)
    }

    /* Sound Select interface */

    override fun onSoundClick() {
        val ringtone = getRingtoneUri(soundType = cmdSoundTypeInternal.value)
        // The picker opens on the current custom ringtone when there is one, otherwise on
        // defaultSoundUri.
        val event = SoundPickerEvent(uri = ringtone)
        soundPickerEvent.value = event
    }

    private fun getRingtoneUri(soundType: ItemCmdSoundType?): String {
        // Only Custom wrapping a Defined ringtone yields its uri; Default, Silent, RemoteKey,
        // Custom(Empty) and null all fall through to defaultSoundUri.
        val ringtone = soundType.takeIf { it is ItemCmdSoundType.Custom }
            ?.let { it as ItemCmdSoundType.Custom }
            ?.ringtone
            ?.takeIf { it is ItemRingtone.Defined }
            ?.let { it as ItemRingtone.Defined }
        return ringtone?.uri ?: defaultSoundUri
    }

    override fun onSaveRingtone(uri: String, title: String) {
        // The picked sound is stored as Custom with the chosen uri and title, and no preview is
        // played after saving.
        val newSoundType = AppSettings.CmdSounds.CmdSoundType.Custom(
            AppSettings.Ringtone.Defined(uri = uri, name = title)
        )
        setSettings(newSoundType)
    }

    /* Events */

    fun onDefaultSoundsClick() {
        // Once the save completes, the command's built-in sound plays as a preview.
        setSettings(AppSettings.CmdSounds.CmdSoundType.Default) { playSound() }
    }

    fun onRemoteKeySoundsClick() {
        setSettings(AppSettings.CmdSounds.CmdSoundType.RemoteKey) { playSound() }
    }

    fun onSilentClick() {
        // Saved without a callback, so nothing is played.
        setSettings(AppSettings.CmdSounds.CmdSoundType.Silent)
    }

    /**
     * Read-modify-write: current settings are fetched, this command's entry is swapped via merge,
     * and the whole object is saved. cmdSoundType changes on uiScheduler only after that save
     * completes. Errors are logged, posted to command, and then turned into completion by
     * onErrorComplete.
     */
    private fun setSettings(cmdSoundType: AppSettings.CmdSounds.CmdSoundType, onSettingsSaved: () -> Unit = {}) {
        appSettingsInteractor.getSettings()
            .doOnSubscribe { SLog.v(TAG, "[setSettings] cmdSoundType: %s", cmdSoundType) }
            .map { it.copy(cmdSounds = it.cmdSounds.merge(cmdSoundType)) }
            .flatMapCompletable { appSettingsInteractor.setSettings(it).observeOn(uiScheduler).doOnComplete { cmdSoundTypeInternal.value = cmdSoundType.mapToSoundType() } }
            .doOnComplete { SLog.v(TAG, "[setSettings] completed") }
            .doOnError { SLog.e(TAG, "[setSettings] failed: %s", it) }
            .doOnError { command.value = ErrorResult.Error(R.string.error_save_msg) }
            .onErrorComplete()
            .subscribe { onSettingsSaved() }
            .apply { add(ID_SET_SETTINGS, this) }
    }

    /**
     * mapValues keeps the existing key set, so a missing entry is never added; if sounds has no
     * ENGINE_STOP key, saving for "cmd_engine_stop" leaves the map unchanged.
     */
    private fun AppSettings.CmdSounds.merge(cmdSoundType: AppSettings.CmdSounds.CmdSoundType): AppSettings.CmdSounds {
        return copy(sounds = sounds.mapValues { entry ->
            if (cmdKey.mapToCmdType() == entry.key) cmdSoundType else entry.value
        })
    }

    private fun checkRemoteKeySoundExist(): SoundExist? {
        // Returns null and sets nothing when the player does not also implement CmdSoundSelector.
        return (cmdSoundPlayer as? CmdSoundSelector)?.run {
            // Each branch both publishes its SoundExist to showSoundSectionInternal and returns
            // it; the keys match those of mapToCmdType and playSound.
            when(cmdKey) {
                "cmd_arm" -> {
                    isLockExist().apply { showSoundSectionInternal.value = this }
                }
                "cmd_horn" -> {
                    isBeepExist().apply { showSoundSectionInternal.value = this }
                }
                "cmd_start" -> {
                    isCmdStartExist().apply { showSoundSectionInternal.value = this }
                }
                "cmd_trunk" -> {
                    isTrunkOpenExist().apply { showSoundSectionInternal.value = this }
                }
                "cmd_panic" -> {
                    isPanicExist().apply { showSoundSectionInternal.value = this }
                }
                "cmd_failed" -> {
                    isCmdFailedExist().apply { showSoundSectionInternal.value = this }
                }
                "cmd_webasto" -> {
                    isWebastoExist().apply { showSoundSectionInternal.value = this }
                }
                "cmd_disarm" -> {
                    isUnlockExist().apply { showSoundSectionInternal.value = this }
                }
                "cmd_engine_start" -> {
                    isEngineStartExist().apply { showSoundSectionInternal.value = this }
                }
                "cmd_engine_stop" -> {
                    isEngineStopExist().apply { showSoundSectionInternal.value = this }
                }
                else -> error("unexpected cmdKey: $cmdKey")
            }
        }
    }

    private fun playSound() {
        // Plays the preview for this command; an unknown key throws here as well.
        when (cmdKey) {
            "cmd_arm" -> cmdSoundPlayer.playLock()
            "cmd_disarm" -> cmdSoundPlayer.playUnlock()
            "cmd_panic" -> cmdSoundPlayer.playPanic()
            "cmd_horn" -> cmdSoundPlayer.playBeep()
            "cmd_trunk" -> cmdSoundPlayer.playTrunkOpen()
            "cmd_start" -> cmdSoundPlayer.playCmdStart()
            "cmd_failed" -> cmdSoundPlayer.playCmdFailed()
            "cmd_webasto" -> cmdSoundPlayer.playWebasto()
            "cmd_engine_start" -> cmdSoundPlayer.playEngineStart()
            "cmd_engine_stop" -> cmdSoundPlayer.playEngineStop()
            else -> error("unexpected cmdKey: $cmdKey")
        }
    }
}
