/*
 * Shows the registration form and keeps it in step with RegisterViewModel. The layout is inflated
 * with data binding in onCreateView, and the view model is bound to it in onActivityCreated, so
 * binding must exist before that second step runs. The view model comes from the register
 * subcomponent's factory. Each observe method listens on one view model LiveData and turns its
 * values into UI changes: the progress dialog, the captcha image, completion or error dialogs, and
 * per-field error text. At most one AlertDialog is tracked in dialog, and it is dismissed when the
 * view is destroyed.
 */
package ru.bravania.app.feature.auth.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.auth.R
import ru.bravania.app.feature.auth.databinding.FragmentRegisterBinding
import ru.bravania.app.feature.auth.getAuthFeatureComponent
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
import ru.bravania.app.validation.PasswordValidation
import ru.bravania.app.validation.PasswordValidationDiffer
import ru.bravania.app.validation.PasswordValidationEmpty
import ru.bravania.app.validation.PasswordValidationFailed
import ru.bravania.app.validation.PasswordValidationLength
import ru.bravania.app.validation.PasswordValidationOk
import ru.bravania.app.validation.PasswordValidationWeak
import ru.bravania.lib.std.mvvm.of

/**
 * Assigned as a field's error text when its validation is Ok, replacing any earlier message.
 */
private const val EMPTY_STRING = ""

class RegisterFragment : Fragment() {

  /**
   * Assigned in onCreateView; reading it earlier throws because it is lateinit.
   */
  private lateinit var binding: FragmentRegisterBinding
  /**
   * The AlertDialog now on screen, if any. Each show method dismisses the old one before replacing
   * it, and onDestroyView clears it so it does not outlive the view.
   */
  private var dialog: AlertDialog? = null


  private lateinit var viewModelFactory: ViewModelProvider.Factory
  private lateinit var viewModel: RegisterViewModel


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // attachToRoot is false because the fragment manager attaches the returned root view itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false)
    // Lets binding expressions in the layout observe LiveData and refresh with this fragment's
    // lifecycle.
    binding.lifecycleOwner = this
    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    val activity = requireActivity()

    // A new RegisterViewComponent is built on every onActivityCreated. The provider from of(this)
    // hands back its RegisterViewModel for RegisterViewModel::class.
    viewModelFactory =
      getAuthFeatureComponent(activity).registerViewComponent.build().getViewModelFactory()
    viewModel = viewModelFactory.of(this).get(RegisterViewModel::class.java)
    binding.viewModel = viewModel

    // Routes the toolbar's navigation icon through the back dispatcher, so any registered back
    // callbacks run as for a system back press.
    binding.toolbar.setNavigationOnClickListener {
      activity.onBackPressedDispatcher.onBackPressed()
    }

