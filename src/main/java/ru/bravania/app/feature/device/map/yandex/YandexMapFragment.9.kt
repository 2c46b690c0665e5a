/*
 * Draws a device's track on a Yandex MapKit map as placemarks. It places direction arrows, start,
 * finish and parking pins, event markers, stop markers and speed tooltips. Every `show*` method
 * adds its placemarks to `mapObjects` and also appends them to the caller's `out` list, so the
 * caller can track them. The arrow, pin, event and stop marks register this fragment as tap
 * listener and carry tooltip data in `userData`. `binding` and `mapObjects` must be initialised
 * before any `show*` method runs, and all of them share the same date formatters.
 */
package ru.bravania.app.feature.device.map.yandex

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.geo.Projections
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.runtime.ui_view.ViewProvider
import java.text.SimpleDateFormat
import java.util.Locale
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.EndPointWithEventsTooltipLayoutBinding
import ru.bravania.app.feature.device.databinding.EventTooltipLayoutBinding
import ru.bravania.app.feature.device.databinding.FragmentYandexMapBinding
import ru.bravania.app.feature.device.databinding.ParkingPointWithEventsTooltipLayoutBinding
import ru.bravania.app.feature.device.databinding.SpeedTooltipLayoutBinding
import ru.bravania.app.feature.device.databinding.StartPointWithEventsTooltipLayoutBinding
import ru.bravania.app.feature.device.databinding.StopPointTooltipBinding
import ru.bravania.app.feature.device.map.InfoWindow
import ru.bravania.app.feature.device.map.MapView
import ru.bravania.app.feature.device.map.SpeedInfoWindow
import ru.bravania.app.feature.device.map.SpeedTooltip
import ru.bravania.app.feature.device.map.StopInfoWindow
import ru.bravania.app.feature.device.map.model.ItemNodeParking
import ru.bravania.app.feature.device.map.model.ItemNodeStop
import ru.bravania.app.feature.device.map.model.ItemSection
import ru.bravania.app.feature.device.map.model.ItemSections
import ru.bravania.app.feature.device.map.support.SLResources
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.sdk.common.geo.GeoCoordinate

/**
 * Also acts as the tap listener for its own placemarks, so taps on arrows, pins, events and stops
 * are routed back here with the mark's `userData`.
 */
