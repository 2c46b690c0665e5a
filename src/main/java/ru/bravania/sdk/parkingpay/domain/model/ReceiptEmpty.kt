/*
 * A Receipt with no data, one shared instance; `toString` prints its name instead of a hash.
 */
package ru.bravania.sdk.parkingpay.domain.model

object ReceiptEmpty : Receipt() {
    override fun toString(): String = "ReceiptEmpty"
}
