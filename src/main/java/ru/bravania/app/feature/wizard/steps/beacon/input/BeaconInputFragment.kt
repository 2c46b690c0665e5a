/*
 * Runs the beacon input step of the wizard: it inflates a data-bound layout, gets a view model
 * from a Dagger subcomponent, and shows the view model's state on screen. The view model drives
 * everything through LiveData: phone text, a progress dialog, errors and completion. Errors and
 * completion each show a modal alert whose button calls viewModel.getForward(). At most one such
 * alert is tracked in the dialog field, and it is dismissed when the view is destroyed.
 */
package ru.bravania.app.feature.wizard.steps.beacon.input

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.wizardFeatureComponent
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconInputBinding
import ru.bravania.app.feature.wizard.steps.beacon.input.exception.BeaconInputException
import ru.bravania.app.feature.wizard.steps.beacon.input.exception.DeviceAlreadyMineException
import ru.bravania.app.feature.wizard.steps.beacon.input.exception.DeviceOccupiedException
import ru.bravania.app.feature.wizard.steps.beacon.input.exception.PinNotExistsException
import ru.bravania.app.feature.wizard.steps.beacon.input.exception.ServerInternalException
import ru.bravania.app.feature.wizard.steps.beacon.input.exception.WrongImeiException
import ru.bravania.lib.std.mvvm.of

/**
 * Shown in the phone field when the view model reports no phone number, instead of formatting an
 * empty value into the template.
 */
private const val EMPTY = ""

class BeaconInputFragment : androidx.fragment.app.Fragment() {

    private lateinit var binding: FragmentWizBeaconInputBinding
    private lateinit var viewModelFactory: BeaconInputViewModelFactory
    private lateinit var viewModel: BeaconInputViewModel

    /**
     * Holds the alert currently shown for an error or for completion, so it can be replaced or
     * dismissed later; null when none is shown.
     */
    private var dialog: Dialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DataBindingUtil.inflate<FragmentWizBeaconInputBinding>(inflater, R.layout.fragment_wiz_beacon_input, container, false).apply {
            binding = this
            lifecycleOwner = this@BeaconInputFragment
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no key listener the phone field shows text but cannot be typed into, so only the
        // phone observer changes its content.
        binding.phoneEdit.keyListener = null
        binding.nameEdit.requestFocus()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This runs after onCreateView, so binding is already set when viewModel is assigned to it
        // below.
        viewModelFactory = requireActivity().wizardFeatureComponent.getBeaconInputViewComponentBuilder()
            .build()
            .getViewModelFactory()
        viewModel = viewModelFactory.of(this)[BeaconInputViewModel::class.java]
        binding.viewModel = viewModel

        // The observers use viewModel and binding, so they must run after both are set; binding
        // them to viewLifecycleOwner removes them when the view is destroyed.
        observePhoneNumber()
        observeProgress()
        observeError()
        observeDeviceAdded()
    }

    /**
     * Dismissing with the view avoids leaking the dialog window when the fragment goes away; on
     * pause the dialog stays, so its button still works when the screen returns.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun observePhoneNumber() {
        // For a non-empty value the number is put into the wiz_device_phone_number template; an
        // empty value clears the field.
        viewModel.phone.observe(viewLifecycleOwner, Observer { it: String ->
            binding.phoneEdit.setText(
                if (it.isEmpty())
                    EMPTY
                else
                    resources.getString(R.string.wiz_device_phone_number, it)
            )
        })
    }

    private fun observeProgress() {
        // Any value other than true, including null, closes the progress dialog.
        viewModel.inProgress.observe(viewLifecycleOwner, Observer { it: Boolean? ->
            if (it == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        })
    }

    private fun observeDeviceAdded() = this.viewModel.onCompleted.observe(viewLifecycleOwner, Observer {
        // The earlier alert is dismissed before a new one is created, so an old window is never
        // left open without a reference.
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setMessage(R.string.wiz_completed)
            .setCancelable(false)
            .setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> viewModel.getForward() }
            .show()
    })

    /**
     * Each known exception subtype gets its own message resource; any other BeaconInputException
     * falls back to the unexpected-error message.
     */
    private fun observeError() = this.viewModel.onError.observe(viewLifecycleOwner, Observer { it: BeaconInputException ->
        val messageRes = when (it) {
            is DeviceOccupiedException -> R.string.wiz_error_409
            is ServerInternalException -> R.string.wiz_error_500
            is WrongImeiException -> R.string.wiz_error_incorrect_imei
            is DeviceAlreadyMineException -> R.string.wiz_error_201
            is PinNotExistsException -> R.string.wiz_error_1006
            else -> R.string.wiz_error_unexpected
        }
        dialog?.dismiss()
        // The alert cannot be cancelled, so the user can leave it only with the button, which
        // continues through getForward just like on completion.
        dialog = AlertDialog.Builder(requireContext())
            .setMessage(messageRes)
            .setCancelable(false)
            .setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> viewModel.getForward() }
            .show()
    })
}
