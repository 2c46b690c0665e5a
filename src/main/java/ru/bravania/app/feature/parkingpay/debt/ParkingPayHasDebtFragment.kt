/*
 * Shows a list of parking debts where the user can pay one off or check a payment's status, with
 * pull-to-refresh and toolbar actions for history and settings. The layout is inflated with data
 * binding in onCreateView, and the adapter and back navigation are wired in onViewCreated. The
 * view model is built in onActivityCreated from the feature component, which is seeded with the
 * payment data passed as a navigation argument. Every user action goes to the view model, and the
 * fragment only renders its progress, error and refreshing LiveData. onResume calls into the view
 * model, so it relies on onActivityCreated having already assigned it.
 */
package ru.bravania.app.feature.parkingpay.debt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.parkingpay.R
import ru.bravania.app.feature.parkingpay.debt.adapter.DebtAdapter
import ru.bravania.app.feature.parkingpay.debt.adapter.Listener
import ru.bravania.app.feature.parkingpay.debt.model.ItemDebtInfo
import ru.bravania.app.feature.parkingpay.exception.ParkomaticaError
import ru.bravania.app.feature.parkingpay.exception.PaymentProcessingError
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPayHasDebtBinding
import ru.bravania.app.feature.parkingpay.getParkingPayFeatureComponent
import ru.bravania.app.ui.setColors
import ru.bravania.lib.std.mvvm.of

class ParkingPayHasDebtFragment: Fragment(),
    Listener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Navigation arguments; their paymentData scopes the debt component built in
     * onActivityCreated.
     */
    private val args: ParkingPayHasDebtFragmentArgs by navArgs()

    private lateinit var binding: FragmentParkingPayHasDebtBinding
    private lateinit var viewModelFactory: ParkingPayHasDebtViewModelFactory
    private lateinit var viewModel: ParkingPayHasDebtViewModel

    private lateinit var adapter: DebtAdapter

    /**
     * The error dialog now on screen, kept so that a newer error replaces it and so it can be
     * dismissed along with the view.
     */
    private var dialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_parking_pay_has_debt, container, false)
        // Lets LiveData bound in the layout update with this fragment's view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter reports pay-off and status-check clicks back to this fragment through
        // Listener.
        this.adapter = DebtAdapter(listener = this@ParkingPayHasDebtFragment)
        binding.recyclerView.adapter = adapter
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val parentActivity: FragmentActivity = requireActivity()
        // The builder receives the payment data before build(), so the view model factory it
        // yields is tied to this one payment.
        val factoryFactory =
            parentActivity
                .getParkingPayFeatureComponent()
                .hasDebtComponent
                .paymentData(args.paymentData)
                .build()
        viewModelFactory = factoryFactory.viewModelFactory
        // The view model is requested with this fragment as owner, so it lasts as long as the
        // fragment and survives configuration changes.
        viewModel = viewModelFactory
            .of(this@ParkingPayHasDebtFragment)
            .get(ParkingPayHasDebtViewModel::class.java)
        binding.viewModel = viewModel
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_history -> { viewModel.onHistoryClick() }
                R.id.action_settings -> { viewModel.onSettingsClick() }
            }
            // Returning true marks every menu click as handled, including item ids not matched
            // above.
            true
        }
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColors()

        observeProgress()
        observeError()
        observeRefreshing()
    }

    override fun onResume() {
        super.onResume()

        viewModel.onResume()
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view it was shown over.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) {
            // Comparing with true means a null value also closes the progress dialog.
            if (it == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeError() {
        viewModel.onError.observe(viewLifecycleOwner) { error ->
            dialog?.dismiss()

            // The dialog cannot be cancelled, so only its button closes it. A
            // PaymentProcessingError gets its own message and a button that finishes the whole
            // activity. A ParkomaticaError shows a service-unavailable message, and any other
            // error shows the generic connection message; both of these close with a plain OK.
            dialog = AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setMessage(
                    if (error is PaymentProcessingError) {
                        R.string.parking_pay_payment_processing_error_desc
                    } else if (error is ParkomaticaError) {
                        R.string.parking_pay_parkomatica_service_unavailable
                    } else {
                        ru.bravania.app.R.string.error_connection
                    }
                )
                .also {
                    if (error is PaymentProcessingError) {
                        it.setPositiveButton(R.string.parking_pay_payment_processing_error_button_text) { _, _ ->
                            requireActivity().finish()
                        }
                    } else {
                        it.setPositiveButton(ru.bravania.app.R.string.ok, null)
                    }
                }.show()
        }

    }

    private fun observeRefreshing() {
        viewModel.refreshing.observe(viewLifecycleOwner) { refresh ->
            binding.refreshLayout.isRefreshing = refresh!!
        }
    }

    /**
     * Called by the refresh layout when the user swipes down; the reload itself is left to the
     * view model.
     */
    override fun onRefresh() {
        viewModel.onRefresh()
    }

    override fun onPayOffClick(item: ItemDebtInfo) {
        viewModel.onPayDebtClick(item)
    }

    override fun onCheckPaymentStatusClick(item: ItemDebtInfo) {
        viewModel.onCheckPaymentStatusClick(item)
    }

}
