/*
 * A Receipt that carries a url string; two receipts are equal when their urls match.
 */
package ru.bravania.sdk.parkingpay.domain.model

data class ReceiptImpl(
    val url: String
) : Receipt()
