package ru.bravania.app.feature.parkingpay.paymentmethods

import ru.bravania.app.feature.parkingpay.paymentmethods.model.ItemCardInfoImpl
import ru.bravania.app.feature.parkingpay.paymentmethods.model.ItemCardLinkUrl
import ru.bravania.app.feature.parkingpay.paymentmethods.model.ItemCardLinkUrlEmpty
import ru.bravania.app.feature.parkingpay.paymentmethods.model.ItemCardLinkUrlImpl
import ru.bravania.app.feature.parkingpay.paymentmethods.model.ItemCardType
import ru.bravania.sdk.parkingpay.domain.model.CardInfo
import ru.bravania.sdk.parkingpay.domain.model.CardLinkUrl
import ru.bravania.sdk.parkingpay.domain.model.CardLinkUrlEmpty
import ru.bravania.sdk.parkingpay.domain.model.CardLinkUrlImpl
import ru.bravania.sdk.parkingpay.domain.model.CardType

private const val TAG = "ParkingPayPaymentMethodsViewModel"

private const val ID_GET_USER_INFO = 1
private const val ID_DELETE_CARD = 2
private const val ID_LINK_CARD = 3
private const val ID_STATE = 4

internal fun CardInfo.mapToView() = ItemCardInfoImpl(cardId, type.mapToView(), lastDigits)

/**
 * No else branch: adding a CardType value stops compilation until it is mapped here.
 */
private fun CardType.mapToView() = when (this) {
    CardType.MIR -> ItemCardType.MIR
    CardType.VISA -> ItemCardType.VISA
    CardType.MASTER_CARD -> ItemCardType.MASTER_CARD
    CardType.OTHER -> ItemCardType.OTHER
}

/**
 * This when has no else, so CardLinkUrl must be sealed with just these two subtypes; empty maps to
 * the shared singleton.
 */
internal fun CardLinkUrl.mapToView(): ItemCardLinkUrl = when (this) {
    is CardLinkUrlImpl -> ItemCardLinkUrlImpl(url)
    is CardLinkUrlEmpty -> ItemCardLinkUrlEmpty
}
