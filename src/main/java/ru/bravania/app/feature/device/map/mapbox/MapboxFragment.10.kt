/*
 * Builds the MapLibre sources, layers and GeoJSON features that draw a device's track history from
 * ItemSections. The track appears as two-layer line segments, coloured by speed index in one
 * section or by section index across several, alongside parking, end-point, minute-arrow, event
 * and speed-tooltip markers. drawSingleSection walks one section's nodes, splits the line wherever
 * the speed index changes and calls the node helpers that fill the fragment's feature lists, while
 * drawMultiSections draws each visible section as one line. All of it needs mapboxMap set and its
 * style loaded: the tooltip and event helpers log and return when the style is null, and the line
 * helpers' safe calls then do nothing.
 */
package ru.bravania.app.feature.device.map.mapbox

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import java.text.SimpleDateFormat
import java.util.Locale
import org.maplibre.android.location.permissions.PermissionsListener
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.OnMapReadyCallback
import org.maplibre.android.style.expressions.Expression.get
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.layers.PropertyFactory.iconImage
import org.maplibre.android.style.layers.PropertyFactory.lineColor
import org.maplibre.android.style.layers.PropertyFactory.lineWidth
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonOptions
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.LineString
import org.maplibre.geojson.Point
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.history.HistoryListener
import ru.bravania.app.feature.device.history.ItemHistory
import ru.bravania.app.feature.device.history.ItemHistoryDeeplinkImpl
import ru.bravania.app.feature.device.history.ItemHistoryDescriptionError
import ru.bravania.app.feature.device.history.ItemHistoryDescriptionSource
import ru.bravania.app.feature.device.history.ItemHistoryDescriptionSourceError
import ru.bravania.app.feature.device.history.ItemVisionUrlImpl
import ru.bravania.app.feature.device.map.SpeedTooltip
import ru.bravania.app.feature.device.map.model.ItemNode
import ru.bravania.app.feature.device.map.model.ItemNodeParking
import ru.bravania.app.feature.device.map.model.ItemSection
import ru.bravania.app.feature.device.map.model.ItemSections
import ru.bravania.app.ui.bottomsheet.SLBottomSheetStateListener
import ru.bravania.app.ui.bottomsheet.SLDragListener
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.common.geo.GeoCoordinate

/**
 * The fragment owns the map and the feature lists below, so the drawing helpers read and append to
 * fragment state instead of taking or returning it.
 */
