/*
 * Shows one device on a MapLibre map and, in track mode, draws its recorded route with section
 * lines, node pins, direction arrows, speed and event markers. Setup runs in lifecycle order.
 * onAttach initializes MapLibre and the permission request, onCreateView fills the bottom sheets
 * and onActivityCreated wires the view models. onViewCreated requests the map, and onMapReady
 * stores it and registers every observer that touches it. Each theme change loads a new style and
 * re-adds the base sources and layers. Every track redraw removes all section and node layers
 * first, and map taps are resolved by querying layers in a fixed priority order.
 */
package ru.bravania.app.feature.device.map.mapbox

import android.Manifest
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import org.maplibre.turf.TurfMeasurement as TurfMeasurementSupport
import org.maplibre.turf.TurfTransformation as TurfTransformationSupport
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlin.collections.emptyList
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.pow
import kotlin.ranges.IntRange
import okhttp3.OkHttpClient
import org.maplibre.android.MapLibre
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdate
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.location.LocationComponentActivationOptions
import org.maplibre.android.location.LocationComponentOptions
import org.maplibre.android.location.modes.RenderMode
import org.maplibre.android.location.permissions.PermissionsListener
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.OnMapReadyCallback
import org.maplibre.android.maps.Style
import org.maplibre.android.maps.SupportMapFragment
import org.maplibre.android.module.http.HttpRequestUtil
import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.expressions.Expression.get
import org.maplibre.android.style.layers.FillLayer
import org.maplibre.android.style.layers.Layer
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.Property.NONE
import org.maplibre.android.style.layers.Property.VISIBLE
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.layers.PropertyFactory.iconAllowOverlap
import org.maplibre.android.style.layers.PropertyFactory.iconAnchor
import org.maplibre.android.style.layers.PropertyFactory.iconIgnorePlacement
import org.maplibre.android.style.layers.PropertyFactory.iconImage
import org.maplibre.android.style.layers.PropertyFactory.iconOffset
import org.maplibre.android.style.layers.PropertyFactory.iconRotate
import org.maplibre.android.style.layers.PropertyFactory.lineColor
import org.maplibre.android.style.layers.PropertyFactory.lineWidth
import org.maplibre.android.style.layers.PropertyFactory.visibility
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonOptions
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.LineString
import org.maplibre.geojson.Point
import ru.bravania.app.device.UnitType
import ru.bravania.app.dialog.DateTimePickerDialogFragment
import ru.bravania.app.dialog.PeriodPickerDialogFragment
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.dialog.model.ItemSelectedPeriod
import ru.bravania.app.dialog.model.ItemSelectedPeriodEmpty
import ru.bravania.app.dialog.model.ItemSelectedPeriodImpl
import ru.bravania.app.dialog.model.PeriodPickerParams
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.banner.BannerFragmentFactory
import ru.bravania.app.feature.device.banner.BannerViewModel
import ru.bravania.app.feature.device.banner.BannerViewModelFactory
import ru.bravania.app.feature.device.banner.di.BannerViewComponent
import ru.bravania.app.feature.device.banner.model.BannerType
import ru.bravania.app.feature.device.banner.model.OfflineBannerStyle
import ru.bravania.app.feature.device.banner.showBannerFragment
import ru.bravania.app.feature.device.common.SymbolGenerator
import ru.bravania.app.feature.device.databinding.EndPointWithEventsTooltipLayoutBinding
import ru.bravania.app.feature.device.databinding.EventTooltipLayoutBinding
import ru.bravania.app.feature.device.databinding.FragmentMapboxBinding
import ru.bravania.app.feature.device.databinding.InfoWindowLayoutBinding
import ru.bravania.app.feature.device.databinding.LayoutEventHistoryBinding
import ru.bravania.app.feature.device.databinding.ParkingPointTooltipBinding
import ru.bravania.app.feature.device.databinding.ParkingPointWithEventsTooltipLayoutBinding
import ru.bravania.app.feature.device.databinding.SpeedTooltipLayoutBinding
import ru.bravania.app.feature.device.databinding.StartPointWithEventsTooltipLayoutBinding
import ru.bravania.app.feature.device.databinding.StopPointTooltipBinding
import ru.bravania.app.feature.device.databinding.TrackPickerBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.history.DateDecoration
import ru.bravania.app.feature.device.history.HistoryAdapter
import ru.bravania.app.feature.device.history.HistoryListener
import ru.bravania.app.feature.device.history.ItemHistory
import ru.bravania.app.feature.device.history.ItemHistoryDeeplink
import ru.bravania.app.feature.device.history.ItemHistoryDeeplinkEmpty
import ru.bravania.app.feature.device.history.ItemHistoryDeeplinkImpl
import ru.bravania.app.feature.device.history.ItemHistoryDescription
import ru.bravania.app.feature.device.history.ItemHistoryDescriptionError
import ru.bravania.app.feature.device.history.ItemHistoryDescriptionSource
import ru.bravania.app.feature.device.history.ItemHistoryDescriptionSourceError
import ru.bravania.app.feature.device.history.ItemVisionUrl
import ru.bravania.app.feature.device.history.ItemVisionUrlEmpty
import ru.bravania.app.feature.device.history.ItemVisionUrlImpl
import ru.bravania.app.feature.device.history.info.HistoryInfoDialogFragment
import ru.bravania.app.feature.device.map.DeviceLocationDialog
import ru.bravania.app.feature.device.map.InfoWindow
import ru.bravania.app.feature.device.map.LayersPickerDialog
import ru.bravania.app.feature.device.map.MapViewModel
import ru.bravania.app.feature.device.map.MapViewModelFactory
import ru.bravania.app.feature.device.map.ParkingBetweenTracksInfoWindow
import ru.bravania.app.feature.device.map.SpeedInfoWindow
import ru.bravania.app.feature.device.map.SpeedTooltip
import ru.bravania.app.feature.device.map.StopInfoWindow
import ru.bravania.app.feature.device.map.TrackViewModel
import ru.bravania.app.feature.device.map.TrackViewModelFactory
import ru.bravania.app.feature.device.map.locationengine.ItemLocation
import ru.bravania.app.feature.device.map.locationengine.LocationEngineManagerMapLibre
import ru.bravania.app.feature.device.map.model.GeofencesEmpty
import ru.bravania.app.feature.device.map.model.GeofencesJson
import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.feature.device.map.model.ItemNode
import ru.bravania.app.feature.device.map.model.ItemNodeParking
import ru.bravania.app.feature.device.map.model.ItemNodeStop
import ru.bravania.app.feature.device.map.model.ItemSection
import ru.bravania.app.feature.device.map.model.ItemSections
import ru.bravania.app.feature.device.map.model.MapState
import ru.bravania.app.feature.device.map.model.MapStateDevice
import ru.bravania.app.feature.device.map.model.MapStateTrack
import ru.bravania.app.feature.device.map.model.ParkingDurationHours
import ru.bravania.app.feature.device.map.model.ParkingDurationHoursMinutes
import ru.bravania.app.feature.device.map.model.ParkingDurationMinutes
import ru.bravania.app.feature.device.map.support.SLResources
import ru.bravania.app.feature.device.model.Custom
import ru.bravania.app.getAppComponent
import ru.bravania.app.map.ItemMapThemeType
import ru.bravania.app.map.MapThemeViewModel
import ru.bravania.app.map.MapThemeViewModelFactory
import ru.bravania.app.mapbox.MapboxUrlsProvider
import ru.bravania.app.mapbox.addGeofencesLayer
import ru.bravania.app.mapbox.addParkingsLayer
import ru.bravania.app.mapbox.addTrafficLayer
import ru.bravania.app.mapbox.getGeofencesFillLayer
import ru.bravania.app.mapbox.getGeofencesSource
import ru.bravania.app.mapbox.getGeofencesStrokeLayer
import ru.bravania.app.mapbox.getParkingsLayer
import ru.bravania.app.mapbox.getTrafficLayer
import ru.bravania.app.theme.isMapThemeDark
import ru.bravania.app.ui.BottomDividerDecoration
import ru.bravania.app.ui.bottomsheet.SLBottomSheetState
import ru.bravania.app.ui.bottomsheet.SLBottomSheetStateListener
import ru.bravania.app.ui.bottomsheet.SLDragListener
import ru.bravania.app.util.loadIcon
import ru.bravania.lib.log.SLog
import ru.bravania.lib.okhttp.tls.supportedRootCA
import ru.bravania.lib.std.android.dpToPx
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.android.showLongToast
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of
import ru.bravania.lib.stdlibpermissionsandroid.PermissionsRequester
import ru.bravania.lib.stdlibpermissionsandroid.constructPermissionsRequest
import ru.bravania.sdk.common.geo.GeoCoordinate
import ru.bravania.sdk.history.domain.model.EventGroup

/**
 * Camera animation length in ms used when the device state is shown.
 */
private const val CAMERA_ANIMATION_DURATION = 350

/**
 * Used for a device switch when another device was shown before; the 0 below makes
 * animateCameraToDevice jump with moveCamera instead of animating.
 */
private const val CAMERA_MOVE_ANIMATION_DURATION = 1500

private const val CAMERA_MOVE_NO_ANIMATION_DURATION = 0

private const val DEFAULT_BANNER_HEIGHT = 0

private const val EVENTS_BOTTOM_SHEET_PEEK_HEIGHT_PERCENT = 0.6

/**
 * Zero x/y offset shared by every node symbol layer, so each icon sits exactly on its point.
 */
private val DEFAULT_MAP_ICON_OFFSET = Array(2) { 0f }

private const val DEFAULT_OFFSET = 0

private const val DEFAULT_MAP_PADDING_DP = 16f

/**
 * Start inset passed to BottomDividerDecoration in the events list.
 */
private const val HISTORY_ITEM_MARGIN_START = 75f

private const val NO_RADIUS = 0

private const val TAG = "MapboxFragment"

/**
 * The coloured line is drawn over a wider outline line of TRACK_OUTLINE_WIDTH, so with 8 and 4 a
 * rim of 2 shows on each side.
 */
private const val TRACK_WIDTH = 4f

private const val TRACK_OUTLINE_WIDTH = 8f

/**
 * Colour int of the outline line laid under every section, in both single and multi section
 * drawing.
 */
private const val TRACK_OUTLINE_COLOR = 0x44444444

/**
 * The tap on a speed info window selects from this long before to this long after the stored time.
 */
private const val ONE_MINUTE_IN_MS = 60_000

/**
 * Arrow spacing at MAX_SIGNIFICANT_ZOOM. filterArrows doubles it once per zoom level below that,
 * giving 5 m at zoom 14, 10 m at 13 and 40 m at 11.
 */
private const val MIN_DISTANCE_BETWEEN_ARROWS_METERS = 5

private const val INVALID_SECTION_INDEX = -1

/**
 * observeDevice treats a stored device with this id as "no device shown yet".
 */
private const val INVALID_DEVICE_ID = -1L

private const val DISTANCE_FACTOR_BASE = 2.0

/**
 * filterArrows caps the zoom here, so spacing never drops below the base distance.
 */
private const val MAX_SIGNIFICANT_ZOOM = 14.0

/**
 * animateCameraToDevice uses 13 when the device radius is above zero and 14 otherwise.
 */
private const val CAMERA_PRECISION_ZOOM = 13.0

private const val CAMERA_ZOOM = 14.0

private const val MIN_CLICKABLE_ZOOM = 10.0

// Tooltip
private const val DEFAULT_INFO_WINDOW_MIN_LINES = 1

private const val PARKING_BETWEEN_TRACKS_INFO_WINDOW_MIN_LINES = 2

private const val STOP_INFO_WINDOW_MIN_LINES = 2

/**
 * A negative y offset lifts the bubble above the point it is anchored to, while x keeps it
 * centred.
 */
private const val INFO_WINDOW_VERTICAL_OFFSET = -36f

private const val INFO_WINDOW_HORIZONTAL_OFFSET = 0f

// Icon
private const val ARROW_ICON_ID = "node-point-arrow"

/**
 * Image ids registered with the style. A symbol layer finds an icon only under the exact id it was
 * added with, such as "node-point-arrow" in observeMapIcons and showArrows, so writer and reader
 * strings must stay equal.
 */
private const val START_NODE_ICON_ID = "node-point-start"

private const val STOP_NODE_ICON_ID = "node-point-stop"

private const val PARKING_NODE_ICON_ID = "node-point-parking"

private const val NODE_ICON_ID = "node-point"

private const val INFO_WINDOW_ICON_ID = "info-window-icon"

