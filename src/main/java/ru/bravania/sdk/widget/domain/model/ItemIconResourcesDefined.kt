/*
 * Defined variant of ItemIconResources, holding five string resource values together in one
 * immutable data class.
 */
package ru.bravania.sdk.widget.domain.model

data class ItemIconResourcesDefined(
    val indicator: String,
    val widget: String,
    val locationGps: String,
    val locationLbs: String,
    val mapButton: String
) : ItemIconResources()
