/*
 * Singleton duration placeholder, which makes allDataLoaded return false.
 */
package ru.bravania.app.feature.parkingpay.sessioninfo.model

object ItemSessionDurationEmpty: ItemSessionDuration() {
    override fun toString() = "ItemSessionDuration"
}
