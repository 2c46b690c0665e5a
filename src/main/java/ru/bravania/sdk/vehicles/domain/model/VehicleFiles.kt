/*
 * Holds one immutable, non-null String for each named sedan state, where a state combines an open
 * door, hood or trunk with an alarm or a started engine. The type has no logic of its own, only
 * stored values.
 */
package ru.bravania.sdk.vehicles.domain.model

/**
 * As a data class, it gets equals, hashCode, copy and toString over every property. No property
 * has a default, so callers must pass every value when building one, and copy can replace single
 * fields.
 */
data class VehicleFiles(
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
)
