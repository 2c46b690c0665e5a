/*
 * Holds a phone number together with a code as one immutable value.
 */
package ru.bravania.app.feature.appsupport.model

data class DeviceSmsData(
    val phone: String,
    val code: String,
)
