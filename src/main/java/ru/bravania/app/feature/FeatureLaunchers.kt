/*
 * Extension functions that build a feature's intent with its ...ComponentIntent helper, add task
 * flags where asked, and start it. Activity forms go through start, which can also finish the
 * caller right after startActivity. Context forms go through startNewTask, or add the clear-task
 * flags directly, because a context that is not an activity has no task to start into. Three flag
 * sets cover the cases: open in a new task, replace the whole task, or return to a running
 * instance by closing the activities above it.
 */
package ru.bravania.app.feature

import android.app.Activity
import android.content.Context
import android.content.Intent
import ru.bravania.app.navigation.FeatureDestination

/**
 * Starters of the feature activities used by FeatureNavigatorImpl. The FromActivity forms start the
 * feature in the caller's task; the FromContext forms, used from a service or the application,
 * start it in a new task.
 */

/**
 * The name that FeatureType.className is compared with.
 */
fun Activity.getClassName(): String = javaClass.name

/**
 * Lets a service or the application context start an activity, which needs a task of its own.
 */
private const val FLAGS_NEW_TASK = Intent.FLAG_ACTIVITY_NEW_TASK

/**
 * CLEAR_TASK has effect only together with NEW_TASK: the target's task is emptied and the new
 * activity becomes its root.
 */
private const val FLAGS_CLEAR_TASK = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

/**
 * If the target already runs in the task, the activities above it are closed. SINGLE_TOP then
 * keeps that instance, which receives the intent in onNewIntent instead of being recreated.
 */
private const val FLAGS_CLEAR_TOP = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

/**
 * The caller finishes only after startActivity has been called, and only when asked. With the
 * default false, the caller stays on the back stack.
 */
private fun Activity.start(intent: Intent, finish: Boolean = false) {
    startActivity(intent)
    if (finish) {
        finish()
    }
}

private fun Context.startNewTask(intent: Intent) {
    // addFlags keeps any flags the intent builder already set and returns the same intent.
    startActivity(intent.addFlags(FLAGS_NEW_TASK))
}

internal fun Activity.launchAlarmSettingsFromActivity(deviceId: Long) =
    start(alarmSettingsComponentIntent(this, deviceId))

internal fun Activity.launchAppFromActivity() =
    start(appComponentIntent(this))

internal fun Activity.launchAppSettingsFromActivity(destination: FeatureDestination.AppSettings) =
    start(appSettingsComponentIntent(this, destination))

internal fun Context.launchAppSettingsFromContext(destination: FeatureDestination.AppSettings) =
    startNewTask(appSettingsComponentIntent(this, destination))

internal fun Activity.launchAppSupportFromActivity(
    clearTop: Boolean,
    destination: FeatureDestination.AppSupport,
) = start(
    appSupportComponentIntent(this, destination).apply {
        // With clearTop, a support screen that is already open is reused instead of a second one
        // being stacked on top.
        if (clearTop) addFlags(FLAGS_CLEAR_TOP)
    }
)

/**
 * Auth replaces the whole task, so back does not return to screens of the signed-out session.
 */
internal fun Activity.launchAuthFromActivity(destination: FeatureDestination.Auth) =
    start(authComponentIntent(this, destination).apply { addFlags(FLAGS_CLEAR_TASK) })

/**
 * Unlike the other Context forms, this one skips startNewTask, because FLAGS_CLEAR_TASK already
 * includes NEW_TASK and so works from any context.
 */
internal fun Context.launchAuthFromContext(destination: FeatureDestination.Auth) =
    startActivity(authComponentIntent(this, destination).apply { addFlags(FLAGS_CLEAR_TASK) })

internal fun Activity.launchDeviceFromActivity(
    destination: FeatureDestination.Device,
    clearTop: Boolean,
    finish: Boolean,
    requestPermission: Boolean,
    popBackStackToMain: Boolean,
) = start(
    deviceComponentIntent(
        this,
        destination,
        requestPermission = requestPermission,
        popBackStackToMain = popBackStackToMain,
    ).apply {
        // clearTop and finish are independent and can both apply: the flag acts on the task that
        // holds the device screen, while finish closes the caller.
        if (clearTop) addFlags(FLAGS_CLEAR_TOP)
    },
    finish
)

