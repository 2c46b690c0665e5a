/*
 * Payload type with a single marker, None, that the diff callback returns for every changed row.
 */
package ru.bravania.app.feature.xmlsettings.multiselect

internal sealed class MultiSelectChangePayload {
    object None : MultiSelectChangePayload()
}
