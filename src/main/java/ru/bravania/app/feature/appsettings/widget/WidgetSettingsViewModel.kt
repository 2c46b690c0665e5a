/*
 * Backs the widget settings screen with LiveData for transparency, update reason, speech
 * confirmation, unauthorized control and biometrics, plus one-shot events. On construction it
 * loads the stored widget settings. It downgrades an event-based update reason when silent push is
 * off and saves that change. It then keeps two long-lived subscriptions that follow
 * unauthorized-control settings and the security state. User actions read the current AppSettings,
 * copy them with one widget field changed and save the whole object back, and each Rx subscription
 * is passed to add with its own number.
 */
package ru.bravania.app.feature.appsettings.widget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.combineLatest
import io.reactivex.rxkotlin.zipWith

import ru.bravania.app.R
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.feature.appsettings.AppSettingsFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.appsettings.domain.model.AppSettings
import ru.bravania.sdk.security.domain.SecurityInteractor
import ru.bravania.sdk.security.domain.model.LockDisabled
import ru.bravania.sdk.security.domain.model.LockEnabled
import ru.bravania.sdk.security.domain.model.SecurityState
import ru.bravania.sdk.security.domain.model.SecurityStateUnlocked
import ru.bravania.sdk.user.domain.UserInteractor

class WidgetSettingsViewModel(
    private val appSettingsInteractor: AppSettingsInteractor,
    private val securityInteractor: SecurityInteractor,
    private val userInteractor: UserInteractor,
    private val demoManager: DemoManager,
    private val navigator: AppSettingsFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val inProgressInternal = MutableLiveData(false)
    val inProgress: LiveData<Boolean> = inProgressInternal

    /**
     * Decided once at construction from demo mode, so the button stays hidden for the whole life
     * of this ViewModel in demo mode.
     */
    private val addWidgetButtonVisibleInternal = MutableLiveData(!demoManager.isDemoEnabled())
    val addWidgetButtonVisible: LiveData<Boolean> = addWidgetButtonVisibleInternal

    private val controlWithoutAuthInternal = MutableLiveData(false)
    val controlWithoutAuth: LiveData<Boolean> = controlWithoutAuthInternal

    /**
     * Slider value as a whole percentage, while previewAlpha holds the same value as a fraction:
     * the defaults 60 and 0.60f match, and getWidgetSettings replaces both.
     */
    private val transparencyInternal = MutableLiveData(60.toInt())
    val transparency: LiveData<Int> = transparencyInternal

    private val speechConfirmationInternal = MutableLiveData(true)
    val speechConfirmation: LiveData<Boolean> = speechConfirmationInternal

    private val previewAlphaInternal = MutableLiveData(0.60f)
    val previewAlpha: LiveData<Float> = previewAlphaInternal

    /**
     * Holds the screen's own UpdateReason type, not AppSettings.Widget.UpdateReason, and mapToView
     * converts between them.
     */
    private val updateReasonInternal = MutableLiveData(UpdateReason.PERIODICALLY)
    val updateReason: LiveData<UpdateReason> = updateReasonInternal

    val onUpdateReasonClick = SingleLiveEvent<UpdateReason>()
    val onError = SingleLiveEvent<ErrorResult>()
    val onAddWidgetClick = SingleLiveEvent<Unit>()

    private val isBiometricsEnabledInternal = MutableLiveData(false)
    val isBiometricsEnabled: LiveData<Boolean> = isBiometricsEnabledInternal

    /**
     * The initial load and both observers start here, so every LiveData may change soon after
     * construction without any call from the screen.
     */
    init {
        getWidgetSettings()

        observeUnauthorizedControlChanges()

        observeBiometricsStatus()
    }

    fun onAddWidgetClick() {
        SLog.v(TAG, "[onAddWidgetClick] no args")
        onAddWidgetClick.call()
    }

    private fun observeBiometricsStatus() {
        val observeSecurityState = securityInteractor.state
        val observeAppSettings = appSettingsInteractor.getSettings().toFlowable()
            .concatWith(appSettingsInteractor.observeChanges())
        // combineLatest emits only after both sources have emitted once, then again on each change
        // of either. The settings source is the current snapshot followed by later changes.
        observeSecurityState.combineLatest(observeAppSettings)
            .map { it.first to it.second.widget }
            .observeOn(uiScheduler)
            .doOnNext { SLog.d(TAG, "[observeBiometricsStatus] isBiometricsEnabled: %s", it) }
            .subscribe({ (securityState, widget) ->
                    // speech confirmation is turned off while biometrics are enabled
                    val areBiometricsEnabled = getBiometricsStatus(securityState)
                    isBiometricsEnabledInternal.value = areBiometricsEnabled
                    // Example: if the lock uses a fingerprint, the switch shows false even when
                    // the stored widget.speechConfirmation is true. Otherwise it shows the stored
                    // value.
                    speechConfirmationInternal.value = if (areBiometricsEnabled) false
                    else widget.speechConfirmation
                },
                { SLog.e(TAG, "[observeBiometricsStatus] failed: %s", it) })
            .let { add(3, it) }
    }

    /**
     * True only for an unlocked state whose lock is LockEnabled with useFingerprint set. Any other
     * security state counts as no biometrics.
     */
    private fun getBiometricsStatus(securityState: SecurityState): Boolean =
        when (securityState) {
            is SecurityStateUnlocked -> when (val lock = securityState.lock) {
                is LockEnabled -> lock.useFingerprint
                is LockDisabled -> false
            }
            else -> false
        }

    private fun observeUnauthorizedControlChanges() {
        // Emits the current unauthorized-control settings, then every later change, so the switch
        // starts correct and stays in sync.
        val observeUnauthorizedControlSettings =
            appSettingsInteractor.getUnauthorizedControl().toFlowable()
                .concatWith(appSettingsInteractor.observeUnauthorizedControlChanges())
                .observeOn(uiScheduler)
        observeUnauthorizedControlSettings.subscribe({
            SLog.v(
                TAG,
                "[observeUnauthorizedControlChanges] unauthorized control settings: %s",
                it
            )
            controlWithoutAuthInternal.value = it.widgetControl
        }, {
            SLog.e(TAG, "[observeUnauthorizedControlChanges] failed: %s", it)
        })
            .let { add(2, it) }
    }

    /**
     * Neither branch changes controlWithoutAuth. That LiveData is set only by the observer in
     * observeUnauthorizedControlChanges.
     */
    fun onWidgetControlWithoutAuth() {
        when {
            demoManager.isDemoEnabled() -> onError.value = ErrorResult.DemoException
            else -> navigator.navigateToSecurity()
        }
    }

    /**
     * Updates the screen only, and nothing is saved here. Example: progress 45 gives transparency
     * 45 and previewAlpha 0.45.
     */
    fun onTransparencyValueChanged(progress: Int) {
        SLog.v(TAG, "[onTransparencyValueChanged] progress: %s", progress)
        transparencyInternal.value = progress
        previewAlphaInternal.value = progress / 100f
    }

    /**
     * Saves the fraction from previewAlpha, not the integer percentage, so the stored transparency
     * lies between 0 and 1 when progress is 0 to 100.
     */
    fun onStopTrackingTouch() {
        previewAlphaInternal.value?.let { transparency ->
            SLog.v(TAG, "[onStopTrackingTouch] transparency: %s", transparency)
            setWidgetTransparency(transparency)
        }
    }

    fun onUpdateReasonSelected(id: Int) {
        SLog.v(TAG, "[onUpdateReasonSelected] id: %s", id)
        // The id is used as an ordinal of AppSettings.Widget.UpdateReason, so it must be a valid
        // index or values()[id] throws.
        val updateReason = AppSettings.Widget.UpdateReason.values()[id]
        setUpdateReason(updateReason)
    }

    private fun mapToView(updateReason: AppSettings.Widget.UpdateReason): UpdateReason =
        when (updateReason) {
            AppSettings.Widget.UpdateReason.PERIODICALLY -> UpdateReason.PERIODICALLY
            AppSettings.Widget.UpdateReason.MANUALLY -> UpdateReason.MANUALLY
            AppSettings.Widget.UpdateReason.BY_EVENTS -> UpdateReason.BY_EVENTS
            AppSettings.Widget.UpdateReason.COMBINED -> UpdateReason.COMBINED
        }

    /**
     * Saves in the background with no progress flag and no LiveData update. Failures are only
     * logged, since the slider already shows the new value.
     */
    private fun setWidgetTransparency(transparency: Float) {
        appSettingsInteractor.getSettings()
            .map { it.copy(widget = it.widget.copy(transparency = transparency)) }
            .flatMapCompletable(appSettingsInteractor::setSettings)
            .subscribe({ SLog.v(TAG, "[setWidgetTransparency] completed") },
                { SLog.e(TAG, "[setWidgetTransparency] failed: %s", it) })
            .let { add(6, it) }
    }

    /**
     * Progress turns on when the read starts and off in doFinally, after either outcome.
     * speechConfirmation changes only after a successful save, and a failure shows the save error
     * instead.
     */
    private fun setSpeechConfirmationEnabled(enabled: Boolean) {
        appSettingsInteractor.getSettings()
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .map { it.copy(widget = it.widget.copy(speechConfirmation = enabled)) }
            .flatMapCompletable(appSettingsInteractor::setSettings)
            .doOnComplete { SLog.v(TAG, "[setSpeechConfirmationEnabled] completed") }
            .observeOn(uiScheduler)
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe({ speechConfirmationInternal.value = enabled },
                { error ->
                    SLog.e(TAG, "[setSpeechConfirmationEnabled] failed: %s", error)
                    onError.value = ErrorResult.Error(R.string.error_save_msg)
                })
            .let { add(4, it) }
    }

    private fun setUpdateReason(updateReason: AppSettings.Widget.UpdateReason) {
        // Saves the new reason first, then lines up the local silent push setting with it. Any
        // failure along the chain leaves updateReason unchanged and shows the save error.
        appSettingsInteractor.getSettings()
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .map { it.copy(widget = it.widget.copy(updateReason = updateReason)) }
            .flatMapCompletable(appSettingsInteractor::setSettings)
            .andThen(userInteractor.isSilentPushEnabledLocal())
            .flatMapCompletable {
                // With push on, PERIODICALLY or MANUALLY turns push off. With push off, BY_EVENTS
                // or COMBINED turns it on. Example: choosing COMBINED while push is off calls
                // setSilentPushSettings(true). Every other pair completes without a call.
                when (it) {
                    true -> when (updateReason) {
                        AppSettings.Widget.UpdateReason.PERIODICALLY,
                        AppSettings.Widget.UpdateReason.MANUALLY -> {
                            userInteractor.setSilentPushSettings(false)
                        }
                        else -> Completable.complete()
                    }
                    false -> when (updateReason) {
                        AppSettings.Widget.UpdateReason.BY_EVENTS,
                        AppSettings.Widget.UpdateReason.COMBINED -> {
                            userInteractor.setSilentPushSettings(true)
                        }
                        else -> Completable.complete()
                    }
                }
            }
            .observeOn(uiScheduler)
            .doOnComplete { SLog.v(TAG, "[setUpdateReason] completed") }
            .doOnError { SLog.e(TAG, "[setUpdateReason] failed: %s", it) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe({ updateReasonInternal.value = mapToView(updateReason) },
                { onError.value = ErrorResult.Error(R.string.error_save_msg) })
            .let { add(5, it) }
    }

    private fun getWidgetSettings() {
        // Waits for both the silent push flag and the settings before deciding. The progress flag
        // covers the whole load, including any corrective save.
        userInteractor.isSilentPushEnabled()
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .zipWith(appSettingsInteractor.getSettings())
            .flatMap { (isSilentPushEnabled, settings) ->
                val currentUpdateReason = settings.widget.updateReason
                // Only the event-driven reasons depend on push, because each needs silent push to
                // work. A flag that is anything but true counts as disabled, and then BY_EVENTS
                // falls back to MANUALLY and COMBINED falls back to PERIODICALLY.
                val validatedUpdateReason = when (currentUpdateReason) {
                    AppSettings.Widget.UpdateReason.PERIODICALLY -> {
                        AppSettings.Widget.UpdateReason.PERIODICALLY
                    }
                    AppSettings.Widget.UpdateReason.MANUALLY -> {
                        AppSettings.Widget.UpdateReason.MANUALLY
                    }
                    AppSettings.Widget.UpdateReason.BY_EVENTS -> {
                        if (isSilentPushEnabled == true) {
                            AppSettings.Widget.UpdateReason.BY_EVENTS
                        } else {
                            // transform to manually because push notifications are disabled now
                            AppSettings.Widget.UpdateReason.MANUALLY
                        }
                    }
                    AppSettings.Widget.UpdateReason.COMBINED -> {
                        if (isSilentPushEnabled == true) {
                            AppSettings.Widget.UpdateReason.COMBINED
                        } else {
                            // transform to periodically because push notifications are disabled now
                            AppSettings.Widget.UpdateReason.PERIODICALLY
                        }
                    }
                }
                when {
                    // The corrected settings are saved only when the reason actually changed, so a
                    // normal load does no write.
                    currentUpdateReason == validatedUpdateReason -> Single.just(settings)
                    else -> {
                        val newSettings = settings.copy(
                            widget = settings.widget.copy(updateReason = validatedUpdateReason)
                        )
                        // The screen gets newSettings only after the save completes. A failed save
                        // goes to the error branch and shows the load error.
                        appSettingsInteractor
                            .setSettings(newSettings)
                            .andThen(Single.just(newSettings))
                    }
                }
            }
            .observeOn(uiScheduler)
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe({ settings ->
                SLog.v(TAG, "[getWidgetSettings] succeed: %s", settings)
                // Turns the stored fraction back into the slider percentage. Example: 0.6 × 100
                // gives 60.
                transparencyInternal.value = (settings.widget.transparency * 100).toInt()
                previewAlphaInternal.value = settings.widget.transparency
                updateReasonInternal.value = mapToView(settings.widget.updateReason)
            }, { error ->
                SLog.e(TAG, "[getWidgetSettings] failed: %s", error)
                onError.value = ErrorResult.Error(R.string.error_load_msg)
            })
            .let { add(1, it) }
    }

    fun onUpdateReasonClick() {
        // Sends the current selection as a one-shot event. It is PERIODICALLY until the load or a
        // later save replaces it.
        onUpdateReasonClick.value = updateReasonInternal.value
    }

    fun onSpeechConfirmationClick() {
        // Asks for the opposite of the value shown. While biometrics are enabled the shown value
        // is forced to false, so this requests true, and a later emission from
        // observeBiometricsStatus can set it back to false.
        speechConfirmationInternal.value?.let {
            setSpeechConfirmationEnabled(!it)
        }
    }

    companion object {
        private const val TAG = "WidgetSettingsViewModel"
    }
}
