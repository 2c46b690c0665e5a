/*
 * Shows a device's latest reported position on a MapKit map and, on request, its recorded track
 * for a chosen period. The fragment switches between two modes, VIEW_MAP and VIEW_TRACK, which
 * decide which map objects are visible. onCreateView initializes MapKit and inflates the
 * data-binding layout. onViewCreated wires the map, the buttons, the track picker and the
 * mapObjects collection. onActivityCreated obtains the view models and subscribes to their
 * LiveData, and those values then drive marker redraws, camera moves, routes and clipboard copies.
 * A track request goes through showTrack and TrackOnMapViewModel, then updateTrack, which draws
 * polylines, arrows and start, end and parking markers into mapObjects and keeps references to
 * them for later toggling and removal.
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
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.text.format.DateUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Circle
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.geometry.PolylineBuilder
import com.yandex.mapkit.geometry.geo.Projection
import com.yandex.mapkit.geometry.geo.Projections
import com.yandex.mapkit.geometry.geo.XYPoint
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.logo.Alignment
import com.yandex.mapkit.logo.HorizontalAlignment
import com.yandex.mapkit.logo.VerticalAlignment
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.CircleMapObject
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.MapType
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.PolylineMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.mapkit.user_location.UserLocationLayer
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView
import com.yandex.runtime.ui_view.ViewProvider

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import permissions.dispatcher.PermissionUtils

import ru.bravania.app.dialog.PeriodPickerDialogFragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.common.UnitType
import ru.bravania.app.feature.device.databinding.FragmentYandexMapBinding
import ru.bravania.app.feature.device.deviceFeatureComponent
import ru.bravania.app.feature.device.helper.RouteHelper
import ru.bravania.app.feature.device.map.model.ItemPrecision
import ru.bravania.app.feature.device.map.support.SLResources
import ru.bravania.app.feature.device.map.support.TimeViewHolder
import ru.bravania.app.feature.device.map.support.TrackPickerHolder
import ru.bravania.app.feature.device.settings.units.UnitInfo
import ru.bravania.app.feature.device.state.UiStateViewModel
import ru.bravania.app.feature.device.utils.isGooglePlayServicesAvailable
import ru.bravania.app.mvvm.of
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.model.tracksupport.NodeSupport
import ru.bravania.sdk.appsettings.domain.model.AppSettings.Maps
import ru.bravania.sdk.common.util.DateUtil
import ru.bravania.sdk.device.domain.model.SignalStrength
import ru.bravania.sdk.tracksupport.domain.model.ParkingNode
import ru.bravania.sdk.tracksupport.domain.model.Section

/**
 * The fragment is itself every MapKit listener it needs: the tap listener on placemarks, the input
 * and camera listener on the map, and the object listener of the user location layer. It also
 * receives results from the period picker dialog.
 */
class YandexMapFragment : MapFragment(), UserLocationObjectListener, PeriodPickerDialogFragment.Listener, MapObjectTapListener, InputListener, CameraListener {
    /**
     * When false, new geoPosition values still redraw the device marker, but the camera stays
     * where it is; moveCameraAction ignores this flag.
     */
    internal var moveCameraAllowed = true

    /**
     * Child collection created in onViewCreated. All device and track objects are added here, so
     * showEmpty can wipe them with one clear(). The user location layer is created separately
     * through MapKitFactory and is not part of this collection.
     */
    private lateinit var mapObjects: MapObjectCollection

    private lateinit var mapViewModelFactory: MapViewModelFactory
    private lateinit var trackOnMapViewModelFactory: TrackOnMapViewModelFactory
    private lateinit var trackControlViewModelFactory: TrackControlViewModelFactory
    private lateinit var mapSettingsViewModelFactory: MapSettingsViewModelFactory

    private lateinit var mapSettingsViewModel: MapSettingsViewModel
    private lateinit var mapViewModel: MapViewModel
    private lateinit var trackOnMapViewModel: TrackOnMapViewModel
    private lateinit var trackControlViewModel: TrackControlViewModel
    /**
     * Obtained through of(activity) in onActivityCreated, so the map click listener set in
     * onViewCreated only works once that has run.
     */
    internal lateinit var uiStateViewModel: UiStateViewModel

    private lateinit var binding: FragmentYandexMapBinding

    /**
     * Speed classes chosen per node by getSpeedType; getPolylineColor maps each one to a stroke
     * color for single-section tracks.
     */
    private enum class SpeedType {
        NORMAL, MIDDLE, HIGH
    }

    internal lateinit var mapView: MapView
    /**
     * Both widths are 1 dp converted to pixels in onCreateView, for example 3 px at a density of
     * 3.0.
     */
    private var circleStrokeWidth: Float = 0f
    private var polylineWidth: Float = 0f

    private var userLocationLayer: UserLocationLayer? = null

    /**
     * Mirrors the showPhoneLocation setting; showUserLocationLayer reads it so that positionMode
     * and showMapContent never reveal the phone location while the setting is off.
     */
    private var showPhoneLocationEnabled = false

    /**
     * Reused buffer: createTrackPolylines clears it and fills it with interior parking nodes, and
     * createTrackParkingMarkers then reads it in the same updateTrack pass.
     */
    private val parkingNodes = ArrayList<ParkingNode>()

    /**
     * Latest parking settings pair; it is passed to every showTrack call and replaced by the
     * parkingSettings observer.
     */
    private var parkingTimes: Pair<Int, Int> = TrackOnMapViewModel.DEFAULT_PARKING_SETTINGS

    /**
     * Starts in VIEW_MAP. updateDeviceLocation reads it to decide whether a freshly created device
     * marker is visible, and onBackPressed reads it to decide whether back leaves track view.
     */
    private val mode = MutableLiveData<Mode>().apply { value = Mode.VIEW_MAP }

    /**
     * Used for track start and end times and for device balloons whose timestamp is not today.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
    /**
     * Used for today's device balloon and for the start and end of each parking period.
     */
    private val timeFormat: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * getBalloonView dereferences this with !!; the units observer replaces it and also passes it
     * to the track picker.
     */
    private var unitInfo: UnitInfo? = UnitInfo(UnitType.KM, false)

    enum class Mode {
        VIEW_MAP, VIEW_TRACK
    }

