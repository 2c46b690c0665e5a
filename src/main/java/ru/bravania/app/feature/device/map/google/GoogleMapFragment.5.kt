/*
 * Shows a device, its recorded tracks, markers and geofences on a Google map, and sends user taps
 * to MapViewModel and TrackViewModel. When the map is ready, the fragment stores it and builds
 * marker, polygon, polyline and circle managers, each with named collections and click listeners.
 * Only after that does it start the LiveData observers, and only while a view exists. The maps
 * arrowDate and eventNodesData are keyed by marker id, so a click listener can find the data
 * behind a tapped marker. Open dialogs are dismissed on pause or stop.
 */
package ru.bravania.app.feature.device.map.google

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.collections.CircleManager
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolygonManager
import com.google.maps.android.collections.PolylineManager
import java.util.Date
import ru.bravania.app.dialog.model.ItemSelectedPeriod
import ru.bravania.app.dialog.model.ItemSelectedPeriodEmpty
import ru.bravania.app.dialog.model.ItemSelectedPeriodImpl
import ru.bravania.app.feature.device.databinding.FragmentGoogleMapBinding
import ru.bravania.app.feature.device.databinding.TrackPickerBinding
import ru.bravania.app.feature.device.history.HistoryListener
import ru.bravania.app.feature.device.history.ItemHistory
import ru.bravania.app.feature.device.history.ItemHistoryDeeplinkImpl
import ru.bravania.app.feature.device.history.info.HistoryInfoDialogFragment
import ru.bravania.app.feature.device.map.MapViewModel
import ru.bravania.app.feature.device.map.TrackId
import ru.bravania.app.feature.device.map.TrackViewModel
import ru.bravania.app.feature.device.map.model.MapState
import ru.bravania.app.feature.device.map.model.MapStateDevice
import ru.bravania.app.feature.device.map.model.MapStateTrack
import ru.bravania.app.feature.device.map.support.PopupAdapter
import ru.bravania.app.ui.bottomsheet.SLBottomSheetStateListener
import ru.bravania.app.ui.bottomsheet.SLDragListener
import ru.bravania.lib.log.SLog

/**
 * One instance takes map-ready, map-click, history item, bottom sheet state and drag callbacks.
 */
