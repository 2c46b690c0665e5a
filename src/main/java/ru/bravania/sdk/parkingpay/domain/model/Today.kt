/*
 * A shared Period value with no fields, which prints as "Today".
 */
package ru.bravania.sdk.parkingpay.domain.model

object Today : Period() {
    override fun toString(): String = "Today"
}
