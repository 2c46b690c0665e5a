@file:JvmName("SharingFeatureNavigatorImplKt")

package ru.bravania.app.feature.sharing.navigator

import ru.bravania.lib.log.SLog

/**
 * This is passed to BaseFeatureNavigator, and every report message here is prefixed with the same
 * name.
 */
internal const val TAG = "TrunkFeatureNavigator"

// Reports an unexpected navigation state as a non-fatal error
internal fun SLog.report(message: String) {
    // The message is wrapped in an exception so the report carries a stack trace. It is created
    // here, not thrown.
    report(TrunkAccessFeatureNavException(message))
}
