/*
 * Shows the captcha step of login. It builds a Dagger subcomponent from the navigation arguments
 * (username, password, captcha uri and sid), takes the view model from that component's factory
 * and binds it to the layout. Observers on the view model's LiveData then drive the screen: a
 * progress dialog, the captcha image, error dialogs or toasts, and the input's error text.
 * onCreateView must set binding before onActivityCreated uses it. Each observer is tied to
 * viewLifecycleOwner, so updates stop when the view is destroyed.
 */
package ru.bravania.app.feature.auth.captcha

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.auth.R
import ru.bravania.app.feature.auth.databinding.FragmentCaptchaBinding
import ru.bravania.app.feature.auth.getAuthFeatureComponent
import ru.bravania.app.validation.CaptchaValidation
import ru.bravania.app.validation.CaptchaValidationEmpty
import ru.bravania.app.validation.CaptchaValidationIncorrectCaptcha
import ru.bravania.app.validation.CaptchaValidationOk
import ru.bravania.app.validation.CaptchaValidationWrongCredentials
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

private const val TAG = "CaptchaFragment"
private const val EMPTY_STRING = ""

class CaptchaFragment : Fragment() {
    private lateinit var viewModelFactory: CaptchaViewModelFactory
    private lateinit var viewModel: CaptchaViewModel
    /**
     * Read lazily by navArgs, first in onActivityCreated when the component is built.
     */
    private val args: CaptchaFragmentArgs by navArgs()

    private lateinit var binding: FragmentCaptchaBinding
    /**
     * Kept so that at most one error dialog is referenced, and so that it can be dismissed in
     * onPause.
     */
    private var errorDialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_captcha, container, false)
        // Lets LiveData used in the layout's binding expressions update the views.
        binding.setLifecycleOwner(this)

        return binding.root
    }

    /**
     * Runs after onCreateView, so binding exists; viewModel must be assigned before the observe
     * calls below, since each one reads it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = requireActivity()
        val component = activity.getAuthFeatureComponent().captchaViewComponent
            .credentials(Credentials(args.username, args.password))
            .captcha(Captcha(args.uri, args.sid))
            .build()

        viewModelFactory = component.getViewModelFactory()
        viewModel = viewModelFactory.of(this).get(CaptchaViewModel::class.java)
        binding.viewModel = viewModel

        // Hands the toolbar's up arrow to the back dispatcher, so it acts like the system back
        // action.
        binding.toolbar.setNavigationOnClickListener { activity.onBackPressedDispatcher.onBackPressed() }

        observeLoginProgress()
        observeCaptcha()
        observeErrors()
        observeCaptchaValidation()
    }

    override fun onPause() {
        super.onPause()

        errorDialog?.dismiss()
    }

    private fun observeLoginProgress() {
        viewModel.loginInProgress.observe(viewLifecycleOwner, Observer {
            when (it) {
                // Only true opens the progress dialog; false or null falls to else and closes it.
                true -> ProgressDialogFragment.open(childFragmentManager)
                else -> ProgressDialogFragment.close(childFragmentManager)
            }
        })
    }

    private fun observeCaptcha() {
        viewModel.captcha.observe(viewLifecycleOwner, Observer { captcha ->
            SLog.v(TAG, "[observeCaptcha] captcha: %s", captcha)

            binding.codeImageView.setImageURI(captcha.uri)
        })
    }

    private fun observeErrors() {
        viewModel.errors.observe(viewLifecycleOwner, Observer { errors ->
            when (errors) {
                // Both codes show the same message; values with no branch here are ignored.
                CaptchaErrors.WRONG_CREDENTIALS,
                CaptchaErrors.INCORRECT_USERNAME_OR_PASSWORD -> showErrorDialog(R.string.error_captcha_wrong_credentials)
                CaptchaErrors.INCORRECT_USERNAME -> showErrorDialog(R.string.error_captcha_incorrect_login)
                CaptchaErrors.CANNOT_REFRESH_CAPTCHA -> showShortToast(R.string.captcha_refresh_error)
            }
        })
    }

    private fun showErrorDialog(@StringRes msgResId: Int) {
        // Dismisses any earlier dialog first; otherwise it would stay on screen with no reference
        // left to close it.
        errorDialog?.dismiss()
        errorDialog = AlertDialog.Builder(requireContext())
            .setMessage(msgResId)
            .setPositiveButton(ru.bravania.app.R.string.ok) { _, _ -> viewModel.backToLogin() }
            .setCancelable(false)
            .show()
    }

    private fun observeCaptchaValidation() {
        viewModel.captchaValidation.observe(viewLifecycleOwner, Observer<CaptchaValidation> {
            // This when is an expression with no else, so every CaptchaValidation subtype needs a
            // branch here.
            binding.captchaInput.error = when (it) {
                is CaptchaValidationOk -> EMPTY_STRING
                is CaptchaValidationEmpty -> getString(R.string.error_captcha_empty)
                is CaptchaValidationWrongCredentials -> getString(R.string.error_captcha_wrong_credentials)
                is CaptchaValidationIncorrectCaptcha -> getString(R.string.error_captcha_invalid)
            }
        })
    }
}
