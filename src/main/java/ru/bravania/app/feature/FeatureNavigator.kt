/*
 * Declares the contract for moving between the app's feature screens. Each method takes the
 * Context to launch from. Where a feature has several screens, it also takes a FeatureDestination
 * whose Root value is the default entry. Device-scoped screens also require a deviceId. The
 * interface only fixes default values for flags such as finish, clearTop and popBackStackToMain,
 * and leaves their effect to implementations.
 */
package ru.bravania.app.feature

import android.content.Context
import ru.bravania.app.navigation.FeatureDestination

/**
 * Интерфейс для навигации в app
 */
interface FeatureNavigator {

    fun navigateToAuth(context: Context, destination: FeatureDestination.Auth = FeatureDestination.Auth.Root)

    /**
     * navigateToOtp is the only method with fromPrivateSource, and that flag defaults to false.
     */
    fun navigateToOtp(context: Context, fromPrivateSource: Boolean = false)

    /**
     * This is the only method here that defaults finish to true, so a caller that wants to keep
     * its own screen must pass false.
     */
    fun navigateToDevices(
        context: Context,
        finish: Boolean = true,
        destination: FeatureDestination.Devices = FeatureDestination.Devices.Root,
    )

    fun navigateToApp(context: Context)

    fun navigateToParkingPay(
        context: Context,
        launchSource: ParkingPayLaunchSource = ParkingPayDefaultLaunchSource,
        destination: FeatureDestination.ParkingPay = FeatureDestination.ParkingPay.Root,
    )

    /**
     * This is the widest signature here, with six optional parameters. Every flag defaults to
     * false, so navigateToDevice(context) opens the Root destination with no extra flags.
     */
    fun navigateToDevice(
        context: Context,
        destination: FeatureDestination.Device = FeatureDestination.Device.Root,
        clearTop: Boolean = false,
        finish: Boolean = false,
        requestPermission: Boolean = false,
        popBackStackToMain: Boolean = false,
        bypassAuthRestrictions: Boolean = false,
    )

    /**
     * Unlike navigateToDevice, destination has no default here, so callers must always name the
     * screen.
     */
    fun navigateToDeviceClearingNavStack(context: Context, destination: FeatureDestination.Device)

    fun navigateToDeviceAndClearTask(
        context: Context,
        destination: FeatureDestination.Device = FeatureDestination.Device.Root,
    )

    fun navigateToAppSettings(
        context: Context,
        destination: FeatureDestination.AppSettings = FeatureDestination.AppSettings.Root,
    )

    /**
     * deviceId is required and has no default, and the same holds for navigateToSharing,
     * navigateToXmlSettings, navigateToAlarmSettings and navigateToReminders.
     */
    fun navigateToDeviceInfo(
        context: Context,
        deviceId: Long,
        destination: FeatureDestination.DeviceInfo = FeatureDestination.DeviceInfo.Root,
    )

    fun navigateToSharing(
        context: Context,
        deviceId: Long,
        destination: FeatureDestination.Sharing = FeatureDestination.Sharing.Root,
    )

    fun navigateToManualResourcesDownload(context: Context)

    fun navigateToNews(context: Context)

    fun navigateToWizard(context: Context)

    fun navigateToLockSettings(
        context: Context,
        finish: Boolean = false,
        destination: FeatureDestination.LockSettings = FeatureDestination.LockSettings.Root,
    )

    fun navigateToProfile(
        context: Context,
        finish: Boolean = false,
        destination: FeatureDestination.Profile = FeatureDestination.Profile.Root,
    )

    fun navigateToServiceMessageHelp(context: Context)

    fun navigateToFeedback(context: Context)

    /**
     * bypassAuthRestrictions, also on navigateToDevice, lets any Activity open the screen, skipping
     * the list of callers it may be opened from (DeeplinkActivity sets it for links).
     */
    fun navigateToAppSupport(
        context: Context,
        clearTop: Boolean = false,
        destination: FeatureDestination.AppSupport = FeatureDestination.AppSupport.Root,
        bypassAuthRestrictions: Boolean = false,
    )

    /**
     * formFilterIds defaults to an empty list rather than null, so implementations can iterate it
     * without a null check.
     */
    fun navigateToXmlSettings(
        context: Context,
        deviceId: Long,
        formFilterIds: List<String> = emptyList(),
    )

    fun navigateToAlarmSettings(context: Context, deviceId: Long)

    /**
     * As with the other navigators that take a destination, omitting it selects
     * FeatureDestination.Security.Root.
     */
    fun navigateToSecuritySettings(
        context: Context,
        destination: FeatureDestination.Security = FeatureDestination.Security.Root,
    )

    fun navigateToReminders(context: Context, deviceId: Long)
}
