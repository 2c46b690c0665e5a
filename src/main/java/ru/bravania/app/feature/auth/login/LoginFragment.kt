/*
 * Shows the login screen through data binding and connects it to two view models: LoginViewModel
 * for the form and UnauthorizedDiagnosticsViewModel for log diagnostics. onCreateView inflates the
 * layout, but both view models come from the auth feature's Dagger component only in
 * onActivityCreated, which also registers every observer on viewLifecycleOwner. The observers turn
 * view-model state and one-shot events into field errors, an error dialog, popup menus, toasts, a
 * shared progress dialog, log sharing and file logging. At most one error dialog and one popup
 * menu are kept at a time, and onPause dismisses both.
 */
package ru.bravania.app.feature.auth.login

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import java.io.File
import java.util.Locale
import ru.bravania.app.appComponent
import ru.bravania.app.android.getUriForFile
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.auth.R
import ru.bravania.app.feature.auth.authFeatureComponent
import ru.bravania.app.feature.auth.databinding.FragmentLoginBinding
import ru.bravania.app.feature.auth.statistics.AuthStatisticsManager
import ru.bravania.app.feature.auth.validation.UsernameValidation
import ru.bravania.app.feature.auth.validation.UsernameValidationEmpty
import ru.bravania.app.feature.auth.validation.UsernameValidationOk
import ru.bravania.app.locale.LocaleDialogFragment
import ru.bravania.app.servicemessage.CanShowServiceMessage
import ru.bravania.app.servicemessage.showServiceMessage
import ru.bravania.app.util.defaultActivityNotFoundMessage
import ru.bravania.app.util.isStarLineDebug
import ru.bravania.app.validation.PasswordValidation
import ru.bravania.app.validation.PasswordValidationEmpty
import ru.bravania.app.validation.PasswordValidationFailed
import ru.bravania.app.validation.PasswordValidationOk
import ru.bravania.lib.log.SLog
import ru.bravania.lib.log.impl.FileLog
import ru.bravania.lib.log.impl.KotlinLog
import ru.bravania.lib.std.android.versionCode
import ru.bravania.lib.std.android.versionName
import ru.bravania.lib.std.android.showLongToast
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.android.startActivityByUri
import ru.bravania.lib.std.mvvm.of

private const val TAG = "LoginFragment"
private const val EMPTY_STRING = ""
private const val LOCALE = "locale"

class LoginFragment : Fragment() {

    /**
     * This is a lateinit field assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLoginBinding

    /**
     * Holds the last dialog shown, so that a new error or onPause can dismiss it.
     */
    private var errorDialog: AlertDialog? = null
    /**
     * Both menus share this field, so opening one closes the other.
     */
    private var popupMenu: PopupMenu? = null

    private lateinit var viewModelFactory: LoginViewModelFactory
    private lateinit var viewModel: LoginViewModel

