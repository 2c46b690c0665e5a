/*
 * Singleton ItemUI subtype that carries an empty string as its id.
 */
package ru.bravania.app.feature.device.vehicles

object ItemEmptyUI: ItemUI("") {
}
