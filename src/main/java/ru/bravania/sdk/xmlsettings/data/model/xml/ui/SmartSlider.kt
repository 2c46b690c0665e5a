/*
 * Serializable holder for slider settings: optional integer bounds and step, a float multiplier
 * defaulting to 1.0, and a mutable list of custom descriptions starting empty.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.ui

import java.io.Serializable

class SmartSlider : Serializable {
    var minValue: Int? = null
    var maxValue: Int? = null
    var step: Int? = null
    var multiValue: Float = 1.0f
    var customDescriptions = ArrayList<CustomDescription>()

    override fun toString(): String {
        return "SmartSlider{" +
            "minValue=" + minValue +
            ", maxValue=" + maxValue +
            ", step=" + step +
            ", multuValue=" + multiValue +
            ", customDescriptions=" + customDescriptions +
            "}"
    }
}
