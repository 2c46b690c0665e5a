/*
 * Shows the selected device or one of its tracks on a Google map, along with geofence polygons and
 * two bottom sheets. onActivityCreated gets the view models from DI components and binds them.
 * onMapReady creates named marker, polyline, polygon and circle collections and only then
 * registers the observers that draw into them. MapViewModel.mapState switches between device mode
 * (marker with accuracy circles) and track mode (colored lines, pins, arrows, speed and event
 * markers). The last non-null sections are kept in track and redrawn on entering track mode, and
 * dragging the track sheet sets the map padding and refits the camera.
 */
package ru.bravania.app.feature.device.map.google

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.collections.CircleManager
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolygonManager
import com.google.maps.android.collections.PolylineManager
import com.google.maps.android.data.parser.geojson.GeoJsonFeatureCollection
import com.google.maps.android.data.parser.geojson.GeoJsonParser
import com.google.maps.android.data.parser.geojson.GeoJsonPolygon
import java.io.ByteArrayInputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.math.atan2
import kotlin.math.max
import ru.bravania.app.dialog.DateTimePickerDialogFragment
import ru.bravania.app.dialog.PeriodPickerDialogFragment
import ru.bravania.app.dialog.model.ItemSelectedPeriod
import ru.bravania.app.dialog.model.ItemSelectedPeriodEmpty
import ru.bravania.app.dialog.model.ItemSelectedPeriodImpl
import ru.bravania.app.dialog.model.PeriodPickerParams
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.banner.BannerFragmentFactory
import ru.bravania.app.feature.device.banner.BannerViewModel
import ru.bravania.app.feature.device.banner.BannerViewModelFactory
import ru.bravania.app.feature.device.banner.model.BannerType
import ru.bravania.app.feature.device.banner.model.OfflineBannerStyle
import ru.bravania.app.feature.device.banner.showBannerFragment
import ru.bravania.app.feature.device.common.SymbolGenerator
import ru.bravania.app.feature.device.databinding.EndPointWithEventsTooltipLayoutBinding
import ru.bravania.app.feature.device.databinding.EventTooltipLayoutBinding
import ru.bravania.app.feature.device.databinding.FragmentGoogleMapBinding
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
import ru.bravania.app.feature.device.history.ItemHistoryDeeplinkImpl
import ru.bravania.app.feature.device.history.info.HistoryInfoDialogFragment
import ru.bravania.app.feature.device.map.DeviceLocationDialog
import ru.bravania.app.feature.device.map.InfoWindow
import ru.bravania.app.feature.device.map.LayersPickerDialog
import ru.bravania.app.feature.device.map.MapViewModel
import ru.bravania.app.feature.device.map.MapViewModelFactory
import ru.bravania.app.feature.device.map.SpeedTooltip
import ru.bravania.app.feature.device.map.TrackId
import ru.bravania.app.feature.device.map.TrackViewModel
import ru.bravania.app.feature.device.map.TrackViewModelFactory
import ru.bravania.app.feature.device.map.locationengine.ItemLocation
import ru.bravania.app.feature.device.map.locationengine.LocationEngineManagerGoogle
import ru.bravania.app.feature.device.map.model.GeofencesData
import ru.bravania.app.feature.device.map.model.GeofencesEmpty
import ru.bravania.app.feature.device.map.model.GeofencesJson
import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.feature.device.map.model.ItemMapLayer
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
import ru.bravania.app.feature.device.map.model.groupBySpeedIndex
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModel
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModelFactory
import ru.bravania.app.feature.device.map.support.PopupAdapter
import ru.bravania.app.feature.device.map.support.SLResources
import ru.bravania.app.feature.device.model.Custom
import ru.bravania.app.feature.device.utils.hasLocationPermissions
import ru.bravania.app.getAppComponent
import ru.bravania.app.map.ItemMapThemeType
import ru.bravania.app.map.MapThemeViewModel
import ru.bravania.app.map.MapThemeViewModelFactory
import ru.bravania.app.theme.isMapThemeDark
import ru.bravania.app.ui.BottomDividerDecoration
import ru.bravania.app.ui.bottomsheet.SLBottomSheetState
import ru.bravania.app.ui.bottomsheet.SLBottomSheetStateListener
import ru.bravania.app.ui.bottomsheet.SLDragListener
import ru.bravania.app.util.loadIcon
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.dpToPx
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of
import ru.bravania.lib.stdlibpermissionsandroid.PermissionsRequester
import ru.bravania.lib.stdlibpermissionsandroid.constructPermissionsRequest
import ru.bravania.sdk.common.geo.GeoCoordinate

private const val TAG = "GoogleMapFragment"

/**
 * Padding in dp around the bounds when the camera is fitted to one section or to the whole track.
 */
private const val DEFAULT_MAP_PADDING_DP = 16F

/**
 * Zoom level used whenever the camera centers on the device or on the user.
 */
private const val CAMERA_ZOOM = 14F

/**
 * Start and finish pins use this z-index while event tooltip markers use EVENT_MARKER_Z_INDEX, so
 * event markers are drawn above the pins where they overlap.
 */
private const val FROM_TO_MARKER_Z_INDEX = 1F

private const val EVENT_MARKER_Z_INDEX = 100F

/**
 * Color of the wider polyline drawn under each colored track line.
 */
private const val OUTLINE_COLOR = 0x44444444

private const val OUTLINE_WIDTH = 8F

private const val POLYLINE_COLLECTION_TRACK = "track"

private const val POLYGON_COLLECTION_GEOFENCES = "geofences"

/**
 * Alpha values from 0 to 255 passed to ColorUtils.setAlphaComponent for geofences. The stroke at
 * 255 is fully opaque, while the fill at 102 stays partly transparent.
 */
private const val GEOFENCES_FILL_OPACITY = 102

private const val GEOFENCES_LINE_OPACITY = 255

private const val GEOFENCES_COLOR_PROP = "color"

private const val GEOFENCES_LINE_WIDTH = 2.0F

/**
 * Widths are in dp and are turned into pixels with dpToPx before use. The outline is wider than
 * the line, so it shows as a border on both sides.
 */
private const val POLYLINE_WIDTH = 4.0F

private const val CIRCLE_COLLECTION_DEVICE = "device"

private const val CIRCLE_COLLECTION_PULSE = "pulse"

/**
 * Accuracy circle stroke width in dp; the pulse circle is drawn with a stroke width of 0.
 */
private const val CIRCLE_STROKE_WIDTH = 3F

private const val DEFAULT_MARKER_ANCHOR_VALUE = 0.5F

private const val MARKER_COLLECTION_DEVICE = "device"

private const val MARKER_COLLECTION_STOP = "stop"

private const val MARKER_COLLECTION_PARKING = "parking"

private const val MARKER_COLLECTION_PARKING_BETWEEN_TRACKS = "parkingBetweenTracks"

private const val MARKER_COLLECTION_SPEED = "speed"

private const val MARKER_COLLECTION_ARROW = "arrow"

private const val MARKER_COLLECTION_EVENT = "event"

/**
 * A stored device with this id counts as no device yet. observeDevice then creates the first
 * marker in track mode and moves the camera without animation in device mode.
 */
private const val INVALID_DEVICE_ID = -1L

/**
 * Passed to both picker dialogs as their month limit.
 */
private const val MONTH_LIMIT = 3

/**
 * Share of the screen height used as the events sheet peek height; a 2000 px tall screen gives
 * 1200 px.
 */
private const val EVENTS_BOTTOM_SHEET_PEEK_HEIGHT_PERCENT = 0.6

/**
 * Start margin passed to the divider decoration of the events list.
 */
private const val HISTORY_ITEM_MARGIN_START = 75F

/**
 * Half-width of the time window opened from an arrow's info window: one minute before and one
 * minute after the node time.
 */
private const val ONE_MINUTE_IN_MS = 60_000

/**
 * Turns a parking duration into text according to its kind: hours and minutes, whole hours, or
 * minutes only, with the last reusing the stop tooltip string. The when is the return value, so
 * every duration kind needs a branch.
 */
internal fun Resources.getDuration(itemNodeParking: ItemNodeParking): String {
    val duration = itemNodeParking.duration
    return when (duration) {
        is ParkingDurationHoursMinutes -> getString(
            R.string.parking_duration_hours,
            duration.hours,
            duration.minutes
        )
        is ParkingDurationHours -> getString(
            R.string.parking_duration_hours_only,
            duration.hours
        )
        is ParkingDurationMinutes -> getString(
            R.string.stop_tooltip_desc,
            duration.minutes
        )
    }
}

private fun isTooClose(
    point1: Point,
    point2: Point
) = Math.abs(point1.x - point2.x) < 2 && Math.abs(point1.y - point2.y) < 2

