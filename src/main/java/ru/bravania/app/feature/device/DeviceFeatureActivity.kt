/*
 * Hosts the device feature. onCreate sets the theme and layout and builds the
 * DeviceFeatureComponent, which nested screens reach through the deviceFeatureComponent
 * extensions. It then obtains the view models and subscribes to their LiveData. Those streams
 * drive navigation (start tab, back-stack clearing, visible tabs), the bottom-navigation badges,
 * the keep-screen-on flag, the informing and status dialogs and a holiday overlay on the window
 * decor view. A NavController on nav_host owns tab navigation, while destination and back-stack
 * listeners plus full-screen callbacks decide when the bottom bar shows. Deep links come from the
 * launch intent in onCreate and from onNewIntent, and the first onResume may request the
 * notification permission.
 */
package ru.bravania.app.feature.device

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import ru.bravania.app.getAppComponent
import ru.bravania.app.feature.clearBackStack
import ru.bravania.app.feature.popBackStackToMain
import ru.bravania.app.feature.requestPermission
import ru.bravania.app.feature.device.control.StatusViewModelFactory
import ru.bravania.app.feature.device.control.model.ConnectionStatusViewModel
import ru.bravania.app.feature.device.databinding.ActivityDeviceBinding
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModel
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModelFactory
import ru.bravania.app.feature.device.statistics.DeviceStatisticsManager
import ru.bravania.app.feature.device.ui.StatusDialog
import ru.bravania.app.feature.device.vision.main.CanEnterFullScreen
import ru.bravania.app.holiday.CanShowHolidayMode
import ru.bravania.app.holiday.HolidayModeOverlayState
import ru.bravania.app.holiday.HolidayModeViewModel
import ru.bravania.app.holiday.HolidayModeViewModelFactory
import ru.bravania.app.holiday.ui.HolidayOverlay
import ru.bravania.app.inapppopup.CanShowInAppPopup
import ru.bravania.app.inapppopup.model.AdditionalCredentials
import ru.bravania.app.inapppopup.model.AdviceAdditionalCredentials
import ru.bravania.app.inapppopup.model.AppUpdateAdditionalCredentials
import ru.bravania.app.inapppopup.model.FragmentLaunchContainerDefined
import ru.bravania.app.inapppopup.model.FragmentLaunchSource
import ru.bravania.app.inapppopup.model.FragmentLaunchSourceDefault
import ru.bravania.app.inapppopup.model.InAppCredentials
import ru.bravania.app.inapppopup.model.NavControlViews
import ru.bravania.app.inapppopup.model.PopupType
import ru.bravania.app.inapppopup.model.RateAppAdditionalCredentials
import ru.bravania.app.inapppopup.model.SpotlightAdditionalCredentialsDefault
import ru.bravania.app.inapppopup.spotlight.model.ViewId
import ru.bravania.app.inapppopup.spotlight.model.ViewIdAddEmail
import ru.bravania.app.inapppopup.spotlight.model.ViewIdCommon
import ru.bravania.app.inapppopup.spotlight.model.ViewModelType
import ru.gardavex.sdk.spotlight.domain.model.SpotlightStepType
import ru.bravania.app.informing.InformingDialogFragment
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.app.servicemessage.CanShowServiceMessage
import ru.bravania.app.servicemessage.model.Properties
import ru.bravania.app.unreadmessages.FeedbackMessagesSource
import ru.bravania.app.unreadmessages.UnreadMessagesViewModel
import ru.bravania.app.unreadmessages.UnreadMessagesViewModelFactory
import ru.bravania.lib.log.SLog
import ru.bravania.lib.navigation.setupWithNavController
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.lifecycle.android.BaseActivity
import ru.bravania.lib.std.lifecycle.android.FeatureActivity
import ru.bravania.lib.std.mvvm.of
import ru.bravania.lib.stdlibpermissionsandroid.PermissionUtils

private const val TAG = "DeviceFeatureActivity"

/**
 * Request code passed with the POST_NOTIFICATIONS permission request.
 */
