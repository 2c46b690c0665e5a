/*
 * Shows a map screen for creating or editing one circular geofence around a device: the map center
 * under the crosshair is the geofence center, and the seek bar or the buttons set its radius. The
 * fragment builds its Dagger subcomponent and view model in onActivityCreated. Once the MapLibre
 * map is ready, it registers the map-dependent observers, because they all touch the lateinit map.
 * Camera gestures report a new center to the view model, which emits updated geofences for
 * redrawing and camera requests that fit the circle on screen. For a new geofence whose device has
 * no usable position, a one-shot location request supplies the starting center.
 */
package ru.bravania.app.feature.device.settings.geofences.edit

import android.content.Context
import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression.get
import org.maplibre.android.style.layers.FillLayer
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory.fillColor
import org.maplibre.android.style.layers.PropertyFactory.fillOutlineColor
import org.maplibre.android.style.layers.PropertyFactory.iconAllowOverlap
import org.maplibre.android.style.layers.PropertyFactory.iconAnchor
import org.maplibre.android.style.layers.PropertyFactory.iconIgnorePlacement
import org.maplibre.android.style.layers.PropertyFactory.iconImage
import org.maplibre.android.style.layers.PropertyFactory.lineColor
import org.maplibre.android.style.layers.PropertyFactory.lineWidth
import org.maplibre.android.style.layers.PropertyFactory.visibility
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import ru.bravania.app.R as AppR
import android.Manifest
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import org.maplibre.turf.TurfTransformation as TurfTransformationSupport
import kotlin.math.roundToInt
import okhttp3.OkHttpClient
import org.maplibre.android.MapLibre
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.location.engine.LocationEngine
import org.maplibre.android.location.engine.LocationEngineCallback
import org.maplibre.android.location.engine.LocationEngineDefault
import org.maplibre.android.location.engine.LocationEngineRequest
import org.maplibre.android.location.engine.LocationEngineResult
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.module.http.HttpRequestUtil
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Geometry
import org.maplibre.geojson.Point
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentEditGeofenceBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.feature.device.map.model.ItemGeoNone
import ru.bravania.app.feature.device.settings.geofences.models.ItemCoordinates
import ru.bravania.app.getAppComponent
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.app.map.MapThemeViewModel
import ru.bravania.app.map.MapThemeViewModelFactory
import ru.bravania.app.mapbox.MapboxUrlsProvider
import ru.bravania.app.mapbox.addGeofencesLayer
import ru.bravania.app.mapbox.getGeofencesSource
import ru.bravania.app.theme.isMapThemeDark
import ru.bravania.app.util.loadIcon
import ru.bravania.lib.okhttp.tls.supportedRootCA
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of
import ru.bravania.lib.stdlibpermissionsandroid.PermissionRationaleRequest
import ru.bravania.lib.stdlibpermissionsandroid.PermissionsRequester
import ru.bravania.lib.stdlibpermissionsandroid.constructPermissionsRequest

/**
 * Feature property names read by the marker layer. updateDeviceMarker writes the same strings as
 * literal keys, so renaming one side breaks the icon and anchor lookup.
 */
private const val CAR_MARKER_ICON_PROP = "car_marker_icon"
private const val CAR_MARKER_ICON_ANCHOR_PROP = "car_marker_approximate"

private const val CAR_MARKER_SOURCE = "car_maker_source"

private const val CAR_MARKER_LAYER = "car_maker_layer"

private const val CAR_MARKER_ICON = "car_maker_icon"

/**
 * Camera padding in dp for each side. dpToPx converts it to pixels before the camera is fitted to
 * the geofence circle.
 */
private const val CAMERA_PADDING_START_DP = 72
private const val CAMERA_PADDING_TOP_DP = 72
private const val CAMERA_PADDING_END_DP = 72
private const val CAMERA_PADDING_BOTTOM_DP = 72
private const val CIRCLE_SOURCE = "circle-source"
private const val CIRCLE_LAYER_LINE = "circle-layer-line"
private const val CIRCLE_LAYER = "circle-layer"
/**
 * Location request interval and maximum batching delay, both in milliseconds, used by
 * createLocationRequest.
 */
