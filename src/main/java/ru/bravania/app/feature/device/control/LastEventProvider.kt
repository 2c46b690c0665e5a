/*
 * Supplies a string the last-event code needs without that code holding a Context.
 */
package ru.bravania.app.feature.device.control

interface LastEventProvider {

    val descriptionUnavailable: String

}
