/*
 * Declares the navigation moves of the device feature. Each method either opens one screen or goes
 * back, and callers pass only the values that screen needs, most often a deviceId of type Long.
 * Screens depend on this interface rather than on a concrete class, so they can request a move
 * without knowing how it is carried out. Several parameters have defaults, so shorter calls stay
 * valid.
 */
package ru.bravania.app.feature.device.navigator

import ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence

interface DeviceFeatureNavigator {

    /**
     * finish defaults to false when a caller omits it.
     */
    fun navigateToDevices(finish: Boolean = false)

    fun navigateToGeneralInfo(deviceId: Long)

    fun navigateToSensorsSettings(deviceId: Long)

    fun navigateToHistoryPlayer(url: String, eventId: Int)

    fun navigateToPersonalization()
    fun navigateToMapSettings()
    fun navigateToAppSettings()
    fun navigateToCommands()
    fun navigateToHistory()
    fun navigateToXmlSettings(deviceId: Long)
    fun navigateUpToControlOrFinish()

    fun navigateToBleConnection()

    fun navigateToAlarmSettings(deviceId: Long)
    fun navigateToAutostartSettings(deviceId: Long)
    fun navigateToBleSettings(deviceId: Long)
    /**
     * formFilterIds travels with the deviceId as a list of string ids; an empty list is not
     * rejected at this level.
     */
    fun navigateToFilteredXmlSettings(deviceId: Long, formFilterIds: List<String>)
    fun navigateToVehiclesSettings(deviceId: Long)
    fun navigateToMainScreenSettings(deviceId: Long)
    fun navigateToGeofences(deviceId: Long)
    fun navigateToSharing(deviceId: Long)
    fun navigateToReminders(deviceId: Long)
    fun navigateToNotifications(deviceId: Long)
    fun navigateToObdInfo(deviceId: Long)
    fun navigateToBatteryChart()
    fun navigateToElectricStatuses()
    fun navigateToEditTelemetry()
    fun navigateToMeasureUnit(deviceId: Long)
    /**
     * clearBackStack defaults to false when a caller omits it.
     */
    fun navigateToSimInfo(clearBackStack: Boolean = false)
    fun navigateToReed()
    fun navigateToReedEdit(index: Int, deviceId: Long, reedName: String)
    fun navigateToReedInstruction()
    fun navigateToParkingPay()

    fun navigateToRankHelpInfo()

    fun navigateToVisionSettings()
    /**
     * geofence is optional and defaults to null, so the same entry point serves callers with or
     * without an existing ItemGeofence.
     */
    fun navigateToEditGeofence(deviceId: Long, geofence: ItemGeofence? = null)
    /**
     * Receives the draft ItemGeofence and, optionally, a second one that defaults to null, so both
     * can be carried to the colour screen.
     */
    fun navigateToEditGeofenceColor(deviceId: Long, geofenceDraft: ItemGeofence, geofence: ItemGeofence? = null)
    fun navigateUpToGeofences()

    fun navigateUp()
    fun navigateUpToControl()

    fun navigateToSmartComfort()
    fun navigateToSmartComfortHelp()

    fun navigateToVision()

    fun navigateToDeviceOfflineVideo(appUrl: String, webUrl: String)

    fun navigateToFullscreenMap()
    fun navigateToFullscreenGallery(position: Int)

    fun navigateToManualResourcesDownload()
}