    // These must run after viewModel is assigned above. Each observes with viewLifecycleOwner, so
    // the observers are removed when the view is destroyed.
    observeProgress()
    observeCaptcha()
    observeRegistrationComplete()
    observeErrors()
    observeEmailValidation()
    observePasswordValidation()
    observeRepeatValidation()
    observeCaptchaValidation()
  }

  override fun onDestroyView() {
    // The dialog is tied to this view, so it is closed before the view goes away and the reference
    // is dropped.
    dialog?.dismiss()
    dialog = null
    super.onDestroyView()
  }

  private fun observeProgress() {
    viewModel.inProgress.observe(viewLifecycleOwner) { inProgress ->
      when (inProgress) {
        // Progress is shown as a child-fragment dialog; true opens it and false closes it.
        true -> ProgressDialogFragment.open(childFragmentManager)
        false -> ProgressDialogFragment.close(childFragmentManager)
      }
    }
  }

  private fun observeCaptcha() {
    viewModel.captcha.observe(viewLifecycleOwner) { captcha ->
      binding.captchaImageView.setImageURI(captcha.uri)
    }
  }

  private fun observeRegistrationComplete() {
    // The keyboard is hidden on every emission, but the dialog appears only when the value is
    // exactly true.
    viewModel.registrationComplete.observe(viewLifecycleOwner) { status ->
      KeyboardUtil.hideSoftKeyboard(activity)

      if (status == true) {
        showRegistrationCompleteDialog()
      }
    }
  }

  private fun showRegistrationCompleteDialog() {
    dialog?.dismiss()

    // Not cancelable, so the dialog can only be closed with the Close button, which calls
    // onConfirmationClose on the view model.
    dialog = AlertDialog.Builder(requireContext())
      .setTitle(R.string.instruction_sent)
      .setMessage(R.string.instruction_sent_descr)
      .setPositiveButton(ru.bravania.app.R.string.close) { _, _ ->
        viewModel.onConfirmationClose()
      }
      .setCancelable(false)
      .show()
  }

  private fun observeErrors() {
    viewModel.errors.observe(viewLifecycleOwner) { errors ->
      if (errors == RegisterErrors.LOGIN_HAS_ALREADY_TAKEN) {
        showErrorDialog()
      }
    }
  }

  private fun showErrorDialog() {
    dialog?.dismiss()

    // A null listener means Close only dismisses the dialog and does not notify the view model.
    dialog = AlertDialog.Builder(requireContext())
      .setMessage(R.string.login_already_taken)
      .setPositiveButton(ru.bravania.app.R.string.close, null)
      .setCancelable(false)
      .show()
  }

  private fun observeEmailValidation() {
    // On any failure the field is focused first, then the nested when picks the message for the
    // failure kind.
    viewModel.emailValidation.observe(viewLifecycleOwner) { validation ->
      binding.emailInput.error = when (validation) {
        is ContactValidationOk -> EMPTY_STRING
        is ContactValidationFailed -> {
          binding.emailInput.requestFocus()

          when (validation) {
            is ContactValidationEmpty -> getString(R.string.error_email_empty)
            is ContactValidationFormat -> getString(R.string.error_email_format)
          }
        }
      }
    }
  }

  private fun observePasswordValidation() {
    viewModel.passwordValidation.observe(viewLifecycleOwner) { validation ->
      binding.passwordInput.error = when (validation) {
        is PasswordValidationOk -> EMPTY_STRING
        is PasswordValidationFailed -> {
          binding.passwordInput.requestFocus()

          when (validation) {
            is PasswordValidationEmpty -> getString(R.string.error_password_empty)
            is PasswordValidationLength -> String.format(
              getString(R.string.error_password_len),
              validation.min,
              validation.max
            )
            is PasswordValidationWeak -> getString(ru.bravania.app.R.string.error_password_format)
            is PasswordValidationDiffer -> getString(R.string.error_repeat_differ)
          }
        }
      }
    }
  }

  private fun observeRepeatValidation() {
    // Same mapping as observePasswordValidation, applied to the repeat field, where
    // PasswordValidationDiffer reports a mismatch.
    viewModel.repeatValidation.observe(viewLifecycleOwner) { validation ->
      binding.repeatPasswordInput.error = when (validation) {
        is PasswordValidationOk -> EMPTY_STRING
        is PasswordValidationFailed -> {
          binding.repeatPasswordInput.requestFocus()

          when (validation) {
            is PasswordValidationEmpty -> getString(R.string.error_password_empty)
            is PasswordValidationLength -> String.format(
              getString(R.string.error_password_len),
              validation.min,
              validation.max
            )
            is PasswordValidationWeak -> getString(ru.bravania.app.R.string.error_password_format)
            is PasswordValidationDiffer -> getString(R.string.error_repeat_differ)
          }
        }
      }
    }
  }

  private fun observeCaptchaValidation() {
    // Unlike the other fields, captcha errors set only the text and do not move focus.
    viewModel.captchaCodeValidation.observe(viewLifecycleOwner) { validation ->
      binding.captchaInput.error = when (validation) {
        is CaptchaValidationOk -> EMPTY_STRING
        is CaptchaValidationEmpty -> getString(R.string.error_captcha_empty)
        is CaptchaValidationWrongCredentials -> getString(R.string.error_captcha_wrong_credentials)
        is CaptchaValidationIncorrectCaptcha -> getString(R.string.error_captcha_invalid)
      }
    }
  }

}
