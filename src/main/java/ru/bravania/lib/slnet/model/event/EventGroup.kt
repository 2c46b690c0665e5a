/*
 * Holds five private integer group constants, 1 through 5, visible only inside this object.
 */
package ru.bravania.lib.slnet.model.event

object EventGroup {
    private const val COMMON = 1
    private const val SENSOR = 2
    private const val ALARM = 3
    private const val ARMING = 4
    private const val CAR_SUBSYSTEMS = 5
}
