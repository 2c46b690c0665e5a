/*
 * Singleton variant for a missing vision name, with a fixed readable string form.
 */
package ru.bravania.app.feature.device.vision.main.model

object ItemVisionNameUndefined : ItemVisionName() {

    override fun toString() = "ItemVisionNameUndefined"
}
