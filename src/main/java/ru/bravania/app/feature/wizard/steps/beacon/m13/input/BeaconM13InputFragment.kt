/*
 * Input form with name and phone fields, whose state and actions live in BeaconM13InputViewModel
 * and are wired up through data binding. The view is inflated first. Then onActivityCreated gets
 * the view-model factory from the wizard feature component, binds the view model, and starts
 * observing progress, errors and completion. Progress opens or closes a progress dialog.
 * Completion and every error replace any open alert with a non-cancelable one, whose close button
 * calls getForward.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m13.input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconM13InputBinding
import ru.bravania.app.feature.wizard.getWizardFeatureComponent
import ru.bravania.app.feature.wizard.steps.beacon.exception.DeviceAlreadyMineException
import ru.bravania.app.feature.wizard.steps.beacon.exception.DeviceOccupiedException
import ru.bravania.app.feature.wizard.steps.beacon.exception.PinNotExistsException
import ru.bravania.app.feature.wizard.steps.beacon.exception.ServerInternalException
import ru.bravania.app.feature.wizard.steps.beacon.exception.WrongImeiException
import ru.bravania.lib.std.mvvm.of

class BeaconM13InputFragment : Fragment() {

    /**
     * Holds the one alert on screen, so each new alert dismisses the previous one before it is
     * shown.
     */
    private var dialog: AlertDialog? = null

    private lateinit var binding: FragmentWizBeaconM13InputBinding
    private lateinit var viewModel: BeaconM13InputViewModel
    private lateinit var viewModelFactory: BeaconM13InputViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_wiz_beacon_m13_input,
            container,
            false
        )
        // Lets LiveData expressions in the layout update while this fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the key listener removed, the phone field cannot be typed into and changes only
        // through code or binding.
        binding.phoneEdit.keyListener = null
        // Puts the cursor in the name field when the screen opens.
        binding.nameEdit.requestFocus()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Builds a fresh view component each time, and its factory creates the view model.
        viewModelFactory = requireActivity()
            .getWizardFeatureComponent()
            .getBeaconM13InputViewComponentBuilder()
            .build()
            .getViewModelFactory()

        // viewModel must be set here, before the observe calls below, because they dereference it.
        viewModel = viewModelFactory.of(this)[BeaconM13InputViewModel::class.java]
        binding.viewModel = viewModel

        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        observeProgress()
        observeError()
        observeDeviceAdded()
    }

    private fun observeProgress() {
        // A null value counts as false and closes the dialog; the dialog is managed through
        // childFragmentManager, so it belongs to this fragment.
        viewModel.inProgress.observe(viewLifecycleOwner) { show ->
            if (show == true) ProgressDialogFragment.open(childFragmentManager)
            else ProgressDialogFragment.close(childFragmentManager)
        }
    }

    private fun observeDeviceAdded() {
        // Replaces any open alert with a non-cancelable completion message; the user can leave
        // only through the close button, which calls getForward.
        viewModel.onCompleted.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                .setMessage(R.string.wiz_completed)
                .setCancelable(false)
                .setPositiveButton(ru.bravania.app.R.string.close) { _, _ ->
                    viewModel.getForward()
                }
                .show()
        }
    }

    private fun observeError() {
        // Maps each known failure to its message, for example DeviceOccupiedException to
        // wiz_error_409; any other value, including UndefinedException, shows
        // wiz_error_unexpected.
        viewModel.onError.observe(viewLifecycleOwner) { error ->
            val message = when (error) {
                is DeviceOccupiedException -> R.string.wiz_error_409
                is ServerInternalException -> R.string.wiz_error_500
                is WrongImeiException -> R.string.wiz_error_incorrect_imei
                is DeviceAlreadyMineException -> R.string.wiz_error_201
                is PinNotExistsException -> R.string.wiz_error_1006
                else -> R.string.wiz_error_unexpected
            }
            // Dismissing first keeps a single alert on screen; as with completion, closing it
            // calls getForward.
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(ru.bravania.app.R.string.close) { _, _ ->
                    viewModel.getForward()
                }
                .show()
        }
    }
}
