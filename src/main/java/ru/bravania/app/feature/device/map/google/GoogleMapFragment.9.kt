/*
 * Draws a device's history track on a Google map and moves the camera to the user or a device.
 * Track lines go into trackPolylineCollection: a single section is split into speed groups, while
 * a multi-section track gets one colored line per visible section. Speed tooltips, parking pins,
 * event markers and device markers each go into their own MarkerManager collection. Event and
 * speed marker icons are built by inflating a binding layout, measuring it with unspecified specs
 * and passing the root to SymbolGenerator.generate. The map and every collection are lateinit, so
 * they must be assigned before any drawing or camera method here runs.
 */
package ru.bravania.app.feature.device.map.google

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolylineManager
import java.text.SimpleDateFormat
import java.util.Locale
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.common.SymbolGenerator
import ru.bravania.app.feature.device.databinding.EndPointWithEventsTooltipLayoutBinding
import ru.bravania.app.feature.device.databinding.EventTooltipLayoutBinding
import ru.bravania.app.feature.device.databinding.ParkingPointTooltipBinding
import ru.bravania.app.feature.device.databinding.ParkingPointWithEventsTooltipLayoutBinding
import ru.bravania.app.feature.device.databinding.SpeedTooltipLayoutBinding
import ru.bravania.app.feature.device.databinding.StartPointWithEventsTooltipLayoutBinding
import ru.bravania.app.feature.device.databinding.StopPointTooltipBinding
import ru.bravania.app.feature.device.history.HistoryListener
import ru.bravania.app.feature.device.history.ItemHistory
import ru.bravania.app.feature.device.map.SpeedTooltip
import ru.bravania.app.feature.device.map.TrackId
import ru.bravania.app.feature.device.map.locationengine.ItemLocation
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.feature.device.map.model.ItemSection
import ru.bravania.app.feature.device.map.model.ItemSections
import ru.bravania.app.feature.device.map.model.groupBySpeedIndex
import ru.bravania.app.feature.device.map.support.SLResources
import ru.bravania.app.ui.bottomsheet.SLBottomSheetStateListener
import ru.bravania.app.ui.bottomsheet.SLDragListener
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.dpToPx
import ru.bravania.sdk.common.geo.GeoCoordinate

