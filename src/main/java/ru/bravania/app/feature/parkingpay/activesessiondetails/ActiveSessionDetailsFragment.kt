/*
 * Shows the details of one active parking session through data binding. onCreateView inflates the
 * layout. onActivityCreated gets the feature view model and builds a screen view model through a
 * subcomponent seeded with the navigation argument data, binds both, and starts observing progress
 * and errors. Each resume asks the screen view model for user info. An error shows a
 * non-cancellable dialog whose OK button navigates back.
 */
package ru.bravania.app.feature.parkingpay.activesessiondetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.parkingpay.getParkingPayFeatureComponent
import ru.bravania.app.feature.parkingpay.ParkingPayFeatureViewModel
import ru.bravania.app.feature.parkingpay.ParkingPayFeatureViewModelFactory
import ru.bravania.app.feature.parkingpay.R
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPayActiveSessionDetailsBinding
import ru.bravania.app.feature.parkingpay.exception.ParkomaticaError
import ru.bravania.lib.std.mvvm.of

internal class ActiveSessionDetailsFragment : Fragment() {

    private lateinit var binding: FragmentParkingPayActiveSessionDetailsBinding

    /**
     * The last error dialog shown, kept so a new error can replace it and onDestroyView can
     * dismiss it.
     */
    private var dialog: AlertDialog? = null

    private val args by navArgs<ActiveSessionDetailsFragmentArgs>()

    private lateinit var featureViewModelFactory: ParkingPayFeatureViewModelFactory
    private lateinit var featureViewModel: ParkingPayFeatureViewModel

    private lateinit var viewModelFactory: ActiveSessionDetailsViewModelFactory
    private lateinit var viewModel: ActiveSessionDetailsViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_parking_pay_active_session_details,
            container,
            false
        )
        // Ties LiveData expressions in the layout to the view lifecycle, so they stop updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's navigation icon acts the same as a system back press.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The feature view model is requested with the activity passed to of, while the screen
        // view model below is requested with this fragment.
        val activity = requireActivity()

        // Get the Parking Pay feature view model factory.
        featureViewModelFactory = activity.getParkingPayFeatureComponent().viewModelFactory

        // Create the feature view model.
        featureViewModel = featureViewModelFactory.of(activity)
            .get(ParkingPayFeatureViewModel::class.java)


        // Get the active session details component.
        val activeSessionDetailsComponent =
            activity.getParkingPayFeatureComponent()
                .activeSessionDetailsComponent

        // The navigation argument is bound into the subcomponent, so the screen view model factory
        // receives it through injection rather than as a plain argument.
        val data = args.data

        // Create the active session details view model factory.
        viewModelFactory = activeSessionDetailsComponent.data(data).build().viewModelFactory
        viewModel = viewModelFactory.of(this).get(ActiveSessionDetailsViewModel::class.java)


        // Set the binding properties.
        binding.featureViewModel = featureViewModel
        binding.viewModel = viewModel

        // Both observers use viewLifecycleOwner, so they are removed with the view and re-added
        // when a new view is created.
        observeProgress()
        observeError()
    }

    override fun onResume() {
        super.onResume()
        // User info is requested on every resume, including returns from other screens, not only
        // on first display.
        viewModel.getUserInfo()
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) {
            // inProgress may hold null; only an explicit true opens the progress dialog, and any
            // other value closes it.
            if (it == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeError() {
        viewModel.onError.observe(viewLifecycleOwner) {
            // A previous error dialog is dismissed first, so a new error replaces it instead of
            // stacking another dialog on top.
            dialog?.dismiss()
            // A ParkomaticaError shows the feature's service-unavailable text, and any other error
            // shows the app's connection error text. Since the dialog cannot be cancelled, OK is
            // the only way out.
            dialog = AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setMessage(
                    when (it) {
                        is ParkomaticaError -> R.string.parking_pay_parkomatica_service_unavailable
                        else -> ru.bravania.app.R.string.error_connection
                    }
                )
                .setPositiveButton(ru.bravania.app.R.string.ok) { dialog, _ ->
                    dialog.dismiss()

                    // After OK the screen is left through the back dispatcher, exactly as if the
                    // user had pressed back.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                .show()
        }
    }

    override fun onDestroyView() {
        // Dismissing here keeps an open error dialog from outliving the fragment's view, and
        // clearing the field drops the reference to it.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}
