/*
 * Draws circle and pulse overlays on a map style and handles map taps by working out which
 * rendered feature was hit. The style extensions look up a source or layer by id and add it only
 * when it is missing, so calling them again leaves the style unchanged, and they insert every
 * layer below car_maker_layer. onMapClick checks layers in a fixed priority order: car marker,
 * info window, event, stop, parking, arrow, track sections, then node-layer. The first matching
 * branch passes the tapped feature's properties to MapViewModel or TrackViewModel and returns
 * true, and a tap that hits none of them resets the selection and returns false. mapboxMap,
 * viewModel, trackViewModel and trackPickerBinding are lateinit, so each must be assigned before
 * any tap arrives, or Kotlin throws UninitializedPropertyAccessException.
 */
package ru.bravania.app.feature.device.map.mapbox

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.util.Date
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.location.permissions.PermissionsListener
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.OnMapReadyCallback
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.FillLayer
import org.maplibre.android.style.layers.Layer
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Point
import ru.bravania.app.device.UnitType
import ru.bravania.app.feature.device.databinding.TrackPickerBinding
import ru.bravania.app.feature.device.history.HistoryListener
import ru.bravania.app.feature.device.map.MapViewModel
import ru.bravania.app.feature.device.map.TrackViewModel
import ru.bravania.app.feature.device.map.model.ItemSections
import ru.bravania.app.map.ItemMapThemeType
import ru.bravania.app.ui.bottomsheet.SLBottomSheetStateListener
import ru.bravania.app.ui.bottomsheet.SLDragListener

