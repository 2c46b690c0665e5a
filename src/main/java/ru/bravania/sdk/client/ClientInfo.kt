/*
 * Read-only set of app, device, OS, display and locale descriptors, each exposed as a String.
 */
package ru.bravania.sdk.client

interface ClientInfo {
    val appVersion: String
    val phoneModel: String
    val osVersion: String
    val osType: String
    val theme: String
    val networkType: String
    val language: String
    val locale: String
    val flavor: String
}
