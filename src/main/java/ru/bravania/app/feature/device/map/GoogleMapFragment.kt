/*
 * Shows a tracked device's last position and its recorded track on a Google map hosted in a
 * MapView, and optionally the phone's own location. Views and pixel sizes are prepared in
 * onCreateView and onViewCreated, view models are attached in onActivityCreated, and everything
 * that draws on the map starts only after onMapReady has stored the GoogleMap. Position updates
 * from MapViewModel replace the device marker and accuracy circle, while a one-shot fused-location
 * lookup feeds the user marker through onSuccess. Track requests start in the TrackPickerHolder
 * callbacks or the period dialog, go through showTrack to TrackOnMapViewModel, and end in
 * updateTrack, which redraws polylines, arrows and parking markers. The mode LiveData switches
 * between showing position overlays and track overlays by toggling visibility, not by removing
 * them.
 */
package ru.bravania.app.feature.device.map

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.tasks.OnSuccessListener
import com.sothree.slidinguppanel.SlidingUpPanelLayout

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import permissions.dispatcher.PermissionUtils

import ru.bravania.app.dialog.PeriodPickerDialogFragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.common.UnitType
import ru.bravania.app.feature.device.databinding.FragmentGoogleMapBinding
import ru.bravania.app.feature.device.deviceFeatureComponent
import ru.bravania.app.feature.device.helper.RouteHelper
import ru.bravania.app.feature.device.map.model.ItemPrecision
import ru.bravania.app.feature.device.map.support.PopupAdapter
import ru.bravania.app.feature.device.map.support.SLResources
import ru.bravania.app.feature.device.map.support.TimeViewHolder
import ru.bravania.app.feature.device.map.support.TrackPickerHolder
import ru.bravania.app.feature.device.settings.units.UnitInfo
import ru.bravania.app.feature.device.state.ControlViewState
import ru.bravania.app.feature.device.state.UiStateViewModel
import ru.bravania.app.feature.device.utils.isGooglePlayServicesAvailable
import ru.bravania.app.mvvm.of
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.model.tracksupport.NodeSupport
import ru.bravania.sdk.appsettings.domain.model.AppSettings
import ru.bravania.sdk.common.util.DateUtil
import ru.bravania.sdk.device.domain.model.SignalStrength
import ru.bravania.sdk.tracksupport.domain.model.ParkingNode
import ru.bravania.sdk.tracksupport.domain.model.Section

private const val TAG = "GoogleMapFragment"

/**
 * Argument key for the map layer: newInstance stores the enum's toString and onMapReady parses it
 * back with valueOf, so both sides must use the same enum names.
 */
private const val ARG_MAP_LAYER = "ru.bravania.app.app.feature.device.map.ARG_MAP_LAYER"

/**
 * Key of the nested bundle that holds the MapView's own state inside the fragment's saved state;
 * written in onSaveInstanceState and read back in onViewCreated.
 */
private const val MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey"

/**
 * Declared at file level, so a single reference is shared by every instance of this fragment in
 * the process; showDialogAndSetCheck dismisses the previous dialog before storing a new one, and
 * onPause dismisses whatever is stored.
 */
private var showLocationSettingsDialog: AlertDialog? = null

/**
 * Receives the GoogleMap through OnMapReadyCallback, a custom date range through
 * PeriodPickerDialogFragment.Listener, and the phone's last known fix through
 * OnSuccessListener<Location>.
 */