class MapboxFragment : Fragment(),
    OnMapReadyCallback,
    MapLibreMap.OnMapClickListener,
    PermissionsListener,
    HistoryListener,
    SLBottomSheetStateListener,
    SLDragListener {

    /**
     * Assigned outside this code; onMapClick uses it both to project the tap to screen coordinates
     * and to query rendered features.
     */
    private lateinit var mapboxMap: MapLibreMap

    private lateinit var trackPickerBinding: TrackPickerBinding

    private lateinit var viewModel: MapViewModel

    private lateinit var trackViewModel: TrackViewModel

    /**
     * Holds the sections of the current track; the section-tap branch searches it to turn a
     * feature's sectionId into a position in the track picker.
     */
    private var track: ItemSections = emptyTrack

    // region CIRCLE
    private fun Style.addCircleSourceIfNeeded() {
        // Checks by id first, because adding a second source with the same id to a style is
        // rejected.
        if (getSourceAs<GeoJsonSource>("circle-source") == null) {
            addSource(GeoJsonSource("circle-source"))
        }
    }

    /**
     * The fill and line layers both read circle-source, so addCircleSourceIfNeeded has to run
     * before either of them.
     */
    private fun Style.addCircleLayerIfNeeded(mapTheme: ItemMapThemeType) {
        if (getLayerAs<Layer>("circle-layer") == null) {
            FillLayer("circle-layer", "circle-source")
                .withProperties(
                    PropertyFactory.fillColor(
                        ContextCompat.getColor(
                            requireContext(),
                            getCircleFillColorId(mapTheme)
                        )
                    ),
                    PropertyFactory.circleStrokeColor(
                        ContextCompat.getColor(
                            requireContext(),
                            getCircleStrokeColorId(mapTheme)
                        )
                    )
                ).also {
                    // Putting the layer below car_maker_layer keeps the circle drawn under the car
                    // icon, so car taps still reach that layer.
                    addLayerBelow(it, "car_maker_layer")
                }
        }
    }

    /**
     * Draws the circle outline as a separate 3-pixel line layer, coloured from the same stroke
     * resource id the fill layer uses.
     */
    private fun Style.addCircleLayerLineIfNeeded(mapTheme: ItemMapThemeType) {
        if (getLayerAs<Layer>("circle-layer-line") == null) {
            LineLayer("circle-layer-line", "circle-source")
                .withProperties(
                    PropertyFactory.lineColor(
                        ContextCompat.getColor(
                            requireContext(),
                            getCircleStrokeColorId(mapTheme)
                        )
                    ),
                    PropertyFactory.lineWidth(3.0F)
                ).also {
                    addLayerBelow(it, "car_maker_layer")
                }
        }
    }
    // endregion

    // region CIRCLE PULSE
    private fun Style.addCirclePulseSourceIfNeeded() {
        if (getSourceAs<GeoJsonSource>("circle-pulse-source") == null) {
            addSource(GeoJsonSource("circle-pulse-source"))
        }
    }

    /**
     * Same pattern as the circle fill, but it reads circle-pulse-source, which must be added
     * first, and uses the pulse fill colour.
     */
    private fun Style.addCirclePulseLayerIfNeeded(mapTheme: ItemMapThemeType) {
        if (getLayerAs<Layer>("circle-pulse-layer") == null) {
            FillLayer("circle-pulse-layer", "circle-pulse-source")
                .withProperties(
                    PropertyFactory.fillColor(
                        ContextCompat.getColor(
                            requireContext(),
                            getCirclePulseFillColorId(mapTheme)
                        )
                    ),
                    PropertyFactory.circleStrokeColor(
                        ContextCompat.getColor(
                            requireContext(),
                            getCircleStrokeColorId(mapTheme)
                        )
                    )
                ).also {
                    addLayerBelow(it, "car_maker_layer")
                }
        }
    }
    // endregion

    override fun onMapClick(point: LatLng): Boolean {
        // queryRenderedFeatures works in screen pixels, so the tapped LatLng is converted into a
        // screen point once here and reused by every query below.
        val screenPoint = mapboxMap.projection.toScreenLocation(point)

        // The car marker is checked first, so a tap on it wins over any overlapping info window,
        // node or section under it.
        mapboxMap.queryRenderedFeatures(screenPoint, "car_maker_layer").let { features ->
            if (features.isNotEmpty()) {
                viewModel.onCarIconClick()
                viewModel.onUpdateInfoWindow()
                return true
            }
        }

        mapboxMap.queryRenderedFeatures(screenPoint, "info-window-layer").let { features ->
            if (features.isNotEmpty()) {
                // Because the list was checked as non-empty just above, firstOrNull here always
                // returns an element.
                val feature = features.firstOrNull() ?: error("no feature in features: $features")
                // Info-window features that have no time property are still treated as handled,
                // but no date range is selected for them.
                val timeNumber = feature.getNumberProperty("time")
                if (timeNumber != null) {
                    val timeMs = timeNumber.toLong()
                    // one minute before and after the tapped point
                    val startDate = Date(timeMs - 60_000)
                    // For example, a time of 1_000_000 ms gives a range from 940_000 to 1_060_000
                    // ms, which is then passed with the flag true.
                    val endDate = Date(timeMs + 60_000)
                    trackViewModel.onSpeedDateTimeSelected(
                        startDate,
                        endDate,
                        true
                    )
                }

                return true
            }
        }

        mapboxMap.queryRenderedFeatures(screenPoint, "node-layer-event").let { features ->
            if (features.isNotEmpty()) {
                val feature = features.firstOrNull() ?: error("no feature in features: $features")
                // Turns the feature's stored properties back into event objects for the events
                // bottom sheet.
                val events = mapboxPropertyToEvents(feature)
                trackViewModel.showEventsBottomSheet(events)

                return true
            }
        }

        mapboxMap.queryRenderedFeatures(screenPoint, "node-layer-stop").let { features ->
            if (features.isNotEmpty()) {
                val feature = features.firstOrNull() ?: error("no feature in features: $features")
                // Stop features must have Point geometry; any other geometry type makes error
                // throw IllegalStateException.
                val geometry = feature.geometry() as? Point ?: error("no geometry from feature: $features")
                val title = feature.getStringProperty("title")
                val subtitle = feature.getStringProperty("subtitle")
                val description = feature.getStringProperty("description")

                viewModel.onStopIconClick(
                    title,
                    subtitle,
                    description,
                    geometry.latitude(),
                    geometry.longitude()
                )

                return true
            }
        }

        mapboxMap.queryRenderedFeatures(screenPoint, "node-layer-parking").let { features ->
            if (features.isNotEmpty()) {
                val feature = features.firstOrNull() ?: error("no feature in features: $features")
                val geometry = feature.geometry() as? Point ?: error("no geometry from feature: $features")
                val title = feature.getStringProperty("title")
                val subtitle = feature.getStringProperty("subtitle")
                val description = feature.getStringProperty("description")

                viewModel.onParkingBetweenTracksClick(
                    title,
                    subtitle,
                    description,
                    geometry.latitude(),
                    geometry.longitude(),
                )

                return true
            }
        }

        mapboxMap.queryRenderedFeatures(screenPoint, "node-layer-arrow").let { features ->
            if (features.isNotEmpty() && mapboxMap.cameraPosition.zoom >= 10) {
                val feature = features.firstOrNull() ?: error("no feature in features: $features")
                val geometry = feature.geometry() as? Point ?: error("no geometry from feature: $features")
                val title = feature.getStringProperty("title")
                val subtitle = feature.getStringProperty("subtitle")
                val description = feature.getStringProperty("description")
                val latitude = geometry.latitude()
                val longitude = geometry.longitude()
                // Expects speed, speedUnit and time to be present on every arrow feature.
                val speed = feature.getNumberProperty("speed").toInt()
                val speedUnitString = feature.getStringProperty("speedUnit")
                // valueOf needs the exact name of a UnitType constant, and throws
                // IllegalArgumentException for any other string.
                val speedUnit = UnitType.valueOf(speedUnitString)
                val time = feature.getNumberProperty("time").toLong()

                viewModel.onSpeedInfoClick(
                    title,
                    subtitle,
                    description,
                    latitude,
                    longitude,
                    speed,
                    speedUnit,
                    time
                )

                return true
            }
        }

        // a tap on a track section selects it in the picker
        val layers = mapboxMap.style
            ?.layers
            ?.filter { it.id.startsWith("section-layer") }
            ?.reversed()
            ?.map { it.id }

        // The style is null until one has loaded; in that case section taps are skipped entirely.
        if (layers != null) {
            // Queries every layer whose id starts with section-layer in one call; reversing the
            // style's bottom-to-top layer list puts the top-most section first.
            mapboxMap.queryRenderedFeatures(screenPoint, *layers.toTypedArray()).let { features ->
                if (features.isNotEmpty()) {
                    val feature = features.firstOrNull() ?: error("no feature in features: $features")
                    val sectionId = feature.getStringProperty("sectionId")
                    // indexOfFirst returns -1 when the sectionId is not in the current track, and
                    // the picker is then left as it is.
                    val index = track.items.indexOfFirst { it.id == sectionId }
                    if (index != -1) {
                        // This branch does not return, so after a section is selected the
                        // node-layer check below still runs for the same tap.
                        trackPickerBinding.trackSections.onTrackTap(index)
                    }
                }
            }
        }

        // node-layer taps are forwarded as parking icon clicks, unlike the node-layer-parking
        // branch above, which calls onParkingBetweenTracksClick.
        mapboxMap.queryRenderedFeatures(screenPoint, "node-layer").let { features ->
            if (features.isNotEmpty()) {
                val feature = features.firstOrNull() ?: error("no feature in features: $features")
                val geometry = feature.geometry() as? Point ?: error("no geometry from feature: $feature")
                val title = feature.getStringProperty("title")
                val subtitle = feature.getStringProperty("subtitle")
                val description = feature.getStringProperty("description")

                viewModel.onParkingIconClick(
                    title,
                    subtitle,
                    description,
                    geometry.latitude(),
                    geometry.longitude()
                )

                return true
            }
        }

        // Reached only when none of the checked layers returns true, which also covers a tap that
        // only selected a section; this clears the map selection and hides the events sheet.
        viewModel.onMapClick()
        trackViewModel.hideEventsBottomSheet()
        // Returning false leaves the click unconsumed, so other click listeners on the map can
        // still handle it.
        return false
    }
}
