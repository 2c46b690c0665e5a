/*
 * Shows a captcha image and input, with a view model built from the username, password, captcha
 * uri and sid in the navigation arguments. After that the fragment only reacts to the view model:
 * new captcha data replaces the image, validation results set the input's error text, the
 * in-progress flag opens or closes a progress dialog, and each error code becomes a
 * non-cancellable dialog that leads back to login or a short toast.
 */
package ru.bravania.app.feature.auth.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController

import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.auth.R
import ru.bravania.app.feature.auth.authFeatureComponent
import ru.bravania.app.feature.auth.captcha.Captcha
import ru.bravania.app.feature.auth.databinding.FragmentCaptchaBinding
import ru.bravania.app.feature.auth.validation.CaptchaValidationEmpty
import ru.bravania.app.feature.auth.validation.CaptchaValidationIncorrectCaptcha
import ru.bravania.app.feature.auth.validation.CaptchaValidationOk
import ru.bravania.app.feature.auth.validation.CaptchaValidationWrongCredentials
import ru.bravania.app.navigation.NavFragment
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

private const val TAG = "CaptchaFragment"

internal class CaptchaFragment : NavFragment() {

    private lateinit var binding: FragmentCaptchaBinding
    private lateinit var viewModelFactory: CaptchaViewModelFactory
    private lateinit var viewModel: CaptchaViewModel
    private val args: CaptchaFragmentArgs by navArgs()
    /**
     * Kept so a new error dialog can dismiss the previous one and onPause can close any open one;
     * the reference stays set after dismissal.
     */
    private var errorDialog: AlertDialog? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_captcha, container, false)
        // Without a lifecycle owner, observable values used in the layout's binding expressions
        // would not update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The component comes from requireActivity(), so it is built here, once the activity
        // exists; the credentials and captcha from the arguments reach the builder before build(),
        // so the factory's view models start from them.
        viewModelFactory = requireActivity()
                .authFeatureComponent
                .captchaViewComponent()
                .credentials(
                        Credentials(
                                username = args.username,
                                password = args.password
                        )
                )
                .captcha(
                        Captcha(
                                uri = args.uri,
                                sid = args.sid
                        )
                )
                .build()
                .getViewModelFactory()
        viewModel = viewModelFactory.of(this).get(CaptchaViewModel::class.java)

        binding.viewModel = viewModel
        binding.toolbar.setupWithNavController(findNavController())

        // Observers use viewLifecycleOwner, so they follow the view's lifecycle, not the
        // fragment's.
        viewModel.captcha.observe(viewLifecycleOwner) { captcha ->
            SLog.v(TAG, "[observeCaptchaUri] uri: %s", captcha)
            binding.codeImageView.setImageURI(captcha.uri)
        }

        viewModel.captchaValidation.observe(viewLifecycleOwner) {
            // The when is used as a value and has no else branch, so each new validation type
            // needs its own case here.
            binding.captchaInput.error = when (it) {
                is CaptchaValidationOk -> ""
                is CaptchaValidationEmpty -> getString(R.string.error_captcha_empty)
                is CaptchaValidationWrongCredentials -> getString(R.string.error_captcha_wrong_credentials)
                is CaptchaValidationIncorrectCaptcha -> getString(R.string.error_captcha_invalid)
            }
        }

        // A null value counts as false and closes the dialog; open and close get the same TAG.
        viewModel.loginInProgress.observe(viewLifecycleOwner) { inProgress ->
            if (inProgress == true) {
                ProgressDialogFragment.open(childFragmentManager, tag = TAG)
            } else {
                ProgressDialogFragment.close(childFragmentManager, tag = TAG)
            }
        }
        viewModel.errors.observe(viewLifecycleOwner) { error ->
            when (error) {
                // Both credential errors show the same message; the dialog cannot be cancelled, so
                // the user leaves it through OK, which calls backToLogin.
                CaptchaErrors.INCORRECT_USERNAME_OR_PASSWORD, CaptchaErrors.WRONG_CREDENTIALS -> {
                    errorDialog?.dismiss()
                    errorDialog = AlertDialog.Builder(requireContext())
                            .setMessage(resources.getString(R.string.error_captcha_wrong_credentials))
                            .setPositiveButton(resources.getString(ru.bravania.app.R.string.ok)) { _, _ ->
                                viewModel.backToLogin()
                            }
                            .setCancelable(false)
                            .show()
                }
                // Same dialog flow, with the incorrect-login message.
                CaptchaErrors.INCORRECT_USERNAME -> {
                    errorDialog?.dismiss()
                    errorDialog = AlertDialog.Builder(requireContext())
                            .setMessage(resources.getString(R.string.error_captcha_incorrect_login))
                            .setPositiveButton(resources.getString(ru.bravania.app.R.string.ok)) { _, _ ->
                                viewModel.backToLogin()
                            }
                            .setCancelable(false)
                            .show()
                }
                // A failed captcha refresh only shows a toast, and the screen stays open.
                CaptchaErrors.CANNOT_REFRESH_CAPTCHA -> {
                    showShortToast(R.string.captcha_refresh_error)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Closes any open error dialog when the fragment pauses, so it is not left over the paused
        // screen; backToLogin does not run in that case.
        errorDialog?.dismiss()
    }
}
