/*
 * Shows a device on a Yandex MapKit map inside a fragment, relying on the standard fragment
 * lifecycle order onAttach, onCreate, onCreateView, onActivityCreated. onAttach takes the host as
 * the close listener, and onCreate initializes MapKit and reads the required MapState from the
 * arguments. onCreateView inflates the data-binding layout and builds a user-location layer on
 * that view's map window. onActivityCreated then builds the view models from the device feature
 * component, passing it the state read in onCreate. It hands those view models to the binding and
 * starts the observers.
 */
package ru.bravania.app.feature.device.map.yandex

import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.map.CircleMapObject
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.PolylineMapObject
import com.yandex.mapkit.user_location.UserLocationLayer
import com.yandex.mapkit.user_location.UserLocationObjectListener
import java.text.SimpleDateFormat
import java.util.Locale
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.DeviceFeatureViewModelFactory
import ru.bravania.app.feature.device.common.StatusTypeTextProviderImpl
import ru.bravania.app.feature.device.databinding.FragmentYandexMapBinding
import ru.bravania.app.feature.device.map.DayNameProviderImpl
import ru.bravania.app.feature.device.map.MapView
import ru.bravania.app.feature.device.map.MapViewModel
import ru.bravania.app.feature.device.map.MapViewModelFactory
import ru.bravania.app.feature.device.map.TrackViewModel
import ru.bravania.app.feature.device.map.TrackViewModelFactory
import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.feature.device.map.model.ItemSections
import ru.bravania.app.feature.device.map.model.MapState
import ru.bravania.app.feature.device.map.model.MapStateInactive
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModel
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModelFactory
import ru.bravania.app.feature.device.state.UiStateViewModel
import ru.bravania.app.feature.device.ui.StatusDialog
import ru.bravania.app.feature.device.ui.getBottomSheetCallbackInstance
import ru.bravania.lib.std.mvvm.of
import kotlin.ranges.IntRange

/**
 * The fragment itself acts as the map tap listener, the map input listener and the user-location
 * object listener.
 */
internal class YandexMapFragment : Fragment(),
        MapView,
        MapObjectTapListener,
        InputListener,
        UserLocationObjectListener {

    /**
     * Formats with the default locale captured when the fragment is constructed: day.month.year
     * with 24-hour hours and minutes.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    private val fullTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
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

    private var yandexMap: com.yandex.mapkit.mapview.MapView? = null
    private var mapObjects: MapObjectCollection? = null

    /**
     * Depends on onCreate having set state and onCreateView having inflated binding, which the
     * fragment lifecycle guarantees by this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()

        // Scoped to the activity, so other fragments of the same activity get the same
        // UiStateViewModel instance.
        featureViewModelFactory = activity.getDeviceFeatureComponent().viewModelFactory
        uiStateViewModel =
                featureViewModelFactory.of(activity).get(UiStateViewModel::class.java)

        // The map component receives the MapState from the arguments plus providers built on the
        // application context, so they do not hold this fragment's activity.
        viewModelFactory = activity.getDeviceFeatureComponent()
                .yandexMapViewComponent
                .mapState(state)
                .dayNameProvider(DayNameProviderImpl(requireContext().applicationContext))
                .statusTypeTextProvider(
                        StatusTypeTextProviderImpl(requireContext().applicationContext))
                .build()
                .viewModelFactory
        // Scoped to this fragment, unlike the UI-state and settings view models.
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
        // Activity-scoped like uiStateViewModel, so settings changed elsewhere in the activity
        // reach this map.
        mapSettingsViewModel = mapSettingsViewModelFactory.of(activity).get(MapSettingsViewModel::class.java)

        // Layout expressions can only read these once they are set here, after inflation.
        binding.viewModel = viewModel
        binding.trackViewModel = trackViewModel
        binding.uiStateViewModel = uiStateViewModel

        // Observers start only after every view model and binding variable is assigned.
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
         * Runs once when the class is initialized, so the key is set before any instance calls
         * MapKitFactory.initialize in onCreate.
         */
        init {
            MapKitFactory.setApiKey("YOUR_YANDEX_MAPKIT_API_KEY")
        }

        /**
         * Without an argument the map starts in MapStateInactive; onCreate requires this argument
         * to be present.
         */
        fun newInstance(state: MapState = MapStateInactive): YandexMapFragment {
            val fragment = YandexMapFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(MAP_STATE, state)
            }
            return fragment
        }
    }

    private var eventsBottomSheet: BottomSheetBehavior<View>? = null

    /**
     * Replaced in onCreate by the state from the arguments before anything reads it.
     */
    private var state: MapState = MapStateInactive

    private var device = ItemDevice()

    private var hasControls = true

    /**
     * Empty name, no sections, all four numbers zero and the range 0..0, which holds the single
     * value 0; track starts as this value.
     */
    private val emptyTrack = ItemSections("", emptyList(), 0.0, 0.0, 0.0, 0.0, IntRange(0, 0))
    private var track = emptyTrack


    private var onCloseClickListener: MapView.OnCloseClickListener? = null

    /**
     * The lambda defers requireContext until StatusDialog calls it, because the fragment has no
     * context when fields are initialized; it throws if the fragment is detached at that time.
     */
    private val statusDialog = StatusDialog {
        requireContext()
    }

    private var routeDialog: AlertDialog? = null

    private var lbsInfoDialog: AlertDialog? = null

    private var locationSettingsDialog: Dialog? = null

    /**
     * Created in onCreateView with each binding, so it stays on the current view's map window.
     */
    private lateinit var userLocationLayer: UserLocationLayer

    private var deviceMarker: PlacemarkMapObject? = null

    private var deviceCircle: CircleMapObject? = null

    private var circleAnimator: Animator? = null

    private var infoWindowPlacemark: PlacemarkMapObject? = null

    private var infoLayoutAnimator: Animator? = null

    private var paddingAnimator: Animator? = null

    private val trackPolylines = mutableListOf<PolylineMapObject>()
    private val stopMarkers = mutableListOf<PlacemarkMapObject>()
    private val parkingMarkers = mutableListOf<PlacemarkMapObject>()
    private val arrowMarkers = mutableListOf<PlacemarkMapObject>()
    private val speedNodesMarkers = mutableListOf<PlacemarkMapObject>()
    private val eventNodesMarkers = mutableListOf<PlacemarkMapObject>()
    private var pulseCircle: CircleMapObject? = null

    /**
     * Lazy so trackViewModel is read on first use, which must come after onActivityCreated assigns
     * it.
     */
    private val bottomSheetCallback by lazy {
        getBottomSheetCallbackInstance(trackViewModel::onEventsBottomSheetHidden)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which calls MapKitFactory.getInstance().
        MapKitFactory.initialize(requireContext())

        // From API 33 (TIRAMISU) the typed getSerializable is used; older versions cast with as?.
        // Missing arguments, a missing key or a value of another type all end in the
        // IllegalStateException.
        state = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(MAP_STATE, MapState::class.java)
            else
                it.getSerializable(MAP_STATE) as? MapState
        } ?: throw IllegalStateException("map state must be provided")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yandex_map, container, false)
        // A new layer is made for each inflated view, so it always targets the current MapView's
        // window.
        userLocationLayer = MapKitFactory.getInstance().createUserLocationLayer(binding.yandexMapView.mapWindow)
        // Lets LiveData used in the layout bindings update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the host context does not implement MapView.OnCloseClickListener.
        onCloseClickListener = context as? MapView.OnCloseClickListener
                ?: throw IllegalStateException("context must implement MapView.OnCloseClickListener interface")
    }

}
