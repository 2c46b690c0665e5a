/*
 * Shows a tracked device on a Yandex MapKit map and keeps the map in step with LiveData from
 * MapViewModel, TrackViewModel and MapSettingsViewModel. The observers share three fields:
 * `state`, `device` and `track`. The device and sections observers read `state` to decide whether
 * to draw, and the state observer writes it only after rendering. Lifecycle callbacks forward
 * start and stop to the map view and MapKitFactory, register the bottom-sheet callback and dismiss
 * dialogs. newInstance puts the initial MapState into the fragment arguments.
 */
package ru.bravania.app.feature.device.map.yandex

import android.animation.Animator
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.user_location.UserLocationObjectListener
import java.util.Locale
import kotlin.ranges.IntRange
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentYandexMapBinding
import ru.bravania.app.feature.device.map.MapView
import ru.bravania.app.feature.device.map.MapViewModel
import ru.bravania.app.feature.device.map.TrackViewModel
import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.feature.device.map.model.ItemSections
import ru.bravania.app.feature.device.map.model.MapState
import ru.bravania.app.feature.device.map.model.MapStateActiveDevice
import ru.bravania.app.feature.device.map.model.MapStateActiveTrack
import ru.bravania.app.feature.device.map.model.MapStateInactive
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModel
import ru.bravania.app.feature.device.ui.StatusDialog
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast

/**
 * Besides MapView, the fragment acts as MapKit's listener for map-object taps, raw map input and
 * user-location objects.
 */
class YandexMapFragment : Fragment(), MapView, MapObjectTapListener, InputListener, UserLocationObjectListener {
    private lateinit var binding: FragmentYandexMapBinding
    private var circleAnimator: Animator? = null
    private var routeDialog: AlertDialog? = null
    private lateinit var trackViewModel: TrackViewModel
    private lateinit var mapSettingsViewModel: MapSettingsViewModel
    lateinit var viewModel: MapViewModel

    private var hasControls = true
    /**
     * Holds the last MapState that was applied to the map, not the incoming one.
     */
    private var state: MapState = MapStateInactive
    /**
     * Used as the reset value wherever the track is cleared, so `track` is never null.
     */
    private val emptyTrack = ItemSections("", emptyList(), 0.0, 0.0, 0.0, 0.0, IntRange(0, 0))
    private var track: ItemSections = emptyTrack
    /**
     * Lazy, so requireContext() runs only on first access. onPause touches it, so it is created
     * there even if no status was ever shown.
     */
    private val statusDialog: StatusDialog by lazy { StatusDialog(requireContext()) }

    override fun onMapOverlayClick() {
        viewModel.onMapOverlayClick()
    }

    /**
     * Returns true when the back press is consumed. While a track with a previous period draws
     * speed tooltips, back selects that period instead of leaving; otherwise the view model
     * decides.
     */
    override fun onBackPressed(): Boolean {
        track.prevPeriod?.takeIf { track.drawSpeedTooltips }?.let {
            trackViewModel.onPeriodSelected(it)

            return true
        }

        return viewModel.onBackPressed()
    }

    private fun initLogo() {
        // Only the exact language code "ru" gets the Russian logo; every other locale falls back
        // to English.
        val logoRes = if (Locale.getDefault().language == "ru") {
            R.drawable.yandex_logo_ru
        } else {
            R.drawable.yandex_logo_en
        }
        binding.yandexLogo.setImageResource(logoRes)
    }

    private fun observeCommandsAvailability() {
        viewModel
            .isControlAvailable
            .observe(viewLifecycleOwner) { hasCommands -> hasControls = hasCommands }
    }

    private fun observeUnits() {
        viewModel
            .units
            .observe(viewLifecycleOwner) { units ->
                trackViewModel.setUnitInfo(units)
            }
    }

    /**
     * The device last applied to the map. Each update is compared against it to detect a switched
     * id or a moved position.
     */
    private var device: ItemDevice = ItemDevice()
    private fun observeDevice() {
        viewModel
            .device
            .observe(viewLifecycleOwner) { newDevice ->
                if (state is MapStateActiveTrack) {
                    // In track mode the map is left alone, but the device is still stored, so the
                    // next update outside track mode compares against the newest position.
                    SLog.w(tag, "[observeDevice] rejected (state is ActiveTrack)")
                    device = newDevice
                    return@observe
                }

                SLog.v(tag, "[observeDevice] device: %s", newDevice)

                // Read before `device` is overwritten at the end of the callback, so both geos of
                // this transition are available.
                val oldGeo = device.geo
                val newGeo = newDevice.geo

                // device has changed
                if (device.id != newDevice.id) {
                    // reset track and nodes
                    if (newGeo is ItemGeoDefined) {
                        // The old track is cleared only when the new device has a defined
                        // position. A switch to a device without coordinates keeps the previous
                        // track and camera.
                        trackViewModel.goneSections()
                        track = emptyTrack
                        removeTrackAndNodes()

                        // Inactive maps use the offset camera move, matching the follow behaviour
                        // below; any active state centres directly.
                        if (state is MapStateInactive) {
                            animateCameraToDeviceWithOffset(newGeo)
                        } else {
                            animateCameraToDevice(newGeo)
                        }
                    }
                }

                // follow the device when the map is inactive
                if (state is MapStateInactive && device.id == newDevice.id && oldGeo != newGeo) {
                    if (newGeo is ItemGeoDefined) {
                        animateCameraToDeviceWithOffset(newGeo)
                    }
                }

                handleGeo(oldGeo, newGeo)

                // Marker and accuracy circle are rebuilt on every accepted update; removing first
                // keeps only one of each on the map.
                removeDeviceMarker()
                removeCircleLayer()

                createDeviceMarker(newDevice)
                createCircleLayer(newDevice)

                (newGeo as? ItemGeoDefined)?.let {
                    setCopyCoordinates(it.lat, it.lng)
                }

                // Assigned last, so every step above still sees the previous device.
                device = newDevice
            }
    }

