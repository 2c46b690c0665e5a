/*
 * Hosts the access-control screen: it inflates a data-bound layout, builds the feature
 * subcomponent to get a factory, and obtains the view model through it. Progress and error
 * LiveData are observed with the view lifecycle. Progress toggles a child progress dialog. For
 * errors, the network singleton picks a connection message, Exception subtypes open a blocking
 * dialog that finishes the activity, and Error subtypes show a toast. The one dialog reference is
 * dismissed when the view is destroyed.
 */
package ru.bravania.app.feature.sharing.accesscontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.R as AppR
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.sharing.Error
import ru.bravania.app.feature.sharing.Exception
import ru.bravania.app.feature.sharing.R
import ru.bravania.app.feature.sharing.UnknownHostException
import ru.bravania.app.feature.sharing.databinding.FragmentAccessControlBinding
import ru.bravania.app.feature.sharing.getFeatureComponent
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

class AccessControlFragment : Fragment() {

    private lateinit var binding: FragmentAccessControlBinding
    private lateinit var viewModelFactory: AccessControlViewModelFactory
    private lateinit var viewModel: AccessControlViewModel

    /**
     * Currently shown error dialog, kept so a newer one replaces it and onDestroyView can dismiss
     * it; null when none is shown.
     */
    private var dialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_access_control,
            container,
            false
        )
        // Needed so LiveData bound in the layout updates with this fragment's view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModelFactory = getFeatureComponent(requireActivity())
            .accessControlComponent
            .build()
            .viewModelFactory
        viewModel = viewModelFactory.of(this).get(AccessControlViewModel::class)
        binding.viewModel = viewModel

        binding.toolbar.setNavigationOnClickListener {
            // Routes the toolbar arrow through the dispatcher so registered back callbacks run
            // before default back handling.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Both observers read viewModel, so they must follow its assignment above.
        observeProgress()
        observeError()
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) { inProgress ->
            if (inProgress == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeError() {
        // The text is chosen first: only the feature's network singleton gets the connection
        // message, and every other error, Error subtypes included, gets the generic one.
        viewModel.onError.observe(viewLifecycleOwner) { error ->
            val errorText = getString(
                if (error is UnknownHostException) {
                    AppR.string.error_connection
                } else {
                    AppR.string.error_has_occured
                }
            )
            // The trailing .let {} makes this when an expression, so the compiler requires every
            // SharingException subtype to be handled; a new subtype will not compile here until a
            // branch is added.
            when (error) {
                is Exception -> showErrorDialog(errorText)
                is Error -> showShortToast(errorText)
            }.let { }
        }
    }

    private fun showErrorDialog(message: String) {
        // Drops any earlier dialog so at most one error dialog is on screen.
        dialog?.dismiss()
        // The dialog is not cancelable, so Close, which finishes the whole activity, is the only
        // way out.
        dialog = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(AppR.string.error)
            .setMessage(message)
            .setPositiveButton(AppR.string.close) { _, _ -> requireActivity().finish() }
            .show()
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog window from outliving the view, and nulling lets a
        // later view start with no dialog.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}
