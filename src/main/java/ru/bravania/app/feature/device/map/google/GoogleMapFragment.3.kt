/*
 * Sets up the Google-based device map screen once its host activity exists. It builds the banner,
 * map, map theme, track and map settings view models from dependency components, then binds them
 * to the three layout bindings. It wires toolbar actions, back handling, the layer buttons and
 * observers that open dialogs or swap banners. The dialog fields are shared between these handlers
 * so that opening a new sheet first dismisses any open one. The back handler reads the track field
 * to decide between resetting the track period and leaving the map.
 */
package ru.bravania.app.feature.device.map.google

import android.app.Dialog
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import ru.bravania.app.getAppComponent
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.banner.BannerFragmentFactory
import ru.bravania.app.feature.device.banner.BannerViewModel
import ru.bravania.app.feature.device.banner.BannerViewModelFactory
import ru.bravania.app.feature.device.banner.model.BannerType
import ru.bravania.app.feature.device.banner.model.OfflineBannerStyle
import ru.bravania.app.feature.device.banner.showBannerFragment
import ru.bravania.app.feature.device.databinding.FragmentGoogleMapBinding
import ru.bravania.app.feature.device.databinding.LayoutEventHistoryBinding
import ru.bravania.app.feature.device.databinding.TrackPickerBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.history.HistoryListener
import ru.bravania.app.feature.device.map.DeviceLocationDialog
import ru.bravania.app.feature.device.map.LayersPickerDialog
import ru.bravania.app.feature.device.map.MapViewModel
import ru.bravania.app.feature.device.map.MapViewModelFactory
import ru.bravania.app.feature.device.map.TrackViewModel
import ru.bravania.app.feature.device.map.TrackViewModelFactory
import ru.bravania.app.feature.device.map.locationengine.LocationEngineManagerGoogle
import ru.bravania.app.feature.device.map.model.ItemSections
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModel
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModelFactory
import ru.bravania.app.map.MapThemeViewModel
import ru.bravania.app.map.MapThemeViewModelFactory
import ru.bravania.app.ui.bottomsheet.SLBottomSheetStateListener
import ru.bravania.app.ui.bottomsheet.SLDragListener
import ru.bravania.lib.std.mvvm.of

