/*
 * Turns the device feature's navigation requests into concrete moves, using two mechanisms. Moves
 * that leave this feature's own graph run inside withRunningFeature and hand the receiver to
 * featureNavigator or to openOfflineDeviceVideo. Moves inside the graph run inside
 * withNavController: they read the current destination id and pick the generated Directions action
 * that starts from that screen, then pass it to navigateIfExists. A generated action is bound to
 * its source destination, so each when branch names one source screen. In most methods any other
 * current screen is only reported through SLog and nothing navigates. The up-methods pop the back
 * stack to a known screen, and one of them can finish the feature instead.
 */
package ru.bravania.app.feature.device.navigator

import android.content.Context

import ru.bravania.app.feature.BaseFeatureNavigator
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.control.ControlFragmentDirections
import ru.bravania.app.feature.device.fullscreenmap.FullscreenMapFragmentDirections
import ru.bravania.app.feature.device.history.HistoryFragmentDirections
import ru.bravania.app.feature.device.rank.RankFragmentDirections
import ru.bravania.app.feature.device.settings.DeviceSettingsFragmentDirections
import ru.bravania.app.feature.device.settings.ble.BleSettingsFragmentDirections
import ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceFragmentDirections
import ru.bravania.app.feature.device.settings.geofences.main.GeofencesFragmentDirections
import ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence
import ru.bravania.app.feature.device.settings.personalization.PersonalizationFragmentDirections
import ru.bravania.app.feature.device.settings.reed.ReedFragmentDirections
import ru.bravania.app.feature.device.smartcomfort.main.SmartComfortFragmentDirections
import ru.bravania.app.feature.device.vision.main.VisionFragmentDirections
import ru.bravania.app.navigation.openOfflineDeviceVideo
import ru.bravania.lib.log.SLog

/**
 * The context and a fixed name go to BaseFeatureNavigator. Every override below works through
 * withRunningFeature or withNavController, and the block's receiver is what `this` and the
 * unqualified calls inside it refer to.
 */
