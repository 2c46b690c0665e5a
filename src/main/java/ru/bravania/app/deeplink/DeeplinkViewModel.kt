/*
 * Decides, as soon as it is created, whether the feature named by a deep link may open, and
 * reports the answer through one-shot events. The init block picks a path from the feature type.
 * Demo mode or an App or Unknown link is answered at once. Sign-in-gated features read the first
 * auth state. Parking pay and vision wait for the first device state that is neither idle nor
 * undefined. Each check reads exactly one value from its interactor stream, logs it, and on
 * uiScheduler emits one of the allowed, forbidden or error events. It then hands its subscription
 * to BaseViewModel under ID_CHECK.
 */
package ru.bravania.app.deeplink

import io.reactivex.Scheduler
import ru.bravania.app.deeplink.model.App
import ru.bravania.app.deeplink.model.AppSupport
import ru.bravania.app.deeplink.model.Auth
import ru.bravania.app.deeplink.model.Device
import ru.bravania.app.deeplink.model.FeatureType
import ru.bravania.app.deeplink.model.Feedback
import ru.bravania.app.deeplink.model.Otp
import ru.bravania.app.deeplink.model.ParkingPay
import ru.bravania.app.deeplink.model.Unknown
import ru.bravania.app.deeplink.model.Vision
import ru.bravania.app.deeplink.model.Wizard
import ru.bravania.app.demo.DemoManager
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.auth.domain.model.Authenticated
import ru.bravania.sdk.auth.domain.model.Unauthenticated
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined

private const val TAG = "DeeplinkViewModel"

private const val NULL = -1L

private const val ID_CHECK = 1


/**
 * deviceId is read only by the parking pay and vision checks, where it is compared with the
 * selected device's id.
 */
