/*
 * Shows the trunk instruction screen. It inflates a data-bound layout, builds its view model
 * through the activity's feature component using the checkLink navigation argument, and reacts to
 * two LiveData streams. The progress stream opens or closes a child progress dialog. The error
 * stream shows either a blocking dialog that leaves the screen or a short toast. The error dialog
 * reference is dismissed and cleared when the view is destroyed.
 */
package ru.bravania.app.feature.sharing.trunk.instruction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.sharing.Error
import ru.bravania.app.feature.sharing.Exception
import ru.bravania.app.feature.sharing.R
import ru.bravania.app.feature.sharing.UnknownHostError
import ru.bravania.app.feature.sharing.UnknownHostException
import ru.bravania.app.feature.sharing.databinding.FragmentTrunkInstructionBinding
import ru.bravania.app.feature.sharing.getFeatureComponent
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

class TrunkInstructionFragment : Fragment() {

    private val args: TrunkInstructionFragmentArgs by navArgs()

    private lateinit var binding: FragmentTrunkInstructionBinding
    private lateinit var viewModel: TrunkInstructionViewModel
    private lateinit var viewModelFactory: TrunkInstructionViewModelFactory

    private var dialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trunk_instruction, container, false)
        // Needed so LiveData expressions in the layout refresh while this fragment's view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's navigation icon goes through the activity's back dispatcher, so it behaves
        // like a system back press.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        // The checkLink navigation argument is bound into the subcomponent here, so the factory
        // and the view model it builds see the value this screen was opened with.
        viewModelFactory = activity
            .getFeatureComponent()
            .getTrunkInstructionComponent()
            .checkLink(args.checkLink)
            .build()
            .getViewModelFactory()

        viewModel = viewModelFactory.of(this).get(TrunkInstructionViewModel::class.java)
        // The view model is handed to the binding so that layout expressions can read it.
        binding.viewModel = viewModel
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again if the view is recreated.
        observeProgress()
        observeError()
    }

    private fun observeProgress() {
        // Only an explicit true opens the progress dialog. False or null closes it.
        viewModel.inProgress.observe(viewLifecycleOwner, Observer { inProgress ->
            if (inProgress == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        })
    }

    private fun observeError() {
        // The message is chosen first. Unknown-host errors of either kind map to the
        // connection-error string, and anything else maps to the generic error string.
        viewModel.onError.observe(viewLifecycleOwner, Observer { error ->
            val errorText : String = getString(when(error) {
                is UnknownHostException, is UnknownHostError -> ru.bravania.app.R.string.error_connection
                else -> ru.bravania.app.R.string.error_has_occured
            })
            // An Exception gets a modal dialog and an Error gets a toast. Any other type has its
            // text computed but nothing shown.
            when(error) {
                is Exception -> showErrorDialog(errorText)
                is Error -> showShortToast(errorText)
            }
        })
    }

    private fun showErrorDialog(message: String) {
        // Any earlier dialog is dismissed first, so at most one error dialog is visible at a time.
        dialog?.dismiss()
        // The dialog cannot be cancelled, so the Close button is the only way out, and it also
        // navigates back from this screen.
        dialog = AlertDialog.Builder(requireContext(), )
            .setCancelable(false)
            .setTitle(ru.bravania.app.R.string.error)
            .setMessage(message)
            .setPositiveButton(ru.bravania.app.R.string.close, { _, _ ->
                requireActivity().onBackPressedDispatcher.onBackPressed()
            })
            .show()

    }

    override fun onDestroyView() {
        // Dismissing here keeps the error dialog from outliving the fragment's view, and dropping
        // the reference releases the old dialog.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}