class DeviceFeatureNavigatorImpl(
    context: Context
) : BaseFeatureNavigator(context, "DeviceFeatureNavigator"), DeviceFeatureNavigator {

    /**
     * finish is forwarded unchanged; any closing of this feature on the way out is decided by
     * featureNavigator, not here.
     */
    override fun navigateToDevices(finish: Boolean) {
        withRunningFeature {
            // `this` is the receiver that withRunningFeature supplies, passed as the first
            // argument of the shared navigator call, as in every delegating method here.
            featureNavigator.navigateToDevices(this, finish = finish)
        }
    }

    /**
     * The call omits formFilterIds, so the shared navigator's default for that parameter applies;
     * the filtered variant below differs only by passing the list.
     */
    override fun navigateToXmlSettings(deviceId: Long) {
        withRunningFeature {
            featureNavigator.navigateToXmlSettings(this, deviceId = deviceId)
        }
    }

    override fun navigateToFilteredXmlSettings(deviceId: Long, formFilterIds: List<String>) {
        withRunningFeature {
            featureNavigator.navigateToXmlSettings(this, deviceId = deviceId, formFilterIds = formFilterIds)
        }
    }

    /**
     * Sharing, parking pay, reminders, alarm settings, manual resource download and app settings
     * all follow the same pattern: no destination check, just delegation with the device id when
     * the target needs one.
     */
    override fun navigateToSharing(deviceId: Long) {
        withRunningFeature {
            featureNavigator.navigateToSharing(this, deviceId = deviceId)
        }
    }

    override fun navigateToParkingPay() {
        withRunningFeature {
            featureNavigator.navigateToParkingPay(this)
        }
    }

    override fun navigateToReminders(deviceId: Long) {
        withRunningFeature {
            featureNavigator.navigateToReminders(this, deviceId = deviceId)
        }
    }

    override fun navigateToAlarmSettings(deviceId: Long) {
        withRunningFeature {
            featureNavigator.navigateToAlarmSettings(this, deviceId = deviceId)
        }
    }

    override fun navigateToManualResourcesDownload() {
        withRunningFeature {
            featureNavigator.navigateToManualResourcesDownload(this)
        }
    }

    override fun navigateToAppSettings() {
        withRunningFeature {
            featureNavigator.navigateToAppSettings(this)
        }
    }

    /**
     * The only valid start is ratingFragment; from any other screen, for example controlFragment,
     * the request is reported and the user stays where they are.
     */
    override fun navigateToRankHelpInfo() {
        withNavController {
            // currentDestination?.id is null when the controller has no current destination; null
            // matches no branch and falls through to the report.
            when (currentDestination?.id) {
                R.id.ratingFragment -> navigateIfExists(this, RankFragmentDirections.actionRankFragmentToRankHelpInfoFragment())
                else -> SLog.report("[DeviceFeatureNavigator.navigateToRatingHelpInfo] " +
                        "unexpected currentDestination: ${currentDestination}")
            }
        }
    }

    /**
     * setDeviceId writes deviceId into the action's arguments; this is how an optional argument is
     * supplied to a generated action.
     */
    override fun navigateToVehiclesSettings(deviceId: Long) {
        withNavController {
            when (currentDestination?.id) {
                R.id.personalizationFragment -> navigateIfExists(
                    this,
                    PersonalizationFragmentDirections.actionPersonalizationFragmentToVehiclesFragment()
                        .setDeviceId(deviceId)
                )
                else -> SLog.report("[DeviceFeatureNavigator.navigateToVehiclesSettings] " +
                        "unexpected currentDestination: ${currentDestination}")
            }
        }
    }

    /**
     * Autostart, sensors, notifications and OBD errors are all reached only from settingsFragment,
     * and each carries the device id through setDeviceId.
     */
    override fun navigateToAutostartSettings(deviceId: Long) {
        withNavController {
            when (currentDestination?.id) {
                R.id.settingsFragment -> navigateIfExists(
                    this,
                    DeviceSettingsFragmentDirections.actionSettingsFragmentToAutostartFragment()
                        .setDeviceId(deviceId)
                )
                else -> SLog.report("[DeviceFeatureNavigator.navigateToAutostartSettings] " +
                        "unexpected currentDestination: ${currentDestination}")
            }
        }
    }

    override fun navigateToSensorsSettings(deviceId: Long) {
        withNavController {
            when (currentDestination?.id) {
                R.id.settingsFragment -> navigateIfExists(
                    this,
                    DeviceSettingsFragmentDirections.actionSettingsFragmentToSensorsFragment()
                        .setDeviceId(deviceId)
                )
                else -> SLog.report("[DeviceFeatureNavigator.navigateToSensorsSettings] " +
                        "unexpected currentDestination: ${currentDestination}")
            }
        }
    }

    override fun navigateToGeneralInfo(deviceId: Long) {
        withRunningFeature {
            featureNavigator.navigateToDeviceInfo(this, deviceId = deviceId)
        }
    }

    override fun navigateToNotifications(deviceId: Long) {
        withNavController {
            when (currentDestination?.id) {
                R.id.settingsFragment -> navigateIfExists(
                    this,
                    DeviceSettingsFragmentDirections.actionSettingsFragmentToNotificationsFragment()
                        .setDeviceId(deviceId)
                )
                else -> SLog.report("[DeviceFeatureNavigator.navigateToBleSettings] " +
                        "unexpected currentDestination: ${currentDestination}")
            }
        }
    }

    override fun navigateToObdInfo(deviceId: Long) {
        withNavController {
            when (currentDestination?.id) {
                R.id.settingsFragment -> navigateIfExists(
                    this,
                    DeviceSettingsFragmentDirections.actionSettingsFragmentToObdErrorsFragment()
                        .setDeviceId(deviceId)
                )
                else -> SLog.report("[DeviceFeatureNavigator.navigateToObdInfo] " +
                        "unexpected currentDestination: ${currentDestination}")
            }
        }
    }

    /**
     * Unlike its sibling settings actions, the BLE settings action is built without a device id.
     */
    override fun navigateToBleSettings(deviceId: Long) {
        withNavController {
            when (currentDestination?.id) {
                R.id.settingsFragment -> navigateIfExists(this, DeviceSettingsFragmentDirections.actionSettingsFragmentToBleSettingsFragment())
                else -> SLog.report("[DeviceFeatureNavigator.navigateToBleSettings] " +
                        "unexpected currentDestination: ${currentDestination}")
            }
        }
    }

    /**
     * BLE connection is one level below BLE settings, so it only works while bleSettingsFragment
     * is current. A wrong start is logged with SLog.e and a format argument rather than reported.
     */
    override fun navigateToBleConnection() {
        withNavController {
            when (currentDestination?.id) {
                R.id.bleSettingsFragment -> navigateIfExists(this, BleSettingsFragmentDirections.actionBleSettingsFragmentToBleConnectionFragment())
                else -> SLog.e("DeviceFeatureNavigator", "[navigateToBleConnection] unexpected current destination: %s", currentDestination)
            }
        }
    }

    /**
     * Commands has two sources. From personalization, editModeOnly is set to true; from control,
     * the action keeps its default arguments.
     */
    override fun navigateToCommands() {
        withNavController {
            when (currentDestination?.id) {
                R.id.personalizationFragment -> navigateIfExists(
                    this, PersonalizationFragmentDirections
                        .actionPersonalizationFragmentToCommandsFragment()
                        .setEditModeOnly(true)
                )
                R.id.controlFragment -> navigateIfExists(
                    this,
                    ControlFragmentDirections.actionControlFragmentToCommandsFragment()
                )
                else -> SLog.report("[DeviceFeatureNavigator.navigateToCommands] " +
                        "unexpected currentDestination: ${currentDestination}")
            }
        }
    }

    /**
     * Edit telemetry and measure unit are reached only from personalizationFragment; only the
     * measure unit action carries a device id.
     */
    override fun navigateToEditTelemetry() {
        withNavController {
            when (currentDestination?.id) {
                R.id.personalizationFragment -> navigateIfExists(
                    this,
                    PersonalizationFragmentDirections.actionPersonalizationFragmentToEditTelemetryFragment()
                )
                else -> SLog.report("[DeviceFeatureNavigator.navigateToIndicatorsConfig] " +
                        "unexpected currentDestination: ${currentDestination}")
            }
        }
    }

    override fun navigateToMeasureUnit(deviceId: Long) {
        withNavController {
            when (currentDestination?.id) {
                R.id.personalizationFragment -> navigateIfExists(
                    this,
                    PersonalizationFragmentDirections.actionPersonalizationFragmentToMeasureUnitFragment()
                        .setDeviceId(deviceId)
                )
                else -> SLog.report("[DeviceFeatureNavigator.navigateToMeasureUnitConfig] " +
                        "unexpected currentDestination: ${currentDestination}")
            }
        }
    }

    override fun navigateToMainScreenSettings(deviceId: Long) {
        withNavController {
            // Logs the current destination at verbose level before the branch, so the screen the
            // decision was based on is visible even when navigation succeeds.
            SLog.v("DeviceFeatureNavigator", "[navigateToMainScreenSettings] current dest: %s", currentDestination)
            when (currentDestination?.id) {
                R.id.personalizationFragment -> navigateIfExists(
                    this,
                    PersonalizationFragmentDirections.actionPersonalizationFragmentToMainScreenSettingsFragment()
                        .setDeviceId(deviceId)
                )
                else -> SLog.report("[DeviceFeatureNavigator.navigateToMainScreenSettings] " +
                        "unexpected currentDestination: ${currentDestination}")
            }
        }
    }

    /**
     * The map screens form a chain: controlFragment opens the fullscreen map, and only the
     * fullscreen map opens map settings.
     */
    override fun navigateToFullscreenMap() {
        withNavController {
            when (currentDestination?.id) {
                R.id.controlFragment -> navigateIfExists(this, ControlFragmentDirections.actionControlFragmentToFullscreenMapFragment())
                else -> SLog.report("[DeviceFeatureNavigator.navigateToFullscreenMap] " +
                        "unexpected currentDestination: ${currentDestination}")
            }
        }
    }

    override fun navigateToMapSettings() {
        withNavController {
            when (currentDestination?.id) {
                R.id.fullscreenMapFragment -> navigateIfExists(this, FullscreenMapFragmentDirections.actionFullscreenMapFragmentToMapSettingsFragment())
                else -> SLog.report("[DeviceFeatureNavigator.navigateToMapSettings] " +
                        "unexpected currentDestination: ${currentDestination}")
            }
        }
    }

    /**
     * The offline video is opened on the running feature, not through the nav graph, so no
     * current-destination check applies and both URLs are passed on untouched.
     */
    override fun navigateToDeviceOfflineVideo(appUrl: String, webUrl: String) {
        withRunningFeature {
            openOfflineDeviceVideo(appUrl, webUrl)
        }
    }

    override fun navigateToHistory() {
        withNavController {
            when (currentDestination?.id) {
                R.id.controlFragment -> navigateIfExists(this, ControlFragmentDirections.actionControlFragmentToHistoryFragment())
                else -> SLog.report("[DeviceFeatureNavigator.navigateToHistory] "
                        + "unexpected currentDestination: ${currentDestination}")
            }
        }
    }

    /**
     * The history player has two sources, history and the fullscreen map. Both actions take url
     * and eventId as constructor arguments, which Safe Args uses for required arguments.
     */
    override fun navigateToHistoryPlayer(url: String, eventId: Int) {
        withNavController {
            when (currentDestination?.id) {
                R.id.historyFragment -> navigateIfExists(
                    this,
                    HistoryFragmentDirections.actionHistoryFragmentToHistoryPlayerFragment(url, eventId)
                )
                R.id.fullscreenMapFragment -> navigateIfExists(
                    this,
                    FullscreenMapFragmentDirections.actionFullscreenMapFragmentToHistoryPlayerFragment(url, eventId)
                )
                else -> SLog.report("[DeviceFeatureNavigator.navigateToHistoryPlayer] "
                    + "unexpected currentDestination: ${currentDestination}")
            }
        }
    }

    /**
     * Personalization is reachable from either control or settings. Each source has its own
     * generated action, so adding a new source needs a new branch here. From any other screen (a
     * link while the SIM screen shows) it goes back to control first.
     */
    override fun navigateToPersonalization() {
        withNavController {
            when (currentDestination?.id) {
                R.id.controlFragment -> navigateIfExists(this, ControlFragmentDirections.actionControlFragmentToPersonalizationFragment())
                R.id.settingsFragment -> navigateIfExists(this, DeviceSettingsFragmentDirections.actionSettingsFragmentToPersonalizationFragment())
                else -> if (popBackStack(R.id.controlFragment, false)) {
                    // After a successful pop the current destination is controlFragment, so the
                    // control-sourced action is valid. For example, a stack of control then sim
                    // becomes control, then personalization.
                    navigateIfExists(this, ControlFragmentDirections.actionControlFragmentToPersonalizationFragment())
                } else SLog.report("[DeviceFeatureNavigator.navigateToPersonalization] " +
                        "unexpected currentDestination: ${currentDestination}")
            }
        }
    }

    /**
     * Reed is reachable from control or settings, with no fallback pop; any other screen is only
     * reported.
     */
    override fun navigateToReed() {
        withNavController {
            when (currentDestination?.id) {
                R.id.controlFragment -> navigateIfExists(this, ControlFragmentDirections.actionControlFragmentToReedFragment())
                R.id.settingsFragment -> navigateIfExists(this, DeviceSettingsFragmentDirections.actionSettingsFragmentToReedFragment())
                else -> SLog.report("[DeviceFeatureNavigator.navigateToReed] "
                        + "unexpected currentDestination: ${currentDestination}")
            }
        }
    }

    /**
     * index, deviceId and reedName are required arguments of the reed edit action, passed
     * positionally in that order.
     */
    override fun navigateToReedEdit(index: Int, deviceId: Long, reedName: String) {
        withNavController {
            when (currentDestination?.id) {
                R.id.reedFragment -> navigateIfExists(
                    this,
                    ReedFragmentDirections.actionReedFragmentToReedEditFragment(index, deviceId, reedName)
                )
                else -> SLog.report("[DeviceFeatureNavigator.navigateToReedEdit] "
                        + "unexpected currentDestination: ${currentDestination}")
            }
        }
    }

    /**
     * The reed instruction, like reed edit, opens only while reedFragment is current.
     */
    override fun navigateToReedInstruction() {
        withNavController {
            when (currentDestination?.id) {
                R.id.reedFragment -> navigateIfExists(
                    this,
                    ReedFragmentDirections.actionReedFragmentToReedInstructionFragment()
                )
                else -> SLog.report("[DeviceFeatureNavigator.navigateToReedInstruction] "
                        + "unexpected currentDestination: ${currentDestination}")
            }
        }
    }

    override fun navigateToSmartComfort() {
        withNavController {
            when (currentDestination?.id) {
                R.id.controlFragment ->
                    navigateIfExists(this, ControlFragmentDirections.actionControlFragmentToSmartComfortFragment())
                R.id.settingsFragment ->
                    navigateIfExists(this, DeviceSettingsFragmentDirections.actionSettingsFragmentToSmartComfortFragment())
                else -> SLog.report("[DeviceFeatureNavigator.navigateToSmartComfort] unexpected currentDestination: ${currentDestination}")
            }
        }
    }

    /**
     * Smart comfort help opens either straight from control or from the smart comfort screen, each
     * with its own action. The verbose log records which screen was current.
     */
    override fun navigateToSmartComfortHelp() {
        withNavController {
            SLog.v("DeviceFeatureNavigator", "[navigateToSmartComfortHelp] current dest: %s", currentDestination)
            when (currentDestination?.id) {
                R.id.controlFragment ->
                    navigateIfExists(this, ControlFragmentDirections.actionControlFragmentToSmartComfortHelpFragment())
                R.id.smartComfortFragment ->
                    navigateIfExists(this, SmartComfortFragmentDirections.actionSmartComfortFragmentToSmartComfortHelpFragment())
                else -> SLog.report("[DeviceFeatureNavigator.navigateToSmartComfortHelp] unexpected currentDestination: ${currentDestination}")
            }
        }
    }

    /**
     * Electric statuses opens only from controlFragment.
     */
    override fun navigateToElectricStatuses() {
        withNavController {
            when (currentDestination?.id) {
                R.id.controlFragment ->
                    navigateIfExists(this, ControlFragmentDirections.actionControlFragmentToElectricStatusesFragment())
                else -> SLog.report("[DeviceFeatureNavigator.navigateToElectricStatuses] unexpected currentDestination: ${currentDestination}")
            }
        }
    }

    /**
     * The geofences action takes deviceId as a constructor argument rather than a setter, so the
     * id is required to build it.
     */
    override fun navigateToGeofences(deviceId: Long) {
        withNavController {
            when (currentDestination?.id) {
                R.id.settingsFragment ->
                    navigateIfExists(this, DeviceSettingsFragmentDirections.actionSettingsFragmentToGeofencesFragment(deviceId))
                else -> SLog.report("[DeviceFeatureNavigator.navigateToGeofences] " +
                        "unexpected destination: ${currentDestination}")
            }
        }
    }

    /**
     * geofence is nullable and is forwarded as is; the edit screen receives the same device id
     * that the list screen had.
     */
    override fun navigateToEditGeofence(deviceId: Long, geofence: ItemGeofence?) {
        withNavController {
            when (currentDestination?.id) {
                R.id.geofencesFragment -> navigateIfExists(
                    this,
                    GeofencesFragmentDirections.actionGeofencesFragmentToEditGeofenceFragment(deviceId, geofence)
                )
                else -> SLog.report("[DeviceFeatureNavigator.navigateToEditGeofence] " +
                        "unexpected destination: ${currentDestination}")
            }
        }
    }

    /**
     * The method takes (deviceId, geofenceDraft, geofence), but the action takes (deviceId,
     * geofence, geofenceDraft). Both objects are ItemGeofence, so swapping them would still
     * compile and would hand the color screen the wrong object.
     */
    override fun navigateToEditGeofenceColor(deviceId: Long, geofenceDraft: ItemGeofence, geofence: ItemGeofence?) {
        withNavController {
            when (currentDestination?.id) {
                R.id.editGeofenceFragment -> navigateIfExists(
                    this,
                    EditGeofenceFragmentDirections.actionEditGeofencesFragmentToEditGeofenceColorFragment(deviceId, geofence, geofenceDraft)
                )
                else -> SLog.report("[DeviceFeatureNavigator.navigateToEditGeofenceColor] " +
                        "unexpected destination: ${currentDestination}")
            }
        }
    }

    override fun navigateToSimInfo(clearBackStack: Boolean) {
        withNavController {
            when (currentDestination?.id) {
                R.id.controlFragment -> {
                    // clearBackStack only selects between two separate actions from control. The
                    // back-stack effect of each comes from their definitions in the navigation
                    // graph, not from code here.
                    val directions = if (clearBackStack)
                        ControlFragmentDirections.actionControlFragmentToSimFragmentClearBackStack()
                    else
                        ControlFragmentDirections.actionControlFragmentToSimFragment()
                    navigateIfExists(this, directions)
                }
                else -> SLog.report("[DeviceFeatureNavigator.navigateToSimInfo] unexpected currentDestination: ${currentDestination}")
            }
        }
    }

    /**
     * position is passed unchecked to the gallery action; its range is whatever the vision screen
     * supplies.
     */
    override fun navigateToFullscreenGallery(position: Int) {
        withNavController {
            when (currentDestination?.id) {
                R.id.visionFragment -> navigateIfExists(this, VisionFragmentDirections.actionVisionFragmentToFullscreenGalleryFragment(position))
                else -> SLog.report("[DeviceFeatureNavigator.navigateToFullscreenGallery] unexpected destination: ${currentDestination}")
            }
        }
    }

    /**
     * Vision settings is reachable from the vision screen or from device settings, each through
     * its own action.
     */
    override fun navigateToVisionSettings() {
        withNavController {
            when (currentDestination?.id) {
                R.id.visionFragment -> navigateIfExists(this, VisionFragmentDirections.actionVisionFragmentToVisionSettingsFragment())
                R.id.settingsFragment -> navigateIfExists(this, DeviceSettingsFragmentDirections.actionSettingsFragmentToVisionSettingsFragment())
                else -> SLog.report("[DeviceFeatureNavigator.navigateToVisionSettings] unexpected destination: ${currentDestination}")
            }
        }
    }

    override fun navigateToVision() {
        withNavController {
            // Copied into a local val so the null check smart-casts; the receiver's
            // currentDestination property cannot be smart-cast directly.
            val currentDestination = this.currentDestination
            // Navigates only when not already on visionFragment, so repeated calls do not stack a
            // second copy. A null destination also leads to navigate.
            if (currentDestination == null || currentDestination.id != R.id.visionFragment) {
                // This method navigates by destination id through the controller's navigate, not
                // through an action and navigateIfExists, so it works from any current screen.
                navigate(R.id.visionFragment)
            }
        }
    }

    /**
     * The battery chart is opened by control's chart action and only from controlFragment.
     */
    override fun navigateToBatteryChart() {
        withNavController {
            when (currentDestination?.id) {
                R.id.controlFragment ->
                    navigateIfExists(this, ControlFragmentDirections.actionControlFragmentToChartFragment())
                else -> SLog.report("[DeviceFeatureNavigator.navigateToBatteryChart] unexpected currentDestination: ${currentDestination}")
            }
        }
    }

    override fun navigateUp() {
        withNavController {
            // `this` is the withNavController receiver, so this calls the controller's navigateUp
            // rather than this override.
            this.navigateUp()
        }
    }

    override fun navigateUpToGeofences() {
        withNavController {
            // Non-inclusive pop: geofencesFragment stays on screen and everything above it is
            // removed. If geofences is not on the stack, nothing changes and the false result is
            // ignored.
            popBackStack(R.id.geofencesFragment, false)
        }
    }

    override fun navigateUpToControl() {
        withNavController {
            // Same as above for controlFragment. A caller that needs a fallback when control is
            // absent should use navigateUpToControlOrFinish.
            popBackStack(R.id.controlFragment, false)
        }
    }

    override fun navigateUpToControlOrFinish() {
        withNavController {
            // A false result means control is not on the back stack and nothing was popped.
            if (!popBackStack(R.id.controlFragment, false)) {
                // In that case the running feature is finished instead. withRunningFeature is
                // nested inside the controller block so that finish() is called on the feature
                // receiver.
                withRunningFeature { finish() }
            }
        }
    }
}
