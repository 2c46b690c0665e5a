/*
 * Routes requests to open app features and checks where each request comes from before anything is
 * launched. Each navigateTo method first writes a verbose SLog entry with its arguments. When the
 * context is an Activity, the method compares the value of getClassName() with the className of
 * the allowed FeatureType entries, and calls the matching launch...FromActivity extension only
 * when one of them matches. A mismatch is handed to SLog.report as FeatureLaunchForbiddenException
 * and is not thrown, so the caller gets no return signal and nothing opens. A non-Activity context
 * is treated the same way, reported as CannotLaunchActivityFromContextException, unless the method
 * has a context-based launcher. The class holds no state, so calls may come in any order and from
 * any screen.
 */
package ru.bravania.app.feature

import android.app.Activity
import android.content.Context
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.app.servicemessage.CanShowServiceMessage
import ru.bravania.lib.log.SLog

/**
 * Each allow-list is written inline in the method that uses it. A new caller screen therefore
 * needs its FeatureType className added to the when branch of every destination it must reach, or
 * those calls will be reported as forbidden.
 */
class FeatureNavigatorImpl : FeatureNavigator {

    /**
     * Alarm settings open only from the screen whose name equals FeatureType.DEVICE.className. The
     * method does not range-check deviceId, so zero or negative ids reach the launcher unchanged.
     */
    override fun navigateToAlarmSettings(context: Context, deviceId: Long) {
        SLog.v("FeatureNavigator", "[navigateToAlarmSettings] from: %s, deviceId: %s", context, deviceId)

        // The Activity check comes first because both the class-name gate and the launcher need an
        // Activity. Any other Context, such as an application or service context, ends in the
        // report at the else branch.
        if (context is Activity) {
            // The when compares strings for equality. A subclass, or any Activity whose
            // getClassName() result differs from the FeatureType value, falls to the else branch
            // even if it shows the same screen.
            when (val activityClassName = context.getClassName()) {
                FeatureType.DEVICE.className -> context.launchAlarmSettingsFromActivity(deviceId)

                else -> SLog.report(
                    FeatureLaunchForbiddenException(
                        className = activityClassName,
                        destinationFeature = FeatureType.ALARM_SETTINGS
                    )
                )
            }
        } else {
            // The problem is reported rather than thrown, so the call returns normally and nothing
            // opens. The exception carries ALARM_SETTINGS so the report names the intended
            // destination.
            SLog.report(CannotLaunchActivityFromContextException(FeatureType.ALARM_SETTINGS))
        }
    }

    /**
     * This method has no allow-list and no report. From an Activity it launches the app; from any
     * other Context it does nothing and leaves only the verbose log line behind.
     */
    override fun navigateToApp(context: Context) {
        SLog.v("FeatureNavigator", "[navigateToApp] from: %s", context)

        if (context is Activity) {
            context.launchAppFromActivity()
        }
    }

    override fun navigateToAppSettings(
        context: Context,
        destination: FeatureDestination.AppSettings
    ) {
        SLog.v(
            "FeatureNavigator",
            "[navigateToAppSettings] from: %s, destination: %s",
            context,
            destination
        )

        // App settings can also open without an Activity. A non-Activity context goes to
        // launchAppSettingsFromContext instead of being reported, so only Activity callers are
        // gated.
        when {
            context is Activity -> {
                // DEVICE and DEVICES are the allowed callers. For example, a call from the screen
                // named by FeatureType.AUTH.className is reported as
                // FeatureLaunchForbiddenException with APP_SETTINGS, and nothing launches.
                when (val activityClassName = context.getClassName()) {
                    FeatureType.DEVICE.className,
                    FeatureType.DEVICES.className -> {
                        context.launchAppSettingsFromActivity(destination)
                    }

                    else -> {
                        SLog.report(
                            FeatureLaunchForbiddenException(
                                className = activityClassName,
                                destinationFeature = FeatureType.APP_SETTINGS
                            )
                        )
                    }
                }
            }

            else -> context.launchAppSettingsFromContext(destination)
        }
    }

