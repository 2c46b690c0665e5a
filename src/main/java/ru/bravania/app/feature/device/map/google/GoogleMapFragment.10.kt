/*
 * Shows a device's location and its track on a Google map inside a fragment. Each kind of map
 * object (device marker, device circles, track nodes, parkings, stops, events) lives in its own
 * MarkerManager or CircleManager collection, so one layer can be cleared without touching the
 * others. The create helpers add objects to these collections and the remove helpers clear them.
 * Camera framing reads section bounds from trackViewModel only while the map state is a track.
 * Period and date choices are passed to trackViewModel unchanged. Every helper except
 * setUserLocation expects the lateinit map and collections to be set already.
 */
package ru.bravania.app.feature.device.map.google

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.collections.CircleManager
import com.google.maps.android.collections.MarkerManager
import java.util.Date
import kotlin.math.max
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.history.HistoryListener
import ru.bravania.app.feature.device.map.InfoWindow
import ru.bravania.app.feature.device.map.MapViewModel
import ru.bravania.app.feature.device.map.TrackViewModel
import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.feature.device.map.model.MapStateTrack
import ru.bravania.app.feature.device.map.support.SLResources
import ru.bravania.app.feature.device.model.Custom
import ru.bravania.app.feature.device.utils.hasLocationPermissions
import ru.bravania.app.map.ItemMapThemeType
import ru.bravania.app.theme.isMapThemeDark
import ru.bravania.app.ui.bottomsheet.SLBottomSheetStateListener
import ru.bravania.app.ui.bottomsheet.SLDragListener
import ru.bravania.app.util.loadIcon
import ru.bravania.lib.std.android.dpToPx
import ru.bravania.lib.std.android.getThemeColor

/**
 * Google map screen for devices: draws device markers and circles,
 * track and event layers, and handles location settings and period selection.
 */
