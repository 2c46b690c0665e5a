/*
 * Hosts a MapLibre map screen and wires it to several view models. onAttach initialises MapLibre,
 * its HTTP client and the location permission request. onCreateView inflates the layout, finds the
 * map child fragment and sets up both bottom sheets. onActivityCreated then builds the components
 * and view models, binds them to the layouts, installs back handling and starts the observers, so
 * it depends on everything the two earlier callbacks assigned.
 */
package ru.bravania.app.feature.device.map.mapbox

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import kotlin.collections.emptyList
import okhttp3.OkHttpClient
import org.maplibre.android.MapLibre
import org.maplibre.android.location.permissions.PermissionsListener
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.OnMapReadyCallback
import org.maplibre.android.maps.SupportMapFragment
import org.maplibre.android.module.http.HttpRequestUtil
import org.maplibre.geojson.Feature
import ru.bravania.app.getAppComponent
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.banner.BannerFragmentFactory
import ru.bravania.app.feature.device.banner.BannerViewModel
import ru.bravania.app.feature.device.banner.BannerViewModelFactory
import ru.bravania.app.feature.device.banner.model.BannerType
import ru.bravania.app.feature.device.banner.model.OfflineBannerStyle
import ru.bravania.app.feature.device.databinding.FragmentMapboxBinding
import ru.bravania.app.feature.device.databinding.LayoutEventHistoryBinding
import ru.bravania.app.feature.device.databinding.TrackPickerBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.history.HistoryListener
import ru.bravania.app.feature.device.map.MapViewModel
import ru.bravania.app.feature.device.map.MapViewModelFactory
import ru.bravania.app.feature.device.map.TrackViewModel
import ru.bravania.app.feature.device.map.TrackViewModelFactory
import ru.bravania.app.feature.device.map.locationengine.LocationEngineManagerMapLibre
import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.feature.device.map.model.ItemSections
import ru.bravania.app.map.MapThemeViewModel
import ru.bravania.app.map.MapThemeViewModelFactory
import ru.bravania.app.mapbox.MapboxUrlsProvider
import ru.bravania.app.ui.bottomsheet.SLBottomSheetStateListener
import ru.bravania.app.ui.bottomsheet.SLDragListener
import ru.bravania.lib.okhttp.tls.supportedRootCA
import ru.bravania.lib.std.mvvm.of
import ru.bravania.lib.stdlibpermissionsandroid.PermissionsRequester
import ru.bravania.lib.stdlibpermissionsandroid.constructPermissionsRequest

/**
 * Acts as the receiver for map-ready, map-click, location-permission, history, bottom-sheet state
 * and drag callbacks.
 */
