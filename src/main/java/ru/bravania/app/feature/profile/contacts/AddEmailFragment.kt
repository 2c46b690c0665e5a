/*
 * Runs the add-email screen: it builds its view model from the profile feature's subcomponent and
 * reacts to the view model's LiveData streams. Progress opens or closes a progress dialog, errors
 * become short toasts, and a real contact id opens a success dialog whose close button calls
 * onComplete. When finishOnBack is set, both toolbar navigation and system back finish the whole
 * activity. The binding from onCreateView must exist before onActivityCreated assigns its
 * viewModel.
 */
package ru.bravania.app.feature.profile.contacts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.profile.R
import ru.bravania.app.feature.profile.account.ForeignContactError
import ru.bravania.app.feature.profile.account.UndefinedError
import ru.bravania.app.feature.profile.account.UnknownHostError
import ru.bravania.app.feature.profile.databinding.FragmentAddEmailBinding
import ru.bravania.app.feature.profile.getProfileFeatureComponent
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

// Contact id meaning that no contact has been added
private const val NULL = -1L

class AddEmailFragment : Fragment() {

    private val args: AddEmailFragmentArgs by navArgs()

    private lateinit var viewModelFactory: AddEmailViewModelFactory
    private lateinit var viewModel: AddEmailViewModel
    private lateinit var binding: FragmentAddEmailBinding

    /**
     * Kept so it can be dismissed before another is shown and when the view is destroyed.
     */
    private var dialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_email, container, false)
        // Without a lifecycle owner, LiveData expressions in the layout are not observed and never
        // refresh.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        KeyboardUtil.showSoftKeyboard(binding.emailEdit)

        binding.toolbar.setNavigationOnClickListener {
            // With finishOnBack the activity closes directly; otherwise normal back handling runs.
            if (args.finishOnBack) requireActivity().finish()
            else requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (args.finishOnBack) {
            // Tied to this fragment's lifecycle, so it only intercepts back while the fragment is
            // started and is removed when the fragment is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        requireActivity().finish()
                    }
                }
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A new subcomponent is built on each call; the view model is set here because the binding
        // and the activity both exist by now.
        viewModelFactory = requireActivity().getProfileFeatureComponent().addEmailComponent.build().getViewModelFactory()
        viewModel = viewModelFactory.of(this).get(AddEmailViewModel::class.java)
        binding.viewModel = viewModel

        observeProgress()
        observeContactId()
        observeValidation()
        observeKeyboard()
    }

    private fun observeValidation() = viewModel
        .error
        .observe(viewLifecycleOwner) {
            // Unknown error types map to null, so no toast is shown for them; ForeignContactError
            // shows its own message.
            when (it) {
                is UnknownHostError -> getString(ru.bravania.app.R.string.error_connection)
                is UndefinedError -> getString(R.string.error_unexpected)
                is ForeignContactError -> it.message
                else -> null
            }?.also { message -> showShortToast(message) }
        }

    /**
     * Each value is split into contact id and email; NULL marks that no contact was added, so no
     * dialog is shown.
     */
    private fun observeContactId() = viewModel.contactId.observe(viewLifecycleOwner) { (contactId, email) ->
        if (contactId != NULL) showSuccessDialog(email)
    }


    private fun observeProgress() = viewModel.progress.observe(viewLifecycleOwner) {
        // The check against true treats null as false, so a null value closes the progress dialog.
        if (it == true) ProgressDialogFragment.open(childFragmentManager)
        else ProgressDialogFragment.close(childFragmentManager)
    }

    private fun observeKeyboard() = viewModel.hideKeyboard.observe(viewLifecycleOwner) {
        // The emitted value is ignored; every emission hides the keyboard.
        KeyboardUtil.hideKeyboard(requireActivity(), requireView())
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtil.hideKeyboard(requireActivity(), requireView())
    }

    override fun onDestroyView() {
        // Dismissed before the view goes away so the dialog does not outlive it.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun showSuccessDialog(email: String) {
        // Closes any earlier dialog so repeated contact emissions do not stack dialogs.
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.instruction_sent)
            .setPositiveButton(R.string.close) { _, _ -> viewModel.onComplete() }
            .setCancelable(false)
            .setMessage(getString(R.string.instruction_sent_description, email))
            .show()
    }

}
