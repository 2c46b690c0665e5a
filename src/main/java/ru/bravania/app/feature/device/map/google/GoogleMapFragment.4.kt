/*
 * Hosts a Google map with two custom bottom sheets, one holding a track picker and one listing
 * events on the track, and routes toolbar, map button and dialog results to three view models. The
 * sheets call back into this fragment. Dragging the track sheet recomputes slideOffset, which then
 * sets the map's bottom padding and the map buttons' bottom padding. Hiding either sheet tells the
 * view model that owns it. Date and period results arrive through parentFragmentManager listeners
 * keyed "date" and "period". The map is requested asynchronously at the end of onViewCreated, so
 * binding and mapFragment must already be assigned by then.
 */
package ru.bravania.app.feature.device.map.google

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import ru.bravania.app.dialog.DateTimePickerDialogFragment
import ru.bravania.app.dialog.PeriodPickerDialogFragment
import ru.bravania.app.dialog.model.ItemSelectedPeriod
import ru.bravania.app.dialog.model.ItemSelectedPeriodEmpty
import ru.bravania.app.dialog.model.ItemSelectedPeriodImpl
import ru.bravania.app.dialog.model.PeriodPickerParams
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentGoogleMapBinding
import ru.bravania.app.feature.device.databinding.LayoutEventHistoryBinding
import ru.bravania.app.feature.device.databinding.TrackPickerBinding
import ru.bravania.app.feature.device.history.DateDecoration
import ru.bravania.app.feature.device.history.HistoryAdapter
import ru.bravania.app.feature.device.history.HistoryListener
import ru.bravania.app.feature.device.map.MapViewModel
import ru.bravania.app.feature.device.map.TrackViewModel
import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.map.ItemMapThemeType
import ru.bravania.app.map.MapThemeViewModel
import ru.bravania.app.ui.BottomDividerDecoration
import ru.bravania.app.ui.bottomsheet.SLBottomSheetState
import ru.bravania.app.ui.bottomsheet.SLBottomSheetStateListener
import ru.bravania.app.ui.bottomsheet.SLDragListener
import ru.bravania.lib.log.SLog
import kotlin.math.max

