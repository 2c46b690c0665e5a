/*
 * Runs the M25 beacon input step of the wizard. The layout is inflated with data binding, and once
 * the activity exists a view model is taken from the wizard feature's component and bound to the
 * layout. Its phone, progress, completion and error streams are observed under the view lifecycle.
 * These updates fill the read-only phone field, show or hide a progress dialog in the child
 * fragment manager, or show a non-cancelable alert. At most one alert is held in dialog, and
 * closing either alert calls getForward on the view model.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m25.input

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
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconM25InputBinding
import ru.bravania.app.feature.wizard.steps.beacon.m25.input.exception.DeviceAlreadyMineException
import ru.bravania.app.feature.wizard.steps.beacon.m25.input.exception.DeviceOccupiedException
import ru.bravania.app.feature.wizard.steps.beacon.m25.input.exception.PinNotExistsException
import ru.bravania.app.feature.wizard.steps.beacon.m25.input.exception.ServerInternalException
import ru.bravania.app.feature.wizard.steps.beacon.m25.input.exception.WrongPinException
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.lib.std.mvvm.of

private const val EMPTY = ""

@Suppress("unused")
class BeaconM25InputFragment : Fragment() {

    private lateinit var viewModelFactory: BeaconM25InputViewModelFactory
    private lateinit var viewModel: BeaconM25InputViewModel
    private lateinit var binding: FragmentWizBeaconM25InputBinding
    /**
     * Holds the alert now shown, if any; each new alert replaces it and onDestroyView clears it.
     */
    private var dialog: Dialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wiz_beacon_m25_input, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no key listener the phone field can't be typed into; its text comes only from the
        // phone observer.
        binding.phoneEdit.keyListener = null
        // The name field gets focus and the soft keyboard as soon as the view exists.
        binding.nameEdit.requestFocus()
        KeyboardUtil.showSoftKeyboard(binding.nameEdit)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A fresh view subcomponent is built here on each call, and only its view-model factory is
        // used.
        viewModelFactory = requireActivity().getWizardFeatureComponent().getBeaconM25InputViewComponentBuilder().build().getViewModelFactory()
        viewModel = viewModelFactory.of(this).get(BeaconM25InputViewModel::class.java)

        binding.viewModel = viewModel

        // viewLifecycleOwner is already available here, because onActivityCreated runs after the
        // view has been created.
        observePhoneNumber()
        observeProgress()
        observeError()
        observeDeviceAdded()
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden on pause. An open alert stays until the view is destroyed, so
        // its button can still move the wizard on after the screen returns.
        KeyboardUtil.hideSoftKeyboard(requireActivity())
    }

    override fun onDestroyView() {
        // Dismissing here keeps an open alert from outliving its view; a null field means none is
        // showing.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun observePhoneNumber() {
        viewModel.phone.observe(viewLifecycleOwner) { phoneNumber ->
            binding.phoneEdit.setText(
                when {
                    // An empty number gives an empty field instead of the wiz_device_phone_number
                    // template with nothing filled in.
                    phoneNumber.isEmpty() -> EMPTY
                    else -> resources.getString(R.string.wiz_device_phone_number, phoneNumber)
                }
            )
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
            // An earlier alert, such as an error, is dismissed first so only one stays on screen.
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                .setMessage(R.string.wiz_completed)
                .setCancelable(false)
                .setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> viewModel.getForward() }
                .show()
        }
    }

    private fun observeError() {
        viewModel.onError.observe(viewLifecycleOwner) { exception ->

            val message = when (exception) {
                is DeviceOccupiedException -> R.string.wiz_error_409
                is ServerInternalException -> R.string.wiz_error_500
                is WrongPinException -> R.string.wiz_error_404
                is DeviceAlreadyMineException -> R.string.wiz_error_201
                is PinNotExistsException -> R.string.wiz_error_1006
                else -> R.string.wiz_error_unexpected
            }

            dialog?.dismiss()
            dialog = AlertDialog
                .Builder(requireContext())
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> viewModel.getForward() }
                .show()
        }
    }
}
