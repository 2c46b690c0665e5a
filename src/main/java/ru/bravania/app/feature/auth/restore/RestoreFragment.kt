/*
 * Runs the screen for restoring account access by a contact: it inflates a data-bound layout, gets
 * a view model from a factory exposed by a Dagger subcomponent, and turns the view model's
 * LiveData into dialogs, image updates and input errors. onCreateView must run first to create the
 * binding. onActivityCreated then assigns the view model and registers every observer. All
 * observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
 */
package ru.bravania.app.feature.auth.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.auth.getAuthFeatureComponent
import ru.bravania.app.feature.auth.R
import ru.bravania.app.feature.auth.captcha.Captcha
import ru.bravania.app.feature.auth.databinding.FragmentRestoreBinding
import ru.bravania.app.feature.auth.validation.ContactValidation
import ru.bravania.app.feature.auth.validation.ContactValidationEmpty
import ru.bravania.app.feature.auth.validation.ContactValidationFailed
import ru.bravania.app.feature.auth.validation.ContactValidationFormat
import ru.bravania.app.feature.auth.validation.ContactValidationOk
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.app.validation.CaptchaValidation
import ru.bravania.app.validation.CaptchaValidationEmpty
import ru.bravania.app.validation.CaptchaValidationIncorrectCaptcha
import ru.bravania.app.validation.CaptchaValidationOk
import ru.bravania.app.validation.CaptchaValidationWrongCredentials
import ru.bravania.lib.std.mvvm.of

class RestoreFragment : Fragment() {

    private lateinit var binding: FragmentRestoreBinding

    private lateinit var viewModelFactory: RestoreViewModelFactory
    private lateinit var viewModel: RestoreViewModel

    private var sentDialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_restore, container, false)
        // With a lifecycle owner set, the layout's expressions bound to viewModel LiveData refresh
        // on their own.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = requireActivity()

        // A new RestoreViewComponent is built on each call, and only its factory is kept.
        viewModelFactory = activity.getAuthFeatureComponent()
            .restoreViewComponent
            .build()
            .viewModelFactory

        viewModel = viewModelFactory.of(this).get(RestoreViewModel::class.java)
        // Must be set before the observers below, which all read the lateinit viewModel.
        binding.viewModel = viewModel

        binding.toolbar.setNavigationOnClickListener {
            // Routes toolbar navigation through the activity's back dispatcher, so it acts the
            // same as the system back button.
            activity.onBackPressedDispatcher.onBackPressed()
        }

        observeProgress()
        observeMessageSent()
        observeErrors()
        observeCaptcha()
        observeContactValidation()
        observeCaptchaValidation()
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner, { inProgress ->
            if (inProgress == true) {
                // The child fragment manager ties the progress dialog to this fragment.
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        })
    }

    private fun observeMessageSent() {
        viewModel.messageSent.observe(viewLifecycleOwner, {
            // Hides the keyboard so it does not cover the dialog.
            KeyboardUtil.hideKeyboard(requireActivity(), requireView())
            showMessageSentDialog()
        })
    }

    private fun showMessageSentDialog() {
        // Dismisses an earlier dialog so that a repeated event replaces it rather than stacking a
        // second one.
        sentDialog?.dismiss()
        sentDialog = AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.restore_instructions, binding.contactView.text.toString()))
            .setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> viewModel.onOnInstructionsRead() }
            .setCancelable(false)
            .show()
    }

    private fun observeErrors() {
        viewModel.errors.observe(viewLifecycleOwner, { errors ->
            when (errors) {
                // Only this error value shows a dialog, and every other value is ignored.
                RestoreErrors.CONTACT_NOT_FOUND_OR_NOT_CONFIRMED -> showErrorDialog(R.string.contact_not_found)
                else -> {}
            }
        })
    }

    private fun showErrorDialog(message: Int) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.contact_not_found_title)
            .setMessage(message)
            .setPositiveButton(ru.bravania.app.R.string.ok, null)
            .show()
    }

    private fun observeCaptcha() {
        viewModel.captcha.observe(viewLifecycleOwner, { captcha ->
            binding.captchaImageView.setImageURI(captcha?.uri)
        })
    }

    private fun observeContactValidation() {
        viewModel.contactValidation.observe(viewLifecycleOwner, { validation ->
            binding.restoreInput.error = when (validation) {
                is ContactValidationOk -> EMPTY_STRING
                is ContactValidationFailed -> {
                    // Focus moves to the contact field only when validation fails.
                    binding.restoreInput.requestFocus()
                    // This when has no else branch, so its two subtypes must cover every failed
                    // result.
                    when (validation) {
                        is ContactValidationEmpty -> getString(R.string.error_contact_empty)
                        is ContactValidationFormat -> getString(R.string.error_contact_format)
                    }
                }
            }
        })
    }

    private fun observeCaptchaValidation() {
        viewModel.captchaCodeValidation.observe(viewLifecycleOwner, { validation ->
            binding.captchaInput.error = when (validation) {
                is CaptchaValidationOk -> EMPTY_STRING
                is CaptchaValidationEmpty -> getString(R.string.error_captcha_empty)
                is CaptchaValidationWrongCredentials -> getString(R.string.error_captcha_wrong_credentials)
                is CaptchaValidationIncorrectCaptcha -> getString(R.string.error_captcha_invalid)
            }
        })
    }
}

private const val EMPTY_STRING = ""