private const val REQUEST_NOTIFICATIONS_PERMISSION: Int = 30287

/**
 * Works only on a DeviceFeatureActivity whose onCreate has already built featureComponent. Any
 * other FragmentActivity fails the cast, and a read before onCreate hits the uninitialized
 * lateinit.
 */
internal val FragmentActivity.deviceFeatureComponent: DeviceFeatureComponent
    get() = (this as DeviceFeatureActivity).featureComponent

/**
 * Same lookup, exposed to Java callers under the name deviceFeatureComponentOf.
 */
@JvmName("deviceFeatureComponentOf")
internal fun FragmentActivity.getDeviceFeatureComponent(): DeviceFeatureComponent = deviceFeatureComponent

/**
 * Non-extension form of the same lookup, exposed to Java as getDeviceFeatureComponentOf.
 */
@JvmName("getDeviceFeatureComponentOf")
internal fun getDeviceFeatureComponent(activity: FragmentActivity): DeviceFeatureComponent =
    activity.deviceFeatureComponent

/**
 * Text for log lines: graphs and activity destinations give their label, and fragment destinations
 * give their class name. Any other destination type throws IllegalStateException.
 */
private fun NavDestination.toText(): CharSequence? =
    when (this) {
        is NavGraph -> label
        is FragmentNavigator.Destination -> className
        is ActivityNavigator.Destination -> label
        else -> throw IllegalStateException("unexpected destination: $this")
    }

/**
 * True only for the five bottom-navigation tab destinations. Every other destination makes
 * checkBottomNavigationVisibility hide the bar.
 */
private fun NavDestination.isMainNavFragment() =
    when (id) {
        R.id.controlFragment, R.id.historyFragment, R.id.visionFragment, R.id.ratingFragment,
        R.id.settingsFragment -> true
        else -> false
    }

