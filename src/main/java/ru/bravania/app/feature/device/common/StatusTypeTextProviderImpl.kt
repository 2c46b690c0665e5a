/*
 * Resolves a localized description for a device status from Android string resources, using the
 * context held by the ResourceProvider base. Offline statuses are told apart by their offline
 * reason, and each reason maps to its own string. Every other status shares one generic
 * description.
 */
package ru.bravania.app.feature.device.common

import android.content.Context

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.model.StatusType
import ru.bravania.lib.std.locale.android.ResourceProvider

class StatusTypeTextProviderImpl(
        context: Context
) : ResourceProvider(context), StatusTypeTextProvider {

    override fun getDescription(status: StatusType): String {
        return if (status is StatusType.Offline) {
            // Used as an expression, so the when must cover every reason; a new reason needs a
            // branch here.
            when (status.offlineReason) {
                StatusType.OfflineReason.OFFLINE_BY_SERVER -> getContext().getString(R.string.offline_by_server_status)
                StatusType.OfflineReason.OFFLINE_BY_DEVICE -> getContext().getString(R.string.offline_by_device_status)
                StatusType.OfflineReason.NO_INTERNET -> getContext().getString(R.string.no_internet_connection_status)
                StatusType.OfflineReason.UNKNOWN -> getContext().getString(R.string.unknown_status)
            }
        } else {
            getContext().getString(R.string.none_status_description)
        }
    }
}
