package ru.bravania.app.feature.parkingpay.paymenthistory

/**
 * Item count at which the list is treated as having no data.
 */
private const val NO_DATA_ITEM_COUNT = 0
/**
 * Margins are in dp and need converting by display density before use as pixels.
 */
private const val MARGIN_BOTTOM_DP = 16
private const val MARGIN_TOP_DP = 16
