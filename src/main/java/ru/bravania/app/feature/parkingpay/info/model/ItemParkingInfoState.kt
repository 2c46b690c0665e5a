package ru.bravania.app.feature.parkingpay.info.model

/**
 * UI Parking State
 */
internal enum class ItemParkingInfoState {
    /**
     * NONE is the value when neither LINK_CARD nor ADD_INFO applies.
     */
    LINK_CARD, ADD_INFO, NONE
}
