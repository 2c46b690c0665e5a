/*
 * Backs the security settings screen. It exposes the lock and keep-alive state, three toggles for
 * control without authorization, and biometric availability as LiveData, and turns clicks into
 * saves through SecurityInteractor or AppSettingsInteractor, or into navigator calls. Construction
 * seeds placeholder values, loads the toggles once and subscribes to the security state stream,
 * whose every emission overwrites the shown state. Each state-dependent handler returns early
 * unless newStateInternal holds an ItemSettingsSecurityImpl. Saves run asynchronously, with
 * results observed on uiScheduler, while handlers update LiveData without waiting for them.
 */
package ru.bravania.app.feature.securitysettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import kotlin.Unit
import ru.bravania.app.AppConfig
import ru.bravania.app.access.BiometricManager
import ru.bravania.app.feature.securitysettings.model.ItemControlWithoutAuth
import ru.bravania.app.feature.securitysettings.model.ItemLockContent
import ru.bravania.app.feature.securitysettings.model.ItemLockNone
import ru.bravania.app.feature.securitysettings.model.ItemSettingsSecurity
import ru.bravania.app.feature.securitysettings.model.ItemSettingsSecurityEmpty
import ru.bravania.app.feature.securitysettings.model.ItemSettingsSecurityImpl
import ru.bravania.app.feature.securitysettings.model.copy
import ru.bravania.app.feature.securitysettings.model.mapToDomain
import ru.bravania.app.feature.securitysettings.model.mapToView
import ru.bravania.app.feature.securitysettings.navigator.SecuritySettingsFeatureNavigator
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.security.domain.SecurityInteractor
import ru.bravania.sdk.security.domain.model.SecurityInput
import ru.bravania.sdk.security.domain.model.SecurityInputFingerprint
import ru.bravania.sdk.security.domain.model.SecurityInputOneTimeSession
import ru.bravania.sdk.security.domain.model.SecurityInputUnlocked
import ru.bravania.sdk.security.domain.model.SecurityStateLocked
import ru.bravania.sdk.security.domain.model.SecurityStateSessionExpired
import ru.bravania.sdk.security.domain.model.SecurityStateUnlocked
import ru.bravania.sdk.appsettings.domain.model.UnauthorizedControlSettings

/**
 * uiScheduler must be a thread allowed to assign LiveData.value, because every subscriber below
 * sets values directly after observeOn(uiScheduler).
 */