internal class GoogleMapFragment : Fragment(),
    OnMapReadyCallback, GoogleMap.OnMapClickListener,
    HistoryListener, SLBottomSheetStateListener, SLDragListener {

    private lateinit var viewModel: MapViewModel
    private lateinit var trackViewModel: TrackViewModel

    private lateinit var googleMap: GoogleMap

    /**
     * Starts as LIGHT_THEME and chooses the circle and track section colours, so a change only
     * shows on objects drawn after it.
     */
    private var mapThemeType = ItemMapThemeType.LIGHT_THEME

    /**
     * These three collections hold the device layer, which the device remove helpers clear.
     */
    private lateinit var deviceMarkerCollection: MarkerManager.Collection
    private lateinit var devicePulseCircleCollection: CircleManager.Collection
    private lateinit var deviceCircleCollection: CircleManager.Collection

    /**
     * These track collections are cleared together by removeTrackAndNodes, which clears the event
     * markers as well.
     */
    private lateinit var arrowMarkerCollection: MarkerManager.Collection
    private lateinit var speedNodeMarkerCollection: MarkerManager.Collection
    private lateinit var parkingMarkerCollection: MarkerManager.Collection
    private lateinit var stopMarkerCollection: MarkerManager.Collection
    private lateinit var parkingBetweenTracksCollection: MarkerManager.Collection

    private lateinit var eventMarkerCollection: MarkerManager.Collection

    /**
     * Kept so that a new location dialog first dismisses the one still showing.
     */
    private var locationSettingsDialog: Dialog? = null

    companion object {
        fun newInstance() = GoogleMapFragment()
    }

    /**
     * Does nothing unless the map is in track state and the sections have loaded.
     */
    private fun animateCameraToSection() {
        if (viewModel.mapState.value is MapStateTrack) {
            val sections = trackViewModel.sections.value
            if (sections != null) {
                val visibleItems = sections.visibleItems
                // A single visible section is framed on its own, otherwise the whole track
                val bounds = if (visibleItems.size == 1) {
                    val section = visibleItems.first()
                    // The corners (maxLat, minLng) and (minLat, maxLng) span the whole rectangle.
                    // For lat 55–56 and lng 37–38 the bounds run from 55,37 to 56,38.
                    LatLngBounds.builder()
                        .include(LatLng(section.maxLat, section.minLng))
                        .include(LatLng(section.minLat, section.maxLng))
                        .build()
                } else {
                    LatLngBounds.builder()
                        .include(LatLng(sections.maxLat, sections.minLng))
                        .include(LatLng(sections.minLat, sections.maxLng))
                        .build()
                }
                // A 16 dp margin converted to pixels, for example 32 px at density 2.
                val padding = dpToPx(requireContext(), 16F).toInt()
                googleMap.animate(CameraUpdateFactory.newLatLngBounds(bounds, padding))
                setMapPadding()
            }
        }
    }

    /**
     * A device with no defined geo position gets no marker.
     */
    private fun createDeviceMarker(item: ItemDevice) {
        val geo = item.geo
        if (geo !is ItemGeoDefined) {
            return
        }

        // A device that is here always uses the fixed tracker bitmap. Otherwise a positive radius
        // picks the LBS icon and any other radius picks the GPS icon.
        val bitmap = if (item.isHere) {
            BitmapFactory.decodeResource(resources, ru.bravania.app.R.drawable.ic_tracker_map)
        } else {
            when {
                geo.radius > 0 -> loadIcon(item.mapIcons.locationLbs, ru.bravania.app.R.drawable.ic_lbs_location_mark)
                else -> loadIcon(item.mapIcons.locationGps, ru.bravania.app.R.drawable.ic_location_mark)
            }
        }

        val options = MarkerOptions()
            .position(LatLng(geo.lat, geo.lng))
            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        // LBS icons are centred on the point, so they sit in the middle of the accuracy circle.
        // Other icons keep the Maps default anchor at the bottom centre.
        if (geo.radius > 0) {
            options.anchor(0.5F, 0.5F)
        }

        deviceMarkerCollection.addMarker(options)
    }

    private fun updateInfoWindow(infoWindow: InfoWindow) {
        // map is used only for its side effects. Every device marker is moved to the info window's
        // point, given its title and snippet, and asked to show its window.
        deviceMarkerCollection.markers.map { marker ->
            marker.position = LatLng(infoWindow.lat, infoWindow.lng)
            marker.title = infoWindow.title
            marker.snippet = infoWindow.description
            marker.showInfoWindow()
        }
    }

    private fun createCircleLayer(item: ItemDevice) {
        val geo = item.geo
        val mapType = googleMap.mapType
        // A zero radius draws nothing. A negative radius passes this check, and max turns it into
        // a circle of radius 0 at the given center.
        if (geo is ItemGeoDefined && geo.radius != 0) {
            val context = requireContext()
            val strokeWidth = dpToPx(context, 3F)
            val centerLatLng = LatLng(geo.lat, geo.lng)
            val radius = max(geo.radius, 0).toDouble()
            val circleOptions = CircleOptions()
                .center(centerLatLng)
                .radius(radius)
                .fillColor(
                    ContextCompat.getColor(requireContext(), getCircleFillColorId(mapType, mapThemeType))
                )
                .strokeColor(ContextCompat.getColor(requireContext(), getCircleStrokeColorId(mapType, mapThemeType)))
                .strokeWidth(strokeWidth)

            // The pulse circle has the same center and radius as the main circle, a fill only and
            // no stroke. It goes into its own collection, and removeDeviceCircleLayer clears both
            // collections.
            val circleOptionsPulse = CircleOptions()
                .center(centerLatLng)
                .radius(radius)
                .fillColor(
                    ContextCompat.getColor(requireContext(), getCirclePulseFillColorId(mapType, mapThemeType))
                )
                .strokeWidth(0F)

            this.deviceCircleCollection.addCircle(circleOptions)
            this.devicePulseCircleCollection.addCircle(circleOptionsPulse)
        }
    }

    private fun removeDeviceCircleLayer() {
        this.deviceCircleCollection.clear()
        this.devicePulseCircleCollection.clear()
    }

    private fun removeDeviceMarker() {
        this.deviceMarkerCollection.clear()
    }

    private fun removeTrackAndNodes() {
        this.arrowMarkerCollection.clear()
        this.speedNodeMarkerCollection.clear()
        this.parkingMarkerCollection.clear()
        this.stopMarkerCollection.clear()
        this.parkingBetweenTracksCollection.clear()
        this.eventMarkerCollection.clear()
    }

    @SuppressLint("MissingPermission")
    private fun setUserLocation(isPhoneLocationAllowed: Boolean) {
        // Can be called before onMapReady has set googleMap. In that case it returns without
        // error.
        if (!this::googleMap.isInitialized) {
            return
        }

        // The my-location layer is on only when the app has permission and the caller allows it.
        // The runtime check is why the lint warning is suppressed.
        googleMap.isMyLocationEnabled = hasLocationPermissions(requireContext()) && isPhoneLocationAllowed
    }

    private fun showLocationCheckDialog() {
        // Dismisses any earlier dialog so that dialogs don't pile up.
        locationSettingsDialog?.dismiss()
        locationSettingsDialog = AlertDialog.Builder(requireContext())
            .setTitle(getString(ru.bravania.app.R.string.attention))
            .setMessage(ru.bravania.app.feature.device.R.string.permission_location_rationale)
            .setPositiveButton(ru.bravania.app.feature.device.R.string.dialog_settings) { _, _ ->
                activity?.takeIf { isAdded }?.let {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            }
            .setNegativeButton(
                resources.getString(ru.bravania.app.feature.device.R.string.cancel),
                null,
            )
            .show()
    }

    private fun getSectionColor(index: Int): Int {
        val colors = SLResources.getTrackColors(requireContext(), isMapThemeDark(requireContext(), mapThemeType))
        // An index out of range uses the first colour. For example, index 7 with five colours
        // gives colors[0]. The list is assumed not to be empty.
        val indexInColors = if (index < 0 || index >= colors.size) 0 else index
        return colors[indexInColors]
    }

    private fun getSpeedColor(index: Int): Int {
        // Speed levels 0, 1 and 2 map to theme attributes. Any other value is drawn as normal
        // speed.
        val color = when (index) {
            0 -> {
                R.attr.normalSpeed
            }
            1 -> {
                R.attr.middleSpeed
            }
            2 -> {
                R.attr.highSpeed
            }
            else -> R.attr.normalSpeed
        }

        return getThemeColor(requireContext(), color)
    }

    private fun onPeriodSelected(from: Date, to: Date) {
        // Wraps the chosen range in a Custom period before passing it to the view model.
        trackViewModel.onPeriodSelected(Custom(from, to))
    }

    // History
    private fun onDateTimeSelected(from: Date, to: Date) {
        // Passes the range with the third argument set to false.
        trackViewModel.onSpeedDateTimeSelected(from, to, false)
    }

    /**
     * Cancelling leaves the view model unchanged, and so does onPeriodCanceled.
     */
    private fun onDateTimeCancelled() {
    }

    private fun onPeriodCanceled() {
    }
}
