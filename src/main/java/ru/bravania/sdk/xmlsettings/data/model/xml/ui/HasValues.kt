/*
 * Lets widgets that offer a list of Value choices be read through one shared property.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.ui

interface HasValues {
    val values: List<Value>
}
