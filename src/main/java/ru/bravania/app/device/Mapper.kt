/*
 * Converts SDK models into the app's item types. Vehicle resource files become an
 * ItemVehicleResourcesDefined, and a device state is reduced to five booleans in an
 * ItemVehicleState. Both conversions are module-internal extension functions with no shared state,
 * so they can be called in any order.
 */
package ru.bravania.app.device

import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.Guard
import ru.bravania.sdk.device.domain.model.Value
import ru.bravania.sdk.vehicles.domain.model.VehicleResourcesDefined

/**
 * The thirty-one sedan file references are passed by position, so this order must match the
 * constructor's parameter order exactly. If neighbouring parameters share a type, a swapped pair
 * still compiles and simply shows the wrong image.
 */
internal fun VehicleResourcesDefined.toItemResources() = ItemVehicleResourcesDefined(
  files.sedanMain,
  files.sedanMainEngineAlarm,
  files.sedanMainEngineStarted,
  files.sedanOpenDoorAlarmEngineAlarm,
  files.sedanOpenDoorAlarm,
  files.sedanOpenDoorEngineStarted,
  files.sedanOpenDoorTrunkAlarmEngineAlarm,
  files.sedanOpenDoorTrunkAlarm,
  files.sedanOpenDoorTrunkEngineStarted,
  files.sedanOpenDoorTrunk,
  files.sedanOpenDoor,
  files.sedanOpenHoodAlarmEngineAlarm,
  files.sedanOpenHoodAlarm,
  files.sedanOpenHoodDoorAlarmEngineAlarm,
  files.sedanOpenHoodDoorAlarm,
  files.sedanOpenHoodDoorEngineStarted,
  files.sedanOpenHoodDoorTrunkAlarmEngineAlarm,
  files.sedanOpenHoodDoorTrunkAlarm,
  files.sedanOpenHoodDoorTrunkEngineStarted,
  files.sedanOpenHoodDoorTrunk,
  files.sedanOpenHoodDoor,
  files.sedanOpenHoodEngineStarted,
  files.sedanOpenHoodTrunkAlarmEngineAlarm,
  files.sedanOpenHoodTrunkAlarm,
  files.sedanOpenHoodTrunkEngineStarted,
  files.sedanOpenHoodTrunk,
  files.sedanOpenHood,
  files.sedanOpenTrunkAlarmEngineAlarm,
  files.sedanOpenTrunkAlarm,
  files.sedanOpenTrunkEngineStarted,
  files.sedanOpenTrunk,
)

/**
 * alarm is true only when guard equals Guard.ALARM. Each of the other four flags is true for every
 * Value except INACTIVE, so any non-inactive reading counts as open or running.
 */
internal fun DeviceStateImpl.toItemState() = ItemVehicleState(
  alarm = guard == Guard.ALARM,
  door = doors != Value.INACTIVE,
  hood = hood != Value.INACTIVE,
  trunk = trunk != Value.INACTIVE,
  engine = engine != Value.INACTIVE,
)