private const val LOCATION_UPDATES_INTERVAL = 1000L
private const val MAX_WAIT_TIME_MILLIS = 5000L
private const val CAMERA_MOVE_DURATION = 1000

private const val CIRCLE_STROKE_WIDTH = 3f
private const val CAR_MARKER_ICON_HERE = "car_maker_icon_here"
private const val CAR_MARKER_LBS_ICON = "car_maker_lbs_icon"

/**
 * Creates an empty marker source and a symbol layer whose icon and anchor are read from each
 * feature's properties, so one layer can show any of the three marker images. Allowing overlap and
 * ignoring placement keep the marker drawn even when it collides with other symbols.
 */
private fun Style.addDeviceMarkerLayer() {
    addSource(GeoJsonSource(CAR_MARKER_SOURCE))
    addLayer(
        SymbolLayer(CAR_MARKER_LAYER, CAR_MARKER_SOURCE)
            .withProperties(
                iconImage(get(CAR_MARKER_ICON_PROP)),
                iconAllowOverlap(true),
                iconIgnorePlacement(true),
                iconAnchor(get(CAR_MARKER_ICON_ANCHOR_PROP)),
                visibility(Property.VISIBLE)
            )
    )
}

private fun Style.getDeviceMarkerSource(): GeoJsonSource? {
    return getSourceAs(CAR_MARKER_SOURCE)
}

/**
 * Draws the accuracy circle as a fill layer and a line layer that share one source, with colors
 * chosen by the map theme. Both are placed below the marker layer so the marker stays on top. This
 * requires addDeviceMarkerLayer to have run first on the same style, because addLayerBelow looks
 * up CAR_MARKER_LAYER.
 */
private fun Style.addDeviceCircleLayer(
    context: Context,
    isDarkTheme: Boolean
) {
    addSource(GeoJsonSource(CIRCLE_SOURCE))
    val fillColor = context.getColor(
        if (isDarkTheme) AppR.color.accuracy_circle_dark_fill_color
        else AppR.color.accuracy_circle_fill_color
    )
    val strokeColor = context.getColor(
        if (isDarkTheme) AppR.color.accuracy_circle_dark_stroke_color
        else AppR.color.accuracy_circle_stroke_color
    )
    addLayerBelow(
        FillLayer(
            CIRCLE_LAYER,
            CIRCLE_SOURCE
        ).withProperties(
            fillColor(fillColor),
            fillOutlineColor(strokeColor)
        ),
        CAR_MARKER_LAYER
    )

    addLayerBelow(
        LineLayer(
            CIRCLE_LAYER_LINE,
            CIRCLE_SOURCE
        ).withProperties(
            lineColor(strokeColor),
            lineWidth(CIRCLE_STROKE_WIDTH)
        ),
        CAR_MARKER_LAYER
    )
}

private fun Style.getDeviceCircleSource(): GeoJsonSource? {
    return getSourceAs(CIRCLE_SOURCE)
}

/**
 * The fragment is also the location callback, so both last-known and periodic location results
 * arrive in onSuccess or onFailure.
 */
class EditGeofenceFragment : Fragment(), LocationEngineCallback<LocationEngineResult> {

    private lateinit var viewModelFactory: EditGeofenceViewModelFactory
    private lateinit var viewComponent: EditGeofenceViewComponent
    private lateinit var viewModel: EditGeofenceViewModel

    private lateinit var mapThemeViewModelFactory: MapThemeViewModelFactory
    private lateinit var mapThemeViewModel: MapThemeViewModel

    private lateinit var binding: FragmentEditGeofenceBinding
    private lateinit var mapboxUrlsProvider: MapboxUrlsProvider
    private lateinit var map: MapLibreMap
    /**
     * Assigned in setListeners only after the map is ready. onDestroy checks isInitialized before
     * unregistering it.
     */
    private lateinit var onCameraMovedListener: OnCameraMovedListener
    private var locationRequestDialog: AlertDialog? = null
    private var alertDialog: AlertDialog? = null

    private val args: EditGeofenceFragmentArgs by navArgs()

