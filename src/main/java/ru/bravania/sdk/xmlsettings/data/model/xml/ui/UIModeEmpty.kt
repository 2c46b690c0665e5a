/*
 * Single shared UIMode instance whose value is a constant empty string.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.ui

object UIModeEmpty : UIMode {
    override val value = ""
}
