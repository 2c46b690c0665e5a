package ru.bravania.app.feature.device.control

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.dialog.CmdSmsToggleDialogFragment
import ru.bravania.app.cmd.CmdToggleSms
import ru.bravania.app.feature.device.commands.CmdValidationTimeoutGetBalance
import ru.bravania.app.feature.device.commands.CmdValidationTimeoutUpdateInfo
import ru.bravania.app.feature.device.commands.CommandViewModelFactory
import ru.bravania.app.feature.device.commands.CommandsViewModel
import ru.bravania.app.feature.device.commands.DisableHijackDialog
import ru.bravania.app.feature.device.commands.EngineStartMinutesDialogFragment
import ru.bravania.app.feature.device.commands.ItemCmd
import ru.bravania.app.feature.device.commands.ItemsCmdImpl
import ru.bravania.app.feature.device.commands.drawableResId
import ru.bravania.app.feature.device.control.model.ControlViewModel
import ru.bravania.app.feature.device.databinding.FragmentControlButtonsBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.ui.DraweeTimedFloatingActionButton
import ru.bravania.app.feature.device.ui.TimedFloatingActionButton
import ru.bravania.app.util.ElapsedTimeFormatterImpl
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.openSmsApp
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.android.startActivityByUrl
import ru.bravania.lib.std.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.of
import ru.bravania.sdk.cmd.domain.model.SmsCodes
import ru.bravania.sdk.cmd.domain.model.SmsSingle

private const val TAG = "ControlButtonsFragment"
/**
 * Zero-based positions: INDEX_FIRST through INDEX_THIRD stand for 0, 1 and 2.
 */
private const val INDEX_FIRST = 0
private const val INDEX_SECOND = 1
private const val INDEX_THIRD = 2

/**
 * The three quick command buttons of the Control tab (the first three commands) and the "more"
 * button that opens the command list. A touch-protected command runs after a held press.
 */
class ControlButtonsFragment : Fragment() {

    private lateinit var binding: FragmentControlButtonsBinding

    private lateinit var controlViewModelFactory: ControlViewModelFactory
    private lateinit var controlViewModel: ControlViewModel

    private lateinit var cmdViewModelFactory: CommandViewModelFactory
    private lateinit var cmdViewModel: CommandsViewModel

    private var alertDialog: AlertDialog? = null
    private var toggleDialog: CmdSmsToggleDialogFragment? = null

