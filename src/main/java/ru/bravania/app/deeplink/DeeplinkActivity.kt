/*
 * Turns an incoming deep-link Intent into a FeatureType and hands it, with the device id, to a
 * Dagger component that builds DeeplinkViewModel. The activity then reacts to whichever of the
 * view model's events fires. getFeatureType picks the feature from the URI host and exact path.
 * For the auth host, the registerCode and restoreCode extensions pull a code out of the path
 * segments. An allowed feature is opened through the app component's featureNavigator, and a
 * forbidden one shows a toast or opens the main app. Every observed event, like onStop, ends by
 * finishing the activity and removing its task, and no content view is ever set.
 */
package ru.bravania.app.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import ru.bravania.app.R
import ru.bravania.app.appComponent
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
import ru.bravania.app.feature.ParkingPayDeepLinkLaunchSource
import ru.bravania.app.feature.deviceId
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of
import ru.bravania.sdk.security.WhiteListedActivity

private const val TAG = "DeeplinkActivity"

private const val PATH_VALUE_USER = "user"
private const val PATH_VALUE_CONFIRM = "confirm"
private const val PATH_VALUE_RESTORE = "restore"

private const val PATH_INDEX_USER = 0
private const val PATH_INDEX_CONFIRM = 1
private const val PATH_INDEX_RESTORE = 1
private const val PATH_INDEX_CODE = 2

/**
 * Returns the third path segment only when the first two are user and confirm. For example,
 * segments [user, confirm, abc] give "abc", while [user, confirm] or [user, restore, abc] give
 * null, as does an intent with no data.
 */
internal val Intent.registerCode: String?
    get() =
        data?.pathSegments?.run {
            // takeIf keeps the whole segment list only if the prefix matches, so the getOrNull
            // that follows either reads the code from that same list or yields null.
            takeIf {
                getOrNull(PATH_INDEX_USER) == PATH_VALUE_USER
                        && getOrNull(PATH_INDEX_CONFIRM) == PATH_VALUE_CONFIRM
            }
        }?.getOrNull(PATH_INDEX_CODE)

/**
 * Same shape as registerCode, but expects restore at index 1. Because both check index 1, a single
 * path can satisfy at most one of the two.
 */
internal val Intent.restoreCode: String?
    get() =
        data?.pathSegments?.run {
            takeIf {
                getOrNull(PATH_INDEX_USER) == PATH_VALUE_USER
                        && getOrNull(PATH_INDEX_RESTORE) == PATH_VALUE_RESTORE
            }
        }?.getOrNull(PATH_INDEX_CODE)

/**
 * Активити для обработки диплинков.
 */
class DeeplinkActivity : AppCompatActivity(), WhiteListedActivity {

    // Both lateinit fields are assigned only after a URI is found in onCreate. On the early-return
    // path they stay uninitialised, and no observer ever touches them.
    private lateinit var viewModel: DeeplinkViewModel

    private lateinit var viewModelFactory: DeeplinkViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SLog.v("DeeplinkActivity", "[onCreate] savedInstanceState: %s, intent: %s", savedInstanceState, intent)

        // Window features have to be requested before any content is set, so this runs first,
        // right after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Without a data URI there is nothing to route, so the activity closes before the
        // component and view model are built and before any observers are registered.
        val uri = intent.data ?: return finishAndRemoveTask()

        // The feature type is computed here, before the view model exists, and injected into the
        // component along with the device id read from the intent. The view model receives both as
        // dependencies.
        val component =
            DaggerDeeplinkComponent
                .builder()
                .deviceId(intent.deviceId)
                .featureType(getFeatureType(uri))
                .appComponent(appComponent)
                .build()

        viewModelFactory = component.viewModelFactory

        // The factory from the deep-link component supplies the view model, scoped to this
        // activity.
        viewModel = viewModelFactory.of(this).get(DeeplinkViewModel::class.java)

