/*
 * Builds image URLs on one fixed host by putting the receiver's path before a low/preview.png or
 * low/characteristic.png suffix. Only ItemVehicle gets the characteristic URL.
 */
package ru.bravania.sdk.vehicles.domain.model

fun VehicleCatalogItem.previewUrl(): String =
    "https://media-cdn.example/$path/low/preview.png"

fun ItemSubgroup.previewUrl(): String =
    "https://media-cdn.example/$path/low/preview.png"

fun ItemVehicle.characteristicUrl(): String =
    "https://media-cdn.example/$path/low/characteristic.png"
