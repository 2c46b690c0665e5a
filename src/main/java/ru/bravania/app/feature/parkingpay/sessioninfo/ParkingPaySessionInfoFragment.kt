/*
 * Shows one parking session's details, using the session id and just-finished flag from the
 * navigation arguments. onCreateView inflates the layout with data binding, and onViewCreated sets
 * up the hint block. Only onActivityCreated builds the subcomponent, fetches and binds the view
 * model and observes its LiveData. The observers toggle a progress dialog, show an error dialog
 * that navigates back, open receipt URLs and show a processing hint until all session data has
 * loaded.
 */
package ru.bravania.app.feature.parkingpay.sessioninfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import ru.bravania.app.databinding.LayoutHintBinding
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.parkingpay.R
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPaySessionInfoBinding
import ru.bravania.app.feature.parkingpay.exception.ParkomaticaError
import ru.bravania.app.feature.parkingpay.getParkingPayFeatureComponent
import ru.bravania.app.feature.parkingpay.sessioninfo.model.ItemParkingSessionImpl
import ru.bravania.app.util.defaultActivityNotFoundMessage
import ru.bravania.lib.std.android.startActivityByUrl
import ru.bravania.lib.std.mvvm.of

class ParkingPaySessionInfoFragment : Fragment() {

    private val args: ParkingPaySessionInfoFragmentArgs by navArgs()

    private lateinit var viewModelFactory: ParkingPaySessionInfoViewModelFactory

    private lateinit var viewModel: ParkingPaySessionInfoViewModel

    private lateinit var binding: FragmentParkingPaySessionInfoBinding
    private var dialog: AlertDialog? = null

    private lateinit var hintBinding: LayoutHintBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_parking_pay_session_info,
            container,
            false
        )

        // With a lifecycle owner set, binding expressions follow the view model's LiveData only
        // while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Binds the included hint view for typed access; the !! turns a null result into an
        // immediate crash.
        hintBinding = DataBindingUtil.bind(binding.hint)!!
        // The hint keeps only its icon and the processing message; the parkingSession observer
        // later decides whether it is shown.
        hintBinding.image.setImageResource(R.drawable.ic_attention_24dp)
        hintBinding.title.visibility = View.GONE
        hintBinding.action.visibility = View.GONE
        hintBinding.description.text = getString(R.string.parking_pay_session_info_data_is_processing)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs only once the activity exists, because the feature component is reached through it.
        // Each call builds a new subcomponent bound to this fragment's arguments.
        viewModelFactory = requireActivity().getParkingPayFeatureComponent()
            .sessionInfoComponent
            .sessionId(args.sessionId)
            .sessionJustFinished(args.sessionJustFinished)
            .build().viewModelFactory

        // Must be assigned before the observe calls below, which read the lateinit viewModel.
        viewModel =
            viewModelFactory.of(this).get(ParkingPaySessionInfoViewModel::class.java)
        binding.viewModel = viewModel

        observeProgress()
        observeError()
        observeReceiptClick()

        viewModel.parkingSession.observe(viewLifecycleOwner) {
            // For example, an ItemParkingSessionImpl with allDataLoaded false shows the hint,
            // while a fully loaded one or any other item type hides it.
            hintBinding.root.visibility = if(it is ItemParkingSessionImpl && !it.allDataLoaded) View.VISIBLE else View.GONE
        }
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) {
            // Comparing with true makes a null value close the dialog, just like false.
            if(it == true)
                ProgressDialogFragment.open(childFragmentManager)
            else
                ProgressDialogFragment.close(childFragmentManager)
        }
    }

    private fun observeError() {
        viewModel.onError.observe(viewLifecycleOwner) {
            // Dismisses any earlier error dialog first, so repeated errors leave only the latest
            // one on screen.
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setMessage(
                    if(it is ParkomaticaError)
                        R.string.parking_pay_parkomatica_service_unavailable
                    else
                        ru.bravania.app.R.string.error_connection
                )
                .setPositiveButton(ru.bravania.app.R.string.ok) { _, _ ->
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                .show()
        }
    }

    private fun observeReceiptClick() {
        viewModel.onShowReceiptClick.observe(viewLifecycleOwner) {
            // If no activity can open the URL, the failure is reported through
            // defaultActivityNotFoundMessage.
            requireContext().startActivityByUrl(it!!)
                .onFailure(requireContext()::defaultActivityNotFoundMessage)
        }
    }

    override fun onDestroyView() {
        // Dismissed here so the dialog does not outlive its view; clearing the field drops the
        // reference.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}
