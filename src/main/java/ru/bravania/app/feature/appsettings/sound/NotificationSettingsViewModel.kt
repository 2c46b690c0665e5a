/*
 * Loads and edits the sound and vibration settings of one notification kind, chosen by
 * notificationKey. On creation it reads the stored app settings and prefers the system channel's
 * sound info when there is one, then publishes the ringtone name, URI and vibration flag through
 * LiveData. Saving a ringtone or toggling vibration first removes that event's channel, then
 * re-reads the settings, replaces one map entry, writes them back and refreshes the LiveData on
 * uiScheduler. Failures post an error message through command, and both save flows register their
 * subscriptions under ID_SET_SETTINGS.
 */
package ru.bravania.app.feature.appsettings.sound

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import ru.bravania.app.R
import ru.bravania.app.pushnotification.NotificationManager
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.appsettings.domain.model.AppSettings

private const val TAG = "NotificationSettingsViewModel"

private const val ID_GET_SETTINGS = 1

private const val ID_SET_SETTINGS = 2

class NotificationSettingsViewModel constructor(
        private val notificationKey: String,
        private val ringtoneNameProvider: RingtoneNameProvider,
        private val appSettingsInteractor: AppSettingsInteractor,
        private val notificationManager: NotificationManager,
        private val defaultSoundUri: String,
        private val uiScheduler: Scheduler
) : BaseViewModel(), SoundSelectViewModel {

    /**
     * Each value starts non-null, so readers see a value before loading ends; onSoundClick and
     * onVibroAllowedClick rely on this through `!!`.
     */
    private val ringtoneNameInternal = MutableLiveData<String>().apply { value = "" }
    private val titleInternal = MutableLiveData<String>().apply { value = "" }
    /**
     * Kept private; it is read only by onSoundClick and set by the load and ringtone-save flows.
     */
    private val uriInternal = MutableLiveData<String>().apply { value = "" }
    private val vibroAllowedInternal = MutableLiveData<Boolean>().apply { value = false }

    val ringtoneName: LiveData<String> = ringtoneNameInternal
    val title: LiveData<String> = titleInternal
    val vibroAllowed: LiveData<Boolean> = vibroAllowedInternal

    override val soundPickerEvent = SingleLiveEvent<SoundPickerEvent>()

    /**
     * One-shot error events for the view, carrying the load or save message resource.
     */
    val command = SingleLiveEvent<ErrorResult>()

    init {
        // Loading starts at construction, so the LiveData holds its defaults until the first read
        // succeeds.
        getSettings()
    }

    private fun getSettings() {
        val disposable = appSettingsInteractor.getSettings()
                .doOnSubscribe { SLog.v(TAG, "[getSettings] no args") }
                .observeOn(uiScheduler)
                .subscribe({
                    SLog.v(TAG, "[getSettings] succeed: %s", it)
                    // If no type has this key, notificationType is null, and the defaults below
                    // apply when the lookups return nothing.
                    val notificationType = AppSettings.NotificationType.values().find { it.key == notificationKey }
                    val domainRingtone = it.notifications.ringtones[notificationType]
                    val domainVibro = it.notifications.vibro[notificationType] ?: false
                    // system channel settings take precedence over the stored ones
                    val channelInfo = notificationManager.getChannelSoundInfo(notificationKey)
                    // For example, with no channel info and no stored entry, vibration shows false
                    // and the name and URI come from the provider and defaultSoundUri.
                    vibroAllowedInternal.value = channelInfo?.vibro ?: domainVibro
                    ringtoneNameInternal.value = channelInfo?.name ?: getRingtoneName(domainRingtone)
                    uriInternal.value = channelInfo?.uri ?: getRingtoneUri(domainRingtone)
                }, {
                    SLog.e(TAG, "[getSettings] failed: %s", it)
                    command.value = ErrorResult.Error(R.string.error_load_msg)
                })
        add(ID_GET_SETTINGS, disposable)
    }

    override fun onSaveRingtone(uri: String, title: String) {
        // Runs at call time, before the Rx chain, so the channel is removed even if the later
        // write fails.
        notificationManager.removeChannelByEventType(notificationKey)
        // Unlike the key lookup at load, this throws IllegalStateException for an unknown key,
        // raised here rather than routed to command.
        val notificationType = mapToRingtoneType(notificationKey)
        val ringtone = AppSettings.Ringtone.Defined(uri, title)
        // Settings are read again instead of cached, so the write is based on what is stored now
        // and only the one ringtone entry changes.
        val disposable = appSettingsInteractor.getSettings()
                .doOnSubscribe { SLog.v(TAG, "[onSaveRingtone] ringtone: %s", ringtone) }
                .map { replaceRingtone(it, notificationType, ringtone) }
                .flatMapCompletable { settings ->
                    appSettingsInteractor.setSettings(settings)
                            .observeOn(uiScheduler)
                            .doOnComplete {
                                val channelInfo = notificationManager.getChannelSoundInfo(notificationKey)
                                val notificationType = AppSettings.NotificationType.values().find { it.key == notificationKey }
                                // The name comes from the settings just written, while the URI
                                // still prefers any channel info found after saving.
                                ringtoneNameInternal.value = getRingtoneName(settings.notifications.ringtones[notificationType])
                                uriInternal.value = channelInfo?.uri ?: getRingtoneUri(ringtone)
                            }
                }
                .doOnComplete { SLog.v(TAG, "[onSaveRingtone] completed") }
                .doOnError {
                    SLog.e(TAG, "[onSaveRingtone] failed: %s", it)
                    command.value = ErrorResult.Error(R.string.error_save_msg)
                }
                .onErrorComplete()
                .subscribe()
        add(ID_SET_SETTINGS, disposable)
    }

    private fun getRingtoneName(ringtone: AppSettings.Ringtone?) = when (ringtone) {
        is AppSettings.Ringtone.Defined -> ringtone.name
        else -> ringtoneNameProvider.defaultRingtoneName
    }

    private fun getRingtoneUri(ringtone: AppSettings.Ringtone?) = when (ringtone) {
        is AppSettings.Ringtone.Defined -> ringtone.uri
        else -> defaultSoundUri
    }

    fun onVibroAllowedClick() {
        notificationManager.removeChannelByEventType(notificationKey)
        val notificationType = mapToRingtoneType(notificationKey)
        // The new flag is the inverse of what is shown now; before loading ends this is the
        // initial false, so the first click writes true.
        val vibroAllowed = !vibroAllowedInternal.value!!
        val disposable = appSettingsInteractor.getSettings()
                .doOnSubscribe { SLog.v(TAG, "[onVibroAllowedClick] vibroAllowed: %s", vibroAllowed) }
                .map { replaceVibro(it, notificationType, vibroAllowed) }
                .flatMapCompletable { settings ->
                    appSettingsInteractor.setSettings(settings)
                            .observeOn(uiScheduler)
                            .doOnComplete {
                                val notificationType = AppSettings.NotificationType.values().find { it.key == notificationKey }
                                // The flag is read back from the written settings, so the view
                                // shows what was saved.
                                vibroAllowedInternal.value = settings.notifications.vibro[notificationType] ?: false
                            }
                }
                .doOnComplete { SLog.v(TAG, "[onVibroAllowedClick] completed") }
                .doOnError {
                    SLog.e(TAG, "[onVibroAllowedClick] failed: %s", it)
                    command.value = ErrorResult.Error(R.string.error_save_msg)
                }
                .onErrorComplete()
                .subscribe()
        add(ID_SET_SETTINGS, disposable)
    }

    private fun replaceRingtone(
            appSettings: AppSettings,
            notificationType: AppSettings.NotificationType,
            ringtone: AppSettings.Ringtone
    ): AppSettings {
        val settings = appSettings.notifications
        // The map is copied before the change, so the settings instance from getSettings is not
        // modified; the new value goes out through copy().
        val ringtones = HashMap(settings.ringtones)
        ringtones[notificationType] = ringtone
        return appSettings.copy(notifications = settings.copy(ringtones = ringtones))
    }

    private fun replaceVibro(
            appSettings: AppSettings,
            notificationType: AppSettings.NotificationType,
            vibroAllowed: Boolean
    ): AppSettings {
        val settings = appSettings.notifications
        // Same copy-and-replace as replaceRingtone, applied to the vibration map.
        val vibro = HashMap(settings.vibro)
        vibro[notificationType] = vibroAllowed
        return appSettings.copy(notifications = settings.copy(vibro = vibro))
    }

    /**
     * An explicit table from key to type; any key not listed fails through error().
     */
    private fun mapToRingtoneType(ringtoneKey: String): AppSettings.NotificationType = when (ringtoneKey) {
        "common" -> AppSettings.NotificationType.COMMON
        "balance" -> AppSettings.NotificationType.BALANCE
        "reminders" -> AppSettings.NotificationType.REMINDERS
        "geofences" -> AppSettings.NotificationType.GEOFENCES
        "alarm" -> AppSettings.NotificationType.ALARM
        "arm_on" -> AppSettings.NotificationType.ARM_ON
        "arm_off" -> AppSettings.NotificationType.ARM_OFF
        "reed" -> AppSettings.NotificationType.REED
        "arb_on" -> AppSettings.NotificationType.ARB_ON
        "arb_off" -> AppSettings.NotificationType.ARB_OFF
        "ign_on" -> AppSettings.NotificationType.IGN_ON
        "ign_off" -> AppSettings.NotificationType.IGN_OFF
        "out_on" -> AppSettings.NotificationType.OUT_ON
        "out_off" -> AppSettings.NotificationType.OUT_OFF
        "parking_pay" -> AppSettings.NotificationType.PARKING_PAY
        "smart_push" -> AppSettings.NotificationType.SMART_PUSH
        "control_channel" -> AppSettings.NotificationType.CONTROL_CHANNEL
        else -> error("unexpected ringtoneKey: $ringtoneKey")
    }

    override fun onSoundClick() {
        // Emits the current URI as a one-shot picker event; it is an empty string if nothing has
        // loaded yet.
        soundPickerEvent.value = SoundPickerEvent(uri = uriInternal.value!!)
    }
}