    /**
     * MapKit gets its key and is initialized before the binding inflates the layout that contains
     * the MapView, as MapKit needs this before a MapView is created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        MapKitFactory.setApiKey("YOUR_YANDEX_MAPKIT_API_KEY")
        MapKitFactory.initialize(requireActivity())

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yandex_map, container, false)

        // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
        // update the views.
        binding.lifecycleOwner = this
        // Converts the 1 dp widths into pixels for the accuracy circles and polylines.
        val scale = resources.displayMetrics.density
        polylineWidth = 1 * scale
        circleStrokeWidth = 1 * scale
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapView = requireView().findViewById(R.id.yandexMapView)
        // Runs before any object exists. At this point it mainly sets mode to VIEW_MAP and makes
        // the findMe and findCar buttons visible.
        positionMode()
        // Keeps the map north-up. Arrow bitmaps are rotated by angles taken from unrotated
        // projection coordinates.
        mapView.map.isRotateGesturesEnabled = false
        // valueOf needs the stored string to equal a constant name. newInstance stores
        // layer.toString(). SCHEME and any other layer keep the map's default type.
        val layerVal = arguments?.getString(ARG_MAP_LAYER) ?: Maps.Layer.SCHEME.toString()
        when(Maps.Layer.valueOf(layerVal)) {
            Maps.Layer.SATELLITE -> mapView.map.mapType = MapType.SATELLITE
            Maps.Layer.HYBRID -> mapView.map.mapType = MapType.HYBRID
            else -> {}
        }
        // The MapView's own click is forwarded to the shared UI state view model.
        mapView.setOnClickListener { uiStateViewModel.onMapClick() }
        // Registers the fragment for map taps, long taps and camera changes, all of which close
        // the info panel. onDestroyView removes both listeners.
        with(mapView) {
            map.addInputListener(this@YandexMapFragment)
            map.addCameraListener(this@YandexMapFragment)
        }

        // Moves the camera to the phone's position only when the network or GPS provider is on and
        // the user location layer exists and reports a camera position. With no permission the
        // layer is null and the tap does nothing. With providers off, the settings dialog is shown
        // instead.
        requireView().findViewById<ImageButton>(R.id.findMe).setOnClickListener {
            SLog.v(TAG, "[moveToUserPosition]")
            if (isLocationProviderEnabled()) {
                userLocationLayer?.let { layer ->
                    layer.cameraPosition()?.let {
                        with(mapView.map) {
                            move(
                                    it,
                                    Animation(Animation.Type.SMOOTH, 1f), null
                            )
                        }
                        updateUserLocation(it.target)
                    }
                }
            } else {
                showDialogAndSetCheck()
            }
        }

        // The info panel starts pushed down by its own height and hidden, which is the start state
        // of showInfo's slide-up. Before the first layout its height is 0, so the one-shot
        // listener waits for layout and then removes itself.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            val carInfoLayout = requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout)
            carInfoLayout.translationY = carInfoLayout.height.toFloat()
            carInfoLayout.visibility = View.GONE
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, i: Int, i1: Int, i2: Int, i3: Int, i4: Int, i5: Int, i6: Int, i7: Int) {
                    view.removeOnLayoutChangeListener(this)
                    val carInfoLayout = requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout)
                    carInfoLayout.translationY = carInfoLayout.height.toFloat()
                    carInfoLayout.visibility = View.GONE
                }
            })
        }
        // Only the map settings item is handled, but every item click is reported as consumed.
        requireView().findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.configuration_menu)
        requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_map_settings -> {
                    mapViewModel.onMapSettingsClick()
                }
            }
            true
        }
        // The picker drives the mode. Collapsing it returns to position view. Anchoring it enters
        // track view and redraws the stored section range.
        trackPickerHolder = TrackPickerHolder(requireContext(), requireView().findViewById(R.id.slidingLayout),
                object : TrackPickerHolder.Listener {
                    override fun onPickerCollapsed() {
                        positionMode()
                    }

                    override fun onPickerAnchored() {
                        trackMode()
                        drawSelected(trackOnMapViewModel.sections.value)
                    }

                    // TODAY asks for one day ending one second before DateUtil.tomorrowMidnight(),
                    // which gives 00:00:00 to 23:59:59 of the day before that midnight. The picker
                    // then shows progress until showTrack's doFinally hides it.
                    override fun onTimeSelected(from: TimeViewHolder.Time?, to: TimeViewHolder.Time?) {
                        when (to) {
                            TimeViewHolder.Time.TODAY -> {
                                val dateTo = DateUtil.tomorrowMidnight()
                                val dateFrom = Date(dateTo.time - TimeUnit.DAYS.toMillis(1))
                                showTrack(dateFrom, Date(dateTo.time - TimeUnit.SECONDS.toMillis(1)), parkingTimes)
                                trackPickerHolder.showProgress()
                            }
                            // Same one-day window as TODAY, but ending one second before
                            // DateUtil.midnight() instead.
                            TimeViewHolder.Time.YESTERDAY -> {
                                val dateTo = DateUtil.midnight()
                                val dateFrom = Date(dateTo.time - TimeUnit.DAYS.toMillis(1))
                                showTrack(dateFrom, Date(dateTo.time - TimeUnit.SECONDS.toMillis(1)), parkingTimes)
                                trackPickerHolder.showProgress()
                            }
                            // Seven days back from DateUtil.tomorrowMidnight(), ending one second
                            // before it.
                            TimeViewHolder.Time.WEEK -> {
                                val dateTo = DateUtil.tomorrowMidnight()
                                val dateFrom = Date(dateTo.time - TimeUnit.DAYS.toMillis(7))
                                showTrack(dateFrom, Date(dateTo.time - TimeUnit.SECONDS.toMillis(1)), parkingTimes)
                                trackPickerHolder.showProgress()
                            }
                            // Opens the period dialog. Its result arrives in onPeriodSelected, or
                            // in onPeriodCanceled when the user cancels.
                            TimeViewHolder.Time.PERIOD -> {
                                PeriodPickerDialogFragment
                                        .open(fragmentManager!!, this@YandexMapFragment, PERIOD_PICKER_REQUEST_CODE)
                            }
                        }
                    }

                    // Stores the picked inclusive range so drawSelected can redraw it later. An
                    // empty section list leaves the indices and the map unchanged.
                    override fun onSectionSelected(start: Int, end: Int) {
                        val sections = trackOnMapViewModel.sections.value!!
                        if (sections.isNotEmpty()) {
                            startIndex = start
                            endIndex = end
                            trackPickerHolder.updateDateTime(sections, startIndex, endIndex)
                            drawSections(sections, startIndex, endIndex)
                        }
                    }

                })
        // Initial picker state: no time chosen, nothing shown, forced collapsed.
        trackPickerHolder.clearTime()
        trackPickerHolder.showNone()
        trackPickerHolder.showForceCollapsed()
        // Must exist before any observer or track call draws, because every add and remove goes
        // through this collection.
        mapObjects = mapView.map.mapObjects.addCollection()
        mapView.map.logo.setAlignment(Alignment(HorizontalAlignment.RIGHT, VerticalAlignment.TOP))
        // Called without a callback, so a missing permission is silently ignored here and the user
        // location layer is simply not created.
        checkLocationPermission()
    }

    /**
     * Reports denial only when the fine and coarse location permissions are not both held. With
     * the permissions held, the layer is created once and later calls do nothing. The callback is
     * never told about success.
     */
    private fun checkLocationPermission(callback: PhoneLocationCallback? = null) {
        SLog.v(TAG, "[checkLocationPermission]")
        if (!PermissionUtils.hasSelfPermissions(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            callback?.onPhoneLocationDenied()
        } else {
            if (userLocationLayer == null) {
                initUserPosition()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes any open location-settings dialog so it does not stay up over a paused fragment.
        showLocationSettingsDialog?.dismiss()
    }

    /**
     * Disposing the pending track load stops its success and finally callbacks, which touch the
     * picker and the map, from running after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposeTrack?.invoke()
        disposeTrack = null
        with(mapView) {
            map.removeInputListener(this@YandexMapFragment)
            map.removeCameraListener(this@YandexMapFragment)
        }
    }

    /**
     * The layer is attached to this MapView's window and made visible at creation.
     * showUserLocationLayer and hideUserLocationLayer then change its visibility according to mode
     * and settings.
     */
    private fun initUserPosition() {
        SLog.v(TAG, "init position")
        userLocationLayer = MapKitFactory.getInstance()
                .createUserLocationLayer(mapView.mapWindow)
                .apply {
                    isVisible = true
                    setObjectListener(this@YandexMapFragment)
                }
    }

    override fun onObjectAdded(userLocationView: UserLocationView) {
        // The accuracy circle is shown as soon as the phone's location object appears.
        userLocationView.accuracyCircle.isVisible = true
    }

    /**
     * The accuracy circle is restyled on every update with the same colors and stroke width as the
     * device's circle, so the two circles look alike.
     */
    override fun onObjectUpdated(userLocationView: UserLocationView, objectEvent: ObjectEvent) {
        SLog.v(TAG, "updated position")
        userLocationView.accuracyCircle.fillColor = resources.getColor(R.color.accuracy_circle_fill_color)
        userLocationView.accuracyCircle.strokeWidth = circleStrokeWidth
        userLocationView.accuracyCircle.strokeColor = resources.getColor(R.color.accuracy_circle_stroke_color)
    }

    override fun onObjectRemoved(userLocationView: UserLocationView) {
        SLog.v(TAG, "removed position")
    }

    private fun updateUserLocation(location: Point) {
    }

    private fun isLocationProviderEnabled(): Boolean {
        // Returns true if either the network provider or the GPS provider is enabled.
        val manager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * MapViewModel and MapSettingsViewModel are obtained through of(activity), while the two track
     * view models use of(this). Each one is also handed to the binding for layout expressions.
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().let { activity ->
            uiStateViewModel = activity.deviceFeatureComponent.viewModelFactory.of(activity)[UiStateViewModel::class.java]
            mapViewModelFactory = activity.deviceFeatureComponent.mapComponent.build().mapViewModelFactory
            trackOnMapViewModelFactory = activity.deviceFeatureComponent.mapComponent.build().trackOnMapViewMapModelFactory
            trackControlViewModelFactory = activity.deviceFeatureComponent.mapComponent.build().trackControlViewModelFactory
            mapSettingsViewModelFactory = activity.deviceFeatureComponent.mapSettingsViewComponent.build().mapSettingsViewModelFactory
            mapViewModel = mapViewModelFactory.of(activity)[MapViewModel::class.java]
            binding.mapViewModel = mapViewModel
            trackOnMapViewModel = trackOnMapViewModelFactory.of(this)[TrackOnMapViewModel::class.java]
            binding.trackOnMapViewModel = trackOnMapViewModel
            trackControlViewModel = trackControlViewModelFactory.of(this)[TrackControlViewModel::class.java]
            binding.trackControlViewModel = trackControlViewModel
            mapSettingsViewModel = mapSettingsViewModelFactory.of(activity)[MapSettingsViewModel::class.java]
            binding.mapSettingsViewModel = mapSettingsViewModel
        }
        val mapLayout = requireView().findViewById<ConstraintLayout>(R.id.mapLayout)
        val viewTreeObserver = mapLayout.viewTreeObserver
        // One-shot listener: removes itself on the first pre-draw pass of the map layout
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The captured observer can become dead when the view tree replaces it, and
                // removing from a dead observer throws IllegalStateException, so the current
                // observer is used instead. Returning true lets the frame draw.
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnPreDrawListener(this)
                } else {
                    mapLayout.viewTreeObserver.removeOnPreDrawListener(this)
                }
                return true
            }
        })
        // Signal strength is shown as the start drawable of each text view; a null value would
        // throw at !!.
        mapViewModel.gpsLevel.observe(viewLifecycleOwner, Observer<SignalStrength> {
            requireView().findViewById<AppCompatTextView>(R.id.gpsLevel)
                    .setCompoundDrawablesWithIntrinsicBounds(
                            mapStrengthImage(it!!),
                            null,
                            null,
                            null
                    )
        })
        mapViewModel.gsmLevel.observe(viewLifecycleOwner, Observer<SignalStrength> {
            requireView().findViewById<AppCompatTextView>(R.id.gsmLevel)
                    .setCompoundDrawablesWithIntrinsicBounds(
                            mapStrengthImage(it!!),
                            null,
                            null,
                            null
                    )
        })
        // Track browsing is available only when the view model reports that the device supports
        // tracking.
        mapViewModel.deviceHasTracking.observe(viewLifecycleOwner, Observer<Boolean> {
            if (it!!) {
                trackPickerHolder.enable()
            } else {
                trackPickerHolder.disable()
            }
        })
        // Every new position rebuilds the marker and circle and refreshes both coordinate texts.
        // The camera follows only while moveCameraAllowed is true.
        mapViewModel.geoPosition.observe(viewLifecycleOwner, Observer<GeoPosition> {
            updateDeviceLocation(it!!)
            updateCopyCoordinatesLayout(it)
            if (moveCameraAllowed)
                moveCamera(it)
        })
        // Only an explicit false clears the map and shows the GPS notice. The next
        // updateDeviceLocation hides that notice again.
        mapViewModel.geoPositionAvailable.observe(viewLifecycleOwner, Observer<Boolean> {
            if (it == false) {
                showEmpty()
            }
        })
        // Both the copy action and the route action close the info panel once they are done.
        mapViewModel.copyCoordinatesComplete.observe(viewLifecycleOwner, Observer<String> {
            copyText(it!!)
            hideInfo()
        })
        mapViewModel.createRouteComplete.observe(viewLifecycleOwner, Observer<Pair<Double, Double>> {
            createRoute(it!!.first, it.second)
            hideInfo()
        })
        // An explicit camera request; null values are skipped.
        mapViewModel.moveCameraAction.observe(viewLifecycleOwner, Observer<GeoPosition> {
            if (it != null) moveCamera(it)
        })
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // findMeButtonMaxAlpha is remembered so that showMapContent fades the findMe button back
        // to 0 instead of 1 while the phone location setting is off.
        mapSettingsViewModel.showPhoneLocation.observe(viewLifecycleOwner, Observer<Boolean> {
            SLog.v(TAG, "[showPhoneLocation] value = %s", it)
            showPhoneLocationEnabled = it!!
            if (it) {
                findMeButtonMaxAlpha = 1f
                showUserLocationLayer()
            } else {
                findMeButtonMaxAlpha = 0f
                hideUserLocationLayer()
            }
            requireView().findViewById<ImageButton>(R.id.findMe).alpha = findMeButtonMaxAlpha
        })
        // Lets the settings screen trigger a permission check and hear about denial through its
        // callback.
        mapSettingsViewModel.onCheckPhoneLocationEvent.observe(viewLifecycleOwner, Observer<PhoneLocationCallback> {
            SLog.v(TAG, "[onCheckPhoneLocationEvent] no args")
            checkLocationPermission(it)
        })
        // showTrack always sets both dates together, so once a track has been requested a settings
        // change reloads that same period with the new parking times.
        trackOnMapViewModel.parkingSettings.observe(viewLifecycleOwner, Observer<Pair<Int, Int>> {
            parkingTimes = it!!
            if (lastFromTrackDate != null || lastTillTrackDate != null)
                showTrack(lastFromTrackDate!!, lastTillTrackDate!!, it)
        })
        // On a device change the picker is reset and every track object is removed or hidden.
        trackOnMapViewModel.onDeviceChangedEvent.observe(viewLifecycleOwner, Observer<Void> {
            trackPickerHolder.clearTime()
            trackPickerHolder.showNone()
            clear()
        })
        mapViewModel.units.observe(viewLifecycleOwner, Observer {
            unitInfo = it
            trackPickerHolder.setUnitInfo(it)
        })
    }

    /**
     * Recreated on every position update; the old object is removed first.
     */
    private var deviceMarker: PlacemarkMapObject? = null
    private var deviceCircle: CircleMapObject? = null

    /**
     * These lists stay null until initTrack runs. After that, removal only empties them and the
     * list objects are kept.
     */
    private var trackPolylines: MutableList<PolylineMapObject>? = null
    private var trackArrowMarkers: MutableList<PlacemarkMapObject>? = null
    private var trackParkingMarkers: MutableList<PlacemarkMapObject>? = null
    /**
     * Created once by initTrack and then moved and re-skinned by updateTrack. userData holds a
     * Boolean that is true while the full balloon is shown.
     */
    private var trackStartMarker: PlacemarkMapObject? = null
    private var trackEndMarker: PlacemarkMapObject? = null

    /**
     * Rebuilt by every updateTrack. Taps switch the start and end markers between the full and
     * minimized versions.
     */
    private var trackStartViewProviderFull: ViewProvider? = null
    private var trackStartViewProviderMinimized: ViewProvider? = null
    private var trackEndViewProviderFull: ViewProvider? = null
    private var trackEndViewProviderMinimized: ViewProvider? = null

    /**
     * Cursor into SLResources.TRACK_COLORS; nextColor reads it and advances it.
     */
    private var colorIndex: Int = 0

    /**
     * Inclusive range of selected section indices; showTrack resets it to cover all sections.
     */
    private var startIndex: Int = 0
    private var endIndex: Int = 0

    /**
     * Period of the last showTrack call, kept so a parking settings change can reload it.
     */
    private var lastFromTrackDate: Date? = null
    private var lastTillTrackDate: Date? = null
    /**
     * Holds only the most recent track subscription; onDestroyView calls it.
     */
    private var disposeTrack: (() -> Unit)? = null
    private var routeDialog: AlertDialog? = null
    /**
     * Target alpha of the findMe button: 1 when phone location is enabled, 0 otherwise.
     */
    private var findMeButtonMaxAlpha = 0f

    /**
     * Each update replaces the marker and the circle instead of moving them. runCatching ignores
     * failures on objects that may already have left the collection, as after showEmpty's clear().
     * A negative radius is clamped to a circle of radius 0. New objects take their visibility from
     * mode, so an update during track view stays hidden until positionMode.
     */
    private fun updateDeviceLocation(geoPosition: GeoPosition) {
        requireView().findViewById<ConstraintLayout>(R.id.gpsModuleAttentionContainer).visibility = View.GONE
        val point = mapLocation(geoPosition)
        runCatching {
            deviceMarker?.removeTapListener(this@YandexMapFragment)
        }
        removeMapObject(deviceCircle)
        removeMapObject(deviceMarker)

        deviceCircle = mapObjects.addCircle(
                Circle(point, max(geoPosition.radius, 0.0).toFloat()),
                resources.getColor(R.color.accuracy_circle_stroke_color), circleStrokeWidth,
                resources.getColor(R.color.accuracy_circle_fill_color)
        )

        val viewProvider = ViewProvider(getBalloonView(geoPosition))
        deviceMarker = mapObjects.addPlacemark(point, viewProvider)
        deviceMarker?.setView(viewProvider)
        deviceMarker?.addTapListener(this@YandexMapFragment)
        val visible = mode.value == Mode.VIEW_MAP
        deviceMarker?.isVisible = visible
        deviceCircle?.isVisible = visible
    }

    private fun getBalloonView(geoPosition: GeoPosition): View {
        val layoutInflater = LayoutInflater.from(requireContext())
        val view = layoutInflater.inflate(R.layout.yandex_map_balloon, mapView, false)
        view.findViewById<ImageView>(R.id.balloon_image).setImageResource(if (geoPosition.isTracker) R.drawable.ic_tracker_map else R.drawable.ic_location_mark)
        view.findViewById<TextView>(R.id.balloon_line_1).let {
            val radius = geoPosition.radius.toInt()
            val itemPrecision = ItemPrecision(radius, unitInfo!!.unit)
            it.text = when {
                radius > 0 -> {
                    when (itemPrecision.userOption) {
                        UnitType.KM -> getString(R.string.precision, itemPrecision.textValue)
                        UnitType.ML -> getString(R.string.miles_precision, itemPrecision.textValue)
                    }
                }
                else -> {
                    if (geoPosition.alias.isNullOrBlank())
                        getString(R.string.no_name)
                    else
                        geoPosition.alias
                }
            }
        }
        view.findViewById<TextView>(R.id.balloon_line_2).let {
            val date = geoPosition.timeStamp
            if (date != null) {
                it.text = if (DateUtils.isToday(date.time))
                    timeFormat.format(date)
                else
                    dateFormat.format(date)
            }
        }
        return view
    }

    /**
     * Returning true marks the tap as handled. The device marker toggles the info panel. Start and
     * end markers flip between their full and minimized providers, and opening one first collapses
     * every other balloon. For a parking marker, hideAllBalloons skips the tapped marker itself,
     * so opening it collapses the others while its own view is rebuilt from the toggled minimized
     * flag in its TrackParkingInfo.
     */
    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        if (mapObject == deviceMarker) {
            val info = requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout)
            if (info.visibility == View.VISIBLE) {
                hideInfo()
            } else {
                showInfo()
            }
            return true
        } else if (mapObject == trackStartMarker) {
            if (trackStartMarker?.userData == true) {
                trackStartMarker?.setView(trackStartViewProviderMinimized!!)
                trackStartMarker?.userData = false
            } else {
                hideAllBalloons()
                trackStartMarker?.setView(trackStartViewProviderFull!!)
                trackStartMarker?.userData = true
            }
            return true
        } else if (mapObject == trackEndMarker) {
            if (trackEndMarker?.userData == true) {
                trackEndMarker?.setView(trackEndViewProviderMinimized!!)
                trackEndMarker?.userData = false
            } else {
                hideAllBalloons()
                trackEndMarker?.setView(trackEndViewProviderFull!!)
                trackEndMarker?.userData = true
            }
            return true
        } else if (trackParkingMarkers!!.contains(mapObject)) {
            val mark = mapObject as PlacemarkMapObject
            val trackParkingInfo = mark.userData as TrackParkingInfo
            val parkingPin = SLResources.getInstance().getParkingPin(requireContext())
            if (trackParkingInfo.minimized) {
                hideAllBalloons(mark)
                trackParkingInfo.minimized = false
            } else {
                trackParkingInfo.minimized = true
            }
            val providerBig = getPlacemarkViewProvider(parkingPin, R.string.parking, trackParkingInfo.duration, trackParkingInfo.period, trackParkingInfo.minimized)
            mark.setView(providerBig)
            return true
        }
        return false
    }

    /**
     * Resets the start and end markers to minimized and rebuilds every parking marker except the
     * one passed in with a minimized view. The same TrackParkingInfo object is kept as userData.
     */
    private fun hideAllBalloons(trackParking: MapObject? = null) {
        trackStartMarker?.setView(trackStartViewProviderMinimized!!)
        trackStartMarker?.userData = false
        trackEndMarker?.setView(trackEndViewProviderMinimized!!)
        trackEndMarker?.userData = false
        val parkingPin = SLResources.getInstance().getParkingPin(requireContext())
        for (mark in trackParkingMarkers!!) {
            if (mark != trackParking) {
                val info = mark.userData as TrackParkingInfo
                val viewProvider = getPlacemarkViewProvider(parkingPin, R.string.parking, info.duration, info.period, true)
                mark.setView(viewProvider)
                mark.userData = info
            }
        }
    }

    /**
     * The update reason is not checked, so programmatic moves, such as the one made for a new
     * geoPosition, close the info panel as well as user gestures.
     */
    override fun onCameraPositionChanged(map: Map, cameraPosition: CameraPosition, cameraUpdateReason: CameraUpdateReason, finished: Boolean) {
        val info = requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout)
        if (info.visibility == View.VISIBLE) {
            hideInfo()
        }
    }

    override fun onMapLongTap(map: Map, point: Point) {
        SLog.w(TAG, "onMapLongTap")
        val info = requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout)
        if (info.visibility == View.VISIBLE) {
            hideInfo()
        }
    }

    override fun onMapTap(map: Map, point: Point) {
        SLog.w(TAG, "onMapTap")
        val info = requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout)
        if (info.visibility == View.VISIBLE) {
            hideInfo()
        }
    }

    /**
     * A radius that truncates to 0 centres the camera at zoom 15. Otherwise the point is projected
     * to XY and back at the current integer zoom, and a square box 0.015 degrees out on each side
     * is fitted. For example, 55.0, 37.0 gives 54.985..55.015 by 36.985..37.015; both spans are
     * 0.03, above 0.005, so adjustBoundsForMaxZoomLevel leaves the box unchanged.
     */
    private fun moveCamera(geoPosition: GeoPosition) {
        val deviceLocation = mapLocation(geoPosition)
        if (geoPosition.radius.toInt() == 0) {
            mapView.map.move(
                    CameraPosition(deviceLocation, 15f, 0f, 0f),
                    Animation(Animation.Type.SMOOTH, 1f), null
            )
        } else {
            val mapZoom: Int = mapView.map.cameraPosition.zoom.toInt()
            val mercator = Projections.getWgs84Mercator()
            val projectionPoint = mercator.worldToXY(deviceLocation, mapZoom)
            val southernmost = Point(mercator.xyToWorld(projectionPoint, mapZoom).latitude - (0.015f), mercator.xyToWorld(projectionPoint, mapZoom).longitude - (0.015f))
            val northernmost = Point(mercator.xyToWorld(projectionPoint, mapZoom).latitude + (0.015f), mercator.xyToWorld(projectionPoint, mapZoom).longitude + (0.015f))
            runCatching { deviceCircle?.isGeodesic = true }
            val boundingBox = adjustBoundsForMaxZoomLevel(BoundingBox(southernmost, northernmost))
            mapView.map.move(

                    mapView.map.cameraPosition(boundingBox),
                    Animation(Animation.Type.SMOOTH, 1f), null
            )
        }
    }

    /**
     * clear() removes every object in the collection, track objects included. Nulling the start
     * and end markers makes the next updateTrack recreate them through initTrack. The track lists
     * keep their entries, and later removals of those entries run inside runCatching.
     */
    private fun showEmpty() {
        requireView().findViewById<ConstraintLayout>(R.id.gpsModuleAttentionContainer).visibility = View.VISIBLE
        runCatching {
            deviceMarker?.removeTapListener(this@YandexMapFragment)
        }
        mapObjects.clear()
        trackStartMarker = null
        trackEndMarker = null
        removeMapObject(deviceCircle)
        removeMapObject(deviceMarker)
    }

    /**
     * Failures from remove are ignored, so a null or already removed object is harmless here.
     */
    private fun removeMapObject(obj: MapObject?) {
        obj?.let {
            runCatching {
                mapObjects.remove(obj)
            }
        }
    }

    /**
     * MapKit and the MapView must receive onStart and onStop, or the map stops rendering and
     * updating.
     */
    override fun onStart() {
        super.onStart()
        SLog.w(TAG, "onStart")
        MapKitFactory.getInstance().onStart()
        mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        SLog.w(TAG, "onStop")
        MapKitFactory.getInstance().onStop()
        mapView.onStop()
        // Closes the period picker and the route dialog so neither outlives the stopped fragment.
        PeriodPickerDialogFragment.close(fragmentManager)
        routeDialog?.dismiss()
    }

    /**
     * Back first closes the info panel, then leaves track view and collapses the picker; both
     * cases consume the press. Otherwise it asks the view model to find the device and returns
     * false so the host handles back as well.
     */
    override fun onBackPressed(): Boolean {
        SLog.w(TAG, "onBackPressed")
        val carInfoLayout = requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout)
        if (carInfoLayout.visibility == View.VISIBLE) {
            hideInfo()
            return true
        }
        if (mode.value == Mode.VIEW_TRACK) {
            positionMode()
            trackPickerHolder.collapse()
            return true
        }
        mapViewModel.onFindDeviceClick()
        return false
    }

    /**
     * Both ends are moved to midnight, so the request runs from 00:00:00 of from's day to 23:59:59
     * of to's day. Here dateTo holds from's midnight and dateFrom holds to's midnight. For
     * example, 14:30 on day D to 09:00 on day D+3 becomes 00:00:00 of D to 23:59:59 of D+3.
     */
    override fun onPeriodSelected(from: Date, to: Date) {
        SLog.e(TAG, "[onPeriodSelected] from: %s to: %s", from, to)
        val dateTo = midnight(from)
        val dateFrom = midnight(to)
        showTrack(dateTo, Date(dateFrom.time + TimeUnit.DAYS.toMillis(1) - TimeUnit.SECONDS.toMillis(1)), parkingTimes)
        trackPickerHolder.showProgress()
    }

    /**
     * Reads the year, month and day in the default time zone. Calendar.MONTH is passed on as
     * Calendar returns it, zero-based.
     */
    private fun midnight(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return DateUtil.midnight(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * Redraws the stored range only when sections exist and the picker is showing its section
     * view.
     */
    private fun drawSelected(sections: List<Section>?) {
        if (sections.isNullOrEmpty()) {
            return
        }
        if (trackPickerHolder.isSectionVisible()) {
            trackPickerHolder.updateDateTime(sections, startIndex, endIndex)
            drawSections(sections, startIndex, endIndex)
        }
    }

    /**
     * Setting colorIndex to start makes the first polyline take TRACK_COLORS[start], wrapped by
     * nextColor. The camera is fitted to the sections returned by findSections. Errors are printed
     * and both subscribe handlers are empty.
     */
    private fun drawSections(sections: List<Section>, start: Int, end: Int) {
        trackOnMapViewModel.findSections(sections, start, end)
                .doOnSuccess {
                    colorIndex = start
                    updateTrack(sections, start, end)
                    animateCameraToSections(it!!)
                }
                .doOnError { it.printStackTrace() }
                .subscribe({ }, { })
    }

    private lateinit var trackPickerHolder: TrackPickerHolder

    /**
     * Everything runs inside one runCatching, so an exception in any step silently skips the steps
     * after it.
     */
    private fun trackMode() {
        runCatching {
            mode.value = Mode.VIEW_TRACK
            hideDeviceCircle()
            hideDeviceMarker()
            hideUserLocationLayer()
            showTrackPolylines()
            showTrackArrowMarkers()
            showTrackStartMarker()
            showTrackEndMarker()
            showTrackParkingMarkers()
            requireView().findViewById<ImageButton>(R.id.findMe).visibility = View.GONE
            requireView().findViewById<ImageButton>(R.id.findCar).visibility = View.GONE
        }
    }

    /**
     * Reverse of trackMode. The user location layer comes back only if the phone location setting
     * allows it.
     */
    private fun positionMode() {
        runCatching {
            mode.value = Mode.VIEW_MAP
            hideTrackPolylines()
            hideTrackArrowMarkers()
            hideTrackStartMarker()
            hideTrackEndMarker()
            hideTrackParkingMarkers()
            showDeviceCircle()
            showDeviceMarker()
            showUserLocationLayer()
            requireView().findViewById<ImageButton>(R.id.findMe).visibility = View.VISIBLE
            requireView().findViewById<ImageButton>(R.id.findCar).visibility = View.VISIBLE
        }
    }

    /**
     * On success the camera is fitted, colors restart at 0, and the range covers all sections; for
     * example, 5 sections give startIndex 0 and endIndex 4. On error the range is reset, the
     * picker shows an empty state, and the track is cleared. Either way doFinally hides the
     * progress indicator.
     */
    fun showTrack(from: Date, to: Date, parkingTimes: Pair<Int, Int>) {
        lastFromTrackDate = from
        lastTillTrackDate = to
        trackMode()
        trackOnMapViewModel.showTrack(from, to, parkingTimes)
                .doFinally { trackPickerHolder.hideProgress() }
                .doOnSuccess {
                    SLog.e(TAG, "[showTrack] sections: %s", it.size)
                    animateCameraToSections(it)
                    colorIndex = 0
                    startIndex = 0
                    endIndex = it.size - 1
                    trackPickerHolder.setSectionCount(it.size)
                    trackPickerHolder.showSections(it, startIndex, endIndex)
                    updateTrack(it, startIndex, endIndex)
                }
                .onErrorReturn {
                    it.printStackTrace()
                    startIndex = 0
                    endIndex = 0
                    showNoSections()
                    emptyList()
                }
                .subscribe().let { d -> disposeTrack = { d.dispose() } }
    }

    /**
     * Shows the picker's empty state and removes the drawn track.
     */
    private fun showNoSections() {
        trackPickerHolder.showEmpty()
        clear()
    }

    /**
     * Polylines, arrows and parking markers are removed from the map. The start and end markers
     * are only hidden, because updateTrack reuses them.
     */
    fun clear() {
        removeTrackPolylines()
        removeTrackArrowMarkers()
        removeTrackParkingMarkers()
        hideTrackStartMarker()
        hideTrackEndMarker()
    }

    /**
     * Takes the nodes for the inclusive range, creates any missing holders, and drops the previous
     * drawing. It then moves and re-skins the start and end markers and draws the path. A single
     * section (start == end) is drawn with speed colors and direction arrows; a wider range is
     * drawn with one color per parking-separated segment plus parking markers. An empty node list
     * leaves the previous drawing in place.
     */
    private fun updateTrack(sections: List<Section>?, start: Int, end: Int) {
        if (sections.isNullOrEmpty()) {
            SLog.w(TAG, "[updateTrack] sections null or empty")
            return
        }
        SLog.w(TAG, "[updateTrack] sections: %s, begin: %s, end: %s", sections.size, start, end)
        val trackNodes = trackOnMapViewModel.getNodes(sections, start, end)
        if (trackNodes.isNullOrEmpty())
            return
        if ((trackPolylines == null) || (trackArrowMarkers == null) || (trackParkingMarkers == null) || (trackStartMarker == null) || (trackEndMarker == null)) {
            initTrack()
        }
        if (trackPolylines == null || trackArrowMarkers == null || trackParkingMarkers == null) {
            return
        }
        // Index of the last section; getEndPin shows the finish pin only when the range ends
        // there. For example, with 6 sections, end 5 gets the finish pin and end 3 gets the
        // parking pin.
        val endSelection = sections.size - 1
        removeTrackPolylines()
        removeTrackArrowMarkers()
        removeTrackParkingMarkers()
        val startNode = getStartNode(trackNodes)
        val endNode = getEndNode(trackNodes)
        if (startNode != null) {
            // The start node must carry both coordinates here, or !! throws.
            trackStartMarker?.geometry = Point(startNode.lat!!, startNode.lng!!)
        }
        // A missing node or date is shown as "-".
        val dateFrom = if (startNode?.date != null) dateFormat.format(startNode.date) else "-"
        val dateEnd = if (endNode?.date != null) dateFormat.format(endNode.date) else "-"
        // A range that begins after section 0 starts at a parking place, so the parking pin is
        // used; only section 0 gets the start pin.
        val pin = getStartPin(start)
        trackStartViewProviderMinimized = getPlacemarkViewProvider(pin, R.string.parking_start_point, dateFrom, "", true)
        trackStartViewProviderFull = getPlacemarkViewProvider(pin, R.string.parking_start_point, dateFrom, "", false)
        trackStartMarker?.setView(trackStartViewProviderMinimized!!)
        if (endNode != null) {
            trackEndMarker?.geometry = Point(endNode.lat!!, endNode.lng!!)
        }
        val endPin = getEndPin(end, endSelection)
        trackEndViewProviderMinimized = getPlacemarkViewProvider(endPin, R.string.parking_end_point, dateEnd, "", true)
        trackEndViewProviderFull = getPlacemarkViewProvider(endPin, R.string.parking_end_point, dateEnd, "", false)
        trackEndMarker?.setView(trackEndViewProviderMinimized!!)
        if (start == end) {
            createSectionPolylines(trackNodes)
        } else {
            createTrackPolylines(trackNodes, parkingNodes)
            createTrackParkingMarkers(parkingNodes)
        }
    }

    /**
     * Start pin for the first section, parking pin for any later start.
     */
    private fun getStartPin(start: Int): Bitmap {
        return if (start == 0) {
            SLResources.getInstance().getStartPin(requireContext())
        } else {
            SLResources.getInstance().getParkingPin(requireContext())
        }
    }

    /**
     * Finish pin only when end equals endSection, parking pin otherwise.
     */
    private fun getEndPin(end: Int, endSection: Int): Bitmap {
        return if (end == endSection) SLResources.getInstance().getFinishPin(requireContext()) else {
            SLResources.getInstance().getParkingPin(requireContext())
        }
    }

    /**
     * Splits the path at interior parking nodes; the first and last nodes are never split points.
     * Each parking point closes the current polyline and is then appended again to the new
     * builder, so neighbouring segments touch. For example, nodes A, B, P, C, D with P parking
     * give A-B-P in one color and P-C-D in the next, and P is added to parkingNodes. Every node
     * must be non-null with coordinates.
     */
    private fun createTrackPolylines(trackNodes: List<NodeSupport?>?, parkingNodes: MutableList<ParkingNode>?) {
        parkingNodes!!.clear()
        var strokeColor = nextColor
        var builder = PolylineBuilder()
        var size = trackNodes!!.size
        var i = 0
        while (i < size) {
            val node = trackNodes[i]
            var isParkingNode = node is ParkingNode
            val point = Point((node as NodeSupport).lat!!, node.lng!!)
            if (isParkingNode && i != 0 && i != trackNodes.size - 1) {
                parkingNodes.add(node as ParkingNode)
                builder.append(point)
                val strokePolyline = mapObjects.addPolyline(builder.build())
                strokePolyline.strokeColor = strokeColor
                trackPolylines!!.add(strokePolyline)
                strokeColor = nextColor
                builder = PolylineBuilder()
            }
            builder.append(point)
            ++i
        }
        val polyline = mapObjects.addPolyline(builder.build())
        polyline.strokeColor = strokeColor
        trackPolylines!!.add(polyline)
    }

    /**
     * Returns the color at colorIndex and advances the index, restarting at 0 once the index falls
     * outside the array. For example, with 4 colors and colorIndex 4, it returns TRACK_COLORS[0]
     * and leaves colorIndex at 1.
     */
    private val nextColor: Int
        get() {
            if (colorIndex >= SLResources.TRACK_COLORS.size || colorIndex < 0) {
                colorIndex = 0
            }
            return SLResources.TRACK_COLORS[colorIndex++]
        }

    /**
     * Starts a new polyline whenever the speed type changes. The point where it changes ends the
     * old segment and starts the new one, and the old segment takes the previous type's color. For
     * example, types N, N, M give points 0-2 in the N color and then the final M segment starting
     * at point 2. arrowCount is a stride: with 10 nodes it is 2, so arrows go at i = 2, 4, 6 and 8
     * (i = 0 has no previous node). With 3 nodes it is 0, raised to 1, so every node after the
     * first gets an arrow.
     */
    private fun createSectionPolylines(trackNodes: List<NodeSupport?>?) {
        if (trackNodes.isNullOrEmpty()) {
            return
        }
        var arrowCount = trackNodes.size / 4
        if (arrowCount <= 0) arrowCount = 1
        var lastSpeedType: SpeedType? = null
        var lastNode: NodeSupport? = null
        val stringList = ArrayList<Point>()
        var size = trackNodes.size
        var i = 0
        while (i < size) {
            val node = trackNodes[i]
            val point = Point(node!!.lat!!, node.lng!!)
            var speedType = getSpeedType(node)
            // getSpeedType returns null only for a null node, and the !! above already excludes
            // that, so the previous type is inherited only in that case.
            if (speedType == null) speedType = lastSpeedType

            stringList.add(point)
            if (lastSpeedType != null && lastSpeedType !== speedType) {
                val strokePolyline = mapObjects.addPolyline(Polyline(stringList))
                strokePolyline.strokeColor = getPolylineColor(lastSpeedType)
                strokePolyline.strokeWidth = polylineWidth
                strokePolyline.outlineWidth = 6f
                strokePolyline.outlineColor = 0x44444444
                trackPolylines!!.add(strokePolyline)
                stringList.clear()
                stringList.add(point)
            }
            // Each arrow sits on the previous node and points toward the current one in projection
            // coordinates at the current integer zoom. When the two project to nearly the same
            // place, a point further ahead is used so the angle has a direction. 90 degrees are
            // added before the bitmap is rotated.
            if (i % arrowCount == 0 && lastNode != null) {
                val projection = Projections.getWgs84Mercator()
                val lastPoint = Point(lastNode.lat!!, lastNode.lng!!)
                val lastCameraPosition = projection.worldToXY(lastPoint, mapView.map.cameraPosition.zoom.toInt())
                var currentPoint = projection.worldToXY(point, mapView.map.cameraPosition.zoom.toInt())
                if ((currentPoint == lastCameraPosition) || isTooClose(currentPoint, lastCameraPosition))
                    currentPoint = findNextPoint(trackNodes, i, projection, lastCameraPosition)
                val x = lastCameraPosition.x
                val y = lastCameraPosition.y
                val angle = Math.atan2(currentPoint.y - y, currentPoint.x - x)
                val v = Math.toDegrees(angle) + 90
                val arrow = SLResources.getInstance().getArrow(resources)
                val arrowView = getArrowView(arrow, v)
                val viewProvider = ViewProvider(arrowView)
                val marker = mapObjects.addPlacemark(lastPoint, viewProvider)
                marker.setView(viewProvider)
                trackArrowMarkers!!.add(marker)
            }
            lastNode = node
            ++i
            lastSpeedType = speedType
        }
        // The last open segment is drawn whenever at least one node was processed.
        if (lastSpeedType != null) {
            val strokePolyline = mapObjects.addPolyline(Polyline(stringList))
            strokePolyline.strokeColor = getPolylineColor(lastSpeedType)
            strokePolyline.strokeWidth = polylineWidth
            strokePolyline.outlineWidth = 6f
            strokePolyline.outlineColor = 0x44444444
            trackPolylines!!.add(strokePolyline)
        }
    }

    /**
     * Inflates the arrow layout and sets its image to the arrow bitmap rotated by v degrees.
     */
    private fun getArrowView(arrow: Bitmap, v: Double): View {
        val layoutInflater = LayoutInflater.from(requireContext())
        val view = layoutInflater.inflate(R.layout.yandex_map_track_arrow, mapView, false)
        view.findViewById<ImageView>(R.id.track_arrow).setImageBitmap(
                arrow.rotate(v.toFloat())
        )
        return view
    }

    /**
     * Stroke color for each speed class; only HIGH uses a platform constant.
     */
    private fun getPolylineColor(speedType: SpeedType): Int {
        return when (speedType) {
            SpeedType.NORMAL -> 0xFF00EE00.toInt()
            SpeedType.MIDDLE -> 0xFFFFEE00.toInt()
            SpeedType.HIGH -> Color.RED
        }
    }

    /**
     * A valid speedIndex of 0, 1 or 2 decides the type directly. Any other index falls back to the
     * speed value: up to 60 gives NORMAL, 61 through 90 gives MIDDLE, above 90 gives HIGH, and a
     * value in none of these ranges gives NORMAL. A node missing either the speed or the index
     * counts as NORMAL.
     */
    private fun getSpeedType(node: NodeSupport?): SpeedType? {
        return if (node == null) {
            null
        } else if (node.speed != null && node.speedIndex != null) {
            when (node.speedIndex) {
                0 -> SpeedType.NORMAL
                1 -> SpeedType.MIDDLE
                2 -> SpeedType.HIGH
                else -> {
                    val speed = node.speed!!
                    if (speed <= 60) SpeedType.NORMAL else if (61 <= speed && 90 >= speed) SpeedType.MIDDLE else if (speed > 90) SpeedType.HIGH else SpeedType.NORMAL
                }
            }
        } else {
            SpeedType.NORMAL
        }
    }

    /**
     * Both axis differences must be under 2 projection units at the current zoom. For example, dx
     * 1.5 with dy 3 is not too close.
     */
    private fun isTooClose(currentCameraPosition: XYPoint, lastCameraPosition: XYPoint): Boolean {
        val dx = abs(currentCameraPosition.x - lastCameraPosition.x)
        val dy = abs(currentCameraPosition.y - lastCameraPosition.y)
        val minDelta = 2.0
        return dx < minDelta && dy < minDelta
    }

    /**
     * Jumps three nodes ahead each time and keeps going while the projected point equals the
     * reference. Once past the end it returns the reference itself, which makes atan2 return 0 for
     * that arrow. Only exact equality is checked here, not isTooClose.
     */
    private fun findNextPoint(trackNodes: List<NodeSupport?>, i: Int, mercator: Projection, lastCameraPosition: XYPoint): XYPoint {
        val nextIndex = i + 3
        if (nextIndex < trackNodes.size) {
            val next = trackNodes[nextIndex]
            val nextPoint = Point(next!!.lat!!, next.lng!!)
            val nextCameraPosition = mercator.worldToXY(nextPoint, mapView.map.cameraPosition.zoom.toInt())
            return if (nextCameraPosition == lastCameraPosition) {
                findNextPoint(trackNodes, nextIndex, mercator, lastCameraPosition)
            } else
                nextCameraPosition
        }
        return lastCameraPosition
    }

    /**
     * Each marker starts minimized with a TrackParkingInfo as userData and receives the fragment
     * as its tap listener. For example, a duration of 135 becomes 2 hours and 15 minutes, while 45
     * becomes 0 hours, so the minutes-only string is used.
     */
    private fun createTrackParkingMarkers(parkingNodes: List<ParkingNode>?) {
        if (parkingNodes.isNullOrEmpty()) {
            return
        }
        for (node in parkingNodes) {
            val hours = getHours(node.duration)
            val minutes = getMinutes(node.duration)
            val start = timeFormat.format(node.startPeriod)
            val end = timeFormat.format(node.endPeriod)
            val duration: String = if (hours == 0) {
                String.format(resources.getString(R.string.parking_duration_min), minutes)
            } else {
                String.format(resources.getString(R.string.parking_duration_hours), hours, minutes)
            }
            val period = String.format(resources.getString(R.string.parking_period), start, end)
            val pin = SLResources.getInstance().getParkingPin(requireContext())
            val minimizedView = getPlacemarkViewProvider(pin, R.string.parking, duration, period, true)
            val parking = Point(node.lat!!, node.lng!!)
            val marker = mapObjects.addPlacemark(parking, minimizedView)
            marker.userData = TrackParkingInfo(true, duration, period)
            marker.addTapListener(this)
            trackParkingMarkers?.add(marker)
        }
    }

    /**
     * Whole hours in the duration; any value below 60, including negatives, gives 0.
     */
    private fun getHours(duration: Int): Int {
        return if (duration >= 60) {
            duration / 60
        } else 0
    }

    /**
     * Remainder after whole hours; for example, 135 gives 15. Values below 60 are returned
     * unchanged.
     */
    private fun getMinutes(duration: Int): Int {
        return if (duration >= 60) {
            duration - getHours(duration) * 60
        } else duration
    }

    /**
     * Creates only the holders that are missing. The start and end markers are placed at fixed
     * coordinates with "-" texts, and updateTrack then moves them and sets their real views.
     */
    private fun initTrack() {
        if (trackPolylines == null) {
            trackPolylines = ArrayList()
        }
        if (trackStartMarker == null) {
            val startPin = SLResources.getInstance().getStartPin(requireContext())
            val startViewProvider = getPlacemarkViewProvider(startPin, R.string.parking_start_point, "-", "", true)
            trackStartMarker = mapObjects.addPlacemark(Point(-89.0, 30.0), startViewProvider)
            trackStartMarker!!.addTapListener(this)
        }
        if (trackEndMarker == null) {
            val endPin = SLResources.getInstance().getFinishPin(requireContext())
            val endViewProvider = getPlacemarkViewProvider(endPin, R.string.parking_end_point, "-", "", true)
            trackEndMarker = mapObjects.addPlacemark(Point(-89.0, 30.0), endViewProvider)
            trackEndMarker!!.addTapListener(this)
        }
        if (trackArrowMarkers == null) {
            trackArrowMarkers = ArrayList()
        }
        if (trackParkingMarkers == null) {
            trackParkingMarkers = ArrayList()
        }
    }

    /**
     * Returns the first element, which may itself be null, or null for a null or empty list.
     */
    private fun getStartNode(trackNodes: List<NodeSupport?>?): NodeSupport? {
        if (trackNodes == null) return null
        val iterator = trackNodes.iterator()
        if (iterator.hasNext()) {
            return iterator.next()
        }
        return null
    }

    /**
     * Returns the last node only when the list has at least two; a one-node track gives null, so
     * the end marker keeps its previous position and shows "-".
     */
    private fun getEndNode(trackNodes: List<NodeSupport?>): NodeSupport? {
        if (trackNodes.isEmpty()) return null
        val last = trackNodes.size - 1
        if (last >= 1) {
            return trackNodes[last]
        }
        return null
    }

    /**
     * The device and user-location show and hide helpers ignore failures and do nothing while
     * their object is still null.
     */
    private fun hideDeviceMarker() {
        runCatching { deviceMarker?.isVisible = false }
    }

    private fun showDeviceMarker() {
        runCatching { deviceMarker?.isVisible = true }
    }

    private fun hideDeviceCircle() {
        runCatching { deviceCircle?.isVisible = false }
    }

    private fun showDeviceCircle() {
        runCatching { deviceCircle?.isVisible = true }
    }

    private fun hideUserLocationLayer() {
        runCatching { userLocationLayer?.isVisible = false }
    }

    /**
     * Showing depends on the phone location setting; when the setting is off, this hides the layer
     * instead.
     */
    private fun showUserLocationLayer() {
        if (showPhoneLocationEnabled) {
            runCatching { userLocationLayer?.isVisible = true }
        } else {
            hideUserLocationLayer()
        }
    }

    /**
     * Each polyline is removed with failures ignored, then the list is emptied. The list object is
     * kept, so initTrack does not create a new one.
     */
    private fun removeTrackPolylines() {
        trackPolylines?.let {
            for (polyline in it) {
                runCatching { mapObjects.remove(polyline) }
            }
            it.clear()
        }
    }

    /**
     * Toggles visibility only; the objects stay in the collection.
     */
    private fun showTrackPolylines() {
        trackPolylines?.forEach { item -> runCatching { item.isVisible = true } }
    }

    private fun hideTrackPolylines() {
        trackPolylines?.forEach { item -> runCatching { item.isVisible = false } }
    }

    /**
     * Same removal pattern as the polylines.
     */
    private fun removeTrackArrowMarkers() {
        trackArrowMarkers?.let {
            for (marker in it) {
                runCatching { mapObjects.remove(marker) }
            }
            it.clear()
        }
    }

    private fun showTrackArrowMarkers() {
        trackArrowMarkers?.forEach { item -> runCatching { item.isVisible = true } }
    }

    private fun hideTrackArrowMarkers() {
        trackArrowMarkers?.forEach { item -> runCatching { item.isVisible = false } }
    }

    /**
     * For each marker this removes the fragment's tap listener from the collection and then
     * removes the marker itself, ignoring failures; afterwards the list is emptied.
     */
    private fun removeTrackParkingMarkers() {
        trackParkingMarkers?.let {
            for (marker in it) {
                runCatching {
                    mapObjects.removeTapListener(this)
                    mapObjects.remove(marker)
                }
            }
            it.clear()
        }
    }

    /**
     * Visibility and tap handling change together, so hidden parking markers do not react to taps.
     */
    private fun showTrackParkingMarkers() {
        trackParkingMarkers?.forEach { item ->
            runCatching {
                item.isVisible = true
                item.addTapListener(this)
            }
        }
    }

    private fun hideTrackParkingMarkers() {
        trackParkingMarkers?.forEach { item ->
            runCatching {
                item.isVisible = false
                item.removeTapListener(this)
            }
        }
    }

    /**
     * Unlike the start marker, only visibility changes here; the end marker keeps its tap
     * listener.
     */
    private fun showTrackEndMarker() {
        runCatching { trackEndMarker?.isVisible = true }
    }

    private fun hideTrackEndMarker() {
        runCatching { trackEndMarker?.isVisible = false }
    }

    /**
     * The tap listener is added or removed together with visibility.
     */
    private fun showTrackStartMarker() {
        runCatching {
            trackStartMarker?.isVisible = true
            trackStartMarker?.addTapListener(this)
        }
    }

    private fun hideTrackStartMarker() {
        runCatching {
            trackStartMarker?.isVisible = false
            trackStartMarker?.removeTapListener(this)
        }
    }

    /**
     * Merges the bounds of every section that has coordinates, treating 0.0 as not yet set, then
     * pads each side by 0.009 degrees. For example, sections spanning 55.1..55.2 by 37.3..37.5 and
     * 55.15..55.3 by 37.4..37.6 merge to 55.1..55.3 by 37.3..37.6, which pads to 55.091..55.309 by
     * 37.291..37.609. With no coordinates at all, the box surrounds 0, 0.
     */
    private fun animateCameraToSections(sections: List<Section>) {
        if (sections.isNotEmpty()) {
            var minLatitude = 0.0
            var minLongitude = 0.0
            var maxLatitude = 0.0
            var maxLongitude = 0.0
            for (section: Section in sections) {
                if (section.hasCoordinates()) {
                    minLatitude = if (minLatitude == 0.0) section.minLat else min(minLatitude, section.minLat)
                    minLongitude = if (minLongitude == 0.0) section.minLng else min(minLongitude, section.minLng)
                    maxLatitude = if (maxLatitude == 0.0) section.maxLat else max(maxLatitude, section.maxLat)
                    maxLongitude = if (maxLongitude == 0.0) section.maxLng else max(maxLongitude, section.maxLng)
                }
            }
            val factor = 0.009f.toDouble()
            val southernmost = Point(minLatitude - factor, minLongitude - factor)
            val nortdernmost = Point(maxLatitude + factor, maxLongitude + factor)
            val boundingBox = adjustBoundsForMaxZoomLevel(BoundingBox(southernmost, nortdernmost))
            mapView.map.move(
                    mapView.map.cameraPosition(boundingBox),
                    Animation(Animation.Type.SMOOTH, 1f), null
            )
        }
    }

    /**
     * Widens a box whose span is under 0.005 degrees. Latitude is checked first, so longitude is
     * widened only when latitude is already wide enough. For example, a latitude span of 0.002
     * gives delta 0.004 per side, which makes the span 0.010.
     */
    private fun adjustBoundsForMaxZoomLevel(bounds: BoundingBox): BoundingBox {
        val sw = bounds.southWest
        val ne = bounds.northEast
        var deltaLat = abs(sw.latitude - ne.latitude)
        var deltaLon = abs(sw.longitude - ne.longitude)
        val zoomN = 0.005
        if (deltaLat < zoomN) {
            val delta = zoomN - deltaLat / 2
            val southWest = Point(sw.latitude - delta, sw.longitude)
            val northEast = Point(ne.latitude + delta, ne.longitude)
            return BoundingBox(southWest, northEast)
        } else if (deltaLon < zoomN) {
            val delta = zoomN - deltaLon / 2
            val southWest = Point(sw.latitude, sw.longitude - delta)
            val northEast = Point(ne.latitude, ne.longitude + delta)
            return BoundingBox(southWest, northEast)
        }
        return bounds
    }

    private fun dpToPx(dp: Int, context: Context): Int {
        val resources = context.resources
        val metrics = resources.displayMetrics
        return Math.round(dp * (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
    }

    /**
     * Fades the controls in and slides the map back into place over 350 ms. findMe goes to
     * findMeButtonMaxAlpha rather than 1. The picker and the user location layer return straight
     * away; the layer still follows the phone location setting.
     */
    internal fun showMapContent() {
        SLog.w(TAG, "[showMapContent]")
        val set = AnimatorSet()
        set.playTogether(
                ObjectAnimator.ofFloat(requireView().findViewById<Toolbar>(R.id.toolbar), "translationY", 0f),
                ObjectAnimator.ofFloat(requireView().findViewById<ConstraintLayout>(R.id.mapLayout), "translationY", 0f),
                ObjectAnimator.ofFloat(requireView().findViewById<Toolbar>(R.id.toolbar), "alpha", 1f),
                ObjectAnimator.ofFloat(requireView().findViewById<ImageButton>(R.id.findMe), "alpha", findMeButtonMaxAlpha),
                ObjectAnimator.ofFloat(requireView().findViewById<ImageButton>(R.id.findCar), "alpha", 1f),
                ObjectAnimator.ofFloat(requireView().findViewById<ImageButton>(R.id.track_picker_header), "alpha", 1f),
                ObjectAnimator.ofFloat(requireView().findViewById<AppCompatTextView>(R.id.gpsLevel), "alpha", 1f),
                ObjectAnimator.ofFloat(requireView().findViewById<AppCompatTextView>(R.id.gsmLevel), "alpha", 1f)
        )
        set.duration = 350
        set.start()
        trackPickerHolder.show()
        showUserLocationLayer()
    }

    /**
     * Shifts the map down by a quarter of its height, for example 400 px for a height of 1600, and
     * fades the controls out over 350 ms. The picker and the user location layer are hidden as the
     * animation starts.
     */
    internal fun hideMapContent() {
        SLog.w(TAG, "[hideMapContent] height=%s", requireView().findViewById<ConstraintLayout>(R.id.mapLayout).height)
        val set = AnimatorSet()
        val y = requireView().findViewById<ConstraintLayout>(R.id.mapLayout).height.toFloat() / 4
        set.playTogether(
                ObjectAnimator.ofFloat(requireView().findViewById<ConstraintLayout>(R.id.mapLayout), "translationY", y),
                ObjectAnimator.ofFloat(requireView().findViewById<Toolbar>(R.id.toolbar), "alpha", 0f),
                ObjectAnimator.ofFloat(requireView().findViewById<ImageButton>(R.id.findMe), "alpha", 0f),
                ObjectAnimator.ofFloat(requireView().findViewById<ImageButton>(R.id.findCar), "alpha", 0f),
                ObjectAnimator.ofFloat(requireView().findViewById<ImageButton>(R.id.track_picker_header), "alpha", 0f),
                ObjectAnimator.ofFloat(requireView().findViewById<AppCompatTextView>(R.id.gpsLevel), "alpha", 0f),
                ObjectAnimator.ofFloat(requireView().findViewById<AppCompatTextView>(R.id.gsmLevel), "alpha", 0f)
        )
        set.duration = 350
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                trackPickerHolder.hide()
                hideUserLocationLayer()
            }

            override fun onAnimationEnd(animator: Animator) {}

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}

        })
        set.start()
    }

    /**
     * The panel is made visible before it slides up so the motion can be seen. findMe and findCar
     * rise by half the panel height, for example -200 px for a 400 px panel.
     */
    private fun showInfo() {
        requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout).visibility = View.VISIBLE
        trackPickerHolder.hide()
        val set = AnimatorSet()
        set.playTogether(
                ObjectAnimator.ofFloat(requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout), "translationY", 0f),
                ObjectAnimator.ofFloat(requireView().findViewById<ImageButton>(R.id.findMe), "translationY", -requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout).height.toFloat() / 2),
                ObjectAnimator.ofFloat(requireView().findViewById<ImageButton>(R.id.findCar), "translationY", -requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout).height.toFloat() / 2)
        )
        set.duration = 350
        set.start()
    }

    /**
     * Slides the panel down by its height and returns the buttons to their place. Only when the
     * animation ends is the panel set to GONE and the picker shown again. The view check covers an
     * animation that finishes after the view is destroyed.
     */
    private fun hideInfo() {
        val set = AnimatorSet()
        set.playTogether(
                ObjectAnimator.ofFloat(requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout), "translationY", requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout).height.toFloat()),
                ObjectAnimator.ofFloat(requireView().findViewById<ImageButton>(R.id.findMe), "translationY", 0f),
                ObjectAnimator.ofFloat(requireView().findViewById<ImageButton>(R.id.findCar), "translationY", 0f)
        )
        set.duration = 350
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                if (view != null) {
                    requireView().findViewById<ConstraintLayout>(R.id.carInfoLayout).visibility = View.GONE
                    trackPickerHolder.show()
                }
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
        set.start()
    }

    /**
     * Tries the Yandex Maps route first, then Google Maps. The explicit throw sends a device
     * without Google Play Services into the same fallback dialog. Any previous dialog is dismissed
     * first, and onStop dismisses this one.
     */
    private fun createRoute(latitude: Double, longitude: Double) {
        try {
            startActivity(RouteHelper.createYandexMapsRoute(latitude, longitude))
        } catch (e: ActivityNotFoundException) {
            try {
                if (!isGooglePlayServicesAvailable(requireContext()))
                    throw ActivityNotFoundException("Google Play Services are not available")
                startActivity(RouteHelper.createGoogleMapsRoute(latitude, longitude))
            } catch (e: ActivityNotFoundException) {
                routeDialog?.dismiss()
                routeDialog = AlertDialog.Builder(requireContext())
                        .setMessage(requireContext().getString(R.string.route_app_not_found))
                        .setCancelable(false)
                        .setPositiveButton(ru.bravania.app.R.string.ok, null)
                        .show()
            }
        }
    }

    /**
     * Puts the text on the clipboard with an empty label and confirms with a short toast.
     */
    private fun copyText(text: String) {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(activity, activity?.resources?.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
    }

    override fun onPeriodCanceled() {}

    private fun mapLocation(geoPosition: GeoPosition) = Point(geoPosition.lat, geoPosition.lon)

    private fun getPlacemarkViewProvider(imageBitmap: Bitmap, descriptionText: Int, line2: String, line3: String, minimized: Boolean): ViewProvider {
        val layoutInflater = LayoutInflater.from(requireContext())
        val view = layoutInflater.inflate(R.layout.yandex_map_balloon, mapView, false)
        val layout = view.findViewById<View>(R.id.balloon_layout)
        view.findViewById<ImageView>(R.id.balloon_image).setImageBitmap(imageBitmap)
        view.findViewById<TextView>(R.id.balloon_line_1).text = getString(descriptionText)
        view.findViewById<TextView>(R.id.balloon_line_2).text = line2
        view.findViewById<TextView>(R.id.balloon_line_3).apply {
            text = line3
            if (line3.isNotBlank()) {
                visibility = View.VISIBLE
            }
        }
        layout.visibility = if (minimized) View.GONE else View.VISIBLE
        return ViewProvider(view)
    }

    /**
     * Maps each signal level to its drawable; any other value gets the level-0 icon.
     */
    private fun mapStrengthImage(level: SignalStrength) = requireContext().getDrawable(
            when (level) {
                SignalStrength.BAD -> R.drawable.ic_level_1_24dp
                SignalStrength.POOR -> R.drawable.ic_level_2_24dp
                SignalStrength.MODERATE -> R.drawable.ic_level_3_24dp
                SignalStrength.GOOD -> R.drawable.ic_level_4_24dp
                SignalStrength.GREAT -> R.drawable.ic_level_5_24dp
                else -> R.drawable.ic_level_0_24dp
            })

    /**
     * Fills the two coordinate texts in decimal and in degree-minute-second form.
     */
    private fun updateCopyCoordinatesLayout(geoPosition: GeoPosition) {
        requireView().findViewById<AppCompatTextView>(R.id.coordinate_type1).text = geoPosition.formatDegreeFloat()
        requireView().findViewById<AppCompatTextView>(R.id.coordinate_type2).text = geoPosition.formatDegreeMinutesSeconds()
    }

    /**
     * Replaces any dialog already open. The settings screen opens only if the fragment is still
     * attached when the button is pressed.
     */
    private fun showDialogAndSetCheck() {
        showLocationSettingsDialog?.dismiss()
        showLocationSettingsDialog = AlertDialog.Builder(requireContext())
                .setTitle(getString(ru.bravania.app.R.string.attention))
                .setMessage(R.string.permission_location_rationale)
                .setPositiveButton(R.string.dialog_settings) { _, _ ->
                    if (activity != null && isAdded) {
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivity(intent)
                    }
                }
                .setNegativeButton(resources.getString(R.string.cancel), null)
                .show()
    }

    companion object {
        private const val TAG = "YandexMapFragment"
        /**
         * Bundle key under which newInstance stores the layer name that onViewCreated reads.
         */
        private const val ARG_MAP_LAYER = "ru.bravania.app.app.feature.device.map.ARG_MAP_LAYER"
        /**
         * Passed to PeriodPickerDialogFragment.open along with this fragment as the listener.
         */
        private const val PERIOD_PICKER_REQUEST_CODE = 3

        /**
         * Stores the layer's toString() value, which onViewCreated passes to Maps.Layer.valueOf.
         */
        fun newInstance(layer: Maps.Layer) =
                YandexMapFragment().apply {
                    arguments = Bundle().apply {
                        putString(
                                ARG_MAP_LAYER,
                                layer.toString()
                        )
                    }
                }
    }
}
