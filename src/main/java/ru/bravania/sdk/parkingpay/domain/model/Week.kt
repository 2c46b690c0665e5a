/*
 * A shared Period value with no fields, which prints as "Week".
 */
package ru.bravania.sdk.parkingpay.domain.model

object Week : Period() {
    override fun toString(): String = "Week"
}