class SecuritySettingsFeatureViewModel(
    val appConfig: AppConfig,
    private val securityInteractor: SecurityInteractor,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val biometricManager: BiometricManager,
    private val navigator: SecuritySettingsFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Starts with all three flags false in init and is replaced by the loaded settings once
     * getSettings succeeds.
     */
    private val controlSettingsInternal = MutableLiveData<ItemControlWithoutAuth>()
    val controlSettings: LiveData<ItemControlWithoutAuth> = controlSettingsInternal

    private val curStateInternal = MutableLiveData<ItemSettingsSecurity>()
    /**
     * The state the handlers read and edit locally; the stream subscription writes the same value
     * into curStateInternal.
     */
    private val newStateInternal = MutableLiveData<ItemSettingsSecurity>()
    val newState: LiveData<ItemSettingsSecurity> = newStateInternal

    private val canAuthenticateInternal = MutableLiveData<Boolean>()
    val canAuthenticate: LiveData<Boolean> = canAuthenticateInternal

    /**
     * Takes only the first state emission; if the stream completes without emitting, singleOrError
     * fails and getSettings reports GET_SETTINGS.
     */
    private fun SecurityInteractor.getKeepAlive(): Single<Boolean> =
        state
            .take(1)
            .singleOrError()
            .map {
                // The when has no else branch, so any new state subtype needs its own branch here;
                // an expired session counts as keep-alive off.
                when (it) {
                    is SecurityStateLocked -> it.keepAlive
                    is SecurityStateUnlocked -> it.keepAlive
                    is SecurityStateSessionExpired -> {
                        SLog.w(TAG, "[getKeepAlive] no keepAlive in state: %s", it)
                        false
                    }
                }
            }

    val onBiometricsAvailable = SingleLiveEvent<Unit>()
    val onBiometricsUnavailable = SingleLiveEvent<Unit>()
    val onStayInAppDisabledEvent = SingleLiveEvent<Unit>()
    val onError = SingleLiveEvent<SecuritySettingsErrors>()

    /**
     * Placeholders are set before subscribing so readers never see null, and
     * ItemSettingsSecurityEmpty makes every state-dependent handler bail out until real state
     * arrives.
     */
    init {
        controlSettingsInternal.value = ItemControlWithoutAuth(
            false, false, false
        )
        curStateInternal.value = ItemSettingsSecurityEmpty
        newStateInternal.value = ItemSettingsSecurityEmpty
        canAuthenticateInternal.value = biometricManager.canAuthenticate()
        getSettings()
        observeSecurityState()
    }

    private fun observeSecurityState() {
        // Each emission overwrites both state LiveData, so a local edit such as a keep-alive flip
        // lasts only until the next emitted state.
        add(1, securityInteractor.state
            .map { it.mapToView() }
            .observeOn(uiScheduler)
            .doOnNext { SLog.d(TAG, "[observeSecurityState] state: %s", it) }
            .subscribe(
                { security ->
                    curStateInternal.value = security
                    newStateInternal.value = security
                },
                { e ->
                    SLog.e(TAG, "[observeLockState] failed: %s", e)
                }
            )
        )
    }

    fun onWidgetControlWithoutAuth() {
        val state = newStateInternal.value
        if (state !is ItemSettingsSecurityImpl) {
            SLog.w(TAG, "[onWidgetControlWithoutAuth] rejected (state !is ItemSettingsSecurityImpl): %s", state)
            return
        }
        // These toggles are allowed only while keep-alive is on; otherwise the screen is told
        // through onStayInAppDisabledEvent and nothing is saved.
        if (!state.keepAlive) {
            onStayInAppDisabledEvent.call()
            return
        }
        controlSettingsInternal.let {
            // A null value ends the method through the elvis return. Example: widgetControl false
            // is flipped to true, saved via mapToDomain, and shown at once without waiting for the
            // save.
            val auth = it.value?.copy(widgetControl = !it.value!!.widgetControl) ?: return
            setSettings(mapToDomain(auth))
            it.value = auth
        }
    }

    /**
     * Same checks as the widget toggle, flipping only shortcutControl.
     */
    fun onShortcutControlWithoutAuth() {
        val state = newStateInternal.value
        if (state !is ItemSettingsSecurityImpl) {
            SLog.w(TAG,
                "[onShortcutControlWithoutAuth] rejected (state !is ItemSettingsSecurityImpl): %s", state)
            return
        }
        if (!state.keepAlive) {
            onStayInAppDisabledEvent.call()
            return
        }
        controlSettingsInternal.let {
            val auth = it.value?.copy(shortcutControl = !it.value!!.shortcutControl) ?: return
            setSettings(mapToDomain(auth))
            it.value = auth
        }
    }

    /**
     * Same checks as the widget toggle, flipping only notificationControl.
     */
    fun onNotificationControlWithoutAuth() {
        val state = newStateInternal.value
        if (state !is ItemSettingsSecurityImpl) {
            SLog.w(TAG,
                "[onNotificationControlWithoutAuth] rejected (state !is ItemSettingsSecurityImpl): %s",
                state)
            return
        }
        if (!state.keepAlive) {
            onStayInAppDisabledEvent.call()
            return
        }
        controlSettingsInternal.let {
            val auth = it.value?.copy(notificationControl = !it.value!!.notificationControl) ?: return
            setSettings(mapToDomain(auth))
            it.value = auth
        }
    }

    fun onAppAccessDestination() {
        SLog.v(TAG, "[onAppAccessDestination] no args")
        navigator.navigateUpToAppAccess()
    }

    private fun getSettings() {
        // zipWith waits for both the keep-alive flag and the stored settings; either failing sends
        // the chain to the error branch.
        add(3, securityInteractor.getKeepAlive()
            .zipWith(appSettingsInteractor.getUnauthorizedControl())
            .map { (keepAlive, settings) -> mapToView(settings!!, keepAlive) }
            .observeOn(uiScheduler)
            .subscribe(
                { auth ->
                    SLog.v(TAG, "[getSettings] succeed: %s", auth)
                    controlSettingsInternal.value = auth
                },
                { e ->
                    SLog.e(TAG, "[getSettings] failed: %s", e)
                    onError.value = SecuritySettingsErrors.GET_SETTINGS
                }
            )
        )
    }

    private fun setSettings(unauthorizedControlSettings: UnauthorizedControlSettings) {
        // A failed save is logged and raised as SAVE_SETTINGS, but the toggle already shown is not
        // rolled back.
        add(2, appSettingsInteractor.setUnauthorizedControl(unauthorizedControlSettings)
            .observeOn(uiScheduler)
            .doOnComplete { SLog.v(TAG, "[setSettings] completed") }
            .doOnError { e -> SLog.e(TAG, "[setSettings] failed: %s", e) }
            .doOnError { onError.value = SecuritySettingsErrors.SAVE_SETTINGS }
            .onErrorComplete()
            .subscribe()
        )
    }

    fun onKeepAliveClick() {
        val state = newStateInternal.value
        if (state !is ItemSettingsSecurityImpl) {
            SLog.w(TAG, "[onKeepAliveClick] rejected (state !is ItemSettingsSecurityImpl): %s", state)
            return
        }
        // Example: keep-alive true becomes false, the screen shows it immediately and
        // SecurityInputOneTimeSession is saved; the reverse saves SecurityInputUnlocked.
        val keepAlive = !state.keepAlive
        newStateInternal.value = state.copy(keepAlive = keepAlive)
        setSettings(
            if (keepAlive) SecurityInputUnlocked
            else SecurityInputOneTimeSession
        )
    }

    private fun setSettings(input: SecurityInput) {
        // Unlike the settings overload, a failure here is only logged, with no onError event.
        add(4, securityInteractor.save(input)
            .observeOn(uiScheduler)
            .doOnSubscribe { SLog.v(TAG, "[setSettings] input: %s", input) }
            .doOnComplete { SLog.v(TAG, "[setSettings] completed") }
            .doOnError { e -> SLog.e(TAG, "[setSettings] failed: %s", e) }
            .onErrorComplete()
            .subscribe()
        )
    }

    fun onScreenLockClick() {
        val state = newStateInternal.value
        if (state !is ItemSettingsSecurityImpl) {
            SLog.w(TAG, "[onScreenLockClick] rejected (state !is ItemSettingsSecurityImpl): %s", state)
            return
        }
        // With no lock set, the click starts lock-type selection instead of changing state.
        if (state.lock is ItemLockNone) {
            navigator.navigateToLockType()
            return
        }
        // With a lock present, the click removes it by saving SecurityInputUnlocked and showing
        // ItemLockNone.
        setSettings(SecurityInputUnlocked)
        newStateInternal.value = state.copy(lock = ItemLockNone)
    }

    fun onLockTypeClick() = navigator.navigateToLockType()
    fun onPinLockClick() = navigator.navigateToPinCreation()
    fun onPatternLockClick() = navigator.navigateToPatternCreation()

    fun checkBiometricsAuth() {
        // init reads availability once; this re-reads it when called.
        canAuthenticateInternal.value = biometricManager.canAuthenticate()
    }

    fun onBiometricClick() {
        val state = newStateInternal.value
        if (state !is ItemSettingsSecurityImpl) {
            SLog.w(TAG, "[onBiometricClick] rejected (state !is ItemSettingsSecurityImpl): %s", state)
            return
        }
        SLog.v(TAG, "[onBiometricClick] canAuthenticate = %s", canAuthenticate)
        // Biometrics only apply to a content lock; otherwise the click does nothing.
        if (state.lock !is ItemLockContent) return
        // When biometrics are already on, the click turns them off by saving
        // SecurityInputFingerprint(false).
        if (state.lock.useBiometrics) {
            setSettings(SecurityInputFingerprint(false))
            return
        }
        // Queries the manager directly rather than the cached canAuthenticate value to pick which
        // event to fire.
        if (biometricManager.canAuthenticate()) onBiometricsAvailable.call()
        else onBiometricsUnavailable.call()
    }

    fun onBiometricEntered(accessGranted: Boolean) {
        // The local copy changes only for an ItemSettingsSecurityImpl with a content lock.
        newStateInternal
            .apply {
                val state = value
                if (state is ItemSettingsSecurityImpl) {
                    val lock = state.lock
                    if (lock is ItemLockContent) {
                        value = state.copy(
                            lock = lock.copy(
                                useFingerprint = accessGranted
                            )
                        )
                    }
                }
            }
        // Saved regardless of the local state, so accessGranted is persisted even when the
        // previous block changed nothing.
        setSettings(SecurityInputFingerprint(accessGranted))
    }

    private companion object {
        /**
         * Inside the class this TAG shadows the top-level one with the same text.
         */
        const val TAG = "SecuritySettingsFeatureViewModel"
    }
}

/**
 * Values 1, 2, 3 and 4 equal the literal keys given to add for observing state, saving control
 * settings, loading them and saving security input. 0b11 is 0b1 or 0b10 combined, so they are not
 * separate bit flags.
 */
private const val ID_OBSERVE_SECURITY_STATE = 0b1
private const val ID_SET_UNAUTHORIZED_CONTROL = 0b10
private const val ID_GET_UNAUTHORIZED_CONTROL = 0b11
private const val ID_SET_SETTINGS = 0b100

private const val TAG = "SecuritySettingsFeatureViewModel"
