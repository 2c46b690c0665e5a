/*
 * Enum whose constants carry string values; GroupItem parcels names, not values.
 */
package ru.bravania.app.feature.xmlsettings.forms

enum class User(val value: String) {
    ANY("user"),
    AUTHENTICATED("authenticated"),
    INSTALL("install")
}
