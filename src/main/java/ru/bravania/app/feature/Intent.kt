/*
 * Builds explicit intents that open this app's feature screens by class name and reads their
 * extras back on the receiving side. Every builder goes through componentIntent, which sets the
 * component from the context's package and FeatureType's className; the builder then adds a
 * destination and any feature-specific extras. The Intent readers at the end default booleans to
 * false and a missing filter array to an empty list. A missing device id comes back as -1, after
 * first trying the extra and then the last path segment of the data URI. appComponentIntent
 * prefers the package's launcher intent and falls back to the device feature root.
 */
package ru.bravania.app.feature

import android.content.Context
import android.content.Intent
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.lib.std.lifecycle.android.BaseIntent

/**
 * Private keys are written and read only in this file, while EXTRA_DEVICE_ID and
 * EXTRA_LAUNCH_SOURCE are public and reachable from other files.
 */
private const val EXTRA_CLEAR_BACK_STACK = "ru.bravania.app.extra.CLEAR_BACK_STACK"
const val EXTRA_DEVICE_ID = "ru.bravania.app.extra.DEVICE_ID"
private const val EXTRA_FROM_PRIVATE_SOURCE = "ru.bravania.app.extra.FROM_PRIVATE_SOURCE"
const val EXTRA_LAUNCH_SOURCE = "ru.bravania.app.extra.LAUNCH_SOURCE"
private const val EXTRA_POP_BACK_STACK_TO_MAIN = "ru.bravania.app.extra.POP_BACK_STACK_TO_MAIN"
private const val EXTRA_REQUEST_PERMISSION = "ru.bravania.app.extra.REQUEST_PERMISSION"
private const val EXTRA_XML_FORM_FILTER_IDS = "ru.bravania.app.extra.XML_FORM_FILTER_IDS"

/**
 * getLaunchIntentForPackage may return null when the package has no launcher entry; the fallback
 * then opens the device root with all three back-stack flags false.
 */
fun appComponentIntent(context: Context): Intent {
	val appIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
	return appIntent ?: deviceComponentIntent(context, FeatureDestination.Device.Root)
}

/**
 * appComponentIntent for callers that use the receiver form: context.appComponentIntent().
 */
@JvmName("appComponentIntentOf")
fun Context.appComponentIntent(): Intent = appComponentIntent(this)

fun alarmSettingsComponentIntent(context: Context, deviceId: Long): BaseIntent {
	// Alarm settings carry only the device id and no destination, so the receiver reads it through
	// Intent.deviceId.
	return componentIntent(context, FeatureType.ALARM_SETTINGS.className).apply {
		putExtra(EXTRA_DEVICE_ID, deviceId)
	}
}

/**
 * Destinations use the plain key "destination" rather than the namespaced prefix, and every
 * builder that takes one uses that same key.
 */
fun authComponentIntent(context: Context, destination: FeatureDestination.Auth): BaseIntent {
	return componentIntent(context, FeatureType.AUTH.className).apply {
		putExtra("destination", destination)
	}
}

fun appSettingsComponentIntent(context: Context, destination: FeatureDestination.AppSettings): BaseIntent {
	return componentIntent(context, FeatureType.APP_SETTINGS.className).apply {
		putExtra("destination", destination)
	}
}

fun appSupportComponentIntent(context: Context, destination: FeatureDestination.AppSupport): BaseIntent {
	return componentIntent(context, FeatureType.APP_SUPPORT.className).apply {
		putExtra("destination", destination)
	}
}

/**
 * The defaults let most callers pass only a destination, because all three flags start out false.
 */
fun deviceComponentIntent(
	context: Context,
	destination: FeatureDestination.Device,
	requestPermission: Boolean = false,
	popBackStackToMain: Boolean = false,
	clearBackStack: Boolean = false
): BaseIntent {
	return componentIntent(context, FeatureType.DEVICE.className)
		.apply {
			putExtra("destination", destination)
			// All three flags are written even when false; their readers also default to false, so
			// an intent built elsewhere without them reads the same.
			putExtra(EXTRA_REQUEST_PERMISSION, requestPermission)
			putExtra(EXTRA_POP_BACK_STACK_TO_MAIN, popBackStackToMain)
			putExtra(EXTRA_CLEAR_BACK_STACK, clearBackStack)
		}
}

fun deviceInfoComponentIntent(context: Context, deviceId: Long, destination: FeatureDestination.DeviceInfo): BaseIntent {
	return componentIntent(context, FeatureType.DEVICE_INFO.className)
		.apply {
			putExtra("destination", destination)
			putExtra(EXTRA_DEVICE_ID, deviceId)
		}
}

fun devicesComponentIntent(context: Context, destination: FeatureDestination.Devices): BaseIntent {
	return componentIntent(context, FeatureType.DEVICES.className)
		.apply { putExtra("destination", destination) }
}

fun feedbackComponentIntent(context: Context): BaseIntent {
	return componentIntent(context, FeatureType.FEEDBACK.className)
}

fun lockSettingsComponentIntent(context: Context, destination: FeatureDestination.LockSettings): BaseIntent {
	return componentIntent(context, FeatureType.LOCK_SETTINGS.className)
		.apply { putExtra("destination", destination) }
}

