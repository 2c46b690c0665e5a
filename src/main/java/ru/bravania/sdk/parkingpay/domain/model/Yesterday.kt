/*
 * A shared Period value with no fields, which prints as "Yesterday".
 */
package ru.bravania.sdk.parkingpay.domain.model

object Yesterday : Period() {
    override fun toString(): String = "Yesterday"
}
