/*
 * Runs the screen that confirms starting or extending a parking session. In onActivityCreated it
 * builds a subcomponent from the navigation payment data, gets a screen view model from it and a
 * feature view model through the activity, and binds both to the layout. It then observes the
 * screen view model's events to show toasts, a progress dialog and error alerts, record
 * statistics, and publish a "confirmation" fragment result. The back-press callback added in
 * onAttach and the toolbar listener both call viewModel, which is assigned only in
 * onActivityCreated.
 */
package ru.bravania.app.feature.parkingpay.confirmation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.parkingpay.R
import ru.bravania.app.feature.parkingpay.ParkingPayFeatureViewModel
import ru.bravania.app.feature.parkingpay.ParkingPayFeatureViewModelFactory
import ru.bravania.app.feature.parkingpay.confirmation.model.Confirmation
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentProlongDTO
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentStartDTO
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPayConfirmationBinding
import ru.bravania.app.feature.parkingpay.exception.HasDebtError
import ru.bravania.app.feature.parkingpay.exception.ParkingPayError
import ru.bravania.app.feature.parkingpay.exception.ParkomaticaError
import ru.bravania.app.feature.parkingpay.exception.ProlongUnavailableError
import ru.bravania.app.feature.parkingpay.exception.SessionStartedError
import ru.bravania.app.feature.parkingpay.getParkingPayFeatureComponent
import ru.bravania.app.feature.parkingpay.statistics.ParkingPaySessionAction
import ru.bravania.app.feature.parkingpay.statistics.ParkingPaySessionState
import ru.bravania.app.feature.parkingpay.statistics.ParkingPayStatisticsManager
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

/**
 * Класс фрагмента подтверждения оплаты сессии
 */
class ParkingPayConfirmationFragment : Fragment() {

    /**
     * paymentData is either a start or a prolong DTO. Its runtime type decides which session
     * action the statistics record.
     */
    private val args by navArgs<ParkingPayConfirmationFragmentArgs>()

    private lateinit var viewModelFactory: ParkingPayConfirmationViewModelFactory
    /**
     * Obtained through the factory against this fragment, while featureViewModel is obtained
     * against the activity.
     */
    private lateinit var viewModel: ParkingPayConfirmationViewModel

    private lateinit var featureViewModelFactory: ParkingPayFeatureViewModelFactory
    private lateinit var featureViewModel: ParkingPayFeatureViewModel

    /**
     * Holds the alert that is showing, so a new error can replace it and onDestroyView can dismiss
     * it.
     */
    private var dialog: AlertDialog? = null

