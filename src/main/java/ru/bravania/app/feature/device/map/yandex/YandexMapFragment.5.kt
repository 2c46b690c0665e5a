/*
 * Switches a Yandex map between a live-device view and a track view, and controls whether the
 * phone's own location is shown. The device and track fields hold the data these views draw from.
 * The mutable lists at the end group map objects by kind, so each group can be removed or toggled
 * with one call. The location handlers apply the same three checks in order: phone location
 * enabled, permissions granted, updates not yet requested. Only then do they show the
 * user-location layer and attach this fragment as its object listener. The two state methods
 * mirror each other: device mode clears track overlays and shows device markers, while track mode
 * hides device markers and shows the track overlays.
 */
package ru.bravania.app.feature.device.map.yandex

import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.PolylineMapObject
import com.yandex.mapkit.user_location.UserLocationObjectListener
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentYandexMapBinding
import ru.bravania.app.feature.device.map.MapView
import ru.bravania.app.feature.device.map.MapViewModel
import ru.bravania.app.feature.device.map.TrackViewModel
import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.feature.device.map.model.ItemGeo
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.feature.device.map.model.ItemPhoneLocation
import ru.bravania.app.feature.device.map.model.ItemSections
import ru.bravania.app.feature.device.map.model.MapStateActive
import ru.bravania.app.feature.device.map.model.MapStateActiveDevice
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModel
import ru.bravania.app.feature.device.map.view.animateHide
import ru.bravania.app.feature.device.ui.hide
import ru.bravania.app.feature.device.ui.show
import ru.bravania.app.feature.device.utils.hasLocationPermissions
import ru.bravania.lib.log.SLog

/**
 * Implements the Yandex input, tap and user-location listener interfaces, so the location handlers
 * can pass this fragment itself to setObjectListener.
 */
class YandexMapFragment : Fragment(), MapView, MapObjectTapListener, InputListener, UserLocationObjectListener {
    private lateinit var binding: FragmentYandexMapBinding

    /**
     * Nullable, and every use goes through a safe call, so visibility changes do nothing while it
     * is null.
     */
    private var eventsBottomSheet: BottomSheetBehavior<View>? = null

    lateinit var viewModel: MapViewModel

    /**
     * Starts as an empty ItemDevice; showStateActiveDevice moves the camera only when its geo is
     * an ItemGeoDefined.
     */
    private var device: ItemDevice = ItemDevice()

    /**
     * Starts as emptyTrack; showStateActiveTrack draws nothing and leaves the camera alone while
     * track.items is empty.
     */
    private var track: ItemSections = emptyTrack

    private lateinit var mapSettingsViewModel: MapSettingsViewModel
    private lateinit var trackViewModel: TrackViewModel

    private fun observeEventBottomSheetVisibility() {
        // The picker anchor is visible only when the events sheet is hidden and the map state is
        // MapStateActive, so opening the sheet always hides the anchor.
        trackViewModel.eventsBottomSheetVisible.observe(viewLifecycleOwner) { shown ->
            binding.trackPickerAnchorView.isVisible = !shown && viewModel.mapState.value is MapStateActive
            if (shown == true)
                eventsBottomSheet?.show()
            else
                eventsBottomSheet?.hide()
        }
    }

    private fun onLocationEngineInitialized(phoneLocation: ItemPhoneLocation) {
        val userLocationLayer = getUserLocationLayer()
        // With phone location off, the layer is hidden and its listener detached; the
        // not-initialized path just returns here instead.
        if (!phoneLocation.phoneLocationEnabled) {
            userLocationLayer.isVisible = false
            userLocationLayer.setObjectListener(null)
            SLog.w("YandexMapFragment", "[onLocationEngineInitialized] phone location is disabled")
            return
        }
        // A missing permission writes false back into the settings rather than changing the layer.
        if (!requireContext().hasLocationPermissions()) {
            SLog.w("YandexMapFragment", "[onLocationEngineInitialized] location permissions not granted")
            mapSettingsViewModel.setPhoneLocationValue(false)
            return
        }
        // Returns without re-attaching the listener when updates are already requested, so the
        // layer is left as it is.
        if (phoneLocation.locationUpdatesRequested) {
            SLog.w("YandexMapFragment", "[onLocationEngineInitialized] location updates already requested")
            return
        }
        userLocationLayer.isVisible = true
        userLocationLayer.setObjectListener(this)
    }

    private fun onLocationEngineNotInitialized(phoneLocation: ItemPhoneLocation) {
        if (!phoneLocation.phoneLocationEnabled) {
            SLog.w("YandexMapFragment", "[onLocationEngineNotInitialized] phone location is disabled")
            return
        }
        if (!requireContext().hasLocationPermissions()) {
            SLog.w("YandexMapFragment", "[onLocationEngineNotInitialized] location permissions not granted")
            mapSettingsViewModel.setPhoneLocationValue(false)
            return
        }
        if (phoneLocation.locationUpdatesRequested) {
            SLog.w("YandexMapFragment", "[onLocationEngineNotInitialized] location updates already requested")
            return
        }
        val userLocationLayer = getUserLocationLayer()
        userLocationLayer.isVisible = true
        userLocationLayer.setObjectListener(this)
        // Marks the engine initialized only after the layer is shown, so calls that return early
        // leave the flag unchanged.
        mapSettingsViewModel.setLocationEngineInitialized(true)
    }

