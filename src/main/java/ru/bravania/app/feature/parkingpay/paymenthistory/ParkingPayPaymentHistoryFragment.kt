/*
 * Shows a paged list of the user's parking payments for a chosen period and reports loading and
 * errors. Toolbar menu items pass fixed periods to the view model. The "other" item opens a period
 * picker, whose choice comes back as a fragment result and becomes a custom period. The view model
 * is created in onActivityCreated, after onCreateView has built the binding; the menu handlers
 * from onViewCreated use it only once an item is clicked. The view model's LiveData streams feed
 * the paging adapter, the menu check marks, the progress dialog and the error alert.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.dialog.PeriodPickerDialogFragment
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.dialog.model.ItemSelectedPeriod
import ru.bravania.app.dialog.model.ItemSelectedPeriodEmpty
import ru.bravania.app.dialog.model.ItemSelectedPeriodImpl
import ru.bravania.app.feature.parkingpay.R
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPayPaymentHistoryBinding
import ru.bravania.app.feature.parkingpay.exception.ParkomaticaError
import ru.bravania.app.feature.parkingpay.getParkingPayFeatureComponent
import ru.bravania.app.feature.parkingpay.paymenthistory.adapter.DateDecoration
import ru.bravania.app.feature.parkingpay.paymenthistory.adapter.DateSpaceDecoration
import ru.bravania.app.feature.parkingpay.paymenthistory.adapter.DividerDecoration
import ru.bravania.app.feature.parkingpay.paymenthistory.adapter.Listener
import ru.bravania.app.feature.parkingpay.paymenthistory.adapter.PaymentHistoryAdapter
import ru.bravania.app.feature.parkingpay.paymenthistory.adapter.PaymentHistoryLoadStateAdapter
import ru.bravania.app.feature.parkingpay.paymenthistory.model.AllTime
import ru.bravania.app.feature.parkingpay.paymenthistory.model.Custom
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistoryImpl
import ru.bravania.app.feature.parkingpay.paymenthistory.model.Today
import ru.bravania.app.feature.parkingpay.paymenthistory.model.Week
import ru.bravania.app.feature.parkingpay.paymenthistory.model.Yesterday
import ru.bravania.app.ui.BottomMarginDecoration
import ru.bravania.app.ui.TopMarginDecoration
import ru.bravania.lib.std.mvvm.of
import java.util.Date

class ParkingPayPaymentHistoryFragment : Fragment(), Listener {
    private lateinit var viewModelFactory: ParkingPayPaymentHistoryViewModelFactory
    private lateinit var viewModel: ParkingPayPaymentHistoryViewModel
    private lateinit var binding: FragmentParkingPayPaymentHistoryBinding
    private lateinit var adapter: PaymentHistoryAdapter
    /**
     * Holds the error alert currently on screen, so a new error can replace it and onDestroyView
     * can dismiss it.
     */
    private var dialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_parking_pay_payment_history,
            container,
            false,
        )
        // Binds layout LiveData expressions to the view's lifecycle, so they stop updating once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Returning true marks every menu click as handled, including ids that match no branch of
        // the when.
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_calendar_today -> {
                    viewModel.onPeriodSelected(Today)
                }
                R.id.action_calendar_yesterday -> {
                    viewModel.onPeriodSelected(Yesterday)
                }
                R.id.action_calendar_week -> {
                    viewModel.onPeriodSelected(Week)
                }
                R.id.action_calendar_all_time -> {
                    viewModel.onPeriodSelected(AllTime)
                }
                R.id.action_calendar_other -> {
                    // The picker opens on parentFragmentManager, which is the same manager the
                    // "period" result listener below is registered on.
                    PeriodPickerDialogFragment.open(parentFragmentManager)
                }
            }
            true
        }

        // Bound to viewLifecycleOwner, so results are delivered only while this view exists and
        // the listener is removed with it.
        parentFragmentManager.setFragmentResultListener(
            "period",
            viewLifecycleOwner,
        ) { _, data ->
            val selectedPeriod: ItemSelectedPeriod? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelable("selectedPeriod", ItemSelectedPeriod::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelable("selectedPeriod")
                }
            // A missing or null parcel is ignored; an empty selection counts as a cancel, and a
            // filled one becomes a custom period.
            selectedPeriod?.let {
                when (it) {
                    is ItemSelectedPeriodImpl -> {
                        onPeriodSelected(it.beginDate, it.endDate)
                    }
                    is ItemSelectedPeriodEmpty -> {
                        onPeriodCanceled()
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val component = getParkingPayFeatureComponent(requireActivity())
        val paymentHistoryComponent = component.paymentHistoryComponent.build()
        viewModelFactory = paymentHistoryComponent.viewModelFactory
        viewModel =
            viewModelFactory.of(this).get(ParkingPayPaymentHistoryViewModel::class.java)
        // Layout expressions can reach the view model only from this point, because it is assigned
        // after onCreateView.
        binding.viewModel = viewModel

        // RecyclerView applies decorations in the order they are added, so later decorations draw
        // over earlier ones.
        val recycler = binding.recycler
        recycler.addItemDecoration(DateDecoration(requireContext()))
        recycler.addItemDecoration(TopMarginDecoration(requireContext(), MARGIN_TOP_DP))
        recycler.addItemDecoration(BottomMarginDecoration(requireContext(), MARGIN_BOTTOM_DP))
        recycler.addItemDecoration(DividerDecoration(requireContext()))
        recycler.addItemDecoration(DateSpaceDecoration(requireContext()))

        observeSelectedPeriod()
        observeProgress()
        observeError()

        adapter = PaymentHistoryAdapter(paymentHistoryComponent.dateFormatProvider, this)
        val header = PaymentHistoryLoadStateAdapter()
        val footer = PaymentHistoryLoadStateAdapter()

        // Wraps the payment adapter between two load-state adapters in a single concatenated
        // adapter, which becomes the recycler's adapter.
        val concatAdapter = adapter.withLoadStateHeaderAndFooter(
            header = header,
            footer = footer,
        )
        binding.recycler.adapter = concatAdapter

        // The header receives the refresh state, covering the first load and reloads. The footer
        // receives the append state, covering the loading of further pages.
        adapter.addLoadStateListener { loadState ->
            header.loadState = loadState.refresh
            footer.loadState = loadState.append
        }

        adapter.addOnPagesUpdatedListener {
            // Only the payment adapter is counted, not the header or footer. With no payments,
            // itemCount is 0 and the no-data view becomes visible.
            binding.noData.visibility = if (adapter.itemCount == NO_DATA_ITEM_COUNT) View.VISIBLE else View.GONE
        }

        viewModel.parkingSessions.observe(viewLifecycleOwner) {
            // Submitted against the fragment's lifecycle rather than the view's, so paging work
            // follows the fragment.
            adapter.submitData(lifecycle, it)
        }
    }

    private fun observeSelectedPeriod() {
        // If the menu has no period item or no submenu, nothing happens. Otherwise only the item
        // matching the period becomes checkable and checked, and every other item is cleared, so
        // at most one check mark shows.
        viewModel.searchPeriod.observe(viewLifecycleOwner) { period ->
            binding.toolbar.menu.findItem(R.id.action_period)?.subMenu?.let { menu ->
                for (i in 0 until menu.size()) {
                    val item = menu.getItem(i)
                    // Custom periods from the picker map to the "other" item.
                    val itemId = when (period) {
                        is Today -> R.id.action_calendar_today
                        is Yesterday -> R.id.action_calendar_yesterday
                        is Week -> R.id.action_calendar_week
                        is AllTime -> R.id.action_calendar_all_time
                        is Custom -> R.id.action_calendar_other
                    }
                    item.isCheckable = item.itemId == itemId
                    item.isChecked = item.itemId == itemId
                }
            }
        }
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) { result ->
            if (result == true) {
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
                    when (error) {
                        is ParkomaticaError ->
                            R.string.parking_pay_parkomatica_service_unavailable
                        else ->
                            ru.bravania.app.R.string.error_connection
                    }
                )
                .setPositiveButton(ru.bravania.app.R.string.ok, null)
                .show()
        }
    }

    private fun onPeriodSelected(from: Date, to: Date) {
        // Both picker dates are passed unchanged as the bounds of a Custom period.
        viewModel.onPeriodSelected(Custom(from, to))
    }

    // Dismissing the period picker leaves the current period unchanged.
    private fun onPeriodCanceled() {
    }

    /**
     * Called by the adapter when a payment row is clicked.
     */
    override fun onItemClick(item: ItemPaymentHistoryImpl) {
        viewModel.onItemClick(item)
    }

    override fun onDestroyView() {
        // The alert is dismissed and the reference cleared, so the dialog does not outlive the
        // destroyed view.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}

private const val NO_DATA_ITEM_COUNT = 0
/**
 * Both margins are in dp and are passed to the margin decorations for the list's bottom and top.
 */
private const val MARGIN_BOTTOM_DP = 16
private const val MARGIN_TOP_DP = 16
