/*
 * Turns vehicle resource descriptions into an ItemResources. mapToResources switches on the kind
 * of resource. Default resources become the default vehicle and icon resources, and defined
 * resources are copied field by field by the private overload. Icons are decided separately from
 * the vehicle images, so a vehicle with defined images can still carry default icons.
 */
package ru.bravania.widgetsync.domain.mapper

import ru.bravania.sdk.vehicles.domain.model.IconResourcesDefined
import ru.bravania.sdk.vehicles.domain.model.VehicleResources
import ru.bravania.sdk.vehicles.domain.model.VehicleResourcesDefault
import ru.bravania.sdk.vehicles.domain.model.VehicleResourcesDefined
import ru.bravania.sdk.widget.domain.model.ItemIconResourcesDefault
import ru.bravania.sdk.widget.domain.model.ItemIconResourcesDefined
import ru.bravania.sdk.widget.domain.model.ItemResources
import ru.bravania.sdk.widget.domain.model.ItemVehicleResourcesDefault
import ru.bravania.sdk.widget.domain.model.ItemVehicleResourcesDefined

/**
 * Holds no state; every call builds a fresh ItemResources.
 */
object VehicleMapper {

    /**
     * The when has no else branch, so a new VehicleResources kind needs its own branch here. In
     * the Defined branch the smart cast makes the call resolve to the private overload, not back
     * to this method.
     */
    fun mapToResources(resources: VehicleResources): ItemResources = when (resources) {
        is VehicleResourcesDefined -> mapToResources(resources)
        is VehicleResourcesDefault -> ItemResources(
            vehicleResources = ItemVehicleResourcesDefault,
            iconResources = ItemIconResourcesDefault
        )
    }

    /**
     * Copies each sedan image from the vehicle files, unchanged, into the field of the same name.
     */
    private fun mapToResources(resources: VehicleResourcesDefined): ItemResources {
        val vehicleFiles = resources.files
        val vehicleResources = ItemVehicleResourcesDefined(
            sedanMain = vehicleFiles.sedanMain,
            sedanMainEngineAlarm = vehicleFiles.sedanMainEngineAlarm,
            sedanMainEngineStarted = vehicleFiles.sedanMainEngineStarted,
            sedanOpenDoorAlarmEngineAlarm = vehicleFiles.sedanOpenDoorAlarmEngineAlarm,
            sedanOpenDoorAlarm = vehicleFiles.sedanOpenDoorAlarm,
            sedanOpenDoorEngineStarted = vehicleFiles.sedanOpenDoorEngineStarted,
            sedanOpenDoorTrunkAlarmEngineAlarm = vehicleFiles.sedanOpenDoorTrunkAlarmEngineAlarm,
            sedanOpenDoorTrunkAlarm = vehicleFiles.sedanOpenDoorTrunkAlarm,
            sedanOpenDoorTrunkEngineStarted = vehicleFiles.sedanOpenDoorTrunkEngineStarted,
            sedanOpenDoorTrunk = vehicleFiles.sedanOpenDoorTrunk,
            sedanOpenDoor = vehicleFiles.sedanOpenDoor,
            sedanOpenHoodAlarmEngineAlarm = vehicleFiles.sedanOpenHoodAlarmEngineAlarm,
            sedanOpenHoodAlarm = vehicleFiles.sedanOpenHoodAlarm,
            sedanOpenHoodDoorAlarmEngineAlarm = vehicleFiles.sedanOpenHoodDoorAlarmEngineAlarm,
            sedanOpenHoodDoorAlarm = vehicleFiles.sedanOpenHoodDoorAlarm,
            sedanOpenHoodDoorEngineStarted = vehicleFiles.sedanOpenHoodDoorEngineStarted,
            sedanOpenHoodDoorTrunkAlarmEngineAlarm = vehicleFiles.sedanOpenHoodDoorTrunkAlarmEngineAlarm,
            sedanOpenHoodDoorTrunkAlarm = vehicleFiles.sedanOpenHoodDoorTrunkAlarm,
            sedanOpenHoodDoorTrunkEngineStarted = vehicleFiles.sedanOpenHoodDoorTrunkEngineStarted,
            sedanOpenHoodDoorTrunk = vehicleFiles.sedanOpenHoodDoorTrunk,
            sedanOpenHoodDoor = vehicleFiles.sedanOpenHoodDoor,
            sedanOpenHoodEngineStarted = vehicleFiles.sedanOpenHoodEngineStarted,
            sedanOpenHoodTrunkAlarmEngineAlarm = vehicleFiles.sedanOpenHoodTrunkAlarmEngineAlarm,
            sedanOpenHoodTrunkAlarm = vehicleFiles.sedanOpenHoodTrunkAlarm,
            sedanOpenHoodTrunkEngineStarted = vehicleFiles.sedanOpenHoodTrunkEngineStarted,
            sedanOpenHoodTrunk = vehicleFiles.sedanOpenHoodTrunk,
            sedanOpenHood = vehicleFiles.sedanOpenHood,
            sedanOpenTrunkAlarmEngineAlarm = vehicleFiles.sedanOpenTrunkAlarmEngineAlarm,
            sedanOpenTrunkAlarm = vehicleFiles.sedanOpenTrunkAlarm,
            sedanOpenTrunkEngineStarted = vehicleFiles.sedanOpenTrunkEngineStarted,
            sedanOpenTrunk = vehicleFiles.sedanOpenTrunk
        )
        val iconsFiles = resources.icons
        // Only IconResourcesDefined supplies the five icon files. Any other icon kind falls back
        // to the default icons, even though the vehicle images here are defined.
        val iconResources = when (iconsFiles) {
            is IconResourcesDefined -> ItemIconResourcesDefined(
                indicator = iconsFiles.files.indicator,
                widget = iconsFiles.files.widget,
                locationGps = iconsFiles.files.locationGps,
                locationLbs = iconsFiles.files.locationLbs,
                mapButton = iconsFiles.files.mapButton
            )
            else -> ItemIconResourcesDefault
        }
        // The defined vehicle images are combined with whichever icon resources the branch above
        // chose.
        return ItemResources(
            vehicleResources = vehicleResources,
            iconResources = iconResources
        )
    }
}
