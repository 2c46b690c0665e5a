/*
 * Drives a MapLibre map that shows either one device or a recorded track, and switches many style
 * layers between those two modes. Observers on MapViewModel and TrackViewModel LiveData push
 * parking, geofence, zoom, geofence GeoJSON and section updates into the map style. Each of them
 * bails out quietly while the style is not loaded. The latest track is kept in a field, so
 * entering track mode can redraw it, and the unfiltered arrow features are kept so each zoom
 * change can re-filter them.
 */
package ru.bravania.app.feature.device.map.mapbox

import androidx.fragment.app.Fragment
import org.maplibre.android.location.permissions.PermissionsListener
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.OnMapReadyCallback
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory.visibility
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import ru.bravania.app.feature.device.databinding.FragmentMapboxBinding
import ru.bravania.app.feature.device.history.HistoryListener
import ru.bravania.app.feature.device.map.MapViewModel
import ru.bravania.app.feature.device.map.TrackViewModel
import ru.bravania.app.feature.device.map.model.GeofencesEmpty
import ru.bravania.app.feature.device.map.model.GeofencesJson
import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.feature.device.map.model.ItemSections
import ru.bravania.app.feature.device.map.model.MapStateDevice
import ru.bravania.app.feature.device.map.model.MapStateTrack
import ru.bravania.app.mapbox.getGeofencesFillLayer
import ru.bravania.app.mapbox.getGeofencesSource
import ru.bravania.app.mapbox.getGeofencesStrokeLayer
import ru.bravania.app.mapbox.getParkingsLayer
import ru.bravania.app.mapbox.getTrafficLayer
import ru.bravania.app.ui.bottomsheet.SLBottomSheetStateListener
import ru.bravania.app.ui.bottomsheet.SLDragListener
import ru.bravania.lib.log.SLog

