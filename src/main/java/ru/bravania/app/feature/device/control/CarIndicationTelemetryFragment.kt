/*
 * Shows a vehicle's telemetry indicators in a RecyclerView and connects them to three view models
 * shared with the host activity. The view and adapter are built in onCreateView and onViewCreated,
 * and the view models are fetched and observed in onActivityCreated, so the list exists before any
 * observer touches it. The screen config and the one-row flag together choose between a horizontal
 * single-row layout and a centered flex layout. Indicator taps go to the command or telemetry view
 * model, and an auto-scroller is started by a view model event and stopped by touch or pause.
 */
package ru.bravania.app.feature.device.control

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.LazyThreadSafetyMode

import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.device.DeviceFeatureViewModel
import ru.bravania.app.feature.device.DeviceFeatureViewModelFactory
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.ScreenConfig
import ru.bravania.app.feature.device.ScreenConfigDefault
import ru.bravania.app.feature.device.commands.CommandViewModelFactory
import ru.bravania.app.feature.device.commands.CommandsViewModel
import ru.bravania.app.feature.device.control.item.ItemTelemetryImpl
import ru.bravania.app.feature.device.control.item.ItemTelemetryType
import ru.bravania.app.feature.device.control.model.TelemetryViewModel
import ru.bravania.app.feature.device.control.scroll.RecyclerViewAutoScroller
import ru.bravania.app.feature.device.control.ui.SmoothLinearLayoutManager
import ru.bravania.app.feature.device.databinding.FragmentCarIndicationTelemetryBinding
import ru.bravania.app.feature.device.fuelsettings.EditFuelSettingsDialog
import ru.bravania.app.feature.device.fuelsettings.ResetFuelSettingsDialog
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.statistics.DeviceStatisticsManager
import ru.bravania.lib.flexboxlayout.FlexboxLayoutManager
import ru.bravania.lib.std.mvvm.of

/**
 * Tag sent to the statistics manager when the parking-pay indicator is tapped.
 */
private const val INDICATOR_PARKING_PAY = "parking"

/**
 * Number of off-screen item views the list keeps without rebinding them.
 */
private const val ITEM_VIEW_CACHE_SIZE = 10

class CarIndicationTelemetryFragment : Fragment(), IndicatorAdapter.OnItemTelemetryClickListener {

    private lateinit var viewAdapter: IndicatorAdapter
    private lateinit var binding: FragmentCarIndicationTelemetryBinding

    private lateinit var featureViewModel: DeviceFeatureViewModel
    private lateinit var telemetryViewModel: TelemetryViewModel

    private lateinit var featureViewModelFactory: DeviceFeatureViewModelFactory
    private lateinit var telemetryViewModelFactory: TelemetryViewModelFactory

    private lateinit var cmdViewModelFactory: CommandViewModelFactory
    private lateinit var cmdViewModel: CommandsViewModel

    /**
     * Built in onViewCreated for the current view's list, so it must not be touched before
     * onViewCreated.
     */
    private lateinit var autoScroller: RecyclerViewAutoScroller

