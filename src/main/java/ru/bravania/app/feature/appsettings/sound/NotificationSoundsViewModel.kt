/*
 * Backs the notification sounds screen: it passes row clicks to the navigator and resets every
 * notification sound to its default. resetSounds loads the current AppSettings and asks
 * NotificationManager to remove the channel for each NotificationType key. It then turns every
 * vibration flag off, sets every ringtone to Empty and saves the settings. While this runs,
 * inProgress is true, and the outcome is posted once to resetSoundResult on uiScheduler.
 */
package ru.bravania.app.feature.appsettings.sound

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.Scheduler
import ru.bravania.app.feature.appsettings.AppSettingsFeatureNavigator
import ru.bravania.app.pushnotification.NotificationManager
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.appsettings.domain.model.AppSettings

class NotificationSoundsViewModel(
        private val appSettingsInteractor: AppSettingsInteractor,
        private val notificationManager: NotificationManager,
        private val navigator: AppSettingsFeatureNavigator,
        private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val inProgressInternal = MutableLiveData<Boolean>()
    val inProgress: LiveData<Boolean> = inProgressInternal
    /**
     * Carries the outcome of the latest reset to the fragment, which shows a toast on Failure.
     */
    val resetSoundResult = SingleLiveEvent<ResetSoundResult>()

    init {
        // Starts at false so an observer's first value closes any progress dialog.
        inProgressInternal.value = false
    }

    companion object {
        private const val TAG = "NotificationSoundsViewModel"
    }

    fun onNotificationClick(title: String, key: String) {
        navigator.navigateToNotificationSettings(title, key)
    }

    fun resetSounds() {
        // The chain is registered with BaseViewModel under ID_RESET_SOUNDS. observeOn comes before
        // doFinally and subscribe, so the progress flag is cleared and the result is set on
        // uiScheduler. doOnSubscribe runs on the thread that calls resetSounds.
        add(ID_RESET_SOUNDS, appSettingsInteractor.getSettings()
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .flatMapCompletable { settings -> setDefaultSoundSettings(settings) }
                .doOnError { SLog.e(TAG, "[resetSounds] failed: %s", it) }
                .doOnComplete { SLog.v(TAG, "[resetSounds] completed") }
                .observeOn(uiScheduler)
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe(
                        { resetSoundResult.value = ResetSoundResult.Success },
                        { resetSoundResult.value = ResetSoundResult.Failure }))
    }

    private fun setDefaultSoundSettings(appSettings: AppSettings): Completable {
        // Channels are removed right here, when the settings arrive and before the returned
        // Completable is subscribed, so they are gone even if setSettings later fails.
        val currentNotifications = appSettings.notifications
        AppSettings.NotificationType.entries
                .map { notificationType -> notificationType.toKey() }
                .forEach { notificationChannel -> notificationManager.removeChannelByEventType(notificationChannel) }
        // Keys are kept and only values change: vibro {alarm=true, common=false} becomes
        // {alarm=false, common=false}. Ringtones likewise map every key to Ringtone.Empty.
        val defVibro = currentNotifications
                .vibro
                .mapValues { false }
        val defRingtone = currentNotifications
                .ringtones
                .mapValues { AppSettings.Ringtone.Empty }

        val updatedNotifications =
                currentNotifications.copy(vibro = defVibro, ringtones = defRingtone)
        // Only the notifications part is replaced; all other AppSettings fields are copied
        // unchanged into the saved value.
        return appSettingsInteractor.setSettings(appSettings.copy(notifications = updatedNotifications))
    }
}

// extensions

private fun AppSettings.NotificationType.toKey(): String = when (this) {
    // The when covers each enum entry with no else branch, so a new NotificationType will not
    // compile until it is given a key. The strings are the same keys the fragment's mapToKey
    // produces.
    AppSettings.NotificationType.ALARM -> "alarm"
    AppSettings.NotificationType.ARB_OFF -> "arb_off"
    AppSettings.NotificationType.ARB_ON -> "arb_on"
    AppSettings.NotificationType.ARM_ON -> "arm_on"
    AppSettings.NotificationType.ARM_OFF -> "arm_off"
    AppSettings.NotificationType.BALANCE -> "balance"
    AppSettings.NotificationType.COMMON -> "common"
    AppSettings.NotificationType.IGN_OFF -> "ign_off"
    AppSettings.NotificationType.IGN_ON -> "ign_on"
    AppSettings.NotificationType.OUT_OFF -> "out_off"
    AppSettings.NotificationType.OUT_ON -> "out_on"
    AppSettings.NotificationType.SMART_PUSH -> "smart_push"
    AppSettings.NotificationType.CONTROL_CHANNEL -> "control_channel"
    AppSettings.NotificationType.REED -> "reed"
    AppSettings.NotificationType.PARKING_PAY -> "parking_pay"
    AppSettings.NotificationType.REMINDERS -> "reminders"
    AppSettings.NotificationType.GEOFENCES -> "geofences"
}

// Костанты

private const val ID_RESET_SOUNDS = 1

/**
 * Вибрация по умолчанию отключена
 */
private const val DEFAULT_VIBRO_ENABLED = false

// TAG
private const val TAG = "NotificationSoundsViewModel"
