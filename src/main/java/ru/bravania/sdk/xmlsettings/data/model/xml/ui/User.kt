/*
 * Interface with one read-only string value; Value keeps a list of these.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.ui

interface User {
    val value: String
}
