/*
 * Builds and shows the marker layers for a track on a MapLibre map: start and end points, stops,
 * parkings, direction arrows, and tooltip nodes. showTrack is the entry point. It clears the
 * previous track's feature lists, layers and sources, fills the lists from an ItemSections, draws
 * the sections and moves the camera. The show* methods then turn each list into a GeoJsonSource
 * plus a SymbolLayer. The six lists and mapboxMap are shared state, and mapboxMap must be assigned
 * with a loaded style before any drawing, because the show* methods call error() when the style is
 * null.
 */
package ru.bravania.app.feature.device.map.mapbox

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.pow
import org.maplibre.android.location.permissions.PermissionsListener
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.OnMapReadyCallback
import org.maplibre.android.style.expressions.Expression.get
import org.maplibre.android.style.layers.Property.NONE
import org.maplibre.android.style.layers.Property.VISIBLE
import org.maplibre.android.style.layers.PropertyFactory.iconAllowOverlap
import org.maplibre.android.style.layers.PropertyFactory.iconIgnorePlacement
import org.maplibre.android.style.layers.PropertyFactory.iconImage
import org.maplibre.android.style.layers.PropertyFactory.iconOffset
import org.maplibre.android.style.layers.PropertyFactory.iconRotate
import org.maplibre.android.style.layers.PropertyFactory.visibility
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Point
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.common.SymbolGenerator
import ru.bravania.app.feature.device.databinding.EndPointWithEventsTooltipLayoutBinding
import ru.bravania.app.feature.device.databinding.ParkingPointTooltipBinding
import ru.bravania.app.feature.device.databinding.StartPointWithEventsTooltipLayoutBinding
import ru.bravania.app.feature.device.databinding.StopPointTooltipBinding
import ru.bravania.app.feature.device.history.HistoryListener
import ru.bravania.app.feature.device.map.TrackViewModel
import ru.bravania.app.feature.device.map.model.ItemNode
import ru.bravania.app.feature.device.map.model.ItemNodeParking
import ru.bravania.app.feature.device.map.model.ItemNodeStop
import ru.bravania.app.feature.device.map.model.ItemSections
import ru.bravania.app.ui.bottomsheet.SLBottomSheetStateListener
import ru.bravania.app.ui.bottomsheet.SLDragListener
import ru.bravania.sdk.common.geo.GeoCoordinate

