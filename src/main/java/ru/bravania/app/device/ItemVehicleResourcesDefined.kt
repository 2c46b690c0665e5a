/*
 * Holds one string per sedan state, where a state names which of hood, door and trunk are open,
 * plus an alarm, engine-alarm or engine-started condition; it is a concrete ItemVehicleResources
 * subtype.
 */
package ru.bravania.app.device

/**
 * All 31 properties are required non-null constructor parameters, and data-class equality and
 * hashCode cover every one. Names order their parts as hood, door, trunk, then alarm, then engine
 * state. Main marks the state with nothing open.
 */
data class ItemVehicleResourcesDefined(
    val sedanMain: String,
    val sedanMainEngineAlarm: String,
    val sedanMainEngineStarted: String,
    val sedanOpenDoorAlarmEngineAlarm: String,
    val sedanOpenDoorAlarm: String,
    val sedanOpenDoorEngineStarted: String,
    val sedanOpenDoorTrunkAlarmEngineAlarm: String,
    val sedanOpenDoorTrunkAlarm: String,
    val sedanOpenDoorTrunkEngineStarted: String,
    val sedanOpenDoorTrunk: String,
    val sedanOpenDoor: String,
    val sedanOpenHoodAlarmEngineAlarm: String,
    val sedanOpenHoodAlarm: String,
    val sedanOpenHoodDoorAlarmEngineAlarm: String,
    val sedanOpenHoodDoorAlarm: String,
    val sedanOpenHoodDoorEngineStarted: String,
    val sedanOpenHoodDoorTrunkAlarmEngineAlarm: String,
    val sedanOpenHoodDoorTrunkAlarm: String,
    val sedanOpenHoodDoorTrunkEngineStarted: String,
    val sedanOpenHoodDoorTrunk: String,
    val sedanOpenHoodDoor: String,
    val sedanOpenHoodEngineStarted: String,
    val sedanOpenHoodTrunkAlarmEngineAlarm: String,
    val sedanOpenHoodTrunkAlarm: String,
    val sedanOpenHoodTrunkEngineStarted: String,
    val sedanOpenHoodTrunk: String,
    val sedanOpenHood: String,
    val sedanOpenTrunkAlarmEngineAlarm: String,
    val sedanOpenTrunkAlarm: String,
    val sedanOpenTrunkEngineStarted: String,
    val sedanOpenTrunk: String
) : ItemVehicleResources()
