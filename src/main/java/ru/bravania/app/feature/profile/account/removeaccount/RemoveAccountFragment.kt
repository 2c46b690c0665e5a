/*
 * Drives the account-removal screen by reacting to three LiveData streams from
 * RemoveAccountViewModel. onActivityCreated gets the view model from the profile feature
 * component's factory, binds it, then attaches the observers. A verified conditions result opens a
 * confirmation dialog whose Delete button calls removeAccount. The removal result then shows a
 * success dialog whose Close button calls logout, or maps the failure to a toast or an error
 * dialog. Only one AlertDialog is tracked in `dialog`, so each new dialog dismisses the previous
 * one first.
 */
package ru.bravania.app.feature.profile.account.removeaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.profile.R
import ru.bravania.app.feature.profile.account.ForbiddenError
import ru.bravania.app.feature.profile.account.InvalidEmailError
import ru.bravania.app.feature.profile.account.LogoutError
import ru.bravania.app.feature.profile.account.UnknownHostError
import ru.bravania.app.feature.profile.account.UnknownHostException
import ru.bravania.app.feature.profile.databinding.FragmentRemoveAccountBinding
import ru.bravania.app.feature.profile.getProfileFeatureComponent
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

/**
 * Фрагмент для удаления аккаунта
 */
class RemoveAccountFragment : Fragment() {

    private lateinit var binding: FragmentRemoveAccountBinding
    private lateinit var viewModelFactory: RemoveAccountViewModelFactory
    private lateinit var viewModel: RemoveAccountViewModel

    private var dialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the container attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_remove_account, container, false)
        // Tying the binding to the view lifecycle lets LiveData used in layout expressions stop
        // updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Going through the dispatcher lets any registered back callbacks handle the toolbar arrow
        // in the same way as the system back button.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val profileComponent = requireActivity().getProfileFeatureComponent()
        viewModelFactory = profileComponent.removeAccountComponent.build().viewModelFactory
        // A new removeAccountComponent is built on each call, and get() returns the view model
        // registered under RemoveAccountViewModel's class for this fragment.
        viewModel = viewModelFactory.of(this).get(RemoveAccountViewModel::class.java)
        binding.viewModel = viewModel
        // Observers must start only after viewModel is assigned, because reading the lateinit
        // property earlier throws UninitializedPropertyAccessException.
        observeProgress()
        observeConditionsResult()
        observeRemoveResult()
    }

    /**
     * The dialog is held directly rather than as a fragment, so it is closed with the view to keep it
     * from outliving the screen.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.dismiss()
        dialog = null
    }

    // region Observers

    private fun observeProgress() {
        // Only true opens the progress dialog; false or null closes it.
        viewModel.inProgress.observe(viewLifecycleOwner, Observer { inProgress ->
            if (inProgress == true)
                ProgressDialogFragment.open(parentFragmentManager)
            else
                ProgressDialogFragment.close(parentFragmentManager)
        })
    }

    private fun observeConditionsResult() {
        viewModel.conditionsResult.observe(viewLifecycleOwner, Observer {
            // Any value other than ConditionsVerified, including null, goes to the error branch,
            // where unlisted values fall back to error_unexpected.
            if (it == ConditionsVerified)
                showRemoveAccountDialog()
            else {
                val msgResId = when (it) {
                    EmailConditionFailed -> R.string.email_condition_failed
                    DevicesConditionFailed -> R.string.devices_condition_failed
                    AllConditionsFailed -> R.string.conditions_failed
                    else -> R.string.error_unexpected
                }
                showErrorDialog(getString(msgResId))
            }
        })
    }

    private fun observeRemoveResult() {
        viewModel.removeAccountResult.observe(viewLifecycleOwner, Observer {
            when (it) {
                is RemoveAccountResult.Success -> showSuccessDialog(it.email)
                is RemoveAccountResult.Failure -> {
                    // A failure type not listed here maps to null, so nothing is shown for it.
                    val msgResId = when (it.exception) {
                        is InvalidEmailError -> R.string.invalid_email
                        is ForbiddenError -> R.string.remove_account_forbidden
                        is LogoutError -> R.string.error_logout_msg
                        is UnknownHostError, is UnknownHostException -> ru.bravania.app.R.string.error_connection
                        else -> null
                    }

                    // Whether the message appears as a toast or as a dialog depends on whether the
                    // exception is the account package's Error or Exception type; one that is
                    // neither shows nothing, even when a message was found.
                    msgResId?.let { resId ->
                        when (it.exception) {
                            is ru.bravania.app.feature.profile.account.Error -> showShortToast(getString(resId))
                            is ru.bravania.app.feature.profile.account.Exception -> showErrorDialog(getString(resId))
                        }
                    }
                }
            }
        })
    }

    // endregion

    // region Dialogs

    private fun showRemoveAccountDialog() {
        // The previous dialog is closed first because `dialog` only tracks one, and an untracked
        // one would stay open past onDestroyView.
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.remove_account_title)
            .setMessage(R.string.remove_question)
            .setPositiveButton(R.string.delete) { _, _ -> viewModel.removeAccount() }
            .setNegativeButton(ru.bravania.app.R.string.cancel, null)
            .setCancelable(false)
            .show()
    }

    private fun showSuccessDialog(email: String) {
        dialog?.dismiss()
        // The dialog cannot be cancelled, so it closes only through its button, which always calls
        // logout.
        dialog = AlertDialog.Builder(requireContext())
            .setMessage(String.format(getString(R.string.remove_account_success_msg), email))
            .setNegativeButton(ru.bravania.app.R.string.close) { _, _ ->
                viewModel.logout()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Closing the error dialog sends a back press, so every failed condition and every dialog-type
     * failure leaves the screen.
     */
    private fun showErrorDialog(msg: String) {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(ru.bravania.app.R.string.error)
            .setMessage(msg)
            .setNegativeButton(ru.bravania.app.R.string.close) { _, _ ->
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            .setCancelable(false)
            .show()
    }

    // endregion

}
