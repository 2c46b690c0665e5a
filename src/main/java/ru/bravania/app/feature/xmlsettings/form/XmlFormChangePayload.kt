/*
 * Closed set of change payloads for form rows; only None exists.
 */
package ru.bravania.app.feature.xmlsettings.form

internal sealed class XmlFormChangePayload {
    object None : XmlFormChangePayload()
}