    private lateinit var diagnosticsViewModelFactory: UnauthorizedDiagnosticsViewModelFactory
    private lateinit var diagnosticsViewModel: UnauthorizedDiagnosticsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_login,
            container,
            false
        )
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // be observed.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Inside with(binding), this refers to the binding, so the fragment is taken through
            // the qualified this to host the locale picker.
            localeLayout.setOnClickListener {
                val fragment = this@LoginFragment
                LocaleDialogFragment.show(fragment)
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                username.requestFocus()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        viewModelFactory = activity.authFeatureComponent.loginViewComponent.build().viewModelFactory
        viewModel = viewModelFactory.of(this).get(LoginViewModel::class.java)
        // The view model is bound to the layout only here, so binding expressions that use
        // viewModel have no value until onActivityCreated runs.
        binding.viewModel = viewModel
        with(binding) {
            // The header shows the current language title. Menu and demo-mode visibility come from
            // boolean resources, so resource overrides decide them.
            localeDesc.text = activity.appComponent.localeSelectionManager.languageTitle
            menuButtonVisible = resources.getBoolean(ru.bravania.app.R.bool.otp_visible)
            demoModeVisible = resources.getBoolean(ru.bravania.app.R.bool.demo_mode_visible)
        }

        diagnosticsViewModelFactory =
            activity.authFeatureComponent.loginViewComponent.build().diagnosticsViewModelFactory
        diagnosticsViewModel = diagnosticsViewModelFactory.of(this)
            .get(UnauthorizedDiagnosticsViewModel::class.java)
        binding.diagnosticsViewModel = diagnosticsViewModel

        // Both view models open and close the same progress dialog under one tag. It closes only
        // when neither one is busy.
        viewModel.inProgress.observe(viewLifecycleOwner) {
            observeInProgress(it || diagnosticsViewModel.inProgress.value == true)
        }
        // For example, if login finishes (false) while diagnostics is still busy (true), the
        // dialog stays open until diagnostics also reports false.
        diagnosticsViewModel.inProgress.observe(viewLifecycleOwner) {
            observeInProgress(it || viewModel.inProgress.value == true)
        }

        binding.privacyPolicy.setOnClickListener {
            // Appends the default locale's language code as the locale parameter, so "en" gives
            // ?locale=en on the privacy policy address.
            val language = Locale.getDefault().language
            Uri.parse(getString(ru.bravania.app.R.string.privacy_policy_url)).buildUpon()
                .appendQueryParameter("locale", language)
                .build().also {
                    openBrowser(it)
                }
        }

        // Each observer is registered with viewLifecycleOwner, so it is removed when the view is
        // destroyed and registered again with the next view.
        observeLoginEvent()
        observeMenuClick()
        observeServiceMessage()
        observeShareLogs()
        observeDiagnosticMenu()
        observeClearLogs()
        observeDiagnosticEnabled()
        observeDiagnosticDisabled()
        observeErrors()
        observeUsernameValidation()
        observePasswordValidation()
    }

    /**
     * Ok clears the error. Any failure moves focus to the password field, but only the empty case
     * gets a message; other failures leave the text empty.
     */
    private fun observePasswordValidation() {
        viewModel.passwordValidation.observe(viewLifecycleOwner,  {
            binding.passwordInput.error = when (it) {
                is PasswordValidationOk -> ""
                is PasswordValidationFailed -> {
                    binding.passwordInput.requestFocus()
                    if (it is PasswordValidationEmpty) getString(R.string.error_password_empty) else ""
                }
                else -> ""
            }
        }
        )
    }

    /**
     * An empty username focuses the field and shows its message, while Ok clears the error.
     */
    private fun observeUsernameValidation() {
        viewModel.usernameValidation.observe(viewLifecycleOwner,  {
            binding.usernameInput.error = when (it) {
                is UsernameValidationOk -> ""
                is UsernameValidationEmpty -> {
                    binding.usernameInput.requestFocus()
                    getString(R.string.error_username_empty)
                }
            }
        }
        )
    }

    private fun observeLoginEvent() {
        // Passes the login outcome string from LoginViewModel, either "success" or a failure
        // message, to AuthStatisticsManager.
        viewModel.finishLoginEvent.observe(viewLifecycleOwner, {
            AuthStatisticsManager.collectLoginEvent(it)
        })
    }

    /**
     * The view model sends a MenuCallback, and showMenu wires the OTP item to it.
     */
    private fun observeMenuClick() {
        viewModel.onMenuClickEvent.observe(
            viewLifecycleOwner,
            { callback -> showMenu(callback) }
        )
    }

    /**
     * Only a host activity implementing CanShowServiceMessage shows the message; for any other
     * host the event does nothing.
     */
    private fun observeServiceMessage() {
        viewModel.showServiceMessageEvent.observe(
            viewLifecycleOwner,
            {
                val activity = requireActivity()
                if (activity is CanShowServiceMessage) {
                    activity.showServiceMessage()
                }
            }
        )
    }

    /**
     * The diagnostics view model supplies the log File to share.
     */
    private fun observeShareLogs() {
        diagnosticsViewModel.onShareLogsEvent.observe(viewLifecycleOwner) { logFile ->
            shareLogs(logFile)
        }
    }

    private fun observeDiagnosticMenu() {
        diagnosticsViewModel.onDiagnosticMenuClickEvent.observe(
            viewLifecycleOwner,
            { callback -> showDiagnosticsMenu(callback) }
        )
    }

    private fun observeClearLogs() {
        diagnosticsViewModel.onClearLogsEvent.observe(
            viewLifecycleOwner,
            {
                @Suppress("MagicNumber")
                showShortToast(ru.bravania.app.R.string.clear_logs_complete)
            }
        )
    }

    /**
     * File logging is set up before the toast, so logs written after diagnostics are enabled go
     * through the new FileLog.
     */
    private fun observeDiagnosticEnabled() {
        diagnosticsViewModel.onDiagnosticEnabledEvent.observe(
            viewLifecycleOwner,
            {
                initFileLog()
                @Suppress("MagicNumber")
                showLongToast(ru.bravania.app.R.string.diagnostics_enabled)
            }
        )
    }

    private fun observeDiagnosticDisabled() {
        diagnosticsViewModel.onDiagnosticDisabledEvent.observe(viewLifecycleOwner, {
            @Suppress("MagicNumber")
            showLongToast(ru.bravania.app.R.string.diagnostics_disabled)
        })
    }

    /**
     * A null event throws IllegalStateException from checkNotNull. Messages come either from this
     * feature's R or from the app module's R; for example, NETWORK uses the app's
     * error_connection.
     */
    private fun observeErrors() {
        viewModel.errors.observe(viewLifecycleOwner) { error ->
            checkNotNull(error) { "error must not be null" }
            val message = when (error) {
                LoginErrors.USERNAME_BLANK -> R.string.error_username_empty

                LoginErrors.USERNAME_FORMAT -> R.string.error_username_format

                LoginErrors.WRONG_CREDENTIALS -> R.string.error_wrong_credentials

                LoginErrors.NETWORK -> ru.bravania.app.R.string.error_connection

                LoginErrors.UNEXPECTED -> R.string.unexpected_error
            }
            showErrorDialog(message)
        }
    }

    /**
     * Any previous dialog is dismissed first, so dialogs never stack. The dialog is not
     * cancelable, so only the Close button or onPause closes it. show() both displays the dialog
     * and returns the instance kept in errorDialog.
     */
    private fun showErrorDialog(message: Int) {
        errorDialog?.dismiss()
        errorDialog = with(AlertDialog.Builder(requireContext())) {
            setTitle(R.string.login_failed)
            setMessage(message)
            setPositiveButton(ru.bravania.app.R.string.close, null)
            setCancelable(false)
            show()
        }
    }

    /**
     * startActivityByUri reports failure through its returned result instead of throwing. When
     * that result holds an exception, defaultActivityNotFoundMessage receives the context and that
     * exception.
     */
    private fun openBrowser(uri: Uri) {
        val context = requireContext()
        context.startActivityByUri(uri)
            .exceptionOrNull()
            ?.let { defaultActivityNotFoundMessage(context, it) }
    }

    /**
     * The dialog and menu are only dismissed here; nothing restores them when the fragment
     * resumes.
     */
    override fun onPause() {
        super.onPause()
        errorDialog?.dismiss()
        popupMenu?.dismiss()
    }

    /**
     * The menu is anchored to diagnosticButton. The listener returns true for every item, so
     * unknown ids are consumed with no action. with() ends with this, so popupMenu keeps the menu
     * that was shown.
     */
    private fun showDiagnosticsMenu(callback: DiagnosticMenuCallback) {
        popupMenu?.dismiss()

        popupMenu = with(PopupMenu(requireContext(), binding.diagnosticButton)) {
            inflate(R.menu.menu_diagnostics)
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_share_logs -> callback.onShareLogsMenuItemClick()
                    R.id.action_clear_logs -> callback.onClearLogsMenuItemClick()
                }
                true
            }
            show()
            this
        }
    }

    /**
     * The manual server item is visible only when the helper checked here returns true. The OTP
     * item goes back through the callback, while support and server setup call the view model
     * directly.
     */
    private fun showMenu(callback: MenuCallback) {
        popupMenu?.dismiss()

        popupMenu = with(PopupMenu(requireContext(), binding.menuButton)) {
            inflate(R.menu.menu)
            menu.findItem(R.id.action_configure_server_manually).isVisible = isStarLineDebug()
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_login_with_otp -> callback.onLoginWithOtpItemClick()
                    R.id.action_technical_support -> viewModel.onTechnicalSupportClick()
                    R.id.action_configure_server_manually -> viewModel.onConfigureServerClick()
                }
                true
            }
            show()
            this
        }
    }

    /**
     * Open and close use the same tag in the child fragment manager, so the progress flags of both
     * view models drive one dialog.
     */
    private fun observeInProgress(inProgress: Boolean) {
        SLog.d(TAG, "[observeInProgress] value: %s", inProgress)
        if (inProgress) {
            ProgressDialogFragment.open(childFragmentManager, tag = TAG)
        } else {
            ProgressDialogFragment.close(childFragmentManager, TAG)
        }
    }

    /**
     * Does nothing when the fragment has no context. Otherwise it builds a FileLog from the app's
     * storage directories, version data, API level and a device string shaped like "Manufacturer
     * Model (device)", with KotlinLog as console output. It then passes the FileLog to
     * SLog.initialize.
     */
    private fun initFileLog() {
        context?.let {
            val fileLog =
                FileLog(
                    filesDir = it.filesDir,
                    externalFilesDir = it.getExternalFilesDir(null),
                    versionCode = it.versionCode.toInt(),
                    versionName = it.versionName,
                    apiLevel = Build.VERSION.SDK_INT,
                    device =
                    String.format("%s %s (%s)", Build.MANUFACTURER, Build.MODEL, Build.DEVICE),
                    consoleLog = KotlinLog()
                )
            SLog.initialize(fileLog)
        }
    }

    /**
     * The read-URI grant lets the chosen app open the file's content URI. Any exception, such as a
     * failed URI lookup or a missing activity, is logged and not rethrown.
     */
    private fun shareLogs(file: File) {
        runCatching {
            val uri =
                context?.let {
                    it.getUriForFile(file)
                }
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_STREAM, uri)
                type = "*/*"
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(
                Intent.createChooser(shareIntent, getString(ru.bravania.app.R.string.share_logs))
            )
        }.onFailure { SLog.e(TAG, "[shareLogs] failed: %s", it) }
    }

    companion object {

        private val TAG = "LoginFragment"
    }
}