/**
 * The running device screen is brought to the front and told to clear its navigation stack.
 */
internal fun Activity.launchDeviceFromActivityAndClearBackStack(destination: FeatureDestination.Device) =
    start(deviceComponentIntent(this, destination, clearBackStack = true).apply { addFlags(FLAGS_CLEAR_TOP) })

/**
 * The device screen becomes the only activity of its task, so nothing from the caller's task stays
 * below it.
 */
internal fun Activity.launchDeviceFromActivityAndClearTask(destination: FeatureDestination.Device) =
    start(deviceComponentIntent(this, destination).apply { addFlags(FLAGS_CLEAR_TASK) })

internal fun Activity.launchDeviceInfoFromActivity(
    deviceId: Long,
    destination: FeatureDestination.DeviceInfo,
) = start(deviceInfoComponentIntent(this, deviceId, destination))

/**
 * With finish true, the devices list takes the caller's place on the back stack.
 */
internal fun Activity.launchDevicesFromActivity(
    finish: Boolean,
    destination: FeatureDestination.Devices,
) = start(devicesComponentIntent(this, destination), finish)

internal fun Activity.launchFeedbackFromActivity() =
    start(feedbackComponentIntent(this))

/**
 * With finish true, lock settings take the caller's place on the back stack.
 */
internal fun Activity.launchLockSettingsFromActivity(
    finish: Boolean,
    destination: FeatureDestination.LockSettings,
) = start(lockSettingsComponentIntent(this, destination), finish)

internal fun Activity.launchManualResourcesDownloadFromActivity() =
    start(manualResourcesDownloadComponentIntent(this))

internal fun Activity.launchNewsFromActivity() =
    start(newsComponentIntent(this))

internal fun Activity.launchOtpFromActivity(fromPrivateSource: Boolean) =
    start(otpComponentIntent(this, fromPrivateSource))

internal fun Activity.launchParkingPayFromActivity(
    launchSource: ParkingPayLaunchSource,
    destination: FeatureDestination.ParkingPay,
) = start(parkingPayComponentIntent(this, launchSource, destination))

/**
 * Builds the same intent as the activity form, but opens it in a new task.
 */
internal fun Context.launchParkingPayFromContext(
    launchSource: ParkingPayLaunchSource,
    destination: FeatureDestination.ParkingPay,
) = startNewTask(parkingPayComponentIntent(this, launchSource, destination))

/**
 * With finish true, the profile takes the caller's place on the back stack.
 */
internal fun Activity.launchProfileFromActivity(
    finish: Boolean,
    destination: FeatureDestination.Profile,
) = start(profileComponentIntent(this, destination), finish)

internal fun Activity.launchRemindersFromActivity(deviceId: Long) =
    start(remindersComponentIntent(this, deviceId))

internal fun Activity.launchSecuritySettingsFromActivity(destination: FeatureDestination.Security) =
    start(securitySettingsComponentIntent(this, destination))

internal fun Activity.launchServiceMessageHelpFromActivity() =
    start(serviceMessageHelpComponentIntent(this))

internal fun Activity.launchSharingFromActivity(
    deviceId: Long,
    destination: FeatureDestination.Sharing,
) = start(sharingComponentIntent(this, deviceId, destination))

/**
 * Builds the same intent as the activity form, but opens it in a new task.
 */
internal fun Context.launchSharingFromContext(
    deviceId: Long,
    destination: FeatureDestination.Sharing,
) = startNewTask(sharingComponentIntent(this, deviceId, destination))

internal fun Activity.launchWizardFromActivity() =
    start(wizardComponentIntent(this))

/**
 * The id array is handed to the intent builder as given.
 */
internal fun Activity.launchXmlSettingsFromActivity(deviceId: Long, formFilterIds: Array<String>) =
    start(xmlSettingsComponentIntent(this, deviceId, formFilterIds))
