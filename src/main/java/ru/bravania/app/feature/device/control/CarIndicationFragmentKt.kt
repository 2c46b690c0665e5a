/*
 * Fills the car screen. It inflates a data-bound layout, sets up a horizontal reed strip and adds
 * a telemetry child fragment when none exists. In onActivityCreated it builds the control
 * subcomponent and binds thirteen view models, each obtained with the activity as owner.
 * TooltipsViewModel drives the pop-ups: each tooltip it emits becomes TooltipTexts shown in a
 * plain or an action dialog, and other events open tag help dialogs or a prolong-error alert. The
 * steps follow lifecycle order: the binding comes from onCreateView, while view models and
 * observers come from onActivityCreated and are tied to viewLifecycleOwner.
 */
package ru.bravania.app.feature.device.control

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.control.model.AutostartViewModel
import ru.bravania.app.feature.device.control.model.EngineViewModel
import ru.bravania.app.feature.device.control.model.GuardViewModel
import ru.bravania.app.feature.device.control.model.IndicatorsViewModel
import ru.bravania.app.feature.device.control.model.ItemTooltip
import ru.bravania.app.feature.device.control.model.ItemTooltipAlarm
import ru.bravania.app.feature.device.control.model.ItemTooltipAlarmMove
import ru.bravania.app.feature.device.control.model.ItemTooltipAntiHijack
import ru.bravania.app.feature.device.control.model.ItemTooltipBattery
import ru.bravania.app.feature.device.control.model.ItemTooltipClock
import ru.bravania.app.feature.device.control.model.ItemTooltipDVR
import ru.bravania.app.feature.device.control.model.ItemTooltipDome
import ru.bravania.app.feature.device.control.model.ItemTooltipEmpty
import ru.bravania.app.feature.device.control.model.ItemTooltipEngineLock
import ru.bravania.app.feature.device.control.model.ItemTooltipEngineTimer
import ru.bravania.app.feature.device.control.model.ItemTooltipEngineTimerWithProlong
import ru.bravania.app.feature.device.control.model.ItemTooltipHand
import ru.bravania.app.feature.device.control.model.ItemTooltipHoodLock
import ru.bravania.app.feature.device.control.model.ItemTooltipImpl
import ru.bravania.app.feature.device.control.model.ItemTooltipKey
import ru.bravania.app.feature.device.control.model.ItemTooltipLeftAlarmSensor
import ru.bravania.app.feature.device.control.model.ItemTooltipNeutral
import ru.bravania.app.feature.device.control.model.ItemTooltipParking
import ru.bravania.app.feature.device.control.model.ItemTooltipParkingPay
import ru.bravania.app.feature.device.control.model.ItemTooltipRightAlarmSensor
import ru.bravania.app.feature.device.control.model.ItemTooltipShockHigh
import ru.bravania.app.feature.device.control.model.ItemTooltipShockLow
import ru.bravania.app.feature.device.control.model.ItemTooltipSmartComfort
import ru.bravania.app.feature.device.control.model.ItemTooltipSmartComfortWithModify
import ru.bravania.app.feature.device.control.model.ItemTooltipStayHome
import ru.bravania.app.feature.device.control.model.ItemTooltipStopSign
import ru.bravania.app.feature.device.control.model.ItemTooltipTag
import ru.bravania.app.feature.device.control.model.ItemTooltipTagDisconnected
import ru.bravania.app.feature.device.control.model.ItemTooltipTagLowBattery
import ru.bravania.app.feature.device.control.model.ItemTooltipTemperature
import ru.bravania.app.feature.device.control.model.ItemTooltipTilt
import ru.bravania.app.feature.device.control.model.ItemTooltipValet
import ru.bravania.app.feature.device.control.model.ItemTooltipWebastoTimer
import ru.bravania.app.feature.device.control.model.ItemTooltipWebastoTimerWithProlong
import ru.bravania.app.feature.device.control.model.LastEventViewModel
import ru.bravania.app.feature.device.control.model.ModeViewModel
import ru.bravania.app.feature.device.control.model.ReedAlarmViewModel
import ru.bravania.app.feature.device.control.model.RideViewModel
import ru.bravania.app.feature.device.control.model.SensorsViewModel
import ru.bravania.app.feature.device.control.model.TimerViewModel
import ru.bravania.app.feature.device.control.model.TooltipsViewModel
import ru.bravania.app.feature.device.control.model.VehicleViewModel
import ru.bravania.app.feature.device.databinding.FragmentCarIndicationBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.smartcomfort.SmartComfortEnabledOptionsViewModel
import ru.bravania.app.util.ElapsedTimeFormatterImpl
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