class MapboxFragment : Fragment(),
    OnMapReadyCallback,
    MapLibreMap.OnMapClickListener,
    PermissionsListener,
    HistoryListener,
    SLBottomSheetStateListener,
    SLDragListener {

    /**
     * Must be assigned before any helper here runs; Kotlin throws
     * UninitializedPropertyAccessException on an earlier read.
     */
    private lateinit var mapboxMap: MapLibreMap

    /**
     * Date with minutes, used for the end-point subtitle; both formats use the device's default
     * locale and time zone.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
    /**
     * Time with seconds, used by arrow descriptions and speed/stop tooltips.
     */
    private val fullTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    private val parkings = ArrayList<Feature>() //список меток парковок
    private val arrows = ArrayList<Feature>() //список счетчиков времени
    /**
     * Tooltip markers from initStopTooltips and initSpeedTooltips; both append here, and each
     * feature's "image" names a bitmap already added to the style.
     */
    private val speedNodes = arrayListOf<Feature>()
    /**
     * Event markers built by toMapboxProperty, one feature per coordinate, suitable as the list
     * passed to showEventTooltips.
     */
    private val eventNodes = arrayListOf<Feature>()

    /**
     * Picks one of three markers for the section's last node: an end-with-events icon, a plain
     * parking end marker, or a parking-with-events icon.
     */
    private fun addLastNodeFeature(sections: ItemSections, node: ItemNode) {
        // End icon only when the last node is also the last visible node and has events; the last
        // visible node without events gets the plain marker of the next branch.
        if (sections.lastNode == sections.lastVisibleNode && sections.hasEventsOnNode(node)) {
            val coordinate = GeoCoordinate(node.lat, node.lng)
            val events = sections.eventMap[coordinate]
            if (events != null) {
                events.toMapboxProperty(
                    bitmap = createEndPointWithEventsBitmap(),
                    coordinate = coordinate,
                    iconId = "node-point-end-events"
                )
            }
        } else if (!sections.hasEventsOnNode(node)) {
            // Plain marker with the static "node-point" image and the parking-end title; it goes
            // to parkings, not to eventNodes.
            val marker = Feature.fromGeometry(
                Point.fromLngLat(node.lng, node.lat)
            )
            marker.addStringProperty("image", "node-point")
            marker.addStringProperty("title", getString(R.string.parking_end_point))
            marker.addStringProperty("subtitle", dateFormat.format(node.date))
            marker.addStringProperty("description", "")
            parkings.add(marker)
        } else {
            // Has events, but the visible range ends before the last node, so it is drawn as a
            // parking point carrying events.
            val coordinate = GeoCoordinate(node.lat, node.lng)
            val events = sections.eventMap[coordinate]
            if (events != null) {
                events.toMapboxProperty(
                    bitmap = createParkingPointWithEventsBitmap(),
                    coordinate = coordinate,
                    iconId = "node-point-parking-events"
                )
            }
        }
    }

    /**
     * Adds a direction arrow each time the track crosses into a new minute, so arrows appear at
     * most once per minute of data.
     */
    private fun addArrowFeature(section: ItemSection, index: Int, node: ItemNode) {
        // For index 0 getOrNull(-1) is null, so the first node never gets an arrow.
        section.nodes.getOrNull(index - 1)?.let { prevNode ->
            if (node.date.time / 60000 != prevNode.date.time / 60000) { // only when the minute changes
                // The arrow sits on the previous node and points toward the current one; its text
                // and time come from the current node.
                val arrow = Feature.fromGeometry(Point.fromLngLat(prevNode.lng, prevNode.lat))
                arrow.addNumberProperty("distanceToNext", distanceBetweenNodes(prevNode, node))
                arrow.addNumberProperty("heading", degreesBetweenNodes(mapboxMap, prevNode, node))
                arrow.addStringProperty("title", node.speedText)
                arrow.addStringProperty("subtitle", "")
                arrow.addStringProperty("description", fullTimeFormat.format(node.date))
                arrow.addNumberProperty("speed", node.speed)
                arrow.addStringProperty("speedUnit", node.speedUnit.name)
                arrow.addNumberProperty("time", node.date.time)
                arrows.add(arrow)
            }
        }
    }

    /**
     * Draws one speed run as a casing line plus a coloured line, with ids built from the run's
     * first and last node ids.
     */
    private fun addLayersIfNeeded(startNode: ItemNode, node: ItemNode, sameIndex: List<Point>) {
        val sectionSourceId = "section-source-${startNode.id}-${node.id}"
        val sectionLayerId = "section-layer-${startNode.id}-${node.id}"
        val featureCollection = FeatureCollection.fromFeature(
            Feature.fromGeometry(LineString.fromLngLats(sameIndex))
        )
        // An existing source with this id keeps its current data; the new points are not applied
        // to it.
        if (mapboxMap.style?.getSource(sectionSourceId) == null) {
            mapboxMap.style?.addSource(
                GeoJsonSource(
                    sectionSourceId,
                    featureCollection,
                    GeoJsonOptions().withLineMetrics(true)
                )
            )
        }
        // The two layers are added together, so checking the base layer alone stops both from
        // being added again.
        if (mapboxMap.style?.getLayer(sectionLayerId) == null) {
            // Wide casing placed under "info-window-layer" so track lines never cover the info
            // windows.
            mapboxMap.style?.addLayerBelow(
                LineLayer(
                    sectionLayerId,
                    sectionSourceId
                ).withProperties(
                    lineWidth(8f),
                    lineColor(0x44444444)
                ),
                "info-window-layer"
            )
            // "$sectionLayerId${1}" appends the character 1, e.g. "section-layer-5-9" becomes
            // "section-layer-5-91"; the thinner round-capped line sits above its casing and takes
            // its colour from the run's speed index.
            mapboxMap.style?.addLayerAbove(
                LineLayer(
                    "$sectionLayerId${1}",
                    sectionSourceId
                ).withProperties(
                    PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
                    PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
                    lineWidth(4f),
                    lineColor(getSpeedColor(startNode.speedIndex))
                ),
                sectionLayerId
            )
        }
    }

    /**
     * Walks the nodes once, adding node markers and splitting the polyline into runs of equal
     * speedIndex, each drawn through addLayersIfNeeded.
     */
    private fun drawSingleSection(sections: ItemSections, section: ItemSection) {
        SLog.d("MapboxFragment", "[drawSingleSection]")
        if (section.nodes.isNotEmpty()) {
            var points = ArrayList<Point>()
            val last = section.nodes.lastIndex
            // First node of the current speed run; it is set on the first iteration, which keeps
            // the later !! calls from failing.
            var speedCheckNode: ItemNode? = null

            section.nodes.forEachIndexed { index, node ->
                if (speedCheckNode == null) {
                    speedCheckNode = node
                }

                // Parking nodes get a parking marker except the first node, which gets its own
                // feature below.
                if (node is ItemNodeParking && node != section.nodes.first()) {
                    addParkingNodeFeature(node)
                }

                // Identity check on the list's ends; a one-node section gets both the first and
                // the last feature.
                if (node === section.nodes.first()) {
                    addFirstNodeFeature(sections, node)
                }

                if (node === section.nodes.last()) {
                    addLastNodeFeature(sections, node)
                }

                if (sections.drawArrows) {
                    addArrowFeature(section, index, node)
                }

                // The point is added before the speed check, so the node that changes the index
                // closes the old run and also starts the new one, leaving no gap between segments.
                points.add(Point.fromLngLat(node.lng, node.lat))

                // a new line segment starts whenever the speed index changes
                if (node.speedIndex == speedCheckNode!!.speedIndex) {
                    // Same index: draw only at the end. For speed indices [1,1,2,2] the run n0–n2
                    // is drawn at index 2 in colour 1, and the run n2–n3 at index 3 in colour 2.
                    if (index == last) {
                        addLayersIfNeeded(speedCheckNode!!, node, points)
                    }
                } else {
                    addLayersIfNeeded(speedCheckNode!!, node, points)
                    speedCheckNode = node
                    points = ArrayList()
                    points.add(Point.fromLngLat(node.lng, node.lat))
                }
            }
        }
    }

    /**
     * Draws each section whose index is in sections.visible as one polyline coloured by its index;
     * sections not in visible are skipped.
     */
    private fun drawMultiSections(sections: ItemSections) {
        sections.items.indices.forEach { index ->
            val section = sections.items[index]
            val sectionId = section.id
            val sourceId = "section-source-$sectionId"
            val layerId = "section-layer-$sectionId"

            if (index in sections.visible) { // мульти секция

                val pointArray = ArrayList<Point>()
                val nodes = section.nodes

                nodes.forEach { node ->
                    pointArray.add(Point.fromLngLat(node.lng, node.lat))

                    if (node is ItemNodeParking) {
                        addParkingNodeFeature(node)
                    }
                }
                // The sectionId property lets a rendered line be traced back to its section.
                val lineFeature = Feature.fromGeometry(LineString.fromLngLats(pointArray)).also {
                    it.addStringProperty("sectionId", sectionId)
                }
                val featureCollection = FeatureCollection.fromFeature(lineFeature)

                // Sources and layers are keyed by section id, so a section already on the map is
                // left as it is.
                if (mapboxMap.style?.getSource(sourceId) == null) {
                    mapboxMap.style?.addSource(
                        GeoJsonSource(
                            sourceId,
                            featureCollection,
                            GeoJsonOptions().withLineMetrics(true)
                        )
                    )
                }
                if (mapboxMap.style?.getLayer(layerId) == null) {
                    mapboxMap.style?.addLayerBelow(
                        LineLayer(layerId, sourceId).withProperties(
                            lineWidth(8f),
                            lineColor(0x44444444),
                        ),
                        "info-window-layer"
                    )

                    // Inner line above the casing, named with an appended "1" as in
                    // addLayersIfNeeded.
                    mapboxMap.style?.addLayerAbove(
                        LineLayer(
                            "$layerId${1}",
                            sourceId
                        ).withProperties(
                            PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
                            PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
                            lineWidth(4f),
                            lineColor(getSectionColor(index))
                        ),
                        layerId
                    )
                }
            }
        }
    }

    /**
     * Builds event markers for event coordinates in the middle of the visible track.
     */
    private fun initEventTooltips(sections: ItemSections) {
        // The first and last visible node coordinates are skipped because the first- and last-node
        // helpers give them their own event icons; matching relies on GeoCoordinate equality.
        sections.eventMap.forEach { (coordinate, events) ->
            if (
                events.isNotEmpty() &&
                coordinate != GeoCoordinate(sections.firstVisibleNode.lat, sections.firstVisibleNode.lng) &&
                coordinate != GeoCoordinate(sections.lastVisibleNode.lat, sections.lastVisibleNode.lng)
            ) {
                // The coordinate's string form makes the image id unique per location.
                events.toMapboxProperty(
                    bitmap = createEventTooltipBitmap(),
                    coordinate = coordinate,
                    iconId = "node-point-event-$coordinate"
                )
            }
        }
    }

    /**
     * Flattens a list of events into the properties of one point feature, since GeoJSON properties
     * are a flat map; it adds nothing when the style is null.
     */
    private fun List<ItemHistory>.toMapboxProperty(
        bitmap: Bitmap,
        coordinate: GeoCoordinate,
        iconId: String
    ) {
        val style = mapboxMap.style
        if (style == null) {
            SLog.w("MapboxFragment", "[toMapboxProperty] rejected (style is null)")
            return
        }
        // Registers the bitmap under iconId so the symbol layer's get("image") can resolve it.
        style.addImage(iconId, bitmap)
        val eventNode = Feature.fromGeometry(Point.fromLngLat(coordinate.longitude, coordinate.latitude))
        eventNode.addStringProperty("image", iconId)

        // Keys carry the icon id and event index: with iconId "node-point-end-events" and two
        // events, eventCount_node-point-end-events is 2 and the ids sit under
        // eventId_node-point-end-events_0 and _1.
        eventNode.addNumberProperty("eventCount_$iconId", size)
        forEachIndexed { index, item ->
            eventNode.addNumberProperty("eventIndex_${iconId}_$index", item.id)
            eventNode.addNumberProperty("eventId_${iconId}_$index", item.eventId)
            eventNode.addStringProperty("eventTime_${iconId}_$index", item.time)
            eventNode.addStringProperty("eventDescription_${iconId}_$index", item.description)
            eventNode.addStringProperty("eventGroup_${iconId}_$index", item.type.name)
            eventNode.addNumberProperty("eventDate_${iconId}_$index", item.date.time) // ms
            (item.deeplink as? ItemHistoryDeeplinkImpl)?.let { deeplink ->
                eventNode.addStringProperty("eventDeeplink_${iconId}_$index", deeplink.link)
            }
            (item.visionUrl as? ItemVisionUrlImpl)?.let { visionUrl ->
                eventNode.addStringProperty("eventVisionUrl_${iconId}_$index", visionUrl.url)
            }
            // Stores the concrete class name so a reader of the properties can tell which of the
            // optional error/source keys below may be present.
            eventNode.addStringProperty("eventType_${iconId}_$index", item::class.simpleName)
            when (item) {
                is ItemHistoryDescriptionError -> {
                    eventNode.addStringProperty("eventError_${iconId}_$index", item.error)
                }
                is ItemHistoryDescriptionSource -> {
                    eventNode.addStringProperty("eventSource_${iconId}_$index", item.source)
                }
                is ItemHistoryDescriptionSourceError -> {
                    eventNode.addStringProperty("eventSource_${iconId}_$index", item.source)
                    eventNode.addStringProperty("eventError_${iconId}_$index", item.error)
                }
                else -> {}
            }
        }
        // Resolves to the fragment's eventNodes list, because List has no member with this name.
        eventNodes.add(eventNode)
    }

    /**
     * Shows event features as icon symbols; the parameter hides the field of the same name.
     */
    private fun showEventTooltips(eventNodes: List<Feature>) {
        val style = mapboxMap.style
        if (style == null) {
            SLog.w("MapboxFragment", "[showEventTooltips] rejected (style is null)")
            return
        }

        // There is no existence check here, unlike the section helpers, so "node-source-event" and
        // "node-layer-event" must not already be in the style.
        style.addSource(
            GeoJsonSource(
                "node-source-event",
                FeatureCollection.fromFeatures(eventNodes)
            )
        )

        // Overlap and ignore-placement keep every event icon visible even when markers crowd
        // together; the layer stays under the info windows.
        style.addLayerBelow(
            SymbolLayer("node-layer-event", "node-source-event")
                .withProperties(
                    iconImage(get("image")),
                    PropertyFactory.iconAllowOverlap(true),
                    PropertyFactory.iconIgnorePlacement(true),
                    PropertyFactory.iconOffset(DEFAULT_MAP_ICON_OFFSET),
                    PropertyFactory.visibility(Property.VISIBLE),
                ),
            "info-window-layer"
        )
    }

    /**
     * Renders a speed-and-time bitmap for every node of the section and adds a marker for it to
     * speedNodes.
     */
    private fun initStopTooltips(section: ItemSection) {
        val style = mapboxMap.style
        if (style == null) {
            SLog.w("MapboxFragment", "[initStopTooltips] rejected (style is null)")
            return
        }
        section.nodes.forEach { node ->
            val speedText = node.speedText
            val time = fullTimeFormat.format(node.date)
            val tooltip = SpeedTooltip(speedText, time)
            val bitmap = createSpeedTooltipBitmap(tooltip)
            // The "stop" prefix keeps these image ids apart from the "speed" ids that
            // initSpeedTooltips makes for the same node.
            val iconId = "node-point-stop-${node.id}"
            style.addImage(iconId, bitmap)
            val marker = Feature.fromGeometry(
                Point.fromLngLat(node.lng, node.lat)
            )
            marker.addStringProperty("image", iconId)
            speedNodes.add(marker)
        }
    }

    /**
     * Same as initStopTooltips except for the image-id prefix; each node adds one style image, so
     * image count grows with section length.
     */
    private fun initSpeedTooltips(section: ItemSection) {
        val style = mapboxMap.style
        if (style == null) {
            SLog.w("MapboxFragment", "[initSpeedTooltips] rejected (style is null)")
            return
        }
        section.nodes.forEach { node ->
            val speedText = node.speedText
            val time = fullTimeFormat.format(node.date)
            val tooltip = SpeedTooltip(speedText, time)
            val bitmap = createSpeedTooltipBitmap(tooltip)
            val iconId = "node-point-speed-${node.id}"
            style.addImage(iconId, bitmap)
            val marker = Feature.fromGeometry(
                Point.fromLngLat(node.lng, node.lat)
            )
            marker.addStringProperty("image", iconId)
            speedNodes.add(marker)
        }
    }
}