/**
 * Returns the clockwise marker rotation that points from one screen point to another. Screen y
 * grows downwards, so atan2 gives -90 degrees for a target straight above, and adding 90 makes
 * that 0. A target to the right gives 90, one straight below gives 180, and one to the left gives
 * 270.
 */
internal fun degreesBetweenPoints(fromPoint: Point, toPoint: Point): Float {
    val angRad = atan2(toPoint.y - fromPoint.y.toDouble(), toPoint.x - fromPoint.x.toDouble())
    return (90f + Math.toDegrees(angRad)).toFloat()
}

/**
 * Satellite and hybrid imagery always get the dark color; otherwise the map theme decides. The
 * fill and pulse fill helpers below follow the same rule.
 */
@ColorRes
internal fun Fragment.getCircleStrokeColorId(
    mapType: Int,
    theme: ItemMapThemeType
): Int {
    if (mapType == GoogleMap.MAP_TYPE_SATELLITE || mapType == GoogleMap.MAP_TYPE_HYBRID)
        return ru.bravania.app.R.color.accuracy_circle_dark_stroke_color
    return if (requireContext().isMapThemeDark(theme))
        ru.bravania.app.R.color.accuracy_circle_dark_stroke_color
    else ru.bravania.app.R.color.accuracy_circle_stroke_color
}

@ColorRes
internal fun Fragment.getCircleFillColorId(
    mapType: Int,
    theme: ItemMapThemeType
): Int {
    if (mapType == GoogleMap.MAP_TYPE_SATELLITE || mapType == GoogleMap.MAP_TYPE_HYBRID)
        return ru.bravania.app.R.color.accuracy_circle_dark_fill_color
    return if (requireContext().isMapThemeDark(theme))
        ru.bravania.app.R.color.accuracy_circle_dark_fill_color
    else ru.bravania.app.R.color.accuracy_circle_fill_color
}

@ColorRes
internal fun Fragment.getCirclePulseFillColorId(
    mapType: Int,
    theme: ItemMapThemeType
): Int {
    if (mapType == GoogleMap.MAP_TYPE_SATELLITE || mapType == GoogleMap.MAP_TYPE_HYBRID)
        return ru.bravania.app.R.color.accuracy_circle_dark_pulse_fill_color
    return if (requireContext().isMapThemeDark(theme))
        ru.bravania.app.R.color.accuracy_circle_dark_pulse_fill_color
    else ru.bravania.app.R.color.accuracy_circle_pulse_fill_color
}

/**
 * Starts an animated camera move and runs onFinish only when the animation completes. If another
 * camera move or a gesture cancels it, onCancel does nothing and the follow-up action is dropped.
 */
internal inline fun GoogleMap.animate(update: CameraUpdate, crossinline onFinish: () -> Unit = {}) {
    animateCamera(update, object : GoogleMap.CancelableCallback {
        override fun onFinish() = onFinish.invoke()
        override fun onCancel() = Unit
    })
}

/**
 * The fragment registers itself for the map-ready and map-click callbacks, the history list clicks
 * through HistoryAdapter, and the state and drag callbacks of the bottom sheets.
 */
