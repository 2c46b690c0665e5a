/*
 * String event-type keys kept as compile-time constants. The NotificationManager methods take
 * event types as plain strings, so these values are what callers pass to pick or remove a channel.
 */
package ru.bravania.app.pushnotification

object EventType {
    const val COMMON = "common"
    const val REMINDERS = "reminders"
    const val SMART_PUSH = "smart_push"
    const val ALARM = "alarm"
    const val ARM_ON = "arm_on"
    const val ARM_OFF = "arm_off"
    const val BALANCE = "balance"
    const val CONTROL_CHANNEL = "control_channel"
    const val GEOFENCES = "geofences"
    const val IGN_OFF = "ign_off"
    const val IGN_ON = "ign_on"
    const val OUT_OFF = "out_off"
    const val OUT_ON = "out_on"
    const val PARKING_PAY = "parking_pay"
    const val ARB_ON = "arb_on"
    const val ARB_OFF = "arb_off"
    const val REED = "reed"
}
