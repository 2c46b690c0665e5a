package ru.bravania.app.feature.device.map.google

import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.collections.CircleManager
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolylineManager
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.Locale
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentGoogleMapBinding
import ru.bravania.app.feature.device.history.HistoryListener
import ru.bravania.app.feature.device.history.ItemHistory
import ru.bravania.app.feature.device.map.MapViewModel
import ru.bravania.app.feature.device.map.TrackViewModel
import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.feature.device.map.model.ItemNode
import ru.bravania.app.feature.device.map.model.ItemNodeStop
import ru.bravania.app.feature.device.map.model.ItemSection
import ru.bravania.app.feature.device.map.model.ItemSections
import ru.bravania.app.feature.device.map.support.SLResources
import ru.bravania.app.ui.bottomsheet.SLBottomSheetStateListener
import ru.bravania.app.ui.bottomsheet.SLDragListener
import ru.bravania.sdk.common.geo.GeoCoordinate

class GoogleMapFragment :
    Fragment(),
    OnMapReadyCallback,
    GoogleMap.OnMapClickListener,
    SLBottomSheetStateListener,
    SLDragListener,
    HistoryListener {

    private lateinit var binding: FragmentGoogleMapBinding

    private lateinit var viewModel: MapViewModel

    private lateinit var trackViewModel: TrackViewModel

    private lateinit var googleMap: GoogleMap
    private lateinit var deviceMarkerCollection: MarkerManager.Collection
    private lateinit var deviceCircleCollection: CircleManager.Collection
    private lateinit var devicePulseCircleCollection: CircleManager.Collection
    private lateinit var arrowMarkerCollection: MarkerManager.Collection
    private lateinit var speedNodeMarkerCollection: MarkerManager.Collection
    private lateinit var parkingMarkerCollection: MarkerManager.Collection
    private lateinit var stopMarkerCollection: MarkerManager.Collection
    private lateinit var parkingBetweenTracksCollection: MarkerManager.Collection
    private lateinit var trackPolylineCollection: PolylineManager.Collection
    private lateinit var eventMarkerCollection: MarkerManager.Collection

    private var geofencesEnabled: Boolean? = null

    /**
     * These formatter instances are shared across calls. SimpleDateFormat is not thread-safe, so
     * they must be used from a single thread.
     */
    private val fullTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

    private var device: ItemDevice = ItemDevice()

    private var track: ItemSections = emptyTrack

    // Arrow marker id -> date (ms) of the node the arrow points to
    private val arrowDate: MutableMap<String, Long> = LinkedHashMap()

    // Event marker id -> history items at that marker's position
    private val eventNodesData: MutableMap<String, List<ItemHistory>> = LinkedHashMap()

    /**
     * Root function for visualising state "activeTrack"
     * 1) Show items in track bottom sheet
     * 2) If [track] is not empty show [track] on google map
     * 3) If [track] is empty move camera to the device, or to the user if device location is unknown
     * 4) Hide device marker, circle and pulse circle
     * 5) Show track markers
     * 6) Hide user location
     * 7) Restore geofences layer visibility
     */
    private fun showStateActiveTrack() {
        binding.trackBottomSheet.expand()
        if (track.items.isNotEmpty()) {
            showTrack(track)
        } else {
            (device.geo as? ItemGeoDefined)?.let {
                animateCameraToDevice(it)
            } ?: viewModel.userLocation.value?.let {
                animateCameraToUser(it)
            }
        }
        // Device markers and circles are hidden while a track is active, so only track markers
        // remain visible.
        deviceMarkerCollection.hideAll()
        deviceCircleCollection.hideAll()
        devicePulseCircleCollection.hideAll()
        parkingMarkerCollection.showAll()
        stopMarkerCollection.showAll()
        parkingBetweenTracksCollection.showAll()
        arrowMarkerCollection.showAll()
        speedNodeMarkerCollection.showAll()
        eventMarkerCollection.showAll()
        setUserLocation(false)
        // A null value means the geofence setting is not known yet, so the layer visibility is
        // left untouched.
        geofencesEnabled?.let {
            setGeofencesLayerVisible(it)
        }
    }

    /**
     * Function for showing track on google map
     * Main functions for showing track:
     * 1) Draw from point and to point (point a and point b)
     * 2) Draw point a to point b polyline
     * 3) Draw stop markers on stops
     * 4) Draw parking markers on parking
     * 5) Draw event markers on event points
     * 6) Draw tooltips
     * 7) Draw arrows
     * 8) Draw speed tooltips
     */
    private fun showTrack(newTrack: ItemSections) {
        // Every track layer is cleared before drawing, so a redraw never stacks markers on old
        // ones. An empty track therefore leaves the map with no track drawn.
        arrowMarkerCollection.clear()
        speedNodeMarkerCollection.clear()
        parkingMarkerCollection.clear()
        stopMarkerCollection.clear()
        parkingBetweenTracksCollection.clear()
        trackPolylineCollection.clear()
        eventMarkerCollection.clear()

        if (newTrack.items.isEmpty()) return
        // Arrows and speed tooltips are drawn only when exactly one section is visible. With
        // several sections, parking between tracks is shown only if every section is visible.
        if (newTrack.visibleItems.size == 1) {
            val section = newTrack.visibleItems.first()
            drawSingleSection(section)
            if (newTrack.drawArrows) {
                showArrows(section)
            }
            if (newTrack.drawSpeedTooltips) {
                showSpeedTooltips(section)
            }
        } else {
            drawMultiSections(newTrack)
            if (newTrack.areAllTracksVisible()) {
                showParkingBetweenTracksNodes(newTrack)
            }
            showParkingNodes(newTrack)
        }
        animateCameraToSection()
        showStopNodes(newTrack)
        showFromToPoints(newTrack)
        // When event tooltips are off, the events bottom sheet is hidden so it cannot show data
        // for markers that were not drawn.
        if (newTrack.drawEventTooltips) {
            showEventTooltips(newTrack)
        } else {
            trackViewModel.hideEventsBottomSheet()
        }
    }

    /**
     * Function for showing arrows on google map
     * An arrow is drawn wherever the minute changes between two neighbouring nodes
     * [section] - current [ItemSection] for drawing arrows
     */
    private fun showArrows(section: ItemSection) {
        // One arrow icon is built per call and shared by all arrows in the section.
        val arrowIcon = requireContext().resources.let { resources ->
            BitmapDescriptorFactory.fromBitmap(SLResources.getArrow(resources))
        }
        section.nodes.forEachIndexed { index, item ->
            val previous = section.nodes.getOrNull(index - 1)
            // An arrow is added only where the whole-minute bucket changes between neighbours. For
            // example, 10:05:59.900 and 10:06:00.100 fall in different minutes and get an arrow,
            // but 10:06:00 and 10:06:59 do not. The first node has no previous node (getOrNull(-1)
            // is null), so it never gets an arrow.
            if (previous != null && item.date.time / 60000L != previous.date.time / 60000L) {
                drawArrow(previous, arrowIcon, item)
            }
        }
    }

    /**
     * Function for drawing arrow marker
     * [previous] - previous point on track
     * [current] - current point on track
     * [arrowIcon] - current icon for arrow
     */
    private fun drawArrow(previous: ItemNode, arrowIcon: BitmapDescriptor, current: ItemNode) {
        val startPosition = LatLng(previous.lat, previous.lng)
        // Rotation is measured between screen points, not between LatLngs, so the angle depends on
        // the map projection at the moment the arrow is drawn.
        val startScreenPosition = googleMap.projection.toScreenLocation(startPosition)
        val endScreenPosition =
            googleMap.projection.toScreenLocation(LatLng(current.lat, current.lng))
        val rotation = degreesBetweenPoints(startScreenPosition, endScreenPosition)
        val arrow = arrowMarkerCollection.addMarker(
            MarkerOptions().position(startPosition).icon(arrowIcon).rotation(rotation)
                .title(current.speedText).snippet(fullTimeFormat.format(current.date))
        )
        if (arrow != null) {
            // Only arrows for which a marker was returned are recorded, keyed by marker id, with
            // the date of the node the arrow points to.
            arrowDate[arrow.id] = current.date.time
        }
    }

    /**
     * Function for drawing stop points on the map
     * [sections] - track for attaching stop point
     */
    private fun showStopNodes(sections: ItemSections) {
        // One stop icon is built per call and reused for every stop marker.
        val stopBitmap = createStopPointBitmap()
        val stopIcon = BitmapDescriptorFactory.fromBitmap(stopBitmap)
        sections.visibleNodes.forEach { item ->
            if (item is ItemNodeStop) {
                stopMarkerCollection.addMarker(
                    MarkerOptions().position(LatLng(item.lat, item.lng)).title(getString(R.string.stop))
                        .snippet(
                            "${dateFormat.format(item.startPeriod)}\n${getString(R.string.stop_tooltip_desc, item.duration)}"
                        ).icon(stopIcon).anchor(0.5f, 0.5f)
                )
            }
        }
    }

    /**
     * Function for drawing parking points between sections on the map
     * [sections] - track for attaching parking point
     */
    private fun showParkingBetweenTracksNodes(sections: ItemSections) {
        val betweenTracksBitmap = createParkingBetweenTracksPointBitmap()
        val betweenTracksIcon = BitmapDescriptorFactory.fromBitmap(betweenTracksBitmap)
        sections.visibleParkingNodes.forEach { item ->
            parkingBetweenTracksCollection.addMarker(
                MarkerOptions().position(LatLng(item.lat, item.lng)).title(getString(R.string.parking))
                    .snippet("${dateFormat.format(item.startPeriod)}\n${getDuration(resources, item)}")
                    .icon(betweenTracksIcon).anchor(0.5f, 0.5f)
            )
        }
    }

    /**
     * Function for providing the icon of the first point marker
     * [sections] - nodes that contain current node
     * [node] - current node
     */
    private fun getFromPin(sections: ItemSections, node: ItemNode): BitmapDescriptor {
        val bitmap = when {
            // The order of these branches matters. The start pin is used only when the visible
            // range begins at the track's first node; otherwise the visible start is drawn as a
            // parking pin. Event variants take priority within each case.
            sections.firstNode == sections.firstVisibleNode && sections.hasEventsOnNode(node) -> {
                createStartPointWithEventsBitmap()
            }
            sections.firstNode == sections.firstVisibleNode -> {
                SLResources.getStartPin(requireContext())
            }
            sections.hasEventsOnNode(node) -> {
                createParkingPointWithEventsBitmap()
            }
            else -> {
                SLResources.getParkingPin(requireContext())
            }
        }
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Function to add first point on the map
     * [sections] - [ItemSections] where first point is taken
     */
    private fun showFromPoint(sections: ItemSections) {
        val firstNode = sections.firstVisibleNode
        val fromPin = getFromPin(sections, firstNode)
        val fromMarkerOptions = MarkerOptions().position(LatLng(firstNode.lat, firstNode.lng))
        // Markers with events get no title or snippet. Their details go through eventNodesData
        // instead, so the default info window text is reserved for plain pins.
        val fromMarkerOptionsWithTitle = if (!sections.hasEventsOnNode(firstNode)) {
            fromMarkerOptions.title(resources.getString(R.string.parking_start_point))
                .snippet(dateFormat.format(firstNode.date))
        } else {
            fromMarkerOptions
        }
        // The marker is centred on the node, and zIndex 1 draws it above markers left at the
        // default zIndex of 0.
        val iconFromMarkerOptions = fromMarkerOptionsWithTitle.icon(fromPin).anchor(0.5f, 0.5f).zIndex(1f)

        if (sections.hasEventsOnNode(firstNode)) {
            val marker = eventMarkerCollection.addMarker(iconFromMarkerOptions)
            // The events lookup needs an exact GeoCoordinate match on the node's lat/lng. With no
            // match, the marker still gets an entry, holding an empty list.
            eventNodesData[marker.id] = sections.eventMap[GeoCoordinate(firstNode.lat, firstNode.lng)] ?: emptyList()
        } else {
            parkingMarkerCollection.addMarker(iconFromMarkerOptions)
        }
    }

    /**
     * Function for providing the icon of the last point marker
     * [sections] - nodes that contain current node
     * [node] - current node
     */
    private fun getToPin(sections: ItemSections, node: ItemNode): BitmapDescriptor {
        val bitmap = when {
            // This mirrors getFromPin. The finish pin is used only when the visible range ends at
            // the track's last node.
            sections.lastNode == sections.lastVisibleNode && sections.hasEventsOnNode(node) -> {
                createEndPointWithEventsBitmap()
            }
            sections.lastNode == sections.lastVisibleNode -> {
                SLResources.getFinishPin(requireContext())
            }
            sections.hasEventsOnNode(node) -> {
                createParkingPointWithEventsBitmap()
            }
            else -> {
                SLResources.getParkingPin(requireContext())
            }
        }
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Function to add last point on the map
     * [sections] - [ItemSections] where last point is taken
     */
    private fun showToPoint(sections: ItemSections) {
        // When the visible range has a single node, the from and to markers are placed at the same
        // position.
        val lastNode = sections.lastVisibleNode
        val toPin = getToPin(sections, lastNode)
        val toMarkerOptions = MarkerOptions().position(
            LatLng(lastNode.lat, lastNode.lng)
        )
        val toMarkerOptionsWithTitle = if (!sections.hasEventsOnNode(lastNode)) {
            toMarkerOptions.title(
                resources.getString(R.string.parking_end_point)
            ).snippet(dateFormat.format(lastNode.date))
        } else {
            toMarkerOptions
        }
        val iconToMarkerOptions = toMarkerOptionsWithTitle.icon(toPin).anchor(0.5f, 0.5f).zIndex(1f)

        if (sections.hasEventsOnNode(lastNode)) {
            val marker = eventMarkerCollection.addMarker(iconToMarkerOptions)
            eventNodesData[marker.id] = sections.eventMap[GeoCoordinate(lastNode.lat, lastNode.lng)] ?: emptyList()
        } else {
            parkingMarkerCollection.addMarker(iconToMarkerOptions)
        }
    }

    /**
     * Function for adding start point and end point to google map
     * [sections] - sections where those points are taken
     */
    private fun showFromToPoints(sections: ItemSections) {
        showFromPoint(sections)
        showToPoint(sections)
    }
}