fun manualResourcesDownloadComponentIntent(context: Context): BaseIntent {
	return componentIntent(context, FeatureType.MANUAL_RESOURCES_DOWNLOAD.className)
}

fun newsComponentIntent(context: Context): BaseIntent {
	return componentIntent(context, FeatureType.NEWS.className)
}

/**
 * Read back through Intent.fromPrivateSource, which treats an absent extra as false.
 */
fun otpComponentIntent(context: Context, fromPrivateSource: Boolean): BaseIntent {
	return componentIntent(context, FeatureType.OTP.className).apply {
		putExtra(EXTRA_FROM_PRIVATE_SOURCE, fromPrivateSource)
	}
}

/**
 * The launch source is written as a Parcelable, such as ParkingPayDefaultLaunchSource or a
 * ParkingPayDeepLinkLaunchSource carrying the opening URI.
 */
fun parkingPayComponentIntent(
	context: Context,
	launchSource: ParkingPayLaunchSource,
	destination: FeatureDestination.ParkingPay
): BaseIntent {
	return componentIntent(context, FeatureType.PARKING_PAY.className)
		.apply {
			putExtra(EXTRA_LAUNCH_SOURCE, launchSource)
			putExtra("destination", destination)
		}
}

fun profileComponentIntent(context: Context, destination: FeatureDestination.Profile): BaseIntent {
	return componentIntent(context, FeatureType.PROFILE.className)
		.apply { putExtra("destination", destination) }
}

fun remindersComponentIntent(context: Context, deviceId: Long): BaseIntent {
	return componentIntent(context, FeatureType.REMINDERS.className).apply {
		putExtra(EXTRA_DEVICE_ID, deviceId)
	}
}

fun securitySettingsComponentIntent(context: Context, destination: FeatureDestination.Security): BaseIntent {
	return componentIntent(context, FeatureType.SECURITY_SETTINGS.className)
		.apply { putExtra("destination", destination) }
}

fun serviceMessageHelpComponentIntent(context: Context): BaseIntent {
	return componentIntent(context, FeatureType.SERVICE_MESSAGE_HELP.className)
}

fun sharingComponentIntent(context: Context, deviceId: Long, destination: FeatureDestination.Sharing): BaseIntent {
	return componentIntent(context, FeatureType.SHARING.className)
		.apply {
			putExtra("destination", destination)
			putExtra(EXTRA_DEVICE_ID, deviceId)
		}
}

fun wizardComponentIntent(context: Context): BaseIntent {
	return componentIntent(context, FeatureType.WIZARD.className)
}

/**
 * The filter ids are stored as a String array and read back as a List by Intent.formFilterIds.
 */
fun xmlSettingsComponentIntent(context: Context, deviceId: Long, formFilterIds: Array<String>): BaseIntent {
	return componentIntent(context, FeatureType.XML_SETTINGS.className)
		.apply {
			putExtra(EXTRA_DEVICE_ID, deviceId)
			putExtra(EXTRA_XML_FORM_FILTER_IDS, formFilterIds)
		}
}

/**
 * Only the component is set here; no flags, action or data are added, so the target must be a
 * class in this app's own package.
 */
private fun componentIntent(context: Context, className: String): BaseIntent {
	return BaseIntent().apply { setClassName(context.packageName, className) }
}

// Sentinel for a missing long extra
private const val NULL = -1L

/**
 * getLongExtra returns the default -1 when the key is absent, so a stored value of exactly -1 is
 * also reported as null.
 */
private fun Intent.getLongOrNull(name: String): Long? = getLongExtra(name, NULL).let { if (it != NULL) it else null }

/**
 * The extra wins, then the data URI's last path segment parsed as a long, and otherwise -1. For
 * example, with no extra, a path ending in /devices/42 gives 42, one ending in /devices/abc gives
 * -1, and no data also gives -1.
 */
val Intent.deviceId: Long
	get() = getLongOrNull(EXTRA_DEVICE_ID) ?: data?.pathSegments?.lastOrNull()?.toLongOrNull() ?: NULL

/**
 * deviceId for callers that use the getter form.
 */
@JvmName("deviceIdOf")
fun Intent.getDeviceId(): Long = deviceId

/**
 * The array is copied into a List, and an absent extra yields an empty list rather than null.
 */
val Intent.formFilterIds: List<String> get() = getStringArrayExtra(EXTRA_XML_FORM_FILTER_IDS)?.toList() ?: emptyList()

@JvmName("formFilterIdsOf")
fun Intent.getFormFilterIds(): List<String> = formFilterIds

/**
 * This and the flags below read false when the extra was never put.
 */
val Intent.requestPermission: Boolean get() = getBooleanExtra(EXTRA_REQUEST_PERMISSION, false)

val Intent.popBackStackToMain: Boolean get() = getBooleanExtra(EXTRA_POP_BACK_STACK_TO_MAIN, false)

val Intent.clearBackStack: Boolean get() = getBooleanExtra(EXTRA_CLEAR_BACK_STACK, false)

val Intent.fromPrivateSource: Boolean get() = getBooleanExtra(EXTRA_FROM_PRIVATE_SOURCE, false)
