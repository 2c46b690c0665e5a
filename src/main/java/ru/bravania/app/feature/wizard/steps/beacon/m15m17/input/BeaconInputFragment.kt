/*
 * Collects device details in the wizard's beacon step and shows the view model's outcomes. The
 * view is inflated first, and the view model is only obtained in onActivityCreated from a factory
 * that the wizard feature component builds. After that, four observers are registered on the view
 * lifecycle. Phone updates fill a read-only field, and the progress flag opens or closes a
 * progress dialog in the child fragment manager. Both success and error raise a non-cancelable
 * alert whose close button calls getForward on the view model.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.input

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.getWizardFeatureComponent
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconInputBinding
import ru.bravania.app.feature.wizard.steps.beacon.exception.BeaconInputException
import ru.bravania.app.feature.wizard.steps.beacon.exception.DeviceAlreadyMineException
import ru.bravania.app.feature.wizard.steps.beacon.exception.DeviceOccupiedException
import ru.bravania.app.feature.wizard.steps.beacon.exception.PinNotExistsException
import ru.bravania.app.feature.wizard.steps.beacon.exception.ServerInternalException
import ru.bravania.app.feature.wizard.steps.beacon.exception.WrongImeiException
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.lib.std.mvvm.of

private const val EMPTY = ""

class BeaconInputFragment : Fragment() {

    private lateinit var binding: FragmentWizBeaconInputBinding

    /**
     * Holds the one alert on screen. Each new alert dismisses the previous one first, and
     * onDestroyView dismisses it so it does not outlive the view.
     */
    private var dialog: Dialog? = null

    private lateinit var viewModelFactory: BeaconInputViewModelFactory
    private lateinit var viewModel: BeaconInputViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wiz_beacon_input, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no key listener the phone field cannot be typed into, so its text comes only from
        // the phone observer.
        binding.phoneEdit.keyListener = null
        binding.nameEdit.requestFocus()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelFactory = requireActivity()
            .getWizardFeatureComponent()
            .getBeaconInputViewComponentBuilder()
            .build()
            .getViewModelFactory()

        // The view model must exist before the observers below are registered, since each of them
        // reads it. It is also passed to the layout for binding expressions.
        viewModel = viewModelFactory.of(this).get(BeaconInputViewModel::class.java)
        binding.viewModel = viewModel
        observePhoneNumber()
        observeProgress()
        observeError()
        observeDeviceAdded()
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the screen leaves the foreground, so it does not stay
        // open over the next step.
        KeyboardUtil.hideSoftKeyboard(requireActivity())
    }

    override fun onDestroyView() {
        // Dismissed before super so the alert is not left attached after the view is gone.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun observePhoneNumber() {
        viewModel.phone.observe(viewLifecycleOwner) { phone ->
            val displayText = if (phone.isEmpty()) EMPTY else getString(R.string.wiz_device_phone_number, phone)
            binding.phoneEdit.setText(displayText)
        }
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
        viewModel.onCompleted.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                .setMessage(R.string.wiz_completed)
                .setCancelable(false)
                .setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> viewModel.getForward() }
                .show()
        }
    }

    private fun observeError() {
        // Each known exception type maps to its own message, and any other BeaconInputException
        // gets the unexpected-error text. As with success, closing the alert calls getForward.
        viewModel.onError.observe(viewLifecycleOwner) { error: BeaconInputException ->
            val message = when (error) {
                is DeviceOccupiedException -> R.string.wiz_error_409
                is ServerInternalException -> R.string.wiz_error_500
                is WrongImeiException -> R.string.wiz_error_incorrect_imei
                is DeviceAlreadyMineException -> R.string.wiz_error_201
                is PinNotExistsException -> R.string.wiz_error_1006
                else -> R.string.wiz_error_unexpected
            }

            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> viewModel.getForward() }
                .show()
        }
    }
}