    /**
     * clearTop and destination are passed on to the launcher unchanged. bypassAuthRestrictions is
     * used only here, to decide whether an Activity caller has to pass the allow-list.
     */
    override fun navigateToAppSupport(
        context: Context,
        clearTop: Boolean,
        destination: FeatureDestination.AppSupport,
        bypassAuthRestrictions: Boolean,
    ) {
        SLog.v(
            "FeatureNavigator",
            "[navigateToAppSupport] from: %s, clearTop: %s, destination: %s, bypassAuthRestrictions: %s",
            context,
            clearTop,
            destination,
            bypassAuthRestrictions
        )

        // The branches must stay in this order. The bypass case has to be tested before the plain
        // Activity case; otherwise a bypassing caller would be checked against the allow-list and
        // could be refused.
        when {
            context is Activity && bypassAuthRestrictions -> {
                context.launchAppSupportFromActivity(clearTop, destination)
            }

            // This branch is reached only when bypassAuthRestrictions is false. A non-Activity
            // context is reported even with the bypass set, because the bypass branch also
            // requires an Activity.
            context is Activity -> {
                when (val activityClassName = context.getClassName()) {
                    // Without the bypass, only APP_SETTINGS, DEEPLINK and SERVICE_MESSAGE_HELP may
                    // open app support. A call from DEVICE, for instance, is reported with
                    // APP_SUPPORT as the destination.
                    FeatureType.APP_SETTINGS.className,
                    FeatureType.DEEPLINK.className,
                    FeatureType.SERVICE_MESSAGE_HELP.className -> {
                        context.launchAppSupportFromActivity(clearTop, destination)
                    }

                    else -> {
                        SLog.report(
                            FeatureLaunchForbiddenException(
                                className = activityClassName,
                                destinationFeature = FeatureType.APP_SUPPORT
                            )
                        )
                    }
                }
            }

            else -> SLog.report(CannotLaunchActivityFromContextException(FeatureType.APP_SUPPORT))
        }
    }

    override fun navigateToAuth(
        context: Context,
        destination: FeatureDestination.Auth
    ) {
        SLog.v("FeatureNavigator", "[navigateToAuth] from: %s, destination: %s", context, destination)

        // Every Context can open Auth, so this method never reports. An Activity goes through the
        // self-check below, and any other Context uses launchAuthFromContext.
        when {
            context is Activity -> {
                // Auth does not relaunch itself. If the caller's name already equals
                // FeatureType.AUTH.className, the call is dropped without a report; any other
                // Activity may open Auth.
                if (context.getClassName() != FeatureType.AUTH.className) {
                    context.launchAuthFromActivity(destination)
                }
            }

            else -> context.launchAuthFromContext(destination)
        }
    }

    /**
     * Five of the flags go to launchDeviceFromActivity in declaration order.
     * bypassAuthRestrictions is used only here, to decide whether the allow-list applies.
     */
    override fun navigateToDevice(
        context: Context,
        destination: FeatureDestination.Device,
        clearTop: Boolean,
        finish: Boolean,
        requestPermission: Boolean,
        popBackStackToMain: Boolean,
        bypassAuthRestrictions: Boolean,
    ) {
        // The seven %s placeholders pair with the seven arguments in order. Add or remove both
        // together when the signature changes.
        SLog.v(
            "FeatureNavigator",
            "[navigateToDevice] from: %s, destination: %s, clearTop: %s, finish: %s, requestPermission: %s, popBackStackToMain: %s, bypassAuthRestrictions: %s",
            context,
            destination,
            clearTop,
            finish,
            requestPermission,
            popBackStackToMain,
            bypassAuthRestrictions
        )

        // With bypassAuthRestrictions true, any Activity may open the device screen. For example,
        // a call from FeatureType.AUTH.className launches when the bypass is true, and the same
        // call with the bypass false is reported as forbidden.
        if (context is Activity && bypassAuthRestrictions) {
            context.launchDeviceFromActivity(
                destination,
                clearTop,
                finish,
                requestPermission,
                popBackStackToMain,
            )
        } else if (context is Activity) {
            when (val activityClassName = context.getClassName()) {
                // These are the callers allowed without the bypass. DEVICE itself is not listed,
                // so a device screen reaches this launcher again only when the bypass is set.
                FeatureType.APP_SETTINGS.className,
                FeatureType.APP_SUPPORT.className,
                FeatureType.DEEPLINK.className,
                FeatureType.DEVICE_INFO.className,
                FeatureType.DEVICES.className,
                FeatureType.PARKING_PAY.className -> {
                    // The argument order is the same as in the bypass branch above. If
                    // launchDeviceFromActivity changes, both calls must be changed together.
                    context.launchDeviceFromActivity(
                        destination,
                        clearTop,
                        finish,
                        requestPermission,
                        popBackStackToMain,
                    )
                }

                else -> {
                    SLog.report(
                        FeatureLaunchForbiddenException(
                            className = activityClassName,
                            destinationFeature = FeatureType.DEVICE
                        )
                    )
                }
            }
        } else {
            // A non-Activity context is reported whatever bypassAuthRestrictions holds, because
            // both launch branches require an Activity.
            SLog.report(CannotLaunchActivityFromContextException(FeatureType.DEVICE))
        }
    }

