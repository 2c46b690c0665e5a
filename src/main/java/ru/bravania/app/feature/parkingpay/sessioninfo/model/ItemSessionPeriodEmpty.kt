/*
 * Singleton period placeholder that makes allDataLoaded return false.
 */
package ru.bravania.app.feature.parkingpay.sessioninfo.model

object ItemSessionPeriodEmpty: ItemSessionPeriod() {
    override fun toString() = "ItemSessionPeriodEmpty"
}