    /**
     * Last fuel settings dialog opened here, so that opening another one dismisses it first and
     * only one shows at a time.
     */
    private var fuelSettingsDialog: DialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_indication_telemetry, container, false)
        // Lets bound LiveData expressions in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewAdapter = IndicatorAdapter(this)
        binding.recyclerView.adapter = viewAdapter
        autoScroller = RecyclerViewAutoScroller(binding.recyclerView)
        // Any touch stops auto-scrolling; returning false leaves the event unconsumed, so the list
        // still scrolls by hand.
        binding.recyclerView.setOnTouchListener { v, event ->
            autoScroller.stop()
            return@setOnTouchListener false
        }
        binding.recyclerView.setItemViewCacheSize(ITEM_VIEW_CACHE_SIZE)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // View models are scoped to the activity, so they are shared with other fragments of that
        // activity; this requires the fragment to be attached.
        featureViewModelFactory = getDeviceFeatureComponent(requireActivity()).viewModelFactory
        featureViewModel = featureViewModelFactory.of(requireActivity()).get(DeviceFeatureViewModel::class.java)

        telemetryViewModelFactory = getDeviceFeatureComponent(requireActivity()).telemetryViewModelFactory
        telemetryViewModel = telemetryViewModelFactory.of(requireActivity()).get(TelemetryViewModel::class.java)

        cmdViewModelFactory = getDeviceFeatureComponent(requireActivity()).commandComponent.build().viewModelFactory
        cmdViewModel = cmdViewModelFactory.of(requireActivity()).get(CommandsViewModel::class.java)

        binding.viewModel = telemetryViewModel
        binding.featureViewModel = featureViewModel

        telemetryViewModel.onTelemetryScrollNeeded.observe(viewLifecycleOwner) {
            autoScroller.start()
        }

        // This observer and the next one both need both values, so no layout manager is set until
        // each has emitted once. For example, if the flag emits true first it returns early, and a
        // later ScreenConfigDefault emission then picks the horizontal layout.
        telemetryViewModel.oneRawEnabled.observe(viewLifecycleOwner) { oneRowState ->
            val screenConfig = (featureViewModel.screenConfig.value) ?: return@observe
            updateLayoutManager(oneRowState, screenConfig)
        }

        featureViewModel.screenConfig.observe(viewLifecycleOwner) { screenConfig ->
            val oneRowState = (telemetryViewModel.oneRawEnabled.value) ?: return@observe
            updateLayoutManager(oneRowState, screenConfig)
        }

        observeShowFuelSettingsDialog()
        observeProgress()
    }

    private fun observeShowFuelSettingsDialog() {
        telemetryViewModel.showFuelSettingsDialog.observe(viewLifecycleOwner) { show ->
            fuelSettingsDialog?.dismiss()
            // Each event closes the previous dialog before opening the edit dialog on the parent's
            // fragment manager.
            fuelSettingsDialog = (EditFuelSettingsDialog.open(parentFragmentManager) as DialogFragment)
        }

        telemetryViewModel.showResetFuelSettingsDialog.observe(viewLifecycleOwner) { show ->
            fuelSettingsDialog?.dismiss()
            fuelSettingsDialog = (ResetFuelSettingsDialog.open(parentFragmentManager) as DialogFragment)
        }
    }

    private fun observeProgress() {
        telemetryViewModel.inProgress.observe(viewLifecycleOwner) { isInProgress ->
            if (isInProgress == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun updateLayoutManager(oneRowState: Boolean, screenConfig: ScreenConfig) {
        val recyclerView = binding.recyclerView
        val defaultLayoutParams = (recyclerView.layoutParams) as FrameLayout.LayoutParams
        // The horizontal layout is used only when the one-row flag is set and the config is
        // ScreenConfigDefault; any other config gets the flex layout even in one-row mode.
        val newManager = if (oneRowState && screenConfig is ScreenConfigDefault)
            run {
                // With clipToPadding off, items can scroll into the padding, and the list wraps
                // its content width.
                recyclerView.clipToPadding = false
                defaultLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                return@run SmoothLinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            }
        else
            run {
                recyclerView.clipToPadding = true
                defaultLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                // row direction (0), items centered (2)
                return@run FlexboxLayoutManager(requireContext(), 0).apply {
                    justifyContent = 2
                }
            }
        val oldManager = recyclerView.layoutManager
        // The manager is swapped only when its class changes, so repeated emissions in the same
        // mode keep the current manager and scroll position. The width set above was written into
        // the view's own params object, and reassigning that object makes the view lay out again
        // with the new width.
        if (oldManager == null || newManager::class != oldManager::class) {
            recyclerView.layoutManager = newManager
            recyclerView.layoutParams = defaultLayoutParams
        }
        // Nested scrolling and the container's max-height limit apply only under the default
        // config.
        recyclerView.isNestedScrollingEnabled = screenConfig is ScreenConfigDefault
        binding.telemetryContainer.maxHeightRestricted = screenConfig is ScreenConfigDefault
    }

    override fun onPause() {
        // Stops auto-scrolling so the list does not keep moving while the fragment is paused.
        autoScroller.stop()
        super.onPause()
    }

    override fun onItemTelemetryClick(item: ItemTelemetryImpl) {
        // Parking-pay taps also log a statistics event, fuel taps go to the telemetry view model,
        // and all other types fall through to the command view model.
        when (item.type) {
            is ItemTelemetryType.Balance -> cmdViewModel.onBalanceItemClick()
            is ItemTelemetryType.ParkingPay -> {
                cmdViewModel.onParkingPayItemClick()
                DeviceStatisticsManager.collectIndicatorTapEvent(INDICATOR_PARKING_PAY)
            }
            is ItemTelemetryType.Fuel -> telemetryViewModel.onFuelItemClick()
            else -> cmdViewModel.onItemTelemetryClick(item)
        }
    }

    override fun onChangeValueClick(type: ItemTelemetryType) {
        telemetryViewModel.onChangeValueClick(type)
    }

    override fun onDestroyView() {
        // Detaches the adapter before the view is destroyed; onViewCreated builds a new one for
        // the next view.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
}