class MapboxFragment : Fragment(), OnMapReadyCallback, MapLibreMap.OnMapClickListener, PermissionsListener,
    HistoryListener,
    SLBottomSheetStateListener, SLDragListener {

    /**
     * lateinit: reading it before assignment throws, so drawing is only possible once this map has
     * been set.
     */
    private lateinit var mapboxMap: MapLibreMap
    private lateinit var trackViewModel: TrackViewModel

    /**
     * Features collected for one track. removeTrackAndNodes empties all six lists, so each
     * showTrack call starts from empty lists instead of appending to the previous track.
     */
    private val parkings = ArrayList<Feature>()
    private val parkingsBetweenTracks = ArrayList<Feature>()
    private val stops = ArrayList<Feature>()
    private val arrows = ArrayList<Feature>()
    /**
     * Only cleared and passed on in this file; showSpeedTooltips and showEventTooltips receive
     * them at the end of showTrack.
     */
    private val speedNodes = ArrayList<Feature>()
    private val eventNodes = ArrayList<Feature>()

    /**
     * Used for the date line of marker subtitles; timeFormat is handed to getDescription for
     * parking descriptions.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * Inflates the start-with-events tooltip layout, measures it, and returns the Bitmap that
     * SymbolGenerator.generate builds from the measured root.
     */
    private fun createStartPointWithEventsBitmap(): Bitmap {
        val startBinding = StartPointWithEventsTooltipLayoutBinding.inflate(layoutInflater)

        // With UNSPECIFIED mode the root picks its own wrap-content size; the view is measured
        // before SymbolGenerator.generate receives it.
        val measureSpec =
            View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        startBinding.root.measure(measureSpec, measureSpec)

        return SymbolGenerator.generate(startBinding.root)
    }

    private fun createEndPointWithEventsBitmap(): Bitmap {
        val endBinding = EndPointWithEventsTooltipLayoutBinding.inflate(layoutInflater)

        val measureSpec =
            View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        endBinding.root.measure(measureSpec, measureSpec)

        return SymbolGenerator.generate(endBinding.root)
    }

    private fun createStopPointBitmap(): Bitmap {
        val binding = StopPointTooltipBinding.inflate(layoutInflater)

        val measureSpec =
            View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        binding.root.measure(measureSpec, measureSpec)

        return SymbolGenerator.generate(binding.root)
    }

    private fun createParkingBetweenTracksPointBitmap(): Bitmap {
        val binding = ParkingPointTooltipBinding.inflate(layoutInflater)

        val measureSpec =
            View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        binding.root.measure(measureSpec, measureSpec)

        return SymbolGenerator.generate(binding.root)
    }

    /**
     * Appends one feature per visible ItemNodeStop to the given list, then publishes the list as
     * source "node-source-stop" and layer "node-layer-stop". showArrows places its layer below
     * this one, so this method must run first.
     */
    private fun showStopNodes(
        sections: ItemSections,
        stops: MutableList<Feature>,
    ) {
        sections.visibleNodes.forEach { node ->
            if (node is ItemNodeStop) {
                val stop = node
                val point = Point.fromLngLat(stop.lng, stop.lat)
                val feature = Feature.fromGeometry(point).apply {
                    addStringProperty("image", "node-point-stop")
                    addStringProperty("title", getString(R.string.stop))
                    // Two-line subtitle: the formatted start, e.g. "05.03.2024 14:20", then a
                    // newline and the stop_tooltip_desc string filled with the duration.
                    addStringProperty(
                        "subtitle",
                        "${dateFormat.format(stop.startPeriod)}\n${
                            getString(
                                R.string.stop_tooltip_desc,
                                stop.duration
                            )
                        }"
                    )
                    addStringProperty("description", "")
                }

                stops.add(feature)
            }
        }
        val style = mapboxMap.style ?: error("mapBox style is null")
        val source = GeoJsonSource("node-source-stop", FeatureCollection.fromFeatures(stops))
        style.addSource(source)
        // iconImage(get("image")) takes each feature's "image" property as its icon, so one layer
        // can draw several icon kinds. The two overlap flags keep markers drawn even when they
        // collide with other symbols.
        val layer =
            SymbolLayer("node-layer-stop", "node-source-stop").also { symbolLayer ->
                symbolLayer.withProperties(
                    iconImage(get("image")),
                    iconAllowOverlap(true),
                    iconIgnorePlacement(true),
                    iconOffset(DEFAULT_MAP_ICON_OFFSET),
                    visibility(VISIBLE)
                )
            }
        // Keeps the info-window layer drawn above the markers.
        style.addLayerBelow(layer, "info-window-layer")
    }

    /**
     * Publishes the start, end, and parking features already collected in parkings as
     * "node-source" and "node-layer". Unlike the other show* methods, it builds no features
     * itself.
     */
    private fun showParkingNodes(parkings: List<Feature>) {
        val style = mapboxMap.style ?: error("mapBox style is null")
        val source = GeoJsonSource("node-source", FeatureCollection.fromFeatures(parkings))
        style.addSource(source)
        val layer = SymbolLayer("node-layer", "node-source").also { symbolLayer ->
            symbolLayer.withProperties(
                iconImage(get("image")),
                iconAllowOverlap(true),
                iconIgnorePlacement(true),
                iconOffset(DEFAULT_MAP_ICON_OFFSET),
                visibility(VISIBLE)
            )
        }
        style.addLayerBelow(layer, "info-window-layer")
    }

    private fun showParkingBetweenTrackNodes(
        sections: ItemSections,
        parkingsBetweenTracks: MutableList<Feature>,
    ) {
        // Uses visibleParkingNodes, not visibleNodes. The subtitle is the start date plus the
        // getDuration text for that parking.
        sections.visibleParkingNodes.forEach { parking ->
            val point = Point.fromLngLat(parking.lng, parking.lat)
            val feature = Feature.fromGeometry(point).apply {
                addStringProperty("image", "node-point-parking")
                addStringProperty("title", getString(R.string.parking))
                addStringProperty(
                    "subtitle",
                    "${dateFormat.format(parking.startPeriod)}\n${getDuration(resources, parking)}"
                )
                addStringProperty("description", "")
            }

            parkingsBetweenTracks.add(feature)
        }
        val style = mapboxMap.style ?: error("mapBox style is null")
        val source = GeoJsonSource("node-source-parking", FeatureCollection.fromFeatures(parkingsBetweenTracks))
        style.addSource(source)
        val layer =
            SymbolLayer("node-layer-parking", "node-source-parking").also { symbolLayer ->
                symbolLayer.withProperties(
                    iconImage(get("image")),
                    iconAllowOverlap(true),
                    iconIgnorePlacement(true),
                    iconOffset(DEFAULT_MAP_ICON_OFFSET),
                    visibility(VISIBLE)
                )
            }
        style.addLayerBelow(layer, "info-window-layer")
    }

    /**
     * Draws the thinned arrow features with one fixed icon, each rotated by its own "heading"
     * property.
     */
    private fun showArrows(arrows: List<Feature>) {
        val style = mapboxMap.style ?: error("mapBox style is null")
        // Drops any existing arrow source before adding a new one with the same id.
        style.removeSource("node-source-arrow")
        val source = GeoJsonSource("node-source-arrow", FeatureCollection.fromFeatures(arrows))
        style.addSource(source)
        val layer =
            SymbolLayer("node-layer-arrow", "node-source-arrow").also { symbolLayer ->
                symbolLayer.withProperties(
                    iconImage("node-point-arrow"),
                    iconAllowOverlap(true),
                    iconIgnorePlacement(true),
                    iconOffset(DEFAULT_MAP_ICON_OFFSET),
                    iconRotate(get("heading")),
                    visibility(VISIBLE)
                )
            }
        // Anchored under "node-layer-stop", which showStopNodes has to add earlier in the same
        // showTrack call.
        style.addLayerBelow(layer, "node-layer-stop")
    }

    // Thins out arrows so that the accumulated distance between shown arrows grows as the map zooms out
    private fun filterArrows(source: List<Feature>): List<Feature> {
        // Zoom is capped at 14, so the spacing threshold never drops below 5.
        val zoom: Double = mapboxMap.cameraPosition.zoom.coerceAtMost(14.0)
        // Zoom 14 gives 5. Zoom 12 gives 5 × 2² = 20. Zoom 10 gives 80.
        val minDistance = 5.0 * 2.0.pow(14.0 - zoom)
        val res = ArrayList<Feature>()
        // Running sum of distanceToNext values since the last arrow that was kept.
        var lastDistance = 0
        val istZoomMore = zoom > 14.0
        for ((index, item) in source.withIndex()) {
            // Truncated to Int before summing, so 3.9 counts as 3.
            val distance = item.getNumberProperty("distanceToNext").toInt()
            var shouldAdd = true
            // The first arrow is always kept and leaves the sum at 0.
            if (index != 0 && !istZoomMore) {
                // Trace with minDistance 20 and distances 8, 7, 10, 6, 9: index 0 is kept; indexes
                // 1–3 are dropped as the sum grows 7, 17, 23; index 4 is kept because 23 ≥ 20, and
                // the sum resets to its own 9.
                if (lastDistance >= minDistance) {
                    lastDistance = distance
                } else {
                    shouldAdd = false
                    lastDistance += distance
                }
            }
            if (shouldAdd) {
                res.add(item)
            }
        }
        return res
    }

    /**
     * Hides the info-window layer instead of removing it, so the layer stays available as the
     * anchor for addLayerBelow.
     */
    private fun removeInfoWindow() {
        mapboxMap.style?.getLayerAs<SymbolLayer>("info-window-layer")?.withProperties(visibility(NONE))
    }

    /**
     * Removes every layer and source whose id starts with "section-" or "node-", which covers all
     * node ids used in this file.
     */
    private fun removeTrackAndNodes() {
        parkings.clear()
        parkingsBetweenTracks.clear()
        stops.clear()
        arrows.clear()
        speedNodes.clear()
        eventNodes.clear()
        mapboxMap.style?.also { style ->
            for (layer in style.layers)
                // Layers are removed before sources, so a source is no longer referenced by any
                // layer when it is removed.
                if (layer.id.startsWith("section-layer") || layer.id.startsWith("node-layer"))
                    mapboxMap.style?.removeLayer(layer)
            for (source in style.sources)
                if (source.id.startsWith("section-source") || source.id.startsWith("node-source"))
                    mapboxMap.style?.removeSource(source)
        }
    }

    /**
     * Rebuilds the whole map overlay for newTrack. The previous overlay and info window are
     * cleared first, even when newTrack is empty.
     */
    private fun showTrack(newTrack: ItemSections) {
        removeTrackAndNodes()

        removeInfoWindow()

        if (newTrack.items.isEmpty())
            return

        // Identity check: the start marker is added only when the visible range begins at the real
        // first node of the track.
        if (newTrack.firstNode === newTrack.firstVisibleNode) {
            val firstNode = newTrack.firstNode
            val firstPoint = Point.fromLngLat(firstNode.lng, firstNode.lat)
            val firstFeature = Feature.fromGeometry(firstPoint)

            if (newTrack.hasEventsOnNode(firstNode)) {
                val geoCoordinate = GeoCoordinate(firstNode.lat, firstNode.lng)
                newTrack.eventMap[geoCoordinate]?.let {
                    it.eventsToMapboxProperty(
                        createStartPointWithEventsBitmap(),
                        geoCoordinate,
                        "node-point-start-events"
                    )
                }
            } else {
                // Start point without events: a plain start icon, titled with the date of that
                // node.
                firstFeature.addStringProperty("image", "node-point-start")
                firstFeature.addStringProperty("title", getString(R.string.parking_start_point))
                firstFeature.addStringProperty("subtitle", dateFormat.format(firstNode.date))
                firstFeature.addStringProperty("description", "")
            }
            parkings.add(firstFeature)
        }
        // Same rule for the end marker: it appears only when the visible range reaches the real
        // last node.
        if (newTrack.lastNode === newTrack.lastVisibleNode) {
            val lastNode = newTrack.lastNode
            val lastPoint = Point.fromLngLat(lastNode.lng, lastNode.lat)
            val lastFeature = Feature.fromGeometry(lastPoint)

            if (newTrack.hasEventsOnNode(lastNode)) {
                val geoCoordinate = GeoCoordinate(lastNode.lat, lastNode.lng)
                newTrack.eventMap[geoCoordinate]?.let {
                    it.eventsToMapboxProperty(
                        createEndPointWithEventsBitmap(),
                        geoCoordinate,
                        "node-point-end-events"
                    )
                }
            } else {
                lastFeature.addStringProperty("image", "node-point-end")
                lastFeature.addStringProperty("title", getString(R.string.parking_end_point))
                lastFeature.addStringProperty("subtitle", dateFormat.format(lastNode.date))
                lastFeature.addStringProperty("description", "")
            }
            parkings.add(lastFeature)
        }
        val visibleSections = newTrack.visibleItems
        // A single visible section may also get speed tooltips. Two or more visible sections are
        // drawn together, without them.
        if (visibleSections.size == 1) {
            drawSingleSection(newTrack, visibleSections.first())

            if (newTrack.drawSpeedTooltips)
                initSpeedTooltips(visibleSections.first())
        } else {
            drawMultiSections(newTrack)
        }
        animateCameraToSection()

        // When event tooltips are off, the events bottom sheet is hidden so it does not keep
        // showing the previous track's data.
        if (newTrack.drawEventTooltips) {
            initEventTooltips(newTrack)
        } else {
            trackViewModel.hideEventsBottomSheet()
        }

        // Arrows are thinned with the camera zoom as it stands right after animateCameraToSection
        // is called.
        val filteredArrows = filterArrows(arrows)
        // Order matters: stops before arrows, because the arrow layer is inserted below the stop
        // layer.
        showStopNodes(newTrack, stops)
        showParkingNodes(parkings)
        showArrows(filteredArrows)
        // Parkings between tracks are drawn only when every track is visible.
        if (newTrack.areAllTracksVisible())
            showParkingBetweenTrackNodes(newTrack, parkingsBetweenTracks)
        showSpeedTooltips(speedNodes)
        showEventTooltips(eventNodes)
    }

    /**
     * Adds a parking marker to parkings. The subtitle is the getDuration text, and the description
     * comes from getDescription with timeFormat.
     */
    private fun addParkingNodeFeature(node: ItemNodeParking) {
        val point = Point.fromLngLat(node.lng, node.lat)
        val feature = Feature.fromGeometry(point).apply {
            addStringProperty("image", "node-point")
            addStringProperty("title", getString(R.string.parking))
            addStringProperty("subtitle", getDuration(resources, node))
            addStringProperty("description", getDescription(resources, node, timeFormat))
        }
        parkings.add(feature)
    }

    /**
     * Three cases. If the node is the visible first node of the track and has events, the
     * start-with-events bitmap is used. If it has no events, a plain "node-point" feature titled
     * as a start point is added. If it has events but is not the track's visible first node, the
     * parking-with-events bitmap is used.
     */
    private fun addFirstNodeFeature(sections: ItemSections, node: ItemNode) {
        if (sections.firstNode == sections.firstVisibleNode && sections.hasEventsOnNode(node)) {
            val geoCoordinate = GeoCoordinate(node.lat, node.lng)
            sections.eventMap[geoCoordinate]?.let {
                it.eventsToMapboxProperty(
                    createStartPointWithEventsBitmap(),
                    geoCoordinate,
                    "node-point-start-events"
                )
            }
        } else {
            // Reached when the first node is not the visible first node, or when it has no events.
            if (!sections.hasEventsOnNode(node)) {
                val point = Point.fromLngLat(node.lng, node.lat)
                val feature = Feature.fromGeometry(point).apply {
                    addStringProperty("image", "node-point")
                    addStringProperty("title", getString(R.string.parking_start_point))
                    addStringProperty("subtitle", dateFormat.format(node.date))
                    addStringProperty("description", "")
                }
                parkings.add(feature)
            } else {
                val geoCoordinate = GeoCoordinate(node.lat, node.lng)
                sections.eventMap[geoCoordinate]?.let {
                    it.eventsToMapboxProperty(
                        createParkingPointWithEventsBitmap(),
                        geoCoordinate,
                        "node-point-parking-events"
                    )
                }
            }
        }
    }
}
