/*
 * Shows a MapLibre map for paid parking with zone price markers, the selected zone, parking lines
 * and the device position, and switches seven bottom sheets from ParkingPayMapViewModel state.
 * Setup follows the lifecycle: onAttach prepares back handling and the map HTTP client,
 * onCreateView inflates the layout with the MapView, onActivityCreated builds the view models,
 * observers and sheets, and onMapReady, which needs those view models, wires the map observers and
 * listeners. Each map theme emission loads a style, and onStyleLoaded adds the custom images,
 * sources and layers to it before telling the view model. Camera moves, idle positions, taps,
 * sheet drags and hides are reported back to the view model.
 */
package ru.bravania.app.feature.parkingpay.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.drawToBitmap
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import org.maplibre.turf.TurfTransformation as TurfTransformationSupport
import okhttp3.OkHttpClient
import org.maplibre.android.MapLibre
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.gestures.MoveGestureDetector
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.OnMapReadyCallback
import org.maplibre.android.maps.Style
import org.maplibre.android.module.http.HttpRequestUtil
import org.maplibre.android.style.expressions.Expression.eq
import org.maplibre.android.style.expressions.Expression.get
import org.maplibre.android.style.expressions.Expression.literal
import org.maplibre.android.style.expressions.Expression.switchCase
import org.maplibre.android.style.layers.FillLayer
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.android.tile.TileOperation
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Point
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.parkingpay.R
import ru.bravania.app.feature.parkingpay.ParkingPayFeatureViewModel
import ru.bravania.app.feature.parkingpay.ParkingPayFeatureViewModelFactory
import ru.bravania.app.feature.parkingpay.confirmation.model.Confirmation
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddressEmpty
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddressImpl
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddressUnavailable
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPayMapBinding
import ru.bravania.app.feature.parkingpay.databinding.LayoutNoAvailableZonesBottomSheetBinding
import ru.bravania.app.feature.parkingpay.databinding.LayoutParkingZonePriceBinding
import ru.bravania.app.feature.parkingpay.databinding.LayoutSessionInProgressBottomSheetBinding
import ru.bravania.app.feature.parkingpay.databinding.LayoutSessionProlongBottomSheetBinding
import ru.bravania.app.feature.parkingpay.databinding.LayoutZoneDetectionFailedBottomSheetBinding
import ru.bravania.app.feature.parkingpay.databinding.LayoutZoneNotFoundBottomSheetBinding
import ru.bravania.app.feature.parkingpay.databinding.LayoutZoneNotSelectedBottomSheetBinding
import ru.bravania.app.feature.parkingpay.databinding.LayoutZoneSelectedBottomSheetBinding
import ru.bravania.app.feature.parkingpay.getErrorMessage
import ru.bravania.app.feature.parkingpay.getParkingPayFeatureComponent
import ru.bravania.app.feature.parkingpay.map.model.CameraMoveReason
import ru.bravania.app.feature.parkingpay.map.model.ItemCameraPositionImpl
import ru.bravania.app.feature.parkingpay.map.model.ItemGeo
import ru.bravania.app.feature.parkingpay.map.model.ItemGeoImpl
import ru.bravania.app.feature.parkingpay.map.model.ItemNoActiveParkingSession
import ru.bravania.app.feature.parkingpay.map.model.ItemParkingPayBottomSheetType
import ru.bravania.app.feature.parkingpay.map.model.ItemZoneDetected
import ru.bravania.app.feature.parkingpay.map.model.ItemZoneDetection
import ru.bravania.app.feature.parkingpay.map.model.ItemZonePriceDefined
import ru.bravania.app.feature.parkingpay.map.model.ItemZoneUnavailable
import ru.bravania.app.feature.parkingpay.rubCurrencySymbol
import ru.bravania.app.feature.parkingpay.statistics.ParkingPaySessionAction
import ru.bravania.app.feature.parkingpay.statistics.ParkingPaySessionState
import ru.bravania.app.feature.parkingpay.statistics.ParkingPayStatisticsManager
import ru.bravania.app.map.ItemMapThemeType
import ru.bravania.app.map.MapThemeViewModel
import ru.bravania.app.map.MapThemeViewModelFactory
import ru.bravania.app.mapbox.MapboxUrlsProvider
import ru.bravania.app.mapbox.PARKINGS_SOURCE_ID
import ru.bravania.app.mapbox.addParkingsLayer
import ru.bravania.app.mapbox.getParkingsColorHex
import ru.bravania.app.mapbox.getParkingsForDisabledColorHex
import ru.bravania.app.mapbox.getParkingsLayer
import ru.bravania.app.mapbox.getParkingsSource
import ru.bravania.app.mapbox.getSelectedParkingsColorHex
import ru.bravania.app.getAppComponent
import ru.bravania.app.pushnotification.openSystemNotificationsSettings
import ru.bravania.app.theme.isMapThemeDark
import ru.bravania.app.ui.bottomsheet.SLBottomSheetState
import ru.bravania.app.ui.bottomsheet.SLBottomSheetStateListener
import ru.bravania.app.ui.bottomsheet.SLDragListener
import ru.bravania.app.util.ElapsedTimeFormatterImpl
import ru.bravania.app.util.loadIcon
import ru.bravania.lib.log.SLog
import ru.bravania.lib.okhttp.tls.supportedRootCA
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of
import ru.bravania.lib.stdlibpermissionsandroid.PermissionsRequester
import ru.bravania.lib.stdlibpermissionsandroid.constructPermissionsRequest
import ru.bravania.lib.stdlibpermissionsandroid.notificationPermissions

private const val TAG = "ParkingPayMapFragment"
private const val EMPTY = ""

// map sources and layers
private const val CAR_MARKER_SOURCE = "car_marker_source"
private const val CAR_MARKER_LAYER = "car_marker_layer"
private const val CAR_MARKER_ICON = "car_marker_icon"
private const val CAR_MARKER_LBS_ICON = "car_marker_lbs_icon"
private const val CIRCLE_SOURCE = "circle-source"
private const val CIRCLE_LAYER = "circle-layer"
private const val CIRCLE_LAYER_LINE = "circle-layer-line"
private const val PROPERTY_ZONE_ID = "id"

private const val PARKING_ZONE_PRICE_SOURCE = "parking-zone-price-source"
private const val PARKING_ZONE_PRICE_LAYER = "parking-zone-price-layer"
private const val PARKING_ZONE_PRICE_ICON = "parking-zone-price-icon"
private const val PARKING_SELECTED_ZONE_PRICE_SOURCE = "parking-selected-zone-price-source"
private const val PARKING_SELECTED_ZONE_PRICE_LAYER = "parking-selected-zone-price-layer"
private const val PARKING_SELECTED_ZONE_PRICE_ICON = "parking-selected-zone-price-icon"
private const val PARKING_ZONE_UNAVAILABLE_ICON = "parking-zone_unavailable-icon"
private const val PARKING_ZONE_FOR_DISABLED_LAYER = "parking-zone-for-disabled-layer"
private const val PARKING_ZONE_FOR_DISABLED_ICON = "parking-zone-for-disabled-icon"
private const val PROPERTY_IMAGE = "image"

//map markers constants
private const val FOR_DISABLED_KEY = "for_disabled"
private const val ADDRESS_KEY = "address"

/**
 * Line width of the accuracy circle outline drawn by addDeviceCircleLayer.
 */
private const val CIRCLE_STROKE_WIDTH = 3.0f

/**
 * Top, left and right camera padding in updateCameraPadding; only the bottom padding follows the
 * bottom sheets.
 */
private const val DEFAULT_PADDING = 0.0
/**
 * Fraction of the display height in pixels used as the zone-selected sheet's peek height.
 */