    override fun navigateToDeviceClearingNavStack(
        context: Context,
        destination: FeatureDestination.Device
    ) {
        SLog.v(
            "FeatureNavigator",
            "[navigateToDeviceClearingNavStack] from: %s, destination: %s",
            context,
            destination
        )

        // This variant goes through launchDeviceFromActivityAndClearBackStack. Like the other
        // device routes, it reports under FeatureType.DEVICE, so a report alone does not show
        // which device method refused.
        if (context is Activity) {
            when (val activityClassName = context.getClassName()) {
                // DEVICE_INFO is the only allowed caller. A call from DEVICES, for example, is
                // refused here even though navigateToDevice would accept it.
                FeatureType.DEVICE_INFO.className -> context.launchDeviceFromActivityAndClearBackStack(destination)

                else -> {
                    SLog.report(
                        FeatureLaunchForbiddenException(
                            className = activityClassName,
                            destinationFeature = FeatureType.DEVICE
                        )
                    )
                }
            }
        } else {
            SLog.report(CannotLaunchActivityFromContextException(FeatureType.DEVICE))
        }
    }

    override fun navigateToDeviceAndClearTask(context: Context, destination: FeatureDestination.Device) {
        SLog.v(
            "FeatureNavigator",
            "[navigateToDeviceAndClearTask] from: %s, destination: %s",
            context,
            destination
        )

        if (context is Activity) {
            when (val activityClassName = context.getClassName()) {
                // This list matches navigateToDevice's allow-list without DEVICE_INFO, so a
                // DEVICE_INFO caller is reported as forbidden here and must use
                // navigateToDeviceClearingNavStack instead.
                FeatureType.APP_SETTINGS.className,
                FeatureType.APP_SUPPORT.className,
                FeatureType.DEEPLINK.className,
                FeatureType.DEVICES.className,
                FeatureType.PARKING_PAY.className -> {
                    // Only destination is forwarded. This variant takes none of navigateToDevice's
                    // flags.
                    context.launchDeviceFromActivityAndClearTask(destination)
                }

                else -> {
                    SLog.report(
                        FeatureLaunchForbiddenException(
                            className = activityClassName,
                            destinationFeature = FeatureType.DEVICE
                        )
                    )
                }
            }
        } else {
            SLog.report(CannotLaunchActivityFromContextException(FeatureType.DEVICE))
        }
    }

    override fun navigateToDeviceInfo(
        context: Context,
        deviceId: Long,
        destination: FeatureDestination.DeviceInfo
    ) {
        SLog.v(
            "FeatureNavigator",
            "[navigateToDeviceInfo] from: %s, deviceId: %s, destination: %s",
            context,
            deviceId,
            destination
        )

        if (context is Activity) {
            when (val activityClassName = context.getClassName()) {
                // Device info opens only from DEVICE or PARKING_PAY. deviceId and destination are
                // passed to the launcher in that order, without checks.
                FeatureType.DEVICE.className,
                FeatureType.PARKING_PAY.className -> {
                    context.launchDeviceInfoFromActivity(
                        deviceId,
                        destination
                    )
                }

                else -> SLog.report(
                    FeatureLaunchForbiddenException(
                        className = activityClassName,
                        destinationFeature = FeatureType.DEVICE_INFO
                    )
                )
            }
        } else {
            SLog.report(CannotLaunchActivityFromContextException(FeatureType.DEVICE_INFO))
        }
    }