class GoogleMapFragment : MapFragment(), OnMapReadyCallback,
    PeriodPickerDialogFragment.Listener, OnSuccessListener<Location> {
    /**
     * VIEW_MAP shows the device and phone overlays plus the find buttons; VIEW_TRACK hides them
     * and shows only the track overlays. The current value is read by onBackPressed and decides
     * whether newly created device and user overlays start visible.
     */
    internal enum class Mode {
        VIEW_MAP,
        VIEW_TRACK
    }

    /**
     * Speed buckets picked by getSpeedType for each node of a single-section track; createPolyline
     * gives each bucket its own fixed line color.
     */
    private enum class SpeedType {
        NORMAL,
        MIDDLE,
        HIGH
    }

    /**
     * Assigned in onCreateView; the four view models are attached to it in onActivityCreated, and
     * its lifecycle owner lets layout bindings react to LiveData.
     */
    private lateinit var binding: FragmentGoogleMapBinding

    private lateinit var uiStateViewModel: UiStateViewModel

    /**
     * Factories are taken from the activity's deviceFeatureComponent in onActivityCreated and used
     * once each to obtain the matching view model.
     */
    private lateinit var mapViewModelFactory: MapViewModelFactory
    private lateinit var trackControlViewModelFactory: TrackControlViewModelFactory
    private lateinit var trackOnMapViewModelFactory: TrackOnMapViewModelFactory
    private lateinit var mapSettingsViewModelFactory: MapSettingsViewModelFactory

    /**
     * mapViewModel and mapSettingsViewModel are requested with the activity as owner, while
     * trackOnMapViewModel and trackControlViewModel are requested with this fragment as owner.
     */
    private lateinit var mapViewModel: MapViewModel
    private lateinit var trackOnMapViewModel: TrackOnMapViewModel
    private lateinit var trackControlViewModel: TrackControlViewModel
    private lateinit var mapSettingsViewModel: MapSettingsViewModel
    private lateinit var trackPickerHolder: TrackPickerHolder

    /**
     * Null until onMapReady; every map call below goes through a safe call, so overlays requested
     * earlier are simply not created.
     */
    private var map: GoogleMap? = null

    /**
     * Line and stroke widths are kept in pixels and computed from the display density in
     * onCreateView; at density 2.0 the track line is 8 px, its outline 16 px and the circle stroke
     * 2 px.
     */
    private var polylineWidth = 0f

    private var outlineWidth = 0f

    private var circleStrokeWidth = 0f

    /**
     * Created at most once, by startLocationClient after the permission check passes; while it is
     * non-null, checkLocationPermission does not ask for another location.
     */
    private var locationClient: FusedLocationProviderClient? = null
    /**
     * Every polyline drawn for the current track, outlines included; null until initTrack, then
     * emptied and refilled on each redraw.
     */
    private var trackPolylines: MutableList<Polyline?>? = null

    /**
     * Cursor into SLResources.TRACK_COLORS used by getNextColor; showTrack resets it to 0 and
     * drawSections sets it to the first selected section index, which getNextColor wraps back to 0
     * when it is past the table.
     */
    private var colorIndex = 0

    /**
     * Start and end markers are created once by initTrack, hidden, and afterwards only moved,
     * re-iconed and re-titled by updateTrack; clear moves them rather than removing them.
     */
    private var trackEndMarker: Marker? = null

    private var trackStartMarker: Marker? = null

    /**
     * Direction arrows added by createSectionPolylines; removed and cleared before each redraw.
     */
    private var trackArrowMarkers: MutableList<Marker?>? = null

    /**
     * Parking markers added by createTrackParkingMarkers for multi-section ranges; removed and
     * cleared before each redraw.
     */
    private var trackParkingMarkers: MutableList<Marker?>? = null

    /**
     * Alpha the find-me button returns to whenever map content is shown: 1.0 while phone location
     * display is on, 0.0 when it is off, so the button stays laid out but invisible.
     */
    private var findMeButtonMaxAlpha = 0f

    /**
     * Device and phone overlays are replaced, not moved: each update removes the old marker and
     * circle and stores newly added ones here.
     */
    private var deviceMarker: Marker? = null

    private var userMarker: Marker? = null

    private var deviceCircle: Circle? = null

    private var userCircle: Circle? = null

    /**
     * Starts in VIEW_MAP; only trackMode and positionMode change it.
     */
    private val mode = MutableLiveData<Mode>(Mode.VIEW_MAP)

    private var moveCameraAllowed = true

    /**
     * Kept so onStop, and a later failed route attempt, can dismiss the "no route app" dialog.
     */
    private var routeDialog: AlertDialog? = null

    /**
     * Used for the start and end marker snippets and for the device and phone marker snippets; the
     * format follows the device's default locale.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

    /**
     * Formats only the start and end clock times of each parking stop.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * Filled by createTrackPolylines, which clears it first, and read by createTrackParkingMarkers
     * in the same updateTrack call, so those two calls must stay in that order.
     */
    private val parkingNodes: MutableList<ParkingNode> = ArrayList()

    /**
     * Inclusive range of selected section indices; showTrack sets it to the whole track,
     * onSectionSelected to the user's choice, and drawSelected redraws it when the picker is
     * anchored again.
     */
    private var startIndex = 0

    private var endIndex = 0

    /**
     * Latest parking settings pair; passed into every track request and replaced whenever
     * TrackOnMapViewModel.parkingSettings emits.
     */
    private var parkingTimes = TrackOnMapViewModel.DEFAULT_PARKING_SETTINGS

    /**
     * Range of the last track request, kept so a change of parking settings can re-run the same
     * request; showTrack always sets both dates together.
     */
    private var lastFromTrackDate: Date? = null

    private var lastTillTrackDate: Date? = null

    /**
     * Distance unit for the accuracy text in createTitle; KM until MapViewModel.units emits a
     * value.
     */
    private var unitInfo = UnitInfo(UnitType.KM, false)

    /**
     * Mirrors the showPhoneLocation setting; gates the visibility of the phone marker and circle
     * and whether the find-me button is clickable.
     */
    private var showPhoneLocationEnabled = false

    companion object {
        /**
         * Only the layer travels in the arguments; when the argument is missing, onMapReady falls
         * back to SCHEME.
         */
        fun newInstance(layer: AppSettings.Maps.Layer): GoogleMapFragment {
            val fragment = GoogleMapFragment()
            val arguments = Bundle()
            arguments.putString(ARG_MAP_LAYER, layer.toString())
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Inflates the data-binding layout and converts the fixed dp widths to pixels once for this
     * view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_google_map,
            container, false
        )
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner = this

        val metrics = resources.displayMetrics
        // density is the scale from dp to px, so these are 4, 8 and 1 dp; the outline is twice the
        // track width so it shows as a border around the colored line.
        polylineWidth = 4f * metrics.density
        outlineWidth = 8f * metrics.density
        circleStrokeWidth = 1f * metrics.density

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // The bundle is null on first creation; MapView.onCreate has to run before
            // getMapAsync, and the lifecycle overrides below forward every later lifecycle event
            // to the same MapView.
            val mapViewBundle = savedInstanceState?.getBundle(MAP_VIEW_BUNDLE_KEY)
            requireView().findViewById<MapView>(R.id.mapView)?.onCreate(mapViewBundle)
            requireView().findViewById<MapView>(R.id.mapView)?.getMapAsync(this)
        } catch (ex: Throwable) {
            // Logged and rethrown, so a MapView that cannot be created still fails the fragment
            // instead of leaving it without a map.
            SLog.e(TAG, "#onViewCreated; failed: %s", ex)
            throw ex
        }

        // Puts the fragment into map mode from the start; no overlays exist yet, so at this point
        // only the find buttons are affected.
        positionMode()

        // With a network or GPS provider enabled the camera goes to the phone marker (nothing
        // happens if there is none yet); otherwise the user is offered the system location
        // settings.
        requireView().findViewById<ImageButton>(R.id.findMe).setOnClickListener {
            if (isLocationProviderEnabled) {
                moveToUserPosition()
            } else {
                showDialogAndSetCheck()
            }
        }

        // The info panel is pushed down by its own height and hidden, but its height is only known
        // after layout; if layout has not happened yet, the same work waits for the first layout
        // pass.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout).translationY =
                requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout).height.toFloat()
            requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout).visibility = View.GONE
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the listener runs exactly once, however many later layout
                    // passes the view goes through.
                    v.removeOnLayoutChangeListener(this)
                    requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout).translationY =
                        requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout).height.toFloat()
                    requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout).visibility = View.GONE
                }
            })
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.configuration_menu)
        // Only the map settings item triggers an action, yet every item click is reported as
        // handled.
        requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_map_settings) {
                mapViewModel.onMapSettingsClick()
            }
            true
        }

        // Picker callbacks drive the whole track flow: time presets and the period dialog start
        // requests, section selection redraws a part of the loaded track, and anchoring or
        // collapsing switches the map mode.
        trackPickerHolder = TrackPickerHolder(context, requireView().findViewById<SlidingUpPanelLayout>(R.id.slidingLayout), object : TrackPickerHolder.Listener {
            // Switches to track overlays and redraws the previously selected section range from
            // the sections the view model already holds, without a new request.
            override fun onPickerAnchored() {
                trackMode()
                drawSelected(trackOnMapViewModel.sections.value)
            }

            // Collapsing only hides the track overlays, so anchoring again can show them without
            // reloading.
            override fun onPickerCollapsed() {
                positionMode()
            }

            // Only till picks the range; from is not used. Each preset starts a request and shows
            // progress, which showTrack hides when the request ends.
            override fun onTimeSelected(from: TimeViewHolder.Time?, till: TimeViewHolder.Time?) {
                if (till === TimeViewHolder.Time.TODAY) {
                    // TODAY ends one second before DateUtil.tomorrowMidnight() and starts exactly
                    // 24 hours before that midnight, e.g. from 00:00:00 to 23:59:59 of the current
                    // day.
                    val midnight = DateUtil.tomorrowMidnight()
                    val fromDate = Date(midnight.time - TimeUnit.DAYS.toMillis(1))
                    val tillDate = Date(midnight.time - TimeUnit.SECONDS.toMillis(1))
                    showTrack(fromDate, tillDate, parkingTimes)
                    trackPickerHolder.showProgress()
                } else if (till === TimeViewHolder.Time.YESTERDAY) {
                    // YESTERDAY uses the same arithmetic anchored at DateUtil.midnight(), giving
                    // the 24 hours that end one second before that midnight.
                    val midnight = DateUtil.midnight()
                    val fromDate = Date(midnight.time - TimeUnit.DAYS.toMillis(1))
                    val tillDate = Date(midnight.time - TimeUnit.SECONDS.toMillis(1))
                    showTrack(fromDate, tillDate, parkingTimes)
                    trackPickerHolder.showProgress()
                } else if (till === TimeViewHolder.Time.WEEK) {
                    // WEEK covers the 7 × 24 hours ending one second before tomorrowMidnight, so
                    // the current day is the last of the seven.
                    val midnight = DateUtil.tomorrowMidnight()
                    val fromDate = Date(midnight.time - TimeUnit.DAYS.toMillis(7))
                    val tillDate = Date(midnight.time - TimeUnit.SECONDS.toMillis(1))
                    showTrack(fromDate, tillDate, parkingTimes)
                    trackPickerHolder.showProgress()
                } else if (till === TimeViewHolder.Time.PERIOD) {
                    // A custom range comes back asynchronously through onPeriodSelected or
                    // onPeriodCanceled instead of being handled here.
                    PeriodPickerDialogFragment.open(
                        fragmentManager!!,
                        this@GoogleMapFragment,
                        3
                    )
                }
            }

            // The sections LiveData must already hold a value; with an empty list the selection is
            // ignored and the stored indices keep their previous values.
            override fun onSectionSelected(begin: Int, end: Int) {
                val sections: List<Section> = trackOnMapViewModel.sections.value!!
                if (sections.isNotEmpty()) {
                    startIndex = begin
                    endIndex = end
                    trackPickerHolder.updateDateTime(sections, begin, end)
                    drawSections(sections, begin, end)
                }
            }
        })

        // Starting picker state: no time chosen, nothing listed, and the panel forced collapsed.
        trackPickerHolder.clearTime()

        trackPickerHolder.showNone()
        trackPickerHolder.showForceCollapsed()
    }

    /**
     * View models are attached here because their factories come from the activity's component;
     * the map-dependent observers are registered later, in onMapReady.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()

        uiStateViewModel = activity.deviceFeatureComponent.viewModelFactory.of(activity)[UiStateViewModel::class.java]

        mapViewModelFactory = activity.deviceFeatureComponent.mapComponent.build().mapViewModelFactory
        trackOnMapViewModelFactory = activity.deviceFeatureComponent.mapComponent.build().trackOnMapViewMapModelFactory
        trackControlViewModelFactory =
            activity.deviceFeatureComponent.mapComponent.build().trackControlViewModelFactory
        mapSettingsViewModelFactory =
            activity.deviceFeatureComponent.mapSettingsViewComponent.build().mapSettingsViewModelFactory

        mapViewModel = mapViewModelFactory.of(activity)[MapViewModel::class.java]
        binding.mapViewModel = mapViewModel
        trackOnMapViewModel = trackOnMapViewModelFactory.of(this)[TrackOnMapViewModel::class.java]
        binding.trackOnMapViewModel = trackOnMapViewModel
        trackControlViewModel = trackControlViewModelFactory.of(this)[TrackControlViewModel::class.java]
        binding.trackControlViewModel = trackControlViewModel
        mapSettingsViewModel = mapSettingsViewModelFactory.of(activity)[MapSettingsViewModel::class.java]
        binding.mapSettingsViewModel = mapSettingsViewModel

        // Showing or hiding map content animates by the map layout's height, so the UI-state
        // observer is registered only once the layout is about to draw and that height is known.
        val mapLayout = requireView().findViewById<ConstraintLayout>(R.id.mapLayout)

        val vto = mapLayout.viewTreeObserver
        vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // One-shot: map content is placed once the map layout has its size.
                if (vto.isAlive) {
                    // A ViewTreeObserver can stop being alive after the view hierarchy changes,
                    // and removing a listener from a dead one throws, so the view's current
                    // observer is used in that case.
                    vto.removeOnPreDrawListener(this)
                } else {
                    mapLayout.viewTreeObserver.removeOnPreDrawListener(this)
                }
                // MAP_ONLY animates the controls back in; every other state slides the map down
                // and fades them out.
                uiStateViewModel.mode.observe(viewLifecycleOwner, Observer { state ->
                    if (state === ControlViewState.MAP_ONLY) {
                        showMapContent()
                    } else {
                        hideMapContent()
                    }
                })
                // Returning true lets the current frame draw normally.
                return true
            }
        })

        // GPS and GSM strength are shown as leading drawables on their text views;
        // mapStrengthImage picks the icon per level.
        mapViewModel.gpsLevel.observe(viewLifecycleOwner, Observer { strength ->
            requireView().findViewById<AppCompatTextView>(R.id.gpsLevel).setCompoundDrawablesWithIntrinsicBounds(mapStrengthImage(strength), null, null, null)
        })

        mapViewModel.gsmLevel.observe(viewLifecycleOwner, Observer { strength ->
            requireView().findViewById<AppCompatTextView>(R.id.gsmLevel).setCompoundDrawablesWithIntrinsicBounds(mapStrengthImage(strength), null, null, null)
        })

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // The event carries a callback that is told when location permission is missing; when
        // permission is present, only the location lookup is started.
        mapSettingsViewModel.onCheckPhoneLocationEvent.observe(
            viewLifecycleOwner,
            Observer {
                SLog.v(TAG, "[onCheckPhoneLocationEvent] no args")
                checkLocationPermission(it)
            }
        )

        // Stores the new settings and, if a track was requested before, repeats that request with
        // the same dates so parking stops are recalculated.
        trackOnMapViewModel.parkingSettings.observe(
            viewLifecycleOwner,
            Observer { parkingTimes: Pair<Int, Int> ->
                this.parkingTimes = parkingTimes
                if (lastFromTrackDate != null || lastTillTrackDate != null) {
                    showTrack(lastFromTrackDate!!, lastTillTrackDate!!, parkingTimes)
                }
            }
        )

        // Switching to another device drops the chosen time, the listed sections and all drawn
        // track overlays.
        trackOnMapViewModel.onDeviceChangedEvent.observe(viewLifecycleOwner, Observer {
            trackPickerHolder.clearTime()
            trackPickerHolder.showNone()
            clear()
        })

        // The unit is used both for accuracy titles here and by the picker for its own distance
        // values.
        mapViewModel.units.observe(viewLifecycleOwner, Observer { info: UnitInfo ->
            unitInfo = info
            trackPickerHolder.setUnitInfo(info)
        })
    }

    /**
     * Both fine and coarse location are checked; on failure only the optional callback hears about
     * it, and on success a location lookup starts once for the lifetime of locationClient.
     */
    private fun checkLocationPermission(callback: PhoneLocationCallback? = null) {
        SLog.v(TAG, "[checkLocationPermission]")

        if (!PermissionUtils.hasSelfPermissions(
                context, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            callback?.onPhoneLocationDenied()
        } else {
            if (locationClient == null) {
                startLocationClient()
            }
        }
    }

    /**
     * Only the last known fix is requested, once; there are no continuous updates, so the phone
     * marker moves again only when a new lookup is triggered.
     */
    private fun startLocationClient() {
        val activity = requireActivity()

        locationClient = LocationServices.getFusedLocationProviderClient(activity)

        locationClient?.lastLocation?.addOnSuccessListener(this)
    }

    /**
     * A null location (no cached fix) or a detached fragment is ignored. The reported accuracy in
     * meters becomes the circle radius, and the snippet shows the current time, not the time of
     * the fix.
     */
    override fun onSuccess(location: Location?) {
        if (location != null && activity != null) {
            val latLng = LatLng(location.latitude, location.longitude)
            val radius = location.accuracy.toDouble()
            val timestamp = Calendar.getInstance().time
            val alias = activity!!.getString(R.string.phone_location_title)
            updateUserPosition(latLng, radius, timestamp, alias)
        }
    }

    /**
     * Reuses the nested bundle if one already exists so the MapView writes its state under the
     * same key that onViewCreated reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        var mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle)
        }

        requireView().findViewById<MapView>(R.id.mapView)?.onSaveInstanceState(mapViewBundle)
    }

    override fun onStart() {
        super.onStart()
        requireView().findViewById<MapView>(R.id.mapView)?.onStart()
    }

    /**
     * Besides stopping the MapView, closes the period picker and the route dialog so neither is
     * left showing while the fragment is stopped.
     */
    override fun onStop() {
        super.onStop()
        requireView().findViewById<MapView>(R.id.mapView)?.onStop()
        PeriodPickerDialogFragment.close(fragmentManager)

        if (routeDialog != null) {
            routeDialog!!.dismiss()
        }
    }

    /**
     * Back is handled in order: an open info panel closes first, then track mode returns to map
     * mode; otherwise the camera is asked to return to the device and false lets the host handle
     * back as well.
     */
    override fun onBackPressed(): Boolean {
        SLog.w(TAG, "onBackPressed")

        if (requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout).visibility == View.VISIBLE) {
            hideInfo()
            return true
        }
        if (mode.value === Mode.VIEW_TRACK) {
            positionMode()
            trackPickerHolder.collapse()
            return true
        } else {
            mapViewModel.onFindDeviceClick()
        }
        return false
    }

    override fun onPeriodCanceled() {}

    /**
     * Both ends are widened to whole days in the default time zone; e.g. a pick from 15:20 on day
     * A to 09:00 on day B becomes 00:00:00 of day A through 23:59:59 of day B.
     */
    override fun onPeriodSelected(from: Date, till: Date) {
        SLog.e(TAG, "[onPeriodSelected] from: %s to: %s", from, till)
        val fromMidnight: Date = midnight(from)
        val tillMidnight: Date = midnight(till)
        val fromDate: Date = fromMidnight
        val tillDate = Date(
            tillMidnight.time + TimeUnit.DAYS.toMillis(1) - TimeUnit.SECONDS.toMillis(1)
        )
        showTrack(fromDate, tillDate, parkingTimes)
        trackPickerHolder.showProgress()
    }

    /**
     * Splits the date into calendar fields in the default time zone and lets DateUtil build that
     * day's midnight.
     */
    private fun midnight(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return DateUtil.midnight(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
        )
    }

    /**
     * Remembers the range, switches to track mode and subscribes to the request; doFinally hides
     * the picker's progress whether the request succeeds or fails, and errors are turned into an
     * empty list after showing the empty state.
     */
    fun showTrack(
        from: Date, to: Date,
        parkingTimes: Pair<Int, Int>
    ) {
        lastFromTrackDate = from
        lastTillTrackDate = to

        trackMode()

        trackOnMapViewModel.showTrack(from, to, parkingTimes)
            .doFinally { trackPickerHolder.hideProgress() }
            .doOnSuccess { sections ->
                SLog.e(TAG, "[showTrack] sections: %s", sections.size)
                // On success the camera is fitted first, then the colors and the selection are
                // reset to cover every section before the picker and the map are redrawn.
                animateCameraToSections(sections)
                colorIndex = 0
                startIndex = 0
                // For an empty result this is -1 and the picker gets zero sections, while
                // updateTrack returns early and leaves the map unchanged.
                endIndex = sections.size - 1
                trackPickerHolder.setSectionCount(sections.size)
                trackPickerHolder.showSections(sections, startIndex, endIndex)
                updateTrack(sections, startIndex, endIndex)
            }
            .onErrorReturn { th ->
                th.printStackTrace()
                startIndex = 0
                endIndex = 0
                showNoSections()
                listOf()
            }
            .subscribe()
    }

    /**
     * findSections yields the selected sections, used only to fit the camera; updateTrack still
     * receives the full list with the indices. Errors are printed and otherwise swallowed.
     */
    private fun drawSections(sections: List<Section>, beginIndex: Int, endIndex: Int) {
        trackOnMapViewModel.findSections(sections, beginIndex, endIndex)
            .doOnSuccess { target ->
                colorIndex = beginIndex
                updateTrack(sections, beginIndex, endIndex)
                animateCameraToSections(target)
            }
            .doOnError { th -> th.printStackTrace() }
            .subscribe({ }, { })
    }

    /**
     * Redraws only while the picker is showing sections; with no loaded sections there is nothing
     * to draw.
     */
    private fun drawSelected(sections: List<Section>?) {
        if (sections.isNullOrEmpty()) {
            return
        }
        if (trackPickerHolder.isSectionVisible) {
            trackPickerHolder.updateDateTime(sections, startIndex, endIndex)
            drawSections(sections, startIndex, endIndex)
        }
    }

    /**
     * Builds one bounding box over all sections that have coordinates. Each bound starts at 0.0,
     * which is replaced by the first section's value; later sections widen it with min and max. If
     * no section has coordinates, the box is the single point 0,0, widened by
     * adjustBoundsForMaxZoomLevel.
     */
    private fun animateCameraToSections(sections: List<Section>) {
        if (sections.isNotEmpty()) {
            var minLat = 0.0
            var minLng = 0.0
            var maxLat = 0.0
            var maxLng = 0.0
            for (s in sections) {
                if (s.hasCoordinates()) {
                    minLat = if (minLat == 0.0) s.minLat else Math.min(minLat, s.minLat)
                    minLng = if (minLng == 0.0) s.minLng else Math.min(minLng, s.minLng)
                    maxLat = if (maxLat == 0.0) s.maxLat else Math.max(maxLat, s.maxLat)
                    maxLng = if (maxLng == 0.0) s.maxLng else Math.max(maxLng, s.maxLng)
                }
            }
            val sw = LatLng(minLat, minLng)
            val ne = LatLng(maxLat, maxLng)

            val defaultBounds: LatLngBounds = LatLngBounds.builder().include(sw).include(ne).build()
            val bounds = adjustBoundsForMaxZoomLevel(defaultBounds)
            // Make sure that screen width or height always fits okay.
            val isPortrait: Boolean = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            // The same pixel size is passed as width and height, so the bounds fit a square based
            // on the display's width in portrait and its height in landscape, with 100 px padding.
            val width: Int = if (isPortrait) resources.displayMetrics.widthPixels else resources.displayMetrics.heightPixels

            // The variant with explicit dimensions does not need the map view to have been laid
            // out.
            val movement: CameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, width, width, 100)
            map?.animateCamera(movement)
        }
    }

    /**
     * Ensures the box spans at least 0.005 degrees. Latitude is checked first and longitude only
     * when latitude is already wide enough, so at most one axis is widened. E.g. a latitude span
     * of 0.001 moves each side out by 0.005 − 0.0005 = 0.0045, giving 0.01.
     */
    private fun adjustBoundsForMaxZoomLevel(defaultBounds: LatLngBounds): LatLngBounds {
        var bounds = defaultBounds
        var sw: LatLng = bounds.southwest
        var ne: LatLng = bounds.northeast
        val deltaLat = Math.abs(sw.latitude - ne.latitude)
        val deltaLon = Math.abs(sw.longitude - ne.longitude)
        val zoomN = 0.005 // minimum zoom coefficient
        if (deltaLat < zoomN) {
            sw = LatLng(sw.latitude - (zoomN - deltaLat / 2), sw.longitude)
            ne = LatLng(ne.latitude + (zoomN - deltaLat / 2), ne.longitude)
            bounds = LatLngBounds(sw, ne)
        } else if (deltaLon < zoomN) {
            sw = LatLng(sw.latitude, sw.longitude - (zoomN - deltaLon / 2))
            ne = LatLng(ne.latitude, ne.longitude + (zoomN - deltaLon / 2))
            bounds = LatLngBounds(sw, ne)
        }
        return bounds
    }

    /**
     * Redraws the selected range: gets the nodes, makes sure the reusable overlays exist, removes
     * the old lines and markers, places the start and end markers, then draws either a
     * speed-colored single section or a multi-section track with parking stops.
     */
    private fun updateTrack(sections: List<Section>?, beginIndex: Int, endIndex: Int) {
        if (sections.isNullOrEmpty()) {
            SLog.w(TAG, "[updateTrack] sections null or empty")
            return
        }
        SLog.w(TAG, "[updateTrack] sections: %s, begin: %s, end: %s", sections.size, beginIndex, endIndex)

        // With no nodes, or no sections at all, the method returns before anything is removed, so
        // the previous drawing stays on the map.
        val nodes: List<NodeSupport> = trackOnMapViewModel.getNodes(
            sections,
            beginIndex, endIndex
        ) ?: return
        if (nodes.isEmpty()) {
            return
        }

        // initTrack fills in whatever is missing; the markers stay null while there is no map, and
        // the second check then stops the redraw.
        if (trackPolylines == null || trackArrowMarkers == null ||
            trackStartMarker == null || trackEndMarker == null ||
            trackParkingMarkers == null
        ) {
            initTrack()
        }
        if (trackPolylines == null || trackArrowMarkers == null ||
            trackStartMarker == null || trackEndMarker == null ||
            trackParkingMarkers == null
        ) {
            return
        }

        // Index of the last loaded section; the end pin becomes the finish pin only when the
        // selection reaches it.
        val lastIndex = sections.size - 1

        // Old overlays are removed before new ones are added; the start and end markers are kept
        // and reused.
        removeTrackPolylines()
        removeTrackArrowMarkers()
        removeTrackParkingMarkers()

        // The start is the first node; getEndNode returns null for a one-node list, in which case
        // the end marker keeps its earlier position.
        val parkingNode = getStartNode(nodes)
        val startDate = parkingNode?.date
        val startTitle = getString(R.string.parking_start_point)
        val startSnippet = if (startDate != null) dateFormat.format(startDate) else "-"

        val node = getEndNode(nodes)
        val endDate = node?.date
        val endTitle = getString(R.string.parking_end_point)
        val endSnippet = if (endDate != null) dateFormat.format(endDate) else "-"

        if (parkingNode != null) {
            // Node coordinates are dereferenced with !!, so every drawn node must carry both
            // latitude and longitude.
            trackStartMarker!!.setPosition(LatLng(parkingNode.lat!!, parkingNode.lng!!))
        }
        // The start pin is used only when the selection begins at section 0; any later start uses
        // the parking pin. A bitmap that cannot be converted leaves the previous icon in place.
        val startDescriptor = getBitmapDescriptor(getStartPin(beginIndex))
        if (startDescriptor != null) {
            trackStartMarker!!.setIcon(startDescriptor)
        }
        trackStartMarker!!.setTitle(startTitle)
        trackStartMarker!!.setSnippet(startSnippet)
        trackStartMarker!!.setVisible(true)

        if (node != null) {
            trackEndMarker!!.setPosition(LatLng(node.lat!!, node.lng!!))
        }
        val endDescriptor = getBitmapDescriptor(getEndPin(endIndex, lastIndex))
        if (endDescriptor != null) {
            trackEndMarker!!.setIcon(endDescriptor)
        }
        trackEndMarker!!.setTitle(endTitle)
        trackEndMarker!!.setSnippet(endSnippet)
        trackEndMarker!!.setVisible(true)

        // A single selected section is drawn as speed-colored runs with arrows; a range of several
        // sections is drawn in alternating colors split at parking stops, and createTrackPolylines
        // must run first because it fills parkingNodes for the markers.
        if (beginIndex == endIndex) {
            createSectionPolylines(nodes)
        } else {
            createTrackPolylines(nodes, parkingNodes)
            createTrackParkingMarkers(parkingNodes)
        }
    }

    /**
     * Shows only track overlays and hides the position overlays and both find buttons; overlays
     * that do not exist yet are skipped by the null-safe helpers.
     */
    private fun trackMode() {
        mode.value = Mode.VIEW_TRACK

        hideDeviceCircle()
        hideDeviceMarker()

        hideUserCircle()
        hideUserMarker()

        showTrackPolylines()
        showTrackArrowMarkers()
        showTrackStartMarker()
        showTrackEndMarker()
        showTrackParkingMarkers()

        hideFindDeviceBtn()
        hideFindMeBtn()
    }

    /**
     * Reverse of trackMode; the phone overlays still appear only while showPhoneLocationEnabled is
     * set.
     */
    private fun positionMode() {
        mode.value = Mode.VIEW_MAP

        hideTrackPolylines()
        hideTrackArrowMarkers()
        hideTrackStartMarker()
        hideTrackEndMarker()
        hideTrackParkingMarkers()

        showDeviceCircle()
        showDeviceMarker()

        showUserCircle()
        showUserMarker()

        showFindDeviceBtn()
        showFindMeBtn()
    }

    /**
     * Installs a fresh PopupAdapter as the map's info-window adapter even when there are no stops,
     * then adds one centered marker per parking stop with a snippet of the form "duration-period".
     */
    private fun createTrackParkingMarkers(parkingNodes: List<ParkingNode>) {
        val parkingStr = getString(R.string.parking)
        val activity = requireActivity()
        val inflater = activity.layoutInflater
        val _adapter = PopupAdapter(inflater)
        map.run {
            this?.setInfoWindowAdapter(_adapter)
        }
        if (parkingNodes.isEmpty()) {
            return
        }
        var marker: Marker? = null
        for (parkingNode in parkingNodes) {
            // Duration is split into whole hours and the remainder; e.g. 135 gives 2 and 15 and
            // uses the hours format, while 45 gives 0 and 45 and uses the minutes-only format.
            val hours: Int = getHours(parkingNode.duration)
            val minutes: Int = getMinutes(parkingNode.duration)
            val parkingData: String
            if (hours == 0) {
                parkingData = String.format(getString(R.string.parking_duration_min), minutes)
            } else {
                parkingData = String.format(getString(R.string.parking_duration_hours), hours, minutes)
            }
            val start: String = timeFormat.format(parkingNode.startPeriod)
            val end: String = timeFormat.format(parkingNode.endPeriod)
            val options = MarkerOptions()
                .position(LatLng(parkingNode.lat!!, parkingNode.lng!!))
                .anchor(0.5f, 0.5f)
            marker = map?.addMarker(options)
            marker?.setTitle(parkingStr)
            marker?.setSnippet("$parkingData-" + String.format(getString(R.string.parking_period), start, end))
            val parkingPin = SLResources.getInstance().getParkingPin(activity)
            val descriptor = getBitmapDescriptor(parkingPin)
            if (descriptor != null && marker != null) {
                marker.setIcon(descriptor)
            }
            _adapter.getInfoContents(marker)
            if (marker != null) {
                trackParkingMarkers?.add(marker)
            }
        }
    }

    /**
     * Integer division, so 119 gives 1 and any value below 60, including negatives, gives 0.
     */
    private fun getHours(duration: Int): Int {
        return if (duration >= 60) duration / 60 else 0
    }

    private fun getMinutes(duration: Int): Int {
        // The remainder after whole hours: 135 − 135 / 60 × 60 = 135 − 120 = 15; values below 60
        // come back unchanged.
        return if (duration >= 60) duration - duration / 60 * 60 else duration
    }

    /**
     * Splits the line at every parking node except the first and last; the stop's coordinate ends
     * one polyline and starts the next so the track has no gaps. E.g. nodes A, P1, B, P2, C
     * produce A–P1, P1–B–P2 and P2–C in three successive colors, and parkingNodes becomes P1, P2.
     */
    private fun createTrackPolylines(
        nodes: List<NodeSupport>,
        parkingNodes: MutableList<ParkingNode>
    ) {
        var lastColor: Int = getNextColor()
        parkingNodes.clear()

        var options = PolylineOptions()
            .width(polylineWidth)
            .color(lastColor)
            .geodesic(true)

        var polyline: Polyline? = null
        for (i in nodes.indices) {
            val node = nodes[i]
            val isParking = node is ParkingNode
            val lat = node.lat!!
            val lng = node.lng!!

            val coord = LatLng(lat, lng)

            if (isParking && i != 0 && i != nodes.size - 1) {
                parkingNodes.add(node as ParkingNode)
                options.add(coord)
                polyline = map?.addPolyline(options)
                if (polyline != null) {
                    trackPolylines?.add(polyline)
                }
                lastColor = getNextColor()
                options = PolylineOptions()
                    .width(polylineWidth)
                    .color(lastColor)
                    .geodesic(true)
            }

            options.add(coord)
        }

        polyline = map?.addPolyline(options)
        if (polyline != null) {
            trackPolylines?.add(polyline)
        }
    }

    /**
     * Out-of-range cursors are reset to 0, then the cursor is read and advanced; with five colors
     * and the cursor at 5, color 0 is returned and the cursor becomes 1.
     */
    private fun getNextColor(): Int {
        if (colorIndex < 0 || colorIndex >= SLResources.TRACK_COLORS.size) {
            colorIndex = 0
        }
        return SLResources.TRACK_COLORS[colorIndex++]
    }

    /**
     * Groups consecutive nodes with the same speed bucket into one colored polyline, each paired
     * with a wider outline added just before it; the node where the bucket changes is added to
     * both the closing and the new run so they meet.
     */
    private fun createSectionPolylines(nodes: List<NodeSupport>) {
        if (nodes.isEmpty()) return

        var lastNode: NodeSupport? = null
        var lastType: SpeedType? = null

        var outline = PolylineOptions()
            .width(outlineWidth)
            .color(0x44444444)
            .geodesic(true)

        var polyline: PolylineOptions? = null

        // Arrows are placed every dl-th node, roughly four per section; with 10 nodes dl is 2 and
        // arrows are placed at nodes 2, 4, 6 and 8, because node 0 has no previous node.
        var dl = nodes.size / 4
        if (dl <= 0) dl = 1

        for (i in nodes.indices) {
            val node = nodes[i]
            val type = getSpeedType(node)
            // Only a null node has no bucket; such nodes are skipped and do not become the
            // previous node either.
            if (type == null) continue

            val lat = node.lat!!
            val lng = node.lng!!

            val coord = LatLng(lat, lng)

            // lastType is set only together with polyline, so polyline is never null in this
            // branch.
            if (lastType === type) {
                polyline!!.add(coord)
                outline.add(coord)
            } else {
                if (polyline != null) {
                    polyline.add(coord)
                    outline.add(coord)

                    val outlineLine = map?.addPolyline(outline)
                    if (outlineLine != null) {
                        trackPolylines?.add(outlineLine)
                    }

                    val polylineLine = map?.addPolyline(polyline)
                    if (polylineLine != null) {
                        trackPolylines!!.add(polylineLine)
                    }
                }

                outline = PolylineOptions()
                    .width(outlineWidth)
                    .color(0x44444444)
                    .geodesic(true)

                outline.add(coord)

                polyline = createPolyline(type)
                polyline.add(coord)
                lastType = type
            }

            // The arrow sits on the previous node and points toward the current one in screen
            // coordinates, so its direction depends on the camera at the moment of drawing.
            if (i % dl == 0 && lastNode != null) {
                val projection = map?.projection

                val lastCoord = LatLng(lastNode.lat!!, lastNode.lng!!)
                val lastPoint = projection?.toScreenLocation(lastCoord)

                var point = projection?.toScreenLocation(coord)

                if (point != null && lastPoint != null) {
                    // When the two nodes land on the same or neighboring pixels the angle would be
                    // meaningless, so a node further ahead is used as the target instead.
                    if (point == lastPoint || isTooClose(point, lastPoint)) {
                        point = findNextPoint(nodes, i, projection!!, lastPoint)
                    }

                    // atan2 gives the screen angle from the x axis toward y, which grows downward
                    // on screen; 90 degrees is added before it becomes the flat marker's rotation.
                    val rotation = Math.toDegrees(
                        Math.atan2(
                            point.y.toDouble() - lastPoint.y, point.x.toDouble() - lastPoint.x
                        )
                    )
                    val rotationCorrect = rotation + 90

                    val markerOptions = MarkerOptions()
                        .position(lastCoord)
                        .rotation(rotationCorrect.toFloat())
                        .flat(true)

                    val marker = map?.addMarker(markerOptions)
                    val arrow = SLResources.getInstance().getArrow(resources)
                    val descriptor = getBitmapDescriptor(arrow)
                    if (descriptor != null && marker != null) {
                        marker.setIcon(descriptor)
                    }

                    if (marker != null) {
                        trackArrowMarkers?.add(marker)
                    }
                }
            }

            lastNode = node
        }

        val outlineLine = map?.addPolyline(outline)
        if (outlineLine != null) {
            trackPolylines?.add(outlineLine)
        }
        val polylineLine = map?.addPolyline(polyline!!)
        if (polylineLine != null) {
            trackPolylines?.add(polylineLine)
        }
    }

    /**
     * Looks 3 nodes ahead at a time until a node projects to a pixel different from lastPoint;
     * running past the list returns lastPoint itself, which yields an angle of 0 and a rotation of
     * 90. Only exact equality is checked here, not isTooClose.
     */
    private fun findNextPoint(
        nodes: List<NodeSupport>,
        currentIndex: Int,
        projection: Projection,
        lastPoint: Point
    ): Point {
        val nextIndex = currentIndex + 3
        var point = lastPoint
        if (nextIndex < nodes.size) {
            val node = nodes[nextIndex]
            val coord = LatLng(node.lat!!, node.lng!!)
            val nextPoint = projection.toScreenLocation(coord)
            if (nextPoint == lastPoint) {
                point = findNextPoint(nodes, nextIndex, projection, lastPoint)
            } else {
                point = nextPoint
            }
        }
        return point
    }

    /**
     * True when the points differ by at most 1 px on both axes; e.g. (10,10) and (11,9) are too
     * close, (10,10) and (12,10) are not.
     */
    private fun isTooClose(point1: Point, point2: Point): Boolean {
        val dX: Int = Math.abs(point1.x - point2.x)
        val dY: Int = Math.abs(point1.y - point2.y)
        return dX < 2 && dY < 2
    }

    /**
     * Same width and geodesic setting for every bucket; only the color differs.
     */
    private fun createPolyline(type: SpeedType): PolylineOptions {
        return when (type) {
            SpeedType.NORMAL -> PolylineOptions()
                .width(polylineWidth)
                .color(0xFF00EE00.toInt())
                .geodesic(true)
            SpeedType.MIDDLE -> PolylineOptions()
                .width(polylineWidth)
                .color(0xFFFFEE00.toInt())
                .geodesic(true)
            SpeedType.HIGH -> PolylineOptions()
                .width(polylineWidth)
                .color(0xFFFF0000.toInt())
                .geodesic(true)
        }
    }

    /**
     * A speedIndex of 0, 1 or 2 decides directly. Any other index falls back to the raw speed: up
     * to 60 is NORMAL, above 60 up to 90 is MIDDLE, above 90 is HIGH, so speed 75 with index 7
     * gives MIDDLE. A missing speed or index gives NORMAL.
     */
    private fun getSpeedType(node: NodeSupport?): SpeedType? {
        if (node == null) return null

        if (node.speed == null || node.speedIndex == null) {
            return SpeedType.NORMAL
        }

        val index = node.speedIndex
        return when {
            index == 0 -> SpeedType.NORMAL
            index == 1 -> SpeedType.MIDDLE
            index == 2 -> SpeedType.HIGH
            else -> {
                val speed = node.speed
                when {
                    speed!! <= 60 -> SpeedType.NORMAL
                    60 <= speed && 90 >= speed -> SpeedType.MIDDLE
                    speed > 90 -> SpeedType.HIGH
                    else -> SpeedType.NORMAL
                }
            }
        }
    }

    /**
     * Section 0 gets the start pin; a later first section gets the parking pin.
     */
    private fun getStartPin(index: Int): Bitmap {
        return if (index == 0) {
            SLResources.getInstance().getStartPin(activity)
        } else SLResources.getInstance().getParkingPin(activity)
    }

    /**
     * The finish pin only when the selection ends at the last loaded section; otherwise the
     * parking pin.
     */
    private fun getEndPin(index: Int, lastIndex: Int): Bitmap {
        return if (index == lastIndex) {
            SLResources.getInstance().getFinishPin(activity)
        } else SLResources.getInstance().getParkingPin(activity)
    }

    /**
     * First node, or null for a null or empty list.
     */
    private fun getStartNode(nodes: List<NodeSupport>?): NodeSupport? {
        if (nodes == null) return null

        for (node in nodes) {
            return node
        }
        return null
    }

    /**
     * Last node, but only for lists of at least two nodes; a single node gives null.
     */
    private fun getEndNode(nodes: List<NodeSupport?>): NodeSupport? {
        if (nodes.isEmpty()) return null

        val index = nodes.size - 1
        return if (index >= 1) {
            nodes[index]
        } else null
    }

    /**
     * remove() detaches each line from the map and the list is emptied; hide and show below only
     * toggle visibility and keep the lines.
     */
    private fun removeTrackPolylines() {
        if (trackPolylines != null) {
            for (line in trackPolylines!!) {
                line!!.remove()
            }
            trackPolylines!!.clear()
        }
    }

    private fun showTrackPolylines() {
        if (trackPolylines != null) {
            for (line in trackPolylines!!) {
                line!!.setVisible(true)
            }
        }
    }

    private fun hideTrackPolylines() {
        if (trackPolylines != null) {
            for (line in trackPolylines!!) {
                line!!.setVisible(false)
            }
        }
    }

    /**
     * Arrow markers follow the same pattern: remove detaches and empties, hide and show keep them.
     */
    private fun removeTrackArrowMarkers() {
        if (trackArrowMarkers != null) {
            for (marker in trackArrowMarkers!!) {
                marker!!.remove()
            }
            trackArrowMarkers!!.clear()
        }
    }

    private fun showTrackArrowMarkers() {
        if (trackArrowMarkers != null) {
            for (marker in trackArrowMarkers!!) {
                marker!!.setVisible(true)
            }
        }
    }

    private fun hideTrackArrowMarkers() {
        if (trackArrowMarkers != null) {
            for (marker in trackArrowMarkers!!) {
                marker!!.setVisible(false)
            }
        }
    }

    /**
     * Parking markers follow the same remove, show and hide pattern as the lines and arrows.
     */
    private fun removeTrackParkingMarkers() {
        if (trackParkingMarkers != null) {
            for (marker in trackParkingMarkers!!) {
                marker!!.remove()
            }
            trackParkingMarkers!!.clear()
        }
    }

    private fun showTrackParkingMarkers() {
        if (trackParkingMarkers != null) {
            for (marker in trackParkingMarkers!!) {
                marker!!.setVisible(true)
            }
        }
    }

    private fun hideTrackParkingMarkers() {
        if (trackParkingMarkers != null) {
            for (marker in trackParkingMarkers!!) {
                marker!!.setVisible(false)
            }
        }
    }

    private fun showTrackEndMarker() {
        trackEndMarker?.setVisible(true)
    }

    private fun hideTrackEndMarker() {
        trackEndMarker?.setVisible(false)
    }

    private fun showTrackStartMarker() {
        trackStartMarker?.setVisible(true)
    }

    private fun hideTrackStartMarker() {
        trackStartMarker?.setVisible(false)
    }

    /**
     * Creates only what is missing. The start and end markers are added hidden and need a map, so
     * before onMapReady they stay null while the lists are still created.
     */
    private fun initTrack() {
        if (trackPolylines == null) {
            trackPolylines = ArrayList()
        }
        if (trackArrowMarkers == null) {
            trackArrowMarkers = ArrayList()
        }
        if (trackStartMarker == null) {
            trackStartMarker = map?.addMarker(
                MarkerOptions()
                    .position(LatLng(-89.0, 30.0))
                    .visible(false)
                    .anchor(0.5f, 0.5f)
            )
        }
        if (trackEndMarker == null) {
            trackEndMarker = map?.addMarker(
                MarkerOptions()
                    .position(LatLng(-89.0, 30.0))
                    .visible(false)
                    .anchor(0.5f, 0.5f)
            )
        }
        if (trackParkingMarkers == null) {
            trackParkingMarkers = ArrayList()
        }
    }

    /**
     * Used when no position is available: shows the GPS notice, clears the track, and removes and
     * forgets the device and phone overlays so later show and hide calls do nothing until the next
     * update creates new ones.
     */
    fun showEmpty() {
        requireView().findViewById<ConstraintLayout>(R.id.gpsModuleAttentionContainer).visibility = View.VISIBLE
        clear()

        if (deviceCircle != null) {
            deviceCircle!!.remove()
            deviceCircle = null
        }
        if (deviceMarker != null) {
            deviceMarker!!.remove()
            deviceMarker = null
        }

        if (userCircle != null) {
            userCircle!!.remove()
            userCircle = null
        }
        if (userMarker != null) {
            userMarker!!.remove()
            userMarker = null
        }
    }

    /**
     * The picker shows its empty state and the map loses the track overlays.
     */
    private fun showNoSections() {
        trackPickerHolder.showEmpty()
        clear()
    }

    /**
     * The start and end markers are moved rather than removed so updateTrack can reuse them;
     * lines, arrows and parking markers are removed and their lists emptied.
     */
    fun clear() {
        if (trackStartMarker != null) {
            trackStartMarker!!.setPosition(LatLng(-89.0, 0.0))
        }
        if (trackEndMarker != null) {
            trackEndMarker!!.setPosition(LatLng(-89.0, 0.0))
        }
        removeTrackPolylines()
        removeTrackArrowMarkers()
        removeTrackParkingMarkers()
    }

    /**
     * Zoom level 15 centered on the phone marker; does nothing until a phone fix has produced a
     * marker.
     */
    private fun moveToUserPosition() {
        if (userMarker == null) return

        SLog.v(TAG, "[moveToUserPosition]")
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(userMarker!!.position, 15f))
    }

    /**
     * Builds a box 0.005 degrees to each side of the position; its 0.01 span already passes
     * adjustBoundsForMaxZoomLevel. The square fit size is the radius cut down to a whole number
     * but at least 600 px, e.g. radius 1200.7 gives 1200 and radius 50 gives 600, with 10 px
     * padding.
     */
    private fun moveCamera(position: GeoPosition) {
        val latLng: LatLng = mapLocation(position)

        val min = 0.005f

        val sw = LatLng(latLng.latitude - min, latLng.longitude - min)
        val ne = LatLng(latLng.latitude + min, latLng.longitude + min)

        val defaultBounds: LatLngBounds = LatLngBounds.builder().include(sw).include(ne).build()
        val bounds = adjustBoundsForMaxZoomLevel(defaultBounds)
        val rounded: Int = Math.max(position.radius.toInt(), 600)

        map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, rounded, rounded, 10))
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<MapView>(R.id.mapView)?.onResume()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<MapView>(R.id.mapView)?.onPause()
        if (showLocationSettingsDialog != null) {
            showLocationSettingsDialog!!.dismiss()
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        requireView().findViewById<MapView>(R.id.mapView)?.onLowMemory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<MapView>(R.id.mapView)?.onDestroy()
    }

    /**
     * The callback can arrive after the view is gone, so it is ignored then. valueOf needs an
     * exact enum name; SCHEME and any other layer keep the map's default type.
     */
    override fun onMapReady(callback: GoogleMap?) {
        if (view == null || callback == null) return

        SLog.v(TAG, "[onMapReady] callback")
        this.map = callback

        val rawLayer: String = arguments?.getString(ARG_MAP_LAYER) ?: AppSettings.Maps.Layer.SCHEME.toString()
        val layer: AppSettings.Maps.Layer = AppSettings.Maps.Layer.valueOf(rawLayer)
        when (layer) {
            AppSettings.Maps.Layer.SATELLITE -> callback.setMapType(GoogleMap.MAP_TYPE_SATELLITE)
            AppSettings.Maps.Layer.HYBRID -> callback.setMapType(GoogleMap.MAP_TYPE_HYBRID)
            else -> {}
        }

        // Any tap on the map is reported to the UI state and also closes an open info panel.
        callback.setOnMapClickListener {
            uiStateViewModel.onMapClick()

            if (requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout).visibility == View.VISIBLE) {
                hideInfo()
            }
        }
        // A tap on the device marker toggles the info panel and returns true, which stops the
        // map's default handling, so its info window is opened explicitly; other markers keep the
        // default behavior.
        callback.setOnMarkerClickListener { marker ->
            if (marker == deviceMarker) {
                if (requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout).visibility == View.VISIBLE) {
                    hideInfo()
                } else {
                    showInfo()
                }
                deviceMarker?.showInfoWindow()
                return@setOnMarkerClickListener true
            }
            return@setOnMarkerClickListener false
        }
        val uiSettings: UiSettings = callback.uiSettings
        // Rotation gestures and the map toolbar are turned off.
        uiSettings.setRotateGesturesEnabled(false)

        callback.uiSettings.isMapToolbarEnabled = false

        // The view model is told the map is ready before the observers are attached, and the
        // permission check then runs without a callback, so a missing permission just leaves the
        // phone marker absent.
        mapViewModel.onMapReady()
        observeMapModel()
        observeMapSettingsModel()

        checkLocationPermission()
    }

    /**
     * Registered only after the map exists, so these observers can always draw.
     */
    private fun observeMapModel() {
        SLog.v(TAG, "[observeMapView] no args")
        mapViewModel.deviceHasTracking.observe(viewLifecycleOwner, Observer { hasTracking ->
            if (hasTracking) {
                trackPickerHolder.enable()
            } else {
                trackPickerHolder.disable()
            }
        })
        // Every position replaces the device overlays, refreshes the coordinate texts and moves
        // the camera around the position.
        mapViewModel.geoPosition.observe(viewLifecycleOwner, Observer { geoPosition ->
            updateDevicePosition(
                mapLocation(geoPosition),
                geoPosition.radius,
                geoPosition.timeStamp,
                geoPosition.alias,
                geoPosition.isTracker
            )
            updateCopyCoordinatesLayout(geoPosition)
            if (moveCameraAllowed) moveCamera(geoPosition)
        })

        // Only an explicit false clears the map; true and null change nothing.
        mapViewModel.geoPositionAvailable.observe(viewLifecycleOwner, Observer { available ->
            SLog.v(TAG, "[geoPositionAvailable] value = %s ", available)
            if (available == false) {
                this.showEmpty()
            }
        })

        // After copying, the info panel closes and brings the picker back.
        mapViewModel.copyCoordinatesComplete.observe(
            viewLifecycleOwner,
            Observer<String> { result: String? ->
                copyText(result)
                hideInfo()
            }
        )
        // Expects a latitude and longitude pair; after launching the route it closes the info
        // panel.
        mapViewModel.createRouteComplete.observe(
            viewLifecycleOwner,
            Observer<Pair<Double, Double>?> { pair: Pair<Double, Double>? ->
                createRoute(pair!!.first, pair.second)
                hideInfo()
            }
        )
        // A null action is ignored.
        mapViewModel.moveCameraAction.observe(
            viewLifecycleOwner,
            Observer<GeoPosition?> { position: GeoPosition? ->
                if (position != null) {
                    moveCamera(position)
                }
            }
        )
    }

    /**
     * Turning phone location on raises the button alpha, shows the phone overlays and may start a
     * location lookup; turning it off hides them. The alpha is applied right away and reapplied by
     * showMapContent.
     */
    private fun observeMapSettingsModel() {
        mapSettingsViewModel.showPhoneLocation.observe(viewLifecycleOwner, Observer { checked ->
            SLog.v(TAG, "[showPhoneLocation] value = %s", checked)

            showPhoneLocationEnabled = checked

            if (checked == true) {
                findMeButtonMaxAlpha = 1.0f
                showUserMarker()
                showUserCircle()
                checkLocationPermission()
            } else if (checked == false) {
                findMeButtonMaxAlpha = 0.0f
                hideUserMarker()
                hideUserCircle()
            }

            val findMeButton = requireView().findViewById<ImageButton>(R.id.findMe)

            findMeButton.alpha = findMeButtonMaxAlpha
        })

        mapSettingsViewModel.mapSettings.observe(viewLifecycleOwner, Observer { settings ->
            SLog.v(TAG, "[mapSettings] value = %s ", settings)

            // Only Google-type settings are applied here; the map type is set only when it differs
            // from the current one.
            if (settings.settings.type === AppSettings.Maps.Type.GOOGLE) {
                when (settings.settings.layer) {
                    AppSettings.Maps.Layer.SCHEME -> if (map != null && map!!.mapType != GoogleMap.MAP_TYPE_NORMAL) {
                        map!!.mapType = GoogleMap.MAP_TYPE_NORMAL
                    }
                    AppSettings.Maps.Layer.SATELLITE -> if (map != null && map!!.mapType != GoogleMap.MAP_TYPE_SATELLITE) {
                        map!!.mapType = GoogleMap.MAP_TYPE_SATELLITE
                    }
                    AppSettings.Maps.Layer.HYBRID -> if (map != null && map!!.mapType != GoogleMap.MAP_TYPE_HYBRID) {
                        map!!.mapType = GoogleMap.MAP_TYPE_HYBRID
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * True when either the network or the GPS provider is enabled; it says nothing about app
     * permission.
     */
    private val isLocationProviderEnabled: Boolean
        get() {
            val locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        }

    /**
     * Scales by the horizontal physical dpi over the 160 dpi baseline rather than by display
     * density; e.g. at 320 xdpi, 64 dp gives 128 px.
     */
    private fun dpToPx(dp: Int, context: Context): Int {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        val px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
        return px
    }

    /**
     * Animates the toolbar, map and controls back over 350 ms, shows the picker and phone
     * overlays, and removes the map padding set by hideMapContent.
     */
    fun showMapContent() {
        SLog.w(TAG, "[showMapContent]")
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(requireView().findViewById<Toolbar>(R.id.toolbar), "translationY", 0f),
            ObjectAnimator.ofFloat(requireView().findViewById<ConstraintLayout>(R.id.mapLayout), "translationY", 0f),
            ObjectAnimator.ofFloat(requireView().findViewById<Toolbar>(R.id.toolbar), "alpha", 1.0f),
            ObjectAnimator.ofFloat(
                requireView().findViewById<ImageButton>(R.id.findMe),
                "alpha",
                findMeButtonMaxAlpha
            ),
            ObjectAnimator.ofFloat(requireView().findViewById<ImageButton>(R.id.findCar), "alpha", 1.0f),
            ObjectAnimator.ofFloat(requireView().findViewById<ImageButton>(R.id.track_picker_header), "alpha", 1.0f),
            ObjectAnimator.ofFloat(requireView().findViewById<AppCompatTextView>(R.id.gpsLevel), "alpha", 1.0f),
            ObjectAnimator.ofFloat(requireView().findViewById<AppCompatTextView>(R.id.gsmLevel), "alpha", 1.0f)
        )
        animatorSet.duration = 350L
        animatorSet.start()
        // The listener is attached after start but still gets the end event; it reapplies the
        // current max alpha in case the setting changed during the animation.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                view?.findViewById<ImageButton>(R.id.findMe)?.alpha = findMeButtonMaxAlpha
            }
        })
        trackPickerHolder.show()
        showUserMarker()
        showUserCircle()
        map?.setPadding(0, 0, 0, 0)
    }

    /**
     * Slides the map down by a quarter of its height and fades the controls out over 350 ms; the
     * picker and phone overlays are hidden as soon as the animation starts.
     */
    fun hideMapContent() {
        SLog.w(TAG, "[hideMapContent]")
        val animatorSet = AnimatorSet()
        val translationY = requireView().findViewById<ConstraintLayout>(R.id.mapLayout).height.toFloat() / 4
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(requireView().findViewById<ConstraintLayout>(R.id.mapLayout), "translationY", translationY),
            ObjectAnimator.ofFloat(requireView().findViewById<Toolbar>(R.id.toolbar), "alpha", 0f),
            ObjectAnimator.ofFloat(requireView().findViewById<ImageButton>(R.id.findMe), "alpha", 0f),
            ObjectAnimator.ofFloat(requireView().findViewById<ImageButton>(R.id.findCar), "alpha", 0f),
            ObjectAnimator.ofFloat(requireView().findViewById<ImageButton>(R.id.track_picker_header), "alpha", 0f),
            ObjectAnimator.ofFloat(requireView().findViewById<AppCompatTextView>(R.id.gpsLevel), "alpha", 0f),
            ObjectAnimator.ofFloat(requireView().findViewById<AppCompatTextView>(R.id.gsmLevel), "alpha", 0f)
        )
        animatorSet.duration = 350L
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                trackPickerHolder.hide()
                hideUserMarker()
                hideUserCircle()
            }

            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            // The padding compensates for the slide plus a fixed margin; e.g. a map 800 px high
            // shifts 200 px, and at 320 xdpi the padding is 128 + 200 = 328 px at top and bottom.
            override fun onAnimationEnd(animation: Animator) {
                if (view == null) return
                val context = view!!.context ?: return
                val correction = dpToPx(64, context) + translationY.toInt()
                map?.setPadding(0, correction, 0, correction)
            }
        })
        animatorSet.start()
    }

    /**
     * The panel slides to its resting place while both find buttons move up by half its height,
     * e.g. 200 px for a 400 px panel, and the picker is hidden.
     */
    private fun showInfo() {
        requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout).visibility = View.VISIBLE
        trackPickerHolder.hide()
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout), "translationY", 0f),
            ObjectAnimator.ofFloat(
                requireView().findViewById<ImageButton>(R.id.findMe),
                "translationY",
                -requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout).height.toFloat() / 2
            ),
            ObjectAnimator.ofFloat(
                requireView().findViewById<ImageButton>(R.id.findCar),
                "translationY",
                -requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout).height.toFloat() / 2
            )
        )
        animatorSet.duration = 350L
        animatorSet.start()
    }

    /**
     * Reverses showInfo; the panel becomes GONE and the picker returns only after the animation
     * ends, and only if the view still exists.
     */
    private fun hideInfo() {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(
                requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout),
                "translationY",
                requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout).height.toFloat()
            ),
            ObjectAnimator.ofFloat(requireView().findViewById<ImageButton>(R.id.findMe), "translationY", 0f),
            ObjectAnimator.ofFloat(requireView().findViewById<ImageButton>(R.id.findCar), "translationY", 0f)
        )
        animatorSet.duration = 350L
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                if (view != null) {
                    requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout).visibility = View.GONE
                    trackPickerHolder.show()
                }
            }
        })
        animatorSet.start()
    }

    private fun hideDeviceMarker() {
        deviceMarker?.isVisible = false
    }

    private fun showDeviceMarker() {
        deviceMarker?.isVisible = true
    }

    private fun hideDeviceCircle() {
        deviceCircle?.isVisible = false
    }

    private fun showDeviceCircle() {
        deviceCircle?.isVisible = true
    }

    /**
     * Also makes the find-me button unclickable, because there is no visible phone position to
     * move to.
     */
    private fun hideUserMarker() {
        userMarker?.isVisible = false
        requireView().findViewById<ImageButton>(R.id.findMe).isClickable = false
    }

    /**
     * Showing obeys the setting: when phone location is off this hides instead.
     */
    private fun showUserMarker() {
        if (showPhoneLocationEnabled) {
            userMarker?.isVisible = true
            requireView().findViewById<ImageButton>(R.id.findMe).isClickable = true
        } else {
            this.hideUserMarker()
        }
    }

    private fun hideUserCircle() {
        userCircle?.isVisible = false
    }

    private fun showUserCircle() {
        if (showPhoneLocationEnabled) {
            userCircle?.isVisible = true
        } else {
            this.hideUserCircle()
        }
    }

    private fun showFindDeviceBtn() {
        requireView().findViewById<ImageButton>(R.id.findCar)?.visibility = View.VISIBLE
    }

    private fun hideFindDeviceBtn() {
        requireView().findViewById<ImageButton>(R.id.findCar)?.visibility = View.GONE
    }

    private fun showFindMeBtn() {
        requireView().findViewById<ImageButton>(R.id.findMe)?.visibility = View.VISIBLE
    }

    private fun hideFindMeBtn() {
        requireView().findViewById<ImageButton>(R.id.findMe)?.visibility = View.GONE
    }

    /**
     * Removes the old device overlays and adds new ones, visible only in map mode. The info window
     * is opened right after adding and again after the icon, title and snippet are applied; a
     * negative radius is clamped to 0, which makes the title fall back to the alias.
     */
    private fun updateDevicePosition(
        position: LatLng,
        radius: Double,
        timeStamp: Date?,
        alias: String?,
        isTracker: Boolean
    ) {
        requireView().findViewById<ConstraintLayout>(R.id.gpsModuleAttentionContainer)?.visibility = View.GONE
        if (deviceMarker != null) {
            deviceMarker!!.remove()
        }
        if (deviceCircle != null) {
            deviceCircle!!.remove()
        }
        SLog.v(TAG, "[updateDeviceMarker] %s", position)
        val correctedRadius = Math.max(radius, 0.0)
        val title = createTitle(correctedRadius, alias)
        val snippet = createSnippet(timeStamp)
        // Trackers and other devices get different pins.
        val bitmap = if (isTracker) {
            SLResources.getInstance().getTrackerPin(activity)
        } else {
            SLResources.getInstance().getCarPin(activity)
        }
        val markerOptions = MarkerOptions()
            .visible(mode.value === Mode.VIEW_MAP)
            .position(position)
            .title(title)
            .snippet(snippet)
        val marker = map?.addMarker(markerOptions)
        if (marker != null) {
            marker.showInfoWindow()
            marker.position = position
            val descriptor = getBitmapDescriptor(bitmap)
            if (descriptor != null) {
                marker.setIcon(descriptor)
            }
            marker.title = title
            marker.snippet = snippet
            marker.showInfoWindow()
            deviceMarker = marker
        }
        val radiusOptions = CircleOptions()
            .visible(mode.value === Mode.VIEW_MAP)
            .center(position)
            .radius(correctedRadius)
            .fillColor(resources.getColor(R.color.accuracy_circle_fill_color))
            .strokeColor(resources.getColor(R.color.accuracy_circle_stroke_color))
            .strokeWidth(circleStrokeWidth)
        val circle = map?.addCircle(radiusOptions)
        if (circle != null) {
            circle.radius = correctedRadius
            circle.center = position
            deviceCircle = circle
        }
    }

    /**
     * Any failure while converting the bitmap gives null, and callers then keep the marker's
     * current icon.
     */
    private fun getBitmapDescriptor(bitmap: Bitmap): BitmapDescriptor? {
        return try {
            BitmapDescriptorFactory.fromBitmap(bitmap)
        } catch (ex: Throwable) {
            null
        }
    }

    /**
     * Replaces the phone marker and circle; they start visible only when phone location is on, the
     * map is in VIEW_MAP and the UI state is MAP_ONLY. The marker keeps the default icon.
     */
    private fun updateUserPosition(
        latLng: LatLng,
        radius: Double,
        timeStamp: Date?,
        alias: String?
    ) {
        if (userMarker != null) {
            userMarker!!.remove()
        }
        if (userCircle != null) {
            userCircle!!.remove()
        }
        val correctedRadius = Math.max(radius, 0.0)
        val title = createTitle(correctedRadius, alias)
        val snippet = createSnippet(timeStamp)
        val visible = showPhoneLocationEnabled &&
            mode.value === Mode.VIEW_MAP &&
            uiStateViewModel.mode.value === ControlViewState.MAP_ONLY

        val markerOptions = MarkerOptions()
            .visible(visible)
            .position(latLng)
            .title(title)
            .snippet(snippet)
        val marker = map?.addMarker(markerOptions)
        if (marker != null) {
            marker.position = latLng
            marker.title = title
            marker.snippet = snippet
            userMarker = marker
        }
        val options = CircleOptions()
            .visible(visible)
            .center(latLng)
            .radius(correctedRadius)
            .fillColor(resources.getColor(R.color.accuracy_circle_fill_color))
            .strokeColor(resources.getColor(R.color.accuracy_circle_stroke_color))
            .strokeWidth(circleStrokeWidth)
        val circle = map?.addCircle(options)
        if (circle != null) {
            circle.radius = correctedRadius
            circle.center = latLng
            userCircle = circle
        }
    }

    /**
     * A positive radius gives a precision text in the selected unit, even when it cuts down to 0,
     * e.g. radius 0.7; a radius of 0 gives the alias, or the no-name text when the alias is null
     * or blank.
     */
    private fun createTitle(radius: Double, alias: String?): String {
        val rawAccuracy = radius.toInt()
        val unit: UnitType = unitInfo.unit
        val itemPrecision = ItemPrecision(rawAccuracy, unit)
        return if (radius > 0) {
            when (itemPrecision.userOption) {
                UnitType.KM -> {
                    getString(R.string.precision, itemPrecision.textValue)
                }
                UnitType.ML -> {
                    getString(R.string.miles_precision, itemPrecision.textValue)
                }
            }
        } else alias?.takeIf { it.isNotBlank() } ?: getString(R.string.no_name)
    }

    private fun createSnippet(timeStamp: Date?): String {
        return if (timeStamp != null) dateFormat.format(timeStamp) else "..."
    }

    /**
     * Tries the Google Maps route first, but only when Play Services are available; otherwise, or
     * if no activity handles it, it tries createYandexMapsRoute, and if that fails too shows a
     * non-cancelable dialog replacing any earlier one.
     */
    private fun createRoute(latitude: Double, longitude: Double) {
        try {
            if (!isGooglePlayServicesAvailable(requireContext())) {
                // Thrown on purpose so the missing-services case takes the same fallback path as a
                // missing app.
                throw ActivityNotFoundException("Google Play Services are not available")
            }
            startActivity(RouteHelper.createGoogleMapsRoute(latitude, longitude))
        } catch (ex: ActivityNotFoundException) {
            try {
                startActivity(RouteHelper.createYandexMapsRoute(latitude, longitude))
            } catch (e: ActivityNotFoundException) {
                if (routeDialog != null) {
                    routeDialog!!.dismiss()
                }
                val builder = AlertDialog.Builder(requireContext())
                routeDialog = builder
                    .setMessage(requireContext().getString(R.string.route_app_not_found))
                    .setCancelable(false)
                    .setPositiveButton(ru.bravania.app.R.string.ok, null)
                    .show()
            }
        }
    }

    /**
     * Copies as plain text with an empty label, then confirms with a short toast.
     */
    private fun copyText(text: String?) {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(activity, activity?.resources?.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT)
            .show()
    }

    private fun mapLocation(position: GeoPosition): LatLng {
        return LatLng(position.lat, position.lon)
    }

    /**
     * Each known strength gets its level icon; any other value gets the level-0 icon.
     */
    private fun mapStrengthImage(strength: SignalStrength): Drawable? {
        val drawableResId: Int = when (strength) {
            SignalStrength.BAD -> R.drawable.ic_level_1_24dp
            SignalStrength.POOR -> R.drawable.ic_level_2_24dp
            SignalStrength.MODERATE -> R.drawable.ic_level_3_24dp
            SignalStrength.GOOD -> R.drawable.ic_level_4_24dp
            SignalStrength.GREAT -> R.drawable.ic_level_5_24dp
            else -> R.drawable.ic_level_0_24dp
        }
        return requireContext().getDrawable(drawableResId)
    }

    /**
     * Shows the device position both in decimal degrees and in degrees, minutes and seconds.
     */
    private fun updateCopyCoordinatesLayout(it: GeoPosition) {
        val coordinatesType1 = requireView().findViewById<AppCompatTextView>(R.id.coordinate_type1)
        coordinatesType1.setText(it.formatDegreeFloat())
        val coordinatesType2 = requireView().findViewById<AppCompatTextView>(R.id.coordinate_type2)
        coordinatesType2.setText(it.formatDegreeMinutesSeconds())
    }

    /**
     * Any earlier dialog is dismissed before a new one is stored; the settings button opens the
     * system location settings only while the fragment is still attached.
     */
    private fun showDialogAndSetCheck() {
        if (showLocationSettingsDialog != null) showLocationSettingsDialog!!.dismiss()
        showLocationSettingsDialog = AlertDialog.Builder(requireContext())
            .setTitle(getString(ru.bravania.app.R.string.attention))
            .setMessage(R.string.permission_location_rationale)
            .setPositiveButton(R.string.dialog_settings) { dialog: DialogInterface, which: Int ->
                val activity = activity
                if (activity != null && isAdded) {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            }
            .setNegativeButton(resources.getString(R.string.cancel), null)
            .show()
    }
}