class DeeplinkViewModel(
    private val deviceId: Long,
    private val featureType: FeatureType,
    private val authInteractor: AuthInteractor,
    private val deviceInteractor: DeviceInteractor,
    demoManager: DemoManager,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Usually carries the requested feature, but the device checks put App here when the link
     * names a device other than the selected one.
     */
    val onFeatureLaunchAllowed = SingleLiveEvent<FeatureType>()
    val onFeatureLaunchForbidden = SingleLiveEvent<FeatureType>()
    val onFeatureUnknown = SingleLiveEvent<Unit>()
    val onDemoModeEnabled = SingleLiveEvent<Unit>()
    /**
     * Fires when the stream errors, and also when it completes before a value gets through,
     * because singleOrError then fails with no element.
     */
    val onError = SingleLiveEvent<Unit>()

    init {
        // In demo mode no deep link opens a feature: the activity only closes (onDemoModeEnabled).
        if (demoManager.isDemoEnabled()) {
            onDemoModeEnabled.call()
        } else {
            // Auth is the one inverted case: it goes through checkNotAuthenticated, so it is
            // allowed only while signed out.
            when (featureType) {
                is App -> onFeatureLaunchAllowed.setValue(featureType)
                is AppSupport -> checkAuthenticated()
                is Auth -> checkNotAuthenticated()
                is Device -> checkAuthenticated()
                is Feedback -> checkAuthenticated()
                is Otp -> checkAuthenticated()
                is ParkingPay -> checkParkingPayAvailable()
                is Vision -> checkVisionAvailable()
                is Wizard -> checkAuthenticated()
                is Unknown -> onFeatureUnknown.call()
            }
        }
    }

    /**
     * Takes only the current auth state: Authenticated sends featureType to
     * onFeatureLaunchAllowed, and Unauthenticated sends it to onFeatureLaunchForbidden.
     */
    private fun checkAuthenticated() {
        authInteractor
            .state
            .doOnSubscribe { SLog.v("DeeplinkViewModel", "[checkAuthenticated] subscribed") }
            .take(1)
            .singleOrError()
            .doOnSuccess { authentication -> SLog.v("DeeplinkViewModel", "[checkAuthenticated] succeed: %s", authentication) }
            .doOnError { e -> SLog.e("DeeplinkViewModel", "[checkAuthenticated] failed: %s", e) }
            .observeOn(uiScheduler)
            .subscribe(
                { authentication ->
                    when (authentication) {
                        is Unauthenticated -> {
                            onFeatureLaunchForbidden.setValue(featureType)
                        }
                        is Authenticated -> {
                            onFeatureLaunchAllowed.setValue(featureType)
                        }
                    }
                },
                {
                    onError.call()
                }
            )
            .also { add(ID_CHECK, it) }
    }

    /**
     * Used for Auth links. For example, an Auth link opened while Authenticated is forbidden, and
     * opened while Unauthenticated it is allowed.
     */
    private fun checkNotAuthenticated() {
        authInteractor
            .state
            .doOnSubscribe { SLog.v("DeeplinkViewModel", "[checkNotAuthenticated] subscribed") }
            .take(1)
            .singleOrError()
            .doOnSuccess { authentication -> SLog.v("DeeplinkViewModel", "[checkNotAuthenticated] succeed: %s", authentication) }
            .doOnError { e -> SLog.e("DeeplinkViewModel", "[checkNotAuthenticated] failed: %s", e) }
            .observeOn(uiScheduler)
            .subscribe(
                { authentication ->
                    when (authentication) {
                        is Authenticated ->
                            onFeatureLaunchForbidden.setValue(featureType)
                        is Unauthenticated ->
                            onFeatureLaunchAllowed.setValue(featureType)
                    }
                },
                {
                    onError.call()
                }
            )
            .also { add(ID_CHECK, it) }
    }

    /**
     * Waits for the first settled device state, then decides between opening the app, allowing
     * parking pay, or forbidding it.
     */
    private fun checkParkingPayAvailable() {
        deviceInteractor
            .state
            .doOnSubscribe {
                SLog.v("DeeplinkViewModel", "[checkParkingPayAvailable] device id from link = %s", deviceId)
            }
            .filter { state ->
                when (state) {
                    is StateIdle, is StateUndefined -> false
                    else -> true
                }
            }
            .take(1)
            .singleOrError()
            .doOnSuccess { state ->
                val deviceIdFromDevice = (state as? StateSelected)?.device?.id
                // The safe casts make both logged values null when the state is not StateSelected;
                // this block only logs and does not affect the outcome.
                val parkingPayAvailable = (state as? StateSelected)?.device?.supportedFeatures?.parkingPay
                SLog.v(
                    "DeeplinkViewModel",
                    "[checkParkingPayAvailable] selected device id = %s parking pay available: %s",
                    deviceIdFromDevice,
                    parkingPayAvailable
                )
            }
            .doOnError { e -> SLog.e("DeeplinkViewModel", "[checkParkingPayAvailable] failed: %s", e) }
            .observeOn(uiScheduler)
            .subscribe(
                { state ->
                    when (state) {
                        is StateSelected -> {
                            // A link for another device (-1 means any) just opens the app
                            if (deviceId != state.device.id && deviceId != -1L) {
                                // For example, a link for device 7 while device 5 is selected
                                // opens App rather than ParkingPay, whatever device 5 supports.
                                onFeatureLaunchAllowed.setValue(App)
                            } else if (state.device.supportedFeatures.parkingPay) {
                                // This is reached when the ids match or the link used -1. For
                                // example, a link with -1 and parkingPay true opens ParkingPay.
                                onFeatureLaunchAllowed.setValue(featureType)
                            } else {
                                onFeatureLaunchForbidden.setValue(featureType)
                            }
                        }
                        else -> {
                            // Any state that passed the filter but is not StateSelected counts as
                            // no usable device.
                            onFeatureLaunchForbidden.setValue(featureType)
                        }
                    }
                },
                {
                    // Reached on stream error or an empty completion. Forbidden and allowed are
                    // both skipped in that case.
                    onError.call()
                }
            )
            .also { add(ID_CHECK, it) }
    }

    /**
     * Follows the same flow as checkParkingPayAvailable but tests supportedFeatures.vision.
     */
    private fun checkVisionAvailable() {
        deviceInteractor
            .state
            .doOnSubscribe { SLog.v("DeeplinkViewModel", "[checkVisionAvailable] device id from link = %s", deviceId) }
            .filter { state ->
                when (state) {
                    is StateIdle, is StateUndefined -> false
                    else -> true
                }
            }
            .take(1)
            .singleOrError()
            .doOnSuccess { state ->
                val deviceIdFromDevice = (state as? StateSelected)?.device?.id
                val visionAvailable = (state as? StateSelected)?.device?.supportedFeatures?.vision
                SLog.v(
                    "DeeplinkViewModel",
                    "[checkVisionAvailable] selected device id = %s vision available: %s",
                    deviceIdFromDevice,
                    visionAvailable
                )
            }
            .doOnError { e -> SLog.e("DeeplinkViewModel", "[checkVisionAvailable] failed: %s", e) }
            .observeOn(uiScheduler)
            .subscribe(
                { state ->
                    when (state) {
                        is StateSelected -> {
                            // A mismatch between the link's deviceId and the selected device,
                            // unless deviceId is -1, falls back to opening App.
                            if (deviceId != state.device.id && deviceId != -1L) {
                                onFeatureLaunchAllowed.setValue(App)
                            } else if (state.device.supportedFeatures.vision) {
                                onFeatureLaunchAllowed.setValue(featureType)
                            } else {
                                onFeatureLaunchForbidden.setValue(featureType)
                            }
                        }
                        else -> {
                            // Any non-idle, non-undefined state other than StateSelected forbids
                            // Vision.
                            onFeatureLaunchForbidden.setValue(featureType)
                        }
                    }
                },
                {
                    // Fires on failure or when the device stream completes before a settled state
                    // arrives.
                    onError.call()
                }
            )
            .also { add(ID_CHECK, it) }
    }
}
