/*
 * Shows the device's embedded commands in a list and turns one-shot events from a
 * CommandsViewModel into dialogs, toasts, SMS app launches and URL opens. onCreateView inflates
 * the binding, onViewCreated attaches the adapter, and onActivityCreated fetches both view models
 * with the activity as owner before registering every observer against viewLifecycleOwner. Row
 * taps come back from the adapter through the Listener methods, which either forward to the view
 * model directly or first ask for confirmation. At most one AlertDialog and one SMS toggle dialog
 * are tracked, and dismissDialogs closes both before a new one is shown and on every pause.
 */
package ru.bravania.app.feature.device.embeddedcommands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import ru.bravania.app.cmd.CmdToggleSms
import ru.bravania.app.dialog.CmdSmsToggleDialogFragment
import ru.bravania.app.feature.device.DeviceFeatureViewModel
import ru.bravania.app.feature.device.DeviceFeatureViewModelFactory
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.commands.CmdValidationTimeoutGetBalance
import ru.bravania.app.feature.device.commands.CmdValidationTimeoutUpdateInfo
import ru.bravania.app.feature.device.commands.CommandViewModelFactory
import ru.bravania.app.feature.device.commands.CommandsViewModel
import ru.bravania.app.feature.device.commands.DisableHijackDialog
import ru.bravania.app.feature.device.commands.EngineStartMinutesDialogFragment
import ru.bravania.app.feature.device.commands.ItemCmd
import ru.bravania.app.feature.device.databinding.FragmentEmbeddedCommandsBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.ui.DividerDecoration
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.android.openSmsApp
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.android.startActivityByUrl
import ru.bravania.lib.std.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.of
import ru.bravania.sdk.cmd.domain.model.SmsCodes
import ru.bravania.sdk.cmd.domain.model.SmsSingle

/**
 * Tag used with SLog when an SMS fallback is of neither known kind.
 */
private const val LOG_TAG = "EmbeddedCommandsFragment"


/**
 * Implements Listener so the adapter can report row clicks and SMS sends back to this fragment.
 */
class EmbeddedCommandsFragment : Fragment(), Listener {

    /**
     * These lateinit fields are filled in lifecycle order (binding in onCreateView, adapter in
     * onViewCreated, view models in onActivityCreated), so reading one earlier throws.
     */
    private lateinit var binding: FragmentEmbeddedCommandsBinding
    private lateinit var viewModelFactory: CommandViewModelFactory
    private lateinit var featureViewModelFactory: DeviceFeatureViewModelFactory
    private lateinit var viewModel: CommandsViewModel

    private lateinit var adapter: EmbeddedCommandAdapter
    private lateinit var featureViewModel: DeviceFeatureViewModel

