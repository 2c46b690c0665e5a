/*
 * Singleton availability state meaning the informing should not be shown.
 */
package ru.bravania.app.informing.availabilitymanager

object InformingUnavailable : InformingAvailability() {
    override fun toString(): String = this::class.java.simpleName
}
