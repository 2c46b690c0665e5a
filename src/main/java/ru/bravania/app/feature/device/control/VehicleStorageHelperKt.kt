/*
 * Key names used in the "VehicleStorage" preferences file. KEY_RESOURCES holds a marker whose
 * value is KEY_RESOURCES_DEFAULT or KEY_RESOURCES_DEFINED. Every other key holds one field of
 * ItemVehicleResourcesDefined. These strings are what is stored on the device, so changing one
 * makes a value saved earlier unreadable, and that field comes back as "".
 */
package ru.bravania.app.feature.device.control

/**
 * From here to KEY_OPEN_TRUNK_ENGINE_STARTED, each key is used once by cacheResources and once by
 * getCachedResources for the same field.
 */
internal const val KEY_ENGINE_ALARM = "engineAlarm"

internal const val KEY_ENGINE_STARTED = "engineStarted"

internal const val KEY_MAIN = "main"

internal const val KEY_OPEN_DOOR = "openDoor"

internal const val KEY_OPEN_DOOR_ALARM = "openDoorAlarm"

internal const val KEY_OPEN_DOOR_ALARM_ENGINE_ALARM = "openDoorAlarmEngineAlarm"

internal const val KEY_OPEN_DOOR_ENGINE_STARTED = "openDoorEngineStarted"

internal const val KEY_OPEN_DOOR_TRUNK = "openDoorTrunk"

internal const val KEY_OPEN_DOOR_TRUNK_ALARM = "openDoorTrunkAlarm"

internal const val KEY_OPEN_DOOR_TRUNK_ALARM_ENGINE_ALARM = "openDoorTrunkAlarmEngineAlarm"

internal const val KEY_OPEN_DOOR_TRUNK_ENGINE_STARTED = "openDoorTrunkEngineStarted"

internal const val KEY_OPEN_HOOD = "openHood"

internal const val KEY_OPEN_HOOD_ALARM = "openHoodAlarm"

internal const val KEY_OPEN_HOOD_ALARM_ENGINE_ALARM = "openHoodAlarmEngineAlarm"

internal const val KEY_OPEN_HOOD_DOOR = "openHoodDoor"

internal const val KEY_OPEN_HOOD_DOOR_ALARM = "oOpenHoodDoorAlarm"

internal const val KEY_OPEN_HOOD_DOOR_ALARM_ENGINE_ALARM = "openHoodDoorAlarmEngineAlarm"

internal const val KEY_OPEN_HOOD_DOOR_ENGINE_STARTED = "openHoodDoorEngineStarted"

internal const val KEY_OPEN_HOOD_DOOR_TRUNK = "openHoodDoorTrunk"

internal const val KEY_OPEN_HOOD_DOOR_TRUNK_ALARM = "openHoodDoorTrunkAlarm"

internal const val KEY_OPEN_HOOD_DOOR_TRUNK_ALARM_ENGINE_ALARM = "openHoodDoorTrunkAlarmEngineAlarm"

internal const val KEY_OPEN_HOOD_DOOR_TRUNK_ENGINE_STARTED = "openHoodDoorTrunkEngineStarted"

internal const val KEY_OPEN_HOOD_ENGINE_STARTED = "openHoodEngineStarted"

internal const val KEY_OPEN_HOOD_TRUNK = "openHoodTrunk"

internal const val KEY_OPEN_HOOD_TRUNK_ALARM = "openHoodTrunkAlarm"

internal const val KEY_OPEN_HOOD_TRUNK_ALARM_ENGINE_ALARM = "openHoodTrunkAlarmEngineAlarm"

internal const val KEY_OPEN_HOOD_TRUNK_ENGINE_STARTED = "openHoodTrunkEngineStarted"

internal const val KEY_OPEN_TRUNK = "openTrunk"

internal const val KEY_OPEN_TRUNK_ALARM = "openTrunkAlarm"

internal const val KEY_OPEN_TRUNK_ALARM_ENGINE_ALARM = "openTrunkAlarmEngineAlarm"

internal const val KEY_OPEN_TRUNK_ENGINE_STARTED = "openTrunkEngineStarted"

/**
 * Key of the marker that tells getCachedResources which ItemVehicleResources variant to rebuild.
 */
internal const val KEY_RESOURCES = "resources"

/**
 * Marker value for ItemVehicleResourcesDefault. It is also the fallback when no marker is stored.
 */
internal const val KEY_RESOURCES_DEFAULT = "defaultResources"

/**
 * Marker value that makes getCachedResources read every field key.
 */
internal const val KEY_RESOURCES_DEFINED = "definedResources"
