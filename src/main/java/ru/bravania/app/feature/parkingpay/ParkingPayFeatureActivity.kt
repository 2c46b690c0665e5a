/*
 * Hosts the parking-pay feature. onCreate applies the feature theme, inflates the binding, builds
 * the Dagger feature component from the app component and gets the view model through that
 * component's factory. The activity then observes the view model's LiveData to open onboarding,
 * show or hide a progress dialog, and keep at most one alert on screen for errors and auto-stop
 * notices. Intents are handled in onPostCreate on a fresh start and in onNewIntent later:
 * destination extras are passed to the view model, and opens from notification deep links are
 * reported to statistics. Top-level helpers map errors to string resources, read notification
 * query parameters from a Uri, and hand the feature component to code holding this activity as a
 * FragmentActivity.
 */
package ru.bravania.app.feature.parkingpay

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.ParkingPayDeepLinkLaunchSource
import ru.bravania.app.feature.ParkingPayLaunchSource
import ru.bravania.app.feature.parkingpay.databinding.ActivityParkingPayBinding
import ru.bravania.app.feature.parkingpay.exception.EarlyFinishUnavailableError
import ru.bravania.app.feature.parkingpay.exception.ParkingPayError
import ru.bravania.app.feature.parkingpay.exception.ParkomaticaError
import ru.bravania.app.feature.parkingpay.statistics.ParkingPayStatisticsManager
import ru.bravania.app.getAppComponent
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.app.onboarding.OnboardingDialogFragment
import ru.bravania.app.onboarding.OnboardingDismissListener
import ru.bravania.app.onboarding.OnboardingStatisticsManager
import ru.bravania.app.onboarding.OnboardingStatisticsManagerProvider
import ru.bravania.app.onboarding.model.ItemScreenName
import ru.bravania.lib.std.lifecycle.android.BaseActivity
import ru.bravania.lib.std.lifecycle.android.FeatureActivity
import ru.bravania.lib.std.mvvm.of

/**
 * Query keys read by the Uri extensions below; the two "unknown" values are sent to statistics
 * when a notification link has no id or click type.
 */
private const val KEY_SOURCE = "source"
private const val SOURCE_NOTIFICATION = "notification"
private const val KEY_NOTIFICATION_ID = "nid"
private const val KEY_CLICK_TYPE = "click_type"
private const val KEY_WHICH = "which"
private const val UNKNOWN_NOTIFICATION_ID = "unknown"
private const val UNKNOWN_CLICK_TYPE = "unknown"

