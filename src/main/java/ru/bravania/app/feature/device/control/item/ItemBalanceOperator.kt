/*
 * Lists four operator constants plus UNDEFINED, giving five balance operator values.
 */
package ru.bravania.app.feature.device.control.item

enum class ItemBalanceOperator {
    MEGAFON,
    MTS,
    TELE2,
    BEELINE,
    UNDEFINED
}
