/*
 * Shows the parking-pay settings screen through data binding and turns the view model's progress
 * and error streams into dialogs. onCreateView inflates the binding. onActivityCreated builds the
 * feature subcomponent, gets the view model from its factory, attaches it to the binding, then
 * starts both observers. Observers are tied to the view lifecycle, and the one error dialog the
 * fragment holds is dismissed when the view is destroyed.
 */
package ru.bravania.app.feature.parkingpay.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.parkingpay.getParkingPayFeatureComponent
import ru.bravania.app.feature.parkingpay.R
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPaySettingsBinding
import ru.bravania.app.feature.parkingpay.exception.ParkingPayError
import ru.bravania.app.feature.parkingpay.exception.ParkomaticaError
import ru.bravania.lib.std.mvvm.of

class ParkingPaySettingsFragment : Fragment() {

    private lateinit var viewModelFactory: ParkingPaySettingsViewModelFactory
    private lateinit var viewModel: ParkingPaySettingsViewModel

    private lateinit var binding: FragmentParkingPaySettingsBinding

    private var dialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_parking_pay_settings,
            container,
            false
        )
        // Lets binding expressions observe LiveData only while the view exists, not for the whole
        // fragment lifetime.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onCreateView, so binding is already initialised when the view model is
        // assigned to it below.
        viewModelFactory = requireActivity().getParkingPayFeatureComponent()
            .settingsComponent
            .build().viewModelFactory
        viewModel = viewModelFactory.of(this).get(ParkingPaySettingsViewModel::class.java)
        binding.viewModel = viewModel
        observeProgress()
        observeError()
    }

    private fun observeProgress() {
        // A null value is treated like false and closes the progress dialog.
        viewModel.inProgress.observe(
            viewLifecycleOwner,
            Observer { b ->
                if (b == true) ProgressDialogFragment.open(childFragmentManager)
                else ProgressDialogFragment.close(childFragmentManager)
            }
        )
    }

    private fun observeError() {
        viewModel.onError.observe(viewLifecycleOwner, Observer { e: ParkingPayError? ->
            dialog?.dismiss()
            // ParkomaticaError gets a service-specific message. Any other error, including null,
            // falls back to the generic connection message from the app module's resources.
            dialog = AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setMessage(
                    if (e is ParkomaticaError) R.string.parking_pay_parkomatica_service_unavailable
                    else ru.bravania.app.R.string.error_connection
                )
                .setPositiveButton(ru.bravania.app.R.string.ok, null)
                .show()
        })
    }

    override fun onDestroyView() {
        // Dismissed here so the dialog does not outlive its view. Clearing the reference keeps a
        // later call from touching a stale dialog.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}
