/*
 * Holds file-level constants for the confirmation view model and converts a domain parking price
 * into its view item.
 */
package ru.bravania.app.feature.parkingpay.confirmation

import ru.bravania.app.feature.parkingpay.ItemParkingPrice
import ru.bravania.app.feature.parkingpay.ItemParkingPriceEmpty
import ru.bravania.app.feature.parkingpay.ItemParkingPriceImpl
import ru.bravania.sdk.parkingpay.domain.model.ParkingSessionPrice
import ru.bravania.sdk.parkingpay.domain.model.ParkingSessionPriceEmpty
import ru.bravania.sdk.parkingpay.domain.model.ParkingSessionPriceImpl

private const val TAG = "ParkingPayConfirmationViewModel"

private const val EMPTY = ""

private const val ID_STATE = 1
private const val ID_PAY = 2
private const val ID_SESSION_PAYMENT_DATA = 3

/**
 * The when has no else branch, so it compiles only while these two subtypes cover the sealed price
 * type. An empty price maps to the single empty item. A priced one copies totalPrice to total,
 * originPrice to cost and fee unchanged.
 */
internal fun ParkingSessionPrice.mapToView(): ItemParkingPrice {
    return when (this) {
        is ParkingSessionPriceEmpty -> ItemParkingPriceEmpty
        is ParkingSessionPriceImpl -> ItemParkingPriceImpl(
            total = totalPrice,
            cost = originPrice,
            fee = fee
        )
    }
}