class MapboxFragment : Fragment(), OnMapReadyCallback, MapLibreMap.OnMapClickListener, PermissionsListener,
        HistoryListener, SLBottomSheetStateListener, SLDragListener {

    companion object {
        /**
         * Builds the fragment with no arguments Bundle, so the fragment carries no start-up data.
         */
        fun newInstance() = MapboxFragment()
    }

    /**
     * The track starts as this value, with an empty name, no sections, zeros and the range 0..0,
     * so code that reads track before real data arrives gets these values rather than null.
     */
    private val emptyTrack = ItemSections("", emptyList(), 0.0, 0.0, 0.0, 0.0, 0..0)

    /**
     * The patterns use the device locale at construction time and a 24-hour clock; the three
     * formats differ only in whether the date and the seconds appear.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val fullTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    /**
     * Both buffers are allocated once per fragment with four slots that start as zeros.
     */
    private val inputCoordinates = DoubleArray(4)
    private val outputCoordinates = DoubleArray(4)

    /**
     * Each feature list starts empty and lives as long as the fragment instance.
     */
    private val parkings = ArrayList<Feature>()
    private val parkingsBetweenTracks = ArrayList<Feature>()
    private val stops = ArrayList<Feature>()
    private val arrows = ArrayList<Feature>()
    private val speedNodes = ArrayList<Feature>()
    private val eventNodes = ArrayList<Feature>()

    /**
     * These lateinit fields throw UninitializedPropertyAccessException if they are read before the
     * lifecycle callbacks below assign them.
     */
    private lateinit var locationPermission: PermissionsRequester
    private lateinit var mapFragment: SupportMapFragment
    /**
     * Stays null until a map instance is stored, so any use must handle its absence.
     */
    private var mapboxMap: MapLibreMap? = null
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

    private var device: ItemDevice = ItemDevice()
    private var track: ItemSections = emptyTrack
    private var trafficUpdaterListener: MapLibreMap.OnCameraIdleListener? = null
    private var dialog: AlertDialog? = null
    private var locationSettingsDialog: Dialog? = null
    private var lbsInfoDialog: AlertDialog? = null
    private var routeDialog: AlertDialog? = null

    private var bannerHeight: Int = 0
    /**
     * Created lazily on first access. Each layout pass stores the banner's height, for example top
     * 120 and bottom 200 gives 80, before the logo and button positions are recomputed from it.
     */
    private val bannerLayoutChangeListener by lazy {
        View.OnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
            bannerHeight = bottom - top
            updateLogoPosition()
            updateButtonsPadding()
        }
    }

    /**
     * Runs before onCreateView, so MapLibre is initialised before the layout inflates its map
     * fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        MapLibre.getInstance(context)
        // Sets the OkHttp client that MapLibre uses for its network requests; this client is built
        // with the supportedRootCA extension.
        HttpRequestUtil.setOkHttpClient(OkHttpClient().newBuilder().supportedRootCA().build())
        // Asks for both fine and coarse location. A never-ask answer and a repeated denial both go
        // to the same denial handler.
        locationPermission = constructPermissionsRequest(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                onNeverAsk = ::onLocationDenied,
                onRepeatedDenial = ::onLocationDenied,
                onGranted = ::onLocationGranted
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated without being attached to the container, because the fragment
        // manager attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mapbox, container, false)
        // Ties the binding's LiveData observation to the view lifecycle rather than the fragment,
        // so it stops when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // The hard cast throws if the layout holds no SupportMapFragment with this id.
        mapFragment = childFragmentManager.findFragmentById(R.id.mapboxView) as SupportMapFragment
        initTrackBottomSheet()
        initEventsBottomSheet()
        return binding.root
    }

    /**
     * Runs after onCreateView, so binding and the bottom-sheet bindings read below must already be
     * assigned.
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
                            factory = BannerFragmentFactory(
                                    defaultOfflineStyle = OfflineBannerStyle.SECONDARY
                            )
                    )
                    .build()

            // Builds a separate subcomponent only to take its URL provider.
            mapboxUrlsProvider = activity.getDeviceFeatureComponent().mapboxViewComponent
                    .build()
                    .mapboxUrlsProvider

            // The location engine gets the application context, which outlives this fragment and
            // its activity.
            viewModelFactory = activity.getDeviceFeatureComponent().mapViewComponent
                    .locationEngineManager(LocationEngineManagerMapLibre(requireContext().applicationContext))
                    .build()
                    .viewModelFactory

            // This view model, and the banner and track view models below, are obtained with the
            // fragment as owner.
            viewModel = viewModelFactory.of(this).get(MapViewModel::class.java)

            bannerViewModelFactory = bannerFragmentComponent.viewModelFactory
            bannerViewModel = bannerViewModelFactory.of(this).get(BannerViewModel::class.java)

            mapThemeViewModelFactory = activity.getAppComponent().mapThemeViewModelFactory
            // Unlike the others, this view model is obtained with the activity as owner.
            mapThemeViewModel = mapThemeViewModelFactory.of(activity).get(MapThemeViewModel::class.java)

            trackViewModelFactory = activity.getDeviceFeatureComponent().trackViewComponent
                    .build()
                    .trackViewModelFactory
            trackViewModel = trackViewModelFactory.of(this).get(TrackViewModel::class.java)

            binding.viewModel = viewModel
            binding.trackViewModel = trackViewModel
            // Both bottom-sheet bindings get the same trackViewModel instance as the main binding.
            eventHistoryBinding.trackViewModel = trackViewModel
            trackPickerBinding.trackViewModel = trackViewModel

            // The safe call skips this step when the menu has no such item; otherwise the item is
            // shown only if the dark theme feature is available.
            binding.toolbar.menu.findItem(R.id.action_follow_app_theme)?.isVisible = activity.getDeviceFeatureComponent().appConfig.featuresConfig.darkThemeAvailable

            // The callback is tied to the view lifecycle and is enabled from the start, so it
            // takes back presses for as long as the view exists.
            activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val prevPeriod = track.prevPeriod
                    // When the track has a previous period and draws speed tooltips, back selects
                    // that earlier period, for example returning from a zoomed-in section to the
                    // whole trip. In every other case the map view model handles back.
                    if (prevPeriod != null && track.drawSpeedTooltips) {
                        trackViewModel.onPeriodSelected(prevPeriod)
                    } else {
                        viewModel.onBackPressed()
                    }
                }
            })

            // The observers start only after every view model above is assigned.
            observeUnits()
            observeEventListEmpty()
            observeEventBottomSheetVisibility()
            observeProgress()
            observeLocationProviderDisabled()
            observeCameraMoveToUser()

            binding.mapButtons.layers.setOnClickListener(::onLayersClick)
            binding.mapButtons.trafficScoreLayout.setOnClickListener(::onTrafficScoreLayoutClick)

            // The banner component built above is passed with each banner type change, so the
            // handler can create banner fragments from its factory.
            bannerViewModel.bannerType.observe(viewLifecycleOwner) { onBannerTypeChanged(bannerFragmentComponent, it) }

            viewModel.onDeviceLocationShowNeeded.observe(viewLifecycleOwner, ::onDeviceLocationShowNeededEvent)

            // Track errors are observed on the view lifecycle, like the other observers.
            trackViewModel.onError.observe(viewLifecycleOwner, ::onTrackError)

        }

    }

}
