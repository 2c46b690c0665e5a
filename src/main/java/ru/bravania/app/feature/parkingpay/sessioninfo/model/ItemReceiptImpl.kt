/*
 * Receipt that carries a URL string; nothing here checks its format.
 */
package ru.bravania.app.feature.parkingpay.sessioninfo.model

data class ItemReceiptImpl(
    val url: String
): ItemReceipt()
