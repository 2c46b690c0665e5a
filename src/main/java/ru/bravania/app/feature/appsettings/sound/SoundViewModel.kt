/*
 * Drives the sound settings screen by exposing stored app settings as LiveData, building the fixed
 * list of notification rows and turning toggle taps into settings writes. At construction it fills
 * the row list, then subscribes to the stored settings followed by their change stream, copying
 * four fields into LiveData on uiScheduler. Each toggle re-reads the settings, flips one field,
 * saves the copy and updates its LiveData only after the save completes. Failures reach the screen
 * as a one-shot ErrorResult through command, and row taps go to the navigator with the row's title
 * and key.
 */
package ru.bravania.app.feature.appsettings.sound

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.R
import ru.bravania.app.feature.appsettings.AppSettingsFeatureNavigator
import ru.bravania.app.feature.appsettings.sound.model.ItemCmdSoundType
import ru.bravania.app.mvvm.BaseViewModel
import ru.bravania.app.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.appsettings.domain.model.AppSettings

private const val TAG = "SoundViewModel"

/**
 * Ids passed to add with each subscription; all three toggle handlers share ID_SET_SETTINGS.
 */
private const val ID_GET_SETTINGS = 1
private const val ID_SET_SETTINGS = 2

class SoundViewModel(
        private val notificationsNameProvider: NotificationsNameProvider,
        private val navigator: AppSettingsFeatureNavigator,
        private val appSettingsInteractor: AppSettingsInteractor,
        private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * These initial values show until the first settings arrive. They also keep every value
     * non-null, which the !! reads in the toggle handlers rely on.
     */
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    private val cmdVibroAllowedInternal = MutableLiveData<Boolean>().apply { value = true }
    private val soundsAllowedInternal = MutableLiveData<Boolean>().apply { value = false }
    private val cmdSoundTypeInternal = MutableLiveData<ItemCmdSoundType>().apply { value = ItemCmdSoundType.DEFAULT }
    private val widgetSoundsAllowedInternal = MutableLiveData<Boolean>().apply { value = false }
    private val notificationsInternal = MutableLiveData<List<ItemNotification>>().apply { value = emptyList() }

    val inProgress: LiveData<Boolean> = inProgressInternal
    val cmdVibroAllowed: LiveData<Boolean> = cmdVibroAllowedInternal
    val soundsAllowed: LiveData<Boolean> = soundsAllowedInternal
    val cmdSoundType: LiveData<ItemCmdSoundType> = cmdSoundTypeInternal
    val widgetSoundsAllowed: LiveData<Boolean> = widgetSoundsAllowedInternal
    val notifications: LiveData<List<ItemNotification>> = notificationsInternal

    /**
     * One-shot channel for load and save errors, each carrying the message resource to show.
     */
    val command: SingleLiveEvent<ErrorResult> = SingleLiveEvent()

    /**
     * Both steps run in the constructor, so the row list and the settings subscription exist
     * before any observer attaches.
     */
    init {
        initNotifications()
        observeSettings()
    }

    private fun initNotifications() {
        // All eleven rows start with this same default ringtone name, each paired with a fixed key
        // string.
        val ringtone: String = notificationsNameProvider.getDefaultRingtoneName()
        notificationsInternal.value = arrayListOf<ItemNotification>(
                ItemNotification(title = notificationsNameProvider.alarm, ringtoneName = ringtone, keyName = "alarm"),
                ItemNotification(title = notificationsNameProvider.arboff, ringtoneName = ringtone, keyName = "arb_off"),
                ItemNotification(title = notificationsNameProvider.arbon, ringtoneName = ringtone, keyName = "arb_on"),
                ItemNotification(title = notificationsNameProvider.armon, ringtoneName = ringtone, keyName = "arm_on"),
                ItemNotification(title = notificationsNameProvider.armoff, ringtoneName = ringtone, keyName = "arm_off"),
                ItemNotification(title = notificationsNameProvider.balance, ringtoneName = ringtone, keyName = "balance"),
                ItemNotification(title = notificationsNameProvider.common, ringtoneName = ringtone, keyName = "common"),
                ItemNotification(title = notificationsNameProvider.ignoff, ringtoneName = ringtone, keyName = "ign_off"),
                ItemNotification(title = notificationsNameProvider.ignon, ringtoneName = ringtone, keyName = "ign_on"),
                ItemNotification(title = notificationsNameProvider.outoff, ringtoneName = ringtone, keyName = "out_off"),
                ItemNotification(title = notificationsNameProvider.outon, ringtoneName = ringtone, keyName = "out_on")
        )
    }

    /**
     * getSettings supplies the current settings first, and concatWith subscribes to observeChanges
     * only after that completes, so later changes follow in order. An error ends the whole stream:
     * after one failure no further changes reach the screen, only an error command carrying
     * error_load_msg.
     */
    private fun observeSettings() {
        add(ID_GET_SETTINGS,
                appSettingsInteractor
                        .getSettings()
                        .toFlowable()
                        .concatWith(appSettingsInteractor.observeChanges())
                        .doOnSubscribe({
                            SLog.v(MAIN, "[observeSettings] no args")
                        })
                        .observeOn(uiScheduler)
                        .subscribe(
                                { settings ->
                                    SLog.v(MAIN, "[observeSettings] succeed: %s", settings)

                                    // Each emission overwrites all four values, including any
                                    // value set by a toggle, so the latest stored settings win.
                                    soundsAllowedInternal.value = settings.soundsAllowed
                                    cmdVibroAllowedInternal.value = settings.cmdVibroAllowed
                                    cmdSoundTypeInternal.value = mapToSoundType(settings.cmdSounds.cmdSoundType)
                                    widgetSoundsAllowedInternal.value = settings.widget.soundsAllowed
                                },
                                { e ->
                                    SLog.e(MAIN, "[observeSettings] failed: %s", e)

                                    command.value = ErrorResult.Error(R.string.error_load_msg)
                                }
                        )
        )
    }

    /**
     * The when is an expression over an enum, so a new CmdSoundType constant stops compilation
     * until it is mapped here.
     */
    private fun mapToSoundType(cmdSoundType: AppSettings.CmdSounds.CmdSoundType) = when (cmdSoundType) {
        AppSettings.CmdSounds.CmdSoundType.DEFAULT -> ItemCmdSoundType.DEFAULT
        AppSettings.CmdSounds.CmdSoundType.REMOTE_KEY -> ItemCmdSoundType.REMOTE_KEY
        AppSettings.CmdSounds.CmdSoundType.SILENT -> ItemCmdSoundType.SILENT
    }

    /**
     * Trace: a displayed value of true gives newValue false. The fresh settings are copied with
     * cmdVibroAllowed false and saved, and only then is the LiveData set to false. Until the save
     * completes, the displayed value, and so the newValue of another tap, stays unchanged.
     */
    fun onCmdVibroAllowedClick() {
        val newValue: Boolean = !cmdVibroAllowedInternal.value!!

        add(ID_SET_SETTINGS,
                appSettingsInteractor
                        .getSettings()
                        .doOnSubscribe({
                            SLog.v(MAIN, "[onCmdVibroAllowedClick] cmdVibroAllowed", newValue)
                        })
                        .map { settings ->
                            settings.copy(cmdVibroAllowed = newValue)
                        }
                        .flatMapCompletable { settings ->
                            appSettingsInteractor.setSettings(settings).observeOn(uiScheduler)
                                    .doOnComplete({
                                        // Reached only after setSettings completes, and run on
                                        // uiScheduler because of the observeOn just above.
                                        cmdVibroAllowedInternal.value = settings.cmdVibroAllowed
                                    })
                        }
                        .doOnComplete({
                            SLog.v(MAIN, "[onCmdVibroAllowedClick] completed")
                        })
                        .observeOn(uiScheduler)
                        .doOnError({ e ->
                            SLog.e(MAIN, "[onCmdVibroAllowedClick] failed: %s", e)

                            // Runs on uiScheduler because of the preceding observeOn.
                            // onErrorComplete then swallows the error, so the handler-less
                            // subscribe never receives it.
                            command.value = ErrorResult.Error(R.string.error_save_msg)
                        })
                        .onErrorComplete()
                        .subscribe()
        )
    }

    /**
     * Same flow as onCmdVibroAllowedClick, applied to soundsAllowed: the new value is the inverse
     * of the displayed one, and the LiveData changes only after the save completes.
     */
    fun onSoundsAllowedClick() {
        val newValue: Boolean = !soundsAllowed.value!!

        add(ID_SET_SETTINGS,
                appSettingsInteractor
                        .getSettings()
                        .doOnSubscribe({
                            SLog.v(MAIN, "[onSoundsAllowedClick] soundsAllowed", newValue)
                        })
                        .map { settings ->
                            settings.copy(soundsAllowed = newValue)
                        }
                        .flatMapCompletable { settings ->
                            appSettingsInteractor.setSettings(settings).observeOn(uiScheduler)
                                    .doOnComplete({
                                        soundsAllowedInternal.value = settings.soundsAllowed
                                    })
                        }
                        .doOnComplete({
                            SLog.v(MAIN, "[onSoundsAllowedClick] completed")
                        })
                        .doOnError({ e ->
                            SLog.e(MAIN, "[onSoundsAllowedClick] failed: %s", e)

                            command.value = ErrorResult.Error(R.string.error_save_msg)
                        })
                        .onErrorComplete()
                        .subscribe()
        )
    }

    /**
     * Same flow again, but the change is nested: a copy of widget with soundsAllowed flipped
     * replaces widget in a copy of the settings, leaving every other field of both unchanged.
     */
    fun onWidgetSoundsAllowedClick() {
        val newValue: Boolean = !widgetSoundsAllowedInternal.value!!

        add(ID_SET_SETTINGS,
                appSettingsInteractor
                        .getSettings()
                        .doOnSubscribe({
                            SLog.v(MAIN, "[onWidgetSoundsAllowedClick] soundsAllowed", newValue)
                        })
                        .map { settings ->
                            settings.copy(widget = settings.widget.copy(soundsAllowed = newValue))
                        }
                        .flatMapCompletable { settings ->
                            appSettingsInteractor.setSettings(settings).observeOn(uiScheduler)
                                    .doOnComplete({
                                        widgetSoundsAllowedInternal.value = settings.widget.soundsAllowed
                                    })
                        }
                        .doOnComplete({
                            SLog.v(MAIN, "[onWidgetSoundsAllowedClick] completed")
                        })
                        .doOnError({ e ->
                            SLog.e(MAIN, "[onWidgetSoundsAllowedClick] failed: %s", e)

                            command.value = ErrorResult.Error(R.string.error_save_msg)
                        })
                        .onErrorComplete()
                        .subscribe()
        )
    }

    /**
     * Passes title and key through unchanged; which screen they open is decided by the navigator.
     */
    fun onNotificationClick(title: String, key: String) {
        navigator.navigateToNotificationSettings(title, key)
    }

    companion object {
        /**
         * Log tag used by every SLog call in this class.
         */
        private const val MAIN = "SoundViewModel"
    }
}
