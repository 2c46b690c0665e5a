/*
 * Turns a StatusType into title and body strings loaded from Android string resources. Both
 * methods branch on Online, Offline and Undefined. Online yields empty strings. For an Offline
 * status, a connected BLE link takes priority over any offline reason.
 */
package ru.bravania.app.feature.device.resources

import android.content.Context

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.model.StatusType

class StatusTextComposerImpl(private val context: Context) : StatusTextComposer {
    override fun composeTitle(statusType: StatusType): String = context.resources.run {
        when (statusType) {
            is StatusType.Online -> ""
            is StatusType.Offline -> when (statusType.bleConnected) {
                // A connected BLE link wins over the offline reason, so Offline with CONNECTED and
                // OFFLINE_BY_SERVER still gets the BLE title.
                StatusType.BleStatus.CONNECTED -> context.resources.getString(R.string.ble_smart_connection)
                else -> when (statusType.offlineReason) {
                    StatusType.OfflineReason.OFFLINE_BY_SERVER -> context.resources.getString(R.string.offline_by_server_status)
                    StatusType.OfflineReason.OFFLINE_BY_DEVICE -> context.resources.getString(R.string.offline_by_device_status)
                    // NO_INTERNET and UNKNOWN share the same generic title that Undefined also
                    // uses.
                    StatusType.OfflineReason.NO_INTERNET -> context.resources.getString(R.string.no_connection_title)
                    StatusType.OfflineReason.UNKNOWN -> context.resources.getString(R.string.no_connection_title)
                }
            }
            is StatusType.Undefined -> context.resources.getString(R.string.no_connection_title)
        }
    }

    /**
     * Unlike the title, the body ignores offlineReason: every non-BLE offline case and Undefined
     * share one message.
     */
    override fun composeBody(statusType: StatusType): String = when (statusType) {
        is StatusType.Online -> ""
        is StatusType.Offline -> when (statusType.bleConnected) {
            StatusType.BleStatus.CONNECTED -> context.resources.getString(R.string.ble_smart_connection_msg)
            else -> context.resources.getString(R.string.offline_msg)
        }
        is StatusType.Undefined -> context.resources.getString(R.string.offline_msg)
    }
}
