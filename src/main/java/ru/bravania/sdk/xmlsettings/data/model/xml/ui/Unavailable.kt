/*
 * Interface with one read-only string value for implementers to supply.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.ui

interface Unavailable {
    val value: String
}