class MapboxFragment :
    Fragment(),
    OnMapReadyCallback,
    MapLibreMap.OnMapClickListener,
    PermissionsListener,
    HistoryListener,
    SLBottomSheetStateListener,
    SLDragListener {

    private lateinit var binding: FragmentMapboxBinding

    /**
     * Every observer and layer helper reads mapboxMap.style, so this must be assigned before any
     * of them runs; a lateinit read before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var mapboxMap: MapLibreMap

    private lateinit var trackViewModel: TrackViewModel

    private lateinit var viewModel: MapViewModel

    /**
     * Holds the full, unfiltered arrow features; observeCurrentZoom filters from this list on
     * every zoom change, so filtering never compounds.
     */
    private val arrows = ArrayList<Feature>()

    /**
     * Starts as an empty ItemDevice; its geo decides whether the camera can move to the device in
     * either mode.
     */
    private var device: ItemDevice = ItemDevice()

    /**
     * Last non-null section set from observeSections, kept even outside track mode;
     * showStateActiveTrack draws it only when its items list is non-empty.
     */
    private var track: ItemSections = emptyTrack

    private fun updateTraffic() {
        // The target is nullable, and a point with either coordinate exactly 0.0 is skipped: (0.0,
        // 37.6) requests nothing, while (55.7, 37.6) is passed on.
        mapboxMap.cameraPosition.target
                ?.takeIf { it.latitude != 0.0 && it.longitude != 0.0 }
                ?.let { viewModel.updateTrafficData(it) }
    }

    private fun observeParkings() {
        // Applies the toggle whatever the map state is; if the style is not loaded yet, the value
        // is dropped until showStateActiveDevice re-reads parkingsEnabled.
        viewModel.parkingsEnabled.observe(viewLifecycleOwner) { visible ->
            setParkingsLayerVisible(visible)
        }
    }

    private fun observeGeofences() {
        // Toggle changes are ignored while mapState has no value yet.
        viewModel.geofencesEnabled.observe(viewLifecycleOwner) { visible ->
            viewModel.mapState.value?.let { mapState ->
                setGeofencesLayerVisible(visible)
            }
        }
    }

    private fun observeCurrentZoom() {
        viewModel.currentZoom.observe(viewLifecycleOwner) {
            // Arrow density only matters while a track is shown, so zoom changes in device mode do
            // nothing.
            if (viewModel.mapState.value !is MapStateTrack) return@observe

            val style = mapboxMap.style ?: return@observe

            // The old arrow source and layer are removed first, so the redraw is built only from
            // the full arrows list filtered for the new zoom.
            style.apply {
                removeSource("node-source-arrow")
                removeLayer("node-layer-arrow")
            }

            val arrowsFiltered = filterArrows(arrows)

            showArrows(arrowsFiltered)
        }
    }

    private fun observeGeofencesJson() {
        viewModel.geofencesJson.observe(viewLifecycleOwner) { data ->
            val style = mapboxMap.style ?: return@observe

            val source = getGeofencesSource(style) ?: return@observe

            when (data) {
                is GeofencesEmpty -> {
                    // An empty FeatureCollection clears the geofences but keeps the source and its
                    // layers in the style, so later GeofencesJson data can refill the same source.
                    source.setGeoJson(FeatureCollection.fromFeatures(listOf()))
                }
                is GeofencesJson -> {
                    source.setGeoJson(data.json)
                }
            }
        }
    }

    private fun setTrafficLayerVisible(visible: Boolean) {
        // Maps the flag to the style's visibility value: true gives Property.VISIBLE and false
        // gives Property.NONE.
        val visibility = if (visible) Property.VISIBLE else Property.NONE

        val style = mapboxMap.style ?: return

        val layer = getTrafficLayer(style) ?: return

        layer.setProperties(visibility(visibility))
    }

    /**
     * Shows or hides the parkings layer.
     */
    private fun setParkingsLayerVisible(visible: Boolean) {
        val visibility = if (visible) Property.VISIBLE else Property.NONE

        val style = mapboxMap.style ?: return

        val layer = getParkingsLayer(style) ?: return

        layer.setProperties(visibility(visibility))
    }

    /**
     * The stroke and fill layers are looked up on their own, so a missing stroke layer does not
     * stop the fill layer from being updated.
     */
    private fun setGeofencesLayerVisible(visible: Boolean) {
        val visibility = if (visible) Property.VISIBLE else Property.NONE

        mapboxMap.style?.let { style ->
            getGeofencesStrokeLayer(style)?.setProperties(visibility(visibility))
        }

        mapboxMap.style?.let { style ->
            getGeofencesFillLayer(style)?.setProperties(visibility(visibility))
        }
    }

    /**
     * Camera priority: draw the stored track if it has items, else move to the device when its geo
     * is defined, else move to the user's location if one is known; with none of these, the camera
     * stays put.
     */
    private fun showStateActiveTrack(style: Style) {
        binding.trackBottomSheet.expand()

        if (track.items.isNotEmpty()) {
            showTrack(track)
        } else {
            val geo = device.geo

            if (geo is ItemGeoDefined) {
                animateCameraToDevice(geo)
            } else {
                viewModel.userLocation.value?.let { item ->
                    animateCameraToUser(item)
                }
            }
        }

        // Device-mode layers, traffic and parkings are forced off here no matter what their
        // toggles say, while geofences still follow their toggle.
        style.apply {
            getLayer("circle-layer")?.setProperties(visibility(Property.NONE))
            getLayer("circle-layer-line")?.setProperties(visibility(Property.NONE))
            getLayer("circle-pulse-layer")?.setProperties(visibility(Property.NONE))
            getLayer("car_maker_layer")?.setProperties(visibility(Property.NONE))
            getLayer("info-window-layer")?.setProperties(visibility(Property.NONE))
            getTrafficLayer(style)?.setProperties(visibility(Property.NONE))
            getParkingsLayer(style)?.setProperties(visibility(Property.NONE))

            viewModel.geofencesEnabled.value?.also {
                setGeofencesLayerVisible(it)
            }

            // The prefix match catches every section and node layer, including numbered ones such
            // as "section-layer-3", without listing their ids.
            layers.forEach { layer ->
                val layerId = layer.id

                val isSections = layerId.startsWith("section-layer")
                val isNodes = layerId.startsWith("node-layer")

                if (isSections || isNodes) {
                    layer.setProperties(visibility(Property.VISIBLE))
                }
            }

            getLayer("node-layer-stop")?.setProperties(visibility(Property.VISIBLE))
            getLayer("node-layer-parking")?.setProperties(visibility(Property.VISIBLE))
            getLayer("node-layer-arrow")?.setProperties(visibility(Property.VISIBLE))
            getLayer("node-layer-speed")?.setProperties(visibility(Property.VISIBLE))
            getLayer("node-layer-event")?.setProperties(visibility(Property.VISIBLE))

            // The phone location indicator is always turned off in track mode.
            setLocationComponentEnabled(this, false)
        }
    }

    /**
     * Mirror of showStateActiveTrack: it turns on the layers that one hides and hides the section
     * and node layers it shows.
     */
    private fun showStateActiveDevice(mapState: MapStateDevice, style: Style) {
        binding.trackBottomSheet.hide()

        val geo = device.geo

        updateDeviceMarker(device)

        if (geo is ItemGeoDefined) {
            // The camera moves only for a defined geo; otherwise it stays where it was.
            animateCameraToDevice(geo, 350)
        }

        // A traffic toggle with no value yet counts as off, while parkings and geofences are left
        // untouched until their LiveData holds a value.
        val trafficEnabled = viewModel.trafficEnabled.value ?: false

        style.apply {
            getLayer("circle-layer")?.setProperties(visibility(Property.VISIBLE))
            getLayer("circle-layer-line")?.setProperties(visibility(Property.VISIBLE))
            getLayer("circle-pulse-layer")?.setProperties(visibility(Property.VISIBLE))
            getLayer("car_maker_layer")?.setProperties(visibility(Property.VISIBLE))
            getLayer("info-window-layer")?.setProperties(visibility(Property.VISIBLE))

            setTrafficLayerVisible(trafficEnabled)

            viewModel.parkingsEnabled.value?.also {
                setParkingsLayerVisible(it)
            }

            viewModel.geofencesEnabled.value?.also {
                setGeofencesLayerVisible(it)
            }

            layers.forEach { layer ->
                val layerId = layer.id

                val isSections = layerId.startsWith("section-layer")
                val isNodes = layerId.startsWith("node-layer")

                if (isSections || isNodes) {
                    layer.setProperties(visibility(Property.NONE))
                }
            }

            getLayer("node-layer-stop")?.setProperties(visibility(Property.NONE))
            getLayer("node-layer-parking")?.setProperties(visibility(Property.NONE))
            getLayer("node-layer-arrow")?.setProperties(visibility(Property.NONE))
            getLayer("node-layer-speed")?.setProperties(visibility(Property.NONE))
            getLayer("node-layer-event")?.setProperties(visibility(Property.NONE))

            // The location indicator is enabled only when the device state allows phone location.
            setLocationComponentEnabled(this, mapState.isPhoneLocationAllowed())
        }

        trackViewModel.hideEventsBottomSheet()
    }

    private fun observeSections() {
        // The style check comes first, so a section update that arrives before the style loads is
        // dropped entirely and not even stored in the track field.
        trackViewModel.sections.observe(viewLifecycleOwner) { track ->
            if (mapboxMap.style == null) {
                SLog.w("MapboxFragment", "[observeSections] rejected (style is null)")
                return@observe
            }

            if (track == null) {
                SLog.v("MapboxFragment", "[observeSections] rejected (track is null)")
                // A null track clears the drawn track through resetTrack; the track field keeps
                // its previous value.
                resetTrack()
                return@observe
            } else {
                SLog.v("MapboxFragment", "[observeSections] track: %s", track)
                // The track is drawn only in track mode, but it is stored in every mode, so a
                // later showStateActiveTrack can show it.
                if (viewModel.mapState.value is MapStateTrack) {
                    trackViewModel.showSections(track)
                    showTrack(track)
                }
                this.track = track
            }
        }
    }
}
