/*
 * Shows a device and its recorded track on a Mapbox map, switching between an inactive view, a
 * device view and a track view. The starting map state comes from the fragment arguments, and the
 * view models are built from it in onActivityCreated. Once getMapAsync delivers the map,
 * onMapReady registers the drawing observers: the theme observer loads a style, and the device,
 * info window, section and state observers drop emissions while no style exists. Device emissions
 * rebuild the car marker and accuracy circle, section emissions rebuild track lines, pins and
 * arrows, and state emissions toggle layer visibility and the controls around the map. Drawing and
 * removal both work through source and layer ids in the current style, and several removals match
 * by id prefix.
 */
package ru.bravania.app.feature.device.map

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.location.LocationComponent
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapView as MapboxMapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.plugins.markerview.MarkerViewManager
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.Property.NONE
import com.mapbox.mapboxsdk.style.layers.Property.VISIBLE
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleStrokeColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAnchor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconIgnorePlacement
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconOffset
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconRotate
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineCap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineJoin
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.turf.TurfTransformationSupport
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.atan2
import kotlin.math.max
import ru.bravania.app.R as AppR
import ru.bravania.app.dialog.PeriodPickerDialogFragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentMapboxBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.helper.RouteHelper
import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.feature.device.map.model.ItemMapTheme
import ru.bravania.app.feature.device.map.model.ItemNode
import ru.bravania.app.feature.device.map.model.ItemNodeParking
import ru.bravania.app.feature.device.map.model.ItemSection
import ru.bravania.app.feature.device.map.model.ItemSections
import ru.bravania.app.feature.device.map.support.SLResources
import ru.bravania.app.feature.device.map.support.TimeViewHolder
import ru.bravania.app.feature.device.model.Custom
import ru.bravania.app.feature.device.model.Today
import ru.bravania.app.feature.device.model.Week
import ru.bravania.app.feature.device.model.Yesterday
import ru.bravania.app.feature.device.utils.isGooglePlayServicesAvailable
import ru.bravania.app.mvvm.of
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.getThemeColor

/**
 * The fragment is itself the map-ready callback, the click listener, the location engine callback,
 * the permissions listener and the period picker listener, so it passes `this` to getMapAsync,
 * addOnMapClickListener, requestLocationUpdates, PermissionsManager and
 * PeriodPickerDialogFragment.open.
 */
