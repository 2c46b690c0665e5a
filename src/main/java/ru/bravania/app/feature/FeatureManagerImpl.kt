/*
 * Coordinates app-wide behaviour from Android activity and component lifecycle events and from
 * reactive state streams. The streams cover auth, lock, device, command, push-token and update
 * state. Activity callbacks handle foreground and background transitions: locale migration, a
 * delayed lock, token delivery, config fetch and notification cleanup. Component callbacks start
 * and stop device and command observation and BLE recovery. Stream results are cached in
 * authState, securityState and selectedState, so activities created later can act on the last
 * known value. Every subscription is stored in one keyed Disposables container under a companion
 * constant, so any step can later remove a specific subscription.
 */
package ru.bravania.app.feature

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import ru.bravania.app.AppConfig
import ru.bravania.app.access.dismissAccessDialog
import ru.bravania.app.access.showAccessDialog
import ru.bravania.app.appupdate.CriticalAppUpdateDialog
import ru.bravania.app.backgroundtasks.provider.BackgroundTasksManagerProvider
import ru.bravania.app.biometric.LockSettingsStorage
import ru.bravania.app.ble.BleConnectionPreferences
import ru.bravania.app.cmd.CmdNotificationManager
import ru.bravania.app.cmd.CmdNotificationWorker
import ru.bravania.app.cmd.mapToView
import ru.bravania.app.cmd.EngineTimerNotificationManager
import ru.bravania.app.cmd.EngineTimerNotificationWorker
import ru.bravania.app.cmd.isActive
import ru.bravania.app.cmd.WebastoTimerNotificationManager
import ru.bravania.app.cmd.WebastoTimerNotificationWorker
import ru.bravania.app.deeplink.DeeplinkActivity
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.dialog.showCmdFailedDialog
import ru.bravania.app.dialog.showWeakPasswordDialog
import ru.bravania.app.fetch.DeviceFetchManager
import ru.bravania.app.holiday.CanShowHolidayMode
import ru.bravania.app.inapppopup.CanShowInAppPopup
import ru.bravania.app.inapppopup.finishInAppPopup
import ru.bravania.app.inapppopup.showInAppPopup
import ru.bravania.app.inapppopup.appupdate.AppUpdateVersionCheckManager
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.app.servicemessage.CanShowServiceMessage
import ru.bravania.app.servicemessage.showServiceMessage
import ru.bravania.app.session.ExpiredSessionManager
import ru.bravania.app.splash.SplashActivity
import ru.bravania.app.vin.VinUpdateManager
import ru.bravania.appupdate.updatemanager.ApplicationUpdateManager
import ru.bravania.appupdate.updatemanager.UpdateAvailabilityStatus
import ru.bravania.lib.ble.common.BleDetector
import ru.bravania.lib.ble.common.connection.RecoveryManagerProvider
import ru.bravania.lib.log.SLog
import ru.bravania.lib.statistics.StatEvent
import ru.bravania.lib.statistics.StatisticsManager
import ru.bravania.lib.statistics.model.StatEventName
import ru.bravania.lib.statistics.model.StatEventObject
import ru.bravania.lib.statistics.model.StatEventSubject
import ru.bravania.lib.std.lifecycle.android.ActivityLifecycleCallbacksBuilder
import ru.bravania.lib.std.lifecycle.android.ComponentLifecycleCallbacksBuilder
import ru.bravania.lib.std.lifecycle.android.LifecycleApplication
import ru.bravania.lib.std.lifecycle.android.LifecycleManager
import ru.bravania.lib.std.locale.android.LocaleManager
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.pushkit.domain.PushKitManager
import ru.bravania.pushkit.domain.storage.PushKitProviderStorage
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.auth.domain.model.Authenticated
import ru.bravania.sdk.auth.domain.model.Authentication
import ru.bravania.sdk.auth.domain.model.ReasonEmpty
import ru.bravania.sdk.auth.domain.model.ReasonError
import ru.bravania.sdk.auth.domain.model.ReasonLogout
import ru.bravania.sdk.auth.domain.model.SourceLocal
import ru.bravania.sdk.auth.domain.model.SourceRemote
import ru.bravania.sdk.auth.domain.model.SourceRemoteValidated
import ru.bravania.sdk.auth.domain.model.Unauthenticated
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.cmd.domain.engine.CmdStateCompleted
import ru.bravania.sdk.cmd.domain.engine.CmdStateFailed
import ru.bravania.sdk.cmd.domain.engine.CmdStatesSnapshot
import ru.bravania.sdk.cmd.domain.exception.CmdSmsForcedException
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.DeviceStateEmpty
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.DeviceStateTracker
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.news.domain.NewsInteractor
import ru.bravania.sdk.security.Restrictable
import ru.bravania.sdk.security.domain.SecurityInteractor
import ru.bravania.sdk.security.domain.SecurityListener
import ru.bravania.sdk.security.domain.model.LockPassword
import ru.bravania.sdk.security.domain.model.LockPattern
import ru.bravania.sdk.security.domain.model.LockPin
import ru.bravania.sdk.security.domain.model.SecurityState
import ru.bravania.sdk.security.domain.model.SecurityStateLocked
import ru.bravania.sdk.security.domain.model.SecurityStateUnlocked
import ru.bravania.sdk.user.domain.UserInteractor
import ru.bravania.sdk.user.domain.model.PushTokenState
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.milliseconds

