package ru.bravania.app.feature.device.sim

import androidx.lifecycle.LiveData
import ru.bravania.sdk.device.domain.model.BleConnectionEstablished
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.StatusOffline
import ru.bravania.sdk.device.domain.model.StatusOnline
import ru.bravania.sdk.settings.domain.model.ConnectTariffResult
import ru.bravania.sdk.settings.domain.model.DailyPaymentUnknown
import ru.bravania.sdk.settings.domain.model.TariffDescriptionUrlEmpty
import ru.bravania.sdk.settings.domain.model.TariffStatusImpl

private const val DEFAULT_BALANCE = 0
private const val ID_CONNECT_TARIFF = 6
private const val ID_DELAY = 4
private const val ID_GET_DEVICE = 1
private const val ID_GET_TARIFFS = 3
private const val ID_POST_CMD = 2
private const val ID_RESET_ERROR = 5
/**
 * -1 marks the absence of a device, and onValid and onInvalid treat it the same as a null value.
 */
private const val INVALID_DEVICE_ID = -1L
/**
 * 30 days: 30 × 24 × 3600 × 1000 = 2,592,000,000 ms.
 */
private const val ONE_MONTH_IN_MS = 2592000000L
private const val PROGRESS_DELAY_MILLIS = 750L
private const val SINGLE_SIM = 1
private const val TAG = "SimViewModel"
private const val TIMEOUT_ERROR_CODE = 408
private val XML_GSM_FILTER = listOf("settings_X96_gsm", "settings_gsm")

// Runs the block with the current id unless it is missing or the invalid marker
private fun LiveData<Long>.onValid(block: (Long) -> Unit): LiveData<Long> {
    value.takeUnless { it == INVALID_DEVICE_ID }?.let { block(it) }
    return this
}

// Runs the block when the current id is missing or the invalid marker
private fun LiveData<Long>.onInvalid(block: () -> Unit): LiveData<Long> {
    value.takeUnless { it == INVALID_DEVICE_ID } ?: block()
    return this
}

// Balance can be refreshed when the device is reachable (online or via BLE) and controls are not restricted
private val Device.balanceRefreshAllowed: Boolean
    get() = (status is StatusOnline || (status as? StatusOffline)?.bleConnection is BleConnectionEstablished) &&
        !supportedFeatures.controlsRestricted

/**
 * Only the id, status and error description come from the result. Daily payment and description
 * URL are filled with the unknown and empty values.
 */
private fun ConnectTariffResult.toStatus(): TariffStatusImpl =
    TariffStatusImpl(tariffId, status, errorDescription, DailyPaymentUnknown, TariffDescriptionUrlEmpty)
