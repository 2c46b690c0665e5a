/*
 * Lists three indicator states, whose ordinals run NONE, START, EXTEND.
 */
package ru.bravania.app.feature.device.control.item

enum class ItemParkingPayIndicatorStatus {
    NONE, START, EXTEND
}