    /**
     * Created lazily on first use, so requireContext is only called once the fragment is attached.
     */
    private val locationEngine: LocationEngine by lazy { LocationEngineDefault.getDefaultLocationEngine(requireContext()) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // MapLibre is initialized with a context here, before onCreateView inflates the layout
        // that holds the map view.
        MapLibre.getInstance(context)

        // Инициализация данных для HTTP-запросов из MapLibre SDK
        val client = OkHttpClient()
            .newBuilder()
            .supportedRootCA()
            .build()

        HttpRequestUtil.setOkHttpClient(client)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_geofence, container, false)
        // Lets the layout's data-bound LiveData expressions observe this fragment's lifecycle.
        binding.lifecycleOwner = this@EditGeofenceFragment
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map view is destroyed together with the fragment's view, matching the onCreate call
        // made in onViewCreated.
        binding.mapPreview.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This call, together with the lifecycle forwarding further down, keeps the MapView in
        // step with the fragment.
        binding.mapPreview.onCreate(savedInstanceState)

        // Delete is offered only when an existing geofence was passed in; a new geofence has
        // nothing to delete.
        binding.toolbar.menu.findItem(R.id.removeItem).isVisible = args.geofence != null

        binding.toolbar.setNavigationOnClickListener {
            KeyboardUtil.hideKeyboard(requireActivity(), view)
            viewModel.onBackButtonClick()
        }