class ParkingPayFeatureActivity : BaseActivity(),
    FeatureActivity,
    OnboardingStatisticsManagerProvider,
    OnboardingDismissListener {

    override val navHostId: Int? = R.id.nav_host_parking_pay
    /**
     * Handed to the onboarding dialog through OnboardingStatisticsManagerProvider.
     */
    override val statisticsManager: OnboardingStatisticsManager = ParkingPayOnboardingStatisticsManager()
    private lateinit var binding: ActivityParkingPayBinding

    /**
     * Assigned in onCreate and read by the parkingPayFeatureComponent extension, so any read
     * before onCreate throws UninitializedPropertyAccessException.
     */
    internal lateinit var featureComponent: ParkingPayFeatureComponent

    private lateinit var viewModelFactory: ParkingPayFeatureViewModelFactory
    private lateinit var viewModel: ParkingPayFeatureViewModel
    /**
     * The single alert slot: every observer dismisses the current alert before assigning a new
     * one, so a new event replaces any alert already showing.
     */
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and before the layout is inflated, or the
        // views are styled with the manifest theme.
        setTheme(R.style.AppTheme_ParkingPay)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_parking_pay)
        binding.lifecycleOwner = this

        featureComponent = DaggerParkingPayFeatureComponent.builder()
            .appComponent(getAppComponent())
            .build()
        viewModelFactory = featureComponent.viewModelFactory
        viewModel = viewModelFactory.of(this).get(ParkingPayFeatureViewModel::class.java)

        viewModel.onNeedShowOnboarding.observe(this) {
            OnboardingDialogFragment.open(supportFragmentManager, ItemScreenName.PARKING_PAY)
        }

        viewModel.inProgress.observe(this) {
            // Comparing with true treats a null value like false, so null closes the progress
            // dialog.
            if (it == true) {
                ProgressDialogFragment.open(supportFragmentManager)
            } else {
                ProgressDialogFragment.close(supportFragmentManager)
            }
        }
        viewModel.onError.observe(this) {
            dialog?.dismiss()
            // Not cancelable, so only the OK button closes it; the message comes from
            // getErrorMessage below.
            dialog = AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(it.getErrorMessage())
                .setPositiveButton(ru.bravania.app.R.string.ok, null)
                .show()
        }
        observeAutoStopAvailableInfo()
        observeAutoStopUnavailableInfo()
    }

    /**
     * A non-null savedInstanceState means the activity was recreated, so the launch intent was
     * already handled; handling it again would repeat navigation and the push statistics event.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Here the launch intent is handled, once the nav host has its view (the nav controller is
        // found from it); intents delivered to an existing instance arrive through onNewIntent.
        if (savedInstanceState == null) intent?.let(::handleIntent)
    }

    private fun observeAutoStopAvailableInfo() {
        viewModel.onAutoStopAvailableInfo.observe(this) {
            dialog?.dismiss()
            dialog = AlertDialog.Builder(this)
                .setMessage(R.string.parking_pay_auto_stop_available_desc)
                .setPositiveButton(R.string.parking_pay_auto_stop_unavailable_ok_text, null)
                .show()
        }
    }

    private fun observeAutoStopUnavailableInfo() {
        viewModel.onAutoStopUnavailableInfo.observe(this) { manuallyCloseRequired ->
            dialog?.dismiss()
            // A true value selects the manual-close text; false and null both select the general
            // text.
            dialog = AlertDialog.Builder(this)
                .setMessage(
                    when (manuallyCloseRequired) {
                        true -> R.string.parking_pay_auto_stop_unavailable_manual_desc
                        else -> R.string.parking_pay_auto_stop_unavailable_desc
                    }
                )
                .setPositiveButton(R.string.parking_pay_auto_stop_unavailable_ok_text, null)
                .show()
        }
    }

    /**
     * Called by the onboarding dialog when it is dismissed, so the view model can record that the
     * stories were seen.
     */
    override fun onOnboardingDismiss() {
        viewModel.markStoriesCompleted()
    }

    override fun onDestroy() {
        // The alert is dismissed before destruction so it does not outlive the activity's window.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        val destination = intent.let {
            // API 33 and above use the typed getter; older versions read an untyped Parcelable and
            // cast it. A missing extra gives null.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra("destination", FeatureDestination.ParkingPay::class.java)
            } else {
                it.getParcelableExtra<Parcelable>("destination")
            } as FeatureDestination.ParkingPay?
        }
        // Only History and Settings trigger navigation; null or any other ParkingPay destination
        // does nothing.
        when (destination) {
            is FeatureDestination.ParkingPay.History -> viewModel.onParkingPayHistoryDestination()
            is FeatureDestination.ParkingPay.Settings -> viewModel.onParkingPaySettingsDestination()
            else -> Unit
        }

        val source = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("ru.bravania.app.extra.LAUNCH_SOURCE", ParkingPayLaunchSource::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("ru.bravania.app.extra.LAUNCH_SOURCE")
        } as ParkingPayLaunchSource?
        // Opening from a push notification deep link is reported to statistics
        if (source is ParkingPayDeepLinkLaunchSource && source.uri.source == SOURCE_NOTIFICATION) {
            // A missing id or click type becomes "unknown", while which stays null when absent or
            // not an integer.
            ParkingPayStatisticsManager.collectOpenFromPushEvent(
                notificationId = source.uri.notificationId ?: UNKNOWN_NOTIFICATION_ID,
                clickType = source.uri.notificationClickType ?: UNKNOWN_CLICK_TYPE,
                which = source.uri.notificationWhich
            )
        }
    }
}

/**
 * Maps an error subtype to a message resource. For example, EarlyFinishUnavailableError gives the
 * early-finish text, and any unlisted ParkingPayError gives the app-wide connection error.
 */
fun ParkingPayError.getErrorMessage(): Int {
    return when (this) {
        is EarlyFinishUnavailableError -> R.string.parking_pay_early_finish_unavailable_error
        is ParkomaticaError -> R.string.parking_pay_parkomatica_service_unavailable
        else -> ru.bravania.app.R.string.error_connection
    }
}

internal val Uri.source: String?
    get() = getQueryParameter(KEY_SOURCE)

internal val Uri.notificationId: String?
    get() = getQueryParameter(KEY_NOTIFICATION_ID)

internal val Uri.notificationClickType: String?
    get() = getQueryParameter(KEY_CLICK_TYPE)

/**
 * toIntOrNull turns "2" into 2 and "abc" into null.
 */
internal val Uri.notificationWhich: Int?
    get() = getQueryParameter(KEY_WHICH)?.toIntOrNull()

/**
 * Casts the receiver, so it works only for a FragmentActivity that is this activity after
 * onCreate.
 */
val FragmentActivity.parkingPayFeatureComponent: ParkingPayFeatureComponent
    get() = (this as ParkingPayFeatureActivity).featureComponent

/**
 * The same component for callers that use the getter form: activity.getParkingPayFeatureComponent()
 * and getParkingPayFeatureComponent(activity).
 */
@JvmName("getParkingPayFeatureComponentOf")
fun FragmentActivity.getParkingPayFeatureComponent(): ParkingPayFeatureComponent = parkingPayFeatureComponent

/**
 * Without distinct JvmNames, the property getter and both functions would all compile to a static
 * getParkingPayFeatureComponent(FragmentActivity) and clash.
 */
@JvmName("getParkingPayFeatureComponentFor")
fun getParkingPayFeatureComponent(activity: FragmentActivity): ParkingPayFeatureComponent = activity.parkingPayFeatureComponent
