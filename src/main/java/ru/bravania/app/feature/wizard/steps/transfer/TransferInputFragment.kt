/*
 * Shows the transfer code-entry screen and wires it to TransferInputViewModel through data
 * binding. On view creation it focuses the code field and shows the keyboard, and it hides the
 * keyboard on pause. In onActivityCreated it gets the view model from a factory built by the
 * wizard feature's subcomponent, then observes progress, errors and completion. Errors and
 * completion share one AlertDialog slot, and both dialogs can only be left through their close
 * button, which calls getForward.
 */
package ru.bravania.app.feature.wizard.steps.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import ru.bravania.app.R as CommonR
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.getWizardFeatureComponent
import ru.bravania.app.feature.wizard.databinding.FragmentWizTransferInputBinding
import ru.bravania.app.feature.wizard.steps.transfer.exception.CodeFormatException
import ru.bravania.app.feature.wizard.steps.transfer.exception.NoTriesException
import ru.bravania.app.feature.wizard.steps.transfer.exception.PermissionDeniedException
import ru.bravania.app.feature.wizard.steps.transfer.exception.ServerInternalException
import ru.bravania.app.feature.wizard.steps.transfer.exception.WrongCodeException
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.lib.std.mvvm.of

internal class TransferInputFragment : Fragment() {

    private lateinit var binding: FragmentWizTransferInputBinding
    private lateinit var viewModelFactory: TransferInputViewModelFactory
    private lateinit var viewModel: TransferInputViewModel
    /**
     * The result dialog now on screen, kept so that a new error or completion dialog dismisses the
     * old one first and only one shows at a time.
     */
    private var dialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wiz_transfer_input, container, false)
        return binding.root.apply {
            // Without a lifecycle owner, LiveData bound in the layout, such as code and
            // inProgress, would not refresh the views.
            binding.lifecycleOwner = this@TransferInputFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.codeEdit.apply {
            // Focus comes first so that the soft keyboard opens for the code field.
            requestFocus()
            KeyboardUtil.showSoftKeyboard(this)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The binding gets its view model only here, after onViewCreated, so the layout's bound
        // expressions stay empty until this step has run.
        viewModelFactory = getWizardFeatureComponent(requireActivity()).getTransferInputViewComponentBuilder().build().viewModelFactory
        // The factory's create rejects any class that TransferInputViewModel cannot be assigned
        // to, so only this view model may be requested here.
        viewModel = viewModelFactory.of(this).get(TransferInputViewModel::class.java)
        binding.viewModel = viewModel
        observeProgress()
        observeError()
        observeDeviceAdded()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with showSoftKeyboard in onViewCreated, so the keyboard does not stay open when
        // the screen is left.
        KeyboardUtil.hideSoftKeyboard(requireActivity())
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) { inProgress ->
            if (inProgress == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeDeviceAdded() {
        viewModel.onDeviceAdded.observe(viewLifecycleOwner) {
            // Drops an error dialog still on screen before the completion dialog replaces it.
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.wiz_transfer_device_completed_title)
                .setMessage(R.string.wiz_transfer_device_completed)
                .setCancelable(false)
                .setPositiveButton(CommonR.string.close) { _, _ ->
                    viewModel.getForward()
                }.show()
        }
    }

    private fun observeError() {
        // Each known exception maps to its own message. Anything else, including
        // UndefinedException, gets the unexpected-error text.
        viewModel.onError.observe(viewLifecycleOwner) { error ->
            val message = when (error) {
                is PermissionDeniedException -> R.string.wiz_transfer_error_permission_denied
                is WrongCodeException -> R.string.wiz_transfer_error_404
                is NoTriesException -> R.string.wiz_error_1008
                is CodeFormatException -> R.string.wiz_error_1007
                is ServerInternalException -> R.string.wiz_error_500
                else -> R.string.wiz_transfer_error_unexpected
            }
            // If a completion or earlier error dialog is open, it is replaced and not stacked.
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                .setTitle(CommonR.string.error)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(CommonR.string.close) { _, _ ->
                    viewModel.getForward()
                }.show()
        }
    }
}