    /**
     * Holds the latest alert so a newer dialog or onPause can close it; the reference is
     * overwritten, never cleared.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Set only by the SmsCodes branch of observeOpenSmsApp.
     */
    private var toggleDialog: CmdSmsToggleDialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_embedded_commands, container, false)
        // Lets LiveData used in the layout's binding expressions follow the view's lifecycle
        // rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment passes itself as the click listener.
        adapter = EmbeddedCommandAdapter(this)
        view.context.getThemeColor(ru.bravania.app.R.attr.dividerColor).let { dividerColor ->
            binding.recyclerView.apply {
                adapter = this@EmbeddedCommandsFragment.adapter
                addItemDecoration(
                    DividerDecoration(
                        view.context, startMargin = 56f, color = dividerColor
                    )
                )
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each call builds a fresh command component and keeps only its view model factory.
        viewModelFactory = requireActivity().getDeviceFeatureComponent().commandComponent.build().viewModelFactory
        featureViewModelFactory = requireActivity().getDeviceFeatureComponent().viewModelFactory
        viewModel = viewModelFactory.of(requireActivity()).get(CommandsViewModel::class.java)
        featureViewModel = featureViewModelFactory.of(requireActivity()).get(DeviceFeatureViewModel::class.java)
        // Bound before observers start, so layout expressions can already read both view models.
        binding.viewModel = viewModel
        binding.featureViewModel = featureViewModel

        // Safe to use viewLifecycleOwner here because onActivityCreated runs after onViewCreated.
        observeHijack()
        observeCmdValidationTimeout()
        observeError()
        observeOpenSmsApp()
        observeOpenUrl()
        observeCmdAlreadyRunning()
    }

    override fun onPause() {
        super.onPause()
        // Any dialog still showing when the fragment leaves the foreground is closed.
        dismissDialogs()
    }

    private fun observeOpenSmsApp() {
        viewModel.openSmsApp.observe(viewLifecycleOwner, Observer {
            // SmsSingle opens the SMS app with the phone and its single code; SmsCodes opens a
            // dialog carrying separate on and off codes; anything else is only logged.
            when (val sms = it.smsFallback.sms) {
                is SmsSingle -> requireContext().openSmsApp(it.smsFallback.phone, sms.code)
                is SmsCodes -> {
                    dismissDialogs()
                    toggleDialog = CmdSmsToggleDialogFragment.open(parentFragmentManager, CmdToggleSms(it.name, it.smsFallback.phone, sms.on, sms.off))
                }
                else -> SLog.e(LOG_TAG, "[observeOpenSmsApp] invalid sms fallback")
            }
        })
    }

    private fun observeHijack() {
        // Both hijack warnings call approve with the emitted value only when OK is pressed; Cancel
        // does nothing.
        viewModel.hijackApproveRequired.observe(viewLifecycleOwner, Observer {
            dismissDialogs()
            alertDialog = AlertDialog.Builder(requireContext())
                .setTitle(ru.bravania.app.R.string.attention)
                .setMessage(R.string.hijack_warning)
                .setPositiveButton(R.string.ok) { _, _ -> viewModel.approve(it) }
                .setNegativeButton(R.string.cancel, null)
                .show()
        })
        viewModel.hijackOffRestrictedRequired.observe(viewLifecycleOwner, Observer {
            dismissDialogs()
            alertDialog = AlertDialog.Builder(requireContext())
                .setTitle(ru.bravania.app.R.string.attention)
                .setMessage(R.string.hijack_warning_off_restricted)
                .setPositiveButton(R.string.ok) { _, _ -> viewModel.approve(it) }
                .setNegativeButton(R.string.cancel, null)
                .show()
        })
        // These two dialogs are not stored, so dismissDialogs does not close them.
        viewModel.hijackPinCodeRequired.observe(viewLifecycleOwner, Observer {
            DisableHijackDialog.open(it, parentFragmentManager)
        })
        viewModel.engineStartMinutesSelectRequired.observe(viewLifecycleOwner, Observer {
            EngineStartMinutesDialogFragment.open(it, parentFragmentManager)
        })
    }

    private fun observeCmdValidationTimeout() {
        viewModel.cmdValidationTimeout.observe(viewLifecycleOwner, Observer {
            // The remaining time is formatted into the message; any other subtype of the event is
            // silently ignored.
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
            }
        })
    }

    private fun observeError() {
        viewModel.onError.observe(viewLifecycleOwner, Observer {
            // Only the demo error is surfaced here; every other ErrorResult is ignored by this
            // fragment.
            when (it) {
                is ErrorResult.DemoException -> {
                    showShortToast(ru.bravania.app.R.string.demo_exception)
                }
                else -> Unit
            }
        })
    }

    private fun observeOpenUrl() {
        viewModel.openUrl.observe(viewLifecycleOwner, Observer {
            requireContext().startActivityByUrl(it)
        })
    }

    private fun observeCmdAlreadyRunning() {
        viewModel.onCmdAlreadyRunning.observe(viewLifecycleOwner, Observer {
            // Tells the user the command was queued because one is already running.
            showShortToast(R.string.cmd_added_to_queue)
        })
    }

    /**
     * Only dismisses; the fields keep pointing at the closed dialogs.
     */
    private fun dismissDialogs() {
        alertDialog?.dismiss()
        toggleDialog?.dismiss()
    }

    /**
     * For a protected item, a non-cancelable confirmation is shown and onCmdClick runs with
     * item.key only after OK; for an unprotected item the command is sent immediately. In both
     * cases earlier dialogs are closed first.
     */
    override fun onItemClick(item: ItemCmd) {
        dismissDialogs()
        if (item.touchProtection) {
            alertDialog = AlertDialog.Builder(requireContext())
                .setTitle(resources.getString(R.string.accidental_pressing_title))
                .setMessage(R.string.execute_command)
                .setPositiveButton(R.string.ok) { _, _ ->
                    viewModel.onCmdClick(item.key)
                }
                .setNegativeButton(R.string.cancel, null)
                .setCancelable(false)
                .show()
        } else {
            viewModel.onCmdClick(item.key)
        }
    }

    override fun onSendSmsClick(item: ItemCmd) {
        // Unlike onItemClick, the whole item is passed and no confirmation is asked.
        viewModel.onSendSmsClick(item)
    }

    override fun onDestroyView() {
        // Detaching the adapter keeps the destroyed RecyclerView and the adapter, which holds this
        // fragment as listener, from referencing each other past the view's lifetime.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    companion object {

        /**
         * Takes no arguments, so no Bundle is attached.
         */
        fun newInstance(): EmbeddedCommandsFragment = EmbeddedCommandsFragment()
    }
}
