/*
 * Six named string fields, one per icon use; equality and copy come from data class.
 */
package ru.bravania.sdk.vehicles.domain.model

data class IconsFiles(
    val indicator: String,
    val widget: String,
    val locationGps: String,
    val locationLbs: String,
    val mapButton: String,
    val widgetRed: String
)
