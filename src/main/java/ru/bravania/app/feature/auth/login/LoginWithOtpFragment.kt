/*
 * Runs the OTP login screen. onCreateView inflates a data-bound layout, and onActivityCreated then
 * fetches the view model from a factory built by the auth feature's subcomponent, binds it to that
 * layout and starts observing. The binding must already exist when onActivityCreated runs.
 * Progress changes open or close a progress dialog, and each demo-error event opens a single error
 * dialog. That dialog is held in a field so that a newer one, or onPause, can dismiss it.
 */
package ru.bravania.app.feature.auth.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.auth.R
import ru.bravania.app.feature.auth.databinding.FragmentLoginWithOtpBinding
import ru.bravania.app.feature.auth.getAuthFeatureComponent
import ru.bravania.lib.std.mvvm.of

class LoginWithOtpFragment : Fragment() {

    /**
     * The error dialog that is currently shown, if any. It lets the next error, or onPause,
     * dismiss it.
     */
    private var errorDialog: AlertDialog? = null

    private lateinit var binding: FragmentLoginWithOtpBinding
    private lateinit var viewModel: LoginWithOtpViewModel
    private lateinit var viewModelFactory: LoginWithOtpViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_with_otp, container, false)
        // With a lifecycle owner set, LiveData expressions in the layout refresh themselves as the
        // view model's values change.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        viewModelFactory = getAuthFeatureComponent(activity)
            .loginWithOtpViewComponent
            .build()
            .viewModelFactory
        viewModel = viewModelFactory.of(this).get(LoginWithOtpViewModel::class.java)
        // The layout only sees the view model from this point, so its bindings are inactive until
        // onActivityCreated runs.
        binding.viewModel = viewModel
        binding.toolbar.setNavigationOnClickListener { activity.onBackPressedDispatcher.onBackPressed() }
        observeProgress()
        observeErrors()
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

    private fun observeErrors() {
        viewModel.demoError.observe(viewLifecycleOwner) {
            showErrorDialog(ru.bravania.app.R.string.demo_exception)
        }
    }

    private fun showErrorDialog(@StringRes messageResId: Int) {
        val dialog = errorDialog
        // Dismiss any earlier dialog first, so two errors never stack and the field always points
        // at the visible one.
        if (dialog != null) {
            dialog.dismiss()
        }
        this.errorDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.login_failed)
            .setMessage(messageResId)
            .setPositiveButton(ru.bravania.app.R.string.close, null)
            .setCancelable(false)
            .show()
    }

    override fun onPause() {
        super.onPause()
        // The field keeps its reference after this. The next error dismisses the old dialog again
        // before it shows a new one.
        errorDialog?.dismiss()
    }
}
