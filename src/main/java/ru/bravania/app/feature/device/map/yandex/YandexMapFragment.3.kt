/*
 * Shows a Yandex MapKit map for one device, with a toolbar, action buttons, an events bottom sheet
 * and a track picker. onViewCreated binds the layout, then wires each action button so that it
 * first hides the events sheet through trackViewModel and then does its own work. Close and
 * settings clicks go to viewModel. Picker dialogs open on parentFragmentManager and report back
 * through fragment result listeners keyed "date" and "period", which call a select or cancel
 * handler. onDestroyView dismisses the LBS info dialog.
 */
package ru.bravania.app.feature.device.map.yandex

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.ScreenRect
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.mapview.MapView as MapView2
import com.yandex.mapkit.user_location.UserLocationObjectListener
import java.io.Serializable
import ru.bravania.app.dialog.DateTimePickerDialogFragment
import ru.bravania.app.dialog.PeriodPickerDialogFragment
import ru.bravania.app.dialog.model.ItemSelectedPeriod
import ru.bravania.app.dialog.model.ItemSelectedPeriodEmpty
import ru.bravania.app.dialog.model.ItemSelectedPeriodImpl
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentYandexMapBinding
import ru.bravania.app.feature.device.history.DateDecoration
import ru.bravania.app.feature.device.history.HistoryAdapter
import ru.bravania.app.feature.device.map.MapView
import ru.bravania.app.feature.device.map.MapViewModel
import ru.bravania.app.feature.device.map.TrackViewModel
import ru.bravania.app.feature.device.map.model.ItemDevice
import ru.bravania.app.feature.device.map.model.ItemGeoDefined
import ru.bravania.app.feature.device.map.model.MapState
import ru.bravania.app.feature.device.map.model.MapStateInactive
import ru.bravania.app.ui.BottomDividerDecoration
import ru.bravania.app.ui.BottomMarginDecoration
import ru.bravania.lib.log.SLog