        // On touch-down over the seek bar or the map, the wrapper is told not to intercept, so
        // drags and pans are not taken over by the parent. Returning false still leaves the event
        // to the view itself.
        listOf(binding.radiusSeekBar, binding.mapPreview).forEach {
            it.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    binding.wrapper.requestDisallowInterceptTouchEvent(true)
                }
                return@setOnTouchListener false
            }
        }

        binding.radiusSeekBar.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // Created here, before onActivityCreated registers observeRequestUserLocation, so the
        // lateinit requester exists when the first location event is launched. When permission is
        // granted it starts location updates; the three function references handle the rationale,
        // a denial and never-ask-again.
        locationUpdatesRequester = constructPermissionsRequest(
            PERMISSION_ACCESS_LOCATION,
            ::showRationaleForLocation,
            ::onLocationDenied,
            ::onLocationNeverAskAgain
        ) {
            requestLocationUpdates(locationEngine)
        }

        // Re-checked on every layout pass: the side controls are hidden while the soft keyboard is
        // visible. When root insets are unavailable, nothing changes.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val insets = ViewCompat.getRootWindowInsets(view) ?: return@addOnGlobalLayoutListener
            binding.sideControls.isVisible = !insets.isVisible(WindowInsetsCompat.Type.ime())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The subcomponent receives the navigation arguments and the palette from resources. This
        // lets the view model start from the edited geofence, or from the first palette color for
        // a new one.
        viewComponent = requireActivity().getDeviceFeatureComponent()
            .editGeofenceViewComponent
            .deviceId(args.deviceId)
            .geofence(args.geofence)
            .availableColors(resources.getIntArray(R.array.geofence_colors).toList())
            .build()

        viewModelFactory = viewComponent.viewModelFactory
        viewModel = of(viewModelFactory, this).get(EditGeofenceViewModel::class.java)

        mapThemeViewModelFactory = requireActivity()
            .getAppComponent()
            .mapThemeViewModelFactory
        // Scoped to the activity rather than the fragment, so every user of this factory within
        // the activity sees the same theme view model.
        mapThemeViewModel = of(mapThemeViewModelFactory, requireActivity())
            .get(MapThemeViewModel::class.java)

        mapboxUrlsProvider = viewComponent.mapboxUrlsProvider
        binding.viewModel = viewModel
        // Map-dependent observers are registered only inside this callback because they
        // dereference map. observeMapTheme comes first so the style starts loading. Device and
        // icon emissions that arrive before the style exists are skipped by their null style
        // checks, while geofence drawing waits in getStyle.
        binding.mapPreview.getMapAsync { mapLibreMap ->
            map = mapLibreMap
            setMapSettings(mapLibreMap)
            setListeners(mapLibreMap)

            observeMapTheme()
            observeMapIcons()
            observeDevice()
            observeUpdateCamera()
            observeGeofence()
            observeClearPreview()
        }

        // Every menu click is reported as handled, but only the remove item does anything.
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.removeItem) {
                KeyboardUtil.hideKeyboard(requireActivity(), requireView())
                viewModel.onDeleteButtonClick()
            }
            true
        }

        binding.nextButton.setOnClickListener {
            KeyboardUtil.hideKeyboard(requireActivity(), requireView())
            viewModel.onNextButtonClick()
        }

        // These observers never touch the map, so they are registered immediately.
        observeRequestUserLocation()
        observeLoading()
        observeDeleteEvent()
        observeValidation()
        observeErrors()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any location updates still running, for example when no fix arrived before the
        // screen closed.
        stopLocationUpdates(locationEngine)
        // The listener exists only if the map became ready. Without this check, the lateinit
        // access would throw when the fragment closes before the map loads.
        if (this::onCameraMovedListener.isInitialized) {
            map.removeOnCameraMoveStartedListener(onCameraMovedListener)
            map.removeOnCameraIdleListener(onCameraMovedListener)
        }
    }

    /**
     * On each theme emission, the style URL and the crosshair and radius-label colors are chosen
     * together. The style is then reloaded, which rebuilds all custom layers.
     */
    private fun observeMapTheme() {
        mapThemeViewModel.mapTheme.observe(viewLifecycleOwner) { theme ->
            val isDarkTheme = requireContext().isMapThemeDark(theme)
            val styleUrl = if (isDarkTheme) {
                mapboxUrlsProvider.darkThemeStyleUrl
            } else {
                mapboxUrlsProvider.defaultThemeStyleUrl
            }
            val crosshairColor = if (isDarkTheme) {
                requireContext().getColor(R.color.crosshair_color_on_dark)
            } else {
                requireContext().getColor(R.color.crosshair_color_on_light)
            }
            binding.crosshair.setColorFilter(crosshairColor)
            binding.radiusText.setTextColor(crosshairColor)
            setMapStyle(styleUrl, isDarkTheme)
        }
    }

    /**
     * Registers the marker bitmaps under the keys referenced by the marker features' icon
     * property. If no style is loaded yet, the emission is dropped; onStyleLoaded calls
     * loadMapIcons after every style load, so the icons reach the fresh style. The here-icon
     * always comes from a bundled drawable.
     */
    private fun observeMapIcons() {
        viewModel.mapIcons.observe(viewLifecycleOwner) {
            map.style?.addImages(
                hashMapOf(
                    KEY_CAR_ICON to loadIcon(it.locationGps, ru.bravania.app.R.drawable.ic_location_mark),
                    KEY_CAR_ICON_LBS to loadIcon(it.locationLbs, ru.bravania.app.R.drawable.ic_lbs_location_mark),
                    KEY_CAR_ICON_HERE to BitmapFactory.decodeResource(
                        resources,
                        ru.bravania.app.R.drawable.ic_tracker_map
                    )
                )
            )
        }
    }

    private fun setMapStyle(styleUrl: String, isDarkTheme: Boolean) {
        // При изменении стиля карты пропадают все ресурсы, которые добавлены
        // в пользовательском стиле. Поэтому добавляем их заново здесь.
        map.setStyle(Style.Builder().fromUri(styleUrl)) { style ->
            style.addGeofencesLayer()
            style.addDeviceMarkerLayer()
            style.addDeviceCircleLayer(requireContext(), isDarkTheme)
            viewModel.onStyleLoaded()
        }
    }

    /**
     * Each device emission redraws both the marker and the accuracy circle. Without a loaded style
     * the emission is skipped, and the re-emit from onStyleLoaded draws it later.
     */
    private fun observeDevice() {
        viewModel.device.observe(viewLifecycleOwner) {
            map.style?.run {
                updateDeviceMarker(this, it)
                updateDeviceCircle(this, it)
            }
        }
    }

    /**
     * Chooses the icon and anchor from the device position. Examples: radius 30 with isHere false
     * gives the LBS icon anchored at its center; radius 0 gives the plain icon anchored at its
     * bottom; isHere true picks the here-icon whatever the radius. A device with no position gets
     * an empty collection, which removes the marker.
     */
    private fun updateDeviceMarker(style: Style, device: ItemDevice) {
        when (device.geo) {
            is ItemGeoDefined -> {
                val geometry = Point.fromLngLat(device.geo.lng, device.geo.lat)

                val isGeoTypeGpsOrLbs = device.geo.radius > 0
                val textAnchor = if (isGeoTypeGpsOrLbs) "center" else "bottom"
                val markerIcon = when {
                    device.isHere -> KEY_CAR_ICON_HERE
                    device.geo.radius > 0 -> KEY_CAR_ICON_LBS
                    else -> KEY_CAR_ICON
                }

                val properties = JsonObject().apply {
                    add("car_marker_icon", JsonPrimitive(markerIcon))
                    add("car_marker_approximate", JsonPrimitive(textAnchor))
                }

                val feature = Feature.fromGeometry(geometry, properties)
                style.getDeviceMarkerSource()?.setGeoJson(feature)
            }
            is ItemGeoNone -> {
                style.getDeviceMarkerSource()?.setGeoJson(FeatureCollection.fromFeatures(emptyList()))
            }
        }
    }

    private fun updateDeviceCircle(style: Style, device: ItemDevice) {
        when (device.geo) {
            is ItemGeoDefined -> {
                // A negative radius is clamped to 0 before a circle polygon in meters is built
                // around the device position. A device with no position gets an empty circle
                // source.
                val radius = device.geo.radius.coerceAtLeast(0).toDouble()
                val geometry = TurfTransformationSupport.circle(
                    Point.fromLngLat(device.geo.lng, device.geo.lat),
                    radius,
                    "meters"
                )
                style.getDeviceCircleSource()?.setGeoJson(geometry)
            }
            is ItemGeoNone -> {
                style.getDeviceCircleSource()?.setGeoJson(FeatureCollection.fromFeatures(emptyList()))
            }
        }
    }

    /**
     * A null value counts as not loading and closes the progress dialog.
     */
    private fun observeLoading() {
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    /**
     * While the center is moving, this hides the radius label and empties the geofence source, so
     * no stale circle stays on screen. getStyle defers the clearing until a style is loaded.
     */
    private fun observeClearPreview() {
        viewModel.clearPreview.observe(viewLifecycleOwner) {
            binding.radiusText.visibility = View.GONE
            map.getStyle {
                it.getGeofencesSource()?.setGeoJson(FeatureCollection.fromFeatures(emptyList()))
            }
        }
    }

    private fun observeValidation() {
        viewModel.validation.observe(viewLifecycleOwner) {
            // Each validation result maps to an error text on the title field; ValidationOk clears
            // the error.
            binding.titleInput.error = when (it) {
                is ValidationOk -> null
                is ValidationEmptyTitle -> binding.root.context.getString(R.string.error_title_empty)
                is ValidationTitleTooLong -> binding.root.context.getString(R.string.error_title_too_long)
            }
        }
    }

    private fun observeErrors() {
        viewModel.showError.observe(viewLifecycleOwner) {
            val messageId = when (it) {
                is EditGeofenceError.GeofenceNotFound -> R.string.geofence_not_found
                is EditGeofenceError.GeofencesLimitReached -> R.string.geofences_limit_reached
                is EditGeofenceError.FailedToSave -> R.string.failed_to_save_geofence
                is EditGeofenceError.FailedToDelete -> R.string.failed_to_delete_geofence
            }

            // Dismissing the previous alert first keeps a single dialog on screen. The dialog is
            // not cancelable, so only the Close button removes it.
            alertDialog?.dismiss()
            alertDialog = AlertDialog.Builder(requireContext())
                .setTitle(resources.getString(ru.bravania.app.R.string.error))
                .setMessage(messageId)
                .setPositiveButton(resources.getString(ru.bravania.app.R.string.close), null)
                .setCancelable(false)
                .show()
        }
    }

    private fun observeRequestUserLocation() {
        viewModel.requestUserLocation.observe(viewLifecycleOwner) {
            locationUpdatesRequester.launch()
        }
    }

    private fun observeDeleteEvent() {
        viewModel.showDeleteDialog.observe(viewLifecycleOwner) {
            // Replaces any open dialog. Yes starts deletion in the view model, No only closes the
            // dialog, and back or outside taps do nothing.
            alertDialog?.cancel()
            alertDialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.geofence_deletion_title)
                .setMessage(R.string.geofence_deletion_message)
                .setPositiveButton(ru.bravania.app.R.string.yes) { _, _ ->
                    viewModel.deleteGeofence()
                }
                .setNegativeButton(ru.bravania.app.R.string.no) { _, _ ->
                }
                .setCancelable(false)
                .show()
        }
    }

    private fun setMapSettings(mapLibreMap: MapLibreMap) {
        mapLibreMap.uiSettings.apply {
            isAttributionEnabled = false
            isLogoEnabled = false
            isRotateGesturesEnabled = false
        }
    }

    /**
     * A camera move started by a gesture clears the preview. When the camera settles after that
     * gesture, its target becomes the new center; a null target leaves the center unchanged. The
     * listener is kept in a field so onDestroy can remove it.
     */
    private fun setListeners(mapLibreMap: MapLibreMap) {
        onCameraMovedListener = object : OnCameraMovedListener() {
            override fun onCameraMoveStarted() {
                viewModel.onGeofenceMove()
            }

            override fun onCameraMoved() {
                val center = mapLibreMap.cameraPosition.target ?: return
                ItemCoordinates(center.latitude, center.longitude)
                    .let(viewModel::onCenterChanged)
            }
        }

        mapLibreMap.apply {
            addOnCameraMoveStartedListener(onCameraMovedListener)
            addOnCameraIdleListener(onCameraMovedListener)
        }
    }

    /**
     * Every geofence emission, whether from a title, radius or center change, rebuilds the circle
     * polygon in the geofence color and shows the radius label again.
     */
    private fun observeGeofence() {
        viewModel.newGeofence.observe(viewLifecycleOwner) {
            val geometry = createGeofenceGeometry(it.center, it.radius)
            val feature = createGeofenceFeature(geometry, it.color)
            drawGeofence(feature)
            binding.radiusText.visibility = View.VISIBLE
        }
    }

    private fun observeUpdateCamera() {
        viewModel.updateCamera.observe(viewLifecycleOwner) { pair ->
            val (geofence, isCameraIdle) = pair
            animateCameraToGeofence(
                geometry = createGeofenceGeometry(geofence.center, geofence.radius),
                onFinished = {
                    if (isCameraIdle) {
                        viewModel.onCameraUpdateFinished(geofence.center)
                    }
                }
            )
        }
    }

    private fun createGeofenceFeature(geometry: Geometry, geofenceColor: String): Feature {
        val properties = JsonObject().apply {
            add("color", JsonPrimitive(geofenceColor))
        }
        return Feature.fromGeometry(geometry, properties)
    }

    /**
     * Builds a Turf circle polygon in meters. Point takes longitude first, so a center at latitude
     * 55.75, longitude 37.62 becomes Point.fromLngLat(37.62, 55.75).
     */
    private fun createGeofenceGeometry(center: ItemCoordinates, radius: Int): Geometry {
        return TurfTransformationSupport.circle(
            Point.fromLngLat(center.longitude, center.latitude),
            radius.toDouble(),
            "meters"
        )
    }

    private fun drawGeofence(feature: Feature) {
        // getStyle waits for a loaded style, so a geofence emitted while the style is still
        // loading is drawn once it finishes.
        map.getStyle {
            it.getGeofencesSource()?.setGeoJson(feature)
        }
    }

    /**
     * Fits the camera so the whole circle is visible inside the padded area, animating for
     * GEOFENCE_DURATION_MS. If getCameraForGeometry returns null, nothing moves and onFinished is
     * never called. An interrupted animation reaches only the empty onCancel.
     */
    private fun animateCameraToGeofence(geometry: Geometry, onFinished: () -> Unit) {
        val padding = listOf(CAMERA_PADDING_START_DP, CAMERA_PADDING_TOP_DP, CAMERA_PADDING_END_DP, CAMERA_PADDING_BOTTOM_DP)
            .map(::dpToPx)
            .toIntArray()

        val cancelableCallback = object : MapLibreMap.CancelableCallback {
            override fun onFinish() {
                onFinished()
            }

            override fun onCancel() {
            }
        }

        val cameraPosition = map.getCameraForGeometry(geometry, padding)
        if (cameraPosition != null) {
            val update = CameraUpdateFactory.newCameraPosition(cameraPosition)
            map.animateCamera(update, GEOFENCE_DURATION_MS, cancelableCallback)
        }
    }

    private fun dpToPx(value: Int): Int {
        // Rounds dp to whole pixels: 72 dp at density 2.75 gives 198 px.
        return (value * requireContext().resources.displayMetrics.density).roundToInt()
    }

    override fun onStart() {
        super.onStart()
        binding.mapPreview.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapPreview.onResume()
        // On every resume the camera is re-fitted to the current geofence, without writing the
        // center back.
        viewModel.updateCameraPosition()
    }

    override fun onPause() {
        super.onPause()
        binding.mapPreview.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.mapPreview.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapPreview.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapPreview.onSaveInstanceState(outState)
    }

    /// Location Updates: BEGIN

    /**
     * Запросчика разрешений на обновления локации
     */
    private lateinit var locationUpdatesRequester: PermissionsRequester

    /**
     * Показать причину необходимости предоставления разрешения на локацию
     */
    private fun showRationaleForLocation(request: PermissionRationaleRequest) {
        // Replaces any earlier rationale dialog. OK lets the permission request continue and
        // Cancel aborts it; the dialog cannot be dismissed any other way.
        locationRequestDialog?.dismiss()
        locationRequestDialog = AlertDialog.Builder(requireContext())
            .setTitle(ru.bravania.app.R.string.attention)
            .setMessage(getString(R.string.permission_location_rationale))
            .setPositiveButton(resources.getString(ru.bravania.app.R.string.ok)) { _, _ ->
                request.proceed()
            }
            .setNegativeButton(resources.getString(ru.bravania.app.R.string.cancel)) { _, _ ->
                request.cancel()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Обработчик отклонения запроса на локацию
     */
    private fun onLocationDenied() {
        showShortToast(R.string.permission_location_denied)
    }

    /**
     * Обработчик запрета на повторный запрос на локацию
     */
    private fun onLocationNeverAskAgain() {
        showShortToast(R.string.permission_location_never_ask_again)
    }

    /**
     * Запрос изменений координат устройства
     */
    private fun requestLocationUpdates(locationEngine: LocationEngine) {
        // Asks for the last known location at once, then for high-accuracy updates delivered on
        // the main looper. Both kinds of result land in onSuccess.
        locationEngine.run {
            getLastLocation(this@EditGeofenceFragment)
            requestLocationUpdates(
                createLocationRequest(),
                this@EditGeofenceFragment,
                Looper.getMainLooper()
            )
        }
    }

    /**
     * Создание запроса обновления локации
     */
    private fun createLocationRequest() = LocationEngineRequest.Builder(LOCATION_UPDATES_INTERVAL)
        .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
        .setMaxWaitTime(MAX_WAIT_TIME_MILLIS)
        .build()

    /**
     * Остановка запроса обновления локации
     */
    private fun stopLocationUpdates(locationEngine: LocationEngine) {
        // Unregisters this fragment from the engine. onDestroy calls it even when no updates were
        // ever requested.
        locationEngine.removeLocationUpdates(this)
    }

    override fun onSuccess(result: LocationEngineResult?) {
        // A result that arrives while the lateinit view model is not yet set is dropped.
        if (!this::viewModel.isInitialized) {
            return
        }

        // The first result that carries a location is forwarded and updates stop, so each request
        // delivers at most one fix. Results without a location keep updates running.
        result?.run {
            lastLocation?.let {
                viewModel.onUserCoordinatesReceived(ItemCoordinates(it.latitude, it.longitude))
                stopLocationUpdates(locationEngine)
            }
        }
    }

    override fun onFailure(exception: Exception) {
    }

    /// Location Updates: END

    companion object {
        /**
         * Fine and coarse location are requested together.
         */
        private val PERMISSION_ACCESS_LOCATION = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // Ключи иконок маркера устройства в стиле карты
        private const val KEY_CAR_ICON = "car_maker_icon"
        private const val KEY_CAR_ICON_LBS = "car_maker_lbs_icon"
        private const val KEY_CAR_ICON_HERE = "car_maker_icon_here"

        /**
         * Length, in milliseconds, of the camera animation that fits the geofence.
         */
        private const val GEOFENCE_DURATION_MS = 1000
    }
}