    /**
     * A positive radius shows the LBS notice. Example: old radius 500, new radius 0 shows the
     * GPS-restored view and then animates it away. An old geo that is not ItemGeoDefined with a
     * new radius of 0 hides both views. A negative radius matches no branch and leaves both views
     * as they were.
     */
    private fun handleGeo(oldGeo: ItemGeo?, newGeo: ItemGeo?) {
        SLog.d("YandexMapFragment", "[handleGeo] geo: %s", newGeo)
        // An unchanged geo returns before any view is touched, so the restored animation cannot
        // replay.
        if (newGeo == oldGeo) { return }
        if (newGeo !is ItemGeoDefined) { return }
        if (newGeo.radius > 0) {
            binding.lbsInfoView.isVisible = true
            binding.gpsRestoredView.isVisible = false
        } else if (newGeo.radius == 0 && oldGeo is ItemGeoDefined && oldGeo.radius > 0) {
            binding.lbsInfoView.isVisible = false
            binding.gpsRestoredView.isVisible = true
            binding.gpsRestoredView.animateHide()
        } else if (newGeo.radius == 0) {
            binding.lbsInfoView.isVisible = false
            binding.gpsRestoredView.isVisible = false
        }
    }

    /**
     * Clears all five marker groups but leaves trackPolylines in place.
     */
    private fun removeTrackAndNodes() {
        removeMarkers(arrowMarkers)
        removeMarkers(speedNodesMarkers)
        removeMarkers(parkingMarkers)
        removeMarkers(stopMarkers)
        removeMarkers(eventNodesMarkers)
    }

    private fun showStateActiveDevice(newState: MapStateActiveDevice) {
        val geo = device.geo
        // Resets padding before animating the info layout down; track mode does the same before
        // animating it up.
        binding.lbsInfoLayout.setPadding(0, 0, 0, 0)
        animateDownInfoLayout()
        binding.trackPickerAnchorView.isVisible = !newState.isActionsVisible
        if (newState.isActionsVisible) {
            showCarInfo()
        } else {
            hideCarInfo()
        }
        if (geo is ItemGeoDefined) {
            animateCameraToDevice(geo)
        }
        binding.findCar.isVisible = true
        binding.findMe.isVisible = newState.isPhoneLocationAllowed
        binding.period.isVisible = false
        binding.speedTime.isVisible = false
        showDeviceMarker()
        showWindowPlacemark()
        showDeviceCircle()
        removePolylines(trackPolylines)
        removeMarkers(parkingMarkers)
        removeMarkers(stopMarkers)
        removeMarkers(arrowMarkers)
        removeMarkers(speedNodesMarkers)
        removeMarkers(eventNodesMarkers)
        // takeIf lets the slide-out run only when the picker is currently visible, so repeated
        // device states do not replay the animation.
        binding.trackPickerLayout.trackPicker.isVisible.takeIf { it }?.let {
            binding.trackPickerLayout.trackPicker.isVisible = false
            binding.trackPickerLayout.trackPicker.startAnimation(
                AnimationUtils.loadAnimation(
                    getContext(),
                    R.anim.slide_out_bottom_full,
                ),
            )
        }
        // User location follows the permission flag here, while track mode always passes false.
        setUserLocation(newState.isPhoneLocationAllowed)
        trackViewModel.hideEventsBottomSheet()
    }

    private fun showStateActiveTrack() {
        binding.lbsInfoLayout.setPadding(0, 0, 0, 0)
        animateUpInfoLayout()
        if (track.items.isNotEmpty()) {
            val selectedTracks = track.visibleItems
            showTrack(track)
            // With one visible section the camera fits that section. With zero or several, it fits
            // the whole track. Bounds are passed in the order maxLat, minLng, minLat, maxLng.
            if (selectedTracks.size == 1) {
                val firstTrack = selectedTracks.first()
                animateCameraToSection(
                    firstTrack.maxLat,
                    firstTrack.minLng,
                    firstTrack.minLat,
                    firstTrack.maxLng,
                )
            } else {
                animateCameraToSection(
                    track.maxLat,
                    track.minLng,
                    track.minLat,
                    track.maxLng,
                )
            }
        }
        binding.trackPickerAnchorView.isVisible = true
        binding.findCar.isVisible = false
        binding.findMe.isVisible = false
        binding.period.isVisible = true
        binding.speedTime.isVisible = true
        // The slide-in runs only when the picker is hidden, which mirrors the check in device
        // mode.
        binding.trackPickerLayout.trackPicker.isVisible.takeIf { !it }?.let {
            binding.trackPickerLayout.trackPicker.isVisible = true
            binding.trackPickerLayout.trackPicker.startAnimation(
                AnimationUtils.loadAnimation(
                    getContext(),
                    R.anim.slide_in_bottom_full,
                ),
            )
        }
        hideDeviceMarker()
        hideWindowPlacemark()
        hideDeviceCircle()
        // Track overlays are made visible here rather than rebuilt; device mode removes them
        // instead.
        setVisibility(parkingMarkers, true)
        setVisibility(stopMarkers, true)
        setVisibility(arrowMarkers, true)
        setVisibility(speedNodesMarkers, true)
        setVisibility(eventNodesMarkers, true)
        setUserLocation(isPhoneLocationAllowed = false)
    }

    /**
     * Track lines are removed only in device mode; removeTrackAndNodes leaves them on the map.
     */
    private val trackPolylines = mutableListOf<PolylineMapObject>()

    /**
     * Each list holds one kind of placemark, so a single removeMarkers or setVisibility call acts
     * on the whole group.
     */
    private val stopMarkers = mutableListOf<PlacemarkMapObject>()
    private val parkingMarkers = mutableListOf<PlacemarkMapObject>()
    private val arrowMarkers = mutableListOf<PlacemarkMapObject>()
    private val speedNodesMarkers = mutableListOf<PlacemarkMapObject>()
    private val eventNodesMarkers = mutableListOf<PlacemarkMapObject>()
}