/**
 * viewModel, trackViewModel and onCloseClickListener are lateinit and are not assigned in
 * onViewCreated, so they must be set before any click or result arrives, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
class YandexMapFragment : Fragment(), MapView, MapObjectTapListener,
    UserLocationObjectListener, InputListener {

    private lateinit var binding: FragmentYandexMapBinding

    lateinit var viewModel: MapViewModel

    private lateinit var trackViewModel: TrackViewModel

    /**
     * Stays null until onViewCreated builds it from the event history layout root.
     */
    private var eventsBottomSheet: BottomSheetBehavior<View>? = null

    private lateinit var yandexMap: MapView2

    /**
     * A child collection of the map's root objects, created once per view in onViewCreated.
     */
    private lateinit var mapObjects: MapObjectCollection

    private lateinit var onCloseClickListener: MapView.OnCloseClickListener

    /**
     * Held so that a second tap on the LBS info view closes the open dialog before showing a new
     * one, and so the dialog can be closed when the view is destroyed.
     */
    private var lbsInfoDialog: AlertDialog? = null

    /**
     * Starts as an empty ItemDevice; the find-car button moves the camera only when its geo is an
     * ItemGeoDefined.
     */
    private var device = ItemDevice()

    /**
     * Constants
     */
    companion object {
        private const val TAG = "YandexMapFragment"

        private const val LOG_SPEED_TIME = "date"

        private const val LOG_PERIOD = "period"

        private const val STATE = "map_state"

        // Passed unchanged to BottomDividerDecoration for each history row.
        private const val BOTTOM_DIVIDER_DEVICE_MAP = 75F

        /**
         * Passing arguments to a fragment.
         */
        fun newInstance(state: MapState = MapStateInactive): YandexMapFragment {
            // The state is put into the arguments bundle under STATE as a Serializable, so it is
            // kept when the fragment is recreated.
            return YandexMapFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(STATE, state as Serializable)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentYandexMapBinding.bind(view)

        val historyAdapter = HistoryAdapter()
        binding.eventHistoryLayout.recyclerView.apply {
            adapter = historyAdapter
            addItemDecoration(BottomDividerDecoration(requireContext(), BOTTOM_DIVIDER_DEVICE_MAP))
            addItemDecoration(BottomMarginDecoration(requireContext(), 96))
            addItemDecoration(DateDecoration(requireContext()))
        }

        binding.eventHistoryLayout.run {
            eventsBottomSheet = BottomSheetBehavior.from(root)
            // Gives the history list a fixed height of half the display, for example 1200 px on a
            // 2400 px screen, instead of letting it grow with its items.
            recyclerView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                resources.displayMetrics.heightPixels / 2
            )
        }

        yandexMap = binding.yandexMapView

        binding.toolbar.setNavigationOnClickListener {
            // onMapCloseClick returning true means the view model handled the close itself; only
            // when it returns false is the host's close listener told.
            if (!viewModel.onMapCloseClick()) {
                onCloseClickListener.onMapCloseClick(this)
            }
        }

        binding.toolbar.inflateMenu(R.menu.configuration_menu)
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_map_settings -> viewModel.onMapSettingsClick()
            }
            // Returns true for every item, so all menu clicks count as handled, even ones that
            // match no branch.
            true
        }
        binding.eventHistoryLayout.hideEvents.setOnClickListener {
            trackViewModel.hideEventsBottomSheet()
        }

        binding.findMe.setOnClickListener {
            trackViewModel.hideEventsBottomSheet()
            // With location enabled the camera goes to the user; otherwise a dialog about location
            // checking is shown instead.
            if (isLocationProviderEnabled) {
                animateCameraToUser()
            } else {
                showLocationCheckDialog()
            }
        }
        binding.findCar.setOnClickListener {
            trackViewModel.hideEventsBottomSheet()
            (device.geo as? ItemGeoDefined)?.let { geo -> animateCameraToDevice(geo) }
        }
        binding.period.setOnClickListener {
            trackViewModel.hideEventsBottomSheet()
            PeriodPickerDialogFragment.open(parentFragmentManager, 3)
        }
        binding.speedTime.setOnClickListener {
            trackViewModel.hideEventsBottomSheet()
            DateTimePickerDialogFragment.open(parentFragmentManager, 3)
        }
        binding.routeToCar.setOnClickListener {
            trackViewModel.hideEventsBottomSheet()

            createRouteToCar()
        }

        binding.copyDeviceCoordinates.setOnClickListener {
            trackViewModel.hideEventsBottomSheet()

            copyCoordinates()
        }

        binding.lbsInfoView.setOnClickListener {
            trackViewModel.hideEventsBottomSheet()
            lbsInfoDialog?.dismiss()

            lbsInfoDialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.lbs_info)
                .setMessage(R.string.lbs_info_message)
                .setPositiveButton(ru.bravania.app.R.string.close, null)
                .show()
        }

        // On every layout change of the track picker, the map's focus rect is set to the part of
        // the map between the toolbar and the visible picker. For example, a map spanning 0..2000
        // with a 150 px toolbar and a visible 400 px picker gets focus 150..1600; a hidden picker
        // adds nothing.
        binding.trackPickerLayout.trackPicker.addOnLayoutChangeListener { view, _, top, _, _, _, oldTop, _, _ ->
            SLog.d(TAG, "[onTrackPickerLayoutChange] isVisible: %s, top: %s, oldTop: %s", view.isVisible, top, oldTop)
            // The info layout is animated only when the picker's top edge has actually moved.
            if (top != oldTop) {
                animateUpInfoLayout()
            }
            val rect = Rect()
            // getGlobalVisibleRect returns false when no part of the map is on screen, so there is
            // nothing to focus.
            if (!binding.yandexMapView.getGlobalVisibleRect(rect)) {
                return@addOnLayoutChangeListener
            }

            val toolbarHeight = binding.toolbar.height
            val trackPickerHeight = if (view.isVisible) view.height else 0

            val left = rect.left
            // This shadows the lambda's top parameter; from here on top is the map's top edge plus
            // the toolbar height.
            val top = rect.top + toolbarHeight
            val right = rect.right
            val bottom = rect.bottom - trackPickerHeight

            // When the toolbar and picker together cover the whole map height, the rect would be
            // empty or inverted, so the old focus is kept.
            if (top >= bottom) {
                return@addOnLayoutChangeListener
            }

            val screenRect = ScreenRect(ScreenPoint(left, top), ScreenPoint(right, bottom))
            binding.yandexMapView.setFocusRect(screenRect)
        }

        initLogo()

        mapObjects = binding.yandexMapView.map.mapObjects.addCollection()

        // Rotation gestures are turned off, so the map cannot be rotated by touch.
        binding.yandexMapView.map.isRotateGesturesEnabled = false

        yandexMap.setOnClickListener {
            viewModel.onMapClick()
            trackViewModel.hideEventsBottomSheet()
        }

        // Bound to viewLifecycleOwner, so the listener is removed when the view is destroyed and
        // added again on the next onViewCreated.
        parentFragmentManager.setFragmentResultListener(LOG_SPEED_TIME, viewLifecycleOwner) { _, data ->
            val result: ItemSelectedPeriod? = if (Build.VERSION.SDK_INT >= 33) {
                data.getParcelable("selectedDate", ItemSelectedPeriod::class.java)
            } else {
                data.getParcelable("selectedDate")
            }
            // A null bundle value or any other ItemSelectedPeriod subtype is ignored.
            when (result) {
                is ItemSelectedPeriodImpl -> onDateTimeSelected(result.beginDate, result.endDate)
                is ItemSelectedPeriodEmpty -> onDateTimeCancelled()
                else -> {}
            }
        }

        parentFragmentManager.setFragmentResultListener(LOG_PERIOD, viewLifecycleOwner) { _, data ->
            val result: ItemSelectedPeriod? = if (Build.VERSION.SDK_INT >= 33) {
                data.getParcelable("selectedPeriod", ItemSelectedPeriod::class.java)
            } else {
                data.getParcelable("selectedPeriod")
            }
            when (result) {
                is ItemSelectedPeriodImpl -> onPeriodSelected(result.beginDate, result.endDate)
                is ItemSelectedPeriodEmpty -> onPeriodCanceled()
                else -> {}
            }
        }

        // Map taps and long taps are sent to this fragment through its InputListener
        // implementation.
        yandexMap.map.addInputListener(this)
    }

    override fun onDestroyView() {
        // Closes the dialog before the view goes away, so no dialog window stays attached to a
        // dead view; the field is then cleared for the next view.
        lbsInfoDialog?.dismiss()
        lbsInfoDialog = null
        super.onDestroyView()
    }

}