class GoogleMapFragment : Fragment(), OnMapReadyCallback, GoogleMap.OnMapClickListener,
    HistoryListener, SLBottomSheetStateListener, SLDragListener {

    /* region ui */
    private lateinit var binding: FragmentGoogleMapBinding
    /**
     * Tapping a track polyline sends the tap to trackSections in this binding, so it must be
     * initialized before any track is tapped.
     */
    private lateinit var trackPickerBinding: TrackPickerBinding

    /**
     * This is only assigned in onMapReady, so onDestroyView checks isInitialized before using it.
     */
    private lateinit var googleMap: GoogleMap
    /**
     * The four managers are created in initMapManagers, and every collection field below is
     * created from one of them there.
     */
    private lateinit var markerManager: MarkerManager
    private lateinit var polygonManager: PolygonManager
    private lateinit var polylineManager: PolylineManager
    private lateinit var circleManager: CircleManager

    /**
     * Of the marker collections, only parking, parkingBetweenTracks, stop and device get a custom
     * info window adapter.
     */
    private lateinit var parkingMarkerCollection: MarkerManager.Collection
    private lateinit var parkingBetweenTracksCollection: MarkerManager.Collection
    private lateinit var deviceMarkerCollection: MarkerManager.Collection
    private lateinit var trackPolylineCollection: PolylineManager.Collection
    private lateinit var arrowMarkerCollection: MarkerManager.Collection
    private lateinit var stopMarkerCollection: MarkerManager.Collection
    private lateinit var eventMarkerCollection: MarkerManager.Collection
    private lateinit var speedNodeMarkerCollection: MarkerManager.Collection
    private lateinit var geofencesPolygonCollection: PolygonManager.Collection
    private lateinit var deviceCircleCollection: CircleManager.Collection
    private lateinit var devicePulseCircleCollection: CircleManager.Collection
    /**
     * onPause dismisses locationSettingsDialog, lbsInfoDialog and dialog, while routeDialog stays
     * open until onStop.
     */
    private var lbsInfoDialog: AlertDialog? = null
    private var locationSettingsDialog: Dialog? = null
    private var routeDialog: AlertDialog? = null
    private var dialog: AlertDialog? = null

    private lateinit var viewModel: MapViewModel
    private lateinit var trackViewModel: TrackViewModel

    /**
     * Maps a marker id to a time in milliseconds. Clicking the arrow info window turns that time
     * into a range of one minute each side, for example 1000000 gives 940000 to 1060000.
     */
    private val arrowDate: MutableMap<String, Long> = mutableMapOf()
    /**
     * Maps an event marker id to the history items that are shown in the events bottom sheet when
     * that marker is tapped.
     */
    private val eventNodesData: MutableMap<String, List<ItemHistory>> = mutableMapOf()

    /**
     * Holds the last state received in observeState.
     */
    private var mapState: MapState? = null

    // Handles the period returned by the period picker dialog.
    private fun onSelectedPeriodResult(bundle: Bundle) {
        // From API 33 the typed getParcelable overload is used, and older versions fall back to
        // the deprecated untyped call.
        val period = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("selectedPeriod", ItemSelectedPeriod::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<ItemSelectedPeriod>("selectedPeriod")
        }
        // A missing or null period is ignored. ItemSelectedPeriodImpl passes its begin and end
        // dates on, and ItemSelectedPeriodEmpty is treated as a cancel.
        if (period != null) {
            when (period) {
                is ItemSelectedPeriodImpl -> onPeriodSelected(period.beginDate, period.endDate)
                is ItemSelectedPeriodEmpty -> onPeriodCanceled()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        locationSettingsDialog?.dismiss()
        lbsInfoDialog?.dismiss()
        dialog?.dismiss()
    }

    /**
     * The layout listener is added here and removed in onStop, so each start and stop cycle
     * registers it exactly once.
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
     * The map may never have become ready before the view is destroyed, which is why this is
     * guarded.
     */
    override fun onDestroyView() {
        if (this::googleMap.isInitialized) {
            googleMap.clear()
        }
        super.onDestroyView()
    }

    override fun onInfoClick(item: ItemHistory) {
        // Only deeplinks of type ItemHistoryDeeplinkImpl open the info dialog, and any other item
        // is ignored.
        val deeplink = item.deeplink as? ItemHistoryDeeplinkImpl ?: return
        HistoryInfoDialogFragment.open(childFragmentManager, deeplink.link)
    }

    override fun onPlayClick(item: ItemHistory) {
        viewModel.onPlayClick(item)
    }

    /**
     * googleMap and the managers are set before the observers start. The observers use
     * viewLifecycleOwner, so if the view is already gone a warning is logged and nothing is
     * observed.
     */
    override fun onMapReady(map: GoogleMap) {
        map.setOnMapClickListener(this)
        map.uiSettings.apply {
            isMyLocationButtonEnabled = false
            isMapToolbarEnabled = false
            isRotateGesturesEnabled = false
        }

        googleMap = map
        // This runs after googleMap is assigned.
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
     * requireActivity throws if the fragment is not attached, because each popup adapter needs the
     * activity's layout inflater.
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
            // The event, arrow and speed collections use the map's default info window.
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
            // Device markers get a DevicePopupAdapter instead of PopupAdapter.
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
            // Device circles and pulse circles live in separate collections, so each group can be
            // handled on its own.
            deviceCircleCollection = newCollection("device")
            devicePulseCircleCollection = newCollection("pulse")
        }

        // Init manager click listeners
        deviceMarkerCollection.setOnMarkerClickListener {
            it.showInfoWindow()
            viewModel.onCarIconClick()
            true
        }
        deviceMarkerCollection.setOnInfoWindowClickListener {
            viewModel.onCarIconClick()
        }
        // A tap on a marker with no entry in eventNodesData does nothing, but the click is still
        // consumed.
        eventMarkerCollection.setOnMarkerClickListener {
            eventNodesData[it.id]?.let { items ->
                trackViewModel.showEventsBottomSheet(items)
            }
            true
        }
        // The time range is only requested while the info window is showing, and only for markers
        // that have an arrowDate entry.
        arrowMarkerCollection.setOnInfoWindowClickListener {
            if (it.isInfoWindowShown) {
                arrowDate[it.id]?.let { time ->
                    val beginDate = Date(time - 60000)
                    val endDate = Date(time + 60000)
                    trackViewModel.onSpeedDateTimeSelected(beginDate, endDate, true)
                }
            }
        }
        // A polyline whose tag is not a TrackId is ignored, and otherwise its index selects the
        // matching track section.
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
        // A tap on empty map space also hides the events bottom sheet.
        viewModel.onMapClick()
        trackViewModel.hideEventsBottomSheet()
    }

    private fun observeInfoWindow() {
        // Null values are skipped, so only real info window data reaches updateInfoWindow.
        viewModel.infoWindow.observe(viewLifecycleOwner) { infoWindow ->
            infoWindow ?: return@observe
            updateInfoWindow(infoWindow)
        }
    }

    private fun observeState() {
        // Any state other than MapStateTrack tells the track view model that the track view was
        // dismissed before the new state is drawn.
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
}
