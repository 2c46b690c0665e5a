/*
 * Persists ItemVehicleResources in a private SharedPreferences file, one string per field plus a
 * marker under KEY_RESOURCES. cacheResources writes the marker together with the field strings in
 * one editor batch. getCachedResources reads the marker first and only then reads the fields. Both
 * methods must use the same key constant for each field, or a saved value comes back as an empty
 * string.
 */
package ru.bravania.app.feature.device.control

import android.content.Context
import android.content.SharedPreferences
import ru.bravania.app.device.ItemVehicleResources
import ru.bravania.app.device.ItemVehicleResourcesDefault
import ru.bravania.app.device.ItemVehicleResourcesDefined

/**
 * Name of the private preferences file that holds every key of VehicleStorageHelperKt.
 */
private const val PREFS_NAME = "VehicleStorage"

class VehicleStorageHelperImpl constructor(context: Context) : VehicleStorageHelper {
    /**
     * Opened lazily, so the preferences file is first touched on the first read or write, not in
     * the constructor.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * A missing marker falls back to KEY_RESOURCES_DEFAULT, so nothing cached yet yields
     * ItemVehicleResourcesDefault. Any marker other than KEY_RESOURCES_DEFINED does the same.
     */
    override fun getCachedResources(): ItemVehicleResources =
        when (prefs.getString(KEY_RESOURCES, KEY_RESOURCES_DEFAULT)) {
            // Every field is read independently, so a key that was never written gives "" for that
            // field only and the object is still built.
            KEY_RESOURCES_DEFINED ->
                ItemVehicleResourcesDefined(
                    sedanMain = getResource(KEY_MAIN),
                    sedanMainEngineAlarm = getResource(KEY_ENGINE_ALARM),
                    sedanMainEngineStarted = getResource(KEY_ENGINE_STARTED),
                    sedanOpenDoorAlarmEngineAlarm = getResource(KEY_OPEN_DOOR_ALARM_ENGINE_ALARM),
                    sedanOpenDoorAlarm = getResource(KEY_OPEN_DOOR_ALARM),
                    sedanOpenDoorEngineStarted = getResource(KEY_OPEN_DOOR_ENGINE_STARTED),
                    sedanOpenDoorTrunkAlarmEngineAlarm = getResource(KEY_OPEN_DOOR_TRUNK_ALARM_ENGINE_ALARM),
                    sedanOpenDoorTrunkAlarm = getResource(KEY_OPEN_DOOR_TRUNK_ALARM),
                    sedanOpenDoorTrunkEngineStarted = getResource(KEY_OPEN_DOOR_TRUNK_ENGINE_STARTED),
                    sedanOpenDoorTrunk = getResource(KEY_OPEN_DOOR_TRUNK),
                    sedanOpenDoor = getResource(KEY_OPEN_DOOR),
                    sedanOpenHoodAlarmEngineAlarm = getResource(KEY_OPEN_HOOD_ALARM_ENGINE_ALARM),
                    sedanOpenHoodAlarm = getResource(KEY_OPEN_HOOD_ALARM),
                    sedanOpenHoodDoorAlarmEngineAlarm = getResource(KEY_OPEN_HOOD_DOOR_ALARM_ENGINE_ALARM),
                    sedanOpenHoodDoorAlarm = getResource(KEY_OPEN_HOOD_DOOR_ALARM),
                    sedanOpenHoodDoorEngineStarted = getResource(KEY_OPEN_HOOD_DOOR_ENGINE_STARTED),
                    sedanOpenHoodDoorTrunkAlarmEngineAlarm = getResource(KEY_OPEN_HOOD_DOOR_TRUNK_ALARM_ENGINE_ALARM),
                    sedanOpenHoodDoorTrunkAlarm = getResource(KEY_OPEN_HOOD_DOOR_TRUNK_ALARM),
                    sedanOpenHoodDoorTrunkEngineStarted = getResource(KEY_OPEN_HOOD_DOOR_TRUNK_ENGINE_STARTED),
                    sedanOpenHoodDoorTrunk = getResource(KEY_OPEN_HOOD_DOOR_TRUNK),
                    sedanOpenHoodDoor = getResource(KEY_OPEN_HOOD_DOOR),
                    sedanOpenHoodEngineStarted = getResource(KEY_OPEN_HOOD_ENGINE_STARTED),
                    sedanOpenHoodTrunkAlarmEngineAlarm = getResource(KEY_OPEN_HOOD_TRUNK_ALARM_ENGINE_ALARM),
                    sedanOpenHoodTrunkAlarm = getResource(KEY_OPEN_HOOD_TRUNK_ALARM),
                    sedanOpenHoodTrunkEngineStarted = getResource(KEY_OPEN_HOOD_TRUNK_ENGINE_STARTED),
                    sedanOpenHoodTrunk = getResource(KEY_OPEN_HOOD_TRUNK),
                    sedanOpenHood = getResource(KEY_OPEN_HOOD),
                    sedanOpenTrunkAlarmEngineAlarm = getResource(KEY_OPEN_TRUNK_ALARM_ENGINE_ALARM),
                    sedanOpenTrunkAlarm = getResource(KEY_OPEN_TRUNK_ALARM),
                    sedanOpenTrunkEngineStarted = getResource(KEY_OPEN_TRUNK_ENGINE_STARTED),
                    sedanOpenTrunk = getResource(KEY_OPEN_TRUNK)
                )
            else -> ItemVehicleResourcesDefault
        }