    override fun navigateToDevices(
        context: Context,
        finish: Boolean,
        destination: FeatureDestination.Devices
    ) {
        SLog.v(
            "FeatureNavigator",
            "[navigateToDevices] from: %s, finish: %s, destination: %s",
            context,
            finish,
            destination
        )

        // Devices has no allow-list, so any Activity may open it. finish is passed to
        // launchDevicesFromActivity as given; only a non-Activity context is reported.
        if (context is Activity) {
            context.launchDevicesFromActivity(finish, destination)
        } else {
            SLog.report(CannotLaunchActivityFromContextException(FeatureType.DEVICES))
        }
    }

    override fun navigateToFeedback(context: Context) {
        SLog.v("FeatureNavigator", "[navigateToFeedback] from: %s", context)

        if (context is Activity) {
            when (val activityClassName = context.getClassName()) {
                // Feedback takes no arguments beyond the context. The allowed callers are
                // APP_SETTINGS, DEVICE and DEEPLINK.
                FeatureType.APP_SETTINGS.className,
                FeatureType.DEVICE.className,
                FeatureType.DEEPLINK.className -> context.launchFeedbackFromActivity()

                else -> SLog.report(
                    FeatureLaunchForbiddenException(
                        className = activityClassName,
                        destinationFeature = FeatureType.FEEDBACK
                    )
                )
            }
        } else {
            SLog.report(CannotLaunchActivityFromContextException(FeatureType.FEEDBACK))
        }
    }

    override fun navigateToLockSettings(
        context: Context,
        finish: Boolean,
        destination: FeatureDestination.LockSettings
    ) {
        SLog.v(
            "FeatureNavigator",
            "[navigateToLockSettings] from: %s, finish: %s, destination: %s",
            context,
            finish,
            destination
        )

        if (context is Activity) {
            when (val activityClassName = context.getClassName()) {
                // AUTH may open lock settings, along with SECURITY_SETTINGS and DEVICES. finish is
                // only passed on to the launcher and is not acted on in this method.
                FeatureType.SECURITY_SETTINGS.className,
                FeatureType.AUTH.className,
                FeatureType.DEVICES.className -> context.launchLockSettingsFromActivity(finish, destination)

                else -> SLog.report(
                    FeatureLaunchForbiddenException(
                        className = activityClassName,
                        destinationFeature = FeatureType.LOCK_SETTINGS
                    )
                )
            }
        } else {
            SLog.report(CannotLaunchActivityFromContextException(FeatureType.LOCK_SETTINGS))
        }
    }

    override fun navigateToManualResourcesDownload(context: Context) {
        SLog.v("FeatureNavigator", "[navigateToManualResourcesDownload] from: %s", context)

        if (context is Activity) {
            when (val activityClassName = context.getClassName()) {
                // Manual resources download opens only from DEVICE. Every other Activity is
                // reported with MANUAL_RESOURCES_DOWNLOAD as the destination.
                FeatureType.DEVICE.className -> context.launchManualResourcesDownloadFromActivity()

                else -> SLog.report(
                    FeatureLaunchForbiddenException(
                        className = activityClassName,
                        destinationFeature = FeatureType.MANUAL_RESOURCES_DOWNLOAD
                    )
                )
            }
        } else {
            SLog.report(CannotLaunchActivityFromContextException(FeatureType.MANUAL_RESOURCES_DOWNLOAD))
        }
    }

    override fun navigateToNews(context: Context) {
        SLog.v("FeatureNavigator", "[navigateToNews] from: %s", context)

        if (context is Activity) {
            when (val activityClassName = context.getClassName()) {
                // News opens only from APP_SETTINGS; any other Activity ends in the report below.
                FeatureType.APP_SETTINGS.className -> context.launchNewsFromActivity()
                else -> SLog.report(
                    FeatureLaunchForbiddenException(
                        className = activityClassName,
                        destinationFeature = FeatureType.NEWS
                    )
                )
            }
        } else {
            SLog.report(CannotLaunchActivityFromContextException(FeatureType.NEWS))
        }
    }

