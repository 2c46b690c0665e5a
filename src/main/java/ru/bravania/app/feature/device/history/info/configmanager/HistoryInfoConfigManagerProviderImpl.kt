/*
 * Picks the config manager for a link, parsing the link once at construction. The lazy delegate
 * makes the choice on the first read of manager and then reuses it. Parking-payment links get
 * ParkingPayHistoryInfoConfigManagerImpl, and any other link gets the manager whose config always
 * fails.
 */
package ru.bravania.app.feature.device.history.info.configmanager

import android.content.Context
import android.net.Uri

import ru.bravania.sdk.device.domain.DeviceInteractor

internal class HistoryInfoConfigManagerProviderImpl(
        link: String,
        private val context: Context,
        private val deviceInteractor: DeviceInteractor
) : HistoryInfoConfigManagerProvider {
    private val uri = Uri.parse(link)

    override val manager: HistoryInfoConfigManager by lazy {
        when {
            uri.isParkingPay(context) -> ParkingPayHistoryInfoConfigManagerImpl(uri, deviceInteractor)
            else -> HistoryInfoConfigManagerDummy(uri)
        }
    }
}
