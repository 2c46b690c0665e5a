/*
 * Serializable holder for one wire channel's settings, all kept as nullable strings: wire, input
 * and output ids, colors, directions, default direction, inversion and polarity, and five field-id
 * strings, plus a list of Polarity entries.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.ui

import java.io.Serializable

class WireChannel : Serializable {
    var wireID: String? = null
    var inID: String? = null
    var outID: String? = null
    var fl: String? = null
    var colors: String? = null
    var directions: String? = null
    var defaultDirection: String? = null
    var defaultInversion: String? = null
    var defaultPolarity: String? = null
    var outValueFieldID: String? = null
    var wireIDFieldID: String? = null
    var directionFieldID: String? = null
    var polarityFieldID: String? = null
    var inversionFieldID: String? = null
    var flexFieldID: String? = null
    /**
     * Starts as an empty list rather than null, so it can be iterated without a null check; it is
     * a read-only List, so changing it means assigning a new list.
     */
    var polarities: List<Polarity> = ArrayList()

    /**
     * String fields are printed inside single quotes, so a null field shows as 'null' and an empty
     * one as ''.
     */
    override fun toString(): String {
        return "WireChannel{" +
            "wireID='" + wireID + '\'' +
            ", inID='" + inID + '\'' +
            ", outID='" + outID + '\'' +
            ", fl='" + fl + '\'' +
            ", colors='" + colors + '\'' +
            ", directions='" + directions + '\'' +
            ", defaultDirection='" + defaultDirection + '\'' +
            ", defaultInversion='" + defaultInversion + '\'' +
            ", defaultPolarity='" + defaultPolarity + '\'' +
            ", outValueFieldID='" + outValueFieldID + '\'' +
            ", wireIDFieldID='" + wireIDFieldID + '\'' +
            ", directionFieldID='" + directionFieldID + '\'' +
            ", polarityFieldID='" + polarityFieldID + '\'' +
            ", inversionFieldID='" + inversionFieldID + '\'' +
            ", flexFieldID='" + flexFieldID + '\'' +
            ", polarities=" + polarities +
            '}'
    }
}