private const val ZONE_SELECTED_BOTTOM_SHEET_HEIGHT_PERCENT = 0.5
/**
 * Fraction of the display height in pixels used as the session-in-progress sheet's peek height.
 */
private const val SESSION_IN_PROGRESS_BOTTOM_SHEET_HEIGHT_PERCENT = 0.75

/**
 * When the camera is out of this zoom level range, then zone price is not shown.
 */
const val PARKING_ZONE_PRICE_MIN_ZOOM = 15f // TODO move this to settings!

class ParkingPayMapFragment : Fragment(),
    OnMapReadyCallback,
    MapLibreMap.OnCameraMoveStartedListener,
    MapLibreMap.OnMoveListener,
    MapLibreMap.OnCameraMoveCanceledListener,
    MapLibreMap.OnCameraIdleListener,
    MapLibreMap.OnMapClickListener,
    Style.OnStyleLoaded,
    SLBottomSheetStateListener, SLDragListener {

    /**
     * Built in onAttach and launched at the end of onActivityCreated; its callbacks only log the
     * granted, denied or never-ask-again outcome.
     */
    private lateinit var notificationsPermission: PermissionsRequester

    private lateinit var binding: FragmentParkingPayMapBinding

    private lateinit var viewModelFactory: ParkingPayMapViewModelFactory
    /**
     * Backs the map, sheets and toolbar, and is read by the tile listener, map callbacks and
     * observers, so all of them must run after onActivityCreated assigns it.
     */
    private lateinit var viewModel: ParkingPayMapViewModel

    private lateinit var featureViewModelFactory: ParkingPayFeatureViewModelFactory
    /**
     * Requested with the activity and bound into the main layout, the zone-selected sheet and the
     * session-in-progress sheet.
     */
    private lateinit var featureViewModel: ParkingPayFeatureViewModel

    private lateinit var mapThemeViewModelFactory: MapThemeViewModelFactory
    /**
     * Its mapTheme value picks the light or dark style URL and colors; isMapThemeDark treats a
     * missing value as LIGHT_THEME.
     */
    private lateinit var mapThemeViewModel: MapThemeViewModel

    /**
     * Content bindings for the seven bottom sheets, inflated by the init methods called at the end
     * of onActivityCreated.
     */
    private lateinit var zoneNotFoundBinding: LayoutZoneNotFoundBottomSheetBinding
    private lateinit var noAvailableZonesBinding: LayoutNoAvailableZonesBottomSheetBinding
    private lateinit var zoneNotSelectedBinding: LayoutZoneNotSelectedBottomSheetBinding
    private lateinit var zoneDetectionFailedBinding: LayoutZoneDetectionFailedBottomSheetBinding
    private lateinit var zoneSelectedBinding: LayoutZoneSelectedBottomSheetBinding
    private lateinit var sessionInProgressBinding: LayoutSessionInProgressBottomSheetBinding
    private lateinit var sessionProlongBinding: LayoutSessionProlongBottomSheetBinding

    /**
     * Assigned in onMapReady. updateCameraPadding checks isInitialized, and the map observers are
     * registered only in onMapReady after this is set.
     */
    private lateinit var mapboxMap: MapLibreMap
    private lateinit var mapboxUrlsProvider: MapboxUrlsProvider

    /**
     * The single dialog slot: each method here that shows an AlertDialog first dismisses the one
     * stored here, so at most one of them is open; onDestroyView dismisses and clears it.
     */
    private var dialog: AlertDialog? = null

    /**
     * Only tile events for the parkings source count here. previousOperation lives in this
     * lazy closure and persists across calls, so a run of consecutive EndParse events triggers a
     * single address refresh. updateZoneAddress reads from loaded tiles, so a refresh after
     * parsing can find an address that an earlier query missed.
     */
    private val onTileActionListener by lazy {
        // Starts as null, so the first EndParse after creation always counts. For example
        // EndParse, EndParse, some other operation, EndParse gives two refreshes.
        var previousOperation: TileOperation? = null
        MapView.OnTileActionListener { operation, _, _, _, _, _, sourceId ->
            if (sourceId == PARKINGS_SOURCE_ID) {
                if (operation == TileOperation.EndParse && previousOperation != operation) {
                    // Nothing happens while the selected zone LiveData has no value.
                    viewModel.selectedParkingZone.value?.let(::updateZoneAddress)
                }

                previousOperation = operation
            }
        }
    }

    /**
     * One view, inflated lazily and reused to draw both normal and selected price bitmaps. Callers
     * must set both its text and card color before drawing, because the previous draw left its own
     * values in place.
     */
    private val priceLayout by lazy {
        DataBindingUtil
            .inflate<LayoutParkingZonePriceBinding>(layoutInflater, R.layout.layout_parking_zone_price, null, false)
            .also {
                // UNSPECIFIED specs let the layout take its natural size, and layout at the origin
                // gives it bounds, so drawToBitmap, which needs a laid-out view, can render it
                // without attaching it to a window.
                val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                it.root.measure(widthMeasureSpec, heightMeasureSpec)
                it.root.layout(0, 0, it.root.measuredWidth, it.root.measuredHeight)
            }
    }

    /**
     * Caches normal-color price bitmaps by integer price, so every zone priced 60 reuses one
     * bitmap. onDestroyView recycles these bitmaps and clears the map.
     */
    private val zonePriceBitmaps = hashMapOf<Int, Bitmap>() //  <price, bitmap>

    override fun onAttach(context: Context) {
        super.onAttach(context)

        notificationsPermission = constructPermissionsRequest(
            notificationPermissions,
            onPermissionDenied = { SLog.w(TAG, "[onAttach] notifications permission denied") },
            onNeverAskAgain = { SLog.w(TAG, "[onAttach] notifications permission never ask again") },
            requiresPermission = { SLog.v(TAG, "[onAttach] notifications permission granted") }
        )

        // Enabled for the fragment's lifetime, so the back button always goes to the view model
        // and the statistics call instead of the default back handling. The toolbar navigation
        // icon does the same.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()

                collectDeclinedStatistics()
            }
        })

        // MapLibre must be initialised before the layout's MapView is inflated in onCreateView,
        // and onAttach runs first.
        MapLibre.getInstance(context)
        // MapLibre then fetches map resources through this OkHttp client, whose builder passes
        // through supportedRootCA().
        HttpRequestUtil.setOkHttpClient(
            OkHttpClient()
                .newBuilder()
                .supportedRootCA()
                .build()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_parking_pay_map, container, false)
        // Data-bound LiveData in the layout is observed only while the fragment's view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        // Added here and removed in onDestroyView, matching the view's lifetime. It reads
        // viewModel when tiles parse, so it depends on onActivityCreated having run.
        binding.mapView.addOnTileActionListener(onTileActionListener)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            viewModel.onBackPressed()

            collectDeclinedStatistics()
        }

        // The map arrives later in onMapReady; until then mapboxMap is unset.
        binding.mapView.getMapAsync(this)
    }

    private fun initZoneNotFoundBottomSheet() {
        binding.zoneNotFoundBottomSheet.let {
            // Not draggable. Registering this as listener routes its state changes to
            // onStateChanged, which ignores this sheet, as it does every sheet except the
            // zone-selected and prolong ones.
            it.setDraggable(false)
            it.setTitle(R.string.parking_pay_zones_not_found_title)

            zoneNotFoundBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.layout_zone_not_found_bottom_sheet,
                binding.zoneNotFoundBottomSheet,
                false
            )
            zoneNotFoundBinding.lifecycleOwner = viewLifecycleOwner

            it.setContent(zoneNotFoundBinding.root)

            it.setListener(this)
        }
    }

    private fun initNoAvailableZonesBottomSheet() {
        binding.noAvailableZonesBottomSheet.let {
            it.setDraggable(false)
            it.setTitle(R.string.parking_pay_no_available_zones_title)

            noAvailableZonesBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.layout_no_available_zones_bottom_sheet,
                binding.noAvailableZonesBottomSheet,
                false
            )
            noAvailableZonesBinding.lifecycleOwner = viewLifecycleOwner

            it.setContent(noAvailableZonesBinding.root)

            it.setListener(this)
        }
    }

    private fun initZoneNotSelectedBottomSheet() {
        binding.zoneNotSelectedBottomSheet.let {
            it.setDraggable(false)
            it.setTitle(R.string.parking_pay_select_zone_title)

            zoneNotSelectedBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.layout_zone_not_selected_bottom_sheet,
                binding.zoneNotSelectedBottomSheet,
                false
            )
            zoneNotSelectedBinding.lifecycleOwner = viewLifecycleOwner

            it.setContent(zoneNotSelectedBinding.root)

            it.setListener(this)
        }
    }

    private fun initZoneDetectionFailedBottomSheet() {
        binding.zoneDetectionFailedBottomSheet.let {
            it.setDraggable(false)
            it.setTitle(R.string.parking_pay_could_not_load_parking_zone_title)

            zoneDetectionFailedBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.layout_zone_detection_failed_bottom_sheet,
                binding.zoneDetectionFailedBottomSheet,
                false
            )
            zoneDetectionFailedBinding.lifecycleOwner = viewLifecycleOwner

            it.setContent(zoneDetectionFailedBinding.root)
            // Of the first four sheets, only the failure sheet binds the view model, which must
            // already be assigned when this runs.
            zoneDetectionFailedBinding.viewModel = viewModel

            it.setListener(this)
        }
    }

    private fun initZoneSelectedBottomSheet() {
        zoneSelectedBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_zone_selected_bottom_sheet,
            binding.zoneSelectedBottomSheet,
            false
        )
        zoneSelectedBinding.lifecycleOwner = viewLifecycleOwner

        // Unlike the sheets above, this one is not made undraggable and gets no title here;
        // observeSelectedParkingZone sets its title from the zone number.
        binding.zoneSelectedBottomSheet.let {
            it.setContent(zoneSelectedBinding.root)

            zoneSelectedBinding.viewModel = viewModel
            zoneSelectedBinding.featureViewModel = featureViewModel

            // Resource 0 removes the auto-stop block's background inside this sheet.
            zoneSelectedBinding.autoStopLayout.parkingPayAutoStopLayout.setBackgroundResource(0)

            it.setListener(this)

            // Half the display height: 2400 px gives a 1200 px peek.
            val bottomSheetPeekHeight = (resources.displayMetrics.heightPixels * ZONE_SELECTED_BOTTOM_SHEET_HEIGHT_PERCENT).toInt()
            it.setPeekHeight(bottomSheetPeekHeight)
        }
    }

    private fun initSessionInProgressBottomSheet() {
        binding.sessionInProgressBottomSheet.let {
            it.setDraggable(false)

            sessionInProgressBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.layout_session_in_progress_bottom_sheet,
                binding.sessionInProgressBottomSheet,
                false
            )
            sessionInProgressBinding.lifecycleOwner = viewLifecycleOwner

            it.setContent(sessionInProgressBinding.root)

            sessionInProgressBinding.viewModel = viewModel
            sessionInProgressBinding.featureViewModel = featureViewModel

            it.setListener(this)

            // Three quarters of the display height: 2400 px gives an 1800 px peek.
            val bottomSheetPeekHeight = (resources.displayMetrics.heightPixels * SESSION_IN_PROGRESS_BOTTOM_SHEET_HEIGHT_PERCENT).toInt()
            it.setPeekHeight(bottomSheetPeekHeight)
        }
    }

    private fun initSessionProlongBottomSheet() {
        sessionProlongBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_session_prolong_bottom_sheet,
            binding.sessionProlongBottomSheet,
            false
        )
        sessionProlongBinding.lifecycleOwner = viewLifecycleOwner

        // Draggable and titled by observeSelectedParkingZone; when it is hidden, onStateChanged
        // calls cancelProlong.
        binding.sessionProlongBottomSheet.let {
            it.setContent(sessionProlongBinding.root)

            sessionProlongBinding.viewModel = viewModel

            it.setListener(this)
        }
    }

    /**
     * [SLBottomSheetStateListener] implementation
     */
    override fun onStateChanged(view: View, state: SLBottomSheetState) {
        // Runs for every sheet registered with setListener; only two sheets react, and only to
        // HIDDEN.
        super.onStateChanged(view, state)

        when (view) {
            binding.zoneSelectedBottomSheet -> {
                when (state) {
                    // Hiding the zone-selected sheet clears the selected zone in the view model.
                    SLBottomSheetState.HIDDEN -> viewModel.clearSelectedZone()
                    else -> Unit
                }
            }
            binding.sessionProlongBottomSheet -> {
                when (state) {
                    // Hiding the prolong sheet calls cancelProlong on the view model.
                    SLBottomSheetState.HIDDEN -> viewModel.cancelProlong()
                    else -> Unit
                }
            }
        }
    }

    /**
     * [SLDragListener] implementation
     */
    override fun onDrag(view: View, offset: Float) = updateCameraPadding()

    /**
     * Runs after onViewCreated, so binding exists. Order inside matters: the view models are
     * assigned first, then the observers are registered, then the sheet init methods bind those
     * view models.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Builder for ParkingPayMapComponent, taken from the feature component looked up through
        // the activity.
        val mapComponent = getParkingPayFeatureComponent(requireActivity())
            .mapComponent

        // The notification manager receives the application context rather than the activity.
        val appContext = requireContext().applicationContext
        mapComponent
            .notificationManager(ParkingPayNotificationsManagerImpl(appContext))
            .timeFormatter(ElapsedTimeFormatterImpl())

            .build()
            .also { component ->
                viewModelFactory = component.viewModelFactory
                viewModel = viewModelFactory.of(this).get(ParkingPayMapViewModel::class.java)

                mapThemeViewModelFactory = with(getAppComponent(requireActivity())) {
                    mapThemeViewModelFactory
                }
                // The map theme and feature view models are requested with the activity rather
                // than with this fragment.
                mapThemeViewModel = mapThemeViewModelFactory.of(requireActivity())
                    .get(MapThemeViewModel::class.java)

                binding.viewModel = viewModel

                featureViewModelFactory = with(getParkingPayFeatureComponent(requireActivity())) {
                    viewModelFactory
                }
                featureViewModel = featureViewModelFactory.of(requireActivity())
                    .get(ParkingPayFeatureViewModel::class.java)
                binding.featureViewModel = featureViewModel

                mapboxUrlsProvider = component.mapboxUrlsProvider

                // Menu clicks always report as handled, including unknown item ids.
                binding.toolbar.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.action_history -> viewModel.onHistoryClick()
                        R.id.action_settings -> viewModel.onSettingsClick()
                    }

                    true
                }
            }

        // These observers use viewLifecycleOwner and do not touch the map; the observers that need
        // the map wait for onMapReady.
        observeEarlyFinishConfirmation()
        observeZoneUnavailable()
        observeParkingPayUnavailable()
        observeParkingProlongUnavailable()

        observeProgress()
        observeError()

        // A denied permission and disabled notifications both lead to the same dialog, whose skip
        // button calls onPayClick with force = true.
        viewModel.onNotificationPermissionDenied.observe(viewLifecycleOwner) {
            showNotificationsDisabledDialog()
        }

        viewModel.onNotificationsDisabled.observe(viewLifecycleOwner) {
            showNotificationsDisabledDialog()
        }

        viewModel.onNotificationChannelBlocked.observe(viewLifecycleOwner) {
            // The channel name shown is the app's parkingPay string.
            showNotificationChannelDisabledDialog(getString(ru.bravania.app.R.string.parkingPay))
        }

        viewModel.onServerPushSettingDisabled.observe(viewLifecycleOwner) {
            showParkingPayServerPushDisabled()
        }

        // Listens for a result under the confirmation key on the parent fragment manager; binding
        // it to viewLifecycleOwner drops it with the view.
        parentFragmentManager.setFragmentResultListener(CONFIRMATION_RESULT_KEY,
            viewLifecycleOwner
        ) { _, bundle ->

            val confirmation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and later use the typed getParcelable. Older versions read an untyped
                // Parcelable and cast it, and a missing value ends the listener without action.
                bundle.getParcelable(KEY_CONFIRMED, Confirmation::class.java)
            } else {
                @Suppress("DEPRECATION")
                (bundle.getParcelable<Parcelable>(KEY_CONFIRMED) as Confirmation?)
            } ?: return@setFragmentResultListener

            // Only CONFIRMED proceeds; every other Confirmation value is logged as a rejection.
            when (confirmation) {
                Confirmation.CONFIRMED -> {
                    viewModel.onParkingPayConfirmed()
                }
                else -> SLog.w(TAG, "[onActivityCreated] parking pay rejected")
            }
        }

        // Asks for the notification permission each time onActivityCreated runs; the outcome is
        // only logged.
        notificationsPermission.launch()

        // Sheet init runs last because several sheets bind viewModel and featureViewModel, which
        // are assigned above.
        initZoneNotFoundBottomSheet()
        initNoAvailableZonesBottomSheet()
        initZoneNotSelectedBottomSheet()
        initZoneDetectionFailedBottomSheet()
        initZoneSelectedBottomSheet()
        initSessionInProgressBottomSheet()
        initSessionProlongBottomSheet()
    }

    private fun observeEarlyFinishConfirmation() {
        // Each emission replaces any open dialog with the early-finish confirmation.
        viewModel.onEarlyFinishConfirmationNeeded.observe(viewLifecycleOwner) {
            showEarlyFinishDialog()
        }
    }

    private fun observeZoneUnavailable() {
        viewModel.onParkingZoneUnavailable.observe(viewLifecycleOwner) {
            showShortToast(R.string.parking_pay_parking_zone_unavailable)
        }
    }

    private fun observeParkingProlongUnavailable() {
        viewModel.onParkingProlongUnavailable.observe(viewLifecycleOwner) {
            showShortToast(R.string.parking_pay_prolong_unavailable)
        }
    }

    private fun observeParkingPayUnavailable() {
        viewModel.onParkingPayUnavailable.observe(viewLifecycleOwner) {
            showShortToast(R.string.parking_pay_pay_unavailable)
        }
    }

    /**
     * Registered from onMapReady, so mapboxMap is set; the whole zone list is redrawn on every
     * emission.
     */
    private fun observeParkingZonesOnMap() {
        viewModel.parkingZonesOnMap.observe(viewLifecycleOwner) { zones ->
            updatePricesOnMap(zones)
        }
    }

    private fun observeSelectedParkingZone() {
        // Each selection change retitles the three sheets that show a zone, then redraws the
        // selected price marker, requests the address and recolors the parking lines.
        viewModel.selectedParkingZone.observe(viewLifecycleOwner) { zone ->
            val bottomSheetTitle = when (zone) {
                is ItemZoneDetected -> {
                    // Only detected zones get a numbered title; any other value clears the titles.
                    getString(R.string.parking_pay_parking_zone_with_number, zone.zoneNumber)
                }
                else -> ""
            }

            binding.zoneSelectedBottomSheet.setTitle(bottomSheetTitle)
            binding.sessionInProgressBottomSheet.setTitle(bottomSheetTitle)
            binding.sessionProlongBottomSheet.setTitle(bottomSheetTitle)

            updateSelectedZoneOnMap(zone)
            updateParkingsLayer(zone)
        }
    }

    private fun observeBottomSheetType() {
        // Each branch hides every other sheet before expanding its own, and NONE hides all seven.
        // A new sheet must be added to every branch, to updateCameraPadding and to the drag
        // listeners in onMapReady.
        viewModel.bottomSheetType.observe(viewLifecycleOwner) { bottomSheetType ->
            when (bottomSheetType) {
                ItemParkingPayBottomSheetType.NO_ZONES -> {
                    binding.zoneSelectedBottomSheet.hide()
                    binding.zoneNotSelectedBottomSheet.hide()
                    binding.zoneDetectionFailedBottomSheet.hide()
                    binding.sessionInProgressBottomSheet.hide()
                    binding.noAvailableZonesBottomSheet.hide()
                    binding.sessionProlongBottomSheet.hide()

                    binding.zoneNotFoundBottomSheet.expand()
                }
                ItemParkingPayBottomSheetType.NO_AVAILABLE_ZONES -> {
                    binding.zoneSelectedBottomSheet.hide()
                    binding.zoneNotSelectedBottomSheet.hide()
                    binding.zoneDetectionFailedBottomSheet.hide()
                    binding.sessionInProgressBottomSheet.hide()
                    binding.zoneNotFoundBottomSheet.hide()
                    binding.sessionProlongBottomSheet.hide()

                    binding.noAvailableZonesBottomSheet.expand()
                }
                ItemParkingPayBottomSheetType.ZONE_NOT_SELECTED -> {
                    binding.zoneSelectedBottomSheet.hide()
                    binding.zoneDetectionFailedBottomSheet.hide()
                    binding.zoneNotFoundBottomSheet.hide()
                    binding.noAvailableZonesBottomSheet.hide()
                    binding.sessionInProgressBottomSheet.hide()
                    binding.sessionProlongBottomSheet.hide()

                    binding.zoneNotSelectedBottomSheet.expand()
                }
                ItemParkingPayBottomSheetType.ZONE_SELECTED -> {
                    binding.zoneDetectionFailedBottomSheet.hide()
                    binding.zoneNotFoundBottomSheet.hide()
                    binding.noAvailableZonesBottomSheet.hide()
                    binding.zoneNotSelectedBottomSheet.hide()
                    binding.sessionInProgressBottomSheet.hide()
                    binding.sessionProlongBottomSheet.hide()

                    binding.zoneSelectedBottomSheet.expand()
                }
                ItemParkingPayBottomSheetType.FAILED -> {
                    binding.zoneNotFoundBottomSheet.hide()
                    binding.noAvailableZonesBottomSheet.hide()
                    binding.zoneNotSelectedBottomSheet.hide()
                    binding.zoneSelectedBottomSheet.hide()
                    binding.sessionInProgressBottomSheet.hide()
                    binding.sessionProlongBottomSheet.hide()

                    binding.zoneDetectionFailedBottomSheet.expand()
                }
                ItemParkingPayBottomSheetType.SESSION_IN_PROGRESS -> {
                    binding.zoneNotFoundBottomSheet.hide()
                    binding.noAvailableZonesBottomSheet.hide()
                    binding.zoneNotSelectedBottomSheet.hide()
                    binding.zoneSelectedBottomSheet.hide()
                    binding.zoneDetectionFailedBottomSheet.hide()
                    binding.sessionProlongBottomSheet.hide()

                    binding.sessionInProgressBottomSheet.expand()
                }
                ItemParkingPayBottomSheetType.PROLONG_SESSION -> {
                    binding.zoneDetectionFailedBottomSheet.hide()
                    binding.zoneNotFoundBottomSheet.hide()
                    binding.noAvailableZonesBottomSheet.hide()
                    binding.zoneNotSelectedBottomSheet.hide()
                    binding.sessionInProgressBottomSheet.hide()
                    binding.zoneSelectedBottomSheet.hide()

                    binding.sessionProlongBottomSheet.expand()
                }
                ItemParkingPayBottomSheetType.NONE -> {
                    binding.zoneNotFoundBottomSheet.hide()
                    binding.noAvailableZonesBottomSheet.hide()
                    binding.zoneNotSelectedBottomSheet.hide()
                    binding.zoneSelectedBottomSheet.hide()
                    binding.zoneDetectionFailedBottomSheet.hide()
                    binding.sessionInProgressBottomSheet.hide()
                    binding.sessionProlongBottomSheet.hide()
                }
            }
        }
    }

    /**
     * Rebuilds the whole price source from the list. Detected zones with a defined price get a
     * price bitmap icon and unavailable zones get the unavailable icon; all other zones are
     * dropped. Nothing happens while no style is loaded.
     */
    private fun updatePricesOnMap(zones: List<ItemZoneDetection>) {
        mapboxMap.style?.let { style ->
            val features = zones.mapNotNull { zone ->
                when (zone) {
                    is ItemZoneDetected -> {
                        when (val itemPrice = zone.price) {
                            is ItemZonePriceDefined -> {
                                // On a cache miss the price is drawn into priceLayout. Example:
                                // price 60 gives text built from 60 and rubCurrencySymbol, and the
                                // bitmap is stored under key 60.
                                val bitmap = zonePriceBitmaps[itemPrice.price.toInt()] ?: run {
                                    SLog.v(TAG, "[updatePricesOnMap] create bitmap for price %s", itemPrice.price.toInt())

                                    priceLayout.price.text =
                                        getString(
                                            R.string.parking_pay_price_with_currency_unit,
                                            itemPrice.price.toInt().toString(),
                                            rubCurrencySymbol
                                        )
                                    // The color is reset on each draw because
                                    // updateSelectedZoneOnMap leaves priceLayout in the selected
                                    // color.
                                    priceLayout.card.setCardBackgroundColor(
                                        ContextCompat.getColor(requireContext(), ru.bravania.app.R.color.parkings_color_standard)
                                    )

                                    priceLayout.root.drawToBitmap().also {
                                        zonePriceBitmaps[itemPrice.price.toInt()] = it
                                    }
                                }

                                // The image id uses the price's full string form, while the cache
                                // key uses toInt(). getImage prevents adding the same image twice,
                                // and a style loaded after a theme change lacks the image, so it
                                // is added again from the cached bitmap.
                                val id = "parking-zone-price-icon-${itemPrice.price}"
                                if (style.getImage(id) == null) style.addImage(id, bitmap)

                                Feature
                                    .fromGeometry(Point.fromLngLat(zone.coordinate.lng, zone.coordinate.lat))
                                    .also {
                                        // The layer uses the image property to pick the icon, and
                                        // onMapClick reads id to report the tapped zone.
                                        it.addStringProperty("image", id)
                                        it.addNumberProperty("id", zone.id)
                                    }
                            }
                            else -> null
                        }
                    }
                    is ItemZoneUnavailable -> {
                        Feature
                            .fromGeometry(Point.fromLngLat(zone.coordinate.lng, zone.coordinate.lat))
                            .also {
                                // Uses the icon registered in onStyleLoaded.
                                it.addStringProperty("image", "parking-zone_unavailable-icon")
                                it.addNumberProperty("id", zone.id)
                            }
                    }
                    else -> null
                }
            }

            // Setting a collection replaces all previous features, so zones missing from the list
            // disappear; if the source is not on the style, nothing is drawn.
            val featureCollection = FeatureCollection.fromFeatures(features)
            style
                .getSourceAs<GeoJsonSource>("parking-zone-price-source")
                ?.setGeoJson(featureCollection)
        }
    }

    /**
     * Draws the selected zone's price in the selected color on its own source, or clears that
     * source when the value is not a detected zone; a detected zone without a defined price leaves
     * the source unchanged. The address lookup at the end runs even with no style, and then does
     * nothing.
     */
    private fun updateSelectedZoneOnMap(zone: ItemZoneDetection) {
        mapboxMap.style?.let { style ->
            when (zone) {
                is ItemZoneDetected -> {
                    zone.price.let { itemPrice ->
                        when (itemPrice) {
                            is ItemZonePriceDefined -> {
                                priceLayout.price.text =
                                    getString(
                                        R.string.parking_pay_price_with_currency_unit,
                                        itemPrice.price.toInt().toString(),
                                        rubCurrencySymbol
                                    )
                                priceLayout.card.setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        ru.bravania.app.R.color.parkings_selected_color_standard
                                    )
                                )

                                // Drawn on every call and not cached, unlike the normal-color
                                // bitmaps.
                                val bitmap = priceLayout.root.drawToBitmap()

                                val id = "parking-selected-zone-price-icon-${itemPrice.price}"
                                if (style.getImage(id) == null) style.addImage(id, bitmap)

                                Feature
                                    .fromGeometry(Point.fromLngLat(zone.coordinate.lng, zone.coordinate.lat))
                                    .also {
                                        // Only the image property is set; this feature carries no
                                        // id.
                                        it.addStringProperty("image", id)
                                    }
                                    .let { feature ->
                                        style.getSourceAs<GeoJsonSource>("parking-selected-zone-price-source")?.setGeoJson(feature)
                                    }
                            }
                            else -> Unit
                        }
                    }
                }
                else ->
                    style
                        .getSourceAs<GeoJsonSource>("parking-selected-zone-price-source")
                        ?.setGeoJson(FeatureCollection.fromFeatures(emptyList()))
            }
        }

        updateZoneAddress(zone)
    }

    /**
     * For a detected zone, looks up the address in the loaded tiles of the parkings source and
     * reports ItemZoneAddressImpl when one is found or ItemZoneAddressEmpty when none is. Other
     * zone values report ItemZoneAddressUnavailable. If there is no style or no parkings source,
     * nothing is reported.
     */
    private fun updateZoneAddress(zoneDetection: ItemZoneDetection) {
        mapboxMap.style
            ?.let { it.getParkingsSource() }
            ?.let { source ->
                when (zoneDetection) {
                    is ItemZoneDetected -> {
                        // querySourceFeatures sees only tiles already loaded, filtered to the
                        // paid_parkings_tiles source layer and the matching id; the tile listener
                        // reruns this after parsing, so a miss can later become a hit.
                        val props = source.querySourceFeatures(
                            arrayOf("paid_parkings_tiles"),
                            eq(get("id"), zoneDetection.id)
                        )

                        // The first match wins, and a feature without an address string counts as
                        // no address.
                        val address = props.firstOrNull()?.getStringProperty("address")

                        when (address) {
                            null -> ItemZoneAddressEmpty(zoneDetection.id)
                            else -> ItemZoneAddressImpl(zoneDetection.id, address)
                        }
                            .also {
                                viewModel.onZoneAddressReceived(it)
                            }
                    }
                    else -> {
                        viewModel.onZoneAddressReceived(ItemZoneAddressUnavailable)
                    }
                }
            }
    }

    /**
     * Recolors the parking lines with a data-driven expression; nothing happens unless a layer
     * named paid-parkings-line exists and is a LineLayer.
     */
    private fun updateParkingsLayer(zoneDetection: ItemZoneDetection) {
        mapboxMap.style?.getLayer("paid-parkings-line")?.let { layer ->
            if (layer is LineLayer) {
                val isDarkTheme = isMapThemeDark()
                val context = requireContext()

                // switchCase uses the first true condition: the selected id, then the for_disabled
                // flag, then the default color. Example: with zone 7 selected, a line with id 7
                // and for_disabled true still gets the selected color.
                val mapLineColor = switchCase(
                    when (zoneDetection) {
                        is ItemZoneDetected -> eq(get("id"), zoneDetection.id)
                        else -> literal(false)
                    }, literal(context.getSelectedParkingsColorHex()),
                    get("for_disabled"), literal(context.getParkingsForDisabledColorHex(isDarkTheme)),
                    literal(context.getParkingsColorHex())
                )

                layer.setProperties(PropertyFactory.lineColor(mapLineColor))
            }
        }
    }

    private fun observeProgress() {
        // Opens or closes the progress dialog in the child fragment manager; a null value closes
        // it.
        viewModel.inProgress.observe(viewLifecycleOwner) { inProgress ->
            if (inProgress == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeError() {
        viewModel.onError.observe(viewLifecycleOwner) { error ->
            dialog?.dismiss()
            // A general error blocks the screen: the dialog cannot be cancelled, and its only
            // button finishes the activity.
            dialog = AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setMessage(error.getErrorMessage())
                .setPositiveButton(ru.bravania.app.R.string.ok) { _, _ -> requireActivity().finish() }
                .show()
        }

        viewModel.onFinishParkingError.observe(viewLifecycleOwner) { error ->
            dialog?.dismiss()
            // A finish-parking error only informs; OK just closes the dialog.
            dialog = AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setMessage(error.getErrorMessage())
                .setPositiveButton(ru.bravania.app.R.string.ok, null)
                .show()
        }

        viewModel.onParkingPayPushEnableError.observe(viewLifecycleOwner) {
            showShortToast(R.string.parking_pay_cannot_enable_push)
        }
    }

    /**
     * Non-cancellable, so the user must choose: confirm calls onConfirmEarlyFinish, and cancel
     * only closes the dialog.
     */
    private fun showEarlyFinishDialog() {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.parking_pay_early_completion_title)
            .setMessage(R.string.parking_pay_early_completion_desc)
            .setCancelable(false)
            .setPositiveButton(R.string.parking_pay_complete) { _, _ ->
                viewModel.onConfirmEarlyFinish()
            }
            .setNegativeButton(ru.bravania.app.R.string.cancel, null)
            .show()
    }

    /**
     * Needs viewModel and mapThemeViewModel from onActivityCreated. The field is set first because
     * most of the observers below read it, and observeMapTheme triggers the first style load.
     */
    override fun onMapReady(mapboxMap: MapLibreMap) {
        SLog.v(TAG, "[onMapReady] no args")

        this.mapboxMap = mapboxMap

        mapboxSettings()

        observeMapTheme()

        observeCameraPosition()

        observeParkingZonesOnMap()
        observeSelectedParkingZone()
        observeBottomSheetType()

        observeMapIcons()

        observeDeviceGeo()

        // Camera, move and click callbacks come to this fragment, which forwards them to the view
        // model.
        mapboxMap.addOnCameraMoveStartedListener(this)
        mapboxMap.addOnCameraMoveCancelListener(this)
        mapboxMap.addOnCameraIdleListener(this)
        mapboxMap.addOnMoveListener(this)
        mapboxMap.addOnMapClickListener(this)

        // Dragging any sheet recomputes the camera padding through onDrag.
        binding.zoneNotSelectedBottomSheet.setDragListener(this)
        binding.zoneNotFoundBottomSheet.setDragListener(this)
        binding.noAvailableZonesBottomSheet.setDragListener(this)
        binding.zoneDetectionFailedBottomSheet.setDragListener(this)
        binding.sessionInProgressBottomSheet.setDragListener(this)
        binding.sessionProlongBottomSheet.setDragListener(this)
        binding.zoneSelectedBottomSheet.setDragListener(this)
    }

    /**
     * Hides attribution and logo and turns off rotation gestures, so users cannot rotate the map
     * by gesture.
     */
    private fun mapboxSettings() {
        val mapboxSettings = mapboxMap.uiSettings
        mapboxSettings.isAttributionEnabled = false
        mapboxSettings.isLogoEnabled = false
        mapboxSettings.isRotateGesturesEnabled = false
    }

    /**
     * Keeps the map's visible centre above whichever sheet covers the most screen. Each offset is
     * the root height minus a sheet's top; the largest one moves the focal point, adds bottom
     * camera padding and raises findCar by half. Example: root 2000 px and zone sheet top at 1200
     * give an offset of 800; with a 2000 px map the focal y is 600 and findCar moves up 400.
     */
    private fun updateCameraPadding() {
        // Does nothing until onMapReady has set the map.
        if (::mapboxMap.isInitialized) {
            val height = binding.root.height

            val zoneSelectedOffset = height - binding.zoneSelectedBottomSheet.top
            val zoneDetectionFailedOffset = height - binding.zoneDetectionFailedBottomSheet.top
            val zoneNotFoundOffset = height - binding.zoneNotFoundBottomSheet.top
            val noAvailableZonesOffset = height - binding.noAvailableZonesBottomSheet.top
            val zoneNotSelectedOffset = height - binding.zoneNotSelectedBottomSheet.top
            val sessionInProgressOffset = height - binding.sessionInProgressBottomSheet.top
            val sessionProlongOffset = height - binding.sessionProlongBottomSheet.top

            val offset = listOf(
                zoneSelectedOffset,
                zoneDetectionFailedOffset,
                zoneNotFoundOffset,
                noAvailableZonesOffset,
                zoneNotSelectedOffset,
                sessionInProgressOffset,
                sessionProlongOffset
            ).max()

            mapboxMap.uiSettings.setFocalPoint(
                PointF(
                    mapboxMap.width / 2f,
                    (mapboxMap.height - offset) / 2f
                )
            )

            // Re-centres on the stored view-model position, not the current camera, and only for
            // ItemCameraPositionImpl; only the bottom padding follows the sheets.
            viewModel.cameraPosition.value?.let { position ->
                if (position is ItemCameraPositionImpl) {
                    CameraPosition.Builder()
                        .target(LatLng(position.lat, position.lng))
                        .zoom(position.zoom)
                        .padding(
                            DEFAULT_PADDING,
                            DEFAULT_PADDING,
                            DEFAULT_PADDING,
                            offset.toDouble()
                        )
                        .build()
                        .also {
                            this.mapboxMap.easeCamera(CameraUpdateFactory.newCameraPosition(it))
                        }
                }
            }

            binding.findCar.translationY = -offset / 2f
        }
    }

    private fun observeMapTheme() {
        // Every theme emission loads a whole new light or dark style, and onStyleLoaded then adds
        // this fragment's images, sources and layers to it again.
        mapThemeViewModel.mapTheme.observe(viewLifecycleOwner) {
            val styleUrl =
                if (isMapThemeDark()) {
                    mapboxUrlsProvider.darkThemeStyleUrl
                } else {
                    mapboxUrlsProvider.defaultThemeStyleUrl
                }

            mapboxMap.setStyle(Style.Builder().fromUri(styleUrl), this@ParkingPayMapFragment)
        }
    }

    /**
     * Runs for each loaded style, and order matters. The for-disabled layer goes above
     * paid-parkings-line and reads the parkings layer, so it must follow addParkingsLayer. The
     * selected-price layer goes above car_marker_layer, so it must follow addDeviceMarkerLayer.
     * viewModel.onStyleLoaded runs last, after the sources exist.
     */
    override fun onStyleLoaded(style: Style) {
        with(style) {
            // Images used by the unavailable-zone features and the for-disabled layer; a drawable
            // that returns null is skipped.
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_parking_unavailable)
                ?.also {
                    style.addImage("parking-zone_unavailable-icon", it.toBitmap())
                }

            ContextCompat.getDrawable(requireContext(), R.drawable.ic_parking_for_disabled)
                ?.also {
                    style.addImage("parking-zone-for-disabled-icon", it.toBitmap())
                }

            addParkingsLayer(
                context = requireActivity(),
                tilesUrl = mapboxUrlsProvider.parkingsLayerTilesUrl,
                darkTheme = isMapThemeDark()
            )
            addParkingsForDisabledLayer(this)

            addZonePriceLayer(this)
            addDeviceCircleLayer(this)
            addDeviceMarkerLayer(this)
            addSelectedZonePriceLayer(this)
        }

        viewModel.onStyleLoaded()
    }

    /**
     * Adds icons for for_disabled parking features on the same source and source layer as the
     * parkings line layer. The cast requires getParkingsLayer() to return a LineLayer and throws
     * otherwise; nothing is added when the parkings source is absent.
     */
    private fun addParkingsForDisabledLayer(style: Style) {
        style.getParkingsSource()?.let { source ->
            SymbolLayer("parking-zone-for-disabled-layer", source.id)
                .also { layer ->
                    val sourceLayerId = (style.getParkingsLayer() as LineLayer).sourceLayer
                    layer.sourceLayer = sourceLayerId
                    // The icon is chosen only for features whose for_disabled is true. It sits at
                    // each line's centre, faces the screen, is never hidden by collisions and
                    // shows from zoom 15 up.
                    layer.withProperties(
                        PropertyFactory.iconImage(
                            switchCase(
                                get("for_disabled"), literal("parking-zone-for-disabled-icon"),
                                literal("")
                            )
                        ),
                        PropertyFactory.symbolPlacement(Property.SYMBOL_PLACEMENT_LINE_CENTER),
                        PropertyFactory.iconRotationAlignment(Property.ICON_ROTATION_ALIGNMENT_VIEWPORT),
                        PropertyFactory.iconAllowOverlap(true),
                        PropertyFactory.iconIgnorePlacement(true),
                        PropertyFactory.visibility(Property.VISIBLE)
                    )
                    layer.minZoom = 15f
                }
                .also {
                    style.addLayerAbove(it, "paid-parkings-line")
                }
        }
    }

    /**
     * Empty GeoJSON source for zone prices, filled by updatePricesOnMap. Each symbol's icon is
     * named by the feature's image property, collisions never hide it, and it shows only from zoom
     * 15, the value PARKING_ZONE_PRICE_MIN_ZOOM holds.
     */
    private fun addZonePriceLayer(style: Style) {
        val source = GeoJsonSource("parking-zone-price-source")

        val layer =
            SymbolLayer("parking-zone-price-layer", "parking-zone-price-source")
                .withProperties(
                    PropertyFactory.iconImage(get("image")),
                    PropertyFactory.iconAllowOverlap(true),
                    PropertyFactory.iconIgnorePlacement(true),
                    PropertyFactory.visibility(Property.VISIBLE)
                )
                .also {
                    it.minZoom = 15f
                }

        style
            .addSource(source)
        style
            .addLayer(layer)
    }

    /**
     * Like the price layer but for the single selected zone, with no minimum zoom, so the selected
     * price stays visible when zoomed out; it is added above the device marker layer.
     */
    private fun addSelectedZonePriceLayer(style: Style) {
        val source = GeoJsonSource("parking-selected-zone-price-source")

        val layer =
            SymbolLayer("parking-selected-zone-price-layer", "parking-selected-zone-price-source")
                .withProperties(
                    PropertyFactory.iconImage(get("image")),
                    PropertyFactory.iconAllowOverlap(true),
                    PropertyFactory.iconIgnorePlacement(true),
                    PropertyFactory.visibility(Property.VISIBLE)
                )

        style
            .addSource(source)
        style
            .addLayerAbove(layer, "car_marker_layer")
    }

    /**
     * Accuracy circle: a fill and an outline of width CIRCLE_STROKE_WIDTH in theme colors, sharing
     * one source that updateDeviceCircle fills.
     */
    private fun addDeviceCircleLayer(style: Style) {
        val isDarkTheme = isMapThemeDark()

        val source = GeoJsonSource("circle-source")

        val fillColor = requireContext().getColor(
            when (isDarkTheme) {
                true -> ru.bravania.app.R.color.accuracy_circle_dark_fill_color
                else -> ru.bravania.app.R.color.accuracy_circle_fill_color
            }
        )
        val strokeColor =
            requireContext().getColor(
                when (isDarkTheme) {
                    true -> ru.bravania.app.R.color.accuracy_circle_dark_stroke_color
                    else -> ru.bravania.app.R.color.accuracy_circle_stroke_color
                }
            )
        val layer = FillLayer("circle-layer", "circle-source")
            .withProperties(PropertyFactory.fillColor(fillColor), PropertyFactory.fillOutlineColor(strokeColor))

        val lineLayer = LineLayer("circle-layer-line", "circle-source")
            .withProperties(
                PropertyFactory.lineColor(strokeColor),
                PropertyFactory.lineWidth(CIRCLE_STROKE_WIDTH)
            )

        style.addSource(source)
        style.addLayerBelow(layer, "car_marker_layer")
        style.addLayerBelow(lineLayer, "car_marker_layer")
    }

    /**
     * Empty symbol layer; updateDeviceMarker sets its icon and anchor for each position and puts
     * the point into its source.
     */
    private fun addDeviceMarkerLayer(style: Style) {
        val source = GeoJsonSource("car_marker_source")
        val layer = SymbolLayer("car_marker_layer", "car_marker_source")
        PropertyFactory.visibility(Property.VISIBLE)

        style.addSource(source)
        style.addLayer(layer)
    }

    private fun observeMapIcons() {
        // Registers the locationGps and locationLbs icons under the two names updateDeviceMarker
        // chooses between; nothing is registered while no style is loaded.
        viewModel.mapIcons.observe(viewLifecycleOwner) { icons ->
            mapboxMap.style?.let { style ->
                val images = hashMapOf(
                    "car_marker_icon" to
                        loadIcon(icons.locationGps, ru.bravania.app.R.drawable.ic_location_mark),
                    "car_marker_lbs_icon" to
                        loadIcon(icons.locationLbs, ru.bravania.app.R.drawable.ic_lbs_location_mark)
                )

                style.addImages(images)
            }
        }
    }

    private fun observeDeviceGeo() {
        // The marker and the circle update together from each position; nothing happens without a
        // style.
        viewModel.deviceGeo.observe(viewLifecycleOwner) { geo ->
            mapboxMap.style?.let { style ->
                updateDeviceMarker(style, geo)
                updateDeviceCircle(style, geo)
            }
        }
    }

    private fun updateDeviceMarker(style: Style, geo: ItemGeo) {
        when (geo) {
            is ItemGeoImpl -> {
                // A positive radius selects car_marker_lbs_icon centred on the point; zero or
                // negative selects car_marker_icon anchored at its bottom. Example: radius 150
                // gives the lbs icon with a centre anchor.
                val iconName = if (geo.radius > 0) "car_marker_lbs_icon" else "car_marker_icon"
                style
                    .getSourceAs<GeoJsonSource>("car_marker_source")
                    ?.setGeoJson(Feature.fromGeometry(Point.fromLngLat(geo.lng, geo.lat)))
                style
                    .getLayerAs<SymbolLayer>("car_marker_layer")
                    ?.withProperties(
                        PropertyFactory.iconImage(iconName),
                        PropertyFactory.iconAnchor(
                            if (geo.radius > 0) Property.ICON_ANCHOR_CENTER else Property.ICON_ANCHOR_BOTTOM
                        )
                    )
            }
            else -> style
                .getSourceAs<GeoJsonSource>("car_marker_source")
                ?.let { source ->
                    source.setGeoJson(FeatureCollection.fromFeatures(emptyList()))
                }
        }
    }

    /**
     * Draws a polygon circle of geo.radius metres around the position. Negative radii become 0,
     * and values that are not ItemGeoImpl clear the circle. Example: radius 120 gives a 120 m
     * circle.
     */
    private fun updateDeviceCircle(style: Style, geo: ItemGeo) {
        when (geo) {
            is ItemGeoImpl -> {
                val point = Point.fromLngLat(geo.lng, geo.lat)
                val radius = geo.radius.toDouble().coerceAtLeast(0.0)

                // UNIT_METERS tells Turf that the radius is in metres.
                TurfTransformationSupport.circle(point, radius, UNIT_METERS).also {
                    style
                        .getSourceAs<GeoJsonSource>("circle-source")
                        ?.setGeoJson(it)
                }
            }
            else -> style
                .getSourceAs<GeoJsonSource>("circle-source")
                ?.let { source ->
                    source.setGeoJson(FeatureCollection.fromFeatures(emptyList()))
                }
        }
    }

    /**
     * Applies view-model camera targets. It ignores values that are not ItemCameraPositionImpl and
     * ones flagged ignore, and rejects NaN coordinates. It starts from the map's current camera,
     * so bearing, tilt and padding are kept.
     */
    private fun observeCameraPosition() {
        viewModel.cameraPosition.observe(viewLifecycleOwner) { position ->
            (position as? ItemCameraPositionImpl)
                ?.takeUnless { it.ignore }?.also {
                    val invalidPosition = it.lat.isNaN() || it.lng.isNaN()
                    if (invalidPosition) {
                        SLog.w(TAG, "[observeCameraPosition] rejected (lat or lng is NaN): %s", it)
                        return@observe
                    }

                    val mapboxPosition = mapboxMap.cameraPosition
                    CameraPosition
                        .Builder(mapboxPosition)
                        .target(LatLng(it.lat, it.lng))
                        .zoom(it.zoom)
                        .build()
                        .also { camera ->
                            if (it.animated) {
                                mapboxMap.easeCamera(CameraUpdateFactory.newCameraPosition(camera))
                            } else {
                                mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(camera))
                            }
                        }
                }
        }
    }

    /**
     * Records a declined session start only when leaving with no active parking session; both back
     * paths call it.
     */
    private fun collectDeclinedStatistics() {
        if (viewModel.parkingState.value is ItemNoActiveParkingSession) {
            ParkingPayStatisticsManager.collectSessionStartEvent(
                ParkingPaySessionState.DECLINED,
                ParkingPaySessionAction.START
            )
        }
    }

    /**
     * Both notification dialogs offer the same choice: skip calls onPayClick with force = true,
     * and settings opens the system notification settings without calling pay.
     */
    private fun showNotificationChannelDisabledDialog(name: String) {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setMessage(getString(ru.bravania.app.R.string.channel_disabled_description, name))
            .setNegativeButton(ru.bravania.app.R.string.skip) { _, _ -> viewModel.onPayClick(force = true) }
            .setPositiveButton(ru.bravania.app.R.string.settings) { _, _ ->
                requireContext().openSystemNotificationsSettings()
            }
            .show()
    }

    private fun showNotificationsDisabledDialog() {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setMessage(ru.bravania.app.R.string.notification_permission_denied_dialog_title)
            .setNegativeButton(ru.bravania.app.R.string.skip) { _, _ -> viewModel.onPayClick(force = true) }
            .setPositiveButton(ru.bravania.app.R.string.settings) { _, _ ->
                requireContext().openSystemNotificationsSettings()
            }
            .show()
    }

    /**
     * Skip calls onPayClick with force = true; the positive button asks the view model to turn the
     * push setting on instead.
     */
    private fun showParkingPayServerPushDisabled() {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setMessage(R.string.parking_pay_server_push_disabled_desc)
            .setNegativeButton(ru.bravania.app.R.string.skip) { _, _ ->
                viewModel.onPayClick(force = true)
            }
            .setPositiveButton(R.string.parking_pay_enable_push_text) { _, _ ->
                viewModel.onEnableNotificationsClick()
            }
            .show()
    }

    /**
     * [MapLibreMap.OnCameraMoveStartedListener] implementation
     */
    override fun onCameraMoveStarted(reason: Int) {
        // Only user gestures count as GESTURE; animations started by the API or the app are
        // PROGRAMMATIC.
        viewModel.onCameraMoveStarted(
            when (reason) {
                MapLibreMap.OnCameraMoveStartedListener.REASON_API_GESTURE -> CameraMoveReason.GESTURE
                else -> CameraMoveReason.PROGRAMMATIC
            }
        )
    }

    /**
     * [MapLibreMap.OnCameraMoveCanceledListener] implementation
     */
    override fun onCameraMoveCanceled() = viewModel.onCameraMoveCanceled()

    /**
     * [MapLibreMap.OnCameraIdleListener] implementation
     */
    override fun onCameraIdle() {
        // Reports the resting target and zoom; a null target is skipped.
        val position = mapboxMap.cameraPosition
        position.target?.let {
            viewModel.onCameraIdle(it.latitude, it.longitude, position.zoom)
        }
    }

    /**
     * [MapLibreMap.OnMoveListener] implementation
     */
    override fun onMoveBegin(detector: MoveGestureDetector) {
        viewModel.onMoveBegin()
    }

    override fun onMove(detector: MoveGestureDetector) {}

    override fun onMoveEnd(detector: MoveGestureDetector) {
        viewModel.onMoveEnd()
    }

    /**
     * [MapLibreMap.OnMapClickListener] implementation
     */
    override fun onMapClick(point: LatLng): Boolean {
        // Price markers are checked first, so a tap on a marker wins over the line beneath it; the
        // feature's id comes from updatePricesOnMap.
        val screenLocation = mapboxMap.projection.toScreenLocation(point)

        mapboxMap
            .queryRenderedFeatures(screenLocation, "parking-zone-price-layer")
            .firstOrNull()
            ?.let { feature ->
                feature.getNumberProperty("id")?.let {
                    viewModel.onZoneClick(it.toLong())

                    return true
                }
            }

        // Otherwise the parking line under the tap is used. The click is consumed either way, even
        // when nothing is found.
        mapboxMap
            .queryRenderedFeatures(screenLocation, "paid-parkings-line")
            .firstOrNull()
            ?.let { feature ->
                feature.getNumberProperty("id")?.let {
                    viewModel.onZoneClick(it.toLong())
                }
            }

        return true
    }

    /**
     * MapView needs the host lifecycle forwarded, and each override passes the matching event on.
     */
    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()

        // The view model is told of the resume after the map view.
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dismissed so that no dialog outlives the view.
        dialog?.dismiss()
        dialog = null

        // Cached price bitmaps are recycled and the cache emptied, so a new view draws them again.
        zonePriceBitmaps.values.forEach { it.recycle() }
        zonePriceBitmaps.clear()

        // The listener is removed before the MapView is destroyed.
        binding.mapView.removeOnTileActionListener(onTileActionListener)
        binding.mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    /**
     * Falls back to LIGHT_THEME while the theme LiveData has no value.
     */
    private fun isMapThemeDark(): Boolean = requireContext().isMapThemeDark(mapThemeViewModel.mapTheme.value ?: ItemMapThemeType.LIGHT_THEME)

    private companion object {
        private const val TAG = "ParkingPayMapFragment"

        // Fragment result key for the confirmation listener, and the bundle key holding the
        // Confirmation.
        private const val CONFIRMATION_RESULT_KEY = "confirmation"
        private const val KEY_CONFIRMED = "confirmed"

        // Unit name passed to the Turf circle.
        private const val UNIT_METERS = "meters"
    }
}
