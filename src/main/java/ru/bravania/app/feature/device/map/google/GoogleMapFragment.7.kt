/*
 * Shows a device on a Google map and keeps the map in step with view-model LiveData: geofence
 * visibility, geofence GeoJSON, track sections and the events bottom sheet. Each map layer (device
 * marker, accuracy and pulse circles, geofence polygons, track polyline and its various markers)
 * lives in its own collection, so a layer can be shown, hidden or cleared without touching the
 * others. Observers cache incoming values in fields (geofencesEnabled, geofencesData, track) and
 * draw only when mapState permits. Switching to device mode goes through showStateActiveDevice,
 * which clears every track and event layer and reapplies the cached settings. The collections are
 * lateinit, so they must exist before any observer that touches them fires.
 */
package ru.bravania.app.feature.device.map.google

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.collections.CircleManager
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolygonManager
import com.google.maps.android.collections.PolylineManager
import com.google.maps.android.data.parser.geojson.GeoJsonFeatureCollection
import com.google.maps.android.data.parser.geojson.GeoJsonParser
import com.google.maps.android.data.parser.geojson.GeoJsonPolygon
import java.io.ByteArrayInputStream
import ru.bravania.app.feature.device.databinding.FragmentGoogleMapBinding
import ru.bravania.app.feature.device.history.HistoryListener
import ru.bravania.app.feature.device.map.MapViewModel
import ru.bravania.app.feature.device.map.TrackViewModel
import ru.bravania.app.feature.device.map.model.GeofencesData
import ru.bravania.app.feature.device.map.model.GeofencesEmpty
import ru.bravania.app.feature.device.map.model.GeofencesJson
import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.feature.device.map.model.ItemSections
import ru.bravania.app.feature.device.map.model.MapState
import ru.bravania.app.feature.device.map.model.MapStateDevice
import ru.bravania.app.feature.device.map.model.MapStateTrack
import ru.bravania.app.ui.bottomsheet.SLBottomSheetStateListener
import ru.bravania.app.ui.bottomsheet.SLDragListener
import ru.bravania.lib.log.SLog