    override fun navigateToOtp(context: Context, fromPrivateSource: Boolean) {
        SLog.v(
            "FeatureNavigator",
            "[navigateToOtp] from: %s, fromPrivateSource: %s",
            context,
            fromPrivateSource
        )

        // fromPrivateSource is only logged and passed on. It does not change which callers are
        // allowed.
        if (context is Activity) {
            when (val activityClassName = context.getClassName()) {
                // APP_SETTINGS and DEEPLINK are the only callers that reach launchOtpFromActivity.
                FeatureType.APP_SETTINGS.className,
                FeatureType.DEEPLINK.className -> context.launchOtpFromActivity(fromPrivateSource)

                else -> SLog.report(
                    FeatureLaunchForbiddenException(
                        className = activityClassName,
                        destinationFeature = FeatureType.OTP
                    )
                )
            }
        } else {
            SLog.report(CannotLaunchActivityFromContextException(FeatureType.OTP))
        }
    }

    override fun navigateToParkingPay(
        context: Context,
        launchSource: ParkingPayLaunchSource,
        destination: FeatureDestination.ParkingPay
    ) {
        SLog.v(
            "FeatureNavigator",
            "[navigateToParkingPay] from: %s, launchSource: %s, destination: %s",
            context,
            launchSource,
            destination
        )

        // Parking pay is gated like app settings. An Activity must be DEVICE or DEEPLINK, while
        // any other Context goes to launchParkingPayFromContext with the same launchSource and
        // destination.
        when {
            context is Activity -> {
                when (val activityClassName = context.getClassName()) {
                    // A PARKING_PAY caller is not listed, so opening parking pay from itself is
                    // reported as forbidden.
                    FeatureType.DEVICE.className,
                    FeatureType.DEEPLINK.className -> {
                        context.launchParkingPayFromActivity(launchSource, destination)
                    }

                    else -> SLog.report(
                        FeatureLaunchForbiddenException(
                            className = activityClassName,
                            destinationFeature = FeatureType.PARKING_PAY
                        )
                    )
                }

            }

            else -> context.launchParkingPayFromContext(launchSource, destination)
        }
    }

    override fun navigateToProfile(
        context: Context,
        finish: Boolean,
        destination: FeatureDestination.Profile
    ) {
        SLog.v(
            "FeatureNavigator",
            "[navigateToProfile] from: %s, finish: %s, destination: %s",
            context,
            finish,
            destination
        )

        if (context is Activity) {
            when (val activityClassName = context.getClassName()) {
                // Profile accepts four callers: APP_SETTINGS, AUTH, DEVICE and DEVICES. finish is
                // only passed on to launchProfileFromActivity.
                FeatureType.APP_SETTINGS.className,
                FeatureType.AUTH.className,
                FeatureType.DEVICE.className,
                FeatureType.DEVICES.className -> context.launchProfileFromActivity(finish, destination)

                else -> SLog.report(
                    FeatureLaunchForbiddenException(
                        className = activityClassName,
                        destinationFeature = FeatureType.PROFILE
                    )
                )
            }
        } else {
            SLog.report(CannotLaunchActivityFromContextException(FeatureType.PROFILE))
        }
    }

    override fun navigateToReminders(context: Context, deviceId: Long) {
        SLog.v(
            "FeatureNavigator",
            "[navigateToReminders] from: %s, deviceId: %s",
            context,
            deviceId
        )

        if (context is Activity) {
            when (val activityClassName = context.getClassName()) {
                // Reminders open only from DEVICE. deviceId is passed on without range checks.
                FeatureType.DEVICE.className -> context.launchRemindersFromActivity(deviceId)
                else -> SLog.report(
                    FeatureLaunchForbiddenException(
                        className = activityClassName,
                        destinationFeature = FeatureType.REMINDERS
                    )
                )
            }
        } else {
            SLog.report(CannotLaunchActivityFromContextException(FeatureType.REMINDERS))
        }
    }