    private val buttons: List<CmdButton>
        get() = listOf(
            CmdButton(binding.firstFloating, binding.firstProgressbar, binding.firstTimeView),
            CmdButton(binding.secondFloating, binding.secondProgressbar, binding.secondTimeView),
            CmdButton(binding.thirdFloating, binding.thirdProgressbar, binding.thirdTimeView)
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_control_buttons, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buttons.forEachIndexed { position, button ->
            button.fab.setOnTimedClickListener(TimedClickListener(position))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        val component = getDeviceFeatureComponent(activity)
        controlViewModelFactory = component.controlComponent
            .lastEventProvider(LastEventProviderImpl(requireContext().applicationContext))
            .timeFormatter(ElapsedTimeFormatterImpl())
            .build()
            .viewModelFactory
        controlViewModel = controlViewModelFactory.of(activity).get(ControlViewModel::class.java)
        cmdViewModelFactory = component.commandComponent.build().viewModelFactory
        cmdViewModel = cmdViewModelFactory.of(activity).get(CommandsViewModel::class.java)

        binding.controlViewModel = controlViewModel

        cmdViewModel.commands.observe(viewLifecycleOwner) { items ->
            val commands = (items as? ItemsCmdImpl)?.items.orEmpty()
            buttons.forEachIndexed { position, button -> button.bind(commands.getOrNull(position)) }
        }
        cmdViewModel.buttonLongPressEnabled.observe(viewLifecycleOwner) { status ->
            status ?: return@observe
            buttons[INDEX_FIRST].fab.longPressEnabled = status.firstButtonEnabled
            buttons[INDEX_SECOND].fab.longPressEnabled = status.secondButtonEnabled
            buttons[INDEX_THIRD].fab.longPressEnabled = status.thirdButtonEnabled
        }

        observeHijack()
        observeCmdValidationTimeout()
        observeError()
        observeOpenSmsApp()
        observeOpenUrl()
        observeCmdAlreadyRunning()
    }

    override fun onPause() {
        super.onPause()
        dismissDialogs()
    }

    private fun observeHijack() {
        cmdViewModel.hijackApproveRequired.observe(viewLifecycleOwner) {
            dismissDialogs()
            alertDialog = AlertDialog.Builder(requireContext())
                .setTitle(ru.bravania.app.R.string.attention)
                .setMessage(R.string.hijack_warning)
                .setPositiveButton(R.string.ok) { _, _ -> cmdViewModel.approve(it) }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
        cmdViewModel.hijackOffRestrictedRequired.observe(viewLifecycleOwner) {
            dismissDialogs()
            alertDialog = AlertDialog.Builder(requireContext())
                .setTitle(ru.bravania.app.R.string.attention)
                .setMessage(R.string.hijack_warning_off_restricted)
                .setPositiveButton(R.string.ok) { _, _ -> cmdViewModel.approve(it) }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
        cmdViewModel.hijackPinCodeRequired.observe(viewLifecycleOwner) {
            DisableHijackDialog.open(it, parentFragmentManager)
        }
        cmdViewModel.engineStartMinutesSelectRequired.observe(viewLifecycleOwner) {
            EngineStartMinutesDialogFragment.open(it, parentFragmentManager)
        }
    }

    private fun observeCmdValidationTimeout() {
        cmdViewModel.cmdValidationTimeout.observe(viewLifecycleOwner) {
            when (it) {
                is CmdValidationTimeoutGetBalance -> {
                    dismissDialogs()
                    alertDialog = AlertDialog.Builder(requireContext())
                        .setTitle(ru.bravania.app.R.string.attention)
                        .setMessage(getString(R.string.balance_interval_info, it.timeLeft))
                        .setPositiveButton(R.string.ok, null)
                        .show()
                }
                is CmdValidationTimeoutUpdateInfo -> {
                    dismissDialogs()
                    alertDialog = AlertDialog.Builder(requireContext())
                        .setTitle(ru.bravania.app.R.string.attention)
                        .setMessage(getString(R.string.battery_temperature_interval_info, it.timeLeft))
                        .setPositiveButton(R.string.ok, null)
                        .show()
                }
                else -> {}
            }
        }
    }

    private fun observeError() {
        cmdViewModel.onError.observe(viewLifecycleOwner) {
            if (it is ErrorResult.DemoException) {
                showShortToast(ru.bravania.app.R.string.demo_exception)
            }
        }
    }

    private fun observeOpenSmsApp() {
        cmdViewModel.openSmsApp.observe(viewLifecycleOwner) {
            when (val sms = it.smsFallback.sms) {
                is SmsSingle -> requireContext().openSmsApp(it.smsFallback.phone, sms.code)
                is SmsCodes -> {
                    dismissDialogs()
                    toggleDialog = CmdSmsToggleDialogFragment.open(
                        parentFragmentManager,
                        CmdToggleSms(it.name, it.smsFallback.phone, sms.on, sms.off)
                    )
                }
                else -> SLog.e(TAG, "[observeOpenSmsApp] invalid sms fallback")
            }
        }
    }

    private fun observeOpenUrl() {
        cmdViewModel.openUrl.observe(viewLifecycleOwner) {
            requireContext().startActivityByUrl(it)
        }
    }

    private fun observeCmdAlreadyRunning() {
        cmdViewModel.onCmdAlreadyRunning.observe(viewLifecycleOwner) {
            showShortToast(R.string.cmd_added_to_queue)
        }
    }

    private fun dismissDialogs() {
        alertDialog?.dismiss()
        toggleDialog?.dismiss()
    }

    /**
     * Views of one command button. A missing command hides the button.
     */
    private class CmdButton(
        val fab: DraweeTimedFloatingActionButton,
        val progressBar: ProgressBar,
        val timeView: AppCompatTextView
    ) {
        fun bind(item: ItemCmd?) {
            if (item == null) {
                fab.visibility = View.GONE
                progressBar.visibility = View.GONE
                timeView.visibility = View.GONE
                return
            }
            fab.visibility = View.VISIBLE
            fab.isEnabled = item.enabled
            fab.contentDescription = item.name
            // The command's own drawable shows while its icon loads and stays if the icon fails.
            fab.hierarchy.setPlaceholderImage(item.drawableResId)
            fab.hierarchy.setFailureImage(item.drawableResId)
            fab.setImageURI(item.iconUrl)
            progressBar.visibility = if (item.ongoing) View.VISIBLE else View.GONE
            timeView.text = item.timeLeft
            timeView.visibility = if (item.timeLeft.isNotBlank()) View.VISIBLE else View.GONE
        }
    }

    private inner class TimedClickListener(private val position: Int) :
        TimedFloatingActionButton.OnTimedClickListener {

        override fun onTimedCancel(v: TimedFloatingActionButton) {
            cmdViewModel.onCmdTimedCancel(position)
        }

        override fun onTimedUpdate(v: TimedFloatingActionButton, timeLeft: Long) {
            cmdViewModel.onCmdTimedUpdate(position, timeLeft, v.timeout)
        }

        override fun onTimedClick(v: TimedFloatingActionButton) {
            cmdViewModel.onCmdTimedClick(position)
        }
    }

    companion object {
        fun newInstance() = ControlButtonsFragment()
    }
}