class GoogleMapFragment : Fragment(), OnMapReadyCallback, GoogleMap.OnMapClickListener,
    HistoryListener, SLBottomSheetStateListener, SLDragListener {

    private lateinit var binding: FragmentGoogleMapBinding
    /**
     * Null until a state is set; observeGeofences and observeSections check it and only cache
     * values while it is null.
     */
    private var mapState: MapState? = null
    private lateinit var viewModel: MapViewModel
    private lateinit var trackViewModel: TrackViewModel

    /**
     * Null until viewModel.geofencesEnabled first emits. While null, new geofence polygons are
     * created hidden and showStateActiveDevice leaves the layer's visibility unchanged.
     */
    private var geofencesEnabled: Boolean? = null
    /**
     * Last geofence payload received, whether empty or JSON.
     */
    private var geofencesData: GeofencesData? = null


    /**
     * One collection per map layer, so mode switches can show, hide or clear each layer on its
     * own.
     */
    private lateinit var deviceMarkerCollection: MarkerManager.Collection
    private lateinit var deviceCircleCollection: CircleManager.Collection
    private lateinit var devicePulseCircleCollection: CircleManager.Collection
    private lateinit var geofencesPolygonCollection: PolygonManager.Collection
    private lateinit var trackPolylineCollection: PolylineManager.Collection
    private lateinit var parkingMarkerCollection: MarkerManager.Collection
    private lateinit var stopMarkerCollection: MarkerManager.Collection
    private lateinit var parkingBetweenTracksCollection: MarkerManager.Collection
    private lateinit var arrowMarkerCollection: MarkerManager.Collection
    private lateinit var speedNodeMarkerCollection: MarkerManager.Collection
    private lateinit var eventMarkerCollection: MarkerManager.Collection

    /**
     * Last non-null sections, stored even when the map is not in track mode.
     */
    private var track: ItemSections = emptyTrack
    private var device: ItemDevice = ItemDevice()

    private fun observeEventBottomSheetVisibility() {
        trackViewModel.eventsBottomSheetVisible.observe(viewLifecycleOwner) {
            // Only an explicit true expands the sheet; false or null hides it.
            if (it == true) {
                binding.eventsBottomSheet.expand()
            } else {
                binding.eventsBottomSheet.hide()
            }
        }
    }


    private fun observeGeofences() {
        viewModel.geofencesEnabled.observe(viewLifecycleOwner) {
            geofencesEnabled = it
            if (mapState != null) {
                // Applied to the map only once mapState is set; before that the value stays cached
                // in geofencesEnabled.
                setGeofencesLayerVisible(it!!)
            }
        }
    }

    private fun setGeofencesLayerVisible(visible: Boolean) {
        if (visible) {
            geofencesPolygonCollection.showAll()
        } else {
            geofencesPolygonCollection.hideAll()
        }
    }

    private fun observeGeofencesJson() {
        viewModel.geofencesJson.observe(viewLifecycleOwner) {
            geofencesData = it
            when (it) {
                is GeofencesEmpty -> {
                    geofencesPolygonCollection.clear()
                }
                is GeofencesJson -> {
                    // check layer on map
                    val polygons = geofencesPolygonCollection.polygons
                    // Only the first polygon's visibility is checked. While the layer is shown and
                    // non-empty, new JSON is ignored, so polygons are rebuilt only while the layer
                    // is hidden or empty.
                    if (polygons.isNotEmpty() && polygons.first().isVisible) {
                        SLog.w("GoogleMapFragment", "[observeGeofencesJson] rejected (layer already on map)")
                        return@observe
                    }

                    // Clearing before parsing keeps polygons from an earlier payload from piling
                    // up.
                    geofencesPolygonCollection.clear()
                    val parser = GeoJsonParser()
                    parser.parse(ByteArrayInputStream(it.json.toByteArray()))?.let {
                        // Only a FeatureCollection is drawn. Within it, a feature is drawn only if
                        // it is a GeoJsonPolygon with at least one ring and a "color" property.
                        if (it is GeoJsonFeatureCollection) {
                            it.features.forEach { feature ->
                                feature.geometry?.let {
                                    if (it is GeoJsonPolygon) {
                                        // Only the first (outer) ring is used, so any holes are
                                        // not drawn.
                                        it.coordinates?.firstOrNull()?.let { ring ->
                                            feature.properties?.get("color")?.let { colorValue ->
                                                val color = Color.parseColor(colorValue)
                                                // Fill alpha 102 of 255 gives about 40% opacity, and
                                                // the stroke is fully opaque. For example, "#FF0000"
                                                // gives a fill of 0x66FF0000 and a stroke of
                                                // 0xFFFF0000.
                                                val polygonOptions = PolygonOptions()
                                                    .addAll(ring.map { LatLng(it.lat, it.lng) })
                                                    .fillColor(ColorUtils.setAlphaComponent(color, 102))
                                                    .strokeColor(ColorUtils.setAlphaComponent(color, 255))
                                                    .strokeWidth(2f)
                                                    .visible(geofencesEnabled ?: false)
                                                    .clickable(false)
                                                // Polygons are created visible only if
                                                // geofencesEnabled is already true, so the layer
                                                // matches the current toggle.
                                                geofencesPolygonCollection.addPolygon(polygonOptions)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    private fun observeSections() {
        trackViewModel.sections.observe(viewLifecycleOwner) {
            // A null emission clears the drawn track instead of keeping the previous one.
            if (it == null) {
                SLog.v("GoogleMapFragment", "[observeSections] rejected (track is null)")
                resetTrack()
            } else {
                SLog.v("GoogleMapFragment", "[observeSections] track: %s", it)
                // Sections are drawn only in track mode; in other modes they are just cached in
                // track.
                if (mapState is MapStateTrack) {
                    trackViewModel.showSections(it)
                    showTrack(it)
                }
                track = it
            }
        }
    }


    /**
     * Recolours only circles already in the collections. Accuracy circles get stroke and fill,
     * while pulse circles get only a new fill.
     */
    private fun setDarkThemeCircleColor() {
        deviceCircleCollection.circles.forEach {
            it.strokeColor = ContextCompat.getColor(
                requireContext(), ru.bravania.app.R.color.accuracy_circle_dark_stroke_color
            )
            it.fillColor = ContextCompat.getColor(
                requireContext(), ru.bravania.app.R.color.accuracy_circle_dark_fill_color
            )
        }
        devicePulseCircleCollection.circles.forEach {
            it.fillColor = ContextCompat.getColor(
                requireContext(), ru.bravania.app.R.color.accuracy_circle_dark_pulse_fill_color
            )
        }
    }

    private fun setLightThemeCircleColor() {
        deviceCircleCollection.circles.forEach {
            it.strokeColor = ContextCompat.getColor(
                requireContext(), ru.bravania.app.R.color.accuracy_circle_stroke_color
            )
            it.fillColor = ContextCompat.getColor(
                requireContext(), ru.bravania.app.R.color.accuracy_circle_fill_color
            )
        }
        devicePulseCircleCollection.circles.forEach {
            it.fillColor = ContextCompat.getColor(
                requireContext(), ru.bravania.app.R.color.accuracy_circle_pulse_fill_color
            )
        }
    }

    /**
     * Order matters here. Device layers are shown and every track and event layer is cleared, then
     * location and geofence visibility are reapplied, and finally updateDeviceMarker runs with the
     * cached device.
     */
    private fun showStateActiveDevice(newState: MapStateDevice) {
        // bottom sheet
        binding.trackBottomSheet.hide()

        // camera
        (device.geo as? ItemGeoDefined)?.let { animateCameraToDevice(it) }

        // marker
        deviceMarkerCollection.showAll()
        // Each device marker's info window is opened, not only the first.
        deviceMarkerCollection.markers.forEach { it.showInfoWindow() }
        deviceCircleCollection.showAll()
        devicePulseCircleCollection.showAll()

        // track
        trackPolylineCollection.clear()
        // Clearing removes the track and its markers from the map entirely, so returning to track
        // mode requires them to be drawn again.
        parkingMarkerCollection.clear()
        stopMarkerCollection.clear()
        parkingBetweenTracksCollection.clear()
        arrowMarkerCollection.clear()
        speedNodeMarkerCollection.clear()

        // events
        eventMarkerCollection.clear()

        // location
        setUserLocation(newState.isPhoneLocationAllowed)

        // geofences
        if (geofencesEnabled != null) {
            // Runs only once the geofence toggle is known, so an unknown state never changes the
            // layer.
            setGeofencesLayerVisible(geofencesEnabled!!)
        }

        // events bottom sheet
        trackViewModel.hideEventsBottomSheet()

        // update data
        updateDeviceMarker(device)
    }

}