    /**
     * The "" default covers an absent key, and the elvis covers a stored null, so callers always
     * get a non-null string.
     */
    private fun getResource(key: String): String {
        return prefs.getString(key, "") ?: ""
    }

    /**
     * All puts go to one Editor and are applied together, so a reader never sees the new marker
     * with the old field values.
     */
    override fun cacheResources(resources: ItemVehicleResources) {
        with(prefs.edit()) {
            when (resources) {
                is ItemVehicleResourcesDefined -> {
                    // For the defined case the marker and every field are written in one batch.
                    // For the default case only the marker changes, so field strings from an
                    // earlier defined save stay in the file. They are not read back because
                    // getCachedResources checks the marker first.
                    putString(KEY_RESOURCES, KEY_RESOURCES_DEFINED)
                        .putString(KEY_MAIN, resources.sedanMain)
                        .putString(KEY_ENGINE_ALARM, resources.sedanMainEngineAlarm)
                        .putString(KEY_ENGINE_STARTED, resources.sedanMainEngineStarted)
                        .putString(KEY_OPEN_DOOR_ALARM_ENGINE_ALARM, resources.sedanOpenDoorAlarmEngineAlarm)
                        .putString(KEY_OPEN_DOOR_ALARM, resources.sedanOpenDoorAlarm)
                        .putString(KEY_OPEN_DOOR_ENGINE_STARTED, resources.sedanOpenDoorEngineStarted)
                        .putString(KEY_OPEN_DOOR_TRUNK_ALARM_ENGINE_ALARM, resources.sedanOpenDoorTrunkAlarmEngineAlarm)
                        .putString(KEY_OPEN_DOOR_TRUNK_ALARM, resources.sedanOpenDoorTrunkAlarm)
                        .putString(KEY_OPEN_DOOR_TRUNK_ENGINE_STARTED, resources.sedanOpenDoorTrunkEngineStarted)
                        .putString(KEY_OPEN_DOOR_TRUNK, resources.sedanOpenDoorTrunk)
                        .putString(KEY_OPEN_DOOR, resources.sedanOpenDoor)
                        .putString(KEY_OPEN_HOOD_ALARM_ENGINE_ALARM, resources.sedanOpenHoodAlarmEngineAlarm)
                        .putString(KEY_OPEN_HOOD_ALARM, resources.sedanOpenHoodAlarm)
                        .putString(KEY_OPEN_HOOD_DOOR_ALARM_ENGINE_ALARM, resources.sedanOpenHoodDoorAlarmEngineAlarm)
                        .putString(KEY_OPEN_HOOD_DOOR_ALARM, resources.sedanOpenHoodDoorAlarm)
                        .putString(KEY_OPEN_HOOD_DOOR_ENGINE_STARTED, resources.sedanOpenHoodDoorEngineStarted)
                        .putString(KEY_OPEN_HOOD_DOOR_TRUNK_ALARM_ENGINE_ALARM, resources.sedanOpenHoodDoorTrunkAlarmEngineAlarm)
                        .putString(KEY_OPEN_HOOD_DOOR_TRUNK_ALARM, resources.sedanOpenHoodDoorTrunkAlarm)
                        .putString(KEY_OPEN_HOOD_DOOR_TRUNK_ENGINE_STARTED, resources.sedanOpenHoodDoorTrunkEngineStarted)
                        .putString(KEY_OPEN_HOOD_DOOR_TRUNK, resources.sedanOpenHoodDoorTrunk)
                        .putString(KEY_OPEN_HOOD_DOOR, resources.sedanOpenHoodDoor)
                        .putString(KEY_OPEN_HOOD_ENGINE_STARTED, resources.sedanOpenHoodEngineStarted)
                        .putString(KEY_OPEN_HOOD_TRUNK_ALARM_ENGINE_ALARM, resources.sedanOpenHoodTrunkAlarmEngineAlarm)
                        .putString(KEY_OPEN_HOOD_TRUNK_ALARM, resources.sedanOpenHoodTrunkAlarm)
                        .putString(KEY_OPEN_HOOD_TRUNK_ENGINE_STARTED, resources.sedanOpenHoodTrunkEngineStarted)
                        .putString(KEY_OPEN_HOOD_TRUNK, resources.sedanOpenHoodTrunk)
                        .putString(KEY_OPEN_HOOD, resources.sedanOpenHood)
                        .putString(KEY_OPEN_TRUNK_ALARM_ENGINE_ALARM, resources.sedanOpenTrunkAlarmEngineAlarm)
                        .putString(KEY_OPEN_TRUNK_ALARM, resources.sedanOpenTrunkAlarm)
                        .putString(KEY_OPEN_TRUNK_ENGINE_STARTED, resources.sedanOpenTrunkEngineStarted)
                        .putString(KEY_OPEN_TRUNK, resources.sedanOpenTrunk)
                }
                else ->
                    putString(KEY_RESOURCES, KEY_RESOURCES_DEFAULT)
            }
            // apply updates the in-memory preferences at once and writes to disk in the
            // background. A getCachedResources call right after sees the new values.
            apply()
        }
    }
}
