/*
 * Shows the parking payment methods screen: it sends back presses and toolbar actions to the view
 * model and renders the view model's LiveData as a progress dialog, error alerts, an activity
 * started for a card link URL, and edit/done menu visibility. The binding is created in
 * onCreateView, and the view model is obtained and observed only in onActivityCreated. The alert
 * field is shared between the error observer and onDestroyView.
 */
package ru.bravania.app.feature.parkingpay.paymentmethods

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.parkingpay.R
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPayPaymentMethodsBinding
import ru.bravania.app.feature.parkingpay.exception.ParkomaticaError
import ru.bravania.app.feature.parkingpay.getParkingPayFeatureComponent
import ru.bravania.lib.std.android.startActivityByUrl
import ru.bravania.lib.std.mvvm.of

class ParkingPayPaymentMethodsFragment : Fragment() {

    private lateinit var viewModelFactory: ParkingPayPaymentMethodsViewModelFactory
    /**
     * Assigned only in onActivityCreated; the back and toolbar callbacks read it when they fire.
     */
    private lateinit var viewModel: ParkingPayPaymentMethodsViewModel
    private lateinit var binding: FragmentParkingPayPaymentMethodsBinding
    /**
     * The current error alert, kept so a newer error can replace it and onDestroyView can dismiss
     * it.
     */
    private var dialog: AlertDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With this fragment as the lifecycle owner, system back reaches the view model only while
        // the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_parking_pay_payment_methods, container, false)
        // Ties LiveData bound in the layout to the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            viewModel.onBackPressed()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Builds a fresh subcomponent on every call just to reach its factory.
        viewModelFactory = requireActivity()
            .getParkingPayFeatureComponent()
            .paymentMethodsComponent
            .build()
            .viewModelFactory

        viewModel = viewModelFactory.of(fragment = this).get(ParkingPayPaymentMethodsViewModel::class.java)
        binding.viewModel = viewModel

        // Returning true marks every item click as handled, including ids that neither branch
        // matches.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_edit_mode -> {
                    viewModel.onEditClick()
                }
                R.id.action_done -> {
                    viewModel.applyChanges()
                }
            }
            true
        }

        // All four observers use viewLifecycleOwner, so they stop when the view is destroyed.
        observeProgress()
        observeError()
        observeCardLinkUrl()
        observeEditMenuVisibility()
    }

    override fun onResume() {
        super.onResume()
        // Forwarded on every resume, including a return from an activity started for a card link
        // URL.
        viewModel.onResume()
    }

    override fun onDestroyView() {
        // Dismissing here keeps the alert from outliving the view; clearing the field drops the
        // reference.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeError() {
        viewModel.onError.observe(viewLifecycleOwner) { error ->
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setMessage(
                    if (error is ParkomaticaError) {
                        R.string.parking_pay_parkomatica_service_unavailable
                    } else {
                        ru.bravania.app.R.string.error_connection
                    }
                )
                .setPositiveButton(ru.bravania.app.R.string.ok, null)
                .show()
        }
    }

    private fun observeCardLinkUrl() {
        viewModel.onCardLinkUrlReceived.observe(viewLifecycleOwner) { url ->
            requireContext().startActivityByUrl(url!!)
        }
    }

    private fun observeEditMenuVisibility() {
        viewModel.paymentMethodsMenu.observe(viewLifecycleOwner) { menu ->
            binding.toolbar.menu.apply {
                // IDLE shows only edit and IN_EDIT_MODE shows only done; any other value,
                // including null, hides both.
                findItem(R.id.action_edit_mode)?.isVisible = menu == PaymentMethodsMenu.IDLE
                findItem(R.id.action_done)?.isVisible = menu == PaymentMethodsMenu.IN_EDIT_MODE
            }
        }
    }

}
