/*
 * Supplies a nullable Android resource id that holds the default configuration values.
 */
package ru.bravania.sdk.servicemessage

interface RemoteConfigInfo {
    val defaultValuesResourceId: Int?
}
