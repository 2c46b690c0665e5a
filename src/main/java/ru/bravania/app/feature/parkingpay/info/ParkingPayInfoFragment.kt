/*
 * Shows the parking payment info screen and lets the user enter setup data, with the layout's data
 * binding tied to a view model built for this screen. onCreateView inflates the binding,
 * onViewCreated prepares the toolbar, the spinner drop-down and the clickable policy text, and
 * onActivityCreated builds the view model from the feature component using the navigation
 * argument's payment data and then subscribes to its events. Each observer handles one view model
 * signal: opening a card link URL, toggling the progress dialog or swipe indicator, showing an
 * error dialog, or finishing the activity, and several of them also record statistics events.
 * Refresh gestures and onResume are forwarded to the view model.
 */
package ru.bravania.app.feature.parkingpay.info

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.parkingpay.getParkingPayFeatureComponent
import ru.bravania.app.feature.parkingpay.R
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPayInfoBinding
import ru.bravania.app.feature.parkingpay.exception.ParkomaticaError
import ru.bravania.app.feature.parkingpay.info.model.ItemParkingInfoState
import ru.bravania.app.feature.parkingpay.statistics.ParkingPaySetupState
import ru.bravania.app.feature.parkingpay.statistics.ParkingPayStatisticsManager
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.app.ui.setColors
import ru.bravania.lib.std.android.startActivityByUrl
import ru.bravania.lib.std.mvvm.of

/**
 * Shows information about a parking and provides an ability to set up needed data, such as
 * car plate number and bank card.
 */
class ParkingPayInfoFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the payment item passed in by navigation, which onActivityCreated hands to the
     * component builder.
     */
    private val args: ParkingPayInfoFragmentArgs by navArgs()

    private lateinit var binding: FragmentParkingPayInfoBinding
    /**
     * Assigned only in onActivityCreated, so onResume and onRefresh depend on that having run
     * first.
     */
    private lateinit var viewModel: ParkingPayInfoViewModel
    private lateinit var viewModelFactory: ParkingPayInfoViewModelFactory
    /**
     * The error dialog currently on screen, kept so a later error can replace it and onDestroyView
     * can dismiss it.
     */
    private var dialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_parking_pay_info, container, false)
        // Tying the binding to the view lifecycle lets its LiveData expressions stop updating once
        // the view is destroyed, even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back arrow goes through the back-press dispatcher, so it behaves like a system back
        // press. The spinner below assumes the layout gave it an ArrayAdapter and swaps in the
        // app's drop-down item layout.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        (binding.carCategory.adapter as ArrayAdapter<*>)
            .setDropDownViewResource(ru.bravania.app.R.layout.layout_dropdown_item)

        // Both placeholder strings are inserted into the template and then located again so their
        // ranges can become links.
        val personalDataProcessingText = getString(R.string.parking_pay_personal_data_processing_placeholder)
        val offerAgreementText = getString(R.string.parking_pay_offer_agreement_placeholder)
        val text = getString(
            R.string.parking_pay_policy_agree_template,
            personalDataProcessingText,
            offerAgreementText
        )
        val privacyPolicySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                requireContext().startActivityByUrl(
                    getString(ru.bravania.app.R.string.parkomatica_privacy_policy_url)
                )
            }
        }
        val personalDataProcessingSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                requireContext().startActivityByUrl(
                    getString(ru.bravania.app.R.string.parkomatica_personal_data_processing_url)
                )
            }
        }
        // Each span covers the first occurrence of its placeholder, and the template must contain
        // it, because a missing placeholder makes indexOf return -1 and setSpan would then fail.
        // For example, a 12-character placeholder found at index 20 gets the range 20 to 32.
        val spannable = SpannableStringBuilder(text).apply {
            setSpan(
                personalDataProcessingSpan, indexOf(personalDataProcessingText),
                indexOf(personalDataProcessingText) + personalDataProcessingText.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            setSpan(
                privacyPolicySpan, indexOf(offerAgreementText),
                indexOf(offerAgreementText) + offerAgreementText.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        binding.policy.apply {
            this.text = spannable
            // LinkMovementMethod is what routes taps on the text to the ClickableSpans' onClick.
            // Without it the links do nothing.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model needs the navigation argument, so a fresh subcomponent is built with it
        // each time this runs.
        viewModelFactory = requireActivity().getParkingPayFeatureComponent()
            .infoComponent
            .paymentData(args.paymentData)
            .build()
            .getViewModelFactory()
        viewModel = viewModelFactory.of(this)
            .get(ParkingPayInfoViewModel::class.java)
        // Giving the view model to the binding lets layout expressions read its state and call it.
        binding.viewModel = viewModel
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColors()
        // All observers use viewLifecycleOwner, so they detach when the view is destroyed.
        observeCardLinkUrl()
        observeProgress()
        observeRefreshing()
        observeError()
        observeNotInteresting()
        observeDeviceInfoAdded()
        observeDeviceInfoAddError()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    private fun observeCardLinkUrl() {
        // startActivityByUrl returns a result. A link that opened is recorded as a successful card
        // setup start, and a failure is recorded as an error.
        viewModel.onCardLinkUrlReceived.observe(viewLifecycleOwner, Observer { url ->
            requireContext().startActivityByUrl(url).apply {
                onSuccess {
                    ParkingPayStatisticsManager.collectCardSetupStartEvent(ParkingPaySetupState.SUCCESS)
                }
                onFailure {
                    ParkingPayStatisticsManager.collectCardSetupStartEvent(ParkingPaySetupState.ERROR)
                }
            }
        })
    }

    private fun observeProgress() {
        // Comparing with true treats a null value as false, so null closes the progress dialog.
        viewModel.inProgress.observe(viewLifecycleOwner, Observer { showProgress ->
            if (showProgress == true) ProgressDialogFragment.open(childFragmentManager)
            else ProgressDialogFragment.close(childFragmentManager)
        })
    }

    private fun observeRefreshing() {
        viewModel.refreshing.observe(viewLifecycleOwner, Observer { inProgress ->
            binding.refreshLayout.isRefreshing = inProgress
        })
    }

    private fun observeError() {
        // Any earlier error dialog is dismissed first so only one stays visible. The new one
        // cannot be cancelled, so OK is the only way out, and it finishes the activity.
        viewModel.onError.observe(viewLifecycleOwner, Observer { throwable ->
            dialog?.dismiss()
            // ParkomaticaError selects the service-unavailable message, and any other throwable
            // falls back to the connection error text.
            dialog = AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setMessage(when (throwable) {
                    is ParkomaticaError -> R.string.parking_pay_parkomatica_service_unavailable
                    else -> ru.bravania.app.R.string.error_connection
                })
                .setPositiveButton(ru.bravania.app.R.string.ok) { _, _ ->
                    requireActivity().finish()
                }
                .show()
        })
    }

    private fun observeNotInteresting() {
        // The emitted state tells which setup step was declined, and it is recorded before the
        // activity closes.
        viewModel.onNotInteresting.observe(viewLifecycleOwner, Observer {
            collectStatisticsEventIfNeeded(it)
            requireActivity().finish()
        })
    }

    private fun observeDeviceInfoAdded() {
        // A saved car number is recorded as a success, and the keyboard is hidden.
        viewModel.onDeviceInfoAdded.observe(viewLifecycleOwner, Observer {
            ParkingPayStatisticsManager.collectCarNumberSaveEvent(ParkingPaySetupState.SUCCESS)
            KeyboardUtil.hideKeyboard(requireActivity(), requireView())
        })
    }

    private fun observeDeviceInfoAddError() {
        viewModel.onDeviceInfoAddError.observe(viewLifecycleOwner, Observer {
            ParkingPayStatisticsManager.collectCarNumberSaveEvent(ParkingPaySetupState.ERROR)
        })
    }

    private fun collectStatisticsEventIfNeeded(itemParkingInfoState: ItemParkingInfoState) {
        // Only LINK_CARD and ADD_INFO map to a DECLINED event, and every other state records
        // nothing.
        when (itemParkingInfoState) {
            ItemParkingInfoState.LINK_CARD -> {
                ParkingPayStatisticsManager.collectCardSetupStartEvent(ParkingPaySetupState.DECLINED)
            }
            ItemParkingInfoState.ADD_INFO -> {
                ParkingPayStatisticsManager.collectCarNumberSaveEvent(ParkingPaySetupState.DECLINED)
            }
            else -> {}
        }
    }

    /**
     * Swipe gestures go to the view model, whose refreshing value observeRefreshing mirrors into
     * the indicator.
     */
    override fun onRefresh() {
        viewModel.onRefresh()
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view, and clearing the field drops
        // the reference to the old context.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}
