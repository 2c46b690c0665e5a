/*
 * Runs the one-time password screen. It inflates a data-bound layout, binds it to an
 * OTPFeatureViewModel from the feature component's factory, and turns that view model's LiveData
 * streams into view changes, toasts or an error dialog. The streams cover progress, timer state,
 * the generated password, clipboard requests and outcome events. At most one error dialog is held
 * in a field; it is replaced when a new error arrives and dismissed on pause. onCreateView must
 * run before onActivityCreated, because the latter writes the view model into the binding the
 * former creates.
 */
package ru.bravania.app.feature.otp.generate

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.appsettings.databinding.FragmentOtpBinding
import ru.bravania.app.feature.otp.OTPFeatureViewModel
import ru.bravania.app.feature.otp.OTPGenerateErrors
import ru.bravania.app.feature.otp.getOtpFeatureComponent
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

class OTPGenerateFragment : Fragment() {

    private lateinit var binding: FragmentOtpBinding
    private lateinit var viewModel: OTPFeatureViewModel

    private var errorDialog: Dialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_otp, container, false)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh the
        // views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The factory is resolved with the activity rather than the fragment as owner.
        viewModel =
            getOtpFeatureComponent(requireActivity()).viewModelFactory.of(requireActivity())
                .get(OTPFeatureViewModel::class.java)
        binding.viewModel = viewModel

        initToolbar()
        initViewModelEvents()
    }

    override fun onPause() {
        super.onPause()
        // Closing the dialog here keeps it from staying on screen after the fragment leaves the
        // foreground.
        errorDialog?.dismiss()
    }

    private fun showErrorDialog(message: String) {
        // Dismissing any earlier dialog first keeps repeated errors from stacking dialogs.
        errorDialog?.dismiss()
        errorDialog = AlertDialog.Builder(requireContext())
            .setTitle(getString(ru.bravania.app.R.string.error))
            .setPositiveButton(getString(ru.bravania.app.R.string.close), null)
            .setMessage(message)
            .show()
    }

    private fun copyText(text: String) {
        val clipboard =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is left empty; only the text matters to the paste target.
        clipboard.setPrimaryClip(ClipData.newPlainText("", text))
        showShortToast(R.string.copied_to_clipboard_otp)
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun initViewModelEvents() = with(viewModel) {
        // Any value other than true, including null, closes the progress dialog.
        inProgress.observe(viewLifecycleOwner) {
            when (it) {
                true -> ProgressDialogFragment.open(childFragmentManager)
                else -> ProgressDialogFragment.close(childFragmentManager)
            }
        }

        // False means the countdown is running, so the timer is shown and the generate button is
        // greyed and disabled. True hides the timer and re-enables the button.
        timerComplete.observe(viewLifecycleOwner) {
            when (it) {
                false -> {
                    binding.otpTimer.visibility = VISIBLE
                    binding.generateOtp.setBackgroundColor(requireContext().getThemeColor(ru.bravania.app.R.attr.inactiveBtnColor))
                    binding.generateOtp.isEnabled = false
                }
                true -> {
                    binding.otpTimer.visibility = GONE
                    binding.generateOtp.setBackgroundColor(requireContext().getThemeColor(ru.bravania.app.R.attr.greenColorBtn))
                    binding.generateOtp.isEnabled = true
                }
            }
        }

        // The password area becomes visible on the first emitted password and stays visible
        // afterwards.
        otp.observe(viewLifecycleOwner) {
            binding.otpLayout.visibility = VISIBLE
            binding.otp.setText(it.password)
        }

        onAlreadySentEvent.observe(viewLifecycleOwner) {
            showErrorDialog(getString(R.string.otp_already_sent_error))
        }

        otpError.observe(viewLifecycleOwner) {
            // The when has no else branch, so a new OTPGenerateErrors value needs its own branch
            // here.
            val err = when (it) {
                OTPGenerateErrors.NETWORK -> ru.bravania.app.R.string.error_connection
                OTPGenerateErrors.UNEXPECTED -> R.string.unexpected_error
            }
            showErrorDialog(getString(err))
        }

        copyToClipboardEvent.observe(viewLifecycleOwner) {
            // A null value emitted on this stream throws here instead of copying.
            copyText(it!!)
        }

        onWatchLoginSuccessEvent.observe(viewLifecycleOwner) {
            showShortToast(R.string.watch_login_success)
        }

        onWatchNotFoundEvent.observe(viewLifecycleOwner) {
            showShortToast(R.string.watch_not_found)
        }

        onNotAuthenticated.observe(viewLifecycleOwner) {
            showShortToast(R.string.otp_user_not_authenticated)
        }
    }
}
