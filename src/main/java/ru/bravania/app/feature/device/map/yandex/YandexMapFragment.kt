/*
 * Shows a tracked device and its recorded tracks on a Yandex MapKit map, and passes user actions
 * on to view models. LiveData from MapViewModel, TrackViewModel and MapSettingsViewModel drives
 * the screen. Device updates move a marker and the camera, map-state changes switch between the
 * inactive, active-device and active-track layouts, and section updates redraw the track's lines
 * and markers. Each track object is added to one MapObjectCollection and recorded in a list so it
 * can be removed later. Taps on objects are routed by the type of their userData. The fragment
 * must be created through newInstance so that a MapState argument exists, and its host must
 * implement MapView.OnCloseClickListener.
 */
package ru.bravania.app.feature.device.map.yandex

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isLaidOut
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.ScreenRect
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Circle
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.geometry.PolylineBuilder
import com.yandex.mapkit.geometry.geo.Projections
import com.yandex.mapkit.geometry.geo.XYPoint
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CircleMapObject
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.PolylineMapObject
import com.yandex.mapkit.mapview.MapView as MapView2
import com.yandex.mapkit.mapview.MapView as YandexMapView
import com.yandex.mapkit.user_location.UserLocationLayer
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView
import com.yandex.runtime.ui_view.ViewProvider
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.max
import kotlin.ranges.IntRange
import ru.bravania.app.appComponent
import ru.bravania.app.dialog.DateTimePickerDialogFragment
import ru.bravania.app.dialog.PeriodPickerDialogFragment
import ru.bravania.app.dialog.model.ItemSelectedPeriod
import ru.bravania.app.dialog.model.ItemSelectedPeriodEmpty
import ru.bravania.app.dialog.model.ItemSelectedPeriodImpl
import ru.bravania.app.feature.device.DeviceFeatureViewModelFactory
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.common.StatusTypeTextProviderImpl
import ru.bravania.app.feature.device.common.UnitType
import ru.bravania.app.feature.device.databinding.EndPointWithEventsTooltipLayoutBinding
import ru.bravania.app.feature.device.databinding.EventTooltipLayoutBinding
import ru.bravania.app.feature.device.databinding.FragmentYandexMapBinding
import ru.bravania.app.feature.device.databinding.ParkingPointWithEventsTooltipLayoutBinding
import ru.bravania.app.feature.device.databinding.SpeedTooltipLayoutBinding
import ru.bravania.app.feature.device.databinding.StartPointWithEventsTooltipLayoutBinding
import ru.bravania.app.feature.device.databinding.StopPointTooltipBinding
import ru.bravania.app.feature.device.databinding.YandexMapInfoWindowBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.history.DateDecoration
import ru.bravania.app.feature.device.history.HistoryAdapter
import ru.bravania.app.feature.device.map.DayNameProviderImpl
import ru.bravania.app.feature.device.map.GeoFormatter
import ru.bravania.app.feature.device.map.InfoWindow
import ru.bravania.app.feature.device.map.MapView
import ru.bravania.app.feature.device.map.MapViewModel
import ru.bravania.app.feature.device.map.MapViewModelFactory
import ru.bravania.app.feature.device.map.SpeedInfoWindow
import ru.bravania.app.feature.device.map.SpeedTooltip
import ru.bravania.app.feature.device.map.StopInfoWindow
import ru.bravania.app.feature.device.map.TrackViewModel
import ru.bravania.app.feature.device.map.TrackViewModelFactory
import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.feature.device.map.model.ItemGeo
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.feature.device.map.model.ItemNodeParking
import ru.bravania.app.feature.device.map.model.ItemNodeStop
import ru.bravania.app.feature.device.map.model.ItemPhoneLocation
import ru.bravania.app.feature.device.map.model.ItemSection
import ru.bravania.app.feature.device.map.model.ItemSections
import ru.bravania.app.feature.device.map.model.MapState
import ru.bravania.app.feature.device.map.model.MapStateActive
import ru.bravania.app.feature.device.map.model.MapStateActiveDevice
import ru.bravania.app.feature.device.map.model.MapStateActiveTrack
import ru.bravania.app.feature.device.map.model.MapStateInactive
import ru.bravania.app.feature.device.map.model.groupBySpeedIndex
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModel
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModelFactory
import ru.bravania.app.feature.device.map.support.SLResources
import ru.bravania.app.feature.device.map.view.animateHide
import ru.bravania.app.feature.device.model.Custom
import ru.bravania.app.feature.device.state.UiStateViewModel
import ru.bravania.app.feature.device.ui.StatusDialog
import ru.bravania.app.feature.device.ui.getBottomSheetCallbackInstance
import ru.bravania.app.feature.device.ui.hide
import ru.bravania.app.feature.device.ui.show
import ru.bravania.app.feature.device.utils.RouteHelper
import ru.bravania.app.feature.device.utils.hasLocationPermissions
import ru.bravania.app.ui.BottomDividerDecoration
import ru.bravania.app.ui.BottomMarginDecoration
import ru.bravania.app.util.downscaleIn
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.dpToPx
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of
import ru.bravania.sdk.common.geo.GeoCoordinate

private const val TAG = "YandexMapFragment"

// zooms
private const val CAMERA_ZOOM = 14f

private const val CAMERA_ANIMATION_DURATION = 1f

// Paddings
private const val INFO_WINDOW_BOTTOM_PADDING = 250

private const val HISTORY_ITEMS_MARGIN_BOTTOM = 96

// Track
private const val POLYLINE_WIDTH = 1f

private const val TRACK_OUTLINE_COLOR = 0x44444444

private const val TRACK_OUTLINE_WIDTH = 2f

// Markers
private const val ANCHOR_X_CENTER = 0.5f

private const val ANCHOR_Y_BOTTOM = 1f

private const val ANCHOR_DEFAULT_Y_BOTTOM = 0.5f

// Animations
private const val ANIMATION_DURATION = 350L

private const val PULSE_ANIMATION_DURATION = 2000L

private const val MIN_PULSE_RADIUS = 48f

private const val CIRCLE_STROKE_WIDTH = 1f

// Other
private const val HISTORY_ITEM_MARGIN_START = 75f

private const val MONTH_LIMIT = 3

private const val MAP_STATE = "map_state"

private const val LANG_RU = "ru"

private const val HOUR_IN_MINUTES = 60

private const val ONE_MINUTE_IN_MS = 60_000

private const val DEFAULT_INFO_WINDOW_MIN_LINES = 1

private const val STOP_INFO_WINDOW_MIN_LINES = 2

private const val YANDEX_MAPKIT_API_KEY: String = "YOUR_YANDEX_MAPKIT_API_KEY"

/**
 * Returns a rotated copy. The bitmap is first scaled to its own width and height with filtering,
 * then drawn through a matrix rotated by degree. Bitmap.createBitmap sizes the result to the
 * rotated bounds, so a 45-degree turn of a 100x100 image comes out at about 142x142.
 */
fun Bitmap.rotate(
    degree: Float
): Bitmap = Matrix().let { matrix ->
    matrix.postRotate(degree)
    val scaledBitmap = Bitmap.createScaledBitmap(this, width, height, true)
    val rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true)
    rotatedBitmap
}

/**
 * True when two projected points differ by less than 2 units on both axes. For example, (10,10)
 * and (11.5,8.5) are too close, while (10,10) and (12,10) are not.
 */
private fun isTooClose(
    point1: XYPoint, point2: XYPoint
): Boolean {
    val dlon = abs(point1.x - point2.x)
    val dlat = abs(point1.y - point2.y)
    return dlon < 2 && dlat < 2
}