class GoogleMapFragment : Fragment(),
    OnMapReadyCallback,
    GoogleMap.OnMapClickListener,
    HistoryListener,
    SLBottomSheetStateListener,
    SLDragListener {

    companion object {
        fun newInstance(): GoogleMapFragment {
            return GoogleMapFragment()
        }
    }

    /**
     * The three bindings are lateinit and are read in onActivityCreated, so each must be assigned
     * before that method runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentGoogleMapBinding
    private lateinit var eventHistoryBinding: LayoutEventHistoryBinding
    private lateinit var trackPickerBinding: TrackPickerBinding
    /**
     * Nullable so handlers can call dismiss safely whether or not a dialog has been shown yet.
     */
    private var dialog: AlertDialog? = null
    private var locationSettingsDialog: Dialog? = null
    private var lbsInfoDialog: AlertDialog? = null
    private var routeDialog: AlertDialog? = null
    private lateinit var viewModel: MapViewModel
    private lateinit var viewModelFactory: MapViewModelFactory
    private lateinit var bannerViewModel: BannerViewModel
    private lateinit var bannerViewModelFactory: BannerViewModelFactory
    private lateinit var trackViewModel: TrackViewModel
    private lateinit var trackViewModelFactory: TrackViewModelFactory
    /**
     * Read only by the back-press handler, which checks its prevPeriod and drawSpeedTooltips.
     */
    private var track: ItemSections = emptyTrack
    private lateinit var mapSettingsViewModel: MapSettingsViewModel
    private lateinit var mapSettingsViewModelFactory: MapSettingsViewModelFactory
    private lateinit var mapThemeViewModel: MapThemeViewModel
    private lateinit var mapThemeViewModelFactory: MapThemeViewModelFactory

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The activity is used as the context for every component lookup below and as the scope
        // for the activity-level view models.
        requireActivity().let { ctx ->
            val allowedBannerTypes =
                if (getDeviceFeatureComponent(requireActivity()).appConfig.featuresConfig.parkingPayEnabled) {
                    setOf(
                        BannerType.LBS,
                        BannerType.GPS_RESTORED,
                        BannerType.PARKING_PAY_LAYER_AWARE,
                        BannerType.OFFLINE
                    )
                } else {
                    setOf(BannerType.LBS, BannerType.GPS_RESTORED, BannerType.OFFLINE)
                }
            // The built component is kept because the banner observer below reuses its
            // bannerFragmentFactory, so banners shown later use the SECONDARY offline style.
            val bannerViewComponent = getDeviceFeatureComponent(ctx)
                .bannerViewComponent
                .allowedBannerTypes(allowedBannerTypes)
                .bannerFragmentFactory(
                    BannerFragmentFactory(
                        offlineBannerStyle = OfflineBannerStyle.SECONDARY
                    )
                )
                .build()

            // The location engine gets the application context, which outlives this fragment and
            // its activity.
            getDeviceFeatureComponent(ctx).mapViewComponent
                .locationEngineManager(
                    LocationEngineManagerGoogle(
                        requireContext().applicationContext
                    )
                )
                .build().apply {
                    // The qualifier is needed because inside apply the bare name would refer to
                    // the component's own viewModelFactory, not the fragment field.
                    this@GoogleMapFragment.viewModelFactory = this.viewModelFactory
                    // Scoped to this fragment, so a new map view model is created for each
                    // fragment instance.
                    viewModel = viewModelFactory.of(this@GoogleMapFragment)[MapViewModel::class.java]
                }

            bannerViewComponent.apply {
                bannerViewModelFactory = this.viewModelFactory
                bannerViewModel =
                    bannerViewModelFactory.of(this@GoogleMapFragment)[BannerViewModel::class.java]
            }

            mapThemeViewModelFactory = getAppComponent(ctx).mapThemeViewModelFactory
            // Scoped to the activity, so this instance is shared with anything else requesting
            // MapThemeViewModel from the same activity.
            mapThemeViewModel =
                mapThemeViewModelFactory.of(ctx)[MapThemeViewModel::class.java]

            getDeviceFeatureComponent(ctx).trackViewComponent.build().trackViewModelFactory.also {
                trackViewModelFactory = it
                trackViewModel = trackViewModelFactory.of(this@GoogleMapFragment)[TrackViewModel::class.java]
            }

            getDeviceFeatureComponent(ctx).mapSettingsViewComponent.build()
                .mapSettingsViewModelFactory
                .also {
                    mapSettingsViewModelFactory = it
                    // Also activity-scoped, unlike the map and track view models, which are tied
                    // to this fragment.
                    mapSettingsViewModel =
                        mapSettingsViewModelFactory.of(requireActivity())[MapSettingsViewModel::class.java]
                }

            // Bindings are assigned only after all view models exist, since data binding reads
            // them as soon as they are set.
            binding.viewModel = viewModel
            binding.trackViewModel = trackViewModel
            eventHistoryBinding.trackViewModel = trackViewModel
            trackPickerBinding.trackViewModel = trackViewModel
            binding.toolbar.setNavigationOnClickListener { viewModel.onMapCloseClick() }
            // The safe call skips the step if the menu has no such item; otherwise visibility
            // follows the darkThemeAvailable flag.
            binding.toolbar.menu.findItem(R.id.action_follow_app_theme)
                ?.isVisible =
                getDeviceFeatureComponent(ctx).appConfig.featuresConfig.darkThemeAvailable
            // Registered with the view lifecycle owner, so the callback is removed when the view
            // is destroyed; passing true enables it at once.
            ctx.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // первое нажатие на кнопку назад сбрасывает текущий выбранный период трека,
                        // второе уже осуществляет выход с карты
                        val prevPeriod = track.prevPeriod
                        // Both conditions must hold: a previous period with tooltips off, or
                        // tooltips on with no previous period, falls through to the map view
                        // model's back handling.
                        if (prevPeriod != null && track.drawSpeedTooltips) {
                            trackViewModel.onPeriodSelected(prevPeriod)
                        } else {
                            viewModel.onBackPressed()
                        }
                    }
                })
            // Each of the three dialogs is dismissed first so the location dialog never opens over
            // another sheet.
            viewModel.onDeviceLocationShowNeeded.observe(viewLifecycleOwner) {
                locationSettingsDialog?.dismiss()
                lbsInfoDialog?.dismiss()
                routeDialog?.dismiss()
                DeviceLocationDialog.open(childFragmentManager)
            }
            observeUnits()
            observeLocationProviderDisabled()
            observeCameraMoveToUser()

            // Unlike the follow-app-theme item, the map theme item is shown regardless of
            // configuration.
            binding.toolbar.menu.findItem(R.id.action_map_theme)?.isVisible = true

            // The layers button and the traffic score layout open the same layers picker after the
            // same dismissals.
            binding.mapButtons.layers.setOnClickListener {
                locationSettingsDialog?.dismiss()
                lbsInfoDialog?.dismiss()
                routeDialog?.dismiss()
                LayersPickerDialog.open(childFragmentManager)
            }

            binding.mapButtons.trafficScoreLayout.setOnClickListener {
                locationSettingsDialog?.dismiss()
                lbsInfoDialog?.dismiss()
                routeDialog?.dismiss()
                LayersPickerDialog.open(childFragmentManager)
            }

            // Each new banner type is passed to showBannerFragment, which places it in
            // googleMapBannersLayout through the child fragment manager.
            bannerViewModel.bannerType.observe(viewLifecycleOwner) {
                showBannerFragment(
                    fragmentManager = childFragmentManager,
                    bannerFragmentFactory = bannerViewComponent.bannerFragmentFactory,
                    requestedBanner = it,
                    layoutId = R.id.googleMapBannersLayout
                )
            }

            // Any previous error dialog is dismissed and the reference replaced, so repeated
            // errors leave one dialog on screen instead of stacking.
            trackViewModel.onError.observe(viewLifecycleOwner) {
                dialog?.dismiss()
                dialog = AlertDialog.Builder(requireContext())
                    .setTitle(ru.bravania.app.R.string.error)
                    .setMessage(ru.bravania.app.R.string.error_connection)
                    .setPositiveButton(ru.bravania.app.R.string.ok, null)
                    .show()
            }
        }
    }
}
