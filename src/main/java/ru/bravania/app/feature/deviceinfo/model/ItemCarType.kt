/*
 * Vehicle categories; the names must match CarType names because the conversion uses valueOf.
 */
package ru.bravania.app.feature.deviceinfo.model

enum class ItemCarType {
    CAR, TRUCK, BUS
}
