/*
 * Draws a device's track on a Yandex MapKit map and offers coordinate copy and route-to-car
 * actions. showTrack first removes every map object kept in the six marker and polyline lists,
 * then draws the track. A single visible section is drawn as speed-coloured polylines, with arrows
 * and optional speed tooltips; otherwise each visible section is drawn as one coloured polyline,
 * with parking nodes. Start, finish or parking placemarks carry event data or an InfoWindow as
 * userData, with this fragment as their tap listener. binding, yandexMap, mapObjects and
 * trackViewModel are lateinit and must be set before any of these methods run.
 */
package ru.bravania.app.feature.device.map.yandex

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.geometry.PolylineBuilder
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.PolylineMapObject
import com.yandex.mapkit.mapview.MapView as YandexMapView
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.runtime.ui_view.ViewProvider
import java.text.SimpleDateFormat
import java.util.Locale
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentYandexMapBinding
import ru.bravania.app.feature.device.map.GeoFormatter
import ru.bravania.app.feature.device.map.InfoWindow
import ru.bravania.app.feature.device.map.MapView
import ru.bravania.app.feature.device.map.TrackViewModel
import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.feature.device.map.model.ItemSection
import ru.bravania.app.feature.device.map.model.ItemSections
import ru.bravania.app.feature.device.map.model.groupBySpeedIndex
import ru.bravania.app.feature.device.map.support.SLResources
import ru.bravania.app.feature.device.utils.RouteHelper
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.dpToPx
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.sdk.common.geo.GeoCoordinate

class YandexMapFragment : Fragment(), MapView, MapObjectTapListener, InputListener, UserLocationObjectListener {

    companion object {
        private const val TAG = "YandexMapFragment"

        /**
         * Thickness values are in dp and go through dpToPx before use, while the outline width is
         * passed as a raw float with no dp conversion.
         */
        private const val SPEED_POLYLINE_THICKNESS_DP = 1
        private const val MULTI_TRACK_THICKNESS_DP = 1
        private const val SPEED_POLYLINE_OUTLINE_DP = 2
        private const val POLYLINE_OUTLINE_COLOR = 0x44444444
    }

    /**
     * Formats node dates into the InfoWindow dateTime text using the device's default locale.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

    /**
     * Starts as an empty ItemDevice; the copy and route actions do anything only once device.geo
     * is an ItemGeoDefined.
     */
    private var device: ItemDevice = ItemDevice()

    private lateinit var binding: FragmentYandexMapBinding
    private lateinit var yandexMap: YandexMapView
    private lateinit var mapObjects: MapObjectCollection
    private lateinit var trackViewModel: TrackViewModel

    /**
     * Each list holds exactly the map objects added for the current track, so the next showTrack
     * call can remove them from the map before drawing again.
     */
    private val trackPolylines = mutableListOf<PolylineMapObject>()
    private val stopMarkers = mutableListOf<PlacemarkMapObject>()
    private val parkingMarkers = mutableListOf<PlacemarkMapObject>()
    private val arrowMarkers = mutableListOf<PlacemarkMapObject>()
    private val speedNodesMarkers = mutableListOf<PlacemarkMapObject>()
    private val eventNodesMarkers = mutableListOf<PlacemarkMapObject>()

    private var paddingAnimator: Animator? = null
    /**
     * Cancels any running padding animation first, so two animators never write padding at once.
     * It then animates from the current top padding to the target over 350 ms, for example 0 to
     * 200. Each update sets left, right and bottom padding to 0.
     */
    private fun animatePadding(padding: Int) {
        paddingAnimator?.cancel()
        paddingAnimator = ValueAnimator.ofInt(yandexMap.paddingTop, padding).apply {
            addUpdateListener {
                val paddingValue: Int = it.animatedValue as Int
                yandexMap.setPadding(0, paddingValue, 0, 0)
            }
            duration = 350

            start()
        }
    }

    /**
     * The argument order is maxLat, minLng, minLat, maxLng, i.e. the north-west then south-east
     * corner values. When both latitude and longitude spans are zero, as for a one-node section, a
     * bounding box has no area, so the camera goes to that single point instead.
     */
    private fun animateCameraToSection(maxLat: Double, minLng: Double, minLat: Double, maxLng: Double) {
        if (maxLat == minLat && minLng == maxLng) {
            animateCameraToPoint(Point(maxLat, minLng))
        } else {
            // Corners are south-west (minLat, minLng) and north-east (maxLat, maxLng). Lowering
            // zoom by 0.8 zooms out a little beyond the tight fit, so the track ends are not on
            // the screen edge.
            BoundingBox(Point(minLat, minLng), Point(maxLat, maxLng))
                .let { bounds ->
                    binding.yandexMapView.map.cameraPosition(bounds).let { pos -> CameraPosition(pos.target, pos.zoom - 0.8f, pos.azimuth, pos.tilt) }
                }
                .let { cameraPosition ->
                    yandexMap.map.move(cameraPosition, Animation(Animation.Type.SMOOTH, 0F), null)
                }
        }
    }

