/*
 * Runs the wizard step screen that shows a device phone number and reports how adding the device
 * ended. The fragment inflates a data-bound layout, gets its view model from a factory built by
 * the wizard feature component, and observes four LiveData streams: phone text, progress, errors
 * and completion. The call order matters: onCreateView sets the binding, onViewCreated uses it,
 * and onActivityCreated creates the view model before any observer is registered. Error and
 * success alerts share one dialog field, so a new alert first dismisses the old one.
 */
package ru.bravania.app.feature.wizard.steps.sigmod.input

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.getWizardFeatureComponent
import ru.bravania.app.feature.wizard.databinding.FragmentWizSmInputBinding
import ru.bravania.app.feature.wizard.steps.sigmod.input.exception.DeviceAlreadyMineException
import ru.bravania.app.feature.wizard.steps.sigmod.input.exception.DeviceOccupiedException
import ru.bravania.app.feature.wizard.steps.sigmod.input.exception.PinNotExistsException
import ru.bravania.app.feature.wizard.steps.sigmod.input.exception.ServerInternalException
import ru.bravania.app.feature.wizard.steps.sigmod.input.exception.SigmodInputException
import ru.bravania.app.feature.wizard.steps.sigmod.input.exception.WrongPinException
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.lib.std.mvvm.of

/**
 * Used when the phone value is empty, so the field is cleared instead of filling the format string
 * with nothing.
 */
private const val EMPTY = ""

class SigmodInputFragment : Fragment() {

    /**
     * Assigned in onCreateView; every later callback reads it, so touching it before then throws.
     */
    private lateinit var binding: FragmentWizSmInputBinding

    private lateinit var viewModel: SigmodInputViewModel
    /**
     * A new subcomponent is built on each onActivityCreated to obtain this factory.
     */
    private lateinit var viewModelFactory: SigmodInputViewModelFactory

    /**
     * The one alert shown at a time; both observers replace it, and onDestroyView dismisses it.
     */
    private var dialog: Dialog? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wiz_sm_input, container, false)
        // Lets binding expressions over LiveData update only while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no key listener the field cannot be typed into, so its text comes only from
        // observePhoneNumber.
        binding.phoneEdit.keyListener = null
        binding.nameEdit.requestFocus()
        KeyboardUtil.showSoftKeyboard(binding.nameEdit)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelFactory = getWizardFeatureComponent(requireActivity())
                .getSigmodInputViewComponentBuilder()
                .build()
                .viewModelFactory
        // The view model is requested with this fragment as its owner.
        viewModel = viewModelFactory.of(this).get(SigmodInputViewModel::class.java)
        binding.viewModel = viewModel
        observePhoneNumber()
        observeProgress()
        observeError()
        observeDeviceAdded()
    }

    override fun onPause() {
        super.onPause()
        // Closes the keyboard. An open dialog stays until the view is destroyed, so its button can
        // still move the wizard on after the screen returns.
        KeyboardUtil.hideSoftKeyboard(requireActivity())
    }

    override fun onDestroyView() {
        // Dismissing before super keeps the alert from outliving the view, and clearing the field
        // stops later calls from touching a stale dialog.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun observePhoneNumber() {
        viewModel.phone.observe(viewLifecycleOwner, Observer {
            // For an empty value the text is blank; for a value such as 123 the number is inserted
            // into the wiz_device_phone_number format.
            val phone = if (it!!.isEmpty()) EMPTY else resources.getString(R.string.wiz_device_phone_number, it)
            binding.phoneEdit.setText(phone)
        })
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner, Observer {
            // A null value fails this check, so it closes the progress dialog just as false does.
            if (it == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        })
    }

    private fun observeDeviceAdded() {
        viewModel.onCompleted.observe(viewLifecycleOwner, Observer {
            // Any earlier alert is dismissed first, so only one stays on screen.
            dialog?.dismiss()
            // Not cancelable, so only the positive button closes it, and that button calls
            // getForward.
            dialog = AlertDialog.Builder(requireContext())
                    .setMessage(R.string.wiz_completed)
                    .setCancelable(false)
                    .setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> viewModel.getForward() }.show()
        })
    }

    private fun observeError() {
        viewModel.onError.observe(viewLifecycleOwner, Observer<SigmodInputException> {
            // Each known exception subtype maps to its own message; any other subtype gets the
            // unexpected-error text.
            val message = when (it) {
                is DeviceOccupiedException -> R.string.wiz_error_409
                is ServerInternalException -> R.string.wiz_error_500
                is WrongPinException -> R.string.wiz_error_404
                is DeviceAlreadyMineException -> R.string.wiz_error_201
                is PinNotExistsException -> R.string.wiz_error_1006
                else -> R.string.wiz_error_unexpected
            }
            dialog?.dismiss()
            // The button has the same action as the success alert, so the wizard moves forward
            // after an error too.
            dialog = AlertDialog.Builder(requireContext())
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> viewModel.getForward() }.show()
        })
    }
}