class GoogleMapFragment: Fragment(),
    OnMapReadyCallback,
    GoogleMap.OnMapClickListener,
    HistoryListener,
    SLBottomSheetStateListener,
    SLDragListener {

    private lateinit var binding: FragmentGoogleMapBinding
    private lateinit var viewModelFactory: MapViewModelFactory
    /**
     * View models and their factories are created in onActivityCreated; any callback that reads
     * them earlier would throw.
     */
    private lateinit var viewModel: MapViewModel
    private lateinit var trackViewModelFactory: TrackViewModelFactory
    private lateinit var trackViewModel: TrackViewModel

    /**
     * Set only in onMapReady; code that can run before that checks isInitialized first.
     */
    private lateinit var googleMap: GoogleMap
    private lateinit var mapFragment: SupportMapFragment

    private lateinit var mapThemeViewModelFactory: MapThemeViewModelFactory
    private lateinit var mapThemeViewModel: MapThemeViewModel
    /**
     * Last theme emitted by MapThemeViewModel, read when choosing the accuracy circle and section
     * colors.
     */
    private var mapThemeType: ItemMapThemeType = ItemMapThemeType.LIGHT_THEME

    /**
     * Created in initMapManagers from the ready map. Each manager owns the named collections
     * below, which route clicks and info windows per collection.
     */
    private lateinit var markerManager: MarkerManager
    private lateinit var polylineManager: PolylineManager
    private lateinit var polygonManager: PolygonManager
    private lateinit var circleManager: CircleManager

    private var routeDialog: AlertDialog? = null
    private var lbsInfoDialog: AlertDialog? = null

    private lateinit var bannerViewModelFactory: BannerViewModelFactory
    private lateinit var bannerViewModel: BannerViewModel

    private lateinit var mapSettingsViewModel: MapSettingsViewModel
    private lateinit var mapSettingsViewModelFactory: MapSettingsViewModelFactory
    /**
     * Null until MapViewModel first emits the flag. The state handlers skip the visibility step
     * while it is null, and new geofence polygons start hidden.
     */
    private var geofencesEnabled: Boolean? = null
    private var geofencesData: GeofencesData? = null
    /**
     * Copy of the latest map state, kept so the device, geofence and sections observers can branch
     * on it.
     */
    private var mapState: MapState? = null

    private lateinit var trackPickerBinding: TrackPickerBinding
    private lateinit var eventHistoryBinding: LayoutEventHistoryBinding

    private lateinit var locationPermission: PermissionsRequester

    private var locationSettingsDialog: Dialog? = null
    private var dialog: AlertDialog? = null

    /**
     * Date and time for pin snippets; fullTimeFormat below, with seconds, is used for arrow
     * snippets and speed tooltips.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val fullTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    /**
     * Current device. It is replaced only at the end of observeDevice, so the observer can compare
     * the old and new device.
     */
    private var device: ItemDevice = ItemDevice()
    /**
     * Track with no sections. Assigning it makes showStateActiveTrack skip drawing and center on
     * the device or user instead.
     */
    private val emptyTrack: ItemSections = ItemSections("", emptyList(), 0.0, 0.0, 0.0, 0.0, IntRange(0, 0))

    private lateinit var parkingMarkerCollection: MarkerManager.Collection
    private lateinit var stopMarkerCollection: MarkerManager.Collection
    private lateinit var eventMarkerCollection: MarkerManager.Collection
    private lateinit var trackPolylineCollection: PolylineManager.Collection
    private lateinit var arrowMarkerCollection: MarkerManager.Collection
    private lateinit var speedNodeMarkerCollection: MarkerManager.Collection
    private lateinit var parkingBetweenTracksCollection: MarkerManager.Collection
    private lateinit var deviceMarkerCollection: MarkerManager.Collection
    private lateinit var deviceCircleCollection: CircleManager.Collection
    private lateinit var devicePulseCircleCollection: CircleManager.Collection
    private lateinit var geofencesPolygonCollection: PolygonManager.Collection

    /**
     * Last non-null sections emission. It is kept outside track mode too, so entering track mode
     * can draw it at once.
     */
    private var track: ItemSections = emptyTrack
    /**
     * bannerHeight and slideOffset are bottom insets in px from the banner area and the dragged
     * track sheet; setMapPadding uses the larger of them.
     */
    private var bannerHeight: Int = 0
    private var slideOffset: Int = 0
    /**
     * Maps each arrow marker id to the time in ms of the node the arrow points to; read when that
     * arrow's info window is tapped.
     */
    private val arrowDate: MutableMap<String, Long> = mutableMapOf()
    /**
     * Maps each event marker id to the history items that the events sheet shows when that marker
     * is tapped.
     */
    private val eventNodesData: MutableMap<String, List<ItemHistory>> = mutableMapOf()

    /**
     * Lazy, so onStart and onStop add and remove the same listener instance. Each layout pass of
     * the banner container stores its height and recomputes the map and button padding.
     */
    private val bannerLayoutChangeListener by lazy {
        View.OnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
            bannerHeight = bottom - top
            setMapPadding()
            updateButtonsPadding()
        }
    }

    companion object {
        fun newInstance() = GoogleMapFragment()
    }

    /**
     * Builds the location permission requester once per attach. A permanent refusal and a single
     * refusal both end in onLocationDenied, and a grant ends in onLocationGranted.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        locationPermission = constructPermissionsRequest(
            permissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            onNeverAskAgain = { onLocationDenied() },
            onPermissionDenied = { onLocationDenied() },
            requiresPermission = { onLocationGranted() }
        )
    }

    /**
     * The map fragment is looked up in the child fragment manager right after inflation. Both
     * sheet bindings are created here because onActivityCreated assigns the track view model to
     * them.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_google_map, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        mapFragment = childFragmentManager.findFragmentById(R.id.googleMapView) as SupportMapFragment
        initTrackBottomSheet()
        initEventsBottomSheet()
        return binding.root
    }

    /**
     * Every view model is created before any binding or observer uses it. The map, banner and
     * track view models are scoped to this fragment. The theme and map settings view models are
     * scoped to the activity, so any user of that scope shares their state.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireActivity().let { ctx ->
            val allowedBannerTypes =
                if (getDeviceFeatureComponent(requireActivity()).appConfig.featuresConfig.parkingPayEnabled) {
                    setOf(
                        BannerType.LBS,
                        BannerType.GPS_RESTORED,
                        BannerType.PARKING_PAY_LAYER_AWARE,
                        BannerType.OFFLINE
                    )
                } else {
                    setOf(BannerType.LBS, BannerType.GPS_RESTORED, BannerType.OFFLINE)
                }
            // The banner component shows the offline banner in its secondary style.
            val bannerViewComponent = getDeviceFeatureComponent(ctx)
                .bannerViewComponent
                .allowedBannerTypes(allowedBannerTypes)
                .bannerFragmentFactory(
                    BannerFragmentFactory(
                        offlineBannerStyle = OfflineBannerStyle.SECONDARY
                    )
                )
                .build()

            // The map view component is given a Google location engine built on the application
            // context.
            getDeviceFeatureComponent(ctx).mapViewComponent
                .locationEngineManager(
                    LocationEngineManagerGoogle(
                        requireContext().applicationContext
                    )
                )
                .build().apply {
                    // The explicit label is needed because, inside apply, the component's own
                    // viewModelFactory shadows the fragment field of the same name.
                    this@GoogleMapFragment.viewModelFactory = this.viewModelFactory
                    viewModel = viewModelFactory.of(this@GoogleMapFragment)[MapViewModel::class.java]
                }

            bannerViewComponent.apply {
                bannerViewModelFactory = this.viewModelFactory
                bannerViewModel =
                    bannerViewModelFactory.of(this@GoogleMapFragment)[BannerViewModel::class.java]
            }

            mapThemeViewModelFactory = getAppComponent(ctx).mapThemeViewModelFactory
            mapThemeViewModel =
                mapThemeViewModelFactory.of(ctx)[MapThemeViewModel::class.java]

            getDeviceFeatureComponent(ctx).trackViewComponent.build().trackViewModelFactory.also {
                trackViewModelFactory = it
                trackViewModel = trackViewModelFactory.of(this@GoogleMapFragment)[TrackViewModel::class.java]
            }

            getDeviceFeatureComponent(ctx).mapSettingsViewComponent.build()
                .mapSettingsViewModelFactory
                .also {
                    mapSettingsViewModelFactory = it
                    mapSettingsViewModel =
                        mapSettingsViewModelFactory.of(requireActivity())[MapSettingsViewModel::class.java]
                }

            // The main layout, the events sheet and the track picker all bind to the same
            // TrackViewModel instance.
            binding.viewModel = viewModel
            binding.trackViewModel = trackViewModel
            eventHistoryBinding.trackViewModel = trackViewModel
            trackPickerBinding.trackViewModel = trackViewModel
            binding.toolbar.setNavigationOnClickListener { viewModel.onMapCloseClick() }
            // The follow-app-theme menu item is visible only when the dark theme feature is
            // available.
            binding.toolbar.menu.findItem(R.id.action_follow_app_theme)
                ?.isVisible =
                getDeviceFeatureComponent(ctx).appConfig.featuresConfig.darkThemeAvailable
            // Registered with the view lifecycle, so back presses are no longer intercepted once
            // the view is destroyed.
            ctx.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // первое нажатие на кнопку назад сбрасывает текущий выбранный период трека,
                        // второе уже осуществляет выход с карты
                        val prevPeriod = track.prevPeriod
                        // prevPeriod and drawSpeedTooltips come from the last sections kept in
                        // track. With no stored earlier period, or with speed tooltips off, back
                        // goes straight to the map view model.
                        if (prevPeriod != null && track.drawSpeedTooltips) {
                            trackViewModel.onPeriodSelected(prevPeriod)
                        } else {
                            viewModel.onBackPressed()
                        }
                    }
                })
            // Every action that opens a dialog first dismisses the location, LBS and route
            // dialogs, so only one of them is on screen.
            viewModel.onDeviceLocationShowNeeded.observe(viewLifecycleOwner) {
                locationSettingsDialog?.dismiss()
                lbsInfoDialog?.dismiss()
                routeDialog?.dismiss()
                DeviceLocationDialog.open(childFragmentManager)
            }
            observeUnits()
            observeLocationProviderDisabled()
            observeCameraMoveToUser()

            // Shown here; observeMapLayer hides it again for any layer other than SCHEME.
            binding.toolbar.menu.findItem(R.id.action_map_theme)?.isVisible = true

            binding.mapButtons.layers.setOnClickListener {
                locationSettingsDialog?.dismiss()
                lbsInfoDialog?.dismiss()
                routeDialog?.dismiss()
                LayersPickerDialog.open(childFragmentManager)
            }

            // The traffic score area opens the same layers dialog as the layers button.
            binding.mapButtons.trafficScoreLayout.setOnClickListener {
                locationSettingsDialog?.dismiss()
                lbsInfoDialog?.dismiss()
                routeDialog?.dismiss()
                LayersPickerDialog.open(childFragmentManager)
            }

            // Each emitted banner type is passed to showBannerFragment with the banner container
            // as its target.
            bannerViewModel.bannerType.observe(viewLifecycleOwner) {
                showBannerFragment(
                    fragmentManager = childFragmentManager,
                    bannerFragmentFactory = bannerViewComponent.bannerFragmentFactory,
                    bannerType = it,
                    containerViewId = R.id.googleMapBannersLayout
                )
            }

            // Only one error dialog exists at a time: the previous one is dismissed before a new
            // one is shown, and onPause dismisses it too.
            trackViewModel.onError.observe(viewLifecycleOwner) {
                dialog?.dismiss()
                dialog = AlertDialog.Builder(requireContext())
                    .setTitle(ru.bravania.app.R.string.error)
                    .setMessage(ru.bravania.app.R.string.error_connection)
                    .setPositiveButton(ru.bravania.app.R.string.ok, null)
                    .show()
            }
        }
    }

    /**
     * Inflates the track picker without attaching it and hands its root to the sheet as content.
     * The fragment receives the sheet's state and drag callbacks.
     */
    private fun initTrackBottomSheet() {
        trackPickerBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.track_picker,
            binding.trackBottomSheet,
            false
        )

        trackPickerBinding.lifecycleOwner = this
        binding.trackBottomSheet.content = trackPickerBinding.root
        binding.trackBottomSheet.listener = this
        binding.trackBottomSheet.dragListener = this
    }

    private fun initEventsBottomSheet() {
        binding.eventsBottomSheet.title = R.string.events_on_track_title

        // The adapter reports info and play clicks back to this fragment through HistoryListener.
        val eventsAdapter = HistoryAdapter(this)

        eventHistoryBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_event_history,
            binding.eventsBottomSheet,
            false
        )

        eventHistoryBinding.lifecycleOwner = this
        eventHistoryBinding.recyclerView.adapter = eventsAdapter
        eventHistoryBinding.recyclerView.addItemDecoration(
            BottomDividerDecoration(
                requireContext(),
                HISTORY_ITEM_MARGIN_START
            )
        )
        eventHistoryBinding.recyclerView.addItemDecoration(
            DateDecoration(
                requireContext()
            )
        )

        binding.apply {
            // The peek height is a fixed share of the screen height, computed once when the sheet
            // is set up.
            eventsBottomSheet.peekHeight = (resources.displayMetrics.heightPixels * EVENTS_BOTTOM_SHEET_PEEK_HEIGHT_PERCENT).toInt()
            eventsBottomSheet.content = eventHistoryBinding.root
            eventsBottomSheet.listener = this@GoogleMapFragment
        }
    }

    /**
     * Sets only the bottom map padding, to the largest of three values: the banner height, the
     * drag offset, and how far the track sheet's top sits above the root's bottom. For example, a
     * 120 px banner, offset 0, a 2000 px root and a sheet top at 1400 px give 600 px. The guard
     * matters because the banner layout listener can fire before the map is ready.
     */
    private fun setMapPadding() {
        if (::googleMap.isInitialized) {
            googleMap.setPadding(
                0,
                0,
                0,
                max(
                    bannerHeight,
                    max(slideOffset, binding.root.height - binding.trackBottomSheet.top)
                )
            )
        }
    }

    /**
     * Lifts the map buttons by the track sheet's drag offset only; the banner height does not move
     * them.
     */
    private fun updateButtonsPadding() {
        binding.mapButtons.root.apply {
            setPadding(paddingLeft, paddingTop, paddingRight, slideOffset)
        }
    }

    /**
     * Only drags of the track sheet count. The offset is the distance from the parent's bottom to
     * the sheet's top. Padding and buttons follow it, and the camera is refitted on every drag
     * callback, which keeps the visible track clear of the sheet.
     */
    override fun onDrag(view: View, offset: Float) {
        if (view == binding.trackBottomSheet) {
            slideOffset = (view.parent as ViewGroup).bottom - view.top
            setMapPadding()
            updateButtonsPadding()
            animateCameraToSection()
        }
    }

    /**
     * Keeps the view models in step when either sheet reaches the hidden state; all other states
     * are ignored.
     */
    override fun onStateChanged(view: View, state: SLBottomSheetState) {
        super.onStateChanged(view, state)
        when (view) {
            binding.eventsBottomSheet -> {
                when (state) {
                    SLBottomSheetState.HIDDEN -> {
                        trackViewModel.hideEventsBottomSheet()
                    }
                    else -> {}
                }
            }
            binding.trackBottomSheet -> {
                when (state) {
                    SLBottomSheetState.HIDDEN -> {
                        viewModel.hideTrackBottomSheet()
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * Wires the toolbar items, the map buttons and the picker results, then requests the map.
     * Every map-dependent observer starts only from onMapReady.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            inflateMenu(R.menu.configuration_menu)
            // The theme items only forward the choice; the style is applied when mapTheme emits.
            // Every click reports handled, whether it matched an item or not.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_map_settings -> viewModel.onMapSettingsClick()
                    R.id.action_light_theme -> mapThemeViewModel.setMapTheme(ItemMapThemeType.LIGHT_THEME)
                    R.id.action_dark_theme -> mapThemeViewModel.setMapTheme(ItemMapThemeType.DARK_THEME)
                    R.id.action_follow_app_theme -> mapThemeViewModel.setMapTheme(
                        ItemMapThemeType.FOLLOW_APP_THEME
                    )
                }
                true
            }
        }
        // Each map button first closes the events sheet.
        binding.mapButtons.findMe.setOnClickListener {
            trackViewModel.hideEventsBottomSheet()
            viewModel.onFindMeClick()
        }
        binding.mapButtons.findCar.setOnClickListener {
            trackViewModel.hideEventsBottomSheet()
            // Does nothing while the device location is unknown.
            val defined = device.geo as? ItemGeoDefined ?: return@setOnClickListener
            animateCameraToDevice(defined)
        }
        binding.mapButtons.period.setOnClickListener {
            trackViewModel.hideEventsBottomSheet()
            PeriodPickerDialogFragment.open(
                parentFragmentManager,
                PeriodPickerParams(MONTH_LIMIT)
            )
        }
        binding.mapButtons.speedTime.setOnClickListener {
            trackViewModel.hideEventsBottomSheet()
            DateTimePickerDialogFragment.open(parentFragmentManager, MONTH_LIMIT)
        }
        // Results under the "date" key come from the date-time picker. A filled period selects
        // speed data for that range, and an empty one goes to onDateTimeCancelled.
        parentFragmentManager.setFragmentResultListener(
            "date", viewLifecycleOwner,
            { _, bundle ->
                // The typed getParcelable overload exists only from API 33
                val period = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("selectedDate", ItemSelectedPeriod::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("selectedDate") as ItemSelectedPeriod?
                }
                period?.let { result ->
                    when (result) {
                        is ItemSelectedPeriodImpl -> onDateTimeSelected(
                            result.beginDate,
                            result.endDate
                        )
                        is ItemSelectedPeriodEmpty -> onDateTimeCancelled()
                    }
                }
            })
        // Results under the "period" key come from the period picker and are handled in
        // onSelectedPeriodResult.
        parentFragmentManager.setFragmentResultListener(
            "period", viewLifecycleOwner,
            { requestKey, bundle ->
                onSelectedPeriodResult(bundle)
            })
        // A failure here is only logged, which leaves the map and every observer started in
        // onMapReady inactive.
        try {
            mapFragment.getMapAsync(this)
        } catch (error: Throwable) {
            SLog.e("GoogleMapFragment", "[onViewCreated] failed: %s", error)
        }
    }

    // Handles the period returned by the period picker dialog.
    private fun onSelectedPeriodResult(bundle: Bundle) {
        // Both branches read the same "selectedPeriod" key. A missing value does nothing, a filled
        // period becomes a Custom period and an empty one goes to onPeriodCanceled.
        val period = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("selectedPeriod", ItemSelectedPeriod::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<ItemSelectedPeriod>("selectedPeriod")
        }
        if (period != null) {
            when (period) {
                is ItemSelectedPeriodImpl -> onPeriodSelected(period.beginDate, period.endDate)
                is ItemSelectedPeriodEmpty -> onPeriodCanceled()
            }
        }
    }

    /**
     * Closes the location, LBS and error dialogs when the screen pauses; the route dialog is
     * closed in onStop.
     */
    override fun onPause() {
        super.onPause()
        locationSettingsDialog?.dismiss()
        lbsInfoDialog?.dismiss()
        dialog?.dismiss()
    }

    /**
     * Paired with the removal in onStop, so the banner listener is attached only while the
     * fragment is started.
     */
    override fun onStart() {
        super.onStart()
        binding.googleMapBannersLayout.addOnLayoutChangeListener(bannerLayoutChangeListener)
    }

    override fun onStop() {
        super.onStop()
        routeDialog?.dismiss()
        binding.googleMapBannersLayout.removeOnLayoutChangeListener(bannerLayoutChangeListener)
    }

    /**
     * Removes all markers, shapes and overlays from the map before the view is destroyed.
     */
    override fun onDestroyView() {
        if (this::googleMap.isInitialized) {
            googleMap.clear()
        }
        super.onDestroyView()
    }

    /**
     * Only items with a real deeplink open the info dialog; all others are ignored.
     */
    override fun onInfoClick(item: ItemHistory) {
        val deeplink = item.deeplink as? ItemHistoryDeeplinkImpl ?: return
        HistoryInfoDialogFragment.open(childFragmentManager, deeplink.link)
    }

    override fun onPlayClick(item: ItemHistory) {
        viewModel.onPlayClick(item)
    }

    /**
     * googleMap must be assigned before setMapPadding and the collections, and the collections
     * must exist before any observer draws. The view check matters because viewLifecycleOwner
     * throws when there is no view, which can happen if the map becomes ready after the view is
     * destroyed.
     */
    override fun onMapReady(map: GoogleMap) {
        map.setOnMapClickListener(this)
        map.uiSettings.apply {
            isMyLocationButtonEnabled = false
            isMapToolbarEnabled = false
            isRotateGesturesEnabled = false
        }

        googleMap = map
        setMapPadding()

        initMapManagers(map)

        view?.let {
            observeMapTheme()
            observeMapLayer()
            observeDevice()
            observeInfoWindow()
            observeState()
            observeSections()
            observeLocationPermissionRequest()
            observeEventListEmpty()
            observeEventBottomSheetVisibility()
            observeGeofences()
            observeGeofencesJson()
        } ?: SLog.w("GoogleMapFragment", "[onMapReady] view is null")
    }

    /**
     * Every collection is created on one shared MarkerManager, PolygonManager, PolylineManager or
     * CircleManager, and each gets its own click and info-window handlers. Parking, between-tracks
     * and stop markers use PopupAdapter, and the device marker uses DevicePopupAdapter. Event,
     * arrow and speed markers keep the default info window.
     */
    private fun initMapManagers(map: GoogleMap) {
        // Init managers
        markerManager = MarkerManager(map).apply {
            parkingMarkerCollection = newCollection("parking").apply {
                setInfoWindowAdapter(
                    PopupAdapter(
                        requireActivity().layoutInflater
                    )
                )
            }
            parkingBetweenTracksCollection = newCollection("parkingBetweenTracks").apply {
                setInfoWindowAdapter(
                    PopupAdapter(
                        requireActivity().layoutInflater
                    )
                )
            }
            eventMarkerCollection = newCollection("event")
            arrowMarkerCollection = newCollection("arrow")
            stopMarkerCollection = newCollection("stop").apply {
                setInfoWindowAdapter(
                    PopupAdapter(
                        requireActivity().layoutInflater
                    )
                )
            }
            speedNodeMarkerCollection = newCollection("speed")
            deviceMarkerCollection = newCollection("device").apply {
                setInfoWindowAdapter(
                    DevicePopupAdapter(
                        requireActivity().layoutInflater
                    )
                )
            }
        }

        polygonManager = PolygonManager(map).apply {
            geofencesPolygonCollection = newCollection("geofences")
        }

        polylineManager = PolylineManager(map).apply {
            trackPolylineCollection = newCollection("track")
        }

        circleManager = CircleManager(map).apply {
            deviceCircleCollection = newCollection("device")
            devicePulseCircleCollection = newCollection("pulse")
        }

        // Init manager click listeners
        deviceMarkerCollection.setOnMarkerClickListener {
            // The listener returns true, which consumes the tap and skips the map's default
            // center-and-show, so the info window is opened here instead.
            it.showInfoWindow()
            viewModel.onCarIconClick()
            true
        }
        // Tapping the open info window has the same effect as tapping the device icon.
        deviceMarkerCollection.setOnInfoWindowClickListener {
            viewModel.onCarIconClick()
        }
        // Opens the events sheet with the items stored for the tapped marker id. A marker with no
        // stored items does nothing, and the tap is always consumed.
        eventMarkerCollection.setOnMarkerClickListener {
            eventNodesData[it.id]?.let { items ->
                trackViewModel.showEventsBottomSheet(items)
            }
            true
        }
        // Tapping an arrow's info window selects speed data for a two-minute window around the
        // arrow's node time; an arrow at 12:00:00 gives 11:59:00 to 12:01:00.
        arrowMarkerCollection.setOnInfoWindowClickListener {
            if (it.isInfoWindowShown) {
                arrowDate[it.id]?.let { time ->
                    val beginDate = Date(time - ONE_MINUTE_IN_MS)
                    val endDate = Date(time + ONE_MINUTE_IN_MS)
                    trackViewModel.onSpeedDateTimeSelected(beginDate, endDate, true)
                }
            }
        }
        // Only polylines tagged with a TrackId react, and drawMultiSections is the only code that
        // tags them. The index selects the same section in the track picker.
        trackPolylineCollection.setOnPolylineClickListener { polyline ->
            val trackId = polyline.tag as? TrackId ?: return@setOnPolylineClickListener

            trackPickerBinding.trackSections.onTrackTap(trackId.index)
        }
    }

    /**
     * Listener on single click on a map by a user.
     *
     * @param point - [LatLng]
     */
    override fun onMapClick(point: LatLng) {
        viewModel.onMapClick()
        trackViewModel.hideEventsBottomSheet()
    }

    /**
     * Null emissions are skipped; each non-null info window moves and fills the device marker.
     */
    private fun observeInfoWindow() {
        viewModel.infoWindow.observe(viewLifecycleOwner) { infoWindow ->
            infoWindow ?: return@observe
            updateInfoWindow(infoWindow)
        }
    }

    /**
     * The state is cached first, so the device, geofence and sections observers see the new value.
     * Every non-track emission tells the track view model that the track view is dismissed.
     */
    private fun observeState() {
        viewModel.mapState.observe(viewLifecycleOwner) { newState ->
            mapState = newState
            SLog.d("GoogleMapFragment", "[observeState] newState: %s", newState)
            val isTrackState = newState is MapStateTrack
            if (!isTrackState) {
                trackViewModel.onTrackViewDismissed()
            }
            when (newState) {
                is MapStateDevice -> showStateActiveDevice(newState)
                is MapStateTrack -> showStateActiveTrack()
            }
        }
    }

    /**
     * Compares the new device with the stored one before replacing it. In track mode, only the
     * very first device creates a marker, which is then hidden. Otherwise, a switch to another
     * device with a known location first clears the cached track and its markers. For example,
     * going from id 5 to id 7 in device mode resets the track and animates to device 7. The first
     * device after id -1 makes the camera jump without animation.
     */
    private fun observeDevice() {
        viewModel.device.observe(viewLifecycleOwner) { newDevice ->
            val newGeo = newDevice.geo
            val currentGeo = device.geo
            val isDeviceEmpty = device.id == INVALID_DEVICE_ID
            val deviceIdChanged = device.id != newDevice.id
            val currentState = mapState

            when (currentState) {
                is MapStateTrack -> {
                    if (isDeviceEmpty) {
                        updateDeviceMarker(newDevice)
                        deviceMarkerCollection.markers.forEach { it.showInfoWindow() }
                        deviceMarkerCollection.hideAll()
                    }
                }

                else -> {
                    if (deviceIdChanged && newGeo is ItemGeoDefined) {
                        resetTrack()
                        removeTrackAndNodes()
                    }
                    updateDeviceMarker(newDevice)
                }
            }

            when (newGeo) {
                is ItemGeoDefined -> animateCameraIfRequired(
                    geo = newGeo,
                    currentState = currentState,
                    currentDeviceIsEmpty = isDeviceEmpty,
                    deviceChanged = deviceIdChanged
                )

                else -> Unit
            }

            device = newDevice
        }
    }

    /**
     * Rebuilds the device marker and its accuracy circles but keeps the old marker's title,
     * snippet and open info window. The window is reopened if it was open or if any text remains.
     * With an unknown location no marker is created, and the copy loops find nothing to update.
     */
    private fun updateDeviceMarker(item: ItemDevice) {
        val marker = deviceMarkerCollection.markers.firstOrNull()
        val title = marker?.title
        val snippet = marker?.snippet
        val wasShown = marker?.isInfoWindowShown ?: false

        removeDeviceMarker()
        createDeviceMarker(item)
        removeDeviceCircleLayer()
        createCircleLayer(item)

        deviceMarkerCollection.markers.map {
            it.title = title
            it.snippet = snippet
        }

        if (wasShown || title.isNullOrBlank().not() || snippet.isNullOrBlank().not()) {
            deviceMarkerCollection.markers.forEach { it.showInfoWindow() }
        }
    }

    /**
     * Tells the track view model to hide its sections and drops the cached track, so entering
     * track mode later does not redraw it.
     */
    private fun resetTrack() {
        trackViewModel.goneSections()
        track = emptyTrack
    }

    /**
     * In device mode the camera moves only when the device changed, and it jumps without animation
     * when there was no device before. In track mode it animates only to the very first device.
     * With no state yet, nothing moves.
     */
    private fun animateCameraIfRequired(
        geo: ItemGeoDefined,
        currentState: MapState?,
        currentDeviceIsEmpty: Boolean,
        deviceChanged: Boolean
    ) {
        when (currentState) {
            is MapStateDevice -> {
                if (deviceChanged.not()) return
                animateCameraToDevice(geo, shouldAnimate = currentDeviceIsEmpty.not())
            }

            is MapStateTrack -> if (currentDeviceIsEmpty) {
                animateCameraToDevice(geo)
            }

            else -> Unit
        }
    }

    private fun observeUnits() {
        viewModel.units.observe(viewLifecycleOwner) {
            trackViewModel.setUnitInfo(it)
        }
    }

    private fun observeLocationProviderDisabled() {
        viewModel.onLocationProviderDisabled.observe(viewLifecycleOwner) {
            showLocationCheckDialog()
        }
    }

    private fun observeCameraMoveToUser() {
        viewModel.onCameraMoveToUserNeeded.observe(viewLifecycleOwner) { userLocation ->
            animateCameraToUser(userLocation)
        }
    }

    private fun onLocationGranted() {
        viewModel.onLocationGranted()
    }

    private fun onLocationDenied() {
        viewModel.onLocationDenied()
    }

    /**
     * Stores the theme for later circle and section colors. It then applies the dark style from a
     * raw resource, or resets to the default style with null. The style counts as loaded only when
     * setMapStyle returns true. The track picker's section list is also told whether the dark
     * theme is active.
     */
    private fun observeMapTheme() {
        mapThemeViewModel.mapTheme.observe(viewLifecycleOwner) { _mapThemeType ->
            mapThemeType = _mapThemeType

            val isDarkTheme = requireContext().isMapThemeDark(_mapThemeType)

            val result = when {
                isDarkTheme -> googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        requireContext(),
                        R.raw.google_map_style_dark
                    )
                )

                else -> googleMap.setMapStyle(null)
            }

            when (result) {
                true -> viewModel.onStyleLoaded()
                else -> SLog.w("GoogleMapFragment", "[observeMapTheme] failed to load map style")
            }

            trackPickerBinding.trackSections.setDarkThemeActive(isDarkTheme)
        }
    }

    /**
     * Satellite and hybrid layers always use the dark accuracy circle colors, and every other
     * layer follows the theme. The theme menu stays visible only for the SCHEME layer.
     */
    private fun observeMapLayer() {
        mapSettingsViewModel.mapLayer.observe(viewLifecycleOwner) { layer ->
            if (::googleMap.isInitialized.not()) return@observe

            when (layer) {
                ItemMapLayer.SATELLITE -> {
                    setDarkThemeCircleColor()
                    googleMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
                }

                ItemMapLayer.HYBRID -> {
                    setDarkThemeCircleColor()
                    googleMap.mapType = GoogleMap.MAP_TYPE_HYBRID
                }

                else -> {
                    if (requireContext().isMapThemeDark(mapThemeType)) setDarkThemeCircleColor() else setLightThemeCircleColor()
                    googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
                }

            }

            binding.toolbar.menu.findItem(R.id.action_map_theme)?.isVisible =
                layer == ItemMapLayer.SCHEME
        }
    }

    /**
     * Launches the requester built in onAttach; the outcome arrives in onLocationGranted or
     * onLocationDenied.
     */
    private fun observeLocationPermissionRequest() {
        viewModel.onLocationPermissionRequestNeeded.observe(viewLifecycleOwner) {
            locationPermission.launch()
        }
    }

    private fun observeEventListEmpty() {
        trackViewModel.onEventListEmpty.observe(viewLifecycleOwner) {
            showShortToast(R.string.track_no_events_message)
        }
    }

    /**
     * true expands the events sheet; false and null both hide it.
     */
    private fun observeEventBottomSheetVisibility() {
        trackViewModel.eventsBottomSheetVisible.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.eventsBottomSheet.expand()
            } else {
                binding.eventsBottomSheet.hide()
            }
        }
    }

    /**
     * The flag is applied at once only after a map state has arrived. Before that, the state
     * handlers apply the stored flag when they run.
     */
    private fun observeGeofences() {
        viewModel.geofencesEnabled.observe(viewLifecycleOwner) {
            geofencesEnabled = it
            if (mapState != null) {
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
            // Empty data clears the polygons. JSON is skipped while the first existing polygon is
            // visible, so a new payload replaces the layer only while it is hidden or empty.
            when (it) {
                is GeofencesEmpty -> {
                    geofencesPolygonCollection.clear()
                }
                is GeofencesJson -> {
                    // check layer on map
                    val polygons = geofencesPolygonCollection.polygons
                    if (polygons.isNotEmpty() && polygons.first().isVisible) {
                        SLog.w("GoogleMapFragment", "[observeGeofencesJson] rejected (layer already on map)")
                        return@observe
                    }

                    geofencesPolygonCollection.clear()
                    // Only a FeatureCollection is used. From each Polygon feature only the first
                    // ring, the outer boundary, is drawn. Features without a color property are
                    // skipped, and Color.parseColor throws IllegalArgumentException for a value it
                    // cannot parse.
                    val parser = GeoJsonParser()
                    parser.parse(ByteArrayInputStream(it.json.toByteArray()))?.let {
                        if (it is GeoJsonFeatureCollection) {
                            it.features.forEach { feature ->
                                feature.geometry?.let {
                                    if (it is GeoJsonPolygon) {
                                        it.coordinates?.firstOrNull()?.let { ring ->
                                            feature.properties?.get("color")?.let { colorValue ->
                                                val color = Color.parseColor(colorValue)
                                                // Fill and stroke share the feature color with
                                                // different alpha. New polygons follow
                                                // geofencesEnabled, stay hidden while it is null,
                                                // and do not take clicks.
                                                val polygonOptions = PolygonOptions()
                                                    .addAll(ring.map { LatLng(it.lat, it.lng) })
                                                    .fillColor(ColorUtils.setAlphaComponent(color, GEOFENCES_FILL_OPACITY))
                                                    .strokeColor(ColorUtils.setAlphaComponent(color, GEOFENCES_LINE_OPACITY))
                                                    .strokeWidth(GEOFENCES_LINE_WIDTH)
                                                    .visible(geofencesEnabled ?: false)
                                                    .clickable(false)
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

    /**
     * A null emission clears the track. A non-null one is always cached but is drawn only in track
     * mode, after the track view model is told to show it.
     */
    private fun observeSections() {
        trackViewModel.sections.observe(viewLifecycleOwner) {
            if (it == null) {
                SLog.v("GoogleMapFragment", "[observeSections] rejected (track is null)")
                resetTrack()
            } else {
                SLog.v("GoogleMapFragment", "[observeSections] track: %s", it)
                if (mapState is MapStateTrack) {
                    trackViewModel.showSections(it)
                    showTrack(it)
                }
                track = it
            }
        }
    }

    /**
     * Recolors circles already on the map; new circles take their colors in createCircleLayer.
     * Pulse circles only get a fill because they are drawn without a stroke.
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

    /**
     * Light counterpart of setDarkThemeCircleColor, with the same split between accuracy and pulse
     * circles.
     */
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
     * Switches the map to device mode: it shows the device layers and clears every track layer. It
     * then rebuilds the device marker, so its circles take the colors of the current map type and
     * theme.
     */
    private fun showStateActiveDevice(newState: MapStateDevice) {
        // bottom sheet
        binding.trackBottomSheet.hide()

        // camera
        (device.geo as? ItemGeoDefined)?.let { animateCameraToDevice(it) }

        // marker
        deviceMarkerCollection.showAll()
        // showAll does not reopen info windows, so they are opened again here.
        deviceMarkerCollection.markers.forEach { it.showInfoWindow() }
        deviceCircleCollection.showAll()
        devicePulseCircleCollection.showAll()

        // track
        trackPolylineCollection.clear()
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
            setGeofencesLayerVisible(geofencesEnabled!!)
        }

        // events bottom sheet
        trackViewModel.hideEventsBottomSheet()

        // update data
        updateDeviceMarker(device)
    }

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
        // track holds the last sections received. With none yet, the camera goes to the device;
        // only when the device location is unknown does it go to the last known user location, if
        // there is one.
        if (track.items.isNotEmpty()) {
            showTrack(track)
        } else {
            (device.geo as? ItemGeoDefined)?.let {
                animateCameraToDevice(it)
            } ?: viewModel.userLocation.value?.let {
                animateCameraToUser(it)
            }
        }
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
        // All track layers are cleared first, so a redraw never stacks on the previous track. An
        // empty track stops here and leaves the map with no track layers.
        arrowMarkerCollection.clear()
        speedNodeMarkerCollection.clear()
        parkingMarkerCollection.clear()
        stopMarkerCollection.clear()
        parkingBetweenTracksCollection.clear()
        trackPolylineCollection.clear()
        eventMarkerCollection.clear()

        if (newTrack.items.isEmpty()) return
        // With exactly one visible section, the line is colored by speed and may get arrows and
        // speed tooltips. Otherwise each section gets its own color and parking pins, plus pins
        // between tracks when every track is visible.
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
        // With event tooltips off, the events sheet is closed, so it never lists events for a
        // track that shows none.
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
        // One icon is built per call and shared by every arrow. Minutes are compared as whole
        // epoch minutes, so nodes at 15 s, 40 s and 65 s past a whole minute give one arrow,
        // placed at the 40 s node and pointing to the 65 s one.
        val arrowIcon = requireContext().resources.let { resources ->
            BitmapDescriptorFactory.fromBitmap(SLResources.getArrow(resources))
        }
        section.nodes.forEachIndexed { index, item ->
            val previous = section.nodes.getOrNull(index - 1)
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
        // The rotation comes from the screen projection at draw time, so it reflects the camera as
        // it was then. The arrow sits on the earlier node but shows the later node's speed and
        // time, and it stores that node's time in ms for the info window click.
        val startPosition = LatLng(previous.lat, previous.lng)
        val startScreenPosition = googleMap.projection.toScreenLocation(startPosition)
        val endScreenPosition =
            googleMap.projection.toScreenLocation(LatLng(current.lat, current.lng))
        val rotation = degreesBetweenPoints(startScreenPosition, endScreenPosition)
        val arrow = arrowMarkerCollection.addMarker(
            MarkerOptions().position(startPosition).icon(arrowIcon).rotation(rotation)
                .title(current.speedText).snippet(fullTimeFormat.format(current.date))
        )
        if (arrow != null) {
            arrowDate[arrow.id] = current.date.time
        }
    }

    /**
     * Function for drawing stop points on the map
     * [sections] - track for attaching stop point
     */
    private fun showStopNodes(sections: ItemSections) {
        // Only stop nodes among the visible nodes get a marker, and all of them share one icon.
        // The snippet holds the start time on the first line and the duration on the second.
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
        // Adds one pin per visible parking node between sections. Each snippet shows the start
        // time and the text from getDuration.
        val betweenTracksBitmap = createParkingBetweenTracksPointBitmap()
        val betweenTracksIcon = BitmapDescriptorFactory.fromBitmap(betweenTracksBitmap)
        sections.visibleParkingNodes.forEach { item ->
            parkingBetweenTracksCollection.addMarker(
                MarkerOptions().position(LatLng(item.lat, item.lng)).title(getString(R.string.parking))
                    .snippet("${dateFormat.format(item.startPeriod)}\n${resources.getDuration(item)}")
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
        // Picks the start icon from two checks: whether the first visible node is the track's
        // first node, and whether events sit on it. The real track start gets the
        // start-with-events bitmap or the plain start pin. Any other first visible node gets the
        // parking-with-events bitmap or the parking pin.
        val bitmap = when {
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
        // A node with events gets no title or snippet and goes to the event collection, so tapping
        // it opens the events sheet. Its items are looked up under the node's exact coordinate,
        // with an empty list when none match. A node without events becomes a titled, dated pin in
        // the parking collection.
        val firstNode = sections.firstVisibleNode
        val fromPin = getFromPin(sections, firstNode)
        val fromMarkerOptions = MarkerOptions().position(LatLng(firstNode.lat, firstNode.lng))
        val fromMarkerOptionsWithTitle = if (!sections.hasEventsOnNode(firstNode)) {
            fromMarkerOptions.title(resources.getString(R.string.parking_start_point))
                .snippet(dateFormat.format(firstNode.date))
        } else {
            fromMarkerOptions
        }
        val iconFromMarkerOptions = fromMarkerOptionsWithTitle.icon(fromPin).anchor(0.5f, 0.5f).zIndex(FROM_TO_MARKER_Z_INDEX)

        if (sections.hasEventsOnNode(firstNode)) {
            val marker = eventMarkerCollection.addMarker(iconFromMarkerOptions)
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
        // Mirror of getFromPin for the last visible node, using the finish pin and the
        // end-with-events bitmap at the track's real end.
        val bitmap = when {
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
        // Mirror of showFromPoint for the last visible node, including how its event items are
        // stored.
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
        val iconToMarkerOptions = toMarkerOptionsWithTitle.icon(toPin).anchor(0.5f, 0.5f).zIndex(FROM_TO_MARKER_Z_INDEX)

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

    /**
     * Adds one marker per event coordinate. It skips the first and last visible nodes, whose
     * markers from showFromPoint and showToPoint already hold those events. Each marker stores its
     * items for the click handler.
     */
    private fun showEventTooltips(track: ItemSections) {
        for (event in track.eventMap) {
            val eventGeo = event.key
            val nodes = event.value
            val startNodeGeoCoord = GeoCoordinate(track.firstVisibleNode.lat, track.firstVisibleNode.lng)
            val endNodeGeoCoord = GeoCoordinate(track.lastVisibleNode.lat, track.lastVisibleNode.lng)
            if (eventGeo != startNodeGeoCoord && eventGeo != endNodeGeoCoord) {
                val bitmap = createEventTooltipBitmap()
                val eventMarker = eventMarkerCollection.addMarker(
                    MarkerOptions()
                        .position(LatLng(eventGeo.latitude, eventGeo.longitude))
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        .anchor(0.5f, 0.5f)
                        .zIndex(EVENT_MARKER_Z_INDEX)
                )
                if (eventMarker != null) {
                    eventNodesData[eventMarker.id] = nodes
                }
            }
        }
    }

    /**
     * Each create...Bitmap helper inflates its layout without a parent and measures it with
     * UNSPECIFIED specs, so the view takes its natural size. The root is then passed to
     * SymbolGenerator.generate to get the bitmap.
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

    private fun createEventTooltipBitmap(): Bitmap {
        val binding = EventTooltipLayoutBinding.inflate(layoutInflater)
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.root.measure(unspecified, unspecified)
        return SymbolGenerator.generate(binding.root)
    }

    /**
     * Adds a tooltip marker for every node of the section, without filtering. Each marker gets its
     * own bitmap showing the speed and the time with seconds.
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

    /**
     * The text is set before measuring, so the measured size fits the text.
     */
    private fun createSpeedTooltipBitmap(tooltip: SpeedTooltip): Bitmap {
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
        // setOf(newTrack) holds one track, so this walks each of its sections. The three pin
        // descriptors are rebuilt for every section.
        setOf(newTrack).flatMap { it.items }.forEach { trackSection ->
            val startPinDescriptor = BitmapDescriptorFactory.fromBitmap(SLResources.getStartPin(requireContext()))
            val parkingPinDescriptor = BitmapDescriptorFactory.fromBitmap(SLResources.getParkingPin(requireContext()))
            val finishPinDescriptor = BitmapDescriptorFactory.fromBitmap(SLResources.getFinishPin(requireContext()))
            // The skip test keeps only the first and last visible nodes, and each only when no
            // events sit on it. For example, with no events at either end, the first node gets a
            // start pin and the last a finish pin, both titled and dated.
            trackSection.nodes.forEach { node ->
                if (
                    node === newTrack.firstVisibleNode && newTrack.hasEventsOnNode(node) ||
                    node !== newTrack.firstVisibleNode && (node === newTrack.lastVisibleNode && newTrack.hasEventsOnNode(node) ||
                            node !== newTrack.lastVisibleNode)
                ) return@forEach

                // These when branches compare by equals, while the skip test above compares by
                // identity.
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
     * Draws one section colored by speed. groupBySpeedIndex splits the nodes, and each group gets
     * a wide outline polyline plus a colored one. These polylines carry no TrackId tag and are not
     * clickable.
     */
    private fun drawSingleSection(section: ItemSection) {
        SLog.d(TAG, "[drawSingleSection]")
        if (section.nodes.isEmpty()) return

        val polylineWidth = dpToPx(requireContext(), POLYLINE_WIDTH)
        val polylineOutlineWidth = dpToPx(requireContext(), OUTLINE_WIDTH)
        section.nodes.groupBySpeedIndex()
            .forEach { nodesGroup ->
                val polylineColor = getSpeedColor(nodesGroup.speedIndex)
                val polyline = PolylineOptions()
                    .width(polylineWidth)
                    .color(polylineColor)
                    .geodesic(true)
                val polylineOutlineColor = OUTLINE_COLOR
                val polylineOutline = PolylineOptions()
                    .width(polylineOutlineWidth)
                    .color(polylineOutlineColor)
                    .geodesic(true)

                nodesGroup.nodes.forEach { node ->
                    polylineOutline.add(LatLng(node.lat, node.lng))
                    polyline.add(LatLng(node.lat, node.lng))
                }
                trackPolylineCollection.addPolyline(polylineOutline)
                trackPolylineCollection.addPolyline(polyline)
            }
    }

    /**
     * Each visible section gets an outline and a colored line in its index color. Hidden sections
     * draw nothing but keep their index. The colored line starts at the previous section's last
     * node, even if that section is hidden, so consecutive lines touch. For example, with sections
     * 0 to 2 and only 1 and 2 visible, section 1's line begins at section 0's end. Both lines get
     * the index tag, but only the colored one is clickable.
     */
    private fun drawMultiSections(track: ItemSections) {
        val polylineWidth = dpToPx(requireContext(), POLYLINE_WIDTH)
        val polylineOutlineWidth = dpToPx(requireContext(), OUTLINE_WIDTH)

        for (index in track.items.indices) {
            val color = getSectionColor(index)
            val polyline = PolylineOptions()
                .width(polylineWidth)
                .color(color)
                .geodesic(true)
                .clickable(true)
            val polylineOutlineColor = OUTLINE_COLOR
            val polylineOutline = PolylineOptions()
                .width(polylineOutlineWidth)
                .color(polylineOutlineColor)
                .geodesic(true)

            val section = track.items[index]
            val shouldRender = index in track.visible

            if (shouldRender) {
                // Join the section to the last node of the previous one
                val prev = track.items.getOrNull(index - 1)?.nodes?.lastOrNull()
                if (prev != null)
                    polyline.add(LatLng(prev.lat, prev.lng))
                section.nodes.forEach { node ->
                    polylineOutline.add(LatLng(node.lat, node.lng))
                    polyline.add(LatLng(node.lat, node.lng))
                }

                trackPolylineCollection.addPolyline(polylineOutline).tag = TrackId(index)
                trackPolylineCollection.addPolyline(polyline).tag = TrackId(index)
            }
        }
    }

    /**
     * Centers on the user's location at the fixed zoom, animated, with no follow-up action.
     */
    private fun animateCameraToUser(item: ItemLocation) {
        val userCameraPosition = CameraPosition.Builder()
            .target(LatLng(item.lat, item.lng))
            .zoom(CAMERA_ZOOM)
            .build()
        val deviceCameraPosition = CameraUpdateFactory.newCameraPosition(userCameraPosition)
        googleMap.animate(deviceCameraPosition)
    }

    /**
     * With animation, the device info windows open once the move completes. Without it, the camera
     * jumps and no window is opened.
     */
    private fun animateCameraToDevice(geo: ItemGeoDefined, shouldAnimate: Boolean = true) {
        val selectedDeviceCameraPosition = CameraPosition.Builder()
            .target(LatLng(geo.lat, geo.lng))
            .zoom(CAMERA_ZOOM)
            .build()
        val deviceCameraPosition = CameraUpdateFactory.newCameraPosition(selectedDeviceCameraPosition)

        if (shouldAnimate) {
            googleMap.animate(deviceCameraPosition) {
                // Открываем инфо окна следом за камерой.
                deviceMarkerCollection.markers.forEach { it.showInfoWindow() }
            }

        } else {
            googleMap.moveCamera(deviceCameraPosition)
        }
    }

    /**
     * Runs only in track mode with sections present, and reads the view model's current sections
     * rather than track. Two opposite corners, max latitude with min longitude and min latitude
     * with max longitude, span the whole box. The map padding is reapplied after the move starts.
     */
    private fun animateCameraToSection() {
        if (viewModel.mapState.value is MapStateTrack) {
            val sections = trackViewModel.sections.value
            if (sections != null) {
                val visibleItems = sections.visibleItems
                // A single visible section is framed on its own, otherwise the whole track
                val bounds = if (visibleItems.size == 1) {
                    val section = visibleItems.first()
                    LatLngBounds.builder()
                        .include(LatLng(section.maxLat, section.minLng))
                        .include(LatLng(section.minLat, section.maxLng))
                        .build()
                } else {
                    LatLngBounds.builder()
                        .include(LatLng(sections.maxLat, sections.minLng))
                        .include(LatLng(sections.minLat, sections.maxLng))
                        .build()
                }
                val padding = dpToPx(requireContext(), DEFAULT_MAP_PADDING_DP).toInt()
                googleMap.animate(CameraUpdateFactory.newLatLngBounds(bounds, padding))
                setMapPadding()
            }
        }
    }

    /**
     * Adds nothing when the location is unknown. A device that is here gets the bundled tracker
     * icon. Otherwise a positive radius picks the LBS icon and any other radius the GPS icon, each
     * through loadIcon with a drawable resource. Only markers with a radius are centered on the
     * point; the rest keep the default bottom-center anchor.
     */
    private fun createDeviceMarker(item: ItemDevice) {
        val geo = item.geo
        if (geo !is ItemGeoDefined) {
            return
        }

        val bitmap = if (item.isHere) {
            BitmapFactory.decodeResource(resources, ru.bravania.app.R.drawable.ic_tracker_map)
        } else {
            when {
                geo.radius > 0 -> loadIcon(item.mapIcons.locationLbs, ru.bravania.app.R.drawable.ic_lbs_location_mark)
                else -> loadIcon(item.mapIcons.locationGps, ru.bravania.app.R.drawable.ic_location_mark)
            }
        }

        val options = MarkerOptions()
            .position(LatLng(geo.lat, geo.lng))
            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        if (geo.radius > 0) {
            options.anchor(0.5F, 0.5F)
        }

        deviceMarkerCollection.addMarker(options)
    }

    /**
     * Moves every device marker to the info window position, fills in its title and description,
     * and opens the window.
     */
    private fun updateInfoWindow(infoWindow: InfoWindow) {
        deviceMarkerCollection.markers.map { marker ->
            marker.position = LatLng(infoWindow.lat, infoWindow.lng)
            marker.title = infoWindow.title
            marker.snippet = infoWindow.description
            marker.showInfoWindow()
        }
    }

    /**
     * Draws an accuracy circle and a pulse circle with the same center and radius in meters. This
     * happens only for a known location with a non-zero radius, and a negative radius is clamped
     * to 0. A radius of 350 gives two 350 m circles, colored by the current map type and theme.
     */
    private fun createCircleLayer(item: ItemDevice) {
        val geo = item.geo
        val mapType = googleMap.mapType
        if (geo is ItemGeoDefined && geo.radius != 0) {
            val context = requireContext()
            val strokeWidth = dpToPx(context, CIRCLE_STROKE_WIDTH)
            val centerLatLng = LatLng(geo.lat, geo.lng)
            val radius = max(geo.radius, 0).toDouble()
            val circleOptions = CircleOptions()
                .center(centerLatLng)
                .radius(radius)
                .fillColor(
                    ContextCompat.getColor(requireContext(), getCircleFillColorId(mapType, mapThemeType))
                )
                .strokeColor(ContextCompat.getColor(requireContext(), getCircleStrokeColorId(mapType, mapThemeType)))
                .strokeWidth(strokeWidth)

            val circleOptionsPulse = CircleOptions()
                .center(centerLatLng)
                .radius(radius)
                .fillColor(
                    ContextCompat.getColor(requireContext(), getCirclePulseFillColorId(mapType, mapThemeType))
                )
                .strokeWidth(0F)

            this.deviceCircleCollection.addCircle(circleOptions)
            this.devicePulseCircleCollection.addCircle(circleOptionsPulse)
        }
    }

    private fun removeDeviceCircleLayer() {
        this.deviceCircleCollection.clear()
        this.devicePulseCircleCollection.clear()
    }

    private fun removeDeviceMarker() {
        this.deviceMarkerCollection.clear()
    }

    /**
     * Clears every track marker collection. The track polylines stay until the next showTrack or
     * device mode clears them.
     */
    private fun removeTrackAndNodes() {
        this.arrowMarkerCollection.clear()
        this.speedNodeMarkerCollection.clear()
        this.parkingMarkerCollection.clear()
        this.stopMarkerCollection.clear()
        this.parkingBetweenTracksCollection.clear()
        this.eventMarkerCollection.clear()
    }

    /**
     * Enables the my-location layer only when the app holds location permission and the state
     * allows it. The permission is checked here at runtime through hasLocationPermissions. Before
     * the map is ready, the call does nothing.
     */
    @SuppressLint("MissingPermission")
    private fun setUserLocation(isPhoneLocationAllowed: Boolean) {
        if (!this::googleMap.isInitialized) {
            return
        }

        googleMap.isMyLocationEnabled = requireContext().hasLocationPermissions() && isPhoneLocationAllowed
    }

    /**
     * Replaces any open location dialog. The settings button opens the system location settings
     * only while the fragment is still attached.
     */
    private fun showLocationCheckDialog() {
        locationSettingsDialog?.dismiss()
        locationSettingsDialog = AlertDialog.Builder(requireContext())
            .setTitle(getString(ru.bravania.app.R.string.attention))
            .setMessage(ru.bravania.app.feature.device.R.string.permission_location_rationale)
            .setPositiveButton(ru.bravania.app.feature.device.R.string.dialog_settings) { _, _ ->
                activity?.takeIf { isAdded }?.let {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            }
            .setNegativeButton(
                resources.getString(ru.bravania.app.feature.device.R.string.cancel),
                null,
            )
            .show()
    }

    /**
     * The palette depends on the theme. An out-of-range index gets the first color instead of
     * wrapping: with five colors, index 7 gets colors[0].
     */
    private fun getSectionColor(index: Int): Int {
        val colors = SLResources.getTrackColors(requireContext(), requireContext().isMapThemeDark(mapThemeType))
        val indexInColors = if (index < 0 || index >= colors.size) 0 else index
        return colors[indexInColors]
    }

    /**
     * Indexes 0, 1 and 2 map to the normal, middle and high speed theme attributes. Any other
     * index, such as 5, falls back to the normal speed color.
     */
    private fun getSpeedColor(index: Int): Int {
        val color = when (index) {
            0 -> {
                R.attr.normalSpeed
            }
            1 -> {
                R.attr.middleSpeed
            }
            2 -> {
                R.attr.highSpeed
            }
            else -> R.attr.normalSpeed
        }

        return requireContext().getThemeColor(color)
    }

    /**
     * Wraps the picked range as a Custom period for the track view model.
     */
    private fun onPeriodSelected(from: Date, to: Date) {
        trackViewModel.onPeriodSelected(Custom(from, to))
    }

    // History
    private fun onDateTimeSelected(from: Date, to: Date) {
        trackViewModel.onSpeedDateTimeSelected(from, to, false)
    }

    private fun onDateTimeCancelled() {
    }

    private fun onPeriodCanceled() {
    }
}