    /**
     * Shows the same position twice: as decimal degrees and as degrees-minutes-seconds.
     */
    private fun setCopyCoordinates(lat: Double, lng: Double) {
        binding.coordinateType1.text = GeoFormatter.formatDegreeFloat(lat, lng)
        binding.coordinateType2.text = GeoFormatter.formatDegreeMinutesSeconds(lat, lng)
    }

    /**
     * Returns the geo it acted on, or null when the device has no defined position; in that case
     * nothing is copied and no toast is shown. The clipboard gets the degrees-minutes-seconds form
     * under an empty clip label.
     */
    private fun copyCoordinates(): ItemGeoDefined? {
        val geo = device.geo as? ItemGeoDefined
        if (geo != null) {
            val clipboard: ClipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val coordinates = GeoFormatter.formatDegreeMinutesSeconds(geo.lat, geo.lng)
            val clip = ClipData.newPlainText("", coordinates)
            clipboard.setPrimaryClip(clip)
            showShortToast(R.string.copied_to_clipboard)
        }
        return geo
    }

    /**
     * Builds three ACTION_VIEW intents for the same target. The chooser is created around the
     * Google Maps one, and EXTRA_INITIAL_INTENTS adds the two Yandex intents as extra choices in
     * the same dialog. Returns null without starting anything when no position is defined.
     */
    private fun createRouteToCar(): ItemGeoDefined? {
        val geo = device.geo as? ItemGeoDefined
        if (geo != null) {
            val googleIntent = createViewIntent(RouteHelper.createGoogleMapsRoute(geo.lat, geo.lng))
            val yandexMapsIntent = createViewIntent(RouteHelper.createYandexMapsRoute(geo.lat, geo.lng))
            val yandexNaviIntent = createViewIntent(RouteHelper.createYandexNaviRoute(geo.lat, geo.lng))
            val title = requireContext().getString(R.string.navigator_chooser_title)
            val chooser = Intent.createChooser(googleIntent, title)
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(yandexMapsIntent, yandexNaviIntent))
            requireContext().startActivity(chooser)
        }
        return geo
    }

    private fun createViewIntent(url: String): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }


    /**
     * The map objects, info window and tracking lists are cleared before the empty check. An empty
     * track therefore leaves a blank map and does not move the camera.
     */
    private fun showTrack(newTrack: ItemSections) {
        removeMarkers(arrowMarkers)
        removeMarkers(speedNodesMarkers)
        removePolylines(trackPolylines)
        removeMarkers(parkingMarkers)
        removeMarkers(stopMarkers)
        removeMarkers(eventNodesMarkers)
        removeInfoWindow()
        if (newTrack.items.isEmpty()) {
            return
        }
        // With exactly one visible section, the camera fits that section's bounds. Otherwise it
        // fits the bounds of the whole ItemSections.
        if (newTrack.visibleItems.size == 1) {
            newTrack.visibleItems.first().let { section ->
                drawSingleSection(section, trackPolylines)
                showArrows(section, arrowMarkers)
                if (newTrack.drawSpeedTooltips)
                    showSpeedTooltips(section, speedNodesMarkers)
                animateCameraToSection(section.maxLat, section.minLng, section.minLat, section.maxLng)
            }
        } else {
            drawMultiSections(newTrack, trackPolylines)
            showParkingNodes(newTrack, parkingMarkers)
            animateCameraToSection(newTrack.maxLat, newTrack.minLng, newTrack.minLat, newTrack.maxLng)
        }
        // Start and end pins are added to parkingMarkers, so the next call removes them together
        // with the parking nodes. When event tooltips are off, the events bottom sheet is hidden
        // instead.
        showStopNodes(newTrack, stopMarkers)
        showFromToPoints(newTrack, parkingMarkers)
        if (newTrack.drawEventTooltips) {
            showEventTooltips(newTrack, eventNodesMarkers)
        } else {
            trackViewModel.hideEventsBottomSheet()
        }
    }

    /**
     * Returns without drawing when the section has no nodes. The points list is reused across
     * groups and cleared after each polyline is added, so each group's polyline holds only that
     * group's nodes. For example, speed indices 0,0,1,1,1 give two polylines, of 2 and 3 points,
     * in two colours.
     */
    private fun drawSingleSection(section: ItemSection, out: MutableList<PolylineMapObject>) {
        SLog.d(TAG, "[drawSingleSection]")
        if (section.nodes.isEmpty()) return
        val points = ArrayList<Point>()
        val strokeWidth = dpToPx(requireContext(), SPEED_POLYLINE_THICKNESS_DP.toFloat())
        // One polyline per run of nodes sharing the same speed index
        groupBySpeedIndex(section.nodes).forEach { speedGroup ->
            val colorInt: Int = getSpeedColor(speedGroup.speedIndex)
            speedGroup.nodes.forEach {
                points.add(Point(it.lat, it.lng))
            }
            mapObjects.addPolyline(Polyline(points)).apply {
                strokeColor = colorInt
                setStrokeWidth(strokeWidth)
                outlineWidth = SPEED_POLYLINE_OUTLINE_DP.toFloat()
                outlineColor = POLYLINE_OUTLINE_COLOR
            }.let {
                points.clear()
                out.add(it)
            }
        }
    }


    /**
     * Each section gets a new PolylineBuilder. Colour comes from the section's index in items, not
     * its position among visible sections, so hiding other sections does not change a section's
     * colour.
     */
    private fun drawMultiSections(sections: ItemSections, out: MutableList<PolylineMapObject>) {
        val strokeWidth = dpToPx(requireContext(), MULTI_TRACK_THICKNESS_DP.toFloat())
        for (i in sections.items.indices) {
            val colorInt: Int = getSectionColor(i)
            val builder = PolylineBuilder()
            // Добавляем в сегмент точку полки со пред. сегмента
            sections.items[i].nodes.let { nodes ->
                if (i in sections.visible) {
                    // The last node of the preceding section is prepended even if that section is
                    // hidden, so adjacent polylines touch. For i = 0, getOrNull(-1) is null and
                    // nothing is prepended.
                    val prevSection = sections.items.getOrNull(i - 1)
                    val prevNode = prevSection?.nodes?.lastOrNull()
                    prevNode?.let { node ->
                        builder.append(Point(node.lat, node.lng))
                    }
                    nodes.forEach { node ->
                        builder.append(Point(node.lat, node.lng))
                    }
                    mapObjects.addPolyline(builder.build()).apply {
                        strokeColor = colorInt
                        setStrokeWidth(strokeWidth)
                        outlineWidth = SPEED_POLYLINE_OUTLINE_DP.toFloat()
                        outlineColor = POLYLINE_OUTLINE_COLOR
                    }.let {
                        out.add(it)
                    }
                }
            }
        }
    }

    /**
     * If the first visible node is the track's first node, the marker is the start pin, or its
     * events variant. Otherwise the real start is hidden, so the marker is a parking pin.
     */
    private fun showFromToPoints(sections: ItemSections, out: MutableList<PlacemarkMapObject>) {
        var view: View
        var viewProvider: ViewProvider
        sections.getFirstVisibleNode().let { node ->
            view = when {
                sections.getFirstNode() == sections.getFirstVisibleNode() && sections.hasEventsOnNode(node) -> createStartPointWithEventsView()
                sections.getFirstNode() == sections.getFirstVisibleNode() -> SLResources.getStartPin(requireContext()).toImageView()
                sections.hasEventsOnNode(node) -> createParkingPointWithEventsView()
                else -> SLResources.getParkingPin(requireContext()).toImageView()
            }
            viewProvider = ViewProvider(view)
            mapObjects.addPlacemark(Point(node.lat, node.lng), viewProvider).apply {
                addTapListener(this@YandexMapFragment)
                // When the node has events, userData is the eventMap entry looked up by a
                // GeoCoordinate built from the node's latitude and longitude. Otherwise it is an
                // InfoWindow with the start caption, an empty incident, and the node's formatted
                // date and position.
                userData = when {
                    sections.hasEventsOnNode(node) -> sections.eventMap[GeoCoordinate(node.lat, node.lng)]
                    else -> InfoWindow(
                        caption = resources.getString(R.string.parking_start_point),
                        incident = "",
                        dateTime = dateFormat.format(node.date),
                        lat = node.lat,
                        lng = node.lng
                    )
                }
            }.let {
                out.add(it)
            }
        }

        // Mirrors the start-marker logic for the end: the finish pin appears only when the last
        // visible node is the track's last node, and a parking pin otherwise, each with an events
        // variant.
        sections.getLastVisibleNode().let { node ->
            view = when {
                sections.getLastNode() == sections.getLastVisibleNode() && sections.hasEventsOnNode(node) -> createEndPointWithEventsView()
                sections.getLastNode() == sections.getLastVisibleNode() -> SLResources.getFinishPin(requireContext()).toImageView()
                sections.hasEventsOnNode(node) -> createParkingPointWithEventsView()
                else -> SLResources.getParkingPin(requireContext()).toImageView()
            }
            viewProvider = ViewProvider(view)
            mapObjects.addPlacemark(Point(node.lat, node.lng), viewProvider).apply {
                addTapListener(this@YandexMapFragment)
                userData = when {
                    sections.hasEventsOnNode(node) -> sections.eventMap[GeoCoordinate(node.lat, node.lng)]
                    else -> InfoWindow(
                        caption = resources.getString(R.string.parking_end_point),
                        incident = "",
                        dateTime = dateFormat.format(node.date),
                        lat = node.lat,
                        lng = node.lng
                    )
                }
            }.let {
                out.add(it)
            }
        }
    }

    /**
     * Inflates the marker layout with the map view as parent but attachToRoot false, so the parent
     * only supplies layout params, and returns the inner ImageView showing this bitmap for use in
     * a ViewProvider.
     */
    private fun Bitmap.toImageView(): ImageView {
        return layoutInflater.inflate(R.layout.yandex_map_marker, binding.yandexMapView, false)
            .findViewById<ImageView>(R.id.markerImage)
            .apply {
                setImageBitmap(this@toImageView)
            }
    }

}