        // Each observer ends by finishing the activity, so whichever event the view model emits
        // first closes it.
        observeFeatureLaunchAllowed()
        observeFeatureLaunchForbidden()
        observeFeatureUnknown()
        observeDemoModeEnabled()
        observeError()
    }

    private fun observeFeatureLaunchAllowed() {
        viewModel.onFeatureLaunchAllowed.observe(this) {
            SLog.v("DeeplinkActivity", "[observeFeatureLaunchAllowed] type: %s", it)

            // Reads appComponent once and reuses it for this event.
            val appComponent = appComponent
            val navigator = appComponent.featureNavigator

            // Each FeatureType case maps to one navigator call, and nested destinations become the
            // matching FeatureDestination. For example, Auth with Destination.Confirm("abc") opens
            // auth at FeatureDestination.Auth.Confirm("abc").
            when (it) {
                Feedback -> {
                    navigator.navigateToFeedback(this)
                }
                is Otp -> {
                    navigator.navigateToOtp(this, it.fromPrivateSource)
                }
                is Auth -> {
                    when (val destination = it.destination) {
                        is Auth.Destination.Confirm -> {
                            navigator.navigateToAuth(
                                this,
                                FeatureDestination.Auth.Confirm(destination.code)
                            )
                        }
                        is Auth.Destination.Restore -> {
                            navigator.navigateToAuth(
                                this,
                                FeatureDestination.Auth.Restore(destination.code)
                            )
                        }
                        is Auth.Destination.Root -> {
                            navigator.navigateToAuth(this)
                        }
                    }
                }
                is ParkingPay -> {
                    // All three parking-pay destinations forward the launchSource that
                    // getFeatureType built from the full URI; only the FeatureDestination differs.
                    when (val destination = it.destination) {
                        is ParkingPay.Destination.Settings -> {
                            navigator.navigateToParkingPay(
                                this,
                                it.launchSource,
                                FeatureDestination.ParkingPay.Settings
                            )
                        }
                        is ParkingPay.Destination.History -> {
                            navigator.navigateToParkingPay(
                                this,
                                it.launchSource,
                                FeatureDestination.ParkingPay.History
                            )
                        }
                        is ParkingPay.Destination.Root -> {
                            navigator.navigateToParkingPay(
                                this,
                                it.launchSource,
                                FeatureDestination.ParkingPay.Root
                            )
                        }
                    }
                }
                Wizard -> {
                    navigator.navigateToWizard(this)
                }
                App -> {
                    navigator.navigateToApp(this)
                }
                // AppSupport, Vision, SimInfo and the device root pass bypassAuthRestrictions =
                // true, while device Personalization leaves it out.
                AppSupport -> {
                    navigator.navigateToAppSupport(this, bypassAuthRestrictions = true)
                }
                Vision -> {
                    navigator.navigateToDevice(
                        this,
                        FeatureDestination.Device.Vision,
                        bypassAuthRestrictions = true
                    )
                }
                is Device -> {
                    when (val destination = it.destination) {
                        is Device.Destination.Personalization -> {
                            navigator.navigateToDevice(
                                this,
                                FeatureDestination.Device.Personalization
                            )
                        }
                        is Device.Destination.SimInfo -> {
                            navigator.navigateToDevice(
                                this,
                                FeatureDestination.Device.SimInfo,
                                bypassAuthRestrictions = true
                            )
                        }
                        is Device.Destination.Root -> {
                            navigator.navigateToDevice(
                                this,
                                bypassAuthRestrictions = true
                            )
                        }
                    }
                }
                // Unknown opens nothing but still falls through to the finishing call below.
                Unknown -> {
                    // no op
                }
            }

            // Runs after every branch, so this activity is finished and its task removed once the
            // navigation call has been made.
            finishAndRemoveTask()
        }
    }

    private fun observeFeatureLaunchForbidden() {
        viewModel.onFeatureLaunchForbidden.observe(this) {
            SLog.v("DeeplinkActivity", "[observeFeatureLaunchForbidden] type: %s", it)

            // For a forbidden Auth link, the user is told they are already logged in. Any other
            // forbidden feature falls back to the main app screen instead.
            if (it is Auth) {
                showShortToast(R.string.already_logged_in)
            } else {
                val navigator = appComponent.featureNavigator
                navigator.navigateToApp(this)
            }
            finishAndRemoveTask()
        }
    }

    // An unknown feature, enabled demo mode and an error all simply close the activity, without
    // navigating or showing anything.
    private fun observeFeatureUnknown() {
        viewModel.onFeatureUnknown.observe(this) { finishAndRemoveTask() }
    }

    private fun observeDemoModeEnabled() {
        viewModel.onDemoModeEnabled.observe(this) { finishAndRemoveTask() }
    }

    private fun observeError() {
        viewModel.onError.observe(this) { finishAndRemoveTask() }
    }

    override fun onStart() {
        super.onStart()
        SLog.v("DeeplinkActivity", "[onStart] no args")
    }

    override fun onResume() {
        super.onResume()
        SLog.v("DeeplinkActivity", "[onResume] no args")
    }

    // Only logs. The new intent is neither stored nor routed, so a link that reaches an already
    // running instance is not handled by getFeatureType.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        SLog.v("DeeplinkActivity", "[onNewIntent] intent: %s", intent)
    }

    override fun onPause() {
        super.onPause()
        SLog.v("DeeplinkActivity", "[onPause] no args")
    }

    override fun onStop() {
        super.onStop()
        SLog.v("DeeplinkActivity", "[onStop] no args")
        // Finishing on stop means that leaving the activity while a decision is still pending
        // closes it, rather than keeping it in the background.
        finishAndRemoveTask()
    }

    override fun onDestroy() {
        super.onDestroy()
        SLog.v("DeeplinkActivity", "[onDestroy] no args")
    }

    /**
     * Определяет фичу по хосту и пути диплинка.
     */
    private fun getFeatureType(uri: Uri): FeatureType {
        // The host is compared against string resources in order, and the first match wins. A host
        // that matches none of them, including a null host, gives Unknown.
        return when (uri.host) {
            getString(R.string.feature_host_mbi_starline) -> {
                // uri.path must equal the resource value exactly, so a path with a trailing slash
                // or an extra segment falls through to Unknown.
                when (uri.path) {
                    getString(R.string.feature_path_app) -> App
                    getString(R.string.feature_path_appsupport) -> AppSupport
                    getString(R.string.feature_path_feedback) -> Feedback
                    // An Otp from this host is marked fromPrivateSource = false, unlike the
                    // request_otp_host branch below, which sets it to true.
                    getString(R.string.feature_path_otp) -> Otp(fromPrivateSource = false)
                    getString(R.string.feature_path_parkingpay) -> {
                        ParkingPay(
                            launchSource = ParkingPayDeepLinkLaunchSource(uri),
                            destination = ParkingPay.Destination.Root
                        )
                    }
                    getString(R.string.feature_path_device_settings_personalization) -> {
                        Device(Device.Destination.Personalization)
                    }
                    getString(R.string.feature_path_parkingpay_settings) -> {
                        ParkingPay(
                            launchSource = ParkingPayDeepLinkLaunchSource(uri),
                            destination = ParkingPay.Destination.Settings
                        )
                    }
                    getString(R.string.feature_path_parkingpay_history) -> {
                        ParkingPay(
                            launchSource = ParkingPayDeepLinkLaunchSource(uri),
                            destination = ParkingPay.Destination.History
                        )
                    }
                    getString(R.string.feature_path_siminfo) -> {
                        Device(Device.Destination.SimInfo)
                    }
                    getString(R.string.feature_path_vision) -> Vision
                    getString(R.string.feature_path_wizard) -> Wizard
                    else -> Unknown
                }
            }
            getString(R.string.feature_host_id_starline) -> {
                // Captures the activity's intent locally; it is the same intent whose data
                // produced uri.
                val intent = intent

                val code = intent.registerCode

                // A confirm code takes precedence over a restore code. With neither present, for
                // example an empty path, Auth opens at its root destination.
                if (code != null) {
                    Auth(Auth.Destination.Confirm(code))
                } else {
                    val restoreCode = intent.restoreCode
                    if (restoreCode != null) {
                        Auth(Auth.Destination.Restore(restoreCode))
                    } else {
                        Auth(Auth.Destination.Root)
                    }
                }
            }
            getString(R.string.request_otp_host) -> {
                Otp(fromPrivateSource = true)
            }
            else -> Unknown
        }
    }
}
