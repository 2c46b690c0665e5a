/*
 * Hosts the command list screen. It inflates the bound layout, sets up the list's adapter,
 * decorations and touch helper, and routes toolbar, back and row clicks to CommandsViewModel. Once
 * the view exists, onActivityCreated builds the dependency component, chooses the scope of the
 * view model and starts observing its one-shot events. Each event shows a toast, an AlertDialog, a
 * dialog fragment, a biometric prompt or an external app. A second view model handles reading and
 * saving the emergency code behind a biometric check. Handlers that open an AlertDialog or the SMS
 * toggle dialog first dismiss a tracked dialog, so the new one replaces the old.
 */
package ru.bravania.app.feature.device.commands

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.biometric.createDeviceCodesPromptInfo
import ru.bravania.app.biometric.showBiometricPrompt
import ru.bravania.app.cmd.CmdToggleSms
import ru.bravania.app.dialog.CmdSmsToggleDialogFragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.commands.models.EmergencyCodeError
import ru.bravania.app.feature.device.commands.models.EmergencyCodeOperation
import ru.bravania.app.feature.device.control.EmergencyCodeViewModelFactory
import ru.bravania.app.feature.device.databinding.FragmentCommandsBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.ui.BottomMarginDecoration
import ru.bravania.app.ui.DividerDecoration
import ru.bravania.app.ui.SingleDividerDecoration
import ru.bravania.app.ui.TitleDecoration
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.android.openSmsApp
import ru.bravania.lib.std.android.showLongToast
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.android.startActivityByUrl
import ru.bravania.lib.std.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.of
import ru.bravania.sdk.cmd.domain.model.SmsCodes
import ru.bravania.sdk.cmd.domain.model.SmsSingle

private const val BOTTOM_MARGIN = 56
/**
 * Adapter position of the top row; moving a row into or out of it scrolls the list back to the
 * top.
 */
private const val FIRST_POSITION = 0
private const val TAG = "CommandsFragment"
/**
 * Adapter positions read by the decorations below: the single divider is drawn for position 2,
 * section titles sit at 0 and 3, and the regular divider skips position 2.
 */
private const val SINGLE_DIVIDER_POSITION = 2
private const val MAIN_COMMANDS_TITLE_POSITION = 0
private const val OTHER_COMMANDS_TITLE_POSITION = 3
private const val DIVIDER_START_MARGIN = 56F
private const val DIVIDER_SKIP_POSITION = 2

/**
 * Receives the row callbacks of CommandAdapter, which is built with this fragment as its Listener.
 */
class CommandsFragment : Fragment(), Listener {

    companion object {
        fun newInstance() = CommandsFragment()
    }

    /**
     * editModeOnly picks the component, the view model scope, and whether Done also navigates up.
     */
    private val args: CommandsFragmentArgs by navArgs()
    private lateinit var binding: FragmentCommandsBinding

