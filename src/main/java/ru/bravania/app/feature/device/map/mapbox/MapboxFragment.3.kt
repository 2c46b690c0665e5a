/*
 * Runs a device map screen that hosts a MapLibre map fragment, a track-picker bottom sheet and an
 * event-history bottom sheet, with map buttons and a toolbar. onViewCreated wires the clicks,
 * registers the "date" and "period" fragment results, and asks for the map asynchronously.
 * Dragging the track sheet updates slideOffset, which together with bannerHeight decides the logo
 * margin and the button padding. When a sheet becomes hidden, the matching view model is told.
 * Companion helpers dismiss tracked dialogs before they open the layer or location dialogs, or
 * show a connection error.
 */
package ru.bravania.app.feature.device.map.mapbox

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.banner.showBannerFragment
import ru.bravania.app.feature.device.banner.di.BannerViewComponent
import ru.bravania.app.feature.device.banner.model.BannerType
import ru.bravania.app.feature.device.databinding.FragmentMapboxBinding
import ru.bravania.app.feature.device.databinding.LayoutEventHistoryBinding
import ru.bravania.app.feature.device.databinding.TrackPickerBinding
import ru.bravania.app.feature.device.history.DateDecoration
import ru.bravania.app.feature.device.history.HistoryAdapter
import ru.bravania.app.feature.device.history.HistoryListener
import ru.bravania.app.feature.device.map.DeviceLocationDialog
import ru.bravania.app.feature.device.map.LayersPickerDialog
import ru.bravania.app.feature.device.map.MapViewModel
import ru.bravania.app.feature.device.map.TrackViewModel
import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.ui.BottomDividerDecoration
import ru.bravania.app.ui.bottomsheet.SLBottomSheet
import ru.bravania.app.ui.bottomsheet.SLBottomSheetState
import ru.bravania.app.ui.bottomsheet.SLBottomSheetStateListener
import ru.bravania.app.ui.bottomsheet.SLDragListener
import org.maplibre.android.location.permissions.PermissionsListener
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.OnMapReadyCallback
import org.maplibre.android.maps.SupportMapFragment