class MapboxFragment : Fragment(), MapView, OnMapReadyCallback, MapboxMap.OnMapClickListener, LocationEngineCallback<LocationEngineResult>,
    PermissionsListener, PeriodPickerDialogFragment.Listener {

    /**
     * Sentinel for "no track loaded": it has no items, so showStateActiveTrack skips its camera
     * move. observeSections and observeDevice reset `track` to this same instance.
     */
    private val emptyTrack = ItemSections("", listOf(), 0.0, 0.0, 0.0, 0.0, IntRange(0, 0))

    /**
     * Both formats use the device's default locale; dateFormat labels the start and end pins, and
     * timeFormat is handed to getDescription for parking pins.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * Scratch buffers reused by degreesBetweenNodes for every arrow, laid out as lat, lng, lat,
     * lng in and x, y, x, y out, so drawing arrows allocates no new arrays.
     */
    private val inputCoordinates = DoubleArray(4)
    private val outputCoordinates = DoubleArray(4)

    /**
     * Accumulators filled while a track is drawn and turned into the node layers at the end of
     * showTrack; removeTrackAndNodes clears both before each redraw, so features from an earlier
     * track never carry over.
     */
    private val parkings = arrayListOf<Feature>()
    private val arrows = arrayListOf<Feature>()

    /**
     * Last device passed to the device observer; new emissions are compared with it to tell a
     * switch to another device (different id) from a move of the same device (different geo).
     */
    private var device: ItemDevice = ItemDevice()
    /**
     * Track currently drawn, used by showStateActiveTrack to frame the camera; it is assigned only
     * after showTrack has finished drawing.
     */
    private var track: ItemSections = emptyTrack

    /**
     * Mirrors the view model's control availability; animateCameraToDeviceWithOffset uses it to
     * choose between half and a third of the map height as the top padding.
     */
    private var hasControls: Boolean = true

    /**
     * Last state rendered by observeState. It starts from the fragment arguments, and
     * observeDevice reads it to decide whether to redraw the marker and how to move the camera.
     */
    private var state: MapState = MapStateInactive

    /**
     * Most recent known phone position, set by the location engine callback and by
     * setLocationComponentEnabled; animateCameraToUser does nothing while it is null.
     */
    private var userLocation: Location? = null
    private var locationEngine: LocationEngine? = null
    private var locationComponent: LocationComponent? = null
    private var infoWindowViewManager: MarkerViewManager? = null
    private var routeDialog: AlertDialog? = null
    private var locationSettingsDialog: Dialog? = null

    /**
     * Assigned only in onMapReady, and every observer that reads it is registered there, so code
     * that touches the map must not run before the map is ready.
     */
    private lateinit var mapboxMap: MapboxMap
    private lateinit var permissionsManager: PermissionsManager
    private lateinit var binding: FragmentMapboxBinding

    private lateinit var viewModel: MapboxViewModel
    private lateinit var viewModelFactory: MapboxViewModelFactory
    private lateinit var trackViewModel: TrackViewModel
    private lateinit var trackViewModelFactory: TrackViewModelFactory
    /**
     * Created in onViewCreated, which runs before onActivityCreated, so the units and progress
     * observers registered in onActivityCreated can use it.
     */
    private lateinit var trackPickerHolder: TrackPickerViewHolder
    private lateinit var onCloseClickListener: MapView.OnCloseClickListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement MapView.OnCloseClickListener; otherwise attaching fails
        // right away with an IllegalStateException instead of failing later on a close click.
        onCloseClickListener = (context as? MapView.OnCloseClickListener
            ?: throw IllegalStateException("context must implement MapView.OnCloseClickListener interface"))
        // Mapbox is initialised with the access token here, before onCreateView inflates the
        // layout that holds the map view.
        Mapbox.getInstance(context, resources.getString(AppR.string.mapbox_access_token))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The state is mandatory: newInstance always puts it into the arguments, and a fragment
        // created without them fails here.
        state = arguments?.getSerializable(ARG_MAP_STATE) as MapState?
            ?: throw IllegalStateException("map state must be provided")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding's lifecycle owner is the fragment, so LiveData bound in the layout updates
        // while the fragment is started.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mapbox, container, false)
        binding.lifecycleOwner = this@MapboxFragment
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context = this@MapboxFragment.requireActivity()
        // The map state read in onCreate is passed into the component, so the view model factory
        // is built with the state the fragment was opened with.
        viewModelFactory = context.getDeviceFeatureComponent().mapboxViewComponent
            .mapState(state)
            .build()
            .viewModelFactory
        viewModel = viewModelFactory.of(this).get(MapboxViewModel::class.java)

        trackViewModelFactory = context.getDeviceFeatureComponent().trackViewComponent
            .build()
            .trackViewModelFactory
        trackViewModel = trackViewModelFactory.of(this@MapboxFragment).get(TrackViewModel::class.java)
        binding.viewModel = viewModel
        binding.trackViewModel = trackViewModel

        // Both observers are registered here, before the map is ready, because they touch only the
        // track picker and the hasControls flag, not mapboxMap.
        observeProgress()
        observeCommandsAvailability()

        // Unit information goes straight to the track picker; the holder is already initialised
        // because onViewCreated ran first.
        viewModel.units.observe(viewLifecycleOwner, Observer {
            trackPickerHolder.setUnitInfo(it)
        })

        // The menu was inflated in onViewCreated, so the theme item exists at this point and can
        // be made visible.
        requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_map_theme)?.isVisible = true
    }

    override fun onMapOverlayClick() {
        viewModel.onMapOverlayClick()
    }

    override fun onBackPressed(): Boolean {
        return viewModel.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Location updates start only when permission is already granted; no permission request is
        // made from here.
        if (PermissionsManager.areLocationPermissionsGranted(requireContext())) {
            initLocationEngine()
        }

        // When neither the network nor the GPS provider is enabled, a dialog pointing to the
        // location settings is shown instead of moving the camera.
        requireView().findViewById<ImageButton>(R.id.findMe).setOnClickListener {
            if (isLocationProviderEnabled()) {
                animateCameraToUser()
            } else {
                showLocationCheckDialog()
            }
        }
        // The camera moves only when the device has a defined position; otherwise the click does
        // nothing.
        requireView().findViewById<ImageButton>(R.id.findCar).setOnClickListener {
            (device.geo as? ItemGeoDefined)?.let { animateCameraToDevice(it) }
        }
        requireView().findViewById<ConstraintLayout>(R.id.routeToCar).setOnClickListener {
            createRouteToCar()
        }
        requireView().findViewById<ConstraintLayout>(R.id.copyCoordinates).setOnClickListener {
            copyCoordinates()
        }
        // The view model gets the first chance to handle the close click; only when it returns
        // false is the host told to close the map.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            if (!viewModel.onMapCloseClick()) {
                onCloseClickListener.onMapCloseClick(this@MapboxFragment)
            }
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.configuration_menu)
        // Returning true marks every menu click as handled, including ids that match no branch.
        requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_dark_theme -> viewModel.setMapTheme(ItemMapTheme.DARK_THEME)
                R.id.action_light_theme -> viewModel.setMapTheme(ItemMapTheme.LIGHT_THEME)
                R.id.action_map_settings -> viewModel.onMapSettingsClick()
                else -> Unit
            }
            true
        }

        // Each time the picker's top edge moves (it is shown, hidden or resized), the anchor
        // button is moved to sit just above it again.
        requireView().findViewById<LinearLayout>(R.id.track_picker).addOnLayoutChangeListener { view, _, top, _, _, _, oldTop, _, _ ->
            SLog.d(TAG, "[onTrackPickerLayoutChange] isVisible: %s, top: %s, oldTop: %s", (view.visibility == View.VISIBLE), top, oldTop)
            if (top != oldTop) {
                animateUpTrackPickerAnchorView()
            }
        }
        val root = requireView().findViewById<LinearLayout>(R.id.track_picker)

        // Bridges the track picker's callbacks to the track view model; presets map to fixed
        // periods, and a custom period goes through the dialog, whose result arrives in
        // onPeriodSelected.
        val trackPickerListener = object : TrackPickerViewHolder.Listener {
            override fun onSectionSelected(startIndex: Int, endIndex: Int) {
                SLog.d(TAG, "onSectionSelected startIndex=%s, endIndex=%s", startIndex, endIndex)
                trackViewModel.onSectionSelected(startIndex, endIndex)
            }

            override fun onTimeSelected(from: TimeViewHolder.Time?, to: TimeViewHolder.Time?) {
                // Only the `to` value picks the period; `from` is not read, and a null or unknown
                // value does nothing.
                when (to) {
                    TimeViewHolder.Time.TODAY -> trackViewModel.onPeriodSelected(Today)
                    TimeViewHolder.Time.YESTERDAY -> trackViewModel.onPeriodSelected(Yesterday)
                    TimeViewHolder.Time.WEEK -> trackViewModel.onPeriodSelected(Week)
                    // The dialog reports back through this fragment's
                    // PeriodPickerDialogFragment.Listener methods, where a chosen range becomes a
                    // Custom period.
                    TimeViewHolder.Time.PERIOD -> PeriodPickerDialogFragment.open(requireFragmentManager(), this@MapboxFragment, 3)
                    else -> Unit
                }
            }
        }
        trackPickerHolder = TrackPickerViewHolder(root, trackPickerListener)
        // The map arrives asynchronously; onMapReady is where the map-dependent observers are set
        // up.
        requireView().findViewById<MapboxMapView>(R.id.mapboxView)?.getMapAsync(this)
    }

    private fun observeState() {
        // Each state emission is rendered by one of three methods. If the style is not loaded yet,
        // the emission is dropped and `state` keeps its previous value, so rendering depends on a
        // later emission after the style loads.
        viewModel.mapState.observe(viewLifecycleOwner, Observer { newState: MapState ->
            val style = mapboxMap.style
            if (style == null) {
                SLog.w(TAG, "[observeState] rejected (style is null)")
                return@Observer
            }
            SLog.d(TAG, "[observeState] newState: %s", newState)
            when (newState) {
                is MapStateActiveDevice -> showStateActiveDevice(newState, style)
                is MapStateActiveTrack -> showStateActiveTrack(style)
                is MapStateInactive -> showStateInactive(style)
            }
            // The field is updated after rendering, so the show methods run while `state` still
            // holds the previous state.
            state = newState
        })
    }

    private fun observeCommandsAvailability() {
        viewModel.isControlAvailable().observe(viewLifecycleOwner, Observer {
            hasControls = it
        })
    }

    /**
     * The inactive view hides every track line and pin layer by id prefix, recentres on the device
     * with the top offset and hides the buttons, the picker and the phone location puck.
     */
    private fun showStateInactive(style: Style) {
        val geo = device.geo
        for (layer in style.layers) {
            when {
                // Prefix matching catches the per-run layers from drawSingleSection (including
                // their "…1" twins) and the per-section layers from drawMultiSections, whose ids
                // embed node or section ids.
                layer.id.startsWith("section-layer") -> layer.setProperties(visibility(NONE))
                layer.id.startsWith("node-layer") -> layer.setProperties(visibility(NONE))
            }
        }
        style.getLayer("node-layer-start")?.setProperties(visibility(NONE))
        style.getLayer("node-layer-end")?.setProperties(visibility(NONE))
        style.getLayer("node-layer-arrow")?.setProperties(visibility(NONE))

        if (geo is ItemGeoDefined) {
            // The 350 ms duration is shorter than the default 1500 ms used by the other camera
            // moves.
            animateCameraToDeviceWithOffset(geo, 350)
        }

        requireView().findViewById<ImageButton>(R.id.findCar).visibility = View.GONE
        requireView().findViewById<ImageButton>(R.id.findMe).visibility = View.GONE

        requireView().findViewById<LinearLayout>(R.id.track_picker).visibility = View.GONE
        requireView().findViewById<ImageButton>(R.id.trackPickerAnchorView).visibility = View.GONE

        // The puck is switched off here; without location permission, setLocationComponentEnabled
        // creates a PermissionsManager instead.
        setLocationComponentEnabled(style, enabled = false)
    }

    /**
     * The track view raises the anchor, frames the track, shows the picker and the track layers,
     * and hides the device marker, accuracy circle and puck.
     */
    private fun showStateActiveTrack(style: Style) {
        animateUpTrackPickerAnchorView()

        // With a single visible section the camera frames that section's bounds; with several it
        // frames the whole track's bounds. An empty track leaves the camera alone.
        if (track.items.isNotEmpty()) {
            track.visibleItems.let {
                if (it.size == 1) {
                    val section = it.first()
                    animateCameraToSection(section.maxLat, section.minLng, section.minLat, section.maxLng)
                } else {
                    animateCameraToSection(track.maxLat, track.minLng, track.minLat, track.maxLng)
                }
            }
        }

        requireView().findViewById<ImageButton>(R.id.trackPickerAnchorView).visibility = View.VISIBLE

        requireView().findViewById<ImageButton>(R.id.findCar).visibility = View.GONE
        requireView().findViewById<ImageButton>(R.id.findMe).visibility = View.GONE

        // The slide-in runs only when the picker was not already visible, so repeated track states
        // do not replay it.
        requireView().findViewById<LinearLayout>(R.id.track_picker).let {
            if (it.visibility != View.VISIBLE) {
                it.visibility = View.VISIBLE
                it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom_full))
            }
        }

        // These layers belong to the device view and are hidden rather than removed, so switching
        // back to the device view only flips visibility.
        style.getLayer("circle-layer")?.setProperties(visibility(NONE))
        style.getLayer("circle-layer-line")?.setProperties(visibility(NONE))
        style.getLayer("car_maker_layer")?.setProperties(visibility(NONE))

        for (layer in style.layers) {
            when {
                layer.id.startsWith("section-layer") -> layer.setProperties(visibility(VISIBLE))
                layer.id.startsWith("node-layer") -> layer.setProperties(visibility(VISIBLE))
            }
        }
        style.getLayer("node-layer-start")?.setProperties(visibility(VISIBLE))
        style.getLayer("node-layer-end")?.setProperties(visibility(VISIBLE))
        style.getLayer("node-layer-arrow")?.setProperties(visibility(VISIBLE))

        setLocationComponentEnabled(style, enabled = false)
    }

    /**
     * The device view lowers the anchor, shows or hides the car info panel, recentres without
     * offset and shows the device layers while hiding the track layers.
     */
    private fun showStateActiveDevice(newState: MapStateActiveDevice, style: Style) {
        val geo = device.geo
        animateDownTrackPickerAnchorView()
        // The anchor button and the car info panel take turns: while actions are visible the
        // anchor is gone, and when they are hidden the anchor is shown.
        requireView().findViewById<ImageButton>(R.id.trackPickerAnchorView).visibility = if (newState.isActionsVisible) View.GONE else View.VISIBLE

        if (newState.isActionsVisible) {
            showCarInfo()
        } else {
            hideCarInfo()
        }

        if (geo is ItemGeoDefined) {
            animateCameraToDevice(geo, 350)
        }

        requireView().findViewById<ImageButton>(R.id.findCar).visibility = View.VISIBLE
        // The find-me button is shown only when the state allows phone location, matching the puck
        // setting at the end of this method.
        requireView().findViewById<ImageButton>(R.id.findMe).visibility = if (newState.isPhoneLocationAllowed) View.VISIBLE else View.GONE

        style.getLayer("circle-layer")?.setProperties(visibility(VISIBLE))
        style.getLayer("circle-layer-line")?.setProperties(visibility(VISIBLE))
        style.getLayer("car_maker_layer")?.setProperties(visibility(VISIBLE))

        for (layer in style.layers) {
            when {
                layer.id.startsWith("section-layer") -> layer.setProperties(visibility(NONE))
                layer.id.startsWith("node-layer") -> layer.setProperties(visibility(NONE))
            }
        }

        style.getLayer("node-layer-start")?.setProperties(visibility(NONE))
        style.getLayer("node-layer-end")?.setProperties(visibility(NONE))
        style.getLayer("node-layer-arrow")?.setProperties(visibility(NONE))

        requireView().findViewById<LinearLayout>(R.id.track_picker).let {
            if (it.visibility == View.VISIBLE) {
                it.visibility = View.GONE
                it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom_full))
            }
        }

        // The puck follows the same flag as the find-me button, so both appear and disappear
        // together.
        setLocationComponentEnabled(style, enabled = newState.isPhoneLocationAllowed)
    }

    private fun observeProgress() {
        trackViewModel.inProgress.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                trackPickerHolder.showProgress()
            } else {
                trackPickerHolder.hideProgress()
            }
        })
    }

    private fun observeSections() {
        // Section emissions redraw the track. A null value means no track: the picker is cleared
        // and `track` goes back to the sentinel, but the lines already on the map are left
        // untouched here.
        trackViewModel.sections.observe(viewLifecycleOwner, Observer { sections ->
            if (mapboxMap.style == null) {
                SLog.w(TAG, "[observeSections] rejected (style is null)")
                return@Observer
            }
            // This branch runs only when the style exists, because the style check above returns
            // first.
            if (sections == null) {
                SLog.v(TAG, "[observeSections] rejected (track is null)")
                trackPickerHolder.goneSections()
                trackPickerHolder.clearTimeViewHolder()
                track = emptyTrack
                return@Observer
            }
            SLog.v(TAG, "[observeSections] track: %s", sections)

            trackPickerHolder.showSections(sections)
            // The picker's date and time labels use the first and last indices of the visible
            // range.
            trackPickerHolder.updateDateTime(sections.items, sections.visible.first, sections.visible.last)

            showTrack(sections)
            // The new track is stored after drawing, so showStateActiveTrack frames the track that
            // is actually on the map.
            track = sections
        })
    }

    private fun observeDevice() {
        // Device emissions redraw the car marker and accuracy circle. While the track view is
        // active, only the stored device is updated and nothing is drawn, so the marker shows the
        // older position until the next emission outside that view.
        viewModel.device.observe(viewLifecycleOwner, Observer {
            if (mapboxMap.style == null) {
                SLog.w(TAG, "[observeDevice] rejected (style is null)")
                return@Observer
            }
            // The device is still stored here, so a later emission for the same id is compared
            // with this value rather than with the one last drawn.
            if (state is MapStateActiveTrack) {
                SLog.w(TAG, "[observeDevice] rejected (state is ActiveTrack)")
                device = it
                return@Observer
            }
            SLog.v(TAG, "[observeDevice] device: %s", it)
            val geo = it.geo

            // A different device with a known position drops the loaded track: the picker is
            // cleared, the lines and pins are removed, and the camera moves to the new device,
            // with the top offset only in the inactive view.
            if (device.id != it.id && geo is ItemGeoDefined) {
                trackPickerHolder.goneSections()
                trackPickerHolder.clearTimeViewHolder()
                track = emptyTrack
                removeTrackAndNodes()

                if (state is MapStateInactive) {
                    animateCameraToDeviceWithOffset(geo)
                } else {
                    animateCameraToDevice(geo)
                }
            }

            // The same device at a new position recentres only in the inactive view; in the device
            // view the marker moves but the camera stays where it is.
            if (state is MapStateInactive && device.id == it.id && device.geo != it.geo && geo is ItemGeoDefined) {
                animateCameraToDeviceWithOffset(geo)
            }

            // The marker and circle are removed before they are recreated, because
            // createDeviceMarker returns early when its layer already exists and adding a source
            // under an id the style already holds fails.
            removeDeviceMarker()
            removeDeviceCircleLayer()

            // The marker must be created first: the circle layers are inserted below
            // "car_maker_layer". Both methods return without drawing when the position is
            // undefined.
            createDeviceMarker(it)
            createCircleLayer(it)
            (geo as? ItemGeoDefined)?.let { setCopyCoordinates(it.lat, it.lng) }
            device = it
        })
    }

    private fun observeInfoWindow() {
        viewModel.infoWindow.observe(viewLifecycleOwner, Observer {
            if (it == null) {
                removeInfoWindow()
            } else {
                showInfoWindow(it)
            }
        })
    }

    private fun observeMapTheme() {
        viewModel.mapTheme.observe(viewLifecycleOwner, Observer {
            // Each theme change loads a whole new style; layers added at runtime are not carried
            // into it, so they are rebuilt once the view models react to onStyleLoaded.
            val stylePath = if (it == ItemMapTheme.DARK_THEME) {
                "https://maps.example/mapstyles/dark/style.json"
            } else {
                "https://maps.example/mapstyles/default/style.json"
            }
            setMapStyle(stylePath)
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        view?.findViewById<MapboxMapView>(R.id.mapboxView)?.onSaveInstanceState(outState)
    }

    /**
     * The theme observer is registered first so that loading a style starts; the other observers
     * receive their current values while the style is still null, drop them, and rely on later
     * emissions.
     */
    override fun onMapReady(mapboxMap: MapboxMap) {
        mapboxMap.addOnMapClickListener(this)
        this.mapboxMap = mapboxMap
        disableMapboxLogo()
        // The logo and attribution are switched off before any style is loaded.
        observeMapTheme()
        observeDevice()
        observeInfoWindow()
        observeSections()
        observeState()
    }

    private fun disableMapboxLogo() {
        mapboxMap.uiSettings.isAttributionEnabled = false
        mapboxMap.uiSettings.isLogoEnabled = false
    }

    /**
     * Once the style has loaded, the marker and pin images are registered under the names the
     * symbol layers look up, and only then are both view models told the style is ready, so
     * anything drawn after that finds its images.
     */
    private fun setMapStyle(url: String) {
        mapboxMap.setStyle(Style.Builder().fromUri(url)) { style: Style ->
            SLog.d(TAG, "onMapReady style: %s", style)
            val slResources = SLResources.getInstance()
            val context = requireContext()
            // The names here must match the iconImage values used elsewhere: the car icons in
            // createDeviceMarker, the "image" property of pin features in showTrack and the draw
            // methods, and "node-point-arrow" in showArrows.
            style.addImages(
                hashMapOf(
                    "car_maker_icon" to BitmapFactory.decodeResource(resources, R.drawable.ic_location_mark),
                    "car_maker_icon_here" to BitmapFactory.decodeResource(resources, R.drawable.ic_tracker_map),
                    "node-point" to SLResources.getInstance().getParkingPin(requireContext()),
                    "node-point-start" to SLResources.getInstance().getStartPin(requireContext()),
                    "node-point-end" to SLResources.getInstance().getFinishPin(requireContext()),
                    "node-point-arrow" to slResources.getArrow(context.resources)
                )
            )
            // The view model is told before the track view model, in this fixed order.
            viewModel.onStyleLoaded()
            trackViewModel.onStyleLoaded()
        }
    }

    /**
     * The car marker is checked first, so a tap on the car wins over a pin under it; true consumes
     * the tap, and false (a tap on empty map) lets the map handle it further.
     */
    override fun onMapClick(point: LatLng): Boolean {
        val screenPoint = mapboxMap.projection.toScreenLocation(point)

        // A tap on the car asks the view model to act on the car click and then to refresh the
        // info window.
        if (mapboxMap.queryRenderedFeatures(screenPoint, "car_maker_layer").isNotEmpty()) {
            viewModel.onCarIconClick()
            viewModel.onUpdateInfoWindow()
            return true
        }
        // Only the pin layer "node-layer" is queried, so arrows and track lines never count as
        // hits; an empty result is reported to the view model as a plain map click.
        val features = mapboxMap.queryRenderedFeatures(screenPoint, "node-layer")
        if (features.isEmpty()) {
            viewModel.onMapClick()
            return false
        }
        // A non-empty query result always has a first element, and pin features are created from
        // Point geometries, so these throws expect a point feature from the pin layer.
        val feature = features.firstOrNull() ?: throw IllegalStateException("no feature in features: $features")
        val geometry = (feature.geometry() as? Point) ?: throw IllegalStateException("no geometry from feature: $feature")

        // The title, subtitle and description properties come from the pin features built in
        // showTrack, drawSingleSection and drawMultiSections; start and end pins carry an empty
        // description.
        viewModel.onParkingIconClick(
            feature.getStringProperty("title"),
            feature.getStringProperty("subtitle"),
            feature.getStringProperty("description"),
            geometry.latitude(), geometry.longitude()
        )
        return true
    }

    override fun onStart() {
        super.onStart()
        // The map view gets its lifecycle calls forwarded from the fragment's lifecycle methods,
        // which the Mapbox map view expects from its host.
        requireView().findViewById<MapboxMapView>(R.id.mapboxView)?.onStart()
    }

    override fun onStop() {
        super.onStop()
        // The route dialog is closed when the fragment stops, so it does not outlive the visible
        // screen.
        routeDialog?.dismiss()
        requireView().findViewById<MapboxMapView>(R.id.mapboxView)?.onStop()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<MapboxMapView>(R.id.mapboxView)?.onResume()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<MapboxMapView>(R.id.mapboxView)?.onPause()
        locationSettingsDialog?.dismiss()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        requireView().findViewById<MapboxMapView>(R.id.mapboxView)?.onLowMemory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Location updates stop here, matching the updates started in initLocationEngine while the
        // view existed.
        infoWindowViewManager?.onDestroy()
        locationEngine?.removeLocationUpdates(this)
        requireView().findViewById<MapboxMapView>(R.id.mapboxView)?.onDestroy()
    }

    /**
     * Draws the car as one point feature in its own source and symbol layer; it does nothing if
     * the layer exists or the device has no defined position.
     */
    private fun createDeviceMarker(device: ItemDevice) {
        val style = mapboxMap.style ?: throw IllegalStateException("mapBox style is null")

        // The early return makes the method idempotent; observeDevice removes the layer first so
        // that a moved device is redrawn.
        if (style.getLayer("car_maker_layer") != null) {
            return
        }

        val geo = device.geo
        if (geo !is ItemGeoDefined) {
            return
        }

        // The icon changes with the device's isHere flag; both images are registered in
        // setMapStyle.
        val carIconId = if (device.isHere) "car_maker_icon_here" else "car_maker_icon"
        val symbolLayerIconFeatureList = mutableListOf(
            Feature.fromGeometry(Point.fromLngLat(geo.lng, geo.lat))
        )

        // Overlap and placement checks are turned off so the car stays visible even when other
        // symbols would hide it.
        style.addSource(GeoJsonSource("car_maker_source", FeatureCollection.fromFeatures(symbolLayerIconFeatureList)))
        val markerLayer = SymbolLayer("car_maker_layer", "car_maker_source")
        markerLayer.withProperties(
            iconImage(carIconId),
            iconAllowOverlap(true),
            iconIgnorePlacement(true),
            iconOffset(arrayOf(0f, -9f)),
            visibility(VISIBLE)
        )
        style.addLayer(markerLayer)
    }

    /**
     * Draws the position accuracy as a geodesic circle polygon around the device, with a fill
     * layer and an outline layer sharing one source, both kept below the car marker.
     */
    private fun createCircleLayer(device: ItemDevice) {
        val style = mapboxMap.style ?: throw IllegalStateException("mapBox style is null")

        val geo = device.geo
        if (geo !is ItemGeoDefined) {
            return
        }

        // Negative radii are clamped to 0, for example -5 becomes 0.0 metres, before the polygon
        // is built.
        val radius = max(geo.radius, 0).toDouble()
        style.addSource(GeoJsonSource("circle-source", TurfTransformationSupport.circle(Point.fromLngLat(geo.lng, geo.lat), radius, "meters")))
        FillLayer("circle-layer", "circle-source").also { layer ->
            layer.withProperties(
                fillColor(resources.getColor(R.color.accuracy_circle_fill_color)),
                circleStrokeColor(resources.getColor(R.color.accuracy_circle_stroke_color))
            )
            // Inserting below "car_maker_layer" assumes that layer exists, which holds when
            // createDeviceMarker ran first for the same defined position.
            style.addLayerBelow(layer, "car_maker_layer")
        }
        LineLayer("circle-layer-line", "circle-source").also { layer ->
            layer.withProperties(
                lineColor(resources.getColor(R.color.accuracy_circle_stroke_color))
            )
            style.addLayerBelow(layer, "car_maker_layer")
        }
    }

    private fun removeDeviceCircleLayer() {
        mapboxMap.style?.removeLayer("circle-layer")
        mapboxMap.style?.removeLayer("circle-layer-line")
        mapboxMap.style?.removeSource("circle-source")
    }

    /**
     * Replaces the info window with a freshly rendered one: the old image, layer and source are
     * removed first so the fixed ids can be reused for the new bubble.
     */
    private fun showInfoWindow(infoWindow: InfoWindow) {
        val style = mapboxMap.style
        if (style == null) {
            SLog.w(TAG, "[showInfoWindow] rejected (style is null)")
            return
        }
        // The image is removed only when it exists, while the layer and source removals run
        // unconditionally.
        if (style.getImage("info-window-icon") != null) {
            style.removeImage("info-window-icon")
        }
        style.removeLayer("info-window-layer")
        style.removeSource("info-window-source")

        // The bubble is rendered to a bitmap from a layout and shown as a symbol anchored at its
        // bottom, so it sits above the tapped point.
        val bitmap = createInfoWindowBitmap(infoWindow)
        val feature = Feature.fromGeometry(Point.fromLngLat(infoWindow.lng, infoWindow.lat))

        style.addImage("info-window-icon", bitmap)
        style.addSource(GeoJsonSource("info-window-source", FeatureCollection.fromFeature(feature)))
        style.addLayer(SymbolLayer("info-window-layer", "info-window-source").withProperties(
            iconImage("info-window-icon"),
            iconAnchor(Property.ICON_ANCHOR_BOTTOM),
            iconAllowOverlap(false),
            iconIgnorePlacement(true),
            iconOffset(arrayOf(-2f, -28f)),
            visibility(VISIBLE)
        ))
    }

    /**
     * Fills the three text views, hiding any whose text is empty, then measures the view so it has
     * a size before SymbolGenerator turns it into a bitmap.
     */
    private fun createInfoWindowBitmap(infoWindow: InfoWindow): Bitmap {
        val infoView = LayoutInflater.from(requireContext()).inflate(R.layout.info_window_layout, null)

        infoView.findViewById<AppCompatTextView>(R.id.title).apply {
            visibility = if (infoWindow.title.isNotEmpty()) View.VISIBLE else View.GONE
            text = infoWindow.title
        }
        infoView.findViewById<AppCompatTextView>(R.id.accuracy).apply {
            visibility = if (infoWindow.subtitle.isNotEmpty()) View.VISIBLE else View.GONE
            text = infoWindow.subtitle
        }
        infoView.findViewById<AppCompatTextView>(R.id.date).apply {
            visibility = if (infoWindow.description.isNotEmpty()) View.VISIBLE else View.GONE
            text = infoWindow.description
        }

        infoView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // An UNSPECIFIED spec with size 0 lets the view take its natural size in both directions.
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        infoView.measure(measureSpec, measureSpec)

        return SymbolGenerator.generate(infoView)
    }

    /**
     * Builds the pin layer from the collected features; the icon for each feature comes from its
     * own "image" property, so start, end and parking pins share one layer.
     */
    private fun showParkingNodes(parkings: List<Feature>) {
        val style = mapboxMap.style ?: throw IllegalStateException("mapBox style is null")
        val collection = FeatureCollection.fromFeatures(parkings)

        style.addSource(GeoJsonSource("node-source", collection))

        val markerLayerParking = SymbolLayer("node-layer", "node-source")
        // Because it reads the feature's "image" property, a pin feature without that property has
        // no icon.
        markerLayerParking.withProperties(
            iconImage(Expression.get("image")),
            iconAllowOverlap(true),
            iconIgnorePlacement(true),
            iconOffset(arrayOf(0f, 0f)),
            visibility(VISIBLE)
        )
        style.addLayer(markerLayerParking)
    }

    /**
     * Builds the direction arrow layer; each arrow is rotated by the "heading" number that
     * drawSingleSection computed.
     */
    private fun showArrows(arrows: ArrayList<Feature>) {
        val style = mapboxMap.style ?: throw IllegalStateException("mapBox style is null")
        val collection = FeatureCollection.fromFeatures(arrows)

        style.addSource(GeoJsonSource("node-source-arrow", collection))

        val markerLayerParking = SymbolLayer("node-layer-arrow", "node-source-arrow")
        markerLayerParking.withProperties(
            iconImage("node-point-arrow"),
            iconAllowOverlap(true),
            iconIgnorePlacement(true),
            iconOffset(arrayOf(0f, 0f)),
            iconRotate(Expression.get("heading")),
            visibility(VISIBLE)
        )
        style.addLayer(markerLayerParking)
    }

    private fun removeDeviceMarker() {
        mapboxMap.style?.let { style ->
            style.removeLayer("car_maker_layer")
            style.removeSource("car_maker_source")
        }
    }

    private fun removeInfoWindow() {
        mapboxMap.style?.let { style ->
            style.removeLayer("info-window-layer")
            style.removeSource("info-window-source")
        }
    }

    /**
     * Clears the pin and arrow lists, then removes every layer and source whose id starts with the
     * track prefixes, whatever track they came from.
     */
    private fun removeTrackAndNodes() {
        parkings.clear()
        arrows.clear()
        mapboxMap.style?.apply {
            for (layer in layers) {
                when {
                    layer.id.startsWith("section-layer") -> mapboxMap.style?.removeLayer(layer)
                    layer.id.startsWith("node-layer") -> mapboxMap.style?.removeLayer(layer)
                }
            }
            // Layers are removed before sources, because a source still in use by a layer cannot
            // be removed.
            for (source in sources) {
                when {
                    source.id.startsWith("section-source") -> mapboxMap.style?.removeSource(source)
                    source.id.startsWith("node-source") -> mapboxMap.style?.removeSource(source)
                }
            }
        }
    }

    /**
     * Redraws the track from scratch: old lines, pins, arrows and the info window go first, then
     * pins are collected, lines are drawn, and the arrow and pin layers are added last so they sit
     * above the lines.
     */
    private fun showTrack(newTrack: ItemSections) {
        removeTrackAndNodes()
        removeInfoWindow()

        if (newTrack.items.isEmpty()) {
            return
        }

        // The start pin is added only when the first node is the same object as the first visible
        // node, that is, when the visible range begins at the start of the track; the end pin
        // follows the same rule.
        if (newTrack.firstNode === newTrack.firstVisibleNode) {
            val firstNode = newTrack.firstNode
            Feature.fromGeometry(Point.fromLngLat(firstNode.lng, firstNode.lat)).also { feature ->
                feature.addStringProperty("image", "node-point-start")
                feature.addStringProperty("title", getString(R.string.parking_start_point))
                feature.addStringProperty("subtitle", dateFormat.format(firstNode.date))
                feature.addStringProperty("description", "")
                parkings.add(feature)
            }
        }

        if (newTrack.lastNode === newTrack.lastVisibleNode) {
            val lastNode = newTrack.lastNode
            Feature.fromGeometry(Point.fromLngLat(lastNode.lng, lastNode.lat)).also { feature ->
                feature.addStringProperty("image", "node-point-end")
                feature.addStringProperty("title", getString(R.string.parking_end_point))
                feature.addStringProperty("subtitle", dateFormat.format(lastNode.date))
                feature.addStringProperty("description", "")
                parkings.add(feature)
            }
        }

        // One visible section is drawn coloured by speed, with parking pins and arrows; several
        // visible sections are drawn as one line each, coloured by section index.
        val visibleItems = newTrack.visibleItems

        if (visibleItems.size == 1) {
            drawSingleSection(visibleItems.first())
        } else {
            drawMultiSections(newTrack)
        }

        // Arrows are added before pins, so pins are drawn above arrows.
        showArrows(arrows)
        showParkingNodes(parkings)
    }

    /**
     * Splits one section into runs of equal speedIndex and draws each run as its own source plus
     * two lines (a wide grey underlay and a 5 px speed-coloured line above it). It also collects
     * parking pins and an arrow at every 50th node, then frames the section.
     */
    private fun drawSingleSection(section: ItemSection) {
        SLog.d(TAG, "[drawSingleSection]")
        if (section.nodes.isEmpty()) {
            return
        }

        // A run is closed either when the speed index changes or at the last index, so the final
        // run is always drawn.
        val maxValue = section.nodes.lastIndex
        var lastNode: ItemNode? = null
        var coordinateList = arrayListOf<Point>()

        for (iterator in 0 until section.nodes.size) {
            val node = section.nodes[iterator]
            if (lastNode == null) {
                lastNode = node
            }

            // The first node never gets a parking pin even when it is a parking node; it gets the
            // start pin below instead.
            if (node is ItemNodeParking && node != section.nodes.first()) {
                Feature.fromGeometry(Point.fromLngLat(node.lng, node.lat)).also { feature ->
                    feature.addStringProperty("image", "node-point")
                    feature.addStringProperty("title", getString(R.string.parking))
                    feature.addStringProperty("subtitle", getDuration(resources, node))
                    feature.addStringProperty("description", getDescription(resources, node, timeFormat))
                    parkings.add(feature)
                }
            }

            if (node === section.nodes.first()) {
                Feature.fromGeometry(Point.fromLngLat(node.lng, node.lat)).also { feature ->
                    feature.addStringProperty("image", "node-point")
                    feature.addStringProperty("title", getString(R.string.parking_start_point))
                    feature.addStringProperty("subtitle", dateFormat.format(node.date))
                    feature.addStringProperty("description", "")
                    parkings.add(feature)
                }
            }

            if (node === section.nodes.last()) {
                Feature.fromGeometry(Point.fromLngLat(node.lng, node.lat)).also { feature ->
                    feature.addStringProperty("image", "node-point")
                    feature.addStringProperty("title", getString(R.string.parking_end_point))
                    feature.addStringProperty("subtitle", dateFormat.format(node.date))
                    feature.addStringProperty("description", "")
                    parkings.add(feature)
                }
            }

            // Arrows go at indices 50, 100 and so on, placed at the previous node and pointing
            // toward the current one; at index 0 the previous node does not exist, so no arrow is
            // drawn.
            if (iterator % 50 == 0) {
                section.nodes.getOrNull(iterator - 1)?.let { previousNode ->
                    Feature.fromGeometry(Point.fromLngLat(previousNode.lng, previousNode.lat)).also { feature ->
                        feature.addNumberProperty("heading", degreesBetweenNodes(mapboxMap, previousNode, node))
                        arrows.add(feature)
                    }
                }
            }

            coordinateList.add(Point.fromLngLat(node.lng, node.lat))

            // Example with speed indices 0,0,1,1,2: at index 2 nodes 0 to 2 are drawn in the
            // colour for 0; at index 4, which is both a change and the last index, nodes 2 to 4
            // are drawn in the colour for 1. A run uses its starting node's speed, and the
            // boundary node belongs to both runs so the lines join.
            if (node.speedIndex != lastNode.speedIndex || iterator == maxValue) {
                val sectionId = "section-source-${lastNode.id}-${node.id}"
                val sectionLayerName = "section-layer-${lastNode.id}-${node.id}"
                val sectionFeature = Feature.fromGeometry(LineString.fromLngLats(coordinateList))
                val sectionCollection = FeatureCollection.fromFeatures(arrayListOf(sectionFeature))

                // Source and layer ids are built from the first and last node ids of the run, so
                // an id already present is skipped instead of added twice.
                if (mapboxMap.style?.getSource(sectionId) == null) {
                    mapboxMap.style?.addSource(GeoJsonSource(sectionId, sectionCollection, GeoJsonOptions().withLineMetrics(true)))
                }

                if (mapboxMap.style?.getLayer(sectionLayerName) == null) {
                    mapboxMap.style?.addLayer(
                        LineLayer(sectionLayerName, sectionId)
                            .withProperties(
                                lineWidth(8f),
                                lineColor(0x44444444)
                            )
                    )

                    // The top line's id is the base id with a "1" appended; it still starts with
                    // "section-layer", so removeTrackAndNodes and the visibility loops cover it.
                    mapboxMap.style?.addLayerAbove(
                        LineLayer("$sectionLayerName${1}", sectionId)
                            .withProperties(
                                lineCap(Property.LINE_CAP_ROUND),
                                lineJoin(Property.LINE_JOIN_ROUND),
                                lineWidth(5f),
                                lineColor(getSpeedColor(lastNode.speedIndex))
                            ),
                        sectionLayerName
                    )
                }
                // The next run starts at the current node, which keeps adjacent runs connected.
                coordinateList = arrayListOf()
                coordinateList.add(Point.fromLngLat(node.lng, node.lat))
                lastNode = node
            }
        }
        animateCameraToSection(section.maxLat, section.minLng, section.minLat, section.maxLng)
    }

    /**
     * Draws each section in the visible index range as one line with its own source and layer,
     * collects parking pins from every visible section, then frames the whole track.
     */
    private fun drawMultiSections(sections: ItemSections) {
        for (sectionIndex in 0 until sections.items.size) {
            val section = sections.items[sectionIndex]
            val sectionId = "section-source-${section.id}"
            val sectionLayerName = "section-layer-${section.id}"

            // Sections outside `visible` are skipped entirely, so their parking pins are not
            // collected either.
            if (!sections.visible.contains(sectionIndex)) {
                continue
            }

            // вывод секции
            val sectionCoordinates = arrayListOf<Point>()
            for (node in section.nodes) {
                sectionCoordinates.add(Point.fromLngLat(node.lng, node.lat))

                if (node is ItemNodeParking) {
                    Feature.fromGeometry(Point.fromLngLat(node.lng, node.lat)).also { feature ->
                        feature.addStringProperty("image", "node-point")
                        feature.addStringProperty("title", getString(R.string.parking))
                        feature.addStringProperty("subtitle", getDuration(resources, node))
                        feature.addStringProperty("description", getDescription(resources, node, timeFormat))
                        parkings.add(feature)
                    }
                }
            }

            val sectionFeature = Feature.fromGeometry(LineString.fromLngLats(sectionCoordinates))
            val sectionCollection = FeatureCollection.fromFeatures(arrayListOf(sectionFeature))
            if (mapboxMap.style?.getSource(sectionId) == null) {
                mapboxMap.style?.addSource(GeoJsonSource(sectionId, sectionCollection, GeoJsonOptions().withLineMetrics(true)))
            }

            if (mapboxMap.style?.getLayer(sectionLayerName) == null) {
                mapboxMap.style?.addLayer(
                    LineLayer(sectionLayerName, sectionId)
                        .withProperties(
                            lineCap(Property.LINE_CAP_ROUND),
                            lineJoin(Property.LINE_JOIN_ROUND),
                            lineWidth(5f),
                            lineColor(getSectionColor(sectionIndex))
                        )
                )
            }
        }
        animateCameraToSection(sections.maxLat, sections.minLng, sections.minLat, sections.maxLng)
    }

    /**
     * Fits the camera to the box given by two opposite corners, but never closer than zoom 14.
     */
    private fun animateCameraToSection(maxLat: Double, minLng: Double, minLat: Double, maxLng: Double) {
        val latLngBounds = LatLngBounds.Builder()
            .include(LatLng(maxLat, minLng))
            .include(LatLng(minLat, maxLng))
            .build()

        val cameraPosition = mapboxMap.getCameraForLatLngBounds(latLngBounds)

        // If the fitted zoom would exceed 14 (a short track), the camera eases to the box centre
        // at zoom 14; otherwise it fits the box with 165 px padding on each side. Both moves take
        // 1500 ms.
        if (cameraPosition != null && cameraPosition.zoom > 14.0) {
            mapboxMap.easeCamera(
                CameraUpdateFactory.newLatLngZoom(latLngBounds.center, 14.0),
                1500
            )
        } else {
            mapboxMap.easeCamera(
                CameraUpdateFactory.newLatLngBounds(latLngBounds, 165),
                1500
            )
        }
    }

    /**
     * Indices outside the palette fall back to the first colour, so any section count works; for
     * example, -1 uses index 0.
     */
    private fun getSectionColor(index: Int): Int {
        val safeIndex = if (index < 0 || index >= SLResources.TRACK_COLORS.size) 0 else index
        return SLResources.TRACK_COLORS[safeIndex]
    }

    /**
     * Speed index 2 maps to the high-speed theme attribute and 1 to the middle one; any other
     * value, including 0 and negative values, uses the normal colour.
     */
    private fun getSpeedColor(speedIndex: Int): Int =
        when (speedIndex) {
            2 -> R.attr.highSpeed
            1 -> R.attr.middleSpeed
            else -> R.attr.normalSpeed
        }.let { requireContext().getThemeColor(it) }

    /**
     * Requests high-accuracy updates on the main looper every UPDATE_INTERVAL ms, delivered at
     * most MAX_WAIT_TIME ms late, and also asks for the last known location; both results arrive
     * in onSuccess or onFailure.
     */
    private fun initLocationEngine() {
        locationEngine = LocationEngineProvider.getBestLocationEngine(requireContext())
        val request = LocationEngineRequest.Builder(UPDATE_INTERVAL)
            .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
            .setMaxWaitTime(MAX_WAIT_TIME)
            .build()
        locationEngine?.requestLocationUpdates(request, this, Looper.getMainLooper())
        locationEngine?.getLastLocation(this)
    }

    /**
     * With permission granted, the location component is activated against the given style each
     * time (it has to match the current style) and then enabled or disabled; the last known
     * location is copied into userLocation.
     */
    private fun setLocationComponentEnabled(style: Style, enabled: Boolean) {
        if (PermissionsManager.areLocationPermissionsGranted(requireContext())) {
            val locationComponent = mapboxMap.locationComponent
            locationComponent.activateLocationComponent(
                LocationComponentActivationOptions.builder(requireContext(), style).build()
            )
            locationComponent.isLocationComponentEnabled = enabled
            locationComponent.renderMode = RenderMode.COMPASS
            userLocation = locationComponent.lastKnownLocation
        } else {
            // Without permission only a PermissionsManager is created, with this fragment as
            // listener; no request is started here.
            permissionsManager = PermissionsManager(this)
        }
    }

    override fun onExplanationNeeded(permissionsToExplain: MutableList<String>?) {
        Toast.makeText(
            requireContext(),
            resources.getString(R.string.permission_location_rationale),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onPermissionResult(granted: Boolean) {
        if (!granted) {
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.permission_location_denied),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Each update replaces userLocation with the result's last location, which may be null.
     */
    override fun onSuccess(location: LocationEngineResult?) {
        userLocation = location?.lastLocation
        locationComponent?.forceLocationUpdate(userLocation)
    }

    override fun onFailure(exception: Exception) {
        Toast.makeText(
            requireContext(),
            String.format("get location failed: %s", exception.localizedMessage),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Reads the field once into a local value so the null check and the camera move use the same
     * location.
     */
    private fun animateCameraToUser() {
        val userLocation = this.userLocation
        userLocation?.let {
            val cameraPosition = CameraPosition.Builder()
                .target(LatLng(it.latitude, it.longitude))
                .zoom(14.0)
                .build()
            mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1500)
        }
    }

    /**
     * Centres on the device at zoom 14 with zero padding, which also clears the top padding left
     * by animateCameraToDeviceWithOffset.
     */
    private fun animateCameraToDevice(geo: ItemGeoDefined, duration: Int = 1500) {
        val cameraPosition = CameraPosition.Builder()
            .target(LatLng(geo.lat, geo.lng))
            .padding(0.0, 0.0, 0.0, 0.0)
            .zoom(14.0)
            .build()
        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), duration)
    }

    /**
     * The top padding pushes the device below the map's middle: with a 1200 px map view, the
     * padding is 600 px when controls are available and 400 px otherwise.
     */
    private fun animateCameraToDeviceWithOffset(geo: ItemGeoDefined, duration: Int = 1500) {
        val offset = requireView().findViewById<MapboxMapView>(R.id.mapboxView).measuredHeight / if (hasControls) 2.0 else 3.0
        val cameraPosition = CameraPosition.Builder()
            .target(LatLng(geo.lat, geo.lng))
            .padding(0.0, offset, 0.0, 0.0)
            .zoom(14.0)
            .build()

        requireView().findViewById<ConstraintLayout>(R.id.gpsModuleAttentionContainer).setPadding(0, offset.toInt(), 0, 0)
        // The attention container gets the same top padding and is shown only when both
        // coordinates are exactly 0.0; any non-zero latitude or longitude hides it.
        requireView().findViewById<ConstraintLayout>(R.id.gpsModuleAttentionContainer).visibility = if (geo.lat != 0.0 || geo.lng != 0.0) {
            View.GONE
        } else {
            View.VISIBLE
        }

        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), duration)
    }

    /**
     * Tries route apps in a fixed order and falls through on ActivityNotFoundException; when none
     * can be started, an alert replaces any earlier one. Returns the device position, or null when
     * it is undefined and nothing happens.
     */
    private fun createRouteToCar(): ItemGeoDefined? {
        val geo = (device.geo as? ItemGeoDefined)
        if (geo != null) {
            try {
                // A missing Play Services setup is turned into the same exception as a missing
                // app, so it joins the same fallback chain.
                if (!requireContext().isGooglePlayServicesAvailable()) {
                    throw ActivityNotFoundException("Google Play Services are not available")
                }
                startActivity(RouteHelper.createGoogleMapsRoute(geo.lat, geo.lng))
            } catch (e: ActivityNotFoundException) {
                try {
                    startActivity(RouteHelper.createYandexNaviRoute(geo.lat, geo.lng))
                } catch (e: ActivityNotFoundException) {
                    try {
                        startActivity(RouteHelper.createYandexMapsRoute(geo.lat, geo.lng))
                    } catch (e: ActivityNotFoundException) {
                        // The earlier dialog is dismissed before a new one is shown, so at most
                        // one route dialog stays referenced, and onStop dismisses it.
                        routeDialog?.dismiss()
                        routeDialog = AlertDialog.Builder(requireContext())
                            .setMessage(context?.getString(R.string.route_app_not_found_mapbox))
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.yes, null)
                            .show()
                    }
                }
            }
        }
        return geo
    }

    private fun setCopyCoordinates(lat: Double, lng: Double) {
        requireView().findViewById<AppCompatTextView>(R.id.coordinate_type1).text = GeoFormatter.formatDegreeFloat(lat, lng)
        requireView().findViewById<AppCompatTextView>(R.id.coordinate_type2).text = GeoFormatter.formatDegreeMinutesSeconds(lat, lng)
    }

    /**
     * Copies the degrees-minutes-seconds form only, not the decimal form shown in the first text
     * view; returns the position, or null when it is undefined and nothing is copied.
     */
    private fun copyCoordinates(): ItemGeoDefined? {
        val geo = (device.geo as? ItemGeoDefined)

        if (geo != null) {
            val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val data = GeoFormatter.formatDegreeMinutesSeconds(geo.lat, geo.lng)
            // The clip label is empty; only the text matters to a paste.
            clipboard.setPrimaryClip(ClipData.newPlainText("", data))

            val copied = activity?.resources?.getString(R.string.copied_to_clipboard)
            Toast.makeText(activity, copied, Toast.LENGTH_SHORT).show()
        }

        return geo
    }

    override fun onPeriodSelected(from: Date, to: Date) {
        trackViewModel.onPeriodSelected(Custom(from, to))
    }

    override fun onPeriodCanceled() {
    }

    /**
     * Returns the on-screen heading from node1 to node2 in degrees, measured clockwise from
     * straight up, using the shared buffers to project both points to screen pixels.
     */
    private fun degreesBetweenNodes(mapboxMap: MapboxMap, node1: ItemNode, node2: ItemNode): Double {
        inputCoordinates[0] = node1.lat
        inputCoordinates[1] = node1.lng
        inputCoordinates[2] = node2.lat
        inputCoordinates[3] = node2.lng
        // The result depends on the camera at drawing time, so after the map rotates the arrows
        // keep the heading they were drawn with.
        mapboxMap.projection.toScreenLocations(inputCoordinates, outputCoordinates)

        val x1 = outputCoordinates[0]
        val y1 = outputCoordinates[1]
        val x2 = outputCoordinates[2]
        val y2 = outputCoordinates[3]

        // Screen y grows downward, so atan2 gives a clockwise angle from the +x axis, and adding
        // 90 moves zero to straight up: a point directly to the right gives 0 + 90 = 90, and a
        // point directly above gives -90 + 90 = 0.
        return Math.toDegrees(atan2(y2 - y1, x2 - x1)) + 90.0
    }

    /**
     * Slides the car info panel to its resting place and lifts both location buttons by half the
     * panel's height, all over 350 ms; it does nothing when the panel is already visible.
     */
    private fun showCarInfo() {
        val linearLayout = requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout)
        if (linearLayout.visibility == View.VISIBLE) {
            return
        }
        linearLayout.visibility = View.VISIBLE

        val animatorSet = AnimatorSet()
        val animatorMe = requireView().findViewById<ImageButton>(R.id.findMe)
        val animatorMy = requireView().findViewById<ImageButton>(R.id.findCar)

        // The lift uses the panel's height from its last layout; a panel that has not been laid
        // out yet has height 0, so the buttons do not move.
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(linearLayout, "translationY", 0F),
            ObjectAnimator.ofFloat(animatorMe, "translationY", -linearLayout.height.toFloat() / 2f),
            ObjectAnimator.ofFloat(animatorMy, "translationY", -linearLayout.height.toFloat() / 2f)
        )

        animatorSet.duration = 350
        animatorSet.start()
    }

    /**
     * Slides the panel down by its height and returns the buttons to 0. The panel is set to GONE
     * and the anchor shown only when the animation ends, so the panel stays visible while it
     * moves.
     */
    private fun hideCarInfo() {
        val linearLayout = requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout)
        if (linearLayout.visibility != View.VISIBLE) {
            return
        }
        val height = linearLayout.height

        val animatorSet = AnimatorSet()
        // The target is the height rounded down to an even number, for example 301 becomes 300.0.
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(linearLayout, "translationY", height.toFloat() - height % 2f),
            ObjectAnimator.ofFloat(requireView().findViewById<ImageButton>(R.id.findMe), "translationY", 0F),
            ObjectAnimator.ofFloat(requireView().findViewById<ImageButton>(R.id.findCar), "translationY", 0F)
        )
        animatorSet.duration = 350

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit

            // This runs on every end, including after a cancel, because cancelling an Animator
            // also calls onAnimationEnd.
            override fun onAnimationEnd(animation: Animator) {
                requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout).visibility = View.GONE
                requireView().findViewById<ImageButton>(R.id.trackPickerAnchorView).visibility = View.VISIBLE
            }
        })
        animatorSet.start()
    }

    /**
     * Moves the anchor up by the picker's current height so it sits on top of the picker; the
     * layout change listener calls this again whenever the picker's top edge moves.
     */
    private fun animateUpTrackPickerAnchorView() {
        val layout = requireView().findViewById<LinearLayout>(R.id.track_picker)
        requireView().findViewById<ImageButton>(R.id.trackPickerAnchorView)
            .animate()
            .translationY(-layout.height.toFloat())
            .setDuration(350)
            .start()
    }

    private fun animateDownTrackPickerAnchorView() {
        requireView().findViewById<ImageButton>(R.id.trackPickerAnchorView).animate()
            .translationY(0F)
            .setDuration(350)
            .start()
    }

    /**
     * Counts location as enabled when either the network or the GPS provider is on.
     */
    private fun isLocationProviderEnabled(): Boolean {
        val manager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun showLocationCheckDialog() {
        // Any earlier settings dialog is dismissed first; onPause dismisses the current one.
        locationSettingsDialog?.dismiss()
        locationSettingsDialog = AlertDialog.Builder(requireContext())
            .setTitle(getString(AppR.string.attention))
            .setMessage(R.string.permission_location_rationale)
            .setPositiveButton(R.string.dialog_settings) { _, _ ->
                activity?.let {
                    // The settings screen opens only if the fragment is still attached when the
                    // button is pressed.
                    if (isAdded) {
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivity(intent)
                    }
                }
            }
            .setNegativeButton(resources.getString(R.string.cancel), null)
            .show()
    }

    companion object {
        private const val TAG = "MapboxFragment"
        private const val UPDATE_INTERVAL = 1000L
        private const val MAX_WAIT_TIME = 5000L
        private const val ARG_MAP_STATE = "map_state"

        /**
         * Creates the fragment with its required state argument; onCreate fails if the argument is
         * missing, so this is how the fragment is meant to be created.
         */
        fun newInstance(state: MapState = MapStateInactive): MapboxFragment {
            return MapboxFragment().apply {
                arguments = Bundle().apply {
                    // The state is cast to Serializable, so a MapState that is not serializable
                    // fails here with a ClassCastException.
                    putSerializable(ARG_MAP_STATE, state as Serializable)
                }
            }
        }
    }
}