/**
 * Log tag for tooltip tracing in this file.
 */
private const val TAG = "CarIndicationFragment"

/**
 * Title, description, and the text of an action or of extra info, of one tooltip.
 */
private class TooltipTexts(
    val title: String,
    val description: CharSequence? = null,
    val actionText: String? = null,
    val extraInfo: String? = null
)

/**
 * The car picture of the Control tab with its state icons, timers, speed, the last event line and
 * the telemetry strip. Tapping an icon shows its tooltip in a bottom sheet.
 */
class CarIndicationFragment : Fragment(), ReedIndicatorAdapter.OnReedAlarmItemClickListener {

    /**
     * Assigned in onCreateView; every later callback reads it, so none may run before the view
     * exists.
     */
    private lateinit var binding: FragmentCarIndicationBinding

    /**
     * Set in onActivityCreated; onReedAlarmItemClick and the observers depend on them.
     */
    private lateinit var tooltipsViewModel: TooltipsViewModel
    private lateinit var reedAlarmViewModel: ReedAlarmViewModel

    /**
     * Holds the one prolong-error alert, so a new error replaces it and onPause can dismiss it.
     */
    private var alertDialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_indication, container, false)
        // Using the view lifecycle stops layout bindings when the view is destroyed while the
        // fragment object stays, for example on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets this fragment as its click listener, routing reed taps to
        // onReedAlarmItemClick.
        binding.reedRecycler.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        binding.reedRecycler.adapter = ReedIndicatorAdapter(this)
        // After recreation the child manager restores the telemetry fragment itself, so adding it
        // only when absent avoids a second copy. commitNow attaches it before this method returns.
        if (childFragmentManager.findFragmentById(R.id.telemetry) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.telemetry, CarIndicationTelemetryFragment())
                .commitNow()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        val component = getDeviceFeatureComponent(activity)
        // The last-event provider gets the application context, so it holds no reference to the
        // activity.
        val controlComponent = component.controlComponent
            .lastEventProvider(LastEventProviderImpl(requireContext().applicationContext))
            .timeFormatter(ElapsedTimeFormatterImpl())
            .build()

        // Every view model is scoped to the activity; the tooltip dialogs read the same
        // TooltipsViewModel.
        tooltipsViewModel = controlComponent.tooltipsViewModelFactory.of(activity).get(TooltipsViewModel::class.java)
        reedAlarmViewModel = controlComponent.reedAlarmViewModelFactory.of(activity).get(ReedAlarmViewModel::class.java)

        binding.tooltipsViewModel = tooltipsViewModel
        binding.reedAlarmViewModel = reedAlarmViewModel
        binding.autostartViewModel = controlComponent.autostartViewModelFactory.of(activity).get(AutostartViewModel::class.java)
        binding.engineViewModel = controlComponent.engineViewModelFactory.of(activity).get(EngineViewModel::class.java)
        binding.guardViewModel = controlComponent.guardViewModelFactory.of(activity).get(GuardViewModel::class.java)
        binding.indicatorsViewModel = controlComponent.indicatorsViewModelFactory.of(activity).get(IndicatorsViewModel::class.java)
        binding.lastEventViewModel = controlComponent.lastEventViewModelFactory.of(activity).get(LastEventViewModel::class.java)
        binding.modeViewModel = controlComponent.modeViewModelFactory.of(activity).get(ModeViewModel::class.java)
        binding.rideViewModel = controlComponent.rideViewModelFactory.of(activity).get(RideViewModel::class.java)
        binding.sensorViewModel = controlComponent.sensorViewModelFactory.of(activity).get(SensorsViewModel::class.java)
        binding.timerViewModel = controlComponent.timerViewModelFactory.of(activity).get(TimerViewModel::class.java)
        binding.vehicleViewModel = controlComponent.vehicleViewModelFactory.of(activity).get(VehicleViewModel::class.java)
        // Smart comfort comes from its own subcomponent, built here on each call.
        binding.smartComfortViewModel = component.smartComfortComponent.build().viewModelFactory
            .of(activity).get(SmartComfortEnabledOptionsViewModel::class.java)

        // Observers are attached only after tooltipsViewModel is assigned above;
        // viewLifecycleOwner is valid because onViewCreated has already run.
        observeTooltip()
        observeTagDialogs()
        observeProlongErrors()
    }

    /**
     * Only the prolong alert is dismissed here; tooltip and tag dialogs live in the parent
     * fragment manager and stay.
     */
    override fun onPause() {
        super.onPause()
        alertDialog?.dismiss()
    }

    /**
     * Forwards reed-strip taps to the reed view model; no dialog is opened here directly.
     */
    override fun onReedAlarmItemClick() {
        reedAlarmViewModel.onReedTooltipClick()
    }

    /**
     * A tooltip with an action opens the dialog with a button; the dialog runs the action of the
     * view model's current tooltip. An empty tooltip closes both dialogs.
     */
    private fun observeTooltip() {
        // LiveData hands the latest tooltip to a new observer, so after the view is recreated the
        // current tooltip's dialog opens again.
        tooltipsViewModel.itemTooltip.observe(viewLifecycleOwner) { tooltip ->
            when (tooltip) {
                // Both kinds are closed because either one may be on screen.
                null, ItemTooltipEmpty -> {
                    TooltipDialog.close(parentFragmentManager)
                    TooltipWithActionDialog.close(parentFragmentManager)
                }
                is ItemTooltipImpl -> {
                    // For example, ItemTooltipParkingPay gives a title, no description and an
                    // action text, so it goes to TooltipWithActionDialog. ItemTooltipTagLowBattery
                    // has extraInfo but no action, so it goes to TooltipDialog.
                    val texts = tooltip.toTexts()
                    SLog.v(TAG, "[observeTooltip] tooltip: %s", tooltip)
                    // The action path passes no extraInfo, and the plain path no actionText, so a
                    // tooltip with both would lose its extra info.
                    if (texts.actionText != null) {
                        TooltipWithActionDialog.open(parentFragmentManager, texts.title, texts.actionText, texts.description)
                    } else {
                        TooltipDialog.open(parentFragmentManager, texts.title, texts.description, texts.extraInfo)
                    }
                }
            }
        }
    }

    private fun observeTagDialogs() {
        // The emitted value is ignored; each event opens the help dialog.
        tooltipsViewModel.onTagDisconnectedHelp.observe(viewLifecycleOwner) {
            TagDisconnectedHelpDialog.open(parentFragmentManager)
        }
        // Likewise opens the extra-info dialog on every event.
        tooltipsViewModel.onTagLowBatteryExtraInfo.observe(viewLifecycleOwner) {
            TagUpdateDataExtraInfoDialog.open(parentFragmentManager)
        }
    }

    private fun observeProlongErrors() {
        // Engine and Webasto prolong failures show the same alert.
        tooltipsViewModel.onProlongEngineError.observe(viewLifecycleOwner) { showProlongError() }
        tooltipsViewModel.onProlongWebastoError.observe(viewLifecycleOwner) { showProlongError() }
    }

    private fun showProlongError() {
        // Dismissing first keeps at most one alert on screen when errors arrive back to back.
        alertDialog?.dismiss()
        // The title string comes from the app module's R, while the message and button come from
        // this feature's R. A null listener lets the button just close the alert.
        alertDialog = AlertDialog.Builder(requireContext())
            .setTitle(ru.bravania.app.R.string.attention)
            .setMessage(R.string.command_could_not_be_executed)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * A when expression without else must cover every ItemTooltipImpl subtype, so a new one will
     * not compile until it gets a branch. An `is` branch matches subtypes carrying a value, and a
     * bare name matches a single object.
     */
    private fun ItemTooltipImpl.toTexts(): TooltipTexts = when (this) {
        is ItemTooltipAlarm -> TooltipTexts(getString(R.string.alarm_tooltip_title), value)
        // Title only: description, action and extra info stay null, so TooltipDialog shows just
        // the title.
        ItemTooltipAlarmMove -> TooltipTexts(getString(R.string.alarm_move_tooltip))
        ItemTooltipAntiHijack -> TooltipTexts(getString(R.string.antihijack_tooltip_title), getString(R.string.antihijack_tooltip_description))
        is ItemTooltipBattery -> TooltipTexts(getString(R.string.battery_tooltip_title), value)
        is ItemTooltipClock -> TooltipTexts(getString(R.string.clock_tooltip_title), value)
        ItemTooltipDVR -> TooltipTexts(getString(R.string.dvr_tooltip))
        is ItemTooltipDome -> TooltipTexts(getString(R.string.dome_tooltip), value)
        ItemTooltipEngineLock -> TooltipTexts(getString(R.string.engine_lock_tooltip))
        // Unlike the prolong variant below, this has no action, so it opens the plain dialog.
        ItemTooltipEngineTimer -> TooltipTexts(getString(R.string.engine_timer_without_prolong_tooltip))
        is ItemTooltipEngineTimerWithProlong -> TooltipTexts(
            getString(R.string.engine_timer_tooltip),
            actionText = getString(ru.bravania.app.R.string.notification_action_prolong)
        )
        ItemTooltipHand -> TooltipTexts(getString(R.string.handsFree_tooltip_title), getString(R.string.handsFree_tooltip_description))
        ItemTooltipHoodLock -> TooltipTexts(getString(R.string.hood_lock_tooltip))
        ItemTooltipKey -> TooltipTexts(getString(R.string.key_tooltip))
        // Left and right sensors share one text.
        ItemTooltipLeftAlarmSensor -> TooltipTexts(getString(R.string.alarm_sensor_tooltip))
        ItemTooltipNeutral -> TooltipTexts(getString(R.string.neutral_tooltip_title), getString(R.string.neutral_tooltip_description))
        ItemTooltipParking -> TooltipTexts(getString(R.string.parking_tooltip))
        is ItemTooltipParkingPay -> TooltipTexts(
            getString(R.string.parking_pay_tooltip),
            actionText = getString(R.string.parking_pay_title)
        )
        ItemTooltipRightAlarmSensor -> TooltipTexts(getString(R.string.alarm_sensor_tooltip))
        ItemTooltipShockHigh -> TooltipTexts(getString(R.string.shock_high_tooltip))
        ItemTooltipShockLow -> TooltipTexts(getString(R.string.shock_low_tooltip))
        // Shares its title with the modify variant, which differs only by the action text.
        ItemTooltipSmartComfort -> TooltipTexts(getString(R.string.main_screen_widget_smart_comfort_title))
        is ItemTooltipSmartComfortWithModify -> TooltipTexts(
            getString(R.string.main_screen_widget_smart_comfort_title),
            actionText = getString(R.string.smart_comfort_change_choice_title)
        )
        ItemTooltipStayHome -> TooltipTexts(getString(R.string.stay_home_title), getString(R.string.stay_home_description))
        ItemTooltipStopSign -> TooltipTexts(getString(R.string.stop_sign_tooltip_title), getString(R.string.stop_sign_tooltip_description))
        ItemTooltipTag -> TooltipTexts(getString(R.string.tag_tooltip_active_text_title), getString(R.string.tag_tooltip_active_text))
        is ItemTooltipTagDisconnected -> TooltipTexts(
            getString(R.string.tag_tooltip_inactive_title),
            getString(R.string.tag_tooltip_inactive_description),
            actionText = getString(R.string.tag_tooltip_inactive_action_text)
        )
        is ItemTooltipTagLowBattery -> TooltipTexts(
            getString(R.string.tag_tooltip_low_battery_title),
            value,
            extraInfo = getString(R.string.tag_tooltip_low_battery_extra_info)
        )
        is ItemTooltipTemperature -> TooltipTexts(getString(R.string.temperature_tooltip_title), value)
        ItemTooltipTilt -> TooltipTexts(getString(R.string.alarm_tilt_tooltip))
        ItemTooltipValet -> TooltipTexts(getString(R.string.valet_tooltip_title), getString(R.string.valet_tooltip_description))
        ItemTooltipWebastoTimer -> TooltipTexts(getString(R.string.webasto_tooltip))
        is ItemTooltipWebastoTimerWithProlong -> TooltipTexts(
            getString(R.string.webasto_with_prolong_tooltip),
            actionText = getString(ru.bravania.app.R.string.notification_action_prolong)
        )
    }

    /**
     * Detaching the adapter before the view goes releases its view holders and drops the
     * recycler's link to the adapter, which holds this fragment as listener.
     */
    override fun onDestroyView() {
        binding.reedRecycler.adapter = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Creates the fragment with no arguments; it reads all state from the activity's view
         * models.
         */
        fun newInstance() = CarIndicationFragment()
    }
}
