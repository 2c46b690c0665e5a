/*
 * The screen for changing a password. onCreateView inflates the data-bound layout.
 * onActivityCreated then gets the view-model factory from the profile feature component, creates
 * the view model, binds it to the layout and starts observing progress and errors. While progress
 * is true, a ProgressDialogFragment is shown in the child fragment manager. Errors are mapped to
 * string resources and shown as a blocking dialog for Exception types or as a toast for Error
 * types. At most one AlertDialog is kept in dialog. It is dismissed before another one replaces it
 * and when the view is destroyed.
 */
package ru.bravania.app.feature.profile.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import kotlin.NoWhenBranchMatchedException

import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.profile.R
import ru.bravania.app.feature.profile.getProfileFeatureComponent
import ru.bravania.app.feature.profile.account.Error
import ru.bravania.app.feature.profile.account.Exception
import ru.bravania.app.feature.profile.account.InvalidCurrentPasswordError
import ru.bravania.app.feature.profile.account.NotFoundConfirmedContactException
import ru.bravania.app.feature.profile.account.PasswordContactsRequiredError
import ru.bravania.app.feature.profile.account.ProfileException
import ru.bravania.app.feature.profile.account.UndefinedError
import ru.bravania.app.feature.profile.account.UndefinedException
import ru.bravania.app.feature.profile.account.UnknownHostError
import ru.bravania.app.feature.profile.account.UnknownHostException
import ru.bravania.app.feature.profile.databinding.FragmentChangePasswordBinding
import ru.bravania.app.feature.profile.utils.setOnKeyboardDoneButtonClick
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

class ChangePasswordFragment : Fragment() {

    private lateinit var viewModelFactory: ChangePasswordViewModelFactory
    /**
     * This is set only in onActivityCreated. Listeners registered earlier in onViewCreated read it
     * only when they fire.
     */
    private lateinit var viewModel: ChangePasswordViewModel
    private lateinit var binding: FragmentChangePasswordBinding

    /**
     * Holds the alert currently shown, or null when none is open.
     */
    private var dialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_change_password,
            container,
            false
        )
        // Lets LiveData expressions in the layout update while this fragment's view is active.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focuses the old-password field and raises the keyboard as soon as the view exists.
        KeyboardUtil.showSoftKeyboard(binding.oldPasswordEdit)
        binding.toolbar.setNavigationOnClickListener {
            // Hides the keyboard first so it does not stay open after back navigation.
            KeyboardUtil.hideKeyboard(requireActivity(), view)
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // The keyboard's done action on the last field submits the change.
        binding.repeatPasswordEdit.setOnKeyboardDoneButtonClick {
            viewModel.onChangePassword()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelFactory = getProfileFeatureComponent(requireActivity())
            .changePasswordComponent.build().viewModelFactory
        viewModel = viewModelFactory.of(this).get(ChangePasswordViewModel::class.java)
        // Until this line, layout expressions that use viewModel have no value to read.
        binding.viewModel = viewModel
        observeProgress()
        observeError()
    }

    private fun observeProgress() {
        // Any value other than true, null included, closes the progress dialog.
        viewModel.progress.observe(viewLifecycleOwner) { show ->
            if (show == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeError() {
        viewModel.error.observe(viewLifecycleOwner) { error ->
            val errorMessageRes = when {
                // A wrong current password is shown inline under the old-password field. The
                // observer then returns without showing a dialog or a toast.
                error is InvalidCurrentPasswordError -> {
                    binding.oldPasswordLayout.error = getString(R.string.profile_invalid_current_password)
                    return@observe
                }
                // This case opens its own choice dialog. Its null result then ends the observer
                // through the elvis return.
                error is NotFoundConfirmedContactException -> {
                    showNoConfirmedContactDialog()
                    null
                }
                error is UnknownHostError || error is UnknownHostException -> {
                    ru.bravania.app.R.string.error_connection
                }
                error is InvalidCurrentPasswordError -> {
                    R.string.profile_invalid_current_password
                }
                error is PasswordContactsRequiredError -> {
                    R.string.change_password_contracts_required
                }
                error is UndefinedException || error is UndefinedError -> {
                    R.string.error_unexpected
                }
                else -> null
            } ?: return@observe

            // This is reached only with a non-null string resource. For example,
            // UnknownHostException opens a dialog with the connection error text, while
            // UnknownHostError shows the same text as a toast.
            when (error) {
                is Exception -> {
                    showErrorDialog(getString(errorMessageRes))
                }
                is Error -> {
                    showShortToast(errorMessageRes)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun onDestroyView() {
        // Dismisses any open alert so it does not outlive the view, then drops the reference.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun showErrorDialog(message: String) {
        // Closes the previous alert so that two never stack.
        dialog?.dismiss()
        // The dialog cannot be cancelled, so the close button is the only way out, and it also
        // tells the view model through onErrorDialogCloseClick.
        dialog = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(getString(ru.bravania.app.R.string.error))
            .setPositiveButton(getString(ru.bravania.app.R.string.close)) { dialog, _ ->
                dialog.dismiss()
                viewModel.onErrorDialogCloseClick()
            }.setMessage(message)
            .show()
    }

    private fun showNoConfirmedContactDialog() {
        dialog?.dismiss()
        // The dialog cannot be cancelled, so the user must pick one of three actions: close goes
        // back through onBackClick, while the other two lead to adding a phone or an email.
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.profile_change_password)
            .setCancelable(false)
            .setMessage(R.string.no_confirmed_contact_msg)
            .setNeutralButton(ru.bravania.app.R.string.close) { _, _ ->
                viewModel.onBackClick()
            }
            .setNegativeButton(R.string.add_phone) { _, _ ->
                viewModel.navigateToAddPhone()
            }
            .setPositiveButton(ru.bravania.app.R.string.add_email) { _, _ ->
                viewModel.navigateToAddEmail()
            }
            .show()
    }
}
