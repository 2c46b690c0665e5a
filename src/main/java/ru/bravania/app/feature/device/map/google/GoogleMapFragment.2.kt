/*
 * Hosts a Google map for one device inside a data-bound layout and receives map-ready, map-click,
 * history and bottom-sheet drag and state callbacks. onAttach sets up the location permission
 * request before any view exists. onCreateView then inflates the binding, finds the child
 * SupportMapFragment and sets up the track and event bottom sheets. The fragment holds shared
 * state in nullable fields: view models, map object managers and their collections, dialogs, the
 * current track and the banner height. A layout listener on the banner keeps bannerHeight current
 * and reapplies padding whenever the banner's size changes.
 */
package ru.bravania.app.feature.device.map.google

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.maps.android.collections.CircleManager
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolygonManager
import com.google.maps.android.collections.PolylineManager
import java.text.SimpleDateFormat
import java.util.Locale
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.banner.BannerViewModel
import ru.bravania.app.feature.device.banner.BannerViewModelFactory
import ru.bravania.app.feature.device.databinding.FragmentGoogleMapBinding
import ru.bravania.app.feature.device.databinding.LayoutEventHistoryBinding
import ru.bravania.app.feature.device.databinding.TrackPickerBinding
import ru.bravania.app.feature.device.history.HistoryListener
import ru.bravania.app.feature.device.history.ItemHistory
import ru.bravania.app.feature.device.map.MapViewModel
import ru.bravania.app.feature.device.map.MapViewModelFactory
import ru.bravania.app.feature.device.map.TrackViewModel
import ru.bravania.app.feature.device.map.TrackViewModelFactory
import ru.bravania.app.feature.device.map.model.GeofencesData
import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.feature.device.map.model.ItemSections
import ru.bravania.app.feature.device.map.model.MapState
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModel
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModelFactory
import ru.bravania.app.map.ItemMapThemeType
import ru.bravania.app.map.MapThemeViewModel
import ru.bravania.app.map.MapThemeViewModelFactory
import ru.bravania.app.ui.bottomsheet.SLBottomSheetStateListener
import ru.bravania.app.ui.bottomsheet.SLDragListener
import ru.bravania.lib.stdlibpermissionsandroid.PermissionsRequester
import ru.bravania.lib.stdlibpermissionsandroid.constructPermissionsRequest

/**
 * Most fields are nullable and start as null because the map, view models and managers can only be
 * created after attach, view creation or map readiness.
 */
class GoogleMapFragment: Fragment(),
    OnMapReadyCallback,
    GoogleMap.OnMapClickListener,
    HistoryListener,
    SLBottomSheetStateListener,
    SLDragListener {

    /**
     * Assigned only in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentGoogleMapBinding
    private var viewModelFactory: MapViewModelFactory? = null
    private var viewModel: MapViewModel? = null
    private var trackViewModelFactory: TrackViewModelFactory? = null
    private var trackViewModel: TrackViewModel? = null

    private var googleMap: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null

    private var mapThemeViewModelFactory: MapThemeViewModelFactory? = null
    private var mapThemeViewModel: MapThemeViewModel? = null
    private var mapThemeType: ItemMapThemeType = ItemMapThemeType.LIGHT_THEME

    private var markerManager: MarkerManager? = null
    private var polylineManager: PolylineManager? = null
    private var polygonManager: PolygonManager? = null
    private var circleManager: CircleManager? = null

    private var routeDialog: AlertDialog? = null
    private var lbsInfoDialog: AlertDialog? = null

    private var bannerViewModelFactory: BannerViewModelFactory? = null
    private var bannerViewModel: BannerViewModel? = null

    private var mapSettingsViewModel: MapSettingsViewModel? = null
    private var mapSettingsViewModelFactory: MapSettingsViewModelFactory? = null
    private var geofencesEnabled: Boolean? = null
    private var geofencesData: GeofencesData? = null
    private var mapState: MapState? = null

    private var trackPickerBinding: TrackPickerBinding? = null
    private var eventHistoryBinding: LayoutEventHistoryBinding? = null

    private var locationPermission: PermissionsRequester? = null

    private var locationSettingsDialog: Dialog? = null
    private var dialog: AlertDialog? = null

    /**
     * The three formatters capture the default locale when the fragment is constructed;
     * fullTimeFormat yields a time such as 14:07:09, while timeFormat drops the seconds.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val fullTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    private var device: ItemDevice = ItemDevice()
    /**
     * Stands for "no track": an empty name and list, all four numbers zero and the range 0..0.
     */
    private val emptyTrack: ItemSections = ItemSections("", emptyList(), 0.0, 0.0, 0.0, 0.0, IntRange(0, 0))

    private var parkingMarkerCollection: MarkerManager.Collection? = null
    private var stopMarkerCollection: MarkerManager.Collection? = null
    private var eventMarkerCollection: MarkerManager.Collection? = null
    private var trackPolylineCollection: PolylineManager.Collection? = null
    private var arrowMarkerCollection: MarkerManager.Collection? = null
    private var speedNodeMarkerCollection: MarkerManager.Collection? = null
    private var parkingBetweenTracksCollection: MarkerManager.Collection? = null
    private var deviceMarkerCollection: MarkerManager.Collection? = null
    private var deviceCircleCollection: CircleManager.Collection? = null
    private var devicePulseCircleCollection: CircleManager.Collection? = null
    private var geofencesPolygonCollection: PolygonManager.Collection? = null

    /**
     * Starts as emptyTrack rather than null, so code reading the track never needs a null check.
     */
    private var track: ItemSections = emptyTrack
    private var bannerHeight: Int = 0
    private var slideOffset: Int = 0
    private val arrowDate: MutableMap<String, Long> = mutableMapOf()
    private val eventNodesData: MutableMap<String, List<ItemHistory>> = mutableMapOf()

    /**
     * The lazy delegate builds one listener instance and reuses it, so the same object can be both
     * added and removed. For a banner laid out with top 100 and bottom 260, bannerHeight becomes
     * 160. The height is stored before the two padding calls so that they read the new value.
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

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Built in onAttach, before the fragment is started, which the permission request needs. A
        // plain denial and a permanent denial both go to onLocationDenied.
        locationPermission = constructPermissionsRequest(
            permissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            onPermissionPermanentlyDenied = { onLocationDenied() },
            onPermissionDenied = { onLocationDenied() },
            onPermissionGranted = { onLocationGranted() }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_google_map, container, false)
        // Ties the binding's LiveData observation to the view lifecycle, so updates stop when the
        // view is destroyed even if the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        // The cast is non-nullable, so a layout without a SupportMapFragment under this id throws
        // instead of leaving mapFragment null.
        mapFragment = childFragmentManager.findFragmentById(R.id.googleMapView) as SupportMapFragment
        // Called only after binding is assigned, so both setup methods can use the inflated views.
        initTrackBottomSheet()
        initEventsBottomSheet()
        return binding.root
    }

}
