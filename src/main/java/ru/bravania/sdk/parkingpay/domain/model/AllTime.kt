/*
 * A Period with no fields, unlike Custom; toString returns its plain name.
 */
package ru.bravania.sdk.parkingpay.domain.model

object AllTime : Period() {
    override fun toString(): String = "AllTime"
}