class YandexMapFragment : Fragment(), MapView, MapObjectTapListener, InputListener,
    UserLocationObjectListener {

    /**
     * Reading this before it is assigned throws `UninitializedPropertyAccessException`, so the
     * `show*` and view helpers must only run once it is set.
     */
    private lateinit var binding: FragmentYandexMapBinding
    /**
     * Target collection for every placemark added here; like `binding`, it must be assigned before
     * use.
     */
    private lateinit var mapObjects: MapObjectCollection

    /**
     * These `SimpleDateFormat` instances are shared across methods and are not thread-safe, so
     * formatting should stay on one thread; the patterns use the device's default locale.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val fullTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    /**
     * Current track; it starts as `emptyTrack` rather than null.
     */
    private var track: ItemSections = emptyTrack

    /**
     * Walks consecutive node pairs and drops an arrow at the earlier node whenever the two
     * timestamps fall in different whole minutes. The arrow is rotated toward the next node.
     */
    private fun showArrows(section: ItemSection, out: MutableList<PlacemarkMapObject>) {
        val arrowImage = SLResources.getArrow(requireContext().resources)
        for (i in section.nodes.indices) {
            val point = section.nodes[i]
            val prevPoint = section.nodes.getOrNull(i - 1)
            // The first node has no predecessor, so a section with zero or one nodes produces no
            // arrows.
            if (prevPoint != null) {
                // Place an arrow only when the minute changes between neighbouring nodes
                val isNewMinute =
                    (point.date.time / 60_000) != (prevPoint.date.time / 60_000)
                if (isNewMinute) {
                    // Both points are projected into Web Mercator XY at the current zoom,
                    // truncated to an int (14.7 becomes 14), so the rotation angle is measured in
                    // the map's flat plane rather than in raw lat/lng.
                    val xyPoint = Projections.getWgs84Mercator().worldToXY(
                        Point(
                            prevPoint.lat,
                            prevPoint.lng
                        ),
                        binding.yandexMapView.map.cameraPosition.zoom.toInt()
                    )
                    val xyPointSecond = Projections.getWgs84Mercator().worldToXY(
                        Point(point.lat, point.lng),
                        binding.yandexMapView.map.cameraPosition.zoom.toInt()
                    )
                    val image =
                        getArrowView(arrowImage, degreesBetweenPoints(xyPoint, xyPointSecond))
                    val viewProvider = ViewProvider(image)
                    val mark =
                        mapObjects.addPlacemark(
                            Point(prevPoint.lat, prevPoint.lng),
                            viewProvider
                        )
                    mark.setView(viewProvider)
                    mark.addTapListener(this@YandexMapFragment)
                    val formattedSpeed = getFormattedSpeed(point.speed, point.speedUnit)
                    val formattedDate = fullTimeFormat.format(point.date)
                    // The mark sits at `prevPoint`, but its tooltip shows the speed and time of
                    // the later node `point`.
                    mark.userData = SpeedInfoWindow(
                        formattedSpeed,
                        "",
                        formattedDate,
                        point.lat,
                        point.lng,
                        point.speed,
                        point.speedUnit,
                        point.date.time
                    )
                    out.add(mark)
                }
            }
        }
    }

    /**
     * Adds pins for the first visible node, the last visible node and every `ItemNodeParking`,
     * choosing icon, title and subtitle per node.
     */
    private fun showParkingNodes(
        newTrack: ItemSections,
        out: MutableList<PlacemarkMapObject>
    ) {
        for (section in newTrack.items) {
            // The three icons are loaded again for each section, not once per call.
            val rootStartIcon = SLResources.getStartPin(requireContext())
            val parkingIcon = SLResources.getParkingPin(requireContext())
            val finishIcon = SLResources.getFinishPin(requireContext())
            for (point in section.nodes) {
                // Nodes are matched by identity (`===`), not equality. When one node is both first
                // and last, the start icon and start title win because that check comes first.
                if (point === newTrack.firstVisibleNode || point === newTrack.lastVisibleNode || point is ItemNodeParking) {
                    val icon =
                        if (point === newTrack.firstVisibleNode) rootStartIcon else if (point === newTrack.lastVisibleNode) finishIcon else parkingIcon
                    val title = resources.getString(
                        if (point === newTrack.firstVisibleNode) R.string.parking_start_point
                        else if (point === newTrack.lastVisibleNode) R.string.parking_end_point
                        else R.string.parking
                    )
                    val subtitle = when {
                        point === newTrack.firstVisibleNode ->
                            dateFormat.format(point.date)

                        point === newTrack.lastVisibleNode ->
                            dateFormat.format(point.date)

                        point is ItemNodeParking ->
                            run {
                                // When `hours` is 0, the minutes-only format is used; otherwise
                                // the format takes both hours and minutes.
                                val hours = getHours(point.duration)

                                val minutes = getMinutes(point.duration)

                                val startPeriod = timeFormat.format(point.startPeriod)
                                val endPeriod = timeFormat.format(point.endPeriod)
                                val parkingDuration = if (hours == 0) {
                                    val format = resources.getString(R.string.parking_duration_min)
                                    String.format(format, minutes)
                                } else {
                                    val format =
                                        resources.getString(R.string.parking_duration_hours)
                                    String.format(format, hours, minutes)
                                }
                                val format = resources.getString(R.string.parking_period)
                                val parkingPeriod = String.format(format, startPeriod, endPeriod)
                                "$parkingDuration\n$parkingPeriod"
                            }

                        else ->
                            dateFormat.format(point.date)
                    }

                    // The marker is inflated against the map view for layout params, but with
                    // `attachToRoot` false, so the placemark's `ViewProvider` owns it.
                    val markerView =
                        LayoutInflater.from(context)
                            .inflate(R.layout.yandex_map_marker, binding.yandexMapView, false)
                    val image = markerView.findViewById<ImageView>(R.id.markerImage)
                    image.setImageBitmap(icon)
                    val mark =
                        mapObjects.addPlacemark(Point(point.lat, point.lng), ViewProvider(markerView))
                    mark.addTapListener(this@YandexMapFragment)
                    mark.userData = InfoWindow(title, "", subtitle, point.lat, point.lng)
                    out.add(mark)
                }
            }
        }
    }

    /**
     * Adds one marker per event coordinate that has at least one event. Coordinates equal (by
     * `equals`) to the first or last visible node are skipped, since those spots already carry
     * start and finish pins.
     */
    private fun showEventTooltips(items: ItemSections, out: MutableList<PlacemarkMapObject>) {

        for ((event, value) in items.eventMap) {
            if (
                value.isNotEmpty()
                && event != GeoCoordinate(
                    items.firstVisibleNode.lat,
                    items.firstVisibleNode.lng
                )
                && event != GeoCoordinate(items.lastVisibleNode.lat, items.lastVisibleNode.lng)
            ) {
                val view = createEventTooltipView()
                val mark =
                    mapObjects.addPlacemark(Point(event.latitude, event.longitude), ViewProvider(view))

                mark.addTapListener(this)
                // Here `userData` is the event collection itself, not an `InfoWindow`, so the tap
                // handler has to tell these marks apart by the type of `userData`.
                mark.userData = value
                out.add(mark)
            }
        }
    }

    /**
     * Each of these helpers inflates a fresh layout through the fragment's `layoutInflater` and
     * returns only its root view.
     */
    private fun createStartPointWithEventsView(): View {
        val viewBinding =
            StartPointWithEventsTooltipLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    private fun createEndPointWithEventsView(): View {
        val viewBinding =
            EndPointWithEventsTooltipLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    private fun createParkingPointWithEventsView(): View {
        val viewBinding =
            ParkingPointWithEventsTooltipLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    private fun createStopPointView(): View {
        val viewBinding =
            StopPointTooltipBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    private fun createEventTooltipView(): View {
        val viewBinding =
            EventTooltipLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * Places a tooltip for every node, showing its speed and `HH:mm:ss` time. No tap listener or
     * `userData` is attached, so these marks only display.
     */
    private fun showSpeedTooltips(section: ItemSection, out: MutableList<PlacemarkMapObject>) {
        for (node in section.nodes) {
            val formattedSpeed = getFormattedSpeed(node.speed, node.speedUnit)

            val formattedTime = fullTimeFormat.format(node.date)
            val view = createSpeedTooltipView(
                SpeedTooltip(
                    formattedSpeed,
                    formattedTime
                )
            )
            out.add(mapObjects.addPlacemark(Point(node.lat, node.lng), ViewProvider(view)))
        }
    }

    /**
     * Only `ItemNodeStop` instances among the visible nodes get a stop marker.
     */
    private fun showStopNodes(items: ItemSections, out: MutableList<PlacemarkMapObject>) {
        items
            .visibleNodes
            .filterIsInstance<ItemNodeStop>()
            .forEach { group ->
                val view = createStopPointView()
                val mark =
                    mapObjects.addPlacemark(Point(group.lat, group.lng), ViewProvider(view))
                mark.addTapListener(this)

                val title = getString(R.string.stop)
                // The subtitle is the stop's start in `dd.MM.yyyy HH:mm`, a newline, then
                // `group.duration` formatted through the `stop_tooltip_desc` string.
                val subtitle = dateFormat.format(group.startPeriod) +
                        '\n' + getString(
                    R.string.stop_tooltip_desc,
                    group.duration
                )

                mark.userData = StopInfoWindow(title, "", subtitle, group.lat, group.lng)

                out.add(mark)
            }
    }

    private fun createSpeedTooltipView(tooltip: SpeedTooltip): View {
        // This local `binding` shadows the fragment's field; it refers only to the newly inflated
        // speed-tooltip layout.
        val binding = SpeedTooltipLayoutBinding.inflate(LayoutInflater.from(requireContext()))
        binding.speed.text = tooltip.speed
        binding.time.text = tooltip.time
        return binding.root
    }

    /**
     * Inflates the same marker layout used for pins and fills it with the arrow bitmap rotated by
     * `degrees`.
     */
    private fun getArrowView(arrowImage: Bitmap, degrees: Double): View {
        val markerView =
            LayoutInflater.from(requireContext())
                .inflate(R.layout.yandex_map_marker, binding.yandexMapView, false)
        val image: ImageView = markerView.findViewById(R.id.markerImage)
        image.setImageBitmap(rotate(arrowImage, degrees.toFloat()))
        return markerView
    }

    private fun getSectionColor(index: Int): Int {
        val colors = SLResources.getTrackColors(requireContext())
        // Any index outside the palette falls back to the first colour; e.g. with three colours,
        // index 5 uses `colors[0]`.
        return colors[if (index in colors.indices) index else 0]
    }

    private fun getSpeedColor(threshold: Int): Int =
        getThemeColor(
            requireContext(),
            when (threshold) {
                1 -> R.attr.middleSpeed
                2 -> R.attr.highSpeed
                else -> R.attr.normalSpeed
            }
        )
}
