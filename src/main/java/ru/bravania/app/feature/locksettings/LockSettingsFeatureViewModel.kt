/*
 * Creates a PIN or pattern lock. The activity reports the start destination, and the screens
 * report a finished PIN or pattern, which is wrapped into a domain input and saved through
 * SecurityInteractor. save() sets inProgress around the request and marks the lock settings as
 * shown on success. Only after success does showBiometricsIfNeeded either fire the biometrics
 * event or take the exit navigation directly. finishOnBack is fixed at construction; it picks that
 * exit (navigate up to security settings or finish), and its negation sets the close button's
 * visibility.
 */
package ru.bravania.app.feature.locksettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy
import ru.bravania.app.access.BiometricManager
import ru.bravania.app.biometric.LockSettingsStorage
import ru.bravania.app.feature.locksettings.model.ItemLockInput
import ru.bravania.app.feature.locksettings.model.ItemLockPatternInput
import ru.bravania.app.feature.locksettings.model.ItemLockPinInput
import ru.bravania.app.feature.locksettings.navigator.LockSettingsFeatureNavigator
import ru.bravania.app.feature.locksettings.statistics.LockSettingsStatisticsManager
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.security.domain.SecurityInteractor
import ru.bravania.sdk.security.domain.model.LockInputPattern
import ru.bravania.sdk.security.domain.model.LockInputPin
import ru.bravania.sdk.security.domain.model.PatternCell
import ru.bravania.sdk.security.domain.model.PatternPath
import ru.bravania.sdk.security.domain.model.SecurityInputLockable

internal class LockSettingsFeatureViewModel(
    finishOnBack: Boolean,
    private val securityInteractor: SecurityInteractor,
    private val lockSettingsStorage: LockSettingsStorage,
    private val biometricManager: BiometricManager,
    private val navigator: LockSettingsFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Starting at false makes the activity's observer close the progress dialog on first delivery
     * instead of opening it.
     */
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    val inProgress: LiveData<Boolean> = inProgressInternal

    private val lockTypeInternal = MutableLiveData<ItemLockInput>()

    private val finishOnBackInternal = MutableLiveData<Boolean>().apply { value = finishOnBack }
    val finishOnBack: LiveData<Boolean> = finishOnBackInternal

    /**
     * Example: a Root destination gives finishOnBack false, so the close button is visible.
     */
    private val closeBtnVisibleInternal = MutableLiveData<Boolean>().apply { value = !finishOnBack }
    val closeBtnVisible: LiveData<Boolean> = closeBtnVisibleInternal

    /**
     * Called only after a successful save when biometricManager.canAuthenticate() is true; the
     * activity opens the biometric dialog on it.
     */
    val onSetupBiometricsNeeded = SingleLiveEvent<Unit>()

    private fun setLockSettingsIsShown() {
        lockSettingsStorage.lockSettingsIsShown = true
    }

    /**
     * finishOnBack is true when the activity was opened at a non-Root destination or with none,
     * and then this navigates up; otherwise the flow finishes.
     */
    fun onDismissBiometrics() {
        if (finishOnBackInternal.value == true) navigator.navigateUpToSecuritySettings()
        else navigator.finish()
    }

    fun onPinCreated(pin: String) {
        // The saved input always has useFingerprint false; biometrics are offered only after the
        // save, through the dialog.
        val input = ItemLockPinInput(pin = pin, useFingerprint = false).also {
            lockTypeInternal.value = it
        }
        // The onError handler does nothing. A failed save only logs and hides the progress dialog, with
        // no biometrics prompt or navigation. Pin and pattern saves share the same key ID_SAVE_SETTINGS.
        add(ID_SAVE_SETTINGS, save(input).subscribeBy(
            onError = { /* already logged in save() */ },
            onComplete = { showBiometricsIfNeeded() }
        ))
    }

    fun onPatternLockClick() {
        navigator.navigateToSetPatternLockSettings()
        LockSettingsStatisticsManager.collectOnPatternLockTapEvent()
    }

    fun onPatternCreated(pattern: List<Pair<Int, Int>>) {
        // Each pair's first and second values become PatternCell's first and second arguments, in
        // the order drawn; two pairs give a path of two cells.
        val cells: List<PatternCell> = pattern.map { p -> PatternCell(p.first, p.second) }
        val patternPath = PatternPath(cells)
        val input = ItemLockPatternInput(
            pattern = patternPath,
            useFingerprint = false
        ).also { lockTypeInternal.value = it }

        // As with a PIN, errors are dropped here and only completion leads to the biometrics
        // check.
        add(ID_SAVE_SETTINGS, save(input).subscribeBy(
            onError = { /* already logged in save() */ },
            onComplete = { showBiometricsIfNeeded() }
        ))
    }

    private fun showBiometricsIfNeeded() {
        // When biometrics cannot be used, the flow takes the same exit as dismissing the dialog.
        if (biometricManager.canAuthenticate()) onSetupBiometricsNeeded.call()
        else {
            onDismissBiometrics()
        }
    }

    fun onPinDestination() {
        SLog.v(TAG, "[onPinDestination] no args")
    }

    /**
     * Unlike onPinDestination, this moves straight to the pattern screen.
     */
    fun onPatternDestination() {
        SLog.v(TAG, "[onPatternDestination] no args")
        navigator.navigateToSetPatternLockSettings()
    }

    /**
     * The when is used as an expression without else, so it compiles only while these two subtypes
     * cover ItemLockInput; a new subtype needs a branch here.
     */
    private fun save(item: ItemLockInput): Completable =
        when (item) {
            is ItemLockPinInput -> SecurityInputLockable(LockInputPin(item.pin), item.useFingerprint)
            is ItemLockPatternInput -> SecurityInputLockable(LockInputPattern(item.pattern), item.useFingerprint)
        }.let { input: SecurityInputLockable ->
            securityInteractor.save(input)
                .observeOn(uiScheduler)
                .doOnSubscribe { SLog.v(TAG, "[save] input: %s", input) }
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .doOnComplete { SLog.v(TAG, "[save] completed") }
                .doOnComplete { setLockSettingsIsShown() }
                .doOnError { SLog.e(TAG, "[save] failed: %s", it) }
                .doFinally { inProgressInternal.setDistinctValue(false) }
        }
}

private const val TAG = "LockSettingsFeatureViewModel"

private const val ID_SAVE_SETTINGS = 1
