/*
 * Declares the device identity values a caller can read as strings.
 */
package ru.bravania.sdk.android.unique

interface AndroidIdProvider {

    val serial: String

    val androidId: String

    /**
     * [Build.MANUFACTURER] [Build.MODEL]
     */
    val deviceName: String

    val fingerprint: String

}