class DeviceFeatureActivity :
    BaseActivity(),
    FeatureActivity,
    CanShowServiceMessage,
    CanShowInAppPopup,
    CanShowHolidayMode,
    FullScreenListener {

    /**
     * Requests POST_NOTIFICATIONS. onResume invokes this at most on its first run and then sets it
     * to null, so later resumes of this instance never ask again.
     */
    private var notificationPermissionAction: (() -> Unit)? = {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            REQUEST_NOTIFICATIONS_PERMISSION
        )
    }

    /**
     * Assigned in onCreate before any observer is registered. inAppCredentials and every observer
     * read it, so none of them may run earlier.
     */
    private lateinit var binding: ActivityDeviceBinding
    private lateinit var viewModelFactory: DeviceFeatureViewModelFactory
    private lateinit var parkingPayIndicationViewModelFactory: ParkingPayIndicationViewModelFactory
    private lateinit var parkingPayIndicationViewModel: ParkingPayIndicationViewModel
    /**
     * Built anew in each onCreate, so its scoped objects live as long as this activity instance.
     * Child screens read it through deviceFeatureComponent.
     */
    internal lateinit var featureComponent: DeviceFeatureComponent
    private lateinit var mapSettingsViewModelFactory: MapSettingsViewModelFactory
    private lateinit var mapSettingsViewModel: MapSettingsViewModel
    private lateinit var holidayModeViewModelFactory: HolidayModeViewModelFactory
    private lateinit var holidayModeViewModel: HolidayModeViewModel
    private lateinit var connectionStatusViewModelFactory: StatusViewModelFactory
    private lateinit var connectionStatusViewModel: ConnectionStatusViewModel
    private lateinit var unreadMessagesViewModelFactory: UnreadMessagesViewModelFactory
    private lateinit var unreadMessagesViewModel: UnreadMessagesViewModel
    private lateinit var deviceFeatureViewModel: DeviceFeatureViewModel
    /**
     * The lambda hands the dialog this activity whenever it needs one. The dialog is dismissed in
     * onPause.
     */
    private val statusDialog = StatusDialog { this }
    /**
     * Last destination seen by the destination listener, used to detect arrival at the control tab
     * from somewhere else. It stays null until the first destination is reported.
     */
    private var prevDestination: NavDestination? = null
    /**
     * Overlay currently attached to the decor view, or null when none is attached.
     * observeHolidayState keeps it in step with the views it adds and removes.
     */
    private var holidayOverlay: HolidayOverlay? = null
    override val navHostId: Int = R.id.nav_host

    /**
     * Views and additional credentials used to show in-app popups on this activity's tabs
     */
    override val inAppCredentials: Lazy<InAppCredentials> = lazy {
        // Built lazily because it reads binding, so it must not be read before onCreate. The map
        // sets which popup types each tab may show: control only spotlight; history, rating and
        // settings app update and rate app; the vision tab is absent, so it gets none.
        InAppCredentials(
            NavControlViews(
                mapOf(
                    R.id.controlFragment to arrayOf(PopupType.SPOTLIGHT),
                    R.id.historyFragment to arrayOf(PopupType.APP_UPDATE, PopupType.RATE_APP),
                    R.id.ratingFragment to arrayOf(PopupType.APP_UPDATE, PopupType.RATE_APP),
                    R.id.settingsFragment to arrayOf(PopupType.APP_UPDATE, PopupType.RATE_APP)
                )
            ),
            binding.constraintLayout,
            arrayOf<AdditionalCredentials>(
                object : AppUpdateAdditionalCredentials {
                    // A getter, so each read creates a new launch source on the current
                    // supportFragmentManager.
                    override val fragmentLaunchSource: FragmentLaunchSource
                        get() = FragmentLaunchSourceDefault(supportFragmentManager)
                },
                object : RateAppAdditionalCredentials {
                    override val fragmentLaunchSource: FragmentLaunchSource
                        get() = FragmentLaunchSourceDefault(supportFragmentManager)
                },
                object : AdviceAdditionalCredentials {
                    // Advice fragments launch into the container view through the nav-host
                    // fragment's child manager rather than the activity's manager. The cast
                    // assumes nav_host holds a NavHostFragment.
                    override val fragmentLaunchSource: FragmentLaunchSource
                        get() = FragmentLaunchContainerDefined(
                            R.id.container,
                            (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
                                .childFragmentManager
                        )

                    // Throws when the nav controller has no current destination yet, because of
                    // the non-null assertion.
                    override val currentFragmentId: Int
                        get() = findNavController(R.id.nav_host).currentDestination?.id!!
                },
                object : SpotlightAdditionalCredentialsDefault {
                    override val viewModelType: ViewModelType = ViewModelType.DEVICE

                    override val fragmentLaunchSource: FragmentLaunchSource
                        get() = FragmentLaunchSourceDefault(supportFragmentManager)

                    // Maps each supported spotlight step to the view it highlights. ADD_EMAIL uses
                    // a dedicated id object, the other four use a view or menu item id, and any
                    // other step type throws IllegalStateException through error().
                    override fun getViewIdByStep(type: SpotlightStepType): ViewId = when (type) {
                        SpotlightStepType.ADD_EMAIL -> ViewIdAddEmail
                        SpotlightStepType.SETTINGS -> ViewIdCommon(R.id.settingsFragment)
                        SpotlightStepType.COMMANDS -> ViewIdCommon(R.id.moreActionFloating)
                        SpotlightStepType.HISTORY -> ViewIdCommon(R.id.historyFragment)
                        SpotlightStepType.RATING -> ViewIdCommon(R.id.ratingFragment)
                        else -> error("Invalid type: $type")
                    }
                }
            )
        )
    }

    /**
     * The order of steps matters. The theme is set before super.onCreate so inflated views pick it
     * up. binding exists before anything touches it, and featureComponent is built before
     * deviceFeatureComponent is read a few lines below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        SLog.v("DeviceFeatureActivity", "[onCreate] this: %s", this)
        setTheme(R.style.AppTheme_Device)
        super.onCreate(savedInstanceState)
        // Setting lifecycleOwner lets LiveData expressions in the layout update while this
        // activity is active.
        binding =
            DataBindingUtil.setContentView<ActivityDeviceBinding>(this, R.layout.activity_device)
                .apply { lifecycleOwner = this@DeviceFeatureActivity }

        // AppComponent is the builder's only input, and Dagger's build() throws if it was not
        // supplied.
        featureComponent = DaggerDeviceFeatureComponent.builder()
            .appComponent(getAppComponent(this))
            .build()

        viewModelFactory = deviceFeatureComponent.viewModelFactory
        parkingPayIndicationViewModelFactory = deviceFeatureComponent.parkingPayIndicationComponent.build().getViewModelFactory()
        parkingPayIndicationViewModel = parkingPayIndicationViewModelFactory.of(this).get(ParkingPayIndicationViewModel::class.java)
        deviceFeatureViewModel = viewModelFactory.of(this).get(DeviceFeatureViewModel::class.java)
        binding.deviceFeatureViewModel = deviceFeatureViewModel
        mapSettingsViewModelFactory =
            featureComponent.mapSettingsViewComponent.build().mapSettingsViewModelFactory
        mapSettingsViewModel = mapSettingsViewModelFactory.of(this).get(MapSettingsViewModel::class.java)
        holidayModeViewModelFactory = getAppComponent(this).holidayModeViewComponent().build().holidayModeViewModelFactory
        holidayModeViewModel = holidayModeViewModelFactory.of(this).get(HolidayModeViewModel::class.java)
        connectionStatusViewModelFactory = featureComponent.statusViewModelFactory
        connectionStatusViewModel = connectionStatusViewModelFactory.of(this).get(ConnectionStatusViewModel::class.java)
        // Unread counts for the settings badge come from FeedbackMessagesSource.LOCAL.
        unreadMessagesViewModelFactory = getAppComponent(this).unreadMessagesComponent()
            .feedbackMessagesSource(FeedbackMessagesSource.LOCAL)
            .build().viewModelFactory
        unreadMessagesViewModel =
            unreadMessagesViewModelFactory.of(this).get(UnreadMessagesViewModel::class.java)
        // Observers are registered only after every view model is assigned, since each one reads a
        // view model.
        observeInformingShowNeeded()
        observeInformingDismissNeeded()
        observeTabs()
        observeInParkingZone()
        observeStayAwake()
        observeUnreadMessages()
        observeHolidayState()
        observeStatusInfo()

        // The bottom bar hides whenever the activity's own fragment manager has back-stack entries
        // and shows again at zero entries. The next destination change or full-screen callback can
        // set it differently through checkBottomNavigationVisibility.
        supportFragmentManager.addOnBackStackChangedListener {
            val isRoot = supportFragmentManager.backStackEntryCount == 0

            SLog.i("DeviceFeatureActivity", "[onBackStackChanged] isRoot: %s", isRoot)

            binding.bottomNavigation.visibility = if (!isRoot) View.GONE else View.VISIBLE
        }

        val navController = findNavController(navHostId)
        // The lambda asks the current fragment to scroll to its start when it implements
        // HasScrollableContent.
        binding.bottomNavigation.setupWithNavController(navController) {
            (getCurrentFragment() as? HasScrollableContent)?.scrollToStart()
        }

        // On every destination change, holiday mode may resume only on the control tab and is
        // paused everywhere else. The bar visibility is then recomputed.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.controlFragment) {
                holidayModeViewModel.onHolidayModeCanBeResumed()
            } else {
                holidayModeViewModel.onHolidayModeCanBePaused()
            }

            SLog.i("DeviceFeatureActivity", "[onDestinationChanged] destination: %s", destination.toText())

            // Checking necessity to hide/show bottom navigation bar
            checkBottomNavigationVisibility()

            // Fires only when arriving at control from a different destination. The first
            // destination (prevDestination null) and control-to-control changes are skipped; for
            // example, history then control calls onReturnToControl once.
            if (prevDestination != null && prevDestination?.id != R.id.controlFragment && destination.id == R.id.controlFragment) {
                deviceFeatureViewModel.onReturnToControl()
            }

            prevDestination = destination
        }

        onBackPressedDispatcher.addCallback(
            this@DeviceFeatureActivity,
            object : OnBackPressedCallback(true) {
                /**
                 * Handle behavior for back button press
                 *
                 * @see OnBackPressedCallback.handleOnBackPressed
                 * @see HandlesBackPressed
                 */
                override fun handleOnBackPressed() {
                    // The current fragment gets the press first, and a true result consumes it.
                    // Otherwise navigation goes up, and when there is nowhere left to go up the
                    // activity finishes.
                    if ((getCurrentFragment() as? HandlesBackPressed)?.onBackPressed() == true) return

                    if (!navController.navigateUp())
                        finish()
                }
            }
        )

        // Handles a deep link carried by the launching intent; links delivered to an existing
        // instance arrive through onNewIntent.
        intent?.let { handleDeepLink(it) }
    }

    override fun onPause() {
        super.onPause()
        // The status dialog, the pending informing check and the dialog field are cleared on every
        // pause.
        statusDialog.dismiss()
        deviceFeatureViewModel.cancelInformingCheck()
        dialog?.dismiss()
    }

    private var dialog: AlertDialog? = null

    /**
     * Entering or leaving full screen causes no destination change, so the visibility check is
     * re-run here directly.
     */
    override fun onEnterFullScreen() = checkBottomNavigationVisibility()

    override fun onExitFullScreen() = checkBottomNavigationVisibility()

    /**
     * Shows the bottom navigation bar only on main tab screens; on the vision screen it is hidden
     * while that screen is in full screen mode.
     */
    private fun checkBottomNavigationVisibility() {
        val navController = findNavController(navHostId)
        val currentDestination = navController.currentDestination
        // The bar is visible only on a main tab, and on the vision tab only while its fragment is
        // not in full screen. A vision fragment that is not a CanEnterFullScreen counts as not
        // full screen. For example, vision with inFullScreen true gives GONE, and settings gives
        // VISIBLE.
        binding.bottomNavigation.visibility = if (
            currentDestination != null && currentDestination.isMainNavFragment() &&
            ((navController.currentDestination?.id != R.id.visionFragment) || (getCurrentFragment() as? CanEnterFullScreen)?.inFullScreen != true)
        ) View.VISIBLE else View.GONE
    }

    private fun getHolidayOverlay(): HolidayOverlay {
        SLog.v("DeviceFeatureActivity", "[getHolidayOverlay] no args")

        // Creates a new overlay with four snowflake drawables on every call; callers attach it to
        // the decor view themselves.
        return HolidayOverlay(
            this@DeviceFeatureActivity,
            intArrayOf(
                ru.bravania.app.R.drawable.ic_snowflake12,
                ru.bravania.app.R.drawable.ic_snowflake16,
                ru.bravania.app.R.drawable.ic_snowflake24,
                ru.bravania.app.R.drawable.ic_snowflake32
            )
        )
    }

    private fun observeHolidayState() {
        // Null states, and a decor view that is not a ViewGroup, are ignored.
        holidayModeViewModel.holidayState.observe(this) {
            (window.decorView as? ViewGroup)?.let { decorView: ViewGroup ->
                when (it ?: return@observe) {
                    // STARTED creates and attaches a fresh overlay, keeps it in holidayOverlay and
                    // starts it.
                    HolidayModeOverlayState.STARTED -> {
                        holidayOverlay = getHolidayOverlay().also { holidayOverlay: HolidayOverlay -> decorView.addView(holidayOverlay) }
                        holidayOverlay?.start()
                    }

                    // STOPPED halts the overlay, detaches it and clears the field. With no overlay
                    // present, nothing is stopped or removed.
                    HolidayModeOverlayState.STOPPED -> {
                        holidayOverlay?.stop()
                        decorView.removeView(holidayOverlay ?: return@let)
                        holidayOverlay = null
                    }

                    HolidayModeOverlayState.PAUSED -> holidayOverlay?.pause()

                    HolidayModeOverlayState.UNDEFINED -> Unit

                    // RESUMED reuses the attached overlay, or creates, attaches and resumes a new
                    // one when none exists, so it also works after STOPPED.
                    HolidayModeOverlayState.RESUMED -> holidayOverlay?.resume()
                        ?: run {
                            holidayOverlay = getHolidayOverlay()
                            decorView.addView(holidayOverlay ?: return@let)
                            holidayOverlay?.resume()
                        }
                }
            }
        }
    }

    private fun observeStatusInfo() {
        connectionStatusViewModel.statusInfoRequested.observe(this) {
            // Null requests are ignored. The dialog's more-details action is routed back to the
            // status view model.
            statusDialog.show(it ?: return@observe) { connectionStatusViewModel.onMoreDetailedClick() }
        }
    }

    private fun observeUnreadMessages() {
        // Shares the settings-tab badge with observeInParkingZone, so whichever source emits last
        // decides whether the badge is shown or removed.
        unreadMessagesViewModel.unreadMsgCount.observe(this) {
            binding.bottomNavigation.apply {
                if (it.hasUnreadMsgInDeviceSettings) {
                    getOrCreateBadge(R.id.settingsFragment).backgroundColor = getColor(ru.bravania.app.R.color.unreadMsgBgColor)
                } else removeBadge(R.id.settingsFragment)
            }
        }
    }

    private fun observeInformingShowNeeded() {
        // Opens the informing dialog with the emitted value and records a view event for its type.
        deviceFeatureViewModel.onInformingShowNeeded.observe(this) {
            InformingDialogFragment.open(supportFragmentManager, it)
            DeviceStatisticsManager.collectInformingDialogViewEvent(it.type)
        }
    }

    private fun observeInformingDismissNeeded() {
        deviceFeatureViewModel.onInformingDismissNeeded.observe(this) {
            InformingDialogFragment.close(supportFragmentManager)
        }
    }

    private fun observeTabs() {
        // Graph setup, back-stack clearing and tab visibility all act on the nav_host controller.
        val navController = findNavController(R.id.nav_host)

        // CONTROL or VISION replaces the graph with a freshly inflated nav_bottom that starts on
        // that tab. Null and any other value leave the current graph unchanged.
        deviceFeatureViewModel.startDestination.observe(this) { startDestination ->
            when (startDestination ?: return@observe) {
                StartDestination.CONTROL -> R.id.controlFragment
                StartDestination.VISION -> R.id.visionFragment
                else -> null
            }?.let { startDestinationId: Int ->
                navController.setGraph(
                    navController.navInflater.inflate(R.navigation.nav_bottom).apply {
                        setStartDestination(startDestinationId)
                    },
                    null
                )
            }
        }

        // Navigates to the start destination, popping everything up to and including it so only
        // one copy remains. This is skipped when the current destination already is the start
        // destination.
        deviceFeatureViewModel.onBackStackShouldBeCleared.observe(this) {
            if (navController.currentDestination == null || navController.graph.startDestinationId != navController.currentDestination?.id) {
                navController.navigate(
                    navController.graph.startDestinationId,
                    null,
                    NavOptions.Builder().setPopUpTo(navController.graph.startDestinationId, true).build()
                )
            }
        }

        // Each tab's menu item follows its flag, and a missing item is skipped.
        deviceFeatureViewModel.tabs.observe(this) { tabsState ->
            binding.bottomNavigation.menu.apply {
                findItem(R.id.controlFragment)?.isVisible = tabsState.control
                findItem(R.id.historyFragment)?.isVisible = tabsState.history
                findItem(R.id.visionFragment)?.isVisible = tabsState.vision
                findItem(R.id.ratingFragment)?.isVisible = tabsState.rating
                findItem(R.id.settingsFragment)?.isVisible = tabsState.settings
            }
        }
    }

    private fun observeInParkingZone() {
        // true shows the settings badge in the theme's unread indicator color. false or null
        // removes it, which also removes a badge set by observeUnreadMessages.
        parkingPayIndicationViewModel.inParkingZone.observe(this) {
            binding.bottomNavigation.apply {
                if (it == true) {
                    getOrCreateBadge(R.id.settingsFragment).apply {
                        backgroundColor = getThemeColor(ru.bravania.app.R.attr.unreadIndicatorColor)
                        isVisible = true
                    }
                } else removeBadge(R.id.settingsFragment)
            }
        }
    }

    private fun observeStayAwake() {
        // Only true keeps the screen on; false and null clear the flag.
        deviceFeatureViewModel.stayAwake.observe(this) {
            if (it == true) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        SLog.v("DeviceFeatureActivity", "[onNewIntent] intent: %s", intent)
        // Intents delivered to an existing instance go through the same deep-link handling as the
        // launch intent.
        handleDeepLink(intent)
    }

    override fun finish() {
        super.finish()
        SLog.v("DeviceFeatureActivity", "[finish] this: %s", this)
    }

    override fun onDestroy() {
        super.onDestroy()
        SLog.v("DeviceFeatureActivity", "[onDestroy] this: %s", this)
    }

    override fun onSupportNavigateUp(): Boolean =
        findNavController(R.id.nav_host).navigateUp()

    override fun onResume() {
        super.onResume()
        // A request needs three things: the launching intent asks for it, the platform is Android
        // 13 or higher, and the permission is not granted yet.
        if (intent.requestPermission && isAbleToRequestNotificationPermission()) {
            notificationPermissionAction?.invoke()
        }
        // Cleared even when no request ran, so this check happens only on the first resume.
        notificationPermissionAction = null
    }

    override val serviceMessageProperties: Properties
        get() = Properties(false, false)

    private fun getCurrentFragment(): Fragment? {
        // Returns the fragment that the NavHostFragment's child manager marks as primary, which is
        // the current destination's fragment. The cast assumes nav_host holds a NavHostFragment.
        return (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
    }

    private fun handleDeepLink(intent: Intent) {
        // popBackStackToMain takes priority over any destination extra and only asks the view
        // model to go to control.
        if (intent.popBackStackToMain) {
            deviceFeatureViewModel.onNavigateToControlNeeded()
            return
        } else {
            // Otherwise the destination extra is read with the typed getter on Android 13 and
            // above, and with the deprecated one below that. A missing or unlisted destination
            // does nothing.
            val destination = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("destination", FeatureDestination.Device::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<FeatureDestination.Device>("destination")
            }
            when (destination) {
                is FeatureDestination.Device.SimInfo -> {
                    // The intent's clearBackStack flag is passed on to the view model.
                    deviceFeatureViewModel.onSimInfoDeepLinkReceived(intent.clearBackStack)
                }

                is FeatureDestination.Device.Personalization -> {
                    deviceFeatureViewModel.onPersonalizationDeepLinkReceived()
                }

                is FeatureDestination.Device.Vision -> {
                    deviceFeatureViewModel.onVisionDeepLinkReceived()
                }

                else -> { /*no-op*/ }
            }
        }
    }

    private fun isAbleToRequestNotificationPermission(): Boolean {
        // Returns false below Android 13, where POST_NOTIFICATIONS is not a runtime permission,
        // and false once the permission has been granted.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && !PermissionUtils.hasSelfPermissions(this, Manifest.permission.POST_NOTIFICATIONS)
    }

    override fun stopHolidayMode() {
        // Stopping is forwarded whatever tab is current.
        holidayModeViewModel.onHolidayModeCanBeStopped()
    }

    override fun startHolidayMode() {
        // Holiday mode starts only while the control tab is current; elsewhere the call is
        // dropped.
        if (findNavController(navHostId).currentDestination?.id == R.id.controlFragment) {
            holidayModeViewModel.onHolidayModeCanBeStarted()
        }
    }
}