    private lateinit var viewAdapter: CommandAdapter
    private lateinit var viewModelFactory: CommandViewModelFactory
    private lateinit var emergencyCodeViewModelFactory: EmergencyCodeViewModelFactory
    private lateinit var viewModel: CommandsViewModel
    private lateinit var emergencyCodeViewModel: EmergencyCodeViewModel
    private val itemTouchHelper by lazy { ItemTouchHelper(ItemTouchCallback()) }
    /**
     * The only two dialogs dismissDialogs closes; the hijack PIN and engine-minutes dialog
     * fragments are not tracked here.
     */
    private var alertDialog: AlertDialog? = null
    private var toggleDialog: CmdSmsToggleDialogFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
            }
        })
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_commands, container, false)
        // Lets LiveData bound in the layout update under this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewAdapter = CommandAdapter(this@CommandsFragment)

        // One theme color is shared by both divider decorations.
        val dividerColor = view.context.getThemeColor(ru.bravania.app.R.attr.dividerColor)
        binding.recyclerView.apply {
            // The touch helper is attached before the adapter is set, and the same list gets all
            // six decorations.
            itemTouchHelper.attachToRecyclerView(this)
            adapter = viewAdapter
            addItemDecoration(CommandsColorDecoration(view.context))
            addItemDecoration(DividerDecoration(view.context, startMargin = DIVIDER_START_MARGIN, color = dividerColor, skipPosition = DIVIDER_SKIP_POSITION))
            addItemDecoration(SingleDividerDecoration(view.context, color = dividerColor, predicate = { it == SINGLE_DIVIDER_POSITION }))
            addItemDecoration(BottomMarginDecoration(view.context, BOTTOM_MARGIN))
            addItemDecoration(TitleDecoration(view.context, getString(R.string.commands_main), MAIN_COMMANDS_TITLE_POSITION))
            addItemDecoration(TitleDecoration(view.context, getString(R.string.commands_others), OTHER_COMMANDS_TITLE_POSITION))
        }

        @Suppress("ObjectLiteralToLambda")
        viewAdapter.registerAdapterDataObserver(
                object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                        super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                        // Example: dragging row 0 to position 2, or any row to position 0, scrolls
                        // to the top so the new first row stays in view.
                        if (fromPosition == FIRST_POSITION || toPosition == FIRST_POSITION) {
                            binding.recyclerView.scrollToPosition(FIRST_POSITION)
                        }
                    }
                }
        )

        binding.toolbar.inflateMenu(R.menu.edit_done_menu)
        binding.toolbar.setOnMenuItemClickListener {
            // it?.itemId accepts a null item, and every click, matched or not, is reported as
            // handled.
            when (it?.itemId) {
                R.id.action_edit_mode -> viewModel.onEditClick()
                // Done saves the new order and passes editModeOnly as navigateUp, so only an
                // edit-only screen leaves after saving.
                R.id.action_done -> viewModel.save(args.editModeOnly)
            }
            return@setOnMenuItemClickListener true
        }
        binding.toolbar.setNavigationOnClickListener { viewModel.onBackPressed() }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        // The component is built with the edit-only flag, and its two factories supply both view
        // models.
        val component = getDeviceFeatureComponent(activity).commandComponent
                .editModeOnly(args.editModeOnly)
                .build()
        viewModelFactory = component.viewModelFactory
        emergencyCodeViewModelFactory = component.emergencyCodeViewModelFactory

        // In edit-only mode the view model belongs to this fragment and is cleared with it;
        // otherwise it is scoped to the activity and outlives this fragment.
        viewModel = if (args.editModeOnly) viewModelFactory.of(this).get(CommandsViewModel::class.java)
        else viewModelFactory.of(requireActivity()).get(CommandsViewModel::class.java)
        // The emergency-code view model is always activity-scoped, whatever the edit mode.
        emergencyCodeViewModel = emergencyCodeViewModelFactory.of(requireActivity()).get(EmergencyCodeViewModel::class.java)
        // Must run after viewModel is assigned, because the layout binds to it.
        binding.viewModel = viewModel
        // The toolbar shows Edit outside edit mode and Done inside it; findItem returns null if
        // the inflated menu lacks the id.
        viewModel.inEditing.observe(viewLifecycleOwner, { inEditing ->
            binding.toolbar.menu.findItem(R.id.action_edit_mode)?.isVisible = !inEditing
            binding.toolbar.menu.findItem(R.id.action_done)?.isVisible = inEditing
        })

        // Every observer below is bound to viewLifecycleOwner, so it stops when the view is
        // destroyed.
        observeHijack()
        observeEmergencyCodeError()
        observeEmergencyCodeSaved()
        observeSaveEmergencyCodeDialog()
        observeAuthRequired()
        observeCmdValidationTimeout()
        observeEditRestricted()
        observeError()
        observeSaveCmdOrderDialog()
        observeOpenSmsApp()
        observeOpenUrl()
        observeCmdAlreadyRunning()
        observeCmdOrderSaved()
        observeHijackRequiresEngineRunning()
    }

    override fun onPause() {
        super.onPause()
        // Closes the tracked dialogs whenever the screen leaves the foreground.
        dismissDialogs()
    }

    private fun observeSaveCmdOrderDialog() {
        viewModel.saveCmdOrderDialog.observe(viewLifecycleOwner) {
            dismissDialogs()
            // Not cancelable, so the user must choose: Save stores the order and navigates up, and
            // Cancel restores the old order, leaves edit mode and navigates up.
            alertDialog = AlertDialog.Builder(requireContext())
                    .setMessage(R.string.save_modified_list_title)
                    .setCancelable(false)
                    .setPositiveButton(R.string.save) { dialog, _ ->
                        viewModel.save(true)
                        dialog.dismiss()
                    }
                    .setNegativeButton(ru.bravania.app.R.string.cancel) { dialog, _ ->
                        viewModel.onRestoreCmdOrderAccept()
                        dialog.dismiss()
                    }
                    .show()
        }
    }

    private fun observeOpenSmsApp() {
        viewModel.openSmsApp.observe(viewLifecycleOwner) {
            val smsFallback = it.smsFallback
            // SmsSingle opens the messaging app with one code, SmsCodes opens a dialog holding the
            // on and off codes, and any other type is only logged.
            when (val cmdSms = smsFallback.sms) {
                is SmsSingle -> requireContext().openSmsApp(smsFallback.phone, cmdSms.code)
                is SmsCodes -> {
                    dismissDialogs()
                    toggleDialog = CmdSmsToggleDialogFragment.open(
                            parentFragmentManager,
                            CmdToggleSms(it.name, smsFallback.phone, cmdSms.on, cmdSms.off)
                    )
                }
                else -> SLog.e("CommandsFragment", "[observeOpenSmsApp] invalid sms fallback")
            }

        }
    }

    private fun observeEditRestricted() {
        viewModel.onEditRestricted.observe(viewLifecycleOwner) {
            dismissDialogs()
            // Shown when the view model refuses edit mode; the dialog only closes.
            alertDialog = AlertDialog.Builder(requireContext())
                    .setTitle(ru.bravania.app.R.string.attention)
                    .setMessage(getString(R.string.edit_restricted))
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
        }
    }

    private fun observeHijack() {
        viewModel.hijackApproveRequired.observe(viewLifecycleOwner, { cmd ->
            dismissDialogs()
            // OK posts the command through approve, which goes straight to the device-id overload
            // of postCmd, so this dialog is not raised a second time.
            alertDialog = AlertDialog.Builder(requireContext())
                    .setTitle(ru.bravania.app.R.string.attention)
                    .setMessage(getString(R.string.hijack_warning))
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        viewModel.approve(cmd)
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
        })
        // Same dialog shape for the case where turning hijack off is restricted, with its own
        // message.
        viewModel.hijackOffRestrictedRequired.observe(viewLifecycleOwner, { cmd ->
            dismissDialogs()
            alertDialog = AlertDialog.Builder(requireContext())
                    .setTitle(ru.bravania.app.R.string.attention)
                    .setMessage(getString(R.string.hijack_warning_off_restricted))
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        viewModel.approve(cmd)
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
        })
        // Opened on parentFragmentManager and not tracked by dismissDialogs.
        viewModel.hijackPinCodeRequired.observe(viewLifecycleOwner, { cmd ->
            DisableHijackDialog.open(cmd, parentFragmentManager)
        })
        viewModel.engineStartMinutesSelectRequired.observe(viewLifecycleOwner, { cmd ->
            EngineStartMinutesDialogFragment.open(cmd, parentFragmentManager)
        })
    }

    private fun observeEmergencyCodeError() {
        // Only the two listed error kinds show a toast.
        emergencyCodeViewModel.showError.observe(viewLifecycleOwner, {
            when (it) {
                EmergencyCodeError.ReadFailed -> showShortToast(R.string.emergency_code_read_error)
                EmergencyCodeError.WriteFailed -> showShortToast(R.string.emergency_code_write_error)
            }
        })
    }

    private fun observeEmergencyCodeSaved() {
        emergencyCodeViewModel.emergencyCodeSaved.observe(viewLifecycleOwner, {
            showShortToast(R.string.emergency_code_saved_message)
        })
    }

    private fun observeSaveEmergencyCodeDialog() {
        emergencyCodeViewModel.showSaveEmergencyCodeDialog.observe(viewLifecycleOwner, {
            dismissDialogs()
            // Save hands the event payload to proceedSavingEmergencyCode; Later only closes the
            // dialog.
            alertDialog = AlertDialog.Builder(requireContext())
                    .setTitle(R.string.save_emergency_code_dialog_title)
                    .setMessage(R.string.save_emergency_code_dialog_message)
                    .setPositiveButton(R.string.save) { _, _ ->
                        emergencyCodeViewModel.proceedSavingEmergencyCode(it)
                    }
                    .setNegativeButton(ru.bravania.app.R.string.later, null)
                    .show()
        })
    }

    private fun observeAuthRequired() {
        emergencyCodeViewModel.authRequired.observe(viewLifecycleOwner, {
            showBiometricPrompt(it)
        })
    }

    private fun showBiometricPrompt(operation: EmergencyCodeOperation) {
        // When createDeviceCodesPromptInfo returns null, no prompt is shown and the view model is
        // not told, so the operation is simply dropped.
        val promptTitle = resources.getString(ru.bravania.app.R.string.device_codes_access_prompt_title)
        val promptInfo = this.createDeviceCodesPromptInfo(promptTitle)
        if (promptInfo == null) {
            SLog.w("CommandsFragment", "[showBiometricPrompt] rejected (promptInfo is null)")
            return
        }
        // Success grants access for the requested operation. A failed attempt or an error denies
        // it, and an error also shows its message as a long toast.
        this.showBiometricPrompt(
                title = promptTitle,
                promptInfo = promptInfo,
                onAuthenticationSucceeded = {
                    SLog.v("CommandsFragment", "[showBiometricPrompt] access granted: %s", it)
                    emergencyCodeViewModel.onDeviceCodesAccessGranted(operation)
                },
                onAuthenticationFailed = {
                    SLog.e("CommandsFragment", "[showBiometricPrompt] access denied")
                    emergencyCodeViewModel.onDeviceCodesAccessDenied()
                },
                onAuthenticationError = { errorCode, errorMessage ->
                    SLog.e("CommandsFragment", "[showBiometricPrompt] errorCode: %s errorMessage: %s", errorCode, errorMessage)
                    emergencyCodeViewModel.onDeviceCodesAccessDenied()
                    showLongToast(errorMessage.toString())
                },
        )
    }

    private fun observeCmdValidationTimeout() {
        viewModel.cmdValidationTimeout.observe(viewLifecycleOwner, {
            // Both timeout kinds show the same dialog, and only the message, filled with the
            // formatted time left, differs.
            when (it) {
                is CmdValidationTimeoutGetBalance -> {
                    dismissDialogs()
                    alertDialog = AlertDialog.Builder(requireContext())
                            .setTitle(ru.bravania.app.R.string.attention)
                            .setMessage(getString(R.string.balance_interval_info, it.timeLeft))
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                }
                is CmdValidationTimeoutUpdateInfo -> {
                    dismissDialogs()
                    alertDialog = AlertDialog.Builder(requireContext())
                            .setTitle(ru.bravania.app.R.string.attention)
                            .setMessage(getString(R.string.battery_temperature_interval_info, it.timeLeft))
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                }
            }
        })
    }

    private fun observeError() {
        viewModel.onError.observe(viewLifecycleOwner) {
            // Demo-mode errors and errors with a message are shown here. Other error results
            // produce no UI in this fragment.
            if (it is ErrorResult.DemoException) {
                showShortToast(ru.bravania.app.R.string.demo_exception)
            } else if (it is ErrorResult.Error) {
                showShortToast(it.msg)
            }
        }
    }

    private fun observeOpenUrl() {
        viewModel.openUrl.observe(viewLifecycleOwner) {
            // Opens the URL in an external activity.
            requireContext().startActivityByUrl(it)
        }
    }

    private fun observeCmdAlreadyRunning() {
        viewModel.onCmdAlreadyRunning.observe(viewLifecycleOwner) {
            showShortToast(R.string.cmd_added_to_queue)
        }
    }

    private fun observeCmdOrderSaved() {
        viewModel.onCmdOrderSaved.observe(viewLifecycleOwner) {
            showShortToast(R.string.cmd_order_saved)
        }
    }

    private fun observeHijackRequiresEngineRunning() {
        viewModel.onHijackRequiresEngineRunning.observe(viewLifecycleOwner) {
            // Only alertDialog is closed here; an open SMS toggle dialog stays.
            alertDialog?.dismiss()
            alertDialog = AlertDialog.Builder(requireContext())
                    .setTitle(R.string.command_could_not_be_executed)
                    .setMessage(R.string.hijack_requires_engine_running_desc)
                    .setPositiveButton(ru.bravania.app.R.string.close, null)
                    .show()
        }
    }

    private fun dismissDialogs() {
        alertDialog?.dismiss()
        toggleDialog?.dismiss()
    }

    override fun onItemClick(position: Int, item: ItemCmd) {
        dismissDialogs()
        // A protected command waits for confirmation in a dialog that back or an outside touch
        // cannot close. Both paths end in onCmdTimedClick, which opens the command's URL instead
        // of posting it if the command has one.
        if (item.touchProtection) {
            alertDialog = AlertDialog.Builder(requireContext())
                    .setTitle(resources.getString(R.string.accidental_pressing_title))
                    .setMessage(R.string.execute_command)
                    .setPositiveButton(resources.getString(R.string.ok)) { _, _ ->
                        viewModel.onCmdTimedClick(position)
                    }
                    .setNegativeButton(resources.getString(R.string.cancel), null)
                    .setCancelable(false)
                    .show()
        } else {
            viewModel.onCmdTimedClick(position)
        }
    }

    override fun onNotDraggableItemClick(position: Int, item: ItemCmd) {
        // A row that cannot be dragged only shows a toast.
        showShortToast(R.string.command_not_editable)
    }

    override fun onItemsOrderChanged(commands: List<ItemCmd>) {
        // Only records the new key order; nothing is stored until save runs.
        viewModel.onItemsOrderChanged(commands)
    }

    override fun onSendSmsClick(item: ItemCmd) {
        viewModel.onSendSmsClick(item)
    }

    override fun onDestroyView() {
        // Release the adapter so the destroyed view is not retained
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

}