class MapboxFragment : Fragment(), OnMapReadyCallback, MapLibreMap.OnMapClickListener,
    PermissionsListener, HistoryListener, SLBottomSheetStateListener, SLDragListener {

    /**
     * Must be assigned before onViewCreated runs, because every view access there goes through it;
     * the same holds for mapFragment and both view models.
     */
    private lateinit var binding: FragmentMapboxBinding
    private lateinit var trackPickerBinding: TrackPickerBinding
    private lateinit var eventHistoryBinding: LayoutEventHistoryBinding
    private lateinit var mapFragment: SupportMapFragment

    /**
     * Kept as fields so the companion helpers can dismiss an open dialog before showing another
     * one.
     */
    private var lbsInfoDialog: AlertDialog? = null
    private var dialog: AlertDialog? = null
    private var routeDialog: AlertDialog? = null
    private var locationSettingsDialog: Dialog? = null

    /**
     * Distance in pixels from the parent's bottom edge to the track sheet's top edge, written only
     * in onDrag.
     */
    private var slideOffset = 0
    private var bannerHeight = 0
    private lateinit var viewModel: MapViewModel
    private lateinit var trackViewModel: TrackViewModel

    /**
     * Starts empty, so findCar does nothing until geo holds an ItemGeoDefined.
     */
    private var device: ItemDevice = ItemDevice()

    /**
     * Inflates without attaching (false), then hands the root to the sheet through setContent, so
     * the sheet owns placement; this fragment receives both state and drag callbacks.
     */
    private fun initTrackBottomSheet() {
        trackPickerBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.track_picker, binding.trackBottomSheet, false
        )
        // With a lifecycle owner set, LiveData-bound expressions in the layout update while this
        // fragment is active.
        trackPickerBinding.setLifecycleOwner(this)
        binding.trackBottomSheet.setContent(trackPickerBinding.root)
        binding.trackBottomSheet.setListener(this)
        binding.trackBottomSheet.setDragListener(this)
    }

    private fun initEventsBottomSheet() {
        binding.eventsBottomSheet.setTitle(R.string.events_on_track_title)
        // The adapter reports item events back to this fragment as its HistoryListener.
        val adapter = HistoryAdapter(this)
        eventHistoryBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.layout_event_history, binding.eventsBottomSheet, false
        )
        eventHistoryBinding.setLifecycleOwner(this)
        eventHistoryBinding.recyclerView.run {
            this.adapter = adapter
            addItemDecoration(BottomDividerDecoration(requireContext(), 75f))
            addItemDecoration(DateDecoration(requireContext()))
        }
        // Peek is a fixed fraction of screen height, e.g. 2000 px * 0.6 = 1200 px.
        binding.eventsBottomSheet.setPeekHeight(
            (resources.displayMetrics.heightPixels * EVENT_BOTTOM_SHEET_HEIGHT_PERCENT).toInt()
        )
        binding.eventsBottomSheet.setContent(eventHistoryBinding.root)
        binding.eventsBottomSheet.setListener(this)
    }

    /**
     * Only bottom padding changes, so the buttons stay above the dragged track sheet while the
     * other sides are kept.
     */
    private fun updateButtonsPadding() {
        binding.mapButtons.root.setPadding(
            binding.mapButtons.root.paddingLeft,
            binding.mapButtons.root.paddingTop,
            binding.mapButtons.root.paddingRight,
            slideOffset
        )
    }

    private fun updateLogoPosition() {
        val layoutParams = binding.starlineMapsLogo.layoutParams as ViewGroup.MarginLayoutParams
        // The logo clears whichever is taller, e.g. banner 150 and offset 400 give a margin of
        // 400.
        layoutParams.bottomMargin = maxOf(bannerHeight, slideOffset)
        // Reassigning layoutParams makes the view lay out again with the new margin.
        binding.starlineMapsLogo.layoutParams = layoutParams
    }

    /**
     * Only the track sheet drives layout; e.g. parent bottom 1800 and sheet top 1300 give
     * slideOffset 500, and then the logo, the buttons and the camera follow.
     */
    override fun onDrag(view: View, offset: Float) {
        if (view == binding.trackBottomSheet) {
            view as SLBottomSheet
            slideOffset = (view.parent as ViewGroup).bottom - view.top
            updateLogoPosition()
            updateButtonsPadding()
            animateCameraToSection()
        }
    }

    /**
     * Only HIDDEN is handled, and each sheet reports to a different view model: events to
     * trackViewModel, track to viewModel.
     */
    override fun onStateChanged(view: View, state: SLBottomSheetState) {
        super.onStateChanged(view, state)
        if (view == binding.eventsBottomSheet) {
            if (state == SLBottomSheetState.HIDDEN) trackViewModel.hideEventsBottomSheet()
        } else if (view == binding.trackBottomSheet) {
            if (state == SLBottomSheetState.HIDDEN) viewModel.hideTrackBottomSheet()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both locate buttons close the events sheet first so it does not cover the map.
        binding.mapButtons.findMe.setOnClickListener {
            trackViewModel.hideEventsBottomSheet()
            viewModel.onFindMeClick()
        }
        binding.mapButtons.findCar.setOnClickListener {
            trackViewModel.hideEventsBottomSheet()
            device.geo.let { geo ->
                if (geo is ItemGeoDefined) {
                    animateCameraToDevice(geo)
                }
            }
        }
        binding.mapButtons.period.setOnClickListener { onPeriodClick(this, it) }
        binding.mapButtons.speedTime.setOnClickListener { onSpeedTimeClick(this, it) }
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(this, it) }
        binding.toolbar.inflateMenu(R.menu.configuration_menu)
        binding.toolbar.setOnMenuItemClickListener { onMenuItemClick(this, it) }

        // Bound to viewLifecycleOwner, so the listener is removed when the view is destroyed; the
        // key must match the one the result sender uses.
        parentFragmentManager.setFragmentResultListener("date", viewLifecycleOwner) { requestKey, bundle ->
            onDateResult(this, requestKey, bundle)
        }
        parentFragmentManager.setFragmentResultListener(
            "period", viewLifecycleOwner
        ) { requestKey, bundle -> onPeriodResult(this, requestKey, bundle) }
        // Requested after all listeners are set; the map arrives later through onMapReady on this
        // fragment.
        mapFragment.getMapAsync(this)
    }

    companion object {
        private const val EVENT_BOTTOM_SHEET_HEIGHT_PERCENT = 0.6

        fun newInstance(): MapboxFragment {
            return MapboxFragment()
        }

        /**
         * Dismisses the location, LBS and route dialogs but not the error dialog, then opens the
         * picker as a child fragment; onSecondLayersClick does the same steps.
         */
        private fun onFirstLayersClick(fragment: MapboxFragment, view: View) {
            fragment.locationSettingsDialog?.dismiss()
            fragment.lbsInfoDialog?.dismiss()
            fragment.routeDialog?.dismiss()

            LayersPickerDialog.open(fragment.childFragmentManager)
        }

        private fun onSecondLayersClick(fragment: MapboxFragment, view: View) {
            fragment.locationSettingsDialog?.dismiss()
            fragment.lbsInfoDialog?.dismiss()
            fragment.routeDialog?.dismiss()

            LayersPickerDialog.open(fragment.childFragmentManager)
        }

        /**
         * Places the banner inside mapboxBannersLayout through the component's fragment factory.
         */
        private fun showBanner(
            fragment: MapboxFragment,
            component: BannerViewComponent,
            type: BannerType
        ) {
            showBannerFragment(
                fragment.childFragmentManager,
                component.bannerFragmentFactory,
                type,
                R.id.mapboxBannersLayout
            )
        }

        private fun openDeviceLocation(fragment: MapboxFragment, unit: Unit) {
            fragment.locationSettingsDialog?.dismiss()
            fragment.lbsInfoDialog?.dismiss()
            fragment.routeDialog?.dismiss()

            DeviceLocationDialog.open(fragment.childFragmentManager)
        }

        /**
         * The old error dialog is dismissed before the field is replaced, so at most one tracked
         * error dialog stays open; the OK button with a null listener just closes it.
         */
        private fun showConnectionError(fragment: MapboxFragment, unit: Unit) {
            fragment.dialog?.dismiss()
            fragment.dialog = AlertDialog.Builder(fragment.requireContext()).setTitle(ru.bravania.app.R.string.error)
                .setMessage(ru.bravania.app.R.string.error_connection)
                .setPositiveButton(ru.bravania.app.R.string.ok, null).show()
        }
    }
}