private const val START_NODE_WITH_EVENTS_ICON_ID = "node-point-start-events"

private const val PARKING_NODE_WITH_EVENTS_ICON_ID = "node-point-parking-events"

private const val END_NODE_WITH_EVENTS_ICON_ID = "node-point-end-events"

private const val EVENT_NODE_ICON_ID = "node-point-event"

private const val END_NODE_ICON_ID = "node-point-end"

private const val SPEED_NODE_ICON_ID = "node-point-speed"

private const val CAR_MARKER_ICON_HERE = "car_maker_icon_here"

private const val CAR_MARKER_ICON = "car_maker_icon"

private const val CAR_MARKER_LBS_ICON = "car_maker_lbs_icon"

// Source
private const val CAR_MARKER_SOURCE = "car_maker_source"

/**
 * Track sources begin with section-source or node-source, the prefixes removeTrackAndNodes
 * deletes. The car marker, circle and info window sources stay for the life of the style.
 */
private const val CIRCLE_PULSE_SOURCE = "circle-pulse-source"

private const val CIRCLE_SOURCE = "circle-source"

private const val NODE_SOURCE_ID = "node-source"

private const val STOP_NODE_SOURCE_ID = "node-source-stop"

private const val PARKING_NODE_SOURCE_ID = "node-source-parking"

private const val ARROW_SOURCE_ID = "node-source-arrow"

private const val EVENT_NODE_SOURCE_ID = "node-source-event"

private const val SPEED_NODE_SOURCE_ID = "node-source-speed"

private const val INFO_WINDOW_SOURCE_ID = "info-window-source"

private const val SECTION_SOURCE = "section-source"

// Layer
private const val CAR_MARKER_LAYER = "car_maker_layer"

/**
 * Visibility switching and removal match the prefixes section-layer and node-layer, so every track
 * layer id must start with one of them to be hidden or removed with the track.
 */
private const val CIRCLE_LAYER = "circle-layer"

private const val CIRCLE_LAYER_LINE = "circle-layer-line"

private const val NODE_LAYER_ID = "node-layer"

private const val STOP_NODE_LAYER_ID = "node-layer-stop"

private const val PARKING_NODE_LAYER_ID = "node-layer-parking"

private const val ARROW_LAYER_ID = "node-layer-arrow"

private const val EVENT_NODE_LAYER_ID = "node-layer-event"

private const val SPEED_NODE_LAYER_ID = "node-layer-speed"

private const val CIRCLE_PULSE_LAYER = "circle-pulse-layer"

private const val INFO_WINDOW_LAYER_ID = "info-window-layer"

private const val SECTION_LAYER = "section-layer"

// Map, track, node properties
private const val MONTH_LIMIT = 3

/**
 * Feature property keys shared by writer and reader. A key such as "title", written in
 * showStopNodes and read in onMapClick, must use the same string on both sides.
 */
private const val PROPERTY_TITLE = "title"

private const val PROPERTY_DESCRIPTION = "description"

private const val PROPERTY_SPEED = "speed"

private const val PROPERTY_SPEED_UNIT = "speedUnit"

private const val PROPERTY_TIME = "time"

private const val PROPERTY_HEADING = "heading"

private const val PROPERTY_DISTANCE_TO_NEXT = "distanceToNext"

private const val PROPERTY_IMAGE = "image"

private const val PROPERTY_SUBTITLE = "subtitle"

private const val PROPERTY_EVENT_COUNT = "eventCount"

private const val PROPERTY_EVENT_SOURCE = "eventSource"

private const val PROPERTY_EVENT_INDEX = "eventIndex"

private const val PROPERTY_EVENT_GROUP = "eventGroup"

private const val PROPERTY_EVENT_DATE = "eventDate"

private const val PROPERTY_EVENT_TIME = "eventTime"

private const val PROPERTY_EVENT_TYPE = "eventType"

private const val PROPERTY_EVENT_ID = "eventId"

private const val PROPERTY_EVENT_DESCRIPTION = "eventDescription"

private const val PROPERTY_EVENT_ERROR = "eventError"

private const val PROPERTY_EVENT_DEEPLINK = "eventDeeplink"

private const val PROPERTY_EVENT_VISION_URL = "eventVisionUrl"

private const val PROPERTY_SECTION_ID = "sectionId"

private const val CIRCLE_STROKE_WIDTH = 3f

/**
 * Picks a string by the shape of the duration: hours and minutes, hours only, or minutes only. The
 * when has no else branch, so the compiler accepts these three types as every case.
 */
internal fun Resources.getDuration(node: ItemNodeParking): String = when (val duration = node.duration) {
	is ParkingDurationHoursMinutes -> getString(R.string.parking_duration_hours, duration.hours, duration.minutes)
	is ParkingDurationHours -> getString(R.string.parking_duration_hours_only, duration.hours)
	is ParkingDurationMinutes -> getString(R.string.stop_tooltip_desc, duration.minutes)
}

/**
 * Formats both ends of the parking with the given format into the parking_period template; with an
 * HH:mm format, this gives something like 09:15 and 11:40.
 */
internal fun Resources.getDescription(node: ItemNodeParking, timeFormat: DateFormat): String {
	val startTime = timeFormat.format(node.startPeriod)
	val endTime = timeFormat.format(node.endPeriod)
	return String.format(getString(R.string.parking_period), startTime, endTime)
}

/**
 * Accuracy-circle colour ids chosen by whether the theme counts as dark for this context.
 * requireContext throws if the fragment is not attached, and the same holds for the two helpers
 * below.
 */
internal fun Fragment.getCircleStrokeColorId(theme: ItemMapThemeType) = if (requireContext().isMapThemeDark(theme)) {
	ru.bravania.app.R.color.accuracy_circle_dark_stroke_color
} else {
	ru.bravania.app.R.color.accuracy_circle_stroke_color
}

internal fun Fragment.getCircleFillColorId(theme: ItemMapThemeType) = if (requireContext().isMapThemeDark(theme)) {
	ru.bravania.app.R.color.accuracy_circle_dark_fill_color
} else {
	ru.bravania.app.R.color.accuracy_circle_fill_color
}

internal fun Fragment.getCirclePulseFillColorId(theme: ItemMapThemeType) =
	if (requireContext().isMapThemeDark(theme)) {
		ru.bravania.app.R.color.accuracy_circle_dark_pulse_fill_color
	} else {
		ru.bravania.app.R.color.accuracy_circle_pulse_fill_color
	}

/**
 * Acts itself as the map-ready, map-click, permission, history-list, sheet-state and sheet-drag
 * callback, so the instance is passed wherever one of these is registered.
 */
