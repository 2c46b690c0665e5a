/*
 * Shows the screen that finishes a password restore. It inflates a data-bound layout and builds
 * its view model through a subcomponent seeded with the code from the navigation arguments. After
 * that it only reacts to the view model's LiveData: progress toggles a progress dialog, the
 * captcha state loads an image, errors open an alert, and three validation streams set or clear
 * the error text on the password, repeat and captcha inputs. The observers read viewModel, so they
 * are registered only after it is assigned in onActivityCreated.
 */
package ru.bravania.app.feature.auth.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.auth.R
import ru.bravania.app.feature.auth.databinding.FragmentRestoreConfirmBinding
import ru.bravania.app.feature.auth.getAuthFeatureComponent
import ru.bravania.app.validation.CaptchaValidation
import ru.bravania.app.validation.CaptchaValidationEmpty
import ru.bravania.app.validation.CaptchaValidationIncorrectCaptcha
import ru.bravania.app.validation.CaptchaValidationOk
import ru.bravania.app.validation.CaptchaValidationWrongCredentials
import ru.bravania.app.validation.PasswordValidation
import ru.bravania.app.validation.PasswordValidationDiffer
import ru.bravania.app.validation.PasswordValidationEmpty
import ru.bravania.app.validation.PasswordValidationFailed
import ru.bravania.app.validation.PasswordValidationLength
import ru.bravania.app.validation.PasswordValidationOk
import ru.bravania.app.validation.PasswordValidationWeak
import ru.bravania.lib.std.mvvm.of

internal class RestoreConfirmFragment : Fragment() {

    /**
     * Navigation arguments; the code read from them is bound into the view component before the
     * factory is built.
     */
    private val args: RestoreConfirmFragmentArgs by navArgs()

    private lateinit var binding: FragmentRestoreConfirmBinding
    private lateinit var viewModelFactory: RestoreConfirmViewModelFactory
    private lateinit var viewModel: RestoreConfirmViewModel

    /**
     * Holds the error dialog currently on screen so the next error can dismiss it first.
     */
    private var dialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_restore_confirm, container, false
        )
        // Lets the layout's binding expressions observe LiveData and update with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()

        val restoreConfirmViewComponent =
            activity.getAuthFeatureComponent().restoreConfirmViewComponent

        // The code is given to the builder before build because the subcomponent takes it as a
        // bound instance for the graph that makes the factory.
        viewModelFactory = restoreConfirmViewComponent.code(args.code).build().viewModelFactory

        viewModel = viewModelFactory.of(this).get(RestoreConfirmViewModel::class.java)

        // Hands the view model to the layout so its bound expressions can read it.
        binding.viewModel = viewModel

        // Sends the toolbar's navigation icon through the activity's back dispatcher, so it acts
        // like a system back press.
        binding.toolbar.setNavigationOnClickListener { activity.onBackPressedDispatcher.onBackPressed() }

        // Each observer is tied to viewLifecycleOwner, so it stops receiving values once the view
        // is destroyed.
        observeProgress()
        observeCaptcha()
        observeErrors()
        observePasswordValidation()
        observeRepeatValidation()
        observeCaptchaValidation()
    }

    private fun observeProgress(): Unit = viewModel.inProgress.observe(viewLifecycleOwner) {
        // Only true opens the dialog; false or null closes it.
        if (it == true) ProgressDialogFragment.open(childFragmentManager)
        else ProgressDialogFragment.close(childFragmentManager)
    }

    private fun observeCaptcha(): Unit = viewModel.captcha.observe(viewLifecycleOwner) {
        binding.captchaImageView.setImageURI(it.uri)
    }

    private fun observeErrors(): Unit = viewModel.errors.observe(viewLifecycleOwner) {
        // Both errors use the same title with different messages, and any value not listed shows
        // nothing.
        when (it) {
            Error.WRONG_CONFIRM_CODE -> showErrorDialog(getString(R.string.contact_not_found))
            Error.UNEXPECTED -> showErrorDialog(getString(ru.bravania.app.R.string.general_sms_confirm))
            else -> Unit
        }
    }

    private fun showErrorDialog(message: String) {
        // Dismissing the earlier dialog first keeps at most one error dialog on screen when errors
        // arrive one after another.
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.contact_not_found_title)
            .setMessage(message)
            .setPositiveButton(ru.bravania.app.R.string.ok, null)
            .show()
    }

    /**
     * Maps each password result to error text, and an empty string clears the error shown on the
     * input.
     */
    private fun observePasswordValidation() =
        viewModel.passwordValidation.observe(viewLifecycleOwner) { validation ->
            binding.passwordInput.setError(
                when (validation) {
                    is PasswordValidationOk -> EMPTY_STRING
                    is PasswordValidationFailed -> {
                        // Focus moves to the failing field; if the password and repeat fields both
                        // fail, focus ends on the field whose observer runs last.
                        binding.passwordInput.requestFocus()
                        // A length failure fills the format string with validation.min and then
                        // validation.max, so limits of 8 and 32 appear in that order. Any failure
                        // type not listed leaves the input with no error text, but the field still
                        // takes focus.
                        when (validation) {
                            is PasswordValidationEmpty -> getString(R.string.error_password_empty)
                            is PasswordValidationLength -> String.format(
                                getString(R.string.error_password_len),
                                validation.min, validation.max
                            )
                            is PasswordValidationWeak ->
                                getString(ru.bravania.app.R.string.error_password_format)
                            else -> EMPTY_STRING
                        }
                    }
                }
            )
        }

    private fun observeRepeatValidation() =
        viewModel.repeatValidation.observe(viewLifecycleOwner) { validation ->
            binding.repeatPasswordInput.setError(
                when (validation) {
                    is PasswordValidationOk -> EMPTY_STRING
                    is PasswordValidationFailed -> {
                        // Only empty and differ failures get a message here; any other failure
                        // clears the text but still takes focus.
                        binding.repeatPasswordInput.requestFocus()
                        when (validation) {
                            is PasswordValidationEmpty -> getString(R.string.error_password_empty)
                            is PasswordValidationDiffer -> getString(R.string.error_repeat_differ)
                            else -> EMPTY_STRING
                        }
                    }
                }
            )
        }

    /**
     * This when has no else branch, so it must list every captcha validation case, and a new case
     * needs a message here before the code compiles.
     */
    private fun observeCaptchaValidation() =
        viewModel.captchaCodeValidation.observe(viewLifecycleOwner) { validation ->
            binding.captchaInput.setError(
                when (validation) {
                    is CaptchaValidationOk -> EMPTY_STRING
                    is CaptchaValidationEmpty -> getString(R.string.error_captcha_empty)
                    is CaptchaValidationWrongCredentials ->
                        getString(R.string.error_captcha_wrong_credentials)
                    is CaptchaValidationIncorrectCaptcha ->
                        getString(R.string.error_captcha_invalid)
                }
            )
        }
}

/**
 * File-private value passed to setError to clear an input's error.
 */
private const val EMPTY_STRING = ""
