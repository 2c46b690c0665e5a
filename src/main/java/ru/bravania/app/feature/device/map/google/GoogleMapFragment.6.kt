/*
 * Draws a tracked device on a Google map and keeps the map in step with LiveData from four view
 * models. The device observer rebuilds the device marker and its circle layer, clears the track
 * when another located device arrives, and moves the camera depending on the current map mode.
 * Other observers apply the map theme, the map layer, unit changes and location-permission events.
 * The fields `device`, `track`, `mapState` and `mapThemeType` hold state shared across these
 * callbacks. `googleMap` and `deviceMarkerCollection` are lateinit, and only the layer observer
 * checks that the map is assigned before using it.
 */
package ru.bravania.app.feature.device.map.google

import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.collections.MarkerManager
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentGoogleMapBinding
import ru.bravania.app.feature.device.databinding.TrackPickerBinding
import ru.bravania.app.feature.device.history.HistoryListener
import ru.bravania.app.feature.device.map.MapViewModel
import ru.bravania.app.feature.device.map.TrackViewModel
import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.feature.device.map.model.ItemMapLayer
import ru.bravania.app.feature.device.map.model.ItemSections
import ru.bravania.app.feature.device.map.model.MapState
import ru.bravania.app.feature.device.map.model.MapStateDevice
import ru.bravania.app.feature.device.map.model.MapStateTrack
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModel
import ru.bravania.app.map.ItemMapThemeType
import ru.bravania.app.map.MapThemeViewModel
import ru.bravania.app.theme.isMapThemeDark
import ru.bravania.app.ui.bottomsheet.SLBottomSheetStateListener
import ru.bravania.app.ui.bottomsheet.SLDragListener
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.stdlibpermissionsandroid.PermissionsRequester

