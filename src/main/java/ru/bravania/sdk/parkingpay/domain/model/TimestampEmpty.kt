/*
 * A Timestamp with no date, one shared instance that prints its own name.
 */
package ru.bravania.sdk.parkingpay.domain.model

object TimestampEmpty : Timestamp() {
    override fun toString(): String = "TimestampEmpty"
}
