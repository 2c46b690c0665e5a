/*
 * Turns SimInfo into booleans for the UI and maps tariff-connection error descriptions to
 * localized messages. The two extension properties decide whether the low-balance and
 * tariff-status hints should show. mapErrorDescription passes ready text through unchanged and
 * translates known error codes into string resources, with an empty string as the fallback.
 */
@file:JvmName("SimAdapterKt")

package ru.bravania.app.feature.device.sim

import android.content.Context
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.sim.model.SimInfo
import ru.bravania.app.feature.device.sim.model.SimTariffExpirationSoon
import ru.bravania.sdk.settings.domain.model.ErrorDescription
import ru.bravania.sdk.settings.domain.model.ErrorDescriptionCode
import ru.bravania.sdk.settings.domain.model.ErrorDescriptionText
import ru.bravania.sdk.settings.domain.model.TariffConnectingStatus
import ru.bravania.sdk.settings.domain.model.TariffStatusImpl

private const val TARIFFS_PADDING_TOP_DP = 16

private const val TARIFF_STATUS_NOT_MTS = "msisdn_not_mts"
private const val TARIFF_STATUS_MTS_API_ERROR = "mts_api_error"
private const val TARIFF_STATUS_ALREADY_CONNECTED = "max_quantity_service"
private const val TARIFF_STATUS_TIMEOUT = "timeout"
private const val TARIFF_STATUS_UNSUPPORTED = "service_not_supported_by_parent_product"
private const val TARIFF_STATUS_NOT_ENOUGH_MONEY = "not_enough_money"
private const val TARIFF_STATUS_UNAUTHORIZED = "unauthorized_1014"

private const val TARIFFS_TITLE_POSITION = 0
private const val TARIFFS_TITLE_MARGIN_END = 16f

private const val SINGLE_SIM = 1

private const val EMPTY = ""

/**
 * True when the extra-low-balance flag is set or when the expiration is of the expiring-soon type.
 */
internal val SimInfo.isLowBalanceOrAboutToExpire: Boolean get() =
    extraLowBalance || expiration is SimTariffExpirationSoon

/**
 * The hint shows only for PENDING or ERROR. A tariff status that is not a TariffStatusImpl casts
 * to null, which is not in the set, so the hint stays hidden.
 */
internal val SimInfo.isTariffStatusHintVisible: Boolean get() =
    setOf(TariffConnectingStatus.PENDING, TariffConnectingStatus.ERROR)
        .contains((tariffStatus as? TariffStatusImpl)?.status)

/**
 * Text descriptions are returned as they are. Code descriptions are matched against the known
 * codes, and an unknown code or any other description type gives an empty string.
 */
internal fun Context.mapErrorDescription(errorDescription: ErrorDescription) =
    if (errorDescription is ErrorDescriptionText) {
        errorDescription.text
    } else if (errorDescription is ErrorDescriptionCode) {
        when (errorDescription.errorCode) {
            // Three different codes share the unsupported message, so unauthorized_1014 shows the
            // same text as msisdn_not_mts.
            TARIFF_STATUS_NOT_MTS -> getString(
                R.string.tariff_status_unsupported_text
            )

            TARIFF_STATUS_UNSUPPORTED -> getString(
                R.string.tariff_status_unsupported_text
            )

            TARIFF_STATUS_UNAUTHORIZED -> getString(
                R.string.tariff_status_unsupported_text
            )

            TARIFF_STATUS_ALREADY_CONNECTED -> getString(
                R.string.tariff_status_already_connected_text
            )

            TARIFF_STATUS_NOT_ENOUGH_MONEY -> getString(
                R.string.tariff_status_not_enough_money_text
            )

            // Timeout and the API error code both map to the generic failed message.
            TARIFF_STATUS_TIMEOUT -> getString(
                R.string.tariff_status_failed_text
            )

            TARIFF_STATUS_MTS_API_ERROR -> getString(
                R.string.tariff_status_failed_text
            )

            else -> EMPTY
        }
    } else {
        EMPTY
    }