    private lateinit var binding: FragmentParkingPayConfirmationBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as the lifecycle owner, so it stops receiving callbacks
        // once the fragment is destroyed. Because it is enabled, it takes every system back press
        // while active: it tells the view model and records a DECLINED confirm statistic.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
                collectPayStatistics(ParkingPaySessionState.DECLINED)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_parking_pay_confirmation, container, false)
        // Lets LiveData expressions in the layout update only while the fragment's view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's navigation icon does the same as the system back callback: it calls
        // viewModel.onBackPressed and records DECLINED.
        binding.toolbar.setNavigationOnClickListener { viewModel.onBackPressed() ; collectPayStatistics(ParkingPaySessionState.DECLINED) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A fresh subcomponent is built each time this runs, so the factory always receives the
        // payment data from the current navigation args.
        viewModelFactory = getParkingPayFeatureComponent(requireActivity())
            .confirmationComponent
            .paymentData(args.paymentData)
            .build()
            .viewModelFactory
        viewModel = viewModelFactory.of(this).get(ParkingPayConfirmationViewModel::class.java)

        featureViewModelFactory = getParkingPayFeatureComponent(requireActivity()).viewModelFactory
        featureViewModel = featureViewModelFactory.of(requireActivity()).get(ParkingPayFeatureViewModel::class.java)

        binding.viewModel = viewModel
        binding.featureViewModel = featureViewModel

        // The observers use viewLifecycleOwner and read viewModel, so they must stay after both
        // view models are assigned.
        observeSessionStarted()
        observeSessionExtended()
        observeProgress()
        observeError()
        observeSessionPriceSuccess()
        observeSessionPriceError()
        observePayError()
    }

    private fun setResult(result: Confirmation) {
        requireActivity()
        // Delivers the result under key "confirmation" with the Confirmation value stored as
        // "confirmed". A listener registered for that key on the parent fragment manager receives
        // it.
        parentFragmentManager.setFragmentResult("confirmation", bundleOf("confirmed" to result))
    }

    private fun observeSessionStarted() {
        viewModel.onSessionStartSuccess.observe(viewLifecycleOwner) {
            showShortToast(R.string.parking_pay_session_launch_successful)
            setResult(Confirmation.CONFIRMED)
            // The action is fixed to START here, whatever type paymentData has.
            ParkingPayStatisticsManager.collectSessionConfirmEvent(ParkingPaySessionState.CONFIRM, ParkingPaySessionAction.START)
        }
    }

    private fun observeSessionExtended() {
        viewModel.onSessionExtendSuccess.observe(viewLifecycleOwner) {
            showShortToast(R.string.parking_pay_session_extend_successful)
            setResult(Confirmation.CONFIRMED)
            // The action is fixed to EXTENSION here.
            ParkingPayStatisticsManager.collectSessionConfirmEvent(ParkingPaySessionState.CONFIRM, ParkingPaySessionAction.EXTENSION)
        }
    }

    private fun observeProgress() {
        // Only true opens the progress dialog; false or null closes it. The dialog lives in
        // childFragmentManager.
        viewModel.inProgress.observe(viewLifecycleOwner) { inProgress ->
            if (inProgress == true) ProgressDialogFragment.open(childFragmentManager)
            else ProgressDialogFragment.close(childFragmentManager)
        }
    }

    private fun observeError() {
        viewModel.onError.observe(viewLifecycleOwner) { error: ParkingPayError ->
            dialog?.dismiss()
            // Any open alert is dismissed first, so alerts never stack. The alert is not
            // cancelable, so the user must press OK.
            dialog = AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .apply {
                    when (error) {
                        is SessionStartedError -> {
                            this.setMessage(R.string.parking_pay_session_started_error)
                            // A started-session, debt or service error finishes the whole
                            // activity, not just this screen.
                            this.setPositiveButton(ru.bravania.app.R.string.ok) { _, _ -> requireActivity().finish() }
                        }
                        is HasDebtError -> {
                            this.setMessage(R.string.parking_pay_has_debt_error)
                            this.setPositiveButton(ru.bravania.app.R.string.ok) { _, _ -> requireActivity().finish() }
                        }
                        is ProlongUnavailableError -> {
                            this.setMessage(R.string.parking_pay_session_prolong_unavailable_error)
                            // Routes through the dispatcher. While this fragment's callback is
                            // enabled, that runs viewModel.onBackPressed and records DECLINED.
                            this.setPositiveButton(ru.bravania.app.R.string.ok) { _, _ -> requireActivity().onBackPressedDispatcher.onBackPressed() }
                        }
                        is ParkomaticaError -> {
                            this.setMessage(R.string.parking_pay_parkomatica_service_unavailable)
                            this.setPositiveButton(ru.bravania.app.R.string.ok) { _, _ -> requireActivity().finish() }
                        }
                        else -> {
                            this.setMessage(ru.bravania.app.R.string.error_connection)
                            // Any other error type shows the generic connection message. A null
                            // listener means OK only closes the alert and the user stays on this
                            // screen.
                            this.setPositiveButton(ru.bravania.app.R.string.ok, null)
                        }
                    }
                }
                .show()
        }
    }

    private fun observeSessionPriceSuccess() {
        viewModel.onSessionPriceSuccess.observe(viewLifecycleOwner) {
            // Price-load outcomes are recorded as start events, while payment outcomes are
            // recorded as confirm events through collectPayStatistics.
            collectSessionPriceStatistics(ParkingPaySessionState.CONFIRM)
        }
    }

    private fun observeSessionPriceError() {
        viewModel.onSessionPriceError.observe(viewLifecycleOwner) {
            collectSessionPriceStatistics(ParkingPaySessionState.ERROR)
        }
    }

    private fun observePayError() {
        viewModel.onPayError.observe(viewLifecycleOwner) {
            collectPayStatistics(ParkingPaySessionState.ERROR)
        }
    }

    private fun collectSessionPriceStatistics(state: ParkingPaySessionState) {
        // The DTO type selects the action: for example, ItemPaymentProlongDTO with ERROR becomes
        // collectSessionStartEvent(ERROR, EXTENSION). Any other subtype records nothing, because
        // this when has no else branch.
        when (args.paymentData) {
            is ItemPaymentStartDTO -> {
                ParkingPayStatisticsManager.collectSessionStartEvent(state, ParkingPaySessionAction.START)
            }
            is ItemPaymentProlongDTO -> {
                ParkingPayStatisticsManager.collectSessionStartEvent(state, ParkingPaySessionAction.EXTENSION)
            }
        }
    }

    private fun collectPayStatistics(state: ParkingPaySessionState) {
        // Uses the same type-to-action mapping as collectSessionPriceStatistics, but sends confirm
        // events. It is used for DECLINED on back and ERROR on a payment failure.
        when (args.paymentData) {
            is ItemPaymentStartDTO -> {
                ParkingPayStatisticsManager.collectSessionConfirmEvent(state, ParkingPaySessionAction.START)
            }
            is ItemPaymentProlongDTO -> {
                ParkingPayStatisticsManager.collectSessionConfirmEvent(state, ParkingPaySessionAction.EXTENSION)
            }
        }
    }

    override fun onDestroyView() {
        // The alert is created from requireContext, so it is dismissed and dropped here, before
        // the view goes away, rather than left showing.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}