/**
 * Direction from point1 to point2 in degrees. atan2 gives the angle from the positive x axis in
 * the range -180..180, and 90 is then added. A step along +x gives 90, a step along +y gives 180,
 * and results fall in -90..270.
 */
private fun degreesBetweenPoints(
    point1: XYPoint, point2: XYPoint
): Double {
    val degrees = Math.toDegrees(atan2(point2.y - point1.y, point2.x - point1.x))
    return degrees + 90
}

/**
 * Whole hours in a minute count: 135 gives 2, and any value under 60 gives 0.
 */
private fun getHours(duration: Int): Int {
    return if (duration >= HOUR_IN_MINUTES) {
        duration / HOUR_IN_MINUTES
    } else 0
}

/**
 * Minutes left after the whole hours are taken out: 135 gives 15, and 45 stays 45.
 */
private fun getMinutes(duration: Int): Int {
    return if (duration >= HOUR_IN_MINUTES) {
        duration - (duration / HOUR_IN_MINUTES * HOUR_IN_MINUTES)
    } else duration
}

/**
 * MapObjectTapListener handles taps on placemarks, InputListener handles taps on empty map, and
 * UserLocationObjectListener styles the phone location view. The MapView interface adds
 * onBackPressed and onMapOverlayClick for the host.
 */
