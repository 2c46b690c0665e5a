/*
 * Names four commands: ARM, DISARM, START_ENGINE and STOP_ENGINE, with no attached data.
 */
package ru.bravania.lib.ble.wintec.model

enum class WintecCmd {
    ARM,
    DISARM,
    START_ENGINE,
    STOP_ENGINE,
}
