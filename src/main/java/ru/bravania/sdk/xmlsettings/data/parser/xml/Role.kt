/*
 * Defines the two role strings, "installer" and "user", as compile-time constants.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml

object Role {
    const val INSTALLER: String = "installer"
    const val USER: String = "user"
}