internal class YandexMapFragment : Fragment(),
        MapView,
        MapObjectTapListener,
        InputListener,
        UserLocationObjectListener {

    /**
     * All three formatters use the device's default locale. dateFormat captions the start, end and
     * stop points, timeFormat the bounds of a parking period, and fullTimeFormat speed arrows and
     * tooltips down to the second.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    private val fullTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    /**
     * Inflated in onCreateView. onActivityCreated assigns the view models to it, so it must exist
     * before then.
     */
    private lateinit var binding: FragmentYandexMapBinding

    private lateinit var viewModelFactory: MapViewModelFactory
    private lateinit var viewModel: MapViewModel

    private lateinit var featureViewModelFactory: DeviceFeatureViewModelFactory
    private lateinit var uiStateViewModel: UiStateViewModel

    private lateinit var trackViewModelFactory: TrackViewModelFactory
    private lateinit var trackViewModel: TrackViewModel

    private lateinit var mapSettingsViewModelFactory: MapSettingsViewModelFactory
    private lateinit var mapSettingsViewModel: MapSettingsViewModel

    /**
     * Same view as binding.yandexMapView, held under the MapKit type for camera moves and padding.
     */
    private lateinit var yandexMap: MapView2
    /**
     * Child collection created in onViewCreated. All track polylines and placemarks are added to
     * it, and every removal goes through it.
     */
    private lateinit var mapObjects: MapObjectCollection

    /**
     * Runs after onViewCreated, so binding already exists when the view models are assigned to it.
     * The MapViewModel factory gets the state read from the arguments in onCreate. Every observer
     * is registered on viewLifecycleOwner, so it stops when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()

        featureViewModelFactory = activity.getDeviceFeatureComponent().viewModelFactory
        uiStateViewModel =
                featureViewModelFactory.of(activity).get(UiStateViewModel::class.java)

        // The subcomponent is built with the current state and two text providers. The providers
        // are given the application context, not the activity.
        viewModelFactory = activity.getDeviceFeatureComponent()
                .yandexMapViewComponent
                .mapState(state)
                .dayNameProvider(DayNameProviderImpl(requireContext().applicationContext))
                .statusTypeTextProvider(
                        StatusTypeTextProviderImpl(requireContext().applicationContext))
                .build()
                .viewModelFactory
        viewModel = viewModelFactory.of(this).get(MapViewModel::class.java)

        trackViewModelFactory = activity.getDeviceFeatureComponent()
                .trackViewComponent
                .build()
                .trackViewModelFactory
        trackViewModel = trackViewModelFactory.of(this).get(TrackViewModel::class.java)

        mapSettingsViewModelFactory = activity.getDeviceFeatureComponent()
                .mapSettingsViewComponent
                .build()
                .mapSettingsViewModelFactory
        mapSettingsViewModel = mapSettingsViewModelFactory.of(activity).get(MapSettingsViewModel::class.java)

        // Layout binding expressions read these three view models.
        binding.viewModel = viewModel
        binding.trackViewModel = trackViewModel
        binding.uiStateViewModel = uiStateViewModel

        observeCommandsAvailability()
        observeDevice()
        observeInfoWindow()
        observeState()
        observeSections()
        observeUnits()
        observeStatusInfoRequest()
        observePhoneLocation()
        observeEventListEmpty()
        observeEventBottomSheetVisibility()
    }

    companion object {
        private const val MAP_STATE = "map_state"

        /**
         * Runs once when the class is first loaded, which happens before any instance's onCreate
         * calls MapKitFactory.initialize. MapKit needs the key to be set before it is initialized.
         */
        init {
            MapKitFactory.setApiKey("YOUR_YANDEX_MAPKIT_API_KEY")
        }

        /**
         * The state is stored as a Serializable under MAP_STATE. onCreate reads it back and throws
         * when it is missing, so creating the fragment without this factory fails in onCreate.
         */
        fun newInstance(state: MapState = MapStateInactive): YandexMapFragment {
            val fragment = YandexMapFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(MAP_STATE, state)
            }
            return fragment
        }

        private const val TAG = "YandexMapFragment"

        /**
         * Fragment result keys. LOG_SPEED_TIME carries the date-time picker's result and
         * LOG_PERIOD carries the period picker's result; both are read in onViewCreated.
         */
        private const val LOG_SPEED_TIME = "date"

        private const val LOG_PERIOD = "period"

        private const val STATE = "map_state"

        private const val BOTTOM_DIVIDER_DEVICE_MAP = 75F

        private const val tag = "YandexMapFragment"

        /**
         * The two thickness values are converted with dpToPx, while SPEED_POLYLINE_OUTLINE_DP is
         * assigned to outlineWidth unconverted.
         */
        private const val SPEED_POLYLINE_THICKNESS_DP = 1

        private const val MULTI_TRACK_THICKNESS_DP = 1

        private const val SPEED_POLYLINE_OUTLINE_DP = 2

        private const val POLYLINE_OUTLINE_COLOR = 0x44444444

        private const val ARG_STATE = "map_state"
    }

    /**
     * Behaviour of the event history panel. It is set in onViewCreated and stays null until then,
     * so callers use safe calls.
     */
    private var eventsBottomSheet: BottomSheetBehavior<View>? = null

    /**
     * Last state applied by observeState. onCreate replaces it with the argument, and
     * observeDevice and observeSections check it to decide what to draw.
     */
    private var state: MapState = MapStateInactive

    /**
     * Last device seen by observeDevice. Each new emission's id and geo are compared with it, and
     * the first emission is compared with this default instance.
     */
    private var device = ItemDevice()

    /**
     * Copied from isControlAvailable. It decides whether the camera offset is half or a third of
     * the map height.
     */
    private var hasControls = true

    /**
     * Placeholder with no sections, zero bounds and an empty range. track is reset to it when
     * sections clear or the device changes, and showStateActiveTrack draws nothing while its items
     * are empty.
     */
    private val emptyTrack = ItemSections("", emptyList(), 0.0, 0.0, 0.0, 0.0, IntRange(0, 0))
    private var track = emptyTrack


    /**
     * Set in onAttach from the host context. It is called when the toolbar close is not handled by
     * the view model.
     */
    private lateinit var onCloseClickListener: MapView.OnCloseClickListener

    /**
     * The lambda supplies a context only when the dialog asks for one, so the field can be built
     * before the fragment is attached.
     */
    private val statusDialog = StatusDialog {
        requireContext()
    }

    /**
     * These dialogs are kept so that an open one can be dismissed before a new one replaces it,
     * and when the fragment pauses or stops.
     */
    private var routeDialog: AlertDialog? = null

    private var lbsInfoDialog: AlertDialog? = null

    private var locationSettingsDialog: Dialog? = null

    /**
     * Created in onCreateView with each binding, so it stays on the current view's map window.
     */
    private lateinit var userLocationLayer: UserLocationLayer

    /**
     * onMapObjectTap compares taps against this marker to detect a tap on the car icon.
     */
    private var deviceMarker: PlacemarkMapObject? = null

    private var deviceCircle: CircleMapObject? = null

    private var circleAnimator: Animator? = null

    /**
     * Shown by showInfoWindow and hidden when the infoWindow data becomes null. A tap on it while
     * it holds SpeedInfoWindow data asks for a two-minute speed window.
     */
    private var infoWindowPlacemark: PlacemarkMapObject? = null

    /**
     * This animator and paddingAnimator are held so that a new animation cancels the running one,
     * instead of two animators writing the same padding.
     */
    private var infoLayoutAnimator: Animator? = null

    private var paddingAnimator: Animator? = null

    /**
     * Each list records the map objects of one kind. removeMarkers and removePolylines remove
     * every entry and then clear the list. showFromToPoints also puts its start and end pins into
     * parkingMarkers.
     */
    private val trackPolylines = mutableListOf<PolylineMapObject>()
    private val stopMarkers = mutableListOf<PlacemarkMapObject>()
    private val parkingMarkers = mutableListOf<PlacemarkMapObject>()
    private val arrowMarkers = mutableListOf<PlacemarkMapObject>()
    private val speedNodesMarkers = mutableListOf<PlacemarkMapObject>()
    private val eventNodesMarkers = mutableListOf<PlacemarkMapObject>()
    private var pulseCircle: CircleMapObject? = null

    /**
     * Lazy, so it is first built in onStart, after onActivityCreated has set trackViewModel. The
     * same instance is added in onStart and removed in onStop, and hidden sheets are reported to
     * onEventsBottomSheetHidden.
     */
    private val bottomSheetCallback by lazy {
        getBottomSheetCallbackInstance(trackViewModel::onEventsBottomSheetHidden)
    }

    /**
     * MapKit is initialized here, before onCreateView creates a user location layer from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MapKitFactory.initialize(requireContext())

        // Uses the typed getter on API 33 and above and the untyped one below. A missing or
        // wrongly typed value throws.
        state = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(MAP_STATE, MapState::class.java)
            else
                it.getSerializable(MAP_STATE) as? MapState
        } ?: throw IllegalStateException("map state must be provided")
    }

    /**
     * Inflates without attaching to the container. The layout's LiveData bindings update through
     * the fragment as lifecycleOwner.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yandex_map, container, false)
        userLocationLayer = MapKitFactory.getInstance().createUserLocationLayer(binding.yandexMapView.mapWindow)
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Throws at attach time if the host does not implement MapView.OnCloseClickListener, so a
     * wrong host fails before the first close tap.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onCloseClickListener = context as? MapView.OnCloseClickListener
                ?: throw IllegalStateException("context must implement MapView.OnCloseClickListener interface")
    }

    /**
     * True when either the network or the GPS provider is on. Find me uses it to choose between
     * moving the camera and showing the location settings prompt.
     */
    private val isLocationProviderEnabled: Boolean
        get() {
            val locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

    /**
     * Sets up views and listeners only. The view models are assigned later in onActivityCreated,
     * so the click lambdas here read them when clicked.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val historyAdapter = HistoryAdapter()
        // The decorations add, in order, a divider indented by BOTTOM_DIVIDER_DEVICE_MAP, a bottom
        // margin of 96 and date headers.
        binding.eventHistoryLayout.recyclerView.apply {
            adapter = historyAdapter
            addItemDecoration(BottomDividerDecoration(requireContext(), BOTTOM_DIVIDER_DEVICE_MAP))
            addItemDecoration(BottomMarginDecoration(requireContext(), 96))
            addItemDecoration(DateDecoration(requireContext()))
        }

        binding.eventHistoryLayout.run {
            eventsBottomSheet = BottomSheetBehavior.from(root)
            // Caps the list at half the screen height, for example 1200 px on a 2400 px display.
            recyclerView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                resources.displayMetrics.heightPixels / 2
            )
        }

        yandexMap = binding.yandexMapView

        // onMapCloseClick returns true when the view model handles the close itself. Only when it
        // returns false is the host asked to close the map.
        binding.toolbar.setNavigationOnClickListener {
            if (!viewModel.onMapCloseClick()) {
                onCloseClickListener.onMapCloseClick(this)
            }
        }

        binding.toolbar.inflateMenu(R.menu.configuration_menu)
        // Returning true consumes every menu click, including unknown ids that do nothing.
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_map_settings -> viewModel.onMapSettingsClick()
            }
            true
        }
        binding.eventHistoryLayout.hideEvents.setOnClickListener {
            trackViewModel.hideEventsBottomSheet()
        }

        // Each action button below hides the event sheet before acting.
        binding.findMe.setOnClickListener {
            trackViewModel.hideEventsBottomSheet()
            if (isLocationProviderEnabled) {
                animateCameraToUser()
            } else {
                showLocationCheckDialog()
            }
        }
        // Does nothing while the device position is not an ItemGeoDefined.
        binding.findCar.setOnClickListener {
            trackViewModel.hideEventsBottomSheet()
            (device.geo as? ItemGeoDefined)?.let { geo -> animateCameraToDevice(geo) }
        }
        binding.period.setOnClickListener {
            trackViewModel.hideEventsBottomSheet()
            PeriodPickerDialogFragment.open(parentFragmentManager, 3)
        }
        binding.speedTime.setOnClickListener {
            trackViewModel.hideEventsBottomSheet()
            DateTimePickerDialogFragment.open(parentFragmentManager, 3)
        }
        binding.routeToCar.setOnClickListener {
            trackViewModel.hideEventsBottomSheet()

            createRouteToCar()
        }

        binding.copyDeviceCoordinates.setOnClickListener {
            trackViewModel.hideEventsBottomSheet()

            copyCoordinates()
        }

        // Dismisses any earlier LBS info dialog before showing a new one.
        binding.lbsInfoView.setOnClickListener {
            trackViewModel.hideEventsBottomSheet()
            lbsInfoDialog?.dismiss()

            lbsInfoDialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.lbs_info)
                .setMessage(R.string.lbs_info_message)
                .setPositiveButton(ru.bravania.app.R.string.close, null)
                .show()
        }

        // Runs on every layout pass of the track picker. A change of top re-runs the info-layout
        // lift. Then the map's focus rect is set to the visible map area minus the toolbar above
        // and the picker below. For example, a map rect of 0..2000 with a 150 toolbar and a 400
        // picker gives 150..1600.
        binding.trackPickerLayout.trackPicker.addOnLayoutChangeListener { view, _, top, _, _, _, oldTop, _, _ ->
            SLog.d(TAG, "[onTrackPickerLayoutChange] isVisible: %s, top: %s, oldTop: %s", view.isVisible, top, oldTop)
            if (top != oldTop) {
                animateUpInfoLayout()
            }
            val rect = Rect()
            // getGlobalVisibleRect returns false when the map is not visible on screen; no focus
            // rect is set then.
            if (!binding.yandexMapView.getGlobalVisibleRect(rect)) {
                return@addOnLayoutChangeListener
            }

            val toolbarHeight = binding.toolbar.height
            val trackPickerHeight = if (view.isVisible) view.height else 0

            val left = rect.left
            val top = rect.top + toolbarHeight
            val right = rect.right
            val bottom = rect.bottom - trackPickerHeight

            // An empty or inverted area, for example a picker taller than the space below the
            // toolbar, leaves the previous focus rect in place.
            if (top >= bottom) {
                return@addOnLayoutChangeListener
            }

            val screenRect = ScreenRect(ScreenPoint(left, top), ScreenPoint(right, bottom))
            binding.yandexMapView.setFocusRect(screenRect)
        }

        initLogo()

        // New child collection, so this fragment's objects are added and removed apart from the
        // root collection.
        mapObjects = binding.yandexMapView.map.mapObjects.addCollection()

        // Rotation gestures are disabled, and every camera move in this class also uses azimuth 0.
        binding.yandexMapView.map.isRotateGesturesEnabled = false

        // Both this view click and onMapTap clear the selection through the view model and hide
        // the event sheet.
        yandexMap.setOnClickListener {
            viewModel.onMapClick()
            trackViewModel.hideEventsBottomSheet()
        }

        // A result with begin and end dates is applied, an empty result counts as a cancel, and a
        // missing or other type is ignored. The listener is bound to viewLifecycleOwner, so it is
        // dropped together with the view.
        parentFragmentManager.setFragmentResultListener(LOG_SPEED_TIME, viewLifecycleOwner) { _, data ->
            val result: ItemSelectedPeriod? = if (Build.VERSION.SDK_INT >= 33) {
                data.getParcelable("selectedDate", ItemSelectedPeriod::class.java)
            } else {
                data.getParcelable("selectedDate")
            }
            when (result) {
                is ItemSelectedPeriodImpl -> onDateTimeSelected(result.beginDate, result.endDate)
                is ItemSelectedPeriodEmpty -> onDateTimeCancelled()
                else -> {}
            }
        }

        // Same handling as the date-time result, under the "selectedPeriod" key.
        parentFragmentManager.setFragmentResultListener(LOG_PERIOD, viewLifecycleOwner) { _, data ->
            val result: ItemSelectedPeriod? = if (Build.VERSION.SDK_INT >= 33) {
                data.getParcelable("selectedPeriod", ItemSelectedPeriod::class.java)
            } else {
                data.getParcelable("selectedPeriod")
            }
            when (result) {
                is ItemSelectedPeriodImpl -> onPeriodSelected(result.beginDate, result.endDate)
                is ItemSelectedPeriodEmpty -> onPeriodCanceled()
                else -> {}
            }
        }

        // Registers this fragment for taps on empty parts of the map, which arrive in onMapTap.
        yandexMap.map.addInputListener(this)
    }

    override fun onMapOverlayClick() {
        viewModel.onMapOverlayClick()
    }

    /**
     * While speed tooltips are drawn and the track has a prevPeriod, back restores that period and
     * consumes the press. Otherwise MapViewModel decides.
     */
    override fun onBackPressed(): Boolean {
        track.prevPeriod?.takeIf { track.drawSpeedTooltips }?.let {
            trackViewModel.onPeriodSelected(it)

            return true
        }

        return viewModel.onBackPressed()
    }

    /**
     * Picks the Russian logo when the default locale's language is Russian, and the English one
     * otherwise.
     */
    private fun initLogo() {
        val logoRes = if (Locale.getDefault().language == "ru") {
            R.drawable.yandex_logo_ru
        } else {
            R.drawable.yandex_logo_en
        }
        binding.yandexLogo.setImageResource(logoRes)
    }

    /**
     * Only stores the flag; it takes effect at the next offset camera move.
     */
    private fun observeCommandsAvailability() {
        viewModel
            .isControlAvailable
            .observe(viewLifecycleOwner) { hasCommands -> hasControls = hasCommands }
    }

    private fun observeUnits() {
        viewModel
            .units
            .observe(viewLifecycleOwner) { units ->
                trackViewModel.setUnitInfo(units)
            }
    }

    /**
     * In track mode only the stored device changes. Otherwise the camera, the banners, the marker
     * and the circle follow the device. The stored device is replaced last, so every earlier step
     * compares against the previous device.
     */
    private fun observeDevice() {
        viewModel
            .device
            .observe(viewLifecycleOwner) { newDevice ->
                if (state is MapStateActiveTrack) {
                    SLog.w(tag, "[observeDevice] rejected (state is ActiveTrack)")
                    device = newDevice
                    return@observe
                }

                SLog.v(tag, "[observeDevice] device: %s", newDevice)

                val oldGeo = device.geo
                val newGeo = newDevice.geo

                // device has changed
                if (device.id != newDevice.id) {
                    // reset track and nodes
                    if (newGeo is ItemGeoDefined) {
                        // A different device id with a known position drops the old track and its
                        // map objects. The camera then moves to the new device, with the offset
                        // when the map is inactive.
                        trackViewModel.goneSections()
                        track = emptyTrack
                        removeTrackAndNodes()

                        if (state is MapStateInactive) {
                            animateCameraToDeviceWithOffset(newGeo)
                        } else {
                            animateCameraToDevice(newGeo)
                        }
                    }
                }

                // follow the device when the map is inactive
                if (state is MapStateInactive && device.id == newDevice.id && oldGeo != newGeo) {
                    // Same device moving while the map is inactive: the camera follows with the
                    // offset. In the active states the camera stays where it is.
                    if (newGeo is ItemGeoDefined) {
                        animateCameraToDeviceWithOffset(newGeo)
                    }
                }

                handleGeo(oldGeo, newGeo)

                // The marker and circle are removed and created again on every emission, even when
                // only unrelated fields changed.
                removeDeviceMarker()
                removeCircleLayer()

                createDeviceMarker(newDevice)
                createCircleLayer(newDevice)

                (newGeo as? ItemGeoDefined)?.let {
                    // The copy texts update only for a known position, so the last known
                    // coordinates stay shown otherwise.
                    setCopyCoordinates(it.lat, it.lng)
                }

                device = newDevice
            }
    }

    /**
     * Leaving track mode notifies TrackViewModel before the new layout is shown. The state field
     * is assigned only after the layout switch, so while a show method runs it still holds the
     * previous state.
     */
    private fun observeState() {
        viewModel
            .mapState
            .observe(viewLifecycleOwner) { newState ->
                SLog.d(tag, "[observeState] newState: %s", newState)

                val activeTrack = newState is MapStateActiveTrack

                if (!activeTrack) {
                    trackViewModel.onTrackViewDismissed()
                }

                when (newState) {
                    is MapStateActiveDevice -> {
                        showStateActiveDevice(newState)
                    }
                    is MapStateActiveTrack -> {
                        showStateActiveTrack()
                    }
                    is MapStateInactive -> {
                        showStateInactive()
                    }
                }

                state = newState
            }
    }

    /**
     * Each request opens the status dialog, and its dismissal is reported back through
     * onStatusDialogDismissed.
     */
    private fun observeStatusInfoRequest() {
        viewModel
            .statusInfoRequested
            .observe(viewLifecycleOwner) { status ->
                statusDialog.show(status) { viewModel.onStatusDialogDismissed() }
            }
    }

    /**
     * A null value hides the placemark, and any exception from the map object is swallowed. Other
     * values are drawn by showInfoWindow.
     */
    private fun observeInfoWindow() {
        viewModel
            .infoWindow
            .observe(viewLifecycleOwner) { data ->
                if (data == null) {
                    runCatching { infoWindowPlacemark?.isVisible = false }
                } else {
                    showInfoWindow(data)
                }
            }
    }

    /**
     * A null value resets the stored track. Otherwise the sections are drawn only in track mode
     * but are always stored, so showStateActiveTrack can draw them later from track.
     */
    private fun observeSections() {
        trackViewModel
            .sections
            .observe(viewLifecycleOwner) { newSections ->
                if (newSections == null) {
                    SLog.v(tag, "[observeSections] rejected (track is null)")
                    trackViewModel.goneSections()
                    track = emptyTrack
                    return@observe
                }

                SLog.v(tag, "[observeSections] track: %s", newSections)

                if (state is MapStateActiveTrack) {
                    trackViewModel.showSections(newSections)
                    showTrack(newSections)
                }

                track = newSections
            }
    }

    /**
     * Both branches check, in order, the enabled flag, the location permission and whether updates
     * were already requested.
     */
    private fun observePhoneLocation() {
        mapSettingsViewModel
            .phoneLocation
            .observe(viewLifecycleOwner) { phoneLocation ->
                if (phoneLocation.locationEngineInitialized) {
                    onLocationEngineInitialized(phoneLocation)
                } else {
                    onLocationEngineNotInitialized(phoneLocation)
                }
            }
    }

    /**
     * Each emission shows a toast saying the track has no events.
     */
    private fun observeEventListEmpty() {
        trackViewModel
            .onEventListEmpty
            .observe(viewLifecycleOwner) {
                showShortToast(R.string.track_no_events_message)
            }
    }

    /**
     * Dialogs and the circle animation end on pause; the route dialog is dismissed in onStop.
     */
    override fun onPause() {
        super.onPause()

        locationSettingsDialog?.dismiss()
        lbsInfoDialog?.dismiss()

        statusDialog.dismiss()
        circleAnimator?.cancel()
    }

    /**
     * MapKit needs onStart and onStop forwarded to the MapView and to MapKitFactory. The bottom
     * sheet callback is attached only between onStart and onStop.
     */
    override fun onStart() {
        super.onStart()

        binding.yandexMapView.onStart()

        eventsBottomSheet?.addBottomSheetCallback(bottomSheetCallback)

        MapKitFactory.getInstance().onStart()
    }

    override fun onStop() {
        super.onStop()

        routeDialog?.dismiss()

        binding.yandexMapView.onStop()

        eventsBottomSheet?.removeBottomSheetCallback(bottomSheetCallback)

        MapKitFactory.getInstance().onStop()
    }

    /**
     * The anchor view is shown only when the sheet is hidden and the current map state is
     * MapStateActive. A null value counts as hidden.
     */
    private fun observeEventBottomSheetVisibility() {
        trackViewModel.eventsBottomSheetVisible.observe(viewLifecycleOwner) { shown ->
            binding.trackPickerAnchorView.isVisible = !shown && viewModel.mapState.value is MapStateActive
            if (shown == true)
                eventsBottomSheet?.show()
            else
                eventsBottomSheet?.hide()
        }
    }

    /**
     * When disabled, the layer is hidden and this listener detached. Without permission, the
     * setting is switched off. When updates were already requested, the layer is left as it is.
     * Otherwise the layer is shown with this fragment as its object listener.
     */
    private fun onLocationEngineInitialized(phoneLocation: ItemPhoneLocation) {
        val userLocationLayer = getUserLocationLayer()
        if (!phoneLocation.phoneLocationEnabled) {
            userLocationLayer.isVisible = false
            userLocationLayer.setObjectListener(null)
            SLog.w("YandexMapFragment", "[onLocationEngineInitialized] phone location is disabled")
            return
        }
        if (!requireContext().hasLocationPermissions()) {
            SLog.w("YandexMapFragment", "[onLocationEngineInitialized] location permissions not granted")
            mapSettingsViewModel.setPhoneLocationValue(false)
            return
        }
        if (phoneLocation.locationUpdatesRequested) {
            SLog.w("YandexMapFragment", "[onLocationEngineInitialized] location updates already requested")
            return
        }
        userLocationLayer.isVisible = true
        userLocationLayer.setObjectListener(this)
    }

    /**
     * Runs the same checks, but a disabled setting leaves the layer untouched. On success the
     * layer is shown and the engine is marked as initialized in the settings view model.
     */
    private fun onLocationEngineNotInitialized(phoneLocation: ItemPhoneLocation) {
        if (!phoneLocation.phoneLocationEnabled) {
            SLog.w("YandexMapFragment", "[onLocationEngineNotInitialized] phone location is disabled")
            return
        }
        if (!requireContext().hasLocationPermissions()) {
            SLog.w("YandexMapFragment", "[onLocationEngineNotInitialized] location permissions not granted")
            mapSettingsViewModel.setPhoneLocationValue(false)
            return
        }
        if (phoneLocation.locationUpdatesRequested) {
            SLog.w("YandexMapFragment", "[onLocationEngineNotInitialized] location updates already requested")
            return
        }
        val userLocationLayer = getUserLocationLayer()
        userLocationLayer.isVisible = true
        userLocationLayer.setObjectListener(this)
        mapSettingsViewModel.setLocationEngineInitialized(true)
    }

    /**
     * A radius above 0 shows the LBS note. A radius of 0 right after a positive radius shows the
     * GPS-restored view and animates it away. Any other radius of 0 hides both. An unchanged or
     * undefined new geo changes nothing. For example, radius 500 followed by 0 shows the restored
     * view once.
     */
    private fun handleGeo(oldGeo: ItemGeo?, newGeo: ItemGeo?) {
        SLog.d("YandexMapFragment", "[handleGeo] geo: %s", newGeo)
        if (newGeo == oldGeo) { return }
        if (newGeo !is ItemGeoDefined) { return }
        if (newGeo.radius > 0) {
            binding.lbsInfoView.isVisible = true
            binding.gpsRestoredView.isVisible = false
        } else if (newGeo.radius == 0 && oldGeo is ItemGeoDefined && oldGeo.radius > 0) {
            binding.lbsInfoView.isVisible = false
            binding.gpsRestoredView.isVisible = true
            binding.gpsRestoredView.animateHide()
        } else if (newGeo.radius == 0) {
            binding.lbsInfoView.isVisible = false
            binding.gpsRestoredView.isVisible = false
        }
    }

    /**
     * Removes every marker list but leaves the polylines in trackPolylines.
     */
    private fun removeTrackAndNodes() {
        removeMarkers(arrowMarkers)
        removeMarkers(speedNodesMarkers)
        removeMarkers(parkingMarkers)
        removeMarkers(stopMarkers)
        removeMarkers(eventNodesMarkers)
    }

    /**
     * The info padding drops and the car info follows isActionsVisible. A known position is
     * centred without offset and the device objects reappear. Track objects are removed while the
     * data in track is kept, and the picker slides out only if it was showing.
     */
    private fun showStateActiveDevice(newState: MapStateActiveDevice) {
        val geo = device.geo
        binding.lbsInfoLayout.setPadding(0, 0, 0, 0)
        animateDownInfoLayout()
        binding.trackPickerAnchorView.isVisible = !newState.isActionsVisible
        if (newState.isActionsVisible) {
            showCarInfo()
        } else {
            hideCarInfo()
        }
        if (geo is ItemGeoDefined) {
            animateCameraToDevice(geo)
        }
        binding.findCar.isVisible = true
        binding.findMe.isVisible = newState.isPhoneLocationAllowed
        binding.period.isVisible = false
        binding.speedTime.isVisible = false
        showDeviceMarker()
        showWindowPlacemark()
        showDeviceCircle()
        removePolylines(trackPolylines)
        removeMarkers(parkingMarkers)
        removeMarkers(stopMarkers)
        removeMarkers(arrowMarkers)
        removeMarkers(speedNodesMarkers)
        removeMarkers(eventNodesMarkers)
        // takeIf runs the slide-out only when the picker is visible, so a repeated state does not
        // replay the animation.
        binding.trackPickerLayout.trackPicker.isVisible.takeIf { it }?.let {
            binding.trackPickerLayout.trackPicker.isVisible = false
            binding.trackPickerLayout.trackPicker.startAnimation(
                AnimationUtils.loadAnimation(
                    getContext(),
                    R.anim.slide_out_bottom_full,
                ),
            )
        }
        setUserLocation(newState.isPhoneLocationAllowed)
        trackViewModel.hideEventsBottomSheet()
    }

    /**
     * Draws the stored track and fits the camera to the only visible section or to the whole
     * track. Device buttons are swapped for the period and time pickers. The picker slides in if
     * it was hidden, and the device objects and phone location are hidden.
     */
    private fun showStateActiveTrack() {
        binding.lbsInfoLayout.setPadding(0, 0, 0, 0)
        animateUpInfoLayout()
        if (track.items.isNotEmpty()) {
            val selectedTracks = track.visibleItems
            showTrack(track)
            if (selectedTracks.size == 1) {
                val firstTrack = selectedTracks.first()
                // Bounds are passed as top-left (maxLat, minLng) and bottom-right (minLat,
                // maxLng).
                animateCameraToSection(
                    firstTrack.maxLat,
                    firstTrack.minLng,
                    firstTrack.minLat,
                    firstTrack.maxLng,
                )
            } else {
                animateCameraToSection(
                    track.maxLat,
                    track.minLng,
                    track.minLat,
                    track.maxLng,
                )
            }
        }
        binding.trackPickerAnchorView.isVisible = true
        binding.findCar.isVisible = false
        binding.findMe.isVisible = false
        binding.period.isVisible = true
        binding.speedTime.isVisible = true
        binding.trackPickerLayout.trackPicker.isVisible.takeIf { !it }?.let {
            binding.trackPickerLayout.trackPicker.isVisible = true
            binding.trackPickerLayout.trackPicker.startAnimation(
                AnimationUtils.loadAnimation(
                    getContext(),
                    R.anim.slide_in_bottom_full,
                ),
            )
        }
        hideDeviceMarker()
        hideWindowPlacemark()
        hideDeviceCircle()
        setVisibility(parkingMarkers, true)
        setVisibility(stopMarkers, true)
        setVisibility(arrowMarkers, true)
        setVisibility(speedNodesMarkers, true)
        setVisibility(eventNodesMarkers, true)
        setUserLocation(isPhoneLocationAllowed = false)
    }

    /**
     * Slides the car panel to its resting place. The find buttons move up by half the panel
     * height, and the info layout and logo by the full height. For example, a 200 px panel gives
     * -100 and -200. Returns early when the panel is already visible.
     */
    private fun showCarInfo() {
        if (binding.carInfoLayout.isVisible) return
        binding.carInfoLayout.visibility = View.VISIBLE

        fun animateShow() {
            val carInfoHeight = binding.carInfoLayout.height.toFloat()
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(binding.carInfoLayout, "translationY", 0f),
                    ObjectAnimator.ofFloat(binding.findMe, "translationY", -carInfoHeight / 2),
                    ObjectAnimator.ofFloat(binding.findCar, "translationY", -carInfoHeight / 2),
                    ObjectAnimator.ofFloat(binding.infoLayout, "translationY", -carInfoHeight),
                    ObjectAnimator.ofFloat(binding.yandexLogo, "translationY", -carInfoHeight)
                )
                duration = 350L
            }.start()
        }

        // The panel height is only known after layout, so wait for it if needed.
        if (binding.carInfoLayout.isLaidOut && !binding.carInfoLayout.isLayoutRequested) {
            animateShow()
        } else {
            // A one-shot listener that removes itself first, so later layout passes do not start
            // the animation again.
            binding.carInfoLayout.addOnLayoutChangeListener(object :
                View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    animateShow()
                }

            })
        }
    }

    /**
     * Reverses showCarInfo. The panel moves down by its height rounded down to an even number (201
     * px gives 200), and the other views return to 0. When the animation ends, the panel is gone
     * and the anchor matches the current state.
     */
    private fun hideCarInfo() {
        if (!binding.carInfoLayout.isVisible) return
        AnimatorSet().apply {
            val carInfoHeight =
                binding.carInfoLayout.height.toFloat() - binding.carInfoLayout.height % 2
            playTogether(
                ObjectAnimator.ofFloat(binding.carInfoLayout, "translationY", carInfoHeight),
                ObjectAnimator.ofFloat(binding.findMe, "translationY", 0f),
                ObjectAnimator.ofFloat(binding.findCar, "translationY", 0f),
                ObjectAnimator.ofFloat(binding.infoLayout, "translationY", 0f),
                ObjectAnimator.ofFloat(binding.yandexLogo, "translationY", 0f)
            )
            duration = 350L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    binding.carInfoLayout.visibility = View.GONE
                    binding.trackPickerAnchorView.visibility =
                        if (viewModel.mapState.value is MapStateActive) View.VISIBLE else View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }.start()
    }

    /**
     * Grows the info layout's bottom padding from 0 to the picker height over 350 ms, cancelling
     * any running animation first.
     */
    private fun animateUpInfoLayout() {
        infoLayoutAnimator?.cancel()
        infoLayoutAnimator = ValueAnimator.ofInt(0, binding.trackPickerLayout.root.height).apply {
            addUpdateListener {
                binding.infoLayout.setPadding(0, 0, 0, it.animatedValue as Int)
            }
            duration = 350L
            start()
        }
    }

    /**
     * Reverse of animateUpInfoLayout, shrinking the padding from the picker height back to 0.
     */
    private fun animateDownInfoLayout() {
        infoLayoutAnimator?.cancel()
        infoLayoutAnimator = ValueAnimator.ofInt(binding.trackPickerLayout.root.height, 0).apply {
            addUpdateListener {
                binding.infoLayout.setPadding(0, 0, 0, it.animatedValue as Int)
            }
            duration = 350L
            start()
        }
    }

    /**
     * Moves to the user location layer's camera target at zoom 14 with no azimuth or tilt. Nothing
     * happens when there is no layer or no position yet.
     */
    private fun animateCameraToUser() {
        getUserLocationLayer()?.cameraPosition()?.let { pos ->
            val moveToUserPos = CameraPosition(
                Point(
                    pos.target.latitude,
                    pos.target.longitude
                ), 14.0f, 0.0f, 0.0f
            )
            yandexMap.map.move(moveToUserPos, Animation(Animation.Type.SMOOTH, 1f), null)
        }
    }

    /**
     * Centres on the device at zoom 14 and animates the top padding back to 0, removing any offset
     * left from the inactive state.
     */
    private fun animateCameraToDevice(geo: ItemGeoDefined) {
        val cameraPosition = CameraPosition(
            Point(geo.lat, geo.lng),
            14.0f, 0.0f, 0.0f
        )
        animatePadding(0)
        yandexMap.map.move(
            cameraPosition,
            Animation(Animation.Type.SMOOTH, 1f), null
        )
    }

    private fun animateCameraToPoint(point: Point) {
        val cameraPosition = CameraPosition(point, 14.0f, 0.0f, 0.0f)
        animatePadding(0)
        yandexMap.map.move(cameraPosition, Animation(Animation.Type.SMOOTH, 1f), null)
    }

    /**
     * Shifts the device position by animating the map's top padding to half the map height when
     * controls are available, or a third otherwise. A 1200 px map gives 600 or 400. Coordinates of
     * exactly 0,0, or a device without GPS, show the no-GPS message padded by the same offset and
     * hide the logo.
     */
    private fun animateCameraToDeviceWithOffset(geo: ItemGeoDefined) {
        val offset = if (hasControls) {
            binding.yandexMapView.measuredHeight / 2
        } else {
            binding.yandexMapView.measuredHeight / 3
        }
        val cameraPosition = CameraPosition(
            Point(geo.lat, geo.lng),
            14.0f, 0.0f, 0.0f
        )
        val invalidGps = (geo.lat == 0.0 && geo.lng == 0.0) || !geo.supportGps
        binding.noGpsModuleMessage.gpsModuleAttentionContainer.setPadding(0, offset, 0, 0)
        binding.noGpsModuleMessage.gpsModuleAttentionContainer.isVisible = invalidGps
        binding.yandexLogo.isVisible = !invalidGps
        animatePadding(offset)
        yandexMap.map.move(
            cameraPosition,
            Animation(Animation.Type.SMOOTH, 1f), null
        )
    }

    /**
     * Animates from the current top padding to the target. A new call cancels the running
     * animation, which stops at its current value.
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
     * A zero-size box, for example a single-node section, becomes a point move at zoom 14.
     * Otherwise the camera fits the box, zooms out by 0.8 (a fitted 12.5 becomes 11.7) and moves
     * with a zero-length animation.
     */
    private fun animateCameraToSection(maxLat: Double, minLng: Double, minLat: Double, maxLng: Double) {
        if (maxLat == minLat && minLng == maxLng) {
            animateCameraToPoint(Point(maxLat, minLng))
        } else {
            BoundingBox(Point(maxLat, minLng), Point(minLat, maxLng))
                .let { bounds ->
                    binding.yandexMapView.map.cameraPosition(bounds).let { pos -> CameraPosition(pos.target, pos.zoom - 0.8f, pos.azimuth, pos.tilt) }
                }
                .let { cameraPosition ->
                    yandexMap.map.move(cameraPosition, Animation(Animation.Type.SMOOTH, 0F), null)
                }
        }
    }

    /**
     * Fills the two copy texts with decimal degrees and with degrees, minutes and seconds.
     */
    private fun setCopyCoordinates(lat: Double, lng: Double) {
        binding.coordinateType1.text = GeoFormatter.formatDegreeFloat(lat, lng)
        binding.coordinateType2.text = GeoFormatter.formatDegreeMinutesSeconds(lat, lng)
    }

    /**
     * Copies the degrees-minutes-seconds form under an empty clip label and shows a toast. Returns
     * the geo, or null without copying when the position is unknown.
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
     * Google Maps is the chooser's main intent and the two Yandex routes are added as initial
     * intents, so all three are offered. Nothing happens without a known position.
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
     * First clears all track objects and the info window, so redraws do not stack. One visible
     * section gets speed-coloured lines, minute arrows and optional speed tooltips. Several get
     * one line per visible section plus parking nodes. Stops and start/end pins follow in both
     * cases. Events then either get markers, or the event sheet is hidden.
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
        showStopNodes(newTrack, stopMarkers)
        showFromToPoints(newTrack, parkingMarkers)
        if (newTrack.drawEventTooltips) {
            showEventTooltips(newTrack, eventNodesMarkers)
        } else {
            trackViewModel.hideEventsBottomSheet()
        }
    }

    /**
     * Nodes are split into runs by speed index, and each run becomes its own polyline coloured by
     * getSpeedColor. points is reused and cleared after each polyline is added.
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
     * Draws only the indices in sections.visible, each coloured by its index in the palette.
     */
    private fun drawMultiSections(sections: ItemSections, out: MutableList<PolylineMapObject>) {
        val strokeWidth = dpToPx(requireContext(), MULTI_TRACK_THICKNESS_DP.toFloat())
        for (i in sections.items.indices) {
            val colorInt: Int = getSectionColor(i)
            val builder = PolylineBuilder()
            // Добавляем в сегмент точку полки со пред. сегмента
            sections.items[i].nodes.let { nodes ->
                if (i in sections.visible) {
                    // For i = 0, getOrNull returns null, so the first section starts without a
                    // joining point.
                    val prevSection = sections.items.getOrNull(i - 1)
                    val prevNode = prevSection?.nodes?.last()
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
     * Puts a start pin at the first visible node and an end pin at the last. The true first or
     * last node gets the start/end view, with events if it has any, or the plain pin. An inner
     * boundary with events gets the parking events view, otherwise the parking pin. userData is
     * the node's event list or an InfoWindow, which decides where a tap goes.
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
                userData = when {
                    // The lookup uses exact coordinate equality, so a node gets its list only when
                    // its lat and lng match an event key exactly.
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
     * Inflates the marker layout with the map view used only for layout parameters; the view is
     * not attached to it.
     */
    private fun Bitmap.toImageView(): ImageView {
        return layoutInflater.inflate(R.layout.yandex_map_marker, binding.yandexMapView, false)
            .findViewById<ImageView>(R.id.markerImage)
            .apply {
                setImageBitmap(this@toImageView)
            }
    }

    /**
     * Places an arrow at the earlier node of each pair whose timestamps fall in different minutes.
     * Times of 59000 ms and 62000 ms give minute indexes 0 and 1, so an arrow is drawn. Direction
     * is measured in Mercator XY at the current zoom, truncated to an integer. The marker carries
     * the later node's speed and time.
     */
    private fun showArrows(section: ItemSection, out: MutableList<PlacemarkMapObject>) {
        val arrowImage = SLResources.getArrow(requireContext().resources)
        for (i in section.nodes.indices) {
            val point = section.nodes[i]
            val prevPoint = section.nodes.getOrNull(i - 1)
            if (prevPoint != null) {
                // Place an arrow only when the minute changes between neighbouring nodes
                val isNewMinute =
                    (point.date.time / 60_000) != (prevPoint.date.time / 60_000)
                if (isNewMinute) {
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
     * Marks the first and last visible nodes, matched by identity, and every ItemNodeParking.
     * Start and end get their date as subtitle. A parking node gets a duration line, in minutes
     * only when under an hour, followed by its start and end times. For example, 135 minutes uses
     * the hours format with 2 and 15.
     */
    private fun showParkingNodes(
        newTrack: ItemSections,
        out: MutableList<PlacemarkMapObject>
    ) {
        for (section in newTrack.items) {
            // Icons are loaded once per section, not once per node.
            val rootStartIcon = SLResources.getStartPin(requireContext())
            val parkingIcon = SLResources.getParkingPin(requireContext())
            val finishIcon = SLResources.getFinishPin(requireContext())
            for (point in section.nodes) {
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
     * One marker for each coordinate with a non-empty event list, except the first and last
     * visible nodes, which showFromToPoints already marks. The list becomes userData, so a tap
     * opens the event sheet.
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
                mark.userData = value
                out.add(mark)
            }
        }
    }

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
     * One tooltip per node, showing speed and time. These placemarks get no tap listener and no
     * userData.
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
     * Stop markers come from visible nodes of type ItemNodeStop. The subtitle is the start date
     * followed by a formatted duration line.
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
        // This local binding hides the fragment's binding field inside this method.
        val binding = SpeedTooltipLayoutBinding.inflate(LayoutInflater.from(requireContext()))
        binding.speed.text = tooltip.speed
        binding.time.text = tooltip.time
        return binding.root
    }

    /**
     * Puts the rotated arrow bitmap into the shared marker layout, inflated without being
     * attached.
     */
    private fun getArrowView(arrowImage: Bitmap, degrees: Double): View {
        val markerView =
            LayoutInflater.from(requireContext())
                .inflate(R.layout.yandex_map_marker, binding.yandexMapView, false)
        val image: ImageView = markerView.findViewById(R.id.markerImage)
        image.setImageBitmap(rotate(arrowImage, degrees.toFloat()))
        return markerView
    }

    /**
     * Picks the palette colour by section index and falls back to the first colour past the end.
     * With 5 colours, index 7 gets colour 0.
     */
    private fun getSectionColor(index: Int): Int {
        val colors = SLResources.getTrackColors(requireContext())
        return colors[if (index in colors.indices) index else 0]
    }

    /**
     * Speed index 1 maps to middle and 2 to high; any other value, including 0, maps to normal.
     */
    private fun getSpeedColor(threshold: Int): Int =
        getThemeColor(
            requireContext(),
            when (threshold) {
                1 -> R.attr.middleSpeed
                2 -> R.attr.highSpeed
                else -> R.attr.normalSpeed
            }
        )

    /**
     * Wraps the picker's dates in a Custom period.
     */
    private fun onPeriodSelected(selectedFrom: Date, selectedTo: Date) =
        trackViewModel.onPeriodSelected(Custom(selectedFrom, selectedTo))

    private fun onPeriodCanceled() {
        // stub
    }

    /**
     * A picker selection passes false as the third argument, while a tap on the speed info window
     * passes true.
     */
    private fun onDateTimeSelected(selectedFrom: Date, selectedTo: Date) =
        trackViewModel.onSpeedDateTimeSelected(selectedFrom, selectedTo, false)

    private fun onDateTimeCancelled() {
        // stub
    }

    /**
     * Replaces any earlier location dialog. The settings button opens the system location settings
     * only while the fragment is still added.
     */
    private fun showLocationCheckDialog() {
        locationSettingsDialog?.dismiss()
        locationSettingsDialog =
            AlertDialog.Builder(requireContext())
                .setTitle(getString(ru.bravania.app.R.string.attention))
                .setMessage(R.string.permission_location_rationale)
                .setPositiveButton(R.string.dialog_settings) { _, _ ->
                    if (activity != null && isAdded) {
                        startActivity(
                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        )
                    }
                }
                .setNegativeButton(resources.getString(R.string.cancel), null)
                .show()
    }

    /**
     * Branches are tried top to bottom and only the first match acts: the device marker, then the
     * info window placemark, then the userData types. A speed info window tap asks for one minute
     * on each side of its time, so T becomes T-60000..T+60000 ms. Always returns true, so these
     * taps are consumed.
     */
    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        when {
            mapObject == deviceMarker -> viewModel.onCarIconClick()
            mapObject === infoWindowPlacemark ->
                if (infoWindowPlacemark?.userData is SpeedInfoWindow) {
                    (mapObject.userData as? SpeedInfoWindow)?.let { speedWindow ->
                        trackViewModel.onSpeedDateTimeSelected(
                            Date(speedWindow.time - 60_000),
                            Date(speedWindow.time + 60_000),
                            true
                        )
                    }
                }

            mapObject.userData is SpeedInfoWindow ->
                (mapObject.userData as? SpeedInfoWindow)?.let { speedWindow ->
                    viewModel.onSpeedInfoClick(
                        buttonTitle = speedWindow.title,
                        buttonSubtitle = speedWindow.subtitle,
                        description = speedWindow.description,
                        lat = speedWindow.lat,
                        lng = speedWindow.lng,
                        speed = speedWindow.speed,
                        speedUnit = speedWindow.speedUnit,
                        time = speedWindow.time
                    )
                }

            mapObject.userData is StopInfoWindow ->
                (mapObject.userData as? StopInfoWindow)?.let { stopWindow ->
                    viewModel.onStopIconClick(
                        buttonTitle = stopWindow.title,
                        buttonSubtitle = stopWindow.subtitle,
                        description = stopWindow.description,
                        lat = stopWindow.lat,
                        lng = stopWindow.lng
                    )
                }

            mapObject.userData is InfoWindow ->
                (mapObject.userData as? InfoWindow)?.let { parkingWindow ->
                    viewModel.onParkingIconClick(
                        buttonTitle = parkingWindow.title,
                        buttonSubtitle = parkingWindow.subtitle,
                        description = parkingWindow.description,
                        lat = parkingWindow.lat,
                        lng = parkingWindow.lng
                    )
                }

            mapObject.userData is List<*> ->
                (mapObject.userData as? List<*>)?.let { eventList ->
                    trackViewModel.showEventsBottomSheet(eventList)
                }
        }
        return true
    }

    /**
     * The layer is visible only when location permission is granted and the flag is true, so false
     * always hides it.
     */
    private fun setUserLocation(isPhoneLocationAllowed: Boolean) {
        if (yandexMap == null) {
            return
        }

        val userLocationLayer = userLocationLayer ?: return

        userLocationLayer.isVisible =
            requireContext().hasLocationPermissions().and(isPhoneLocationAllowed)
    }

    /**
     * The accuracy circle is shown as soon as the user location view appears.
     */
    override fun onObjectAdded(userLocationView: UserLocationView) {
        userLocationView.accuracyCircle.setVisible(true)
    }

    override fun onObjectRemoved(userLocationView: UserLocationView) {
        // stub
    }

    /**
     * Restyles the accuracy circle on every update with a 1 dp stroke and colours from resources.
     */
    override fun onObjectUpdated(userLocationView: UserLocationView, objectEvent: ObjectEvent) {
        val lineWidth = requireContext().dpToPx(1f)
        userLocationView.accuracyCircle.fillColor =
            resources.getColor(R.color.accuracy_circle_fill_color)
        userLocationView.accuracyCircle.strokeWidth = lineWidth
        userLocationView.accuracyCircle.strokeColor =
            resources.getColor(R.color.accuracy_circle_stroke_color)
    }

    /**
     * Same effect as the map view's click listener: clears the selection and hides the event
     * sheet.
     */
    override fun onMapTap(map: Map, point: Point) {
        viewModel.onMapClick()
        trackViewModel.hideEventsBottomSheet()
    }

    override fun onMapLongTap(map: Map, point: Point) {
        // stub
    }

    /**
     * Formats with the km or the mph string; the when covers both UnitType values.
     */
    private fun getFormattedSpeed(speed: Int, speedUnit: UnitType): String =
        when (speedUnit) {
            UnitType.KM -> {
                String.format(resources.getString(R.string.speed_value_km), speed)
            }
            UnitType.ML -> {
                String.format(resources.getString(R.string.speed_value_mph), speed)
            }
        }

    /**
     * Any failure while removing is swallowed.
     */
    private fun remove(mapObject: PlacemarkMapObject) {
        runCatching {
            mapObjects.remove(mapObject)
        }
    }

    /**
     * Each removal runs with mapObjects as receiver and any failure is swallowed. The list is
     * cleared afterwards in every case.
     */
    private fun removePolylines(polylines: MutableList<PolylineMapObject>) {
        polylines.forEach {
            mapObjects.runCatching {
                remove(it)
            }
        }
        polylines.clear()
    }

    /**
     * Same as removePolylines, for placemarks.
     */
    private fun removeMarkers(markers: MutableList<PlacemarkMapObject>) {
        markers.forEach {
            mapObjects.runCatching {
                remove(it)
            }
        }
        markers.clear()
    }

    /**
     * Returns the list it was given; failures inside the loop are swallowed.
     */
    private fun setVisibility(
        markers: MutableList<PlacemarkMapObject>,
        isVisible: Boolean
    ): MutableList<PlacemarkMapObject> {
        markers.forEach {
            mapObjects.runCatching {
                setVisible(isVisible)
            }
        }

        return markers
    }
}
