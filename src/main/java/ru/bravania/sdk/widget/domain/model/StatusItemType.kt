/*
 * Enumerates six kinds of status item: SIM balances, battery, mileage, temperatures.
 */
package ru.bravania.sdk.widget.domain.model

enum class StatusItemType {
    SIM_1_BALANCE,
    SIM_2_BALANCE,
    BATTERY,
    MILEAGE,
    CABIN_TEMP,
    ENGINE_TEMP,
}
