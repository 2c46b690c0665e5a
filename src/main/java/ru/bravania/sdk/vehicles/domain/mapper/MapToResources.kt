/*
 * Turns a list of downloaded files into bundles of absolute paths: one of vehicle state images
 * tagged with a hash, and one of icons. Both functions first compare the list size with the
 * caller's expected count, then resolve each required name through the private find helper, which
 * throws when a name is absent. On a count mismatch they report an IllegalStateException through
 * SLog and then throw via error. A matching count alone is not enough, since every name must still
 * be found.
 */
package ru.bravania.sdk.vehicles.domain.mapper

import java.io.File

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.vehicles.domain.model.IconResources
import ru.bravania.sdk.vehicles.domain.model.IconResourcesDefined
import ru.bravania.sdk.vehicles.domain.model.IconsFiles
import ru.bravania.sdk.vehicles.domain.model.VehicleFiles
import ru.bravania.sdk.vehicles.domain.model.VehicleResourcesDefined

/**
 * Requests 31 fixed names, while the count check uses expectedFileCount, so 31 files with one name
 * duplicated and another missing pass the count but fail in find.
 */
fun List<File>.mapToResources(hash: String, expectedFileCount: Int) : VehicleResourcesDefined {
    // VehicleFiles takes its arguments by position, so the order of the names below must follow
    // its parameter order.
    return if (size == expectedFileCount) {
        VehicleResourcesDefined(
            hash,
            VehicleFiles(
                find(this, "sedan_main.png"),
                find(this, "sedan_main_engine_alarm.png"),
                find(this, "sedan_main_engine_started.png"),
                find(this, "sedan_open_door_alarm_engine_alarm.png"),
                find(this, "sedan_open_door_alarm.png"),
                find(this, "sedan_open_door_engine_started.png"),
                find(this, "sedan_open_door_trunk_alarm_engine_alarm.png"),
                find(this, "sedan_open_door_trunk_alarm.png"),
                find(this, "sedan_open_door_trunk_engine_started.png"),
                find(this, "sedan_open_door_trunk.png"),
                find(this, "sedan_open_door.png"),
                find(this, "sedan_open_hood_alarm_engine_alarm.png"),
                find(this, "sedan_open_hood_alarm.png"),
                find(this, "sedan_open_hood_door_alarm_engine_alarm.png"),
                find(this, "sedan_open_hood_door_alarm.png"),
                find(this, "sedan_open_hood_door_engine_started.png"),
                find(this, "sedan_open_hood_door_trunk_alarm_engine_alarm.png"),
                find(this, "sedan_open_hood_door_trunk_alarm.png"),
                find(this, "sedan_open_hood_door_trunk_engine_started.png"),
                find(this, "sedan_open_hood_door_trunk.png"),
                find(this, "sedan_open_hood_door.png"),
                find(this, "sedan_open_hood_engine_started.png"),
                find(this, "sedan_open_hood_trunk_alarm_engine_alarm.png"),
                find(this, "sedan_open_hood_trunk_alarm.png"),
                find(this, "sedan_open_hood_trunk_engine_started.png"),
                find(this, "sedan_open_hood_trunk.png"),
                find(this, "sedan_open_hood.png"),
                find(this, "sedan_open_trunk_alarm_engine_alarm.png"),
                find(this, "sedan_open_trunk_alarm.png"),
                find(this, "sedan_open_trunk_engine_started.png"),
                find(this, "sedan_open_trunk.png"),
            )
        )
    } else{
        // The report runs before error throws, so the full file list still reaches the log.
        SLog.report(IllegalStateException("[mapToResources] Inconsistent vehicle files: $this"))
        // error throws IllegalStateException with this message.
        error("files count should be equal to $expectedFileCount")
    }
}

/**
 * Matches on the bare file name, not the path, and returns the first match, so a duplicate name
 * resolves to the earlier file; a miss throws IllegalStateException listing every name present.
 */
private fun find(files: List<File>, name: String) = files.find { it.name == name }?.absolutePath
    ?: error("$name not found in ${files.map { it.name }}")

/**
 * Takes no hash and needs six fixed names.
 */
fun List<File>.mapToIconResources(expectedFileCount: Int) : IconResources {
    // With expectedFileCount 6 and seven files the lookups are skipped and the else branch throws.
    return if (size == expectedFileCount) {
        val indicator = find(this, "indicator.png")
        val locationGps = find(this,"location_gps.png")
        val locationLbs = find(this,"location_lbs.png")
        val mapButton = find(this,"map_button.png")
        val widget = find(this, "widget.png")
        val widgetRed = find(this,"widget_red.png")
        // The positional order here (indicator, widget, locationGps, locationLbs, mapButton,
        // widgetRed) differs from the lookup order above, so a missing widget.png is reported only
        // after the three location and map lookups succeed.
        IconResourcesDefined(
            IconsFiles(
                indicator,
                widget,
                locationGps,
                locationLbs,
                mapButton,
                widgetRed,
            )
        )
    } else{
        val message = "[mapToIconResources] Inconsistent vehicle files: $this"
        SLog.report(IllegalStateException(message))
        // Unlike the vehicle variant, this message also states the actual size.
        error("files count should be equal to $expectedFileCount; current files count: $size")
    }
}