// This file shows part of the GoogleMapFragment class. This part draws event, speed,
// parking and track markers and polylines on the map and moves the camera to the user or a device.
// Used here, declared in other parts:
//   private val emptyTrack: ItemSections
//   private fun getSectionColor(index: Int): Int
//   private fun getSpeedColor(index: Int): Int
internal class GoogleMapFragment : Fragment(),
    OnMapReadyCallback,
    GoogleMap.OnMapClickListener,
    HistoryListener,
    SLBottomSheetStateListener,
    SLDragListener {

    /**
     * Formats a node's date for parking pin snippets as day.month.year hours:minutes, in the
     * default locale.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
    /**
     * Formats speed tooltip times with seconds, so a node recorded at 14:05:09 shows the text
     * "14:05:09".
     */
    private val fullTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    /**
     * Read before assignment, this throws UninitializedPropertyAccessException, so every drawing
     * and camera method depends on it being set first.
     */
    private lateinit var googleMap: GoogleMap

    /**
     * Markers are grouped by kind: speed tooltips here, then parking pins, event markers and
     * device markers. animateCameraToDevice opens an info window for each marker in the device
     * group.
     */
    private lateinit var speedNodeMarkerCollection: MarkerManager.Collection
    private lateinit var parkingMarkerCollection: MarkerManager.Collection
    private lateinit var eventMarkerCollection: MarkerManager.Collection
    private lateinit var deviceMarkerCollection: MarkerManager.Collection

    /**
     * Holds both the outline and the colored polylines that drawSingleSection and
     * drawMultiSections add.
     */
    private lateinit var trackPolylineCollection: PolylineManager.Collection

    /**
     * Starts as emptyTrack rather than null, so the field never has to be null-checked.
     */
    private var track: ItemSections = emptyTrack

    /**
     * Maps a marker id to the history items of the event at that marker's position. It is filled
     * in showEventTooltips, and a repeated id overwrites the earlier entry.
     */
    private val eventNodesData: MutableMap<String, List<ItemHistory>> = mutableMapOf()

    private fun showEventTooltips(track: ItemSections) {
        for (event in track.eventMap) {
            val eventGeo = event.key
            val nodes = event.value
            // The first and last visible node coordinates are compared with equals. An event whose
            // key matches either of them gets no event marker.
            val startNodeGeoCoord = GeoCoordinate(track.firstVisibleNode.lat, track.firstVisibleNode.lng)
            val endNodeGeoCoord = GeoCoordinate(track.lastVisibleNode.lat, track.lastVisibleNode.lng)
            if (eventGeo != startNodeGeoCoord && eventGeo != endNodeGeoCoord) {
                val bitmap = createEventTooltipBitmap()
                // The marker is centered on the event point. zIndex 100 places it above markers
                // left at the default z-index of 0.
                val eventMarker = eventMarkerCollection.addMarker(
                    MarkerOptions()
                        .position(LatLng(eventGeo.latitude, eventGeo.longitude))
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        .anchor(0.5f, 0.5f)
                        .zIndex(100f)
                )
                // Only a marker that is actually created gets its id stored.
                if (eventMarker != null) {
                    eventNodesData[eventMarker.id] = nodes
                }
            }
        }
    }

    /**
     * Each create*Bitmap method follows the same order. Measuring with a size of 0 and UNSPECIFIED
     * lets the root take its natural size. Skipping the measure would leave the measured size at 0
     * before generate runs.
     */
    private fun createStartPointWithEventsBitmap(): Bitmap {
        val binding = StartPointWithEventsTooltipLayoutBinding.inflate(layoutInflater)
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.root.measure(unspecified, unspecified)
        return SymbolGenerator.generate(binding.root)
    }

    private fun createEndPointWithEventsBitmap(): Bitmap {
        val binding = EndPointWithEventsTooltipLayoutBinding.inflate(layoutInflater)
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.root.measure(unspecified, unspecified)
        return SymbolGenerator.generate(binding.root)
    }

    private fun createParkingPointWithEventsBitmap(): Bitmap {
        val binding = ParkingPointWithEventsTooltipLayoutBinding.inflate(layoutInflater)
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.root.measure(unspecified, unspecified)
        return SymbolGenerator.generate(binding.root)
    }

    private fun createStopPointBitmap(): Bitmap {
        val binding = StopPointTooltipBinding.inflate(layoutInflater)
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.root.measure(unspecified, unspecified)
        return SymbolGenerator.generate(binding.root)
    }

    private fun createParkingBetweenTracksPointBitmap(): Bitmap {
        val binding = ParkingPointTooltipBinding.inflate(layoutInflater)
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.root.measure(unspecified, unspecified)
        return SymbolGenerator.generate(binding.root)
    }

    /**
     * showEventTooltips calls this once per event marker, so every marker gets a freshly inflated
     * layout.
     */
    private fun createEventTooltipBitmap(): Bitmap {
        val binding = EventTooltipLayoutBinding.inflate(layoutInflater)
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.root.measure(unspecified, unspecified)
        return SymbolGenerator.generate(binding.root)
    }

    /**
     * Adds one centered marker per node, each with its own inflated bitmap, so the work grows with
     * the number of nodes in the section.
     */
    private fun showSpeedTooltips(trackSection: ItemSection) {
        trackSection.nodes.forEach { node ->
            val tooltip = SpeedTooltip(node.speedText, fullTimeFormat.format(node.date))
            val tooltipBitmap = createSpeedTooltipBitmap(tooltip)
            speedNodeMarkerCollection.addMarker(
                MarkerOptions()
                    .position(LatLng(node.lat, node.lng))
                    .icon(BitmapDescriptorFactory.fromBitmap(tooltipBitmap))
                    .anchor(0.5f, 0.5f)
            )
        }
    }

    private fun createSpeedTooltipBitmap(tooltip: SpeedTooltip): Bitmap {
        // The speed and time texts are set before measuring, so the measured size fits those
        // strings.
        val binding = SpeedTooltipLayoutBinding.inflate(LayoutInflater.from(requireContext())).also {
            it.speed.text = tooltip.speed
            it.time.text = tooltip.time
        }
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.root.measure(unspecified, unspecified)
        return SymbolGenerator.generate(binding.root)
    }

    /**
     * Iterates the sections of newTrack, the track the first, last and event checks also use.
     */
    private fun showParkingNodes(newTrack: ItemSections) {
        // Wrapping newTrack in a set and flatMapping yields just newTrack.items. The three pin
        // descriptors are rebuilt for each section.
        setOf(newTrack).flatMap { it.items }.forEach { trackSection ->
            val startPinDescriptor = BitmapDescriptorFactory.fromBitmap(SLResources.getStartPin(requireContext()))
            val parkingPinDescriptor = BitmapDescriptorFactory.fromBitmap(SLResources.getParkingPin(requireContext()))
            val finishPinDescriptor = BitmapDescriptorFactory.fromBitmap(SLResources.getFinishPin(requireContext()))
            // A node is skipped if it is the first visible node with events, the last visible node
            // with events, or any node that is neither. Pins therefore land only on the first and
            // last visible nodes that have no events. For example, if the last visible node has
            // events, only the first node gets a pin.
            trackSection.nodes.forEach { node ->
                if (
                    node === newTrack.firstVisibleNode && newTrack.hasEventsOnNode(node) ||
                    node !== newTrack.firstVisibleNode && (node === newTrack.lastVisibleNode && newTrack.hasEventsOnNode(node) ||
                            node !== newTrack.lastVisibleNode)
                ) return@forEach

                // This when compares with equals, and the first branch wins. A node that is both
                // first and last visible therefore gets the start pin.
                val pinIcon = when (node) {
                    newTrack.firstVisibleNode -> startPinDescriptor
                    newTrack.lastVisibleNode -> finishPinDescriptor
                    else -> parkingPinDescriptor
                }
                val pinTitle = when (node) {
                    newTrack.firstVisibleNode -> resources.getString(R.string.parking_start_point)
                    newTrack.lastVisibleNode -> resources.getString(R.string.parking_end_point)
                    else -> resources.getString(R.string.parking)
                }
                val pinSnippet = when (node) {
                    newTrack.firstVisibleNode -> dateFormat.format(node.date)
                    newTrack.lastVisibleNode -> dateFormat.format(node.date)
                    else -> dateFormat.format(node.date)
                }

                // The pin is centered on the node. Its title and snippet appear in the marker's
                // info window.
                parkingMarkerCollection.addMarker(
                    MarkerOptions().position(LatLng(node.lat, node.lng))
                        .title(pinTitle)
                        .snippet(pinSnippet)
                        .icon(pinIcon)
                        .anchor(0.5f, 0.5f)
                )
            }
        }
    }

    /**
     * Splits the section's nodes into groups with groupBySpeedIndex and draws each group in the
     * color from getSpeedColor(speedIndex).
     */
    private fun drawSingleSection(section: ItemSection) {
        SLog.d(TAG, "[drawSingleSection]")
        // An empty section draws nothing and adds no polylines.
        if (section.nodes.isEmpty()) return

        // The outline width argument (8f) is twice the line's (4f), so the outline shows as a
        // border around the colored line.
        val polylineWidth = dpToPx(requireContext(), 4f)
        val polylineOutlineWidth = dpToPx(requireContext(), 8f)
        groupBySpeedIndex(section.nodes)
            .forEach { nodesGroup ->
                val polylineColor = getSpeedColor(nodesGroup.speedIndex)
                val polyline = PolylineOptions()
                    .width(polylineWidth)
                    .color(polylineColor)
                    .geodesic(true)
                val polylineOutlineColor = 0x44444444
                val polylineOutline = PolylineOptions()
                    .width(polylineOutlineWidth)
                    .color(polylineOutlineColor)
                    .geodesic(true)

                // The outline and the colored line receive identical points, so the border follows
                // the line exactly.
                nodesGroup.nodes.forEach { node ->
                    polylineOutline.add(LatLng(node.lat, node.lng))
                    polyline.add(LatLng(node.lat, node.lng))
                }
                // The outline is added before the colored line of the same group.
                trackPolylineCollection.addPolyline(polylineOutline)
                trackPolylineCollection.addPolyline(polyline)
            }
    }

    private fun drawMultiSections(track: ItemSections) {
        val polylineWidth = dpToPx(requireContext(), 4f)
        val polylineOutlineWidth = dpToPx(requireContext(), 8f)

        for (index in track.items.indices) {
            // The color depends only on the section's index. Hidden sections still use up their
            // index, so later sections keep the same colors whatever is visible.
            val color = getSectionColor(index)
            val polyline = PolylineOptions()
                .width(polylineWidth)
                .color(color)
                .geodesic(true)
                .clickable(true)
            val polylineOutlineColor = 0x44444444
            val polylineOutline = PolylineOptions()
                .width(polylineOutlineWidth)
                .color(polylineOutlineColor)
                .geodesic(true)

            val section = track.items[index]
            // Sections whose index is not in track.visible add no polylines at all.
            val shouldRender = index in track.visible

            if (shouldRender) {
                // Join the section to the last node of the previous one
                val prev = track.items.getOrNull(index - 1)?.nodes?.lastOrNull()
                // For index 0, getOrNull(-1) gives null, and an empty previous section gives null
                // from lastOrNull; in both cases no join point is added. The join point goes only
                // on the colored line, so the outline starts at the section's own first node. The
                // join happens even when the previous section is hidden.
                if (prev != null)
                    polyline.add(LatLng(prev.lat, prev.lng))
                section.nodes.forEach { node ->
                    polylineOutline.add(LatLng(node.lat, node.lng))
                    polyline.add(LatLng(node.lat, node.lng))
                }

                // Both polylines carry TrackId(index), but only the colored one was made
                // clickable. A click on it can be traced back to its section through the tag.
                trackPolylineCollection.addPolyline(polylineOutline).tag = TrackId(index)
                trackPolylineCollection.addPolyline(polyline).tag = TrackId(index)
            }
        }
    }

    /**
     * Centers the camera on the location at zoom 14, animated through googleMap.animate.
     */
    private fun animateCameraToUser(item: ItemLocation) {
        val userCameraPosition = CameraPosition.Builder()
            .target(LatLng(item.lat, item.lng))
            .zoom(14f)
            .build()
        val deviceCameraPosition = CameraUpdateFactory.newCameraPosition(userCameraPosition)
        googleMap.animate(deviceCameraPosition)
    }

    /**
     * With shouldAnimate set to false, the camera jumps at once to the device at zoom 14.
     */
    private fun animateCameraToDevice(geo: ItemGeoDefined, shouldAnimate: Boolean = true) {
        val selectedDeviceCameraPosition = CameraPosition.Builder()
            .target(LatLng(geo.lat, geo.lng))
            .zoom(14f)
            .build()
        val deviceCameraPosition = CameraUpdateFactory.newCameraPosition(selectedDeviceCameraPosition)

        if (shouldAnimate) {
            googleMap.animate(deviceCameraPosition) {
                // Открываем инфо окна следом за камерой.
                deviceMarkerCollection.markers.forEach { it.showInfoWindow() }
            }

        } else {
            // This path opens no info windows; only the animated path does.
            googleMap.moveCamera(deviceCameraPosition)
        }
    }
}

/**
 * The log tag for SLog.d calls. Being private at file level, it is visible only inside this file.
 */
private const val TAG = "GoogleMapFragment"