    private fun observeState() {
        viewModel
            .mapState
            .observe(viewLifecycleOwner) { newState ->
                SLog.d(tag, "[observeState] newState: %s", newState)

                val activeTrack = newState is MapStateActiveTrack

                // Leaving track mode, or staying out of it, always dismisses the track view before
                // the new state is drawn.
                if (!activeTrack) {
                    trackViewModel.onTrackViewDismissed()
                }

                when (newState) {
                    is MapStateActiveDevice -> {
                        showStateActiveDevice(newState)
                    }
                    is MapStateActiveTrack -> {
                        showStateActiveTrack()
                    }
                    is MapStateInactive -> {
                        showStateInactive()
                    }
                }

                // Written after rendering, so `state` still holds the previous state while the
                // show function runs.
                state = newState
            }
    }

    private fun observeStatusInfoRequest() {
        viewModel
            .statusInfoRequested
            .observe(viewLifecycleOwner) { status ->
                statusDialog.show(status) { viewModel.onStatusDialogDismissed() }
            }
    }

    private fun observeInfoWindow() {
        viewModel
            .infoWindow
            .observe(viewLifecycleOwner) { data ->
                if (data == null) {
                    // A null value hides the info-window placemark, if any; any exception thrown
                    // while hiding it is swallowed.
                    runCatching { infoWindowPlacemark?.isVisible = false }
                } else {
                    showInfoWindow(data)
                }
            }
    }

    private var infoWindowPlacemark: PlacemarkMapObject? = null

    private fun observeSections() {
        trackViewModel
            .sections
            .observe(viewLifecycleOwner) { newSections ->
                if (newSections == null) {
                    // A null track hides the sections panel and resets to the empty track instead
                    // of keeping stale data.
                    SLog.v(tag, "[observeSections] rejected (track is null)")
                    trackViewModel.goneSections()
                    track = emptyTrack
                    return@observe
                }

                SLog.v(tag, "[observeSections] track: %s", newSections)

                // Sections arriving outside track mode are only stored in `track`, not drawn.
                if (state is MapStateActiveTrack) {
                    trackViewModel.showSections(newSections)
                    showTrack(newSections)
                }

                track = newSections
            }
    }

    private var locationSettingsDialog: Dialog? = null
    private var lbsInfoDialog: AlertDialog? = null

    private fun observePhoneLocation() {
        mapSettingsViewModel
            .phoneLocation
            .observe(viewLifecycleOwner) { phoneLocation ->
                if (phoneLocation.locationEngineInitialized) {
                    onLocationEngineInitialized(phoneLocation)
                } else {
                    onLocationEngineNotInitialized(phoneLocation)
                }
            }
    }

    private fun observeEventListEmpty() {
        trackViewModel
            .onEventListEmpty
            .observe(viewLifecycleOwner) {
                // Fires a short toast each time the event list reports empty; the payload is
                // ignored.
                showShortToast(R.string.track_no_events_message)
            }
    }

    override fun onPause() {
        super.onPause()

        // Dialogs and the circle animation are stopped on pause so none outlive the visible
        // screen.
        locationSettingsDialog?.dismiss()
        lbsInfoDialog?.dismiss()

        statusDialog.dismiss()
        circleAnimator?.cancel()
    }

    private var eventsBottomSheet: BottomSheetBehavior<View>? = null

    override fun onStart() {
        super.onStart()

        binding.yandexMapView.onStart()

        // Paired with removal in onStop, so the callback is registered only while the fragment is
        // started; a null sheet makes both calls no-ops.
        eventsBottomSheet?.addBottomSheetCallback(bottomSheetCallback)

        // MapKit needs both the view and the factory instance started, and both are stopped again
        // in onStop.
        MapKitFactory.getInstance().onStart()
    }

    override fun onStop() {
        super.onStop()

        // The route dialog is closed on stop rather than on pause, unlike the other dialogs.
        routeDialog?.dismiss()

        binding.yandexMapView.onStop()

        eventsBottomSheet?.removeBottomSheetCallback(bottomSheetCallback)

        MapKitFactory.getInstance().onStop()
    }

    companion object {
        private const val tag = "YandexMapFragment"

        /**
         * Serializes the given state into the arguments under "map_state"; without an argument the
         * map starts inactive.
         */
        fun newInstance(state: MapState = MapStateInactive): YandexMapFragment {
            val instance = YandexMapFragment()
            instance.arguments = Bundle().apply { putSerializable("map_state", state) }
            return instance
        }
    }
}