class MapboxFragment : Fragment(), OnMapReadyCallback, MapLibreMap.OnMapClickListener, PermissionsListener,
        HistoryListener, SLBottomSheetStateListener, SLDragListener {

    companion object {
        fun newInstance() = MapboxFragment()

        /**
         * Share of the screen height used as the events sheet peek height; for example, 0.6 × 2400
         * px = 1440 px.
         */
        private const val EVENT_BOTTOM_SHEET_HEIGHT_PERCENT = 0.6

        /**
         * Closes the location, LBS and route dialogs, then opens the layers picker in the child
         * fragment manager.
         */
        private fun onFirstLayersClick(fragment: MapboxFragment, view: View) {
            fragment.locationSettingsDialog?.dismiss()
            fragment.lbsInfoDialog?.dismiss()
            fragment.routeDialog?.dismiss()

            LayersPickerDialog.open(fragment.childFragmentManager)
        }

        /**
         * Same steps as onFirstLayersClick, bound to the traffic score button.
         */
        private fun onSecondLayersClick(fragment: MapboxFragment, view: View) {
            fragment.locationSettingsDialog?.dismiss()
            fragment.lbsInfoDialog?.dismiss()
            fragment.routeDialog?.dismiss()

            LayersPickerDialog.open(fragment.childFragmentManager)
        }

        /**
         * Places the banner fragment for the given type into the banners container, using the
         * factory from the banner component.
         */
        private fun showBanner(
            fragment: MapboxFragment,
            component: BannerViewComponent,
            type: BannerType
        ) {
            showBannerFragment(
                fragment.childFragmentManager,
                component.bannerFragmentFactory,
                type,
                R.id.mapboxBannersLayout
            )
        }

        /**
         * Closes the fragment's dialogs, then opens the device location dialog; it is bound to
         * onDeviceLocationShowNeeded.
         */
        private fun openDeviceLocation(fragment: MapboxFragment, unit: Unit) {
            fragment.locationSettingsDialog?.dismiss()
            fragment.lbsInfoDialog?.dismiss()
            fragment.routeDialog?.dismiss()

            DeviceLocationDialog.open(fragment.childFragmentManager)
        }

        /**
         * Replaces any shown alert with a connection error dialog and keeps it in dialog, so
         * onPause can dismiss it.
         */
        private fun showConnectionError(fragment: MapboxFragment, unit: Unit) {
            fragment.dialog?.dismiss()
            fragment.dialog = AlertDialog.Builder(fragment.requireContext()).setTitle(ru.bravania.app.R.string.error)
                .setMessage(ru.bravania.app.R.string.error_connection)
                .setPositiveButton(ru.bravania.app.R.string.ok, null).show()
        }

        private const val CLASS_TAG = "MapboxFragment"

        // ids sources

        internal const val SOURCE_ID_NODE_SPEED = "node-source-speed"

        // ids layers

        internal const val LAYER_ID_NODE_SPEED = "node-layer-speed"

        /**
         * Anchor id that every track, node and location-component layer is inserted below, keeping
         * the bubble on top.
         */
        internal const val LAYER_ID_INFO_WINDOW = "info-window-layer"

        // map info windows properties

        internal const val PROPERTY_NODE_IMAGE = "image"

        /**
         * Same value as Property.VISIBLE; the node layers use it for their initial visibility.
         */
        private const val VISIBLE = Property.VISIBLE

        /**
         * Camera animation time in ms for moves to the user, the device and the track bounds.
         */
        const val ANIMATE_MAP_DELAY = 1500

        /**
         * Render mode set each time the location component is enabled.
         */
        private const val MAP_MODE_COMPASS = RenderMode.COMPASS
    }

    /**
     * Placeholder track with no items, used whenever no track is shown so track never holds null.
     * showStateActiveTrack tells it apart by items.isNotEmpty.
     */
    private val emptyTrack = ItemSections("", emptyList(), 0.0, 0.0, 0.0, 0.0, 0..0)

    /**
     * Formats built once with the default locale: date with minutes for pin subtitles, hours and
     * minutes for parking periods, and seconds for arrow and speed tooltip times.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val fullTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    /**
     * Reused buffers for degreesBetweenNodes. Two lat/lng pairs go in and two screen x/y pairs
     * come out, with no allocation per arrow.
     */
    private val inputCoordinates = DoubleArray(4)
    private val outputCoordinates = DoubleArray(4)

    /**
     * Feature lists filled while showTrack draws, one per node layer. removeTrackAndNodes clears
     * them before each redraw. arrows keeps the unfiltered set, so a zoom change can thin it
     * again.
     */
    private val parkings = ArrayList<Feature>()
    private val parkingsBetweenTracks = ArrayList<Feature>()
    private val stops = ArrayList<Feature>()
    private val arrows = ArrayList<Feature>()
    private val speedNodes = ArrayList<Feature>()
    private val eventNodes = ArrayList<Feature>()

    /**
     * Built in onAttach with its callbacks and launched each time the view model asks for location
     * permission.
     */
    private lateinit var locationPermission: PermissionsRequester
    private lateinit var mapFragment: SupportMapFragment
    /**
     * Set once the map is ready.
     */
    private lateinit var mapboxMap: MapLibreMap
    /**
     * Height in px of the track sheet above its parent's bottom, set in onDrag and used for button
     * padding and logo margin.
     */
    private var slideOffset = 0
    private lateinit var binding: FragmentMapboxBinding
    private lateinit var eventHistoryBinding: LayoutEventHistoryBinding
    private lateinit var trackPickerBinding: TrackPickerBinding

    private lateinit var mapboxUrlsProvider: MapboxUrlsProvider
    private lateinit var viewModelFactory: MapViewModelFactory
    private lateinit var mapThemeViewModelFactory: MapThemeViewModelFactory
    private lateinit var trackViewModelFactory: TrackViewModelFactory
    private lateinit var bannerViewModelFactory: BannerViewModelFactory
    private lateinit var viewModel: MapViewModel
    private lateinit var mapThemeViewModel: MapThemeViewModel
    private lateinit var trackViewModel: TrackViewModel
    private lateinit var bannerViewModel: BannerViewModel

    /**
     * Last device drawn. observeDevice compares the incoming id with it and replaces it only at
     * the end.
     */
    private var device: ItemDevice = ItemDevice()
    /**
     * Track last received from the sections stream. Back handling, section taps and the track
     * state read it.
     */
    private var track: ItemSections = emptyTrack
    /**
     * Camera-idle listener that refreshes traffic, kept so observeTraffic can remove it before
     * adding a new one.
     */
    private var trafficUpdaterListener: MapLibreMap.OnCameraIdleListener? = null
    /**
     * Dialogs are kept so that openers and lifecycle methods can dismiss them: dialog, the
     * location dialog and the LBS dialog in onPause, and routeDialog in onStop.
     */
    private var dialog: AlertDialog? = null
    private var locationSettingsDialog: Dialog? = null
    private var lbsInfoDialog: AlertDialog? = null
    private var routeDialog: AlertDialog? = null

    /**
     * Height in px of the banners layout from its last layout pass.
     */
    private var bannerHeight: Int = 0
    /**
     * Lazy, so the one instance added in onStart is the same one removed in onStop. Each layout
     * pass stores the new height, then reapplies logo margin and button padding.
     */
    private val bannerLayoutChangeListener by lazy {
        View.OnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
            bannerHeight = bottom - top
            updateLogoPosition()
            updateButtonsPadding()
        }
    }

    /**
     * MapLibre is initialized and its HTTP client set before onCreateView inflates the layout
     * holding the map fragment. The permission request is built here, so it exists before the view
     * model can ask for it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        MapLibre.getInstance(context)
        // Map requests then go through this OkHttp client built with supportedRootCA() applied.
        HttpRequestUtil.setOkHttpClient(OkHttpClient().newBuilder().supportedRootCA().build())
        // A plain denial and "never ask again" both go to onLocationDenied; only a grant reaches
        // onLocationGranted.
        locationPermission = constructPermissionsRequest(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                onNeverAskAgain = ::onLocationDenied,
                onPermissionDenied = ::onLocationDenied,
                requiresPermission = ::onLocationGranted
        )
    }

    /**
     * Both bottom sheets are filled here because onActivityCreated, which runs later, assigns view
     * models to their bindings; those lateinit fields would throw if it ran first.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mapbox, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The cast throws if the child manager holds no SupportMapFragment with this id at this
        // point.
        mapFragment = childFragmentManager.findFragmentById(R.id.mapboxView) as SupportMapFragment
        initTrackBottomSheet()
        initEventsBottomSheet()
        return binding.root
    }

    /**
     * Builds the dependencies and view models, binds them to all three layouts, and registers the
     * observers that do not touch the map.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().let { activity ->

            val bannerFragmentComponent = activity.getDeviceFeatureComponent().bannerViewComponent
                    .allowedBannerTypes(
                            allowedBannerTypes = if (activity.getDeviceFeatureComponent().appConfig.featuresConfig.parkingPayEnabled)
                                setOf(
                                        BannerType.LBS,
                                        BannerType.GPS_RESTORED,
                                        BannerType.PARKING_PAY_LAYER_AWARE,
                                        BannerType.OFFLINE
                                )
                            else
                                setOf(
                                        BannerType.LBS,
                                        BannerType.GPS_RESTORED,
                                        BannerType.OFFLINE
                                )
                    )
                    .bannerFragmentFactory(
                            BannerFragmentFactory(
                                    offlineBannerStyle = OfflineBannerStyle.SECONDARY
                            )
                    )
                    .build()

            mapboxUrlsProvider = activity.getDeviceFeatureComponent().mapboxViewComponent
                    .build()
                    .mapboxUrlsProvider

            // The map view model gets a MapLibre location engine built on the application context,
            // not the activity.
            viewModelFactory = activity.getDeviceFeatureComponent().mapViewComponent
                    .locationEngineManager(LocationEngineManagerMapLibre(requireContext().applicationContext))
                    .build()
                    .viewModelFactory

            // The map, banner and track view models are obtained with this fragment, while the
            // theme view model is obtained with the activity.
            viewModel = viewModelFactory.of(this).get(MapViewModel::class.java)

            bannerViewModelFactory = bannerFragmentComponent.viewModelFactory
            bannerViewModel = bannerViewModelFactory.of(this).get(BannerViewModel::class.java)

            mapThemeViewModelFactory = activity.getAppComponent().mapThemeViewModelFactory
            mapThemeViewModel = mapThemeViewModelFactory.of(activity).get(MapThemeViewModel::class.java)

            trackViewModelFactory = activity.getDeviceFeatureComponent().trackViewComponent
                    .build()
                    .trackViewModelFactory
            trackViewModel = trackViewModelFactory.of(this).get(TrackViewModel::class.java)

            binding.viewModel = viewModel
            binding.trackViewModel = trackViewModel
            eventHistoryBinding.trackViewModel = trackViewModel
            trackPickerBinding.trackViewModel = trackViewModel

            // The follow-app-theme menu item shows only when dark theme is available.
            binding.toolbar.menu.findItem(R.id.action_follow_app_theme)?.isVisible = activity.getDeviceFeatureComponent().appConfig.featuresConfig.darkThemeAvailable

            // Bound to the view lifecycle. When the current track has a previous period and draws
            // speed tooltips, back returns to that period; otherwise the map view model handles
            // it.
            activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val prevPeriod = track.prevPeriod
                    if (prevPeriod != null && track.drawSpeedTooltips) {
                        trackViewModel.onPeriodSelected(prevPeriod)
                    } else {
                        viewModel.onBackPressed()
                    }
                }
            })

            observeUnits()
            observeEventListEmpty()
            observeEventBottomSheetVisibility()
            observeProgress()
            observeLocationProviderDisabled()
            observeCameraMoveToUser()

            // The layers button and the traffic score button open the same picker.
            binding.mapButtons.layers.setOnClickListener { onFirstLayersClick(this, it) }
            binding.mapButtons.trafficScoreLayout.setOnClickListener { onSecondLayersClick(this, it) }

            // Banner type, device location requests and connection errors need no map, so they are
            // observed here rather than in onMapReady.
            bannerViewModel.bannerType.observe(viewLifecycleOwner) { showBanner(this, bannerFragmentComponent, it) }

            viewModel.onDeviceLocationShowNeeded.observe(viewLifecycleOwner) { openDeviceLocation(this, it) }

            trackViewModel.onError.observe(viewLifecycleOwner) { showConnectionError(this, it) }

        }

    }

    /**
     * Inflates the track picker into the track sheet and registers this fragment for its state and
     * drag events; drags drive the offset used for padding, logo and camera fitting.
     */
    private fun initTrackBottomSheet() {
        trackPickerBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.track_picker, binding.trackBottomSheet, false
        )
        // View lifecycle owner, so LiveData bound in the layout updates while the view is
        // active.
        trackPickerBinding.setLifecycleOwner(viewLifecycleOwner)
        binding.trackBottomSheet.setContent(trackPickerBinding.root)
        binding.trackBottomSheet.setListener(this)
        binding.trackBottomSheet.setDragListener(this)
    }

    /**
     * Sets up the events list with adapter, divider and date decorations, a peek height taken from
     * the screen height, and a state listener. It has no drag listener, so onDrag never sees this
     * sheet.
     */
    private fun initEventsBottomSheet() {
        binding.eventsBottomSheet.setTitle(R.string.events_on_track_title)
        val adapter = HistoryAdapter(this)
        eventHistoryBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.layout_event_history, binding.eventsBottomSheet, false
        )
        eventHistoryBinding.setLifecycleOwner(viewLifecycleOwner)
        eventHistoryBinding.recyclerView.run {
            this.adapter = adapter
            addItemDecoration(BottomDividerDecoration(requireContext(), HISTORY_ITEM_MARGIN_START))
            addItemDecoration(DateDecoration(requireContext()))
        }
        // For example, a 2400 px tall screen gives a peek height of 1440 px.
        binding.eventsBottomSheet.setPeekHeight(
            (resources.displayMetrics.heightPixels * EVENT_BOTTOM_SHEET_HEIGHT_PERCENT).toInt()
        )
        binding.eventsBottomSheet.setContent(eventHistoryBinding.root)
        binding.eventsBottomSheet.setListener(this)
    }

    /**
     * Only the bottom padding follows the track sheet, so the map buttons stay above it.
     */
    private fun updateButtonsPadding() {
        binding.mapButtons.root.setPadding(
            binding.mapButtons.root.paddingLeft,
            binding.mapButtons.root.paddingTop,
            binding.mapButtons.root.paddingRight,
            slideOffset
        )
    }

    /**
     * The logo margin is the larger of banner height and sheet offset; a 120 px banner and a 500
     * px sheet give 500 px.
     */
    private fun updateLogoPosition() {
        val layoutParams = binding.starlineMapsLogo.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = maxOf(bannerHeight, slideOffset)
        binding.starlineMapsLogo.layoutParams = layoutParams
    }

    /**
     * Only track sheet drags count. The offset is parent bottom minus sheet top, so 2000 − 1500 =
     * 500 px. The camera is refitted each time, so the track stays above the sheet.
     */
    override fun onDrag(view: View, offset: Float) {
        if (view == binding.trackBottomSheet) {
            slideOffset = (view.parent as ViewGroup).bottom - view.top
            updateLogoPosition()
            updateButtonsPadding()
            animateCameraToSection()
        }
    }

    /**
     * A hidden sheet reports back to its own view model, so the stored visibility matches the
     * screen.
     */
    override fun onStateChanged(view: View, state: SLBottomSheetState) {
        super.onStateChanged(view, state)
        if (view == binding.eventsBottomSheet) {
            if (state == SLBottomSheetState.HIDDEN) trackViewModel.hideEventsBottomSheet()
        } else if (view == binding.trackBottomSheet) {
            if (state == SLBottomSheetState.HIDDEN) viewModel.hideTrackBottomSheet()
        }
    }

    /**
     * Wires buttons, toolbar and picker results, then requests the map. onMapReady runs later,
     * after the map is ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mapButtons.findMe.setOnClickListener {
            trackViewModel.hideEventsBottomSheet()
            viewModel.onFindMeClick()
        }
        // Find-car moves the camera only when the device has defined coordinates.
        binding.mapButtons.findCar.setOnClickListener {
            trackViewModel.hideEventsBottomSheet()
            device.geo.let { geo ->
                if (geo is ItemGeoDefined) {
                    animateCameraToDevice(geo)
                }
            }
        }
        binding.mapButtons.period.setOnClickListener { onPeriodPickerClick(it) }
        binding.mapButtons.speedTime.setOnClickListener { onDateTimePickerClick(it) }
        binding.toolbar.setNavigationOnClickListener { onMapCloseClick(it) }
        binding.toolbar.inflateMenu(R.menu.configuration_menu)
        binding.toolbar.setOnMenuItemClickListener { onMenuItemSelected(it) }

        // Results are listened for on parentFragmentManager, the same manager both pickers are
        // opened with; the request keys "date" and "period" must match what the pickers send.
        parentFragmentManager.setFragmentResultListener("date", viewLifecycleOwner) { requestKey, bundle ->
            onDateTimeResult(requestKey, bundle)
        }
        parentFragmentManager.setFragmentResultListener(
            "period", viewLifecycleOwner
        ) { requestKey, bundle -> onPeriodResult(requestKey, bundle) }
        // Last step: onMapReady, called once the map exists, stores it and registers the map
        // observers.
        mapFragment.getMapAsync(this)
    }

    private fun onPeriodPickerClick(view: View) {
        // Both pickers hide the events sheet first and limit the selectable range to three months.
        trackViewModel.hideEventsBottomSheet()
        PeriodPickerDialogFragment.open(parentFragmentManager, PeriodPickerParams(MONTH_LIMIT))
    }

    private fun onDateTimePickerClick(view: View) {
        trackViewModel.hideEventsBottomSheet()
        DateTimePickerDialogFragment.open(
            fragmentManager = parentFragmentManager,
            monthsLimit = MONTH_LIMIT,
        )
    }

    private fun onMapCloseClick(view: View) {
        viewModel.onMapCloseClick()
    }

    /**
     * Always returns true, so every menu click counts as handled, including ids not listed.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_map_settings -> viewModel.onMapSettingsClick()
            R.id.action_light_theme -> mapThemeViewModel.setMapTheme(ItemMapThemeType.LIGHT_THEME)
            R.id.action_dark_theme -> mapThemeViewModel.setMapTheme(ItemMapThemeType.DARK_THEME)
            R.id.action_follow_app_theme -> mapThemeViewModel.setMapTheme(ItemMapThemeType.FOLLOW_APP_THEME)
        }

        return true
    }

    /**
     * Reads the choice under selectedDate, using the typed getParcelable on API 33 and above and
     * the deprecated form below. A missing value does nothing, and an empty choice goes to the
     * cancel handler.
     */
    private fun onDateTimeResult(requestKey: String, bundle: Bundle) {
        val period = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("selectedDate", ItemSelectedPeriod::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<ItemSelectedPeriod>("selectedDate")
        }
        period?.let {
            when (it) {
                is ItemSelectedPeriodImpl -> onDateTimeSelected(it.beginDate, it.endDate)
                is ItemSelectedPeriodEmpty -> onDateTimeCancelled()
            }
        }
    }

    /**
     * Same flow as onDateTimeResult, for the period picker's selectedPeriod key.
     */
    private fun onPeriodResult(requestKey: String, bundle: Bundle) {
        val period = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("selectedPeriod", ItemSelectedPeriod::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<ItemSelectedPeriod>("selectedPeriod")
        }
        period?.let {
            when (it) {
                is ItemSelectedPeriodImpl -> onPeriodSelected(it.beginDate, it.endDate)
                is ItemSelectedPeriodEmpty -> onPeriodCanceled()
            }
        }
    }

    /**
     * Switches layers, sheets and camera for each map state. A change is ignored while no style is
     * loaded, since every step needs one.
     */
    private fun observeState() {
        viewModel.mapState.observe(viewLifecycleOwner) { newState ->
            val style = mapboxMap.style
            if (style == null) {
                SLog.w("MapboxFragment", "[observeState] rejected (style is null)")
                return@observe
            }
            SLog.d("MapboxFragment", "[observeState] newState: %s", newState)

            val isTrack = newState is MapStateTrack
            // Leaving track state tells the track view model its view is gone.
            if (!isTrack) trackViewModel.onTrackViewDismissed()

            when (newState) {

                is MapStateDevice -> {
                    showStateActiveDevice(newState, style)
                }

                is MapStateTrack -> {
                    showStateActiveTrack(style)
                }
            }
        }
    }

    private fun observeUnits() {
        viewModel.units.observe(viewLifecycleOwner) { unitInfo ->
            trackViewModel.setUnitInfo(unitInfo)
        }
    }

    /**
     * After telling the view model, shows the user location only when a state is known and it is
     * not track, because track state keeps the location component off.
     */
    private fun onLocationGranted() {
        viewModel.onLocationGranted()

        val state = viewModel.mapState.value
        if (state != null && state !is MapStateTrack) {
            val style = mapboxMap.style
            if (style != null) {
                setLocationComponentEnabled(style, true)
            }
        }
    }

    /**
     * Turns the location component off when a style is loaded.
     */
    private fun onLocationDenied() {
        viewModel.onLocationDenied()
        mapboxMap.style?.let { setLocationComponentEnabled(it, false) }
    }

    /**
     * Each request launches the permission request built in onAttach. It is registered in
     * onMapReady because the grant path reads mapboxMap.
     */
    private fun observeLocationPermissionRequest() {
        viewModel.onLocationPermissionRequestNeeded.observe(viewLifecycleOwner) {
            locationPermission.launch()
        }
    }

    /**
     * Shows a short toast each time the track has no events.
     */
    private fun observeEventListEmpty() {
        trackViewModel.onEventListEmpty.observe(viewLifecycleOwner) {
            showShortToast(R.string.track_no_events_message)
        }
    }

    /**
     * true expands the events sheet; false or null hides it.
     */
    private fun observeEventBottomSheetVisibility() {
        trackViewModel.eventsBottomSheetVisible.observe(viewLifecycleOwner) { visible ->
            when (visible) {
                true -> binding.eventsBottomSheet.expand()
                else -> binding.eventsBottomSheet.hide()
            }
        }
    }

    private fun observeProgress() {
        // The progress dialog opens for true and closes for false or null.
        viewModel.isProgressShown.observe(viewLifecycleOwner) { show ->
            if (show == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    /**
     * Each event replaces any open location-settings dialog with a new one.
     */
    private fun observeLocationProviderDisabled() {
        viewModel.onLocationProviderDisabled.observe(
            viewLifecycleOwner,
            Observer {
                showLocationCheckDialog()
            }
        )
    }

    /**
     * Each value moves the camera to that user location at zoom 14.
     */
    private fun observeCameraMoveToUser() {
        viewModel.onCameraMoveToUserNeeded.observe(viewLifecycleOwner) { location ->
            animateCameraToUser(location)
        }
    }

    /**
     * Keeps at most one refresh listener: the old one is removed on every change. While traffic is
     * on, data is fetched at once and again on each camera idle.
     */
    private fun observeTraffic() {
        viewModel.trafficEnabled.observe(viewLifecycleOwner) { enabled ->
            setTrafficLayerVisible(enabled)

            //  reset traffic map updater, if necessary
            trafficUpdaterListener?.let { mapboxMap.removeOnCameraIdleListener(it) }

            if (enabled) {
                updateTraffic()
                //  subscribe with new listener instance
                val listener = MapLibreMap.OnCameraIdleListener { updateTraffic() }
                mapboxMap.addOnCameraIdleListener(listener)
                trafficUpdaterListener = listener
            }
        }
    }

    /**
     * Sends the camera centre to the view model unless the target is null or either coordinate is
     * exactly 0.0.
     */
    private fun updateTraffic() {
        mapboxMap.cameraPosition.target
                ?.takeIf { it.latitude != 0.0 && it.longitude != 0.0 }
                ?.let { viewModel.updateTrafficData(it) }
    }

    /**
     * Applies the stored parkings setting to its layer on every change.
     */
    private fun observeParkings() {
        viewModel.parkingsEnabled.observe(viewLifecycleOwner) { visible ->
            setParkingsLayerVisible(visible)
        }
    }

    /**
     * Changes apply only once the map state has a value; both showStateActive methods reapply the
     * stored setting on each state switch.
     */
    private fun observeGeofences() {
        viewModel.geofencesEnabled.observe(viewLifecycleOwner) { visible ->
            viewModel.mapState.value?.let { mapState ->
                setGeofencesLayerVisible(visible)
            }
        }
    }

    /**
     * Track state only: the old arrow source and layer are dropped, then the full unfiltered
     * arrows list is thinned for the new zoom and shown again.
     */
    private fun observeCurrentZoom() {
        viewModel.currentZoom.observe(viewLifecycleOwner) {
            if (viewModel.mapState.value !is MapStateTrack) return@observe

            val style = mapboxMap.style ?: return@observe

            style.apply {
                removeSource("node-source-arrow")
                removeLayer("node-layer-arrow")
            }

            // Filtering starts from the full list each time, so zooming in brings back arrows
            // hidden at a lower zoom.
            val arrowsFiltered = filterArrows(arrows)

            showArrows(arrowsFiltered)
        }
    }

    /**
     * Empty data clears the geofences source with an empty collection, and JSON replaces it.
     * Nothing happens until both the style and the source exist.
     */
    private fun observeGeofencesJson() {
        viewModel.geofencesJson.observe(viewLifecycleOwner) { data ->
            val style = mapboxMap.style ?: return@observe

            val source = style.getGeofencesSource() ?: return@observe

            when (data) {
                is GeofencesEmpty -> {
                    source.setGeoJson(FeatureCollection.fromFeatures(listOf()))
                }
                is GeofencesJson -> {
                    source.setGeoJson(data.json)
                }
            }
        }
    }

    /**
     * Returns without change while no style is loaded or the layer is absent; the two setters
     * below do the same.
     */
    private fun setTrafficLayerVisible(visible: Boolean) {
        val visibility = if (visible) Property.VISIBLE else Property.NONE

        val style = mapboxMap.style ?: return

        val layer = style.getTrafficLayer() ?: return

        layer.setProperties(visibility(visibility))
    }

    /**
     * Shows or hides the parkings layer.
     */
    private fun setParkingsLayerVisible(visible: Boolean) {
        val visibility = if (visible) Property.VISIBLE else Property.NONE

        val style = mapboxMap.style ?: return

        val layer = style.getParkingsLayer() ?: return

        layer.setProperties(visibility(visibility))
    }

    /**
     * Stroke and fill layers are switched together, so outline and area always match.
     */
    private fun setGeofencesLayerVisible(visible: Boolean) {
        val visibility = if (visible) Property.VISIBLE else Property.NONE

        mapboxMap.style?.let { style ->
            style.getGeofencesStrokeLayer()?.setProperties(visibility(visibility))
        }

        mapboxMap.style?.let { style ->
            style.getGeofencesFillLayer()?.setProperties(visibility(visibility))
        }
    }

    /**
     * Expands the track sheet and aims the camera. A track with items is drawn, which also fits
     * the camera; otherwise the camera goes to the device, or failing that to the last user
     * location. The layer switching below is the inverse of showStateActiveDevice.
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

        // Device marker, accuracy circles, info window, traffic and parkings are hidden, while
        // geofences follow the stored setting.
        style.apply {
            getLayer("circle-layer")?.setProperties(visibility(Property.NONE))
            getLayer("circle-layer-line")?.setProperties(visibility(Property.NONE))
            getLayer("circle-pulse-layer")?.setProperties(visibility(Property.NONE))
            getLayer("car_maker_layer")?.setProperties(visibility(Property.NONE))
            getLayer("info-window-layer")?.setProperties(visibility(Property.NONE))
            style.getTrafficLayer()?.setProperties(visibility(Property.NONE))
            style.getParkingsLayer()?.setProperties(visibility(Property.NONE))

            viewModel.geofencesEnabled.value?.also {
                setGeofencesLayerVisible(it)
            }

            // Prefix matching covers every per-section and per-node id, including the coloured
            // line ids that append 1 to their outline id.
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

            // The phone location marker stays off in track state.
            setLocationComponentEnabled(this, false)
        }
    }

    /**
     * Hides the track sheet, redraws the device marker and moves the camera to the device in 350
     * ms. It then restores overlays from stored settings (traffic off when unset) and hides every
     * track and node layer.
     */
    private fun showStateActiveDevice(mapState: MapStateDevice, style: Style) {
        binding.trackBottomSheet.hide()

        val geo = device.geo

        updateDeviceMarker(device)

        if (geo is ItemGeoDefined) {
            animateCameraToDevice(geo, CAMERA_ANIMATION_DURATION)
        }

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

            // User location shows only when the state allows it and, inside
            // setLocationComponentEnabled, a location permission is granted.
            setLocationComponentEnabled(this, mapState.isPhoneLocationAllowed)
        }

        // The events sheet belongs to the track view, so it is closed on leaving it.
        trackViewModel.hideEventsBottomSheet()
    }

    /**
     * A null track clears picker state and all track layers. A non-null one is drawn only in track
     * state but stored either way, so showStateActiveTrack can draw it after a later switch.
     */
    private fun observeSections() {
        trackViewModel.sections.observe(viewLifecycleOwner) { track ->
            if (mapboxMap.style == null) {
                SLog.w("MapboxFragment", "[observeSections] rejected (style is null)")
                return@observe
            }

            if (track == null) {
                SLog.v("MapboxFragment", "[observeSections] rejected (track is null)")
                resetTrack()
                removeTrackAndNodes()
                return@observe
            } else {
                SLog.v("MapboxFragment", "[observeSections] track: %s", track)
                if (viewModel.mapState.value is MapStateTrack) {
                    trackViewModel.showSections(track)
                    showTrack(track)
                }
                this.track = track
            }
        }
    }

    /**
     * Decides marker and camera changes by comparing the incoming device with the stored one. The
     * stored one is replaced only at the end, so both flags describe the previous device.
     */
    private fun observeDevice() {
        viewModel.device.observe(viewLifecycleOwner) { item ->
            if (mapboxMap.style == null) {
                SLog.w("MapboxFragment", "[observeDevice] rejected (style is null)")
                return@observe
            }
            val geo = item.geo
            val state = viewModel.mapState.value
            val currentDeviceIsEmpty = this.device.id == INVALID_DEVICE_ID
            val deviceChanged = this.device.id != item.id
            // In track state the marker is drawn only for the first device, leaving the track
            // alone. In other states, a switch to another device with coordinates drops the
            // current track before the marker is redrawn.
            if (state is MapStateTrack) {
                if (currentDeviceIsEmpty) {
                    updateDeviceMarker(item)
                }
            } else {
                if (deviceChanged && geo is ItemGeoDefined) {
                    resetTrack()
                    removeTrackAndNodes()
                }
                updateDeviceMarker(item)
            }
            (geo as? ItemGeoDefined)?.let {
                animateCameraIfRequired(it, state, currentDeviceIsEmpty, deviceChanged)
            }
            this.device = item
        }
    }

    /**
     * With coordinates, the marker is drawn, and the accuracy circle is shown unless the radius is
     * exactly 0. Without coordinates, marker and circles are hidden.
     */
    private fun updateDeviceMarker(item: ItemDevice) {
        val geo = item.geo
        if (geo is ItemGeoDefined) {
            createDeviceMarker(geo, item.isHere)
            if (geo.radius == 0) {
                removeCircleLayer()
                return
            }
            createCircleLayer(geo)
            return
        }
        removeDeviceMarker()
        removeCircleLayer()
    }

    /**
     * Clears the picker's sections and falls back to emptyTrack; map layers are removed separately
     * by removeTrackAndNodes.
     */
    private fun resetTrack() {
        trackViewModel.goneSections()
        track = emptyTrack
    }

    /**
     * Device state with a new device: 1500 ms when one was shown before, 0 (instant move) for the
     * first. Track state: the default animation, only for the first device. Every other case
     * leaves the camera where it is.
     */
    private fun animateCameraIfRequired(
        geo: ItemGeoDefined,
        currentState: MapState?,
        currentDeviceIsEmpty: Boolean,
        deviceChanged: Boolean
    ) {
        if (currentState is MapStateDevice && deviceChanged) {
            // Jump immediately when no device was shown before
            animateCameraToDevice(geo, if (!currentDeviceIsEmpty) CAMERA_MOVE_ANIMATION_DURATION else CAMERA_MOVE_NO_ANIMATION_DURATION)
            return
        }
        if (currentState is MapStateTrack && currentDeviceIsEmpty) {
            animateCameraToDevice(geo)
        }
    }

    /**
     * A null window hides the info window layer; any other value is rendered and placed again.
     */
    private fun observeInfoWindow() {
        viewModel.infoWindow.observe(viewLifecycleOwner) { window ->
            if (window == null) {
                removeInfoWindow()
                return@observe
            }
            showInfoWindow(window)
        }
    }

    /**
     * Registers every base icon under the ids that layers and features reference; each new icons
     * value registers them again.
     */
    private fun observeMapIcons() {
        viewModel.mapIcons.observe(viewLifecycleOwner) { icons ->
            mapboxMap.style?.addImages(
                hashMapOf(
                    "car_maker_icon" to loadIcon(
                        icons.locationGps,
                        ru.bravania.app.R.drawable.ic_location_mark
                    ),
                    "car_maker_lbs_icon" to loadIcon(
                        icons.locationLbs,
                        ru.bravania.app.R.drawable.ic_lbs_location_mark
                    ),
                    "car_maker_icon_here" to BitmapFactory.decodeResource(
                        resources,
                        ru.bravania.app.R.drawable.ic_tracker_map
                    ),
                    "node-point" to SLResources.getParkingPin(requireContext()),
                    "node-point-start" to SLResources.getStartPin(requireContext()),
                    "node-point-end" to SLResources.getFinishPin(requireContext()),
                    "node-point-arrow" to SLResources.getArrow(requireContext().resources),
                    "node-point-stop" to createStopPointBitmap(),
                    "node-point-parking" to createParkingBetweenTracksPointBitmap()
                )
            )
        }
    }

    /**
     * Opens the info dialog only for events that carry a deeplink.
     */
    override fun onInfoClick(item: ItemHistory) {
        when (val deeplink = item.deeplink) {
            is ItemHistoryDeeplinkImpl -> HistoryInfoDialogFragment.open(
                childFragmentManager, deeplink.link
            )
            ItemHistoryDeeplinkEmpty -> Unit
        }
    }

    /**
     * Passes the item to the map view model.
     */
    override fun onPlayClick(item: ItemHistory) {
        viewModel.onPlayClick(item)
    }

    /**
     * The map is stored before any observer is registered, since all of them read mapboxMap. The
     * theme observer comes first because it loads the style, and the others skip work while the
     * style is null.
     */
    override fun onMapReady(map: MapLibreMap) {
        map.addOnMapClickListener(this)
        // Each time the camera stops, the zoom is reported to the view model.
        map.addOnCameraIdleListener {
            val zoom = map.cameraPosition.zoom
            viewModel.onZoomChange(zoom = zoom)
        }

        mapboxMap = map

        mapboxSettings()

        observeMapTheme()
        observeMapIcons()
        observeDevice()
        observeInfoWindow()
        observeSections()
        observeState()

        observeTraffic()
        observeParkings()
        observeGeofences()
        observeGeofencesJson()
        observeCurrentZoom()

        observeLocationPermissionRequest()
    }

    /**
     * Hides the built-in attribution and logo and disables rotation gestures.
     */
    private fun mapboxSettings() {
        mapboxMap.uiSettings.run {
            isAttributionEnabled = false
            isLogoEnabled = false
            isRotateGesturesEnabled = false
        }
    }

    /**
     * The callback gets a new Style holding none of the runtime sources or layers. It adds
     * traffic, parkings, geofences, circles, car marker and info window again, then tells both
     * view models the style is ready.
     */
    private fun setMapStyle(url: String, darkTheme: Boolean) {
        mapboxMap.setStyle(
            Style.Builder().fromUri(url)
        ) { style ->
            SLog.d("MapboxFragment", "onMapReady style: %s", style)

            style.addTrafficLayer(requireActivity(), mapboxUrlsProvider.trafficLayerTilesUrl, darkTheme)
            style.addParkingsLayer(requireActivity(), mapboxUrlsProvider.parkingsLayerTilesUrl, darkTheme)
            style.addGeofencesLayer()
            // Theme is read back from the style URI and used for the circle colours.
            val mapTheme = getMapTheme()
            // Notice: addCircle* first
            style.addCircleSourceIfNeeded()
            style.addCircleLayerIfNeeded(mapTheme)
            style.addCircleLayerLineIfNeeded(mapTheme)
            // Notice: addCirclePulse* second
            style.addCirclePulseSourceIfNeeded()
            style.addCirclePulseLayerIfNeeded(mapTheme)

            // Notice: addCarMarker* third
            addCarMarkerSourceIfNeeded(style)
            addCarMarkerLayerIfNeeded(style)

            // The info window goes last among the base layers. Track and node layers are later
            // inserted below it, so the bubble stays on top.
            addInfoWindowSourceIfNeeded(style)
            addInfoWindowLayerIfNeeded(style)

            // View models are told only after every base source and layer exists.
            viewModel.onStyleLoaded()
            trackViewModel.onStyleLoaded()
        }
    }

    /**
     * Each theme value picks a style URL, reloads the style with it, and passes the dark flag to
     * the track picker.
     */
    private fun observeMapTheme() {
        mapThemeViewModel.mapTheme.observe(viewLifecycleOwner) { mapTheme ->
            val darkTheme = requireContext().isMapThemeDark(mapTheme)

            val url =
                if (darkTheme) mapboxUrlsProvider.darkThemeStyleUrl
                else mapboxUrlsProvider.defaultThemeStyleUrl

            setMapStyle(url, darkTheme)

            trackPickerBinding.trackSections.setDarkThemeActive(darkTheme)
        }
    }

    /**
     * Each IfNeeded helper adds a source or layer only while its id is free, because a style
     * cannot hold two with the same id.
     */
    private fun addInfoWindowSourceIfNeeded(style: Style) {
        if (style.getSourceAs<GeoJsonSource>("info-window-source") == null) {
            style.addSource(GeoJsonSource("info-window-source"))
        }
    }

    /**
     * The bubble ignores overlap and placement checks so it is always drawn, and its bottom edge
     * is anchored on the point.
     */
    private fun addInfoWindowLayerIfNeeded(style: Style) {
        if (style.getLayerAs<SymbolLayer>("info-window-layer") == null) {
            style.addLayer(
                SymbolLayer("info-window-layer", "info-window-source").withProperties(
                    PropertyFactory.iconImage("info-window-icon"),
                    PropertyFactory.iconAllowOverlap(true),
                    PropertyFactory.iconIgnorePlacement(true),
                    PropertyFactory.iconAnchor(Property.ICON_ANCHOR_BOTTOM),
                    PropertyFactory.iconOffset(arrayOf(INFO_WINDOW_HORIZONTAL_OFFSET, INFO_WINDOW_VERTICAL_OFFSET))
                )
            )
        }
    }

    private fun addCarMarkerSourceIfNeeded(style: Style) {
        if (style.getSourceAs<GeoJsonSource>("car_maker_source") == null) {
            style.addSource(GeoJsonSource("car_maker_source"))
        }
    }

    /**
     * No image is set here; createDeviceMarker sets image, anchor and visibility for each device.
     */
    private fun addCarMarkerLayerIfNeeded(style: Style) {
        if (style.getLayerAs<SymbolLayer>("car_maker_layer") == null) {
            style.addLayer(
                SymbolLayer("car_maker_layer", "car_maker_source")
                    .withProperties(
                        PropertyFactory.iconAllowOverlap(true),
                        PropertyFactory.iconIgnorePlacement(true)
                    )
            )
        }
    }

    // region CIRCLE
    private fun Style.addCircleSourceIfNeeded() {
        if (getSourceAs<GeoJsonSource>("circle-source") == null) {
            addSource(GeoJsonSource("circle-source"))
        }
    }

    /**
     * The accuracy fill uses theme colours and is inserted below the car_maker_layer id.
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
                    PropertyFactory.fillOutlineColor(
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

    /**
     * Line outline of the accuracy circle, 3 wide, in the stroke colour.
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
     * The pulse fill reads circle-pulse-source, which createCircleLayer fills with a circle of
     * half the radius.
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
        // Tests layers in fixed order (car marker, info window, event nodes, stops, parkings
        // between tracks, arrows, section lines, parking pins) and handles the first hit. Only
        // when none of these returns does the generic map click run, returning false.
        val screenPoint = mapboxMap.projection.toScreenLocation(point)

        mapboxMap.queryRenderedFeatures(screenPoint, "car_maker_layer").let { features ->
            if (features.isNotEmpty()) {
                viewModel.onCarIconClick()
                viewModel.onUpdateInfoWindow()
                return true
            }
        }

        mapboxMap.queryRenderedFeatures(screenPoint, "info-window-layer").let { features ->
            if (features.isNotEmpty()) {
                val feature = features.firstOrNull() ?: error("no feature in features: $features")
                // Only speed info windows carry time (see showInfoWindow); a tap on any other
                // window is consumed with no action.
                val timeNumber = feature.getNumberProperty("time")
                if (timeNumber != null) {
                    // For example, a time of 600 000 ms selects 540 000 to 660 000 ms.
                    val timeMs = timeNumber.toLong()
                    // one minute before and after the tapped point
                    val startDate = Date(timeMs - ONE_MINUTE_IN_MS)
                    val endDate = Date(timeMs + ONE_MINUTE_IN_MS)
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
                // Rebuilds the event list stored on the feature and opens it in the events sheet.
                val events = mapboxPropertyToEvents(feature)
                trackViewModel.showEventsBottomSheet(events)

                return true
            }
        }

        mapboxMap.queryRenderedFeatures(screenPoint, "node-layer-stop").let { features ->
            if (features.isNotEmpty()) {
                val feature = features.firstOrNull() ?: error("no feature in features: $features")
                // Stop features are points; any other geometry throws.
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
                // speed, speedUnit and time are written by addArrowFeature. valueOf throws if the
                // unit string is not a UnitType name.
                val speed = feature.getNumberProperty("speed").toInt()
                val speedUnitString = feature.getStringProperty("speedUnit")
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

        // No return after a section hit, so the click goes on to the parking query and, with no
        // parking there, to the generic map click.
        if (layers != null) {
            mapboxMap.queryRenderedFeatures(screenPoint, *layers.toTypedArray()).let { features ->
                if (features.isNotEmpty()) {
                    val feature = features.firstOrNull() ?: error("no feature in features: $features")
                    val sectionId = feature.getStringProperty("sectionId")
                    // Maps the sectionId property back to its index in track.items; -1, meaning
                    // not in the current track, is ignored.
                    val index = track.items.indexOfFirst { it.id == sectionId }
                    if (index != -1) {
                        trackPickerBinding.trackSections.onTrackTap(index)
                    }
                }
            }
        }

        // Exact id node-layer, which holds the parking and start/end pins from showParkingNodes.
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

        // A tap on no handled layer closes the events sheet.
        viewModel.onMapClick()
        trackViewModel.hideEventsBottomSheet()
        return false
    }

    // Rebuilds the history events stored as flat indexed properties on a map feature
    private fun mapboxPropertyToEvents(feature: Feature): List<ItemHistory> {
        // The image property holds the iconId used inside each key, so keys look like
        // eventTime_<iconId>_<index>, for example eventTime_node-point-start-events_0.
        val pointInfoImageName = feature.getStringProperty("image")
        // The stored count bounds the loop; a count of 0 gives an empty list.
        val eventsCount = feature.getNumberProperty("eventCount_" + pointInfoImageName).toInt()
        val events = mutableListOf<ItemHistory>()
        (0 until eventsCount).forEach { eventIndex ->
            val eventScrollY = feature.getNumberProperty("eventIndex_" + pointInfoImageName + "_" + eventIndex).toInt()
            val eventId = feature.getNumberProperty("eventId_" + pointInfoImageName + "_" + eventIndex).toInt()
            val eventTime = feature.getStringProperty("eventTime_" + pointInfoImageName + "_" + eventIndex)
            val eventDescription = feature.getStringProperty("eventDescription_" + pointInfoImageName + "_" + eventIndex)
            val eventGroup = feature.getStringProperty("eventGroup_" + pointInfoImageName + "_" + eventIndex)
                    .let { EventGroup.valueOf(it) }
            val eventDate = feature.getNumberProperty("eventDate_" + pointInfoImageName + "_" + eventIndex).toLong()
                    .let { Date(it) }
            // Deeplink and vision URL are optional, and an absent key becomes the matching Empty
            // object.
            val eventDeeplink: ItemHistoryDeeplink = feature.getStringProperty("eventDeeplink_" + pointInfoImageName + "_" + eventIndex)
                    ?.let { ItemHistoryDeeplinkImpl(it) }
                    ?: ItemHistoryDeeplinkEmpty
            val eventVisionUrl: ItemVisionUrl = feature.getStringProperty("eventVisionUrl_" + pointInfoImageName + "_" + eventIndex)
                    ?.let { ItemVisionUrlImpl(it) }
                    ?: ItemVisionUrlEmpty
            val eventType = feature.getStringProperty("eventType_" + pointInfoImageName + "_" + eventIndex)
            // Matched by class simple name, as toMapboxProperty wrote it; an unknown name throws.
            // Error and source strings are read only for the types that carry them.
            when (eventType) {
                ItemHistoryDescription::class.simpleName -> {
                    events += ItemHistoryDescription(eventScrollY, eventId, eventTime, eventDescription, eventGroup, eventDate, eventDeeplink, eventVisionUrl)
                }
                ItemHistoryDescriptionError::class.simpleName -> {
                    val eventError = feature.getStringProperty("eventError_" + pointInfoImageName + "_" + eventIndex)
                    events += ItemHistoryDescriptionError(eventScrollY, eventId, eventTime, eventDescription, eventError, eventGroup, eventDate, eventDeeplink, eventVisionUrl)
                }
                ItemHistoryDescriptionSource::class.simpleName -> {
                    val eventSource = feature.getStringProperty("eventSource_" + pointInfoImageName + "_" + eventIndex)
                    events += ItemHistoryDescriptionSource(eventScrollY, eventId, eventTime, eventDescription, eventSource, eventGroup, eventDate, eventDeeplink, eventVisionUrl)
                }
                ItemHistoryDescriptionSourceError::class.simpleName -> {
                    val eventError = feature.getStringProperty("eventError_" + pointInfoImageName + "_" + eventIndex)
                    val eventSource = feature.getStringProperty("eventSource_" + pointInfoImageName + "_" + eventIndex)
                    events += ItemHistoryDescriptionSourceError(eventScrollY, eventId, eventTime, eventDescription, eventSource, eventError, eventGroup, eventDate, eventDeeplink, eventVisionUrl)
                }
                else -> {
                    error("Invalid PROPERTY_EVENT_TYPE: $eventType")
                }
            }
        }
        return events
    }

    /**
     * Dismisses the general, location-settings and LBS dialogs whenever the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        locationSettingsDialog?.dismiss()
        lbsInfoDialog?.dismiss()
        dialog?.dismiss()
    }

    /**
     * Starts tracking banner height while visible; onStop removes the same listener instance.
     */
    override fun onStart() {
        super.onStart()
        binding.mapboxBannersLayout.addOnLayoutChangeListener(bannerLayoutChangeListener)
    }

    /**
     * routeDialog is dismissed only here, in onStop, not in onPause.
     */
    override fun onStop() {
        super.onStop()
        routeDialog?.dismiss()
        binding.mapboxBannersLayout.removeOnLayoutChangeListener(bannerLayoutChangeListener)
    }

    /**
     * The icon is chosen in order: car_maker_icon_here when isHere, else car_maker_lbs_icon for a
     * positive radius, else car_maker_icon. A positive radius also centres the anchor instead of
     * using the bottom edge.
     */
    private fun createDeviceMarker(geo: ItemGeoDefined, isHere: Boolean) {
        mapboxMap.style?.let { style ->
            val imageName = if (isHere) {
                "car_maker_icon_here"
            } else {
                if (geo.radius > 0) {
                    "car_maker_lbs_icon"
                } else {
                    "car_maker_icon"
                }
            }
            // The marker source holds one point feature, replaced on every call.
            style.getSourceAs<GeoJsonSource>("car_maker_source")?.setGeoJson(Feature.fromGeometry(Point.fromLngLat(geo.lng, geo.lat)))
            style.getLayerAs<SymbolLayer>("car_maker_layer")?.withProperties(
                    iconImage(imageName),
                    iconAnchor(if (geo.radius > 0) Property.ICON_ANCHOR_CENTER else Property.ICON_ANCHOR_BOTTOM),
                    visibility(Property.VISIBLE)
            )
        }
    }

    /**
     * Draws both circles around the device. For a 200 m radius, circle-source gets a 200 m polygon
     * and circle-pulse-source gets a 100 m one. A negative radius is clamped to 0.
     */
    private fun createCircleLayer(geo: ItemGeoDefined) {
        mapboxMap.style?.let { style ->
            val stroke = max(geo.radius.toDouble(), 0.0)
            val point = Point.fromLngLat(geo.lng, geo.lat)
            style.getSourceAs<GeoJsonSource>("circle-source")?.setGeoJson(TurfTransformationSupport.circle(point, stroke, "meters"))
            val pulseStroke = stroke / 2
            style.getSourceAs<GeoJsonSource>("circle-pulse-source")?.setGeoJson(TurfTransformationSupport.circle(Point.fromLngLat(geo.lng, geo.lat), pulseStroke, "meters"))
            style.getLayer("circle-layer")?.setProperties(visibility(Property.VISIBLE))
            style.getLayer("circle-layer-line")?.setProperties(visibility(Property.VISIBLE))
            style.getLayer("circle-pulse-layer")?.setProperties(visibility(Property.VISIBLE))
        }
    }

    /**
     * Hides instead of removing, so the layer keeps its place for the next marker.
     */
    private fun removeDeviceMarker() {
        mapboxMap.style?.let { style ->
            style.getLayerAs<SymbolLayer>("car_maker_layer")?.setProperties(visibility(Property.NONE))
        }
    }

    /**
     * Hides all three circle layers; their sources keep the last polygons.
     */
    private fun removeCircleLayer() {
        mapboxMap.style?.let { style ->
            style.getLayer("circle-layer")?.setProperties(visibility(Property.NONE))
            style.getLayer("circle-layer-line")?.setProperties(visibility(Property.NONE))
            style.getLayer("circle-pulse-layer")?.setProperties(visibility(Property.NONE))
        }
    }

    /**
     * Dark only when the loaded style URI equals the dark URL; any other URI, or no style, counts
     * as light.
     */
    private fun getMapTheme(): ItemMapThemeType {
        return if (mapboxMap.style?.uri == mapboxUrlsProvider.darkThemeStyleUrl) {
            ItemMapThemeType.DARK_THEME
        } else {
            ItemMapThemeType.LIGHT_THEME
        }
    }

    /**
     * Renders the window to a bitmap and registers it under the single info-window-icon id,
     * replacing the previous image. It then puts one point feature in the source. Speed windows
     * also carry time for the tap handler.
     */
    private fun showInfoWindow(infoWindow: InfoWindow) {
        mapboxMap.style?.let { style ->
            val bitmap = createInfoWindowBitmap(infoWindow)
            val feature = Feature.fromGeometry(Point.fromLngLat(infoWindow.lng, infoWindow.lat))
            if (infoWindow is SpeedInfoWindow) {
                feature.addNumberProperty("time", infoWindow.time)
            }
            style.addImage("info-window-icon", bitmap)
            style.getSourceAs<GeoJsonSource>("info-window-source")?.setGeoJson(FeatureCollection.fromFeature(feature))
            style.getLayerAs<SymbolLayer>("info-window-layer")?.withProperties(visibility(Property.VISIBLE))
        }
    }

    /**
     * Hides each text row that is empty, gives stop and parking-between-tracks windows at least 2
     * subtitle lines and others 1, then measures the view before SymbolGenerator turns it into a
     * bitmap.
     */
    private fun createInfoWindowBitmap(infoWindow: InfoWindow): Bitmap {
        val infoWindowBinding = InfoWindowLayoutBinding.inflate(LayoutInflater.from(requireContext()))
        infoWindowBinding.title.isVisible = infoWindow.title.isNotEmpty()
        infoWindowBinding.title.text = infoWindow.title
        infoWindowBinding.accuracy.isVisible = infoWindow.subtitle.isNotEmpty()
        infoWindowBinding.accuracy.minLines = if (infoWindow is StopInfoWindow || infoWindow is ParkingBetweenTracksInfoWindow) 2 else 1
        infoWindowBinding.accuracy.text = infoWindow.subtitle
        infoWindowBinding.date.isVisible = infoWindow.description.isNotEmpty()
        infoWindowBinding.date.text = infoWindow.description
        infoWindowBinding.root.layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        // An unspecified spec lets the view take its natural size in both directions.
        val widthHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        infoWindowBinding.root.measure(widthHeightSpec, widthHeightSpec)
        return SymbolGenerator.generate(infoWindowBinding.root)
    }

    /**
     * The remaining bitmap helpers follow the same inflate, measure and generate steps; only the
     * speed tooltip fills in text.
     */
    private fun createEventTooltipBitmap(): Bitmap {
        val binding = EventTooltipLayoutBinding.inflate(layoutInflater)
        val widthHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.root.measure(widthHeightSpec, widthHeightSpec)
        return SymbolGenerator.generate(binding.root)
    }

    private fun createSpeedTooltipBitmap(tooltip: SpeedTooltip): Bitmap {
        val binding = SpeedTooltipLayoutBinding.inflate(LayoutInflater.from(requireContext()))
        binding.speed.text = tooltip.speed
        binding.time.text = tooltip.time
        val widthHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.root.measure(widthHeightSpec, widthHeightSpec)
        return SymbolGenerator.generate(binding.root)
    }

    private fun createParkingPointWithEventsBitmap(): Bitmap {
        val binding = ParkingPointWithEventsTooltipLayoutBinding.inflate(layoutInflater)
        val widthHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.root.measure(widthHeightSpec, widthHeightSpec)
        return SymbolGenerator.generate(binding.root)
    }

    private fun createStartPointWithEventsBitmap(): Bitmap {
        val startBinding = StartPointWithEventsTooltipLayoutBinding.inflate(layoutInflater)

        // Passes UNSPECIFIED as the size too. That constant is 0, so the spec is the same as in
        // the helpers above.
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
     * Adds a feature for each visible stop node, with start time and duration as subtitle, to the
     * given list. It then adds the stop source and layer below the info window.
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
        // Throws if no style is loaded. showTrack removes every node-source first, so the stop
        // source id is free here.
        val style = mapboxMap.style ?: error("mapBox style is null")
        val source = GeoJsonSource("node-source-stop", FeatureCollection.fromFeatures(stops))
        style.addSource(source)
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
        style.addLayerBelow(layer, "info-window-layer")
    }

    /**
     * Adds all start, end and parking pins under node-source and node-layer. Each pin's image
     * comes from its own image property.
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

    /**
     * Like showStopNodes, for parkings between tracks. The subtitle joins start date and duration,
     * for example a date line followed by an hours-and-minutes line.
     */
    private fun showParkingBetweenTrackNodes(
        sections: ItemSections,
        parkingsBetweenTracks: MutableList<Feature>,
    ) {
        sections.visibleParkingNodes.forEach { parking ->
            val point = Point.fromLngLat(parking.lng, parking.lat)
            val feature = Feature.fromGeometry(point).apply {
                addStringProperty("image", "node-point-parking")
                addStringProperty("title", getString(R.string.parking))
                addStringProperty(
                    "subtitle",
                    "${dateFormat.format(parking.startPeriod)}\n${resources.getDuration(parking)}"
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
     * Replaces any arrow source, then rotates each icon by its heading property. The layer goes
     * below node-layer-stop, so the stop layer must already exist, as showTrack ensures.
     */
    private fun showArrows(arrows: List<Feature>) {
        val style = mapboxMap.style ?: error("mapBox style is null")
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
        style.addLayerBelow(layer, "node-layer-stop")
    }

    // Thins out arrows so that the accumulated distance between shown arrows grows as the map zooms out
    private fun filterArrows(source: List<Feature>): List<Feature> {
        // Example: at zoom 12 the spacing is 5 × 2^(14 − 12) = 20 m, and any zoom above 14 is
        // treated as 14.
        val zoom: Double = mapboxMap.cameraPosition.zoom.coerceAtMost(MAX_SIGNIFICANT_ZOOM)
        val minDistance = MIN_DISTANCE_BETWEEN_ARROWS_METERS * DISTANCE_FACTOR_BASE.pow(MAX_SIGNIFICANT_ZOOM - zoom)
        val res = ArrayList<Feature>()
        // Distance carried over from arrows skipped since the last kept one. The first arrow is
        // always kept and does not add its own distance.
        var lastDistance = 0
        val istZoomMore = zoom > MAX_SIGNIFICANT_ZOOM
        for ((index, item) in source.withIndex()) {
            val distance = item.getNumberProperty("distanceToNext").toInt()
            var shouldAdd = true
            // Trace with each distanceToNext 10 and a 20 m spacing: 0 is kept; 1 is skipped (carry
            // 10); 2 is skipped (carry 20); 3 is kept and the carry resets to its own 10.
            if (index != 0 && !istZoomMore) {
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
     * Hides the bubble; the image and source stay until the next showInfoWindow.
     */
    private fun removeInfoWindow() {
        mapboxMap.style?.getLayerAs<SymbolLayer>("info-window-layer")?.withProperties(visibility(NONE))
    }

    /**
     * Clears every feature list, then removes all section and node layers before their sources, so
     * no source is still used by a layer when it goes.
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
                if (layer.id.startsWith("section-layer") || layer.id.startsWith("node-layer"))
                    mapboxMap.style?.removeLayer(layer)
            for (source in style.sources)
                if (source.id.startsWith("section-source") || source.id.startsWith("node-source"))
                    mapboxMap.style?.removeSource(source)
        }
    }

    /**
     * Clears everything first, then does nothing more for a track without items. It collects pins,
     * draws section lines and fits the camera. Node layers are added last, from the lists filled
     * along the way.
     */
    private fun showTrack(newTrack: ItemSections) {
        removeTrackAndNodes()

        removeInfoWindow()

        if (newTrack.items.isEmpty())
            return

        // Identity check: the start pin is drawn only when the track's first node is also the
        // first visible one. The end pin below follows the same rule.
        if (newTrack.firstNode === newTrack.firstVisibleNode) {
            val firstNode = newTrack.firstNode
            val firstPoint = Point.fromLngLat(firstNode.lng, firstNode.lat)
            val firstFeature = Feature.fromGeometry(firstPoint)

            // With events at the node, an events icon is added to eventNodes; otherwise the
            // feature gets a plain start pin and text.
            if (newTrack.hasEventsOnNode(firstNode)) {
                val geoCoordinate = GeoCoordinate(firstNode.lat, firstNode.lng)
                newTrack.eventMap[geoCoordinate]?.let {
                    it.toMapboxProperty(
                        createStartPointWithEventsBitmap(),
                        geoCoordinate,
                        "node-point-start-events"
                    )
                }
            } else {
                firstFeature.addStringProperty("image", "node-point-start")
                firstFeature.addStringProperty("title", getString(R.string.parking_start_point))
                firstFeature.addStringProperty("subtitle", dateFormat.format(firstNode.date))
                firstFeature.addStringProperty("description", "")
            }
            parkings.add(firstFeature)
        }
        if (newTrack.lastNode === newTrack.lastVisibleNode) {
            val lastNode = newTrack.lastNode
            val lastPoint = Point.fromLngLat(lastNode.lng, lastNode.lat)
            val lastFeature = Feature.fromGeometry(lastPoint)

            if (newTrack.hasEventsOnNode(lastNode)) {
                val geoCoordinate = GeoCoordinate(lastNode.lat, lastNode.lng)
                newTrack.eventMap[geoCoordinate]?.let {
                    it.toMapboxProperty(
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
        // One visible section is drawn as speed-coloured runs; several are drawn in per-section
        // colours.
        val visibleSections = newTrack.visibleItems
        if (visibleSections.size == 1) {
            drawSingleSection(newTrack, visibleSections.first())

            // Speed tooltips are built only for a single visible section that asks for them.
            if (newTrack.drawSpeedTooltips)
                initSpeedTooltips(visibleSections.first())
        } else {
            drawMultiSections(newTrack)
        }
        animateCameraToSection()

        // Event markers are built only when the track asks for them; otherwise the events sheet is
        // closed.
        if (newTrack.drawEventTooltips) {
            initEventTooltips(newTrack)
        } else {
            trackViewModel.hideEventsBottomSheet()
        }

        // Arrows were collected while the sections were drawn. Stops are added before arrows
        // because the arrow layer goes below the stop layer.
        val filteredArrows = filterArrows(arrows)
        showStopNodes(newTrack, stops)
        showParkingNodes(parkings)
        showArrows(filteredArrows)
        // Parking markers between tracks appear only while every track is visible.
        if (newTrack.areAllTracksVisible())
            showParkingBetweenTrackNodes(newTrack, parkingsBetweenTracks)
        showSpeedTooltips(speedNodes)
        showEventTooltips(eventNodes)
    }

    /**
     * Pin for a parking inside a section, with its duration as subtitle and the start and end
     * times as description.
     */
    private fun addParkingNodeFeature(node: ItemNodeParking) {
        val point = Point.fromLngLat(node.lng, node.lat)
        val feature = Feature.fromGeometry(point).apply {
            addStringProperty("image", "node-point")
            addStringProperty("title", getString(R.string.parking))
            addStringProperty("subtitle", resources.getDuration(node))
            addStringProperty("description", resources.getDescription(node, timeFormat))
        }
        parkings.add(feature)
    }

    /**
     * Cases for a section's first node: the track's own visible start with events gets the
     * start-events icon. Any other node without events gets a plain node-point pin titled as a
     * start point. Any other node with events gets the parking-events icon.
     */
    private fun addFirstNodeFeature(sections: ItemSections, node: ItemNode) {
        if (sections.firstNode == sections.firstVisibleNode && sections.hasEventsOnNode(node)) {
            val geoCoordinate = GeoCoordinate(node.lat, node.lng)
            sections.eventMap[geoCoordinate]?.let {
                it.toMapboxProperty(
                    createStartPointWithEventsBitmap(),
                    geoCoordinate,
                    "node-point-start-events"
                )
            }
        } else {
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
                    it.toMapboxProperty(
                        createParkingPointWithEventsBitmap(),
                        geoCoordinate,
                        "node-point-parking-events"
                    )
                }
            }
        }
    }

    /**
     * Mirror of addFirstNodeFeature for a section's last node, with the end-events icon and an
     * end-point title.
     */
    private fun addLastNodeFeature(sections: ItemSections, node: ItemNode) {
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
            val marker = Feature.fromGeometry(
                Point.fromLngLat(node.lng, node.lat)
            )
            marker.addStringProperty("image", "node-point")
            marker.addStringProperty("title", getString(R.string.parking_end_point))
            marker.addStringProperty("subtitle", dateFormat.format(node.date))
            marker.addStringProperty("description", "")
            parkings.add(marker)
        } else {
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
     * Places an arrow at the previous node pointing to this one. No arrow is added for index 0,
     * where there is no previous node, or when both nodes fall in the same minute.
     */
    private fun addArrowFeature(section: ItemSection, index: Int, node: ItemNode) {
        section.nodes.getOrNull(index - 1)?.let { prevNode ->
            if (node.date.time / 60000 != prevNode.date.time / 60000) { // only when the minute changes
                val arrow = Feature.fromGeometry(Point.fromLngLat(prevNode.lng, prevNode.lat))
                // Whole metres to the next node; filterArrows sums these to space the arrows out.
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
     * One run of equal speed index gets its own source. Ids are built from the run's first and
     * last node ids, so the same run is never added twice.
     */
    private fun addLayersIfNeeded(startNode: ItemNode, node: ItemNode, sameIndex: List<Point>) {
        val sectionSourceId = "section-source-${startNode.id}-${node.id}"
        val sectionLayerId = "section-layer-${startNode.id}-${node.id}"
        val featureCollection = FeatureCollection.fromFeature(
            Feature.fromGeometry(LineString.fromLngLats(sameIndex))
        )
        if (mapboxMap.style?.getSource(sectionSourceId) == null) {
            mapboxMap.style?.addSource(
                GeoJsonSource(
                    sectionSourceId,
                    featureCollection,
                    GeoJsonOptions().withLineMetrics(true)
                )
            )
        }
        // The outline goes below the info window, and the coloured line, whose id is the outline
        // id with 1 appended, goes above it in the colour for the run's speed index.
        if (mapboxMap.style?.getLayer(sectionLayerId) == null) {
            mapboxMap.style?.addLayerBelow(
                LineLayer(
                    sectionLayerId,
                    sectionSourceId
                ).withProperties(
                    lineWidth(TRACK_OUTLINE_WIDTH),
                    lineColor(TRACK_OUTLINE_COLOR)
                ),
                "info-window-layer"
            )
            mapboxMap.style?.addLayerAbove(
                LineLayer(
                    "$sectionLayerId${1}",
                    sectionSourceId
                ).withProperties(
                    PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
                    PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
                    lineWidth(TRACK_WIDTH),
                    lineColor(getSpeedColor(startNode.speedIndex))
                ),
                sectionLayerId
            )
        }
    }

    /**
     * Splits the section into runs of equal speedIndex and draws each with addLayersIfNeeded. It
     * also collects parking, start, end and arrow features while walking the nodes.
     */
    private fun drawSingleSection(sections: ItemSections, section: ItemSection) {
        SLog.d("MapboxFragment", "[drawSingleSection]")
        if (section.nodes.isNotEmpty()) {
            var points = ArrayList<Point>()
            val last = section.nodes.lastIndex
            var speedCheckNode: ItemNode? = null

            section.nodes.forEachIndexed { index, node ->
                if (speedCheckNode == null) {
                    speedCheckNode = node
                }

                // The first node is skipped here because addFirstNodeFeature below draws it.
                if (node is ItemNodeParking && node != section.nodes.first()) {
                    addParkingNodeFeature(node)
                }

                if (node === section.nodes.first()) {
                    addFirstNodeFeature(sections, node)
                }

                if (node === section.nodes.last()) {
                    addLastNodeFeature(sections, node)
                }

                if (sections.drawArrows) {
                    addArrowFeature(section, index, node)
                }

                points.add(Point.fromLngLat(node.lng, node.lat))

                // a new line segment starts whenever the speed index changes
                if (node.speedIndex == speedCheckNode!!.speedIndex) {
                    // Trace with indices 0, 0, 1, 1 on nodes A to D: at C the run A–C is drawn in
                    // colour 0. At D, the last node, C–D is drawn in colour 1. Each run ends on
                    // the next run's first node, so the line has no gaps.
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
     * Draws one line for each section whose index is in sections.visible. Each line's feature
     * stores sectionId for the tap handler, and its colour comes from the section's index.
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
                val lineFeature = Feature.fromGeometry(LineString.fromLngLats(pointArray)).also {
                    it.addStringProperty("sectionId", sectionId)
                }
                val featureCollection = FeatureCollection.fromFeature(lineFeature)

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
                            lineWidth(TRACK_OUTLINE_WIDTH),
                            lineColor(TRACK_OUTLINE_COLOR),
                        ),
                        "info-window-layer"
                    )

                    // The coloured line id is the outline id with 1 appended, so it still matches
                    // the section-layer prefix.
                    mapboxMap.style?.addLayerAbove(
                        LineLayer(
                            "$layerId${1}",
                            sourceId
                        ).withProperties(
                            PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
                            PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
                            lineWidth(TRACK_WIDTH),
                            lineColor(getSectionColor(index))
                        ),
                        layerId
                    )
                }
            }
        }
    }

    /**
     * Builds a marker for every coordinate with events, except the first and last visible nodes,
     * which the start and end pins cover. The icon id includes the coordinate, so each marker gets
     * its own image.
     */
    private fun initEventTooltips(sections: ItemSections) {
        sections.eventMap.forEach { (coordinate, events) ->
            if (
                events.isNotEmpty() &&
                coordinate != GeoCoordinate(sections.firstVisibleNode.lat, sections.firstVisibleNode.lng) &&
                coordinate != GeoCoordinate(sections.lastVisibleNode.lat, sections.lastVisibleNode.lng)
            ) {
                events.toMapboxProperty(
                    bitmap = createEventTooltipBitmap(),
                    coordinate = coordinate,
                    iconId = "node-point-event-$coordinate"
                )
            }
        }
    }

    /**
     * Stores the events as flat indexed properties on one point feature, in the shape
     * mapboxPropertyToEvents reads back, and registers the bitmap under iconId. Nothing happens
     * while no style is loaded.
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
        style.addImage(iconId, bitmap)
        val eventNode = Feature.fromGeometry(Point.fromLngLat(coordinate.longitude, coordinate.latitude))
        eventNode.addStringProperty("image", iconId)

        // The count is stored under the iconId, so reading it needs only the image property.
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
            // The simple class name picks the constructor when the events are read back.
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
        // Only collected here; showEventTooltips adds all of them to the map in one source.
        eventNodes.add(eventNode)
    }

    /**
     * Adds all collected event markers as one source and layer below the info window; each
     * marker's image is read from its own image property.
     */
    private fun showEventTooltips(eventNodes: List<Feature>) {
        val style = mapboxMap.style
        if (style == null) {
            SLog.w("MapboxFragment", "[showEventTooltips] rejected (style is null)")
            return
        }

        style.addSource(
            GeoJsonSource(
                "node-source-event",
                FeatureCollection.fromFeatures(eventNodes)
            )
        )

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
     * Builds one speed and time bitmap and one point feature per node, under ids
     * node-point-stop-<node id>, and adds them to speedNodes.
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
     * One bitmap per node of the section, under ids node-point-speed-<node id>. Node ids must be
     * unique, or a later node's image replaces an earlier one.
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

    // region code to setup layouts
    /**
     * Shows speed-track marker icons on the map.
     *
     * @param speedNodes nodes to be shown
     */
    private fun showSpeedTooltips(speedNodes: List<Feature>) {

        // Adds all collected speed markers as one source and layer below the info window, with
        // each icon chosen by its image property.
        val style = mapboxMap.style
        if (style == null) {
            SLog.w(
                CLASS_TAG,
                "[showSpeedTooltips] rejected (style is null)"
            )
            return
        }

        // настроить отображение иконок узлов скорости
        val nodes = GeoJsonSource(
            SOURCE_ID_NODE_SPEED, FeatureCollection.fromFeatures(speedNodes)
        )
        style.addSource(nodes)

        val nodeLayerSpeed = SymbolLayer(LAYER_ID_NODE_SPEED, SOURCE_ID_NODE_SPEED).withProperties(
            PropertyFactory.iconImage(Expression.get(PROPERTY_NODE_IMAGE)),
            PropertyFactory.iconAllowOverlap(true),
            PropertyFactory.iconIgnorePlacement(true),
            PropertyFactory.iconOffset(DEFAULT_MAP_ICON_OFFSET),
            PropertyFactory.visibility(VISIBLE)
        )
        style.addLayerBelow(nodeLayerSpeed, LAYER_ID_INFO_WINDOW)
    }

    // endregion

    // region catch callbacks
    /**
     * Animates bounds to be on the top of Track bottom sheet.
     */
    private fun animateCameraToSection() {

        // не обрабатывать, если не инициализировано
        if (!this::mapboxMap.isInitialized) {
            SLog.w(
                CLASS_TAG,
                "[animateCameraToSection] rejected (mapboxMap not initialized)"
            )
            return
        }

        // вычислить
        when (viewModel.mapState.value) {
            is MapStateTrack -> {
                // Without sections the camera stays where it is; in any state but track, nothing
                // happens.
                trackViewModel.sections.value?.let { sections ->

                    // задать высоты
                    val height = binding.root.height
                    val width = binding.mapButtons.root.width
                    val padding = (requireContext().dpToPx(16.0f)).toInt()

                    val bounds: LatLngBounds

                    // A single visible section is fitted by its own extent, and several by the
                    // whole track's extent. The builder spans a box covering both corner points.
                    val visibleSections = sections.visibleItems
                    // один из всех треков
                    if (visibleSections.size == 1) {
                        val section = visibleSections.first()
                        val southwest = LatLng(section.maxLat, section.minLng)
                        val northeast = LatLng(section.minLat, section.maxLng)
                        bounds = LatLngBounds.Builder().include(southwest).include(northeast).build()
                    }
                    // все треки
                    else {
                        val southwest = LatLng(sections.maxLat, sections.minLng)
                        val northeast = LatLng(sections.minLat, sections.maxLng)
                        bounds = LatLngBounds.Builder().include(southwest).include(northeast).build()
                    }
                    // Left and right padding clear the button column. Bottom padding clears the
                    // track sheet: a 2000 px root, a sheet top at 1400 px and 48 px padding give
                    // 648 px.
                    val update = CameraUpdateFactory.newLatLngBounds(
                        // задать отображаемые кнопками поля
                        bounds,
                        width + padding, padding,
                        width + padding, height - binding.trackBottomSheet.top + padding
                    )
                    mapboxMap.easeCamera(update, ANIMATE_MAP_DELAY)
                }
            }
            else -> {}
        }
    }

    /**
     * Gets color for a section of track.
     *
     * @param colorId index of the color to be got
     */
    @ColorInt
    private fun getSectionColor(colorId: Int): Int {
        // An index outside the list falls back to the first colour; with 5 colours, index 7 gets
        // colour 0.
        val isNightMode = requireContext().isMapThemeDark(getMapTheme())
        val sectionColors = SLResources.getTrackColors(requireContext(), isNightMode)
        return if (colorId < 0 || colorId >= sectionColors.size) sectionColors[0]
        else sectionColors[colorId]
    }

    /**
     * Gets color for a section of speed.
     *
     * @param state state to be got
     */
    @ColorInt
    private fun getSpeedColor(state: Int) = requireContext().getThemeColor(
        when (state) {
            // Speed index 0, 1 and 2 map to the theme's normal, middle and high speed colours, and
            // any other index to normal.
            0 -> R.attr.normalSpeed
            1 -> R.attr.middleSpeed
            2 -> R.attr.highSpeed
            else -> R.attr.normalSpeed
        }
    )

    /**
     * Does nothing unless coarse or fine location is granted. The component is activated once with
     * the current style, then its enabled flag and compass render mode are set on every call.
     */
    private fun setLocationComponentEnabled(style: Style, enable: Boolean) {
        if (ContextCompat.checkSelfPermission(requireContext(), ACCESS_COARSE_LOCATION) == PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(requireContext(), ACCESS_FINE_LOCATION) == PERMISSION_GRANTED) {

            val component = mapboxMap.locationComponent
            if (!component.isLocationComponentActivated) {

                val circleStrokeColor = ContextCompat.getColor(
                    requireContext(), getCircleStrokeColorId(getMapTheme())
                )
                val locationComponentOptions = LocationComponentOptions.builder(requireContext())
                    .foregroundTintColor(circleStrokeColor)
                    .bearingTintColor(circleStrokeColor)
                    .accuracyColor(circleStrokeColor)
                    .layerBelow(LAYER_ID_INFO_WINDOW)
                    .build()

                val locationComponentActivationOptions = LocationComponentActivationOptions
                    .builder(requireContext(), style)
                    .locationComponentOptions(locationComponentOptions).build()

                // Tinted with the accuracy stroke colour and placed below the info window layer.
                component.activateLocationComponent(locationComponentActivationOptions)
            }

            if (component.isLocationComponentActivated) {
                component.isLocationComponentEnabled = enable
                component.renderMode = MAP_MODE_COMPASS
            }
        }
    }

    // endregion

    // region override callbacks
    override fun onPermissionResult(granted: Boolean) {
        // Only a denial shows the toast.
        if (!granted) {
            showLongToast(R.string.permission_location_denied)
        }
    }

    /**
     * Any explanation request shows the same rationale toast.
     */
    override fun onExplanationNeeded(permissionsToExplain: MutableList<String>?) {
        showLongToast(R.string.permission_location_rationale)
    }

    // endregion

    // region callback from fragments
    private fun animateCameraToUser(item: ItemLocation) {
        // Centres on the user at zoom 14 over 1500 ms.
        val position = CameraPosition.Builder()
            .target(LatLng(item.lat, item.lng))
            .zoom(14.0)
            .build()
        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), ANIMATE_MAP_DELAY)
    }

    /**
     * Zoom 13 for a positive radius and 14 otherwise. A delay above 0 animates, and 0 or less
     * jumps with moveCamera.
     */
    private fun animateCameraToDevice(item: ItemGeoDefined, delay: Int = ANIMATE_MAP_DELAY) {
        val update: CameraUpdate
        update = CameraUpdateFactory.newCameraPosition(
            CameraPosition.Builder()
                .target(LatLng(item.lat, item.lng))
                .padding(0.0, 0.0, 0.0, 0.0)
                .zoom(if (item.radius > 0) CAMERA_PRECISION_ZOOM else CAMERA_ZOOM)
                .build()
        )

        if (delay > 0) {
            mapboxMap.animateCamera(update, delay)
        } else {
            mapboxMap.moveCamera(update)
        }
    }

    /**
     * Cancelling the period picker changes nothing.
     */
    private fun onPeriodCanceled() {}

    private fun onPeriodSelected(start: Date, end: Date) {
        // A picked period becomes a Custom period on the track view model.
        trackViewModel.onPeriodSelected(Custom(start, end))
    }

    /**
     * Cancelling the date-time picker changes nothing.
     */
    private fun onDateTimeCancelled() {}

    private fun onDateTimeSelected(start: Date, end: Date) {
        // The flag is false here and true when the call comes from an info window tap.
        trackViewModel.onSpeedDateTimeSelected(start, end, false)
    }

    // endregion

    // region additional functions
    /**
     * Calculates the on-screen angle in degrees between two nodes.
     */
    private fun degreesBetweenNodes(map: MapLibreMap, node1: ItemNode, node2: ItemNode): Double {

        // Both nodes are projected with the current map projection, so the angle is on screen.
        inputCoordinates[0] = node1.lat
        inputCoordinates[1] = node1.lng
        inputCoordinates[2] = node2.lat
        inputCoordinates[3] = node2.lng

        map.projection.toScreenLocations(inputCoordinates, outputCoordinates)
        val x = outputCoordinates[0]
        val y = outputCoordinates[1]
        val x1 = outputCoordinates[2]
        val y1 = outputCoordinates[3]

        // Screen y grows downward, so a node to the right gives 0 + 90 = 90, one above gives −90 +
        // 90 = 0, and one below gives 180.
        return Math.toDegrees(atan2(y1 - y, x1 - x)) + 90.0
    }

    /**
     * Calculates distance in meters between two nodes.
     */
    private fun distanceBetweenNodes(node1: ItemNode, node2: ItemNode): Int {
        // Distance in metres, truncated to a whole number.
        return TurfMeasurementSupport.distance(
            Point.fromLngLat(node1.lng, node1.lat),
            Point.fromLngLat(node2.lng, node2.lat),
            "meters"
        ).toInt()
    }

    // endregion

    private fun showLocationCheckDialog() {
        // Replaces any open dialog. Settings opens only while the fragment is still added to an
        // activity.
        locationSettingsDialog?.dismiss()
        locationSettingsDialog = with(AlertDialog.Builder(requireContext())) {
            setTitle(getString(ru.bravania.app.R.string.attention))
            setMessage(R.string.permission_location_rationale)
            setPositiveButton(R.string.dialog_settings) { _: DialogInterface?, _: Int ->
                activity?.let { activity ->
                    if (isAdded) {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                }
            }
            setNegativeButton(resources.getString(R.string.cancel), null)
            show()
        }
    }
}