    override fun navigateToSecuritySettings(
        context: Context,
        destination: FeatureDestination.Security
    ) {
        SLog.v(
            "FeatureNavigator",
            "[navigateToSecuritySettings] from: %s, destination: %s",
            context,
            destination
        )

        if (context is Activity) {
            when (val activityClassName = context.getClassName()) {
                // LOCK_SETTINGS and SECURITY_SETTINGS can each open the other, because each is in
                // the other's allow-list. Removing either entry breaks that path in one direction
                // only.
                FeatureType.LOCK_SETTINGS.className,
                FeatureType.DEVICES.className,
                FeatureType.APP_SETTINGS.className -> context.launchSecuritySettingsFromActivity(destination)

                else -> SLog.report(
                    FeatureLaunchForbiddenException(
                        className = activityClassName,
                        destinationFeature = FeatureType.SECURITY_SETTINGS
                    )
                )
            }
        } else {
            SLog.report(CannotLaunchActivityFromContextException(FeatureType.SECURITY_SETTINGS))
        }
    }

    override fun navigateToServiceMessageHelp(context: Context) {
        SLog.v("FeatureNavigator", "[navigateToServiceMessageHelp] from: %s", context)

        if (context is Activity) {
            // Here the gate is a type check against CanShowServiceMessage instead of a name match.
            // Any Activity that implements that interface qualifies without being listed in
            // FeatureType.
            if (context is CanShowServiceMessage) {
                context.launchServiceMessageHelpFromActivity()
            } else {
                // getClassName() is called only on this refusal path, so the report can name the
                // caller.
                SLog.report(
                    FeatureLaunchForbiddenException(
                        className = context.getClassName(),
                        destinationFeature = FeatureType.SERVICE_MESSAGE_HELP
                    )
                )
            }
        } else {
            SLog.report(CannotLaunchActivityFromContextException(FeatureType.SERVICE_MESSAGE_HELP))
        }
    }

    override fun navigateToSharing(
        context: Context,
        deviceId: Long,
        destination: FeatureDestination.Sharing
    ) {
        SLog.v(
            "FeatureNavigator",
            "[navigateToSharing] from: %s, deviceId: %s, destination: %s",
            context,
            deviceId,
            destination
        )

        // Sharing follows the same pattern as parking pay. An Activity must be DEVICE, while any
        // other Context goes to launchSharingFromContext with the same deviceId and destination.
        when {
            context is Activity -> {
                when (val activityClassName = context.getClassName()) {
                    FeatureType.DEVICE.className -> {
                        context.launchSharingFromActivity(deviceId, destination)
                    }

                    else -> SLog.report(
                        FeatureLaunchForbiddenException(
                            className = activityClassName,
                            destinationFeature = FeatureType.SHARING
                        )
                    )
                }
            }

            else -> context.launchSharingFromContext(deviceId, destination)
        }
    }

    override fun navigateToWizard(context: Context) {
        SLog.v("FeatureNavigator", "[navigateToWizard] from: %s", context)

        if (context is Activity) {
            when (val activityClassName = context.getClassName()) {
                // The wizard opens from DEVICES or DEEPLINK; every other Activity is reported with
                // WIZARD as the destination.
                FeatureType.DEVICES.className, FeatureType.DEEPLINK.className -> {
                    context.launchWizardFromActivity()
                }

                else -> SLog.report(
                    FeatureLaunchForbiddenException(
                        className = activityClassName,
                        destinationFeature = FeatureType.WIZARD
                    )
                )
            }
        } else {
            SLog.report(CannotLaunchActivityFromContextException(FeatureType.WIZARD))
        }
    }

    override fun navigateToXmlSettings(
        context: Context,
        deviceId: Long,
        formFilterIds: List<String>
    ) {
        SLog.v(
            "FeatureNavigator",
            "[navigateToXmlSettings] from: %s, deviceId: %s, formFilterIds: %s",
            context,
            deviceId,
            formFilterIds
        )

        if (context is Activity) {
            when (val activityClassName = context.getClassName()) {
                FeatureType.DEVICE.className -> {
                    // formFilterIds is turned into an Array<String> by toTypedArray before launch.
                    // An empty list becomes an empty array and gets no special handling, and the
                    // order of ids is kept.
                    context.launchXmlSettingsFromActivity(
                        deviceId,
                        formFilterIds.toTypedArray()
                    )
                }

                else -> SLog.report(
                    FeatureLaunchForbiddenException(
                        className = activityClassName,
                        destinationFeature = FeatureType.XML_SETTINGS
                    )
                )
            }
        } else {
            SLog.report(CannotLaunchActivityFromContextException(FeatureType.XML_SETTINGS))
        }
    }
}
