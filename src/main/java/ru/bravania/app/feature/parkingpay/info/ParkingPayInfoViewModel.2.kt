package ru.bravania.app.feature.parkingpay.info

import ru.bravania.app.feature.parkingpay.info.model.ItemCardLinkUrl
import ru.bravania.app.feature.parkingpay.info.model.ItemCardLinkUrlEmpty
import ru.bravania.app.feature.parkingpay.info.model.ItemCardLinkUrlImpl
import ru.bravania.sdk.parkingpay.domain.model.CardLinkUrl
import ru.bravania.sdk.parkingpay.domain.model.CardLinkUrlEmpty
import ru.bravania.sdk.parkingpay.domain.model.CardLinkUrlImpl
import ru.bravania.sdk.settings.domain.model.CarType

private const val TAG = "ParkingPayInfoViewModel"
private const val EMPTY = ""
/**
 * Whole string only, uppercase only: letter, three digits, two letters, then a two- or three-digit
 * region, e.g. "А123ВС77". Each letter may be Cyrillic or its Latin look-alike.
 */
private const val CAR_NUMBER_REGEX = "^([АВЕКМНОРСТУХABEKMHOCTYX]\\d{3}[АВЕКМНОРСТУХABEKMHOCTYX]{2}\\d{2,3})$"

// view state ids
private const val ID_ADD_INFO = 1
private const val ID_LINK_CARD = 2
private const val ID_DISABLE_NOTIFICATIONS = 3
private const val ID_GET_USER_INFO = 4

// view category indexes
private const val PASSENGER_CAR_INDEX = 0
private const val TRUCK_INDEX = 1
private const val BUS_INDEX = 2

/**
 * Reverse of CarType.mapToView; any index other than 0, 1 or 2 throws IllegalStateException.
 */
internal fun Int.mapToDomain(): CarType = when (this) {
    PASSENGER_CAR_INDEX -> CarType.CAR
    TRUCK_INDEX -> CarType.TRUCK
    BUS_INDEX -> CarType.BUS
    else -> error("incorrect car category index: $this")
}

/**
 * Any other CarType falls back to the passenger car index instead of throwing.
 */
private fun CarType.mapToView(): Int = when (this) {
    CarType.CAR -> PASSENGER_CAR_INDEX
    CarType.TRUCK -> TRUCK_INDEX
    CarType.BUS -> BUS_INDEX
    else -> PASSENGER_CAR_INDEX
}

private fun CardLinkUrl.mapToView(): ItemCardLinkUrl = when (this) {
    is CardLinkUrlImpl -> ItemCardLinkUrlImpl(url)
    is CardLinkUrlEmpty -> ItemCardLinkUrlEmpty
}
