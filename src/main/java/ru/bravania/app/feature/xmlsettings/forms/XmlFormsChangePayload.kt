/*
 * Sealed payload type whose only case, None, carries no data.
 */
package ru.bravania.app.feature.xmlsettings.forms

sealed class XmlFormsChangePayload {

    object None : XmlFormsChangePayload()
}