internal class GoogleMapFragment : Fragment(R.layout.fragment_google_map),
    OnMapReadyCallback,
    GoogleMap.OnMapClickListener,
    HistoryListener,
    SLBottomSheetStateListener,
    SLDragListener {
    private lateinit var binding: FragmentGoogleMapBinding
    private lateinit var trackPickerBinding: TrackPickerBinding

    private lateinit var googleMap: GoogleMap
    private lateinit var deviceMarkerCollection: MarkerManager.Collection

    private lateinit var trackViewModel: TrackViewModel
    private lateinit var viewModel: MapViewModel
    private lateinit var mapThemeViewModel: MapThemeViewModel
    private lateinit var mapSettingsViewModel: MapSettingsViewModel

    private lateinit var locationPermission: PermissionsRequester

    /**
     * Stays null until a mode is set, and `observeDevice` treats null like any mode other than
     * track.
     */
    private var mapState: MapState? = null
    private var mapThemeType: ItemMapThemeType = ItemMapThemeType.LIGHT_THEME

    /**
     * `observeDevice` treats id -1L as "no device received yet", so this default counts as empty
     * only if its id is -1L.
     */
    private var device: ItemDevice = ItemDevice()
    /**
     * Sentinel for "no track", restored by `resetTrack` so later code can compare against it
     * instead of null.
     */
    private val emptyTrack = ItemSections("", emptyList(), 0.0, 0.0, 0.0, 0.0, IntRange(0, 0))
    private var track: ItemSections = emptyTrack


    private fun observeDevice() {
        // Each emission is compared against the previous `device`, which is replaced only at the
        // end of this block.
        viewModel.device.observe(viewLifecycleOwner) { newDevice ->
            val newGeo = newDevice.geo
            val currentGeo = device.geo
            val isDeviceEmpty = device.id == -1L
            val deviceIdChanged = device.id != newDevice.id
            val currentState = mapState

            when (currentState) {
                is MapStateTrack -> {
                    // In track mode the marker is built only for the first device, then hidden so
                    // the track is shown alone.
                    if (isDeviceEmpty) {
                        updateDeviceMarker(newDevice)
                        deviceMarkerCollection.markers.forEach { it.showInfoWindow() }
                        deviceMarkerCollection.hideAll()
                    }
                }

                else -> {
                    // Switching to another device that has a known position drops the old device's
                    // track and its drawn nodes.
                    if (deviceIdChanged && newGeo is ItemGeoDefined) {
                        resetTrack()
                        removeTrackAndNodes()
                    }
                    updateDeviceMarker(newDevice)
                }
            }

            // A device without a defined position never moves the camera.
            when (newGeo) {
                is ItemGeoDefined -> animateCameraIfRequired(
                    geo = newGeo,
                    currentState = currentState,
                    currentDeviceIsEmpty = isDeviceEmpty,
                    deviceChanged = deviceIdChanged
                )

                else -> Unit
            }

            // Assigned last so the id and empty checks above see the previous device.
            device = newDevice
        }
    }

    /**
     * Rebuilds the marker and circle but keeps the first old marker's title, snippet and
     * info-window state; for example, old title "A" with a hidden window gives a new marker titled
     * "A" with its window shown.
     */
    private fun updateDeviceMarker(item: ItemDevice) {
        val marker = deviceMarkerCollection.markers.firstOrNull()
        val title = marker?.title
        val snippet = marker?.snippet
        val wasShown = marker?.isInfoWindowShown ?: false

        removeDeviceMarker()
        createDeviceMarker(item)
        removeDeviceCircleLayer()
        createCircleLayer(item)

        // `map` is used only for its side effect; with no previous marker, title and snippet are
        // set to null.
        deviceMarkerCollection.markers.map {
            it.title = title
            it.snippet = snippet
        }

        // The window reopens if it was open or if any carried-over text is non-blank.
        if (wasShown || title.isNullOrBlank().not() || snippet.isNullOrBlank().not()) {
            deviceMarkerCollection.markers.forEach { it.showInfoWindow() }
        }
    }

    private fun resetTrack() {
        trackViewModel.goneSections()
        track = emptyTrack
    }

    /**
     * In device mode the camera moves only when the device id changed, jumping instead of
     * animating if no device had been received. In track mode it moves only for the first device,
     * and in any other state, including null, it stays put.
     */
    private fun animateCameraIfRequired(
        geo: ItemGeoDefined,
        currentState: MapState?,
        currentDeviceIsEmpty: Boolean,
        deviceChanged: Boolean
    ) {
        when (currentState) {
            is MapStateDevice -> {
                if (deviceChanged.not()) return
                animateCameraToDevice(geo, animate = currentDeviceIsEmpty.not())
            }

            is MapStateTrack -> if (currentDeviceIsEmpty) {
                animateCameraToDevice(geo)
            }

            else -> Unit
        }
    }

    private fun observeUnits() {
        viewModel.units.observe(viewLifecycleOwner) {
            // Forwarded so track rendering uses the current units.
            trackViewModel.unitInfo = it
        }
    }

    private fun observeLocationProviderDisabled() {
        viewModel.onLocationProviderDisabled.observe(viewLifecycleOwner) {
            showLocationCheckDialog()
        }
    }

    private fun observeCameraMoveToUser() {
        viewModel.onCameraMoveToUserNeeded.observe(viewLifecycleOwner) { userLocation ->
            animateCameraToUser(userLocation)
        }
    }

    private fun onLocationGranted() {
        viewModel.onLocationGranted()
    }

    private fun onLocationDenied() {
        viewModel.onLocationDenied()
    }

    private fun observeMapTheme() {
        mapThemeViewModel.mapTheme.observe(viewLifecycleOwner) { _mapThemeType ->
            mapThemeType = _mapThemeType

            // Decides both the map style and the colours of the track-section picker below.
            val isDarkTheme = isMapThemeDark(requireContext(), _mapThemeType)

            val result = when {
                // Uses `googleMap` without checking that it is assigned, so it relies on the map
                // already being set when the theme is emitted.
                isDarkTheme -> googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        requireContext(),
                        R.raw.google_map_style_dark
                    )
                )

                else -> googleMap.setMapStyle(null)
            }

            // `setMapStyle` reports whether the style was applied, and the view model is told only
            // on success.
            when (result) {
                true -> viewModel.onStyleLoaded()
                else -> SLog.w("GoogleMapFragment", "[observeMapTheme] failed to load map style")
            }

            trackPickerBinding.trackSections.setDarkThemeActive(isDarkTheme)
        }
    }

    private fun observeMapLayer() {
        mapSettingsViewModel.mapLayer.observe(viewLifecycleOwner) { layer ->
            if (::googleMap.isInitialized.not()) return@observe

            when (layer) {
                // Satellite and hybrid imagery use the dark-theme circle colour; every other
                // layer, including SCHEME, uses the light one.
                ItemMapLayer.SATELLITE -> {
                    setDarkThemeCircleColor()
                    googleMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
                }

                ItemMapLayer.HYBRID -> {
                    setDarkThemeCircleColor()
                    googleMap.mapType = GoogleMap.MAP_TYPE_HYBRID
                }

                else -> {
                    setLightThemeCircleColor()
                    googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
                }

            }

            // The theme action shows only on SCHEME, because the custom styles apply only to the
            // normal map type.
            binding.toolbar.menu.findItem(R.id.action_map_theme)?.isVisible =
                layer == ItemMapLayer.SCHEME
        }
    }

    private fun observeLocationPermissionRequest() {
        viewModel.onLocationPermissionRequestNeeded.observe(viewLifecycleOwner) {
            locationPermission.launch()
        }
    }

    private fun observeEventListEmpty() {
        trackViewModel.onEventListEmpty.observe(viewLifecycleOwner) {
            showShortToast(R.string.track_no_events_message)
        }
    }

}