class GoogleMapFragment : Fragment(),
    OnMapReadyCallback,
    GoogleMap.OnMapClickListener,
    HistoryListener,
    SLBottomSheetStateListener,
    SLDragListener {

    private lateinit var googleMap: GoogleMap
    private lateinit var mapFragment: SupportMapFragment

    private lateinit var binding: FragmentGoogleMapBinding
    private lateinit var eventHistoryBinding: LayoutEventHistoryBinding
    private lateinit var trackPickerBinding: TrackPickerBinding

    /**
     * One of three candidates for the map's bottom padding; setMapPadding takes the largest, so
     * the default 0 never wins over a visible sheet.
     */
    private var bannerHeight: Int = 0
    /**
     * Pixels from the bottom of the track sheet's parent to the sheet's top, refreshed on every
     * drag of that sheet and reused for both map and button padding.
     */
    private var slideOffset: Int = 0

    private lateinit var viewModel: MapViewModel
    private lateinit var mapThemeViewModel: MapThemeViewModel
    private lateinit var trackViewModel: TrackViewModel

    /**
     * The findCar button moves the camera only while this device's geo is an ItemGeoDefined; the
     * default instance is used until it is replaced.
     */
    private var device = ItemDevice()

    companion object {
        @JvmStatic
        fun newInstance(): GoogleMapFragment {
            return GoogleMapFragment()
        }
    }

    /**
     * Inflates with attachToRoot false because the sheet receives the root through content.
     * Registering this as both state and drag listener is what makes onStateChanged and onDrag
     * fire for the track sheet.
     */
    private fun initTrackBottomSheet() {
        trackPickerBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.track_picker,
            binding.trackBottomSheet,
            false
        )

        trackPickerBinding.lifecycleOwner = this
        binding.trackBottomSheet.content = trackPickerBinding.root
        binding.trackBottomSheet.listener = this
        binding.trackBottomSheet.dragListener = this
    }

    /**
     * Only a state listener is registered here, not a drag listener, so dragging the events sheet
     * never changes map or button padding.
     */
    private fun initEventsBottomSheet() {
        binding.eventsBottomSheet.title = R.string.events_on_track_title

        val eventsAdapter = HistoryAdapter(this)

        eventHistoryBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_event_history,
            binding.eventsBottomSheet,
            false
        )

        eventHistoryBinding.lifecycleOwner = this
        eventHistoryBinding.recyclerView.adapter = eventsAdapter
        eventHistoryBinding.recyclerView.addItemDecoration(
            BottomDividerDecoration(
                requireContext(),
                75f
            )
        )
        eventHistoryBinding.recyclerView.addItemDecoration(
            DateDecoration(
                requireContext()
            )
        )

        binding.apply {
            // Peek height is 60% of the screen height, e.g. 2000 px tall gives (2000 * .6).toInt()
            // = 1200 px.
            eventsBottomSheet.peekHeight = (resources.displayMetrics.heightPixels * .6).toInt()
            eventsBottomSheet.content = eventHistoryBinding.root
            eventsBottomSheet.listener = this@GoogleMapFragment
        }
    }

    /**
     * Bottom padding is the largest of bannerHeight, slideOffset and the part of the root below
     * the track sheet's top. With banner 100, slideOffset 300, root height 2000 and sheet top 1600
     * that is max(100, max(300, 400)) = 400. The isInitialized guard lets this be called before
     * the map exists without throwing.
     */
    private fun setMapPadding() {
        if (::googleMap.isInitialized) {
            googleMap.setPadding(
                0,
                0,
                0,
                max(
                    bannerHeight,
                    max(slideOffset, binding.root.height - binding.trackBottomSheet.top)
                )
            )
        }
    }

    private fun updateButtonsPadding() {
        binding.mapButtons.root.apply {
            // Keeps the left, top and right padding and replaces only the bottom, so the buttons
            // sit above the dragged track sheet.
            setPadding(paddingLeft, paddingTop, paddingRight, slideOffset)
        }
    }

    override fun onDrag(view: View, offset: Float) {
        if (view == binding.trackBottomSheet) {
            // With the parent's bottom at 2000 and the sheet's top at 1500 this gives 500.
            slideOffset = (view.parent as ViewGroup).bottom - view.top
            setMapPadding()
            updateButtonsPadding()
            // Padding is set before this camera call, so the call runs with the new bottom padding
            // already applied to the map.
            animateCameraToSection()
        }
    }

    override fun onStateChanged(view: View, state: SLBottomSheetState) {
        super.onStateChanged(view, state)
        // Only the HIDDEN state is acted on. The events sheet reports to trackViewModel, the track
        // sheet to viewModel, and any other view or state is ignored.
        when (view) {
            binding.eventsBottomSheet -> {
                when (state) {
                    SLBottomSheetState.HIDDEN -> {
                        trackViewModel.hideEventsBottomSheet()
                    }
                    else -> {}
                }
            }
            binding.trackBottomSheet -> {
                when (state) {
                    SLBottomSheetState.HIDDEN -> {
                        viewModel.hideTrackBottomSheet()
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            inflateMenu(R.menu.configuration_menu)
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_map_settings -> viewModel.onMapSettingsClick()
                    R.id.action_light_theme -> mapThemeViewModel.setMapTheme(ItemMapThemeType.LIGHT_THEME)
                    R.id.action_dark_theme -> mapThemeViewModel.setMapTheme(ItemMapThemeType.DARK_THEME)
                    R.id.action_follow_app_theme -> mapThemeViewModel.setMapTheme(
                        ItemMapThemeType.FOLLOW_APP_THEME
                    )
                }
                // Returning true for every item, including ids not listed above, marks each menu
                // click as consumed.
                true
            }
        }
        // Every map button first hides the events sheet before doing its own action.
        binding.mapButtons.findMe.setOnClickListener {
            trackViewModel.hideEventsBottomSheet()
            viewModel.onFindMeClick()
        }
        binding.mapButtons.findCar.setOnClickListener {
            trackViewModel.hideEventsBottomSheet()
            // When the location is not an ItemGeoDefined the click ends here and the camera stays
            // where it is.
            val defined = device.geo as? ItemGeoDefined ?: return@setOnClickListener
            animateCameraToDevice(defined)
        }
        binding.mapButtons.period.setOnClickListener {
            trackViewModel.hideEventsBottomSheet()
            PeriodPickerDialogFragment.open(
                parentFragmentManager,
                PeriodPickerParams(3)
            )
        }
        binding.mapButtons.speedTime.setOnClickListener {
            trackViewModel.hideEventsBottomSheet()
            DateTimePickerDialogFragment.open(parentFragmentManager, 3)
        }
        // Bound to viewLifecycleOwner, so the listener is dropped when the view is destroyed. A
        // missing "selectedDate" gives null and nothing happens.
        parentFragmentManager.setFragmentResultListener(
            "date", viewLifecycleOwner,
            { _, bundle ->
                // The typed getParcelable overload exists only from API 33
                val period = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("selectedDate", ItemSelectedPeriod::class.java)
                } else {
                    // The nullable cast keeps a missing key as null instead of throwing.
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("selectedDate") as ItemSelectedPeriod?
                }
                // A filled period forwards its begin and end dates, an empty one counts as a
                // cancel, and other ItemSelectedPeriod subtypes are ignored.
                period?.let { result ->
                    when (result) {
                        is ItemSelectedPeriodImpl -> onDateTimeSelected(
                            result.beginDate,
                            result.endDate
                        )
                        is ItemSelectedPeriodEmpty -> onDateTimeCancelled()
                    }
                }
            })
        // Passes the request key through so onPeriodResult receives the same key it was registered
        // under.
        parentFragmentManager.setFragmentResultListener(
            "period", viewLifecycleOwner,
            { requestKey, bundle ->
                onPeriodResult(requestKey, bundle)
            })
        // A failure here is only logged and not rethrown, so the view stays up without a map, and
        // setMapPadding does nothing while googleMap is unset.
        try {
            mapFragment.getMapAsync(this)
        } catch (error: Throwable) {
            SLog.e("GoogleMapFragment", "[onViewCreated] failed: %s", error)
        }
    }
}