/**
 * Built once with all its collaborators and wired up entirely in init, so constructing it starts
 * the observers and registers the lifecycle callbacks. Every handler that touches an activity or
 * the cached state runs on uiScheduler.
 */
internal class FeatureManagerImpl(
        private val appConfig: AppConfig,
        private val application: Application,
        private val authInteractor: AuthInteractor,
        private val securityInteractor: SecurityInteractor,
        private val cmdInteractor: CmdInteractor,
        private val deviceInteractor: DeviceInteractor,
        private val featureConfigInteractor: FeatureConfigInteractor,
        private val userInteractor: UserInteractor,
        private val newsInteractor: NewsInteractor,
        private val applicationUpdateManager: ApplicationUpdateManager,
        private val appUpdateVersionCheckManager: AppUpdateVersionCheckManager,
        private val cmdNotificationManager: CmdNotificationManager,
        private val engineTimerNotificationManager: EngineTimerNotificationManager,
        private val webastoTimerNotificationManager: WebastoTimerNotificationManager,
        private val backgroundTasksManagerProvider: BackgroundTasksManagerProvider,
        private val vinUpdateManager: VinUpdateManager,
        private val deviceFetchManager: DeviceFetchManager,
        private val expiredSessionManager: ExpiredSessionManager,
        private val localeManager: LocaleManager,
        private val pushKitManager: PushKitManager,
        private val featureNavigator: FeatureNavigator,
        private val demoManager: DemoManager,
        private val bleConnectionPreferences: BleConnectionPreferences,
        private val bleDetector: BleDetector,
        private val recoveryManagerProvider: RecoveryManagerProvider,
        private val lockSettingsStorage: LockSettingsStorage,
        private val pushKitProviderStorage: PushKitProviderStorage,
        private val uiScheduler: Scheduler
) : FeatureManager {

    // Keyed container for subscriptions. Each key in the companion object names one job, so one
    // job can be replaced or removed without touching the others.
    private val disposables = Disposables()
    // Assigned in init by casting application to LifecycleApplication. Any other Application type
    // makes construction fail with a ClassCastException.
    private val lifecycleManager: LifecycleManager

    // Lazy, so the compat manager is only created on the first foreground start, where it is used
    // to cancel all notifications.
    private val notificationManager by lazy { NotificationManagerCompat.from(application) }
    // Preference file holding a single "collected" flag. The flag limits the biometrics statistics
    // event to one report while the flag stays stored.
    private val prefs by lazy { application.getSharedPreferences("StatEventBiometrics", Context.MODE_PRIVATE) }

    // Latest auth state from observeAuthState. Stays null until the first emission; while null,
    // onActivityCreated does no auth navigation.
    private var authState: Authentication? = null
    // Latest security state. It is read when activities are created and on the first foreground
    // start, so the access dialog can be shown on screens that appear after the lock happened.
    private var securityState: SecurityState? = null
    // Latest device state, updated only while observeDeviceState is subscribed. It keeps its last
    // value after that subscription is removed, which is the value onLastActivityStopped then
    // reads.
    private var selectedState: State? = null

    // Deferred action run once on the next activity creation and then cleared. It is set in the
    // weak-password branch of onAuthenticated, so the dialog shows on the screen opened after
    // navigation rather than on the current one.
    private var oneTimeAction: ((Activity) -> Unit)? = null

    // Set and cleared by the component callbacks when a CmdNotificationWorker starts or stops.
    // observeCmdState reads it to avoid starting the command notification twice.
    private var cmdServiceRunning = false
    // True while an EngineTimerNotificationWorker is started. onFirstActivityStarted reads it to
    // decide whether to stop that notification.
    private var engineTimerServiceRunning = false
    private var webastoTimerServiceRunning = false

    // The access dialog and auth navigation depend on lifecycleManager, so it must be assigned
    // before the observers below can deliver states.
    init {
        lifecycleManager = (application as LifecycleApplication).lifecycleManager

        // Registered before the observers start, so no activity event that happens after
        // construction is missed.
        registerActivityLifecycleCallbacks()
        registerComponentLifecycleCallbacks()

        observeAuthState()
        observeLockState()

        // Started unconditionally. What it listens to is handled inside ExpiredSessionManager.
        expiredSessionManager.listenExpiredSecurityState()

        // The critical-update check runs once, at construction, and only when the feature flag is
        // on.
        if (appConfig.featuresConfig.appUpdateEnabled) {
            checkAppUpdates()
        }
    }

    // Maps each lifecycle event to a private handler. The first, first-started and last-stopped
    // hooks are what the class uses to detect foreground and background transitions.
    private fun registerActivityLifecycleCallbacks() {
        application.registerActivityLifecycleCallbacks(
                ActivityLifecycleCallbacksBuilder()
                        .onActivityCreated { activity -> onActivityCreated(activity) }
                        .onActivityStarted { activity -> onActivityStarted(activity) }
                        .onActivityResumed { activity -> onActivityResumed(activity) }
                        .onActivityPaused { activity -> onActivityPaused(activity) }
                        .onActivityStopped { activity -> onActivityStopped(activity) }
                        .onActivityDestroyed { activity -> onActivityDestroyed(activity) }
                        .onFirstActivityCreated { activity -> onFirstActivityCreated(activity) }
                        .onFirstActivityStarted { activity -> onFirstActivityStarted(activity) }
                        .onLastActivityStopped { activity -> onLastActivityStopped(activity) }
                        .build()
        )
    }

    // Uses a safe cast on applicationContext. If that context is not a LifecycleApplication, no
    // component callbacks are registered, and the worker flags and component-driven observers
    // never run.
    private fun registerComponentLifecycleCallbacks() {
        (application.applicationContext as? LifecycleApplication)?.registerComponentLifecycleCallbacks(
                ComponentLifecycleCallbacksBuilder()
                        .onComponentStarted { component -> onComponentStarted(component) }
                        .onComponentStopped { component -> onComponentStopped(component) }
                        .onFirstComponentStarted { component -> onFirstComponentStarted(component) }
                        .onLastComponentStopped { component -> onLastComponentStopped(component) }
                        .build()
        )
    }

    // Applies cached state to every new activity. An unauthenticated state routes to auth, and a
    // locked state shows the access dialog on the new screen.
    private fun onActivityCreated(activity: Activity) {
        SLog.v(TAG, "[onActivityCreated] activity: %s", activity)
        (authState as? Unauthenticated)?.let { onUnauthenticated(it, activity) }
        (securityState as? SecurityStateLocked)?.let { onSecurityStateLocked(it, activity) }
        // Cleared right after invoking, so the action runs on exactly one activity even if several
        // are created in sequence.
        oneTimeAction?.invoke(activity)
        oneTimeAction = null
    }

    // Logging only. The foreground work is in onFirstActivityStarted.
    private fun onActivityStarted(activity: Activity) {
        SLog.v(TAG, "[onActivityStarted] activity: %s", activity)
    }

    // Each capability check is independent, so one activity can show a service message, an in-app
    // popup and holiday mode at once.
    private fun onActivityResumed(activity: Activity) {
        SLog.v(TAG, "[onActivityResumed] activity: %s", activity)
        (activity as? CanShowServiceMessage)?.showServiceMessage()
        (activity as? CanShowInAppPopup)?.showInAppPopup()
        (activity as? CanShowHolidayMode)?.startHolidayMode()
        // Resuming a Restrictable activity tells the security listener that a restricted feature
        // was entered. onActivityPaused sends the matching leave call.
        if (activity is Restrictable) {
            (securityInteractor as? SecurityListener)?.onRestrictedFeatureEnter()
        }
    }

    // Mirrors onActivityResumed, except that service messages have no teardown step here.
    private fun onActivityPaused(activity: Activity) {
        SLog.v(TAG, "[onActivityPaused] activity: %s", activity)
        (activity as? CanShowInAppPopup)?.finishInAppPopup()
        (activity as? CanShowHolidayMode)?.stopHolidayMode()
        if (activity is Restrictable) {
            (securityInteractor as? SecurityListener)?.onRestrictedFeatureLeave()
        }
    }

    // Logging only. Going to the background is handled in onLastActivityStopped.
    private fun onActivityStopped(activity: Activity) {
        SLog.v(TAG, "[onActivityStopped] activity: %s", activity)
    }

    // Logging only; nothing is released per activity.
    private fun onActivityDestroyed(activity: Activity) {
        SLog.v(TAG, "[onActivityDestroyed] activity: %s", activity)
    }

    // Runs once, on the first activity created, before later activities read locale-dependent
    // resources.
    private fun onFirstActivityCreated(activity: Activity) {
        localeManager.migrateLocalesIfNeeded()
    }

    // Runs when the app returns to the foreground. It undoes background-only work and refreshes
    // the state that depends on the server.
    private fun onFirstActivityStarted(activity: Activity) {
        SLog.v(TAG, "[onFirstActivityStarted] activity: %s", activity)
        // Timer notifications are only stopped if their worker reported started through the
        // component callbacks; otherwise there is nothing to stop.
        if (engineTimerServiceRunning) {
            engineTimerNotificationManager.stop()
        }
        if (webastoTimerServiceRunning) {
            webastoTimerNotificationManager.stop()
        }
        // Shows the access dialog again on the returning activity if the app is still locked from
        // an earlier background period.
        securityState.let { it as? SecurityStateLocked }
                ?.let { onSecurityStateLocked(it, activity) }
        // Clears every notification posted by the app, including command and timer ones, when the
        // user comes back.
        notificationManager.cancelAll()
        // Drops the delayed lock scheduled by lockApp. Returning within its 3 second timer
        // therefore keeps the app unlocked.
        disposables.remove(LOCK_DISPOSABLE)
        // Token delivery runs on every foreground start, in addition to after a remote login in
        // processPushToken.
        deliverToken()
        fetchConfig()
        // Font scale and density are reported on each foreground start, so changes made in system
        // settings while the app was in the background are picked up.
        StatisticsManager
                .setUserAttribute("font_scale", application.resources.configuration.fontScale)
                .reportUserAttributes()
        StatisticsManager
                .setUserAttribute("density", application.resources.configuration.densityDpi)
                .reportUserAttributes()
    }

    // Order matters here. A demo session is logged out first, then the lock is scheduled, then
    // timer notifications are started for the device last seen by observeDeviceState.
    private fun onLastActivityStopped(activity: Activity) {
        SLog.v(TAG, "[onLastActivityStopped] activity: %s", activity)
        logoutIfDemoMode()
        lockApp()
        selectedState?.let { updateTimerNotificationIfNecessary(it) }
    }

    // Checks are independent, so a component that matches several worker types sets each matching
    // flag.
    private fun onComponentStarted(component: Any) {
        if (component is CmdNotificationWorker) {
            cmdServiceRunning = true
        }
        if (component is EngineTimerNotificationWorker) {
            engineTimerServiceRunning = true
        }
        if (component is WebastoTimerNotificationWorker) {
            webastoTimerServiceRunning = true
        }
    }

    // Clears the flags that onComponentStarted set, so the flags track whether each worker is
    // currently started.
    private fun onComponentStopped(component: Any) {
        if (component is CmdNotificationWorker) {
            cmdServiceRunning = false
        }
        if (component is EngineTimerNotificationWorker) {
            engineTimerServiceRunning = false
        }
        if (component is WebastoTimerNotificationWorker) {
            webastoTimerServiceRunning = false
        }
    }

    // When the first component starts, any running BLE recovery is removed and device and command
    // observation begins. onLastComponentStopped reverses both.
    private fun onFirstComponentStarted(component: Any) {
        disposables.remove(BLE_RECOVERY)
        vinUpdateManager.updateVin()
        deviceFetchManager.fetch()
        observeDeviceState()
        observeCmdState()
        checkPushTokenState()
        if (appConfig.featuresConfig.wearEngineEnabled) {
            enqueueBackgroundWorkIfPossible()
        }
    }

    // Runs when the wear engine flag is on. The subscription is kept under its own key, and a
    // failure is only logged.
    private fun enqueueBackgroundWorkIfPossible() {
        backgroundTasksManagerProvider.getBackgroundTasksManager()
                .subscribe({ manager ->
                    manager.enqueueWork()
                    // Logged after enqueueWork returns, once the manager was provided.
                    SLog.v(TAG, "[enqueueBackgroundWorkIfPossible] completed")
                }, { SLog.e(TAG, "[enqueueBackgroundWorkIfPossible] failed: %s", it) })
                .let { disposables.add(BACKGROUND_WORK_DISPOSABLE, it) }
    }

    // Device and command observation only live while at least one component is started. After the
    // last one stops, recovery of known BLE devices is attempted instead.
    private fun onLastComponentStopped(component: Any) {
        disposables.remove(DEVICE_STATE_DISPOSABLE)
        disposables.remove(CMD_STATE_DISPOSABLE)
        startBleRecovery()
    }

    // Splash and deeplink screens handle their own routing, so auth-driven navigation is skipped
    // there.
    private fun onAuthenticated(state: Authenticated, activity: Activity) {
        if (activity is SplashActivity || activity is DeeplinkActivity) {
            SLog.w(TAG, "[onAuthenticated] rejected(activity is %s)", activity)
            return
        }
        // Only remote sources navigate. SourceLocal leaves the current screen alone, and news
        // counting below still runs for every source.
        when (val source = state.source) {
            is SourceRemote -> {
                when (source) {
                    is SourceRemoteValidated -> {
                        // Branches are checked in order and only the first match runs. For
                        // example, hasEmail false with weakPassword true only opens the add-email
                        // screen, and no weak-password dialog is scheduled. Demo mode skips all
                        // three prompts and goes straight to devices.
                        when {
                            // Opens devices first, then profile on top of it, so leaving the
                            // add-email screen returns to the device list.
                            !source.hasEmail && !demoManager.isDemoEnabled() -> {
                                featureNavigator.navigateToDevices(activity, false)
                                featureNavigator.navigateToProfile(activity, true, FeatureDestination.Profile.AddEmail)
                            }
                            // Same stacking as above, for lock settings. A statistics view event
                            // is sent each time this branch is taken, until the storage flag is
                            // set.
                            !lockSettingsStorage.lockSettingsIsShown && !demoManager.isDemoEnabled() -> {
                                featureNavigator.navigateToDevices(activity, false)
                                featureNavigator.navigateToLockSettings(activity, true)
                                collectShowLockSettingsScreenEvent()
                            }
                            // Navigation happens now and the dialog is deferred through
                            // oneTimeAction. onActivityCreated then shows it on the next created
                            // activity.
                            source.weakPassword && !demoManager.isDemoEnabled() -> {
                                featureNavigator.navigateToDevices(activity, true)
                                oneTimeAction = { activity -> activity.showWeakPasswordDialog() }
                            }
                            else -> {
                                featureNavigator.navigateToDevices(activity, true)
                            }
                        }
                    }
                    else -> {
                        // Remote sources that are not validated go straight to the device list,
                        // with no prompts.
                        featureNavigator.navigateToDevices(activity, true)
                    }
                }
            }
            SourceLocal -> {
                //Do nothing
            }
        }
        // The unread news request runs after every Authenticated state handled here. Its result is
        // only logged.
        if (appConfig.uiConfig.newsVisible) {
            getUnreadNewsCount()
        }
    }

    // Same splash and deeplink guard as onAuthenticated, because those screens do their own
    // routing.
    private fun onUnauthenticated(state: Unauthenticated, activity: Activity) {
        if (activity is SplashActivity || activity is DeeplinkActivity) {
            SLog.w(TAG, "[onUnauthenticated] rejected(activity is %s)", activity)
            return
        }
        // Every reason currently leads to the auth screen. The split keeps logout and empty
        // separate from error for future branching.
        when (state.reason) {
            is ReasonEmpty, is ReasonLogout -> featureNavigator.navigateToAuth(activity)
            is ReasonError -> featureNavigator.navigateToAuth(activity)
        }
    }

    // distinctUntilChanged prevents equal consecutive states from navigating again. Token handling
    // runs in doOnNext before observeOn, so it runs on the upstream thread rather than on
    // uiScheduler.
    private fun observeAuthState() {
        authInteractor.state
                .distinctUntilChanged()
                .doOnNext { state -> processPushToken(state) }
                .observeOn(uiScheduler)
                .subscribe({ state ->
                    this.authState = state
                    // The state is cached before dispatch, so activities created later still see
                    // it in onActivityCreated even if no activity is passed here.
                    lifecycleManager.withRunningFeature { activity ->
                        when (state) {
                            is Authenticated -> {
                                onAuthenticated(state, activity)
                            }
                            is Unauthenticated -> {
                                onUnauthenticated(state, activity)
                            }
                        }
                    }
                }, { SLog.e(TAG, "[observeAuthState] failed: %s", it) })
                .let { disposables.add(AUTH_DISPOSABLE, it) }
    }

    // Unlike the auth stream there is no distinctUntilChanged, so every emission re-shows or
    // dismisses the dialog. States other than Locked and Unlocked are stored but otherwise
    // ignored.
    private fun observeLockState() {
        securityInteractor.state
                .doOnNext { SLog.v(TAG, "[observeLockState] lockState: %s", it) }
                .observeOn(uiScheduler)
                .subscribe { lockState ->
                    this.securityState = lockState
                    // Dispatches to the activity provided by lifecycleManager. The same handlers
                    // also run from onActivityCreated and onFirstActivityStarted using the cached
                    // securityState.
                    lifecycleManager.withRunningFeature { activity ->
                        when (lockState) {
                            is SecurityStateLocked -> {
                                onSecurityStateLocked(lockState, activity)
                            }
                            is SecurityStateUnlocked -> {
                                onSecurityStateUnlocked(lockState, activity)
                            }
                            else -> {}
                        }
                    }
                }
                .let { disposables.add(LOCK_STATE_DISPOSABLE, it) }
    }

    // The statistics event is collected before the dialog is shown, and only on the first locked
    // state ever recorded in prefs.
    private fun onSecurityStateLocked(securityState: SecurityStateLocked, activity: Activity) {
        collectBiometricsEventIfNeeded(securityState)
        activity.showAccessDialog(securityState.lock)
    }

    // Sends one ENTER event carrying the keep-alive flag, the fingerprint flag and the lock type,
    // then sets "collected" so later locks skip it.
    private fun collectBiometricsEventIfNeeded(securityState: SecurityStateLocked) {
        if (!prefs.getBoolean("collected", false)) {
            StatEvent.Builder()
                    .name(StatEventName.ENTER)
                    .obj(StatEventObject.SCREEN)
                    .subject(StatEventSubject.USER)
                    .customParam("stay_in_app", securityState.keepAlive)
                    .customParam("biometrics", securityState.lock.useFingerprint)
                    .customParam("lock_type", when(securityState.lock) {
                        is LockPin -> "pin"
                        is LockPattern -> "pattern"
                        is LockPassword -> "password"
                    })
                    .build()
                    .let { StatisticsManager.collect(it).report() }
            // Written only after report is called, so a crash in building the event leaves the
            // flag unset and the event is attempted again on the next lock.
            prefs.edit { putBoolean("collected", true) }
        }
    }

    // Sent from the lock-settings branch of onAuthenticated, and again each time that branch runs.
    private fun collectShowLockSettingsScreenEvent() {
        StatEvent.Builder()
                .name(StatEventName.VIEW)
                .obj(StatEventObject.SCREEN)
                .subject(StatEventSubject.USER)
                .space("lock_settings")
                .screen("lock_pin")
                .build()
                .let { StatisticsManager.collect(it).report() }
    }

    // Only dismisses the dialog. Navigation is not changed when the app unlocks.
    private fun onSecurityStateUnlocked(securityState: SecurityStateUnlocked, activity: Activity) {
        activity.dismissAccessDialog()
    }

    // Only Authenticated auth states pass the filter, so selectedState is not updated before
    // login. Each of them subscribes to the device stream through flatMap.
    private fun observeDeviceState() {
        authInteractor.state
                .filter { it is Authenticated }
                .flatMap { deviceInteractor.state }
                .observeOn(uiScheduler)
                .subscribe({ state ->
                    this.selectedState = state
                }, { SLog.e(TAG, "[observeDeviceState] failed: %s", it) })
                .let { disposables.add(DEVICE_STATE_DISPOSABLE, it) }
    }

    // Called on every foreground start. The result is only logged, and the subscription replaces
    // nothing else because it has its own key.
    private fun fetchConfig() {
        featureConfigInteractor.fetchConfig()
                .observeOn(uiScheduler)
                .doOnSubscribe { SLog.v(TAG, "[fetchConfig] no args") }
                .subscribe({
                    SLog.v(TAG, "[fetchConfig] completed")
                }, { SLog.e(TAG, "[fetchConfig] failed: %s", it) })
                .let { disposables.add(CONFIG_DISPOSABLE, it) }
    }

    // Only remote logins deliver the token, so restoring a local session does not resend it.
    // Logout and error remove the token, while ReasonEmpty leaves it untouched.
    private fun processPushToken(authentication: Authentication) {
        SLog.v(TAG, "[processPushToken] authentication: %s", authentication)
        when (authentication) {
            is Authenticated -> {
                when (authentication.source) {
                    is SourceRemote -> {
                        deliverToken()
                    }
                    else -> {}
                }
            }
            is Unauthenticated -> {
                when (authentication.reason) {
                    is ReasonLogout -> {
                        deleteToken()
                    }
                    is ReasonError -> {
                        deleteToken()
                    }
                    else -> {}
                }
            }
        }
    }

    // No observeOn here, because the completion only logs. Shares its key across calls from
    // processPushToken and onFirstActivityStarted.
    private fun deliverToken() {
        pushKitManager.deliverToken()
                .subscribe({
                    SLog.v(TAG, "[deliverToken] completed")
                }, { SLog.e(TAG, "[deliverToken] failed: %s", it) })
                .let { disposables.add(PUSH_TOKEN_DELIVERY_DISPOSABLE, it) }
    }

    // Runs on logout and auth error through processPushToken, with its own key so it does not
    // replace a pending delivery.
    private fun deleteToken() {
        pushKitManager.deleteToken()
                .observeOn(uiScheduler)
                .subscribe({
                    SLog.v(TAG, "[deleteToken] completed")
                }, { SLog.e(TAG, "[deleteToken] failed: %s", it) })
                .let { disposables.add(PUSH_TOKEN_DELETION_DISPOSABLE, it) }
    }

    // Reads the current token and the last push time, converted from milliseconds to whole
    // seconds. For example, 90 500 ms becomes 90 s, and a missing value is passed on as null. The
    // server answer stores the alternative provider, and only NEEDS_UPDATE invalidates and
    // refreshes the token.
    private fun checkPushTokenState() {
        pushKitManager.getToken()
                .flatMapCompletable { token ->
                    val lastPushTs = pushKitManager.getLastPushTs()?.milliseconds?.inWholeSeconds
                    // The provider is saved for every successful answer, before the filter. When
                    // the state is not NEEDS_UPDATE, the Maybe is empty and the chain completes
                    // without forcing an update.
                    userInteractor.checkPushToken(token, lastPushTs)
                            .doOnSuccess { SLog.v(TAG, "[checkPushTokenState] succeed: %s", it) }
                            .doOnSuccess { pushKitProviderStorage.altProvider = it.provider }
                            .filter { it.pushTokenState == PushTokenState.NEEDS_UPDATE }
                            .flatMapCompletable { pushKitManager.markTokenAsInvalid().andThen(pushKitManager.forceUpdateToken()) }
                }
                .subscribe({
                    SLog.v(TAG, "[checkPushTokenState] completed")
                }, { SLog.e(TAG, "[checkPushTokenState] failed: %s", it) })
                .let { disposables.add(CHECK_PUSH_TOKEN_STATE_DISPOSABLE, it) }
    }

    // The count is fetched and logged only. Any consumer of it reads it through newsInteractor.
    private fun getUnreadNewsCount() {
        newsInteractor.getUnreadNewsCount()
                .doOnSubscribe { SLog.v(TAG, "[getUnreadNewsCount] no args") }
                .observeOn(uiScheduler)
                .subscribe({ result ->
                    SLog.v(TAG, "[getUnreadNewsCount] unread news: %s", result)
                }, { SLog.e(TAG, "[getUnreadNewsCount] failed: %s", it) })
                .let { disposables.add(NEWS_COUNT_DISPOSABLE, it) }
    }

    // Starts the command notification only when the snapshot changes from empty to non-empty while
    // no command worker is started. For example, empty, non-empty, non-empty, empty, non-empty
    // calls start twice. SMS-forced failures for the selected device are dropped before anything
    // else.
    private fun observeCmdState() {
        cmdInteractor.getCmdState()
                .doOnNext { snapshot -> SLog.v(TAG, "[observeCmdState] state: %s", snapshot) }
                .observeOn(uiScheduler)
                .filterNotSmsState()
                .doOnNext { snapshot -> onCmdState(snapshot) }
                .map { it.isEmpty }
                .distinctUntilChanged()
                .doOnNext { empty -> SLog.v(TAG, "[observeCmdState] empty: %s, cmdServiceRunning: %s", empty, cmdServiceRunning) }
                .filter { empty -> !empty && !cmdServiceRunning }
                .doFinally { SLog.v(TAG, "[observeCmdState] finally") }
                .doOnSubscribe { SLog.v(TAG, "[observeCmdState] subscribe") }
                .subscribe({
                    // The filter above passes only false values of isEmpty, so reaching here means
                    // commands are present and no worker is running.
                    cmdNotificationManager.start()
                }, { SLog.e(TAG, "[observeCmdState] failed: %s", it) })
                .let { disposables.add(CMD_STATE_DISPOSABLE, it) }
    }

    // Only the entry for the currently selected device is considered. With no selection, or no
    // entry for that device, nothing happens.
    private fun onCmdState(snapshot: CmdStatesSnapshot) {
        val state = selectedState
        if (state !is StateSelected) return
        val cmdState = snapshot[state.device.id] ?: return

        if (cmdState is CmdStateFailed) {
            val view = cmdState.mapToView()
            // In the background, the failure dialog is shown through the application context,
            // since no activity may be running. In the foreground, the running activity shows it.
            if (lifecycleManager.appInBackground()) {
                application.showCmdFailedDialog(view)
            } else {
                lifecycleManager.withRunningFeature { activity ->
                    activity.showCmdFailedDialog(view)
                }
            }
            return
        }

        // A completed command is only logged. Notifications are driven by the isEmpty check in
        // observeCmdState.
        if (cmdState is CmdStateCompleted) {
            SLog.d(TAG, "[onCmdState] CmdStateCompleted cmdKey: %s", cmdState.task.cmd.key)
        }
    }

    // Keeps every snapshot except one whose selected-device entry is a failure caused by
    // CmdSmsForcedException. Such a snapshot is dropped whole, so onCmdState and the empty check
    // never see it.
    private fun Flowable<CmdStatesSnapshot>.filterNotSmsState(): Flowable<CmdStatesSnapshot> {
        return filter { snapshot ->
            val state = selectedState
            if (state !is StateSelected) return@filter true
            val cmdState = snapshot[state.device.id] as? CmdStateFailed ?: return@filter true
            cmdState.error !is CmdSmsForcedException
        }
    }

    // Critical info is combined with the store update status. The dialog opens only if an update
    // exists and the running version is in the critical range, with the flag telling whether the
    // update is already downloaded.
    private fun checkAppUpdates() {
        featureConfigInteractor.getCriticalAppUpdateInfo()
                .flatMapMaybe { appUpdate ->
                    applicationUpdateManager.checkAppUpdates()
                            .doOnSuccess { status -> SLog.v(TAG, "[checkAppUpdates] appUpdate: %s", status) }
                            .filter { status ->
                                status != UpdateAvailabilityStatus.NO_UPDATE
                                        && appUpdateVersionCheckManager.isAppVersionInCriticalRange(appUpdate)
                            }
                            .map { status -> status == UpdateAvailabilityStatus.DOWNLOADED }
                }
                .observeOn(uiScheduler)
                .subscribe({ isDownloaded ->
                    lifecycleManager.withRunningFeature { activity ->
                        (activity as? FragmentActivity)?.let {
                            // Opens only on a FragmentActivity, because the dialog needs its
                            // supportFragmentManager. Other activities skip it without a retry.
                            CriticalAppUpdateDialog.open(it.supportFragmentManager, isDownloaded)
                        }
                    }
                    SLog.v(TAG, "[checkAppUpdates] completed")
                }, { SLog.e(TAG, "[checkAppUpdates] failed: %s", it) })
                .let { disposables.add(APP_UPDATES_DISPOSABLE, it) }
    }

    // Locks 3 seconds after the app goes to the background, with the timer on RxJava's computation
    // scheduler. Errors are logged and swallowed, so the subscriber always runs its cleanup.
    private fun lockApp() {
        Completable.timer(3, TimeUnit.SECONDS)
                .andThen(securityInteractor.lock())
                .observeOn(uiScheduler)
                .doOnComplete { SLog.v(TAG, "[lockApp] completed") }
                .doOnError { SLog.e(TAG, "[lockApp] failed: %s", it) }
                .onErrorComplete()
                .subscribe {
                    // On completion the lock's own entry and any BLE recovery subscription are
                    // removed, so recovery started by onLastComponentStopped does not outlive the
                    // lock.
                    disposables.remove(LOCK_DISPOSABLE)
                    disposables.remove(BLE_RECOVERY)
                }
                .let { disposables.add(LOCK_DISPOSABLE, it) }
    }

    // Only DeviceStateImpl carries timers. Engine and webasto notifications are checked
    // separately, so both can be started for one device.
    private fun updateTimerNotificationIfNecessary(state: State) {
        if (state !is StateSelected) return
        val device = state.device
        when (val deviceState = device.state) {
            is DeviceStateEmpty, is DeviceStateTracker -> {}
            is DeviceStateImpl -> {
                if (deviceState.autostartTimer.isActive()) {
                    SLog.v(TAG, "[updateTimerNotificationIfNecessary] update engine timer notification")
                    engineTimerNotificationManager.start()
                }
                if (deviceState.webastoTimer.isActive()) {
                    SLog.v(TAG, "[updateTimerNotificationIfNecessary] update webasto timer notification")
                    webastoTimerNotificationManager.start()
                    return
                }
            }
        }
    }

    // A disabled recovery preference makes check throw IllegalStateException, ending the chain in
    // the error log. Otherwise known addresses are scanned for 1000 ms, and each detected device
    // with a non-blank address is passed to its recovery manager.
    private fun startBleRecovery() {
        bleConnectionPreferences.isConnectionRecoveryEnabled()
                .doOnSubscribe { SLog.v(TAG, "[startBleRecovery] no args", it) }
                .map { enabled ->
                    check(enabled) { "ble connection recovery is disabled" }
                    // Reached only when enabled is true, because check has already thrown
                    // otherwise.
                    enabled
                }
                .flatMap { deviceInteractor.getAddresses() }
                .flatMapPublisher { addresses -> bleDetector.detect(addresses, 1000L, TimeUnit.MILLISECONDS) }
                .filter { device -> !device.address.isNullOrBlank() }
                .flatMapSingle { device ->
                    recoveryManagerProvider.get(device)
                            .flatMap { recoveryManager -> recoveryManager.recover(device.address!!) }
                }
                .subscribe({ result ->
                    SLog.v(TAG, "[startBleRecovery] succeed: %s", result)
                }, { SLog.e(TAG, "[startBleRecovery] failed: %s", it) })
                .let { disposables.add(BLE_RECOVERY, it) }
    }

    // Only acts in demo mode. Demo is switched off only after logout completes, and a failed
    // logout is logged and swallowed, leaving demo mode on.
    private fun logoutIfDemoMode() {
        if (demoManager.isDemoEnabled()) {
            authInteractor.logout()
                    .doOnError { SLog.e(TAG, "[logout] logoutIfDemoMode failed: %s", it) }
                    .doOnComplete { SLog.v(TAG, "[logout] logoutIfDemoMode completed") }
                    .doOnComplete { demoManager.setDemoEnabled(false) }
                    .onErrorComplete()
                    .subscribe()
                    .let { disposables.add(DEMO_LOGOUT_DISPOSABLE, it) }
        }
    }

    // TAG labels every log line from this class. The numeric constants are the Disposables keys,
    // one per kind of subscription.
    private companion object {
        const val TAG = "FeatureManager"

        const val AUTH_DISPOSABLE = 1
        const val PUSH_TOKEN_DELIVERY_DISPOSABLE = 2
        const val PUSH_TOKEN_DELETION_DISPOSABLE = 3
        const val LOCK_STATE_DISPOSABLE = 4
        const val CMD_STATE_DISPOSABLE = 5
        const val APP_UPDATES_DISPOSABLE = 6
        /**
         * Shared by lockApp and onFirstActivityStarted. Removing it cancels a pending delayed
         * lock.
         */
        const val LOCK_DISPOSABLE = 7
        const val DEVICE_STATE_DISPOSABLE = 8
        /**
         * Removed in onFirstComponentStarted and after a completed lock, and added only by
         * startBleRecovery.
         */
        const val BLE_RECOVERY = 9
        const val DEMO_LOGOUT_DISPOSABLE = 10
        const val CHECK_PUSH_TOKEN_STATE_DISPOSABLE = 11
        const val NEWS_COUNT_DISPOSABLE = 12
        const val BACKGROUND_WORK_DISPOSABLE = 13
        const val CONFIG_DISPOSABLE = 14
    }
}
