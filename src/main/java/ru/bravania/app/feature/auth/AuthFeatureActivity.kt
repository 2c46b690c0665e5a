/*
 * Hosts the authentication screens' navigation host and builds their dependency graph. onCreate
 * builds an AuthFeatureComponent from the app component, gets AuthFeatureViewModel through the
 * component's factory and binds it to the layout. The view model's LiveData drives the two-factor
 * dialogs: a method chooser, a progress dialog and an error alert. Deep links carry a
 * "destination" extra that sends confirm and restore codes to the view model, both at launch and
 * on later intents.
 */
package ru.bravania.app.feature.auth

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import ru.bravania.app.dialog.ConfirmationProgressDialogFragment
import ru.bravania.app.feature.auth.databinding.ActivityAuthBinding
import ru.bravania.app.feature.auth.ui.AsyncTfaMethodDialog
import ru.bravania.app.feature.auth.ui.AsyncTfaMethodDialogListener
import ru.bravania.app.getAppComponent
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.app.servicemessage.CanShowServiceMessage
import ru.bravania.app.servicemessage.model.Properties
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.BaseActivity
import ru.bravania.lib.std.lifecycle.android.FeatureActivity
import ru.bravania.lib.std.mvvm.of

private const val TAG = "AuthFeatureActivity"

/**
 * The cast throws ClassCastException for any other activity. Reading this before onCreate has
 * built the component throws UninitializedPropertyAccessException.
 */
val FragmentActivity.authFeatureComponent: AuthFeatureComponent
    get() = (this as AuthFeatureActivity).featureComponent

/**
 * The same component for callers that use the getter form: activity.getAuthFeatureComponent() and getAuthFeatureComponent(activity).
 */
@JvmName("getAuthFeatureComponentOf")
fun FragmentActivity.getAuthFeatureComponent(): AuthFeatureComponent = authFeatureComponent

/**
 * The property getter and both functions would compile to the same static JVM signature, so the
 * two JvmName values keep them apart.
 */
@JvmName("getAuthFeatureComponentFor")
fun getAuthFeatureComponent(activity: FragmentActivity): AuthFeatureComponent = activity.authFeatureComponent

class AuthFeatureActivity :
    BaseActivity(),
    FeatureActivity,
    CanShowServiceMessage,
    AsyncTfaMethodDialogListener {

    /**
     * This id must match the one that onSupportNavigateUp looks up.
     */
    override val navHostId: Int = R.id.nav_host_auth

    /**
     * Rebuilt in each onCreate, so objects scoped to it live as long as this activity instance.
     */
    internal lateinit var featureComponent: AuthFeatureComponent

    private lateinit var viewModelFactory: AuthFeatureViewModelFactory
    private lateinit var viewModel: AuthFeatureViewModel
    private lateinit var binding: ActivityAuthBinding

    /**
     * Holds the error alert that is showing, so a newer error replaces it and onDestroy can
     * dismiss it.
     */
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        SLog.v(TAG, "[onCreate] this: %s", this)
        // Set before super.onCreate so the theme applies before any view is inflated.
        setTheme(R.style.AppTheme_AppAuth)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_auth)
        // Lets the layout's LiveData bindings follow this activity's lifecycle.
        binding.lifecycleOwner = this

        featureComponent = DaggerAuthFeatureComponent.builder()
            .appComponent(getAppComponent())
            .build()
        // The factory exists only once the component is built, so this order is required.
        viewModelFactory = featureComponent.viewModelFactory
        viewModel = viewModelFactory.of(this).get(AuthFeatureViewModel::class.java)
        binding.viewModel = viewModel

        // Skipped when the activity is recreated, so the same code is not acted on twice.
        if (savedInstanceState == null) intent?.run {
            handleDeepLink(this)
        }
        observeAsyncTfaMethodDialogShown()
        observeTfaProgressShown()
        observeTfaError()
    }

    private fun observeAsyncTfaMethodDialogShown() {
        viewModel.showAsyncTfaMethodDialog.observe(this, Observer {
            AsyncTfaMethodDialog.open(supportFragmentManager)
        })
    }

    private fun observeTfaProgressShown() {
        viewModel.tfaInProgress.observe(this, Observer {
            // A blank number, such as "" or " ", selects the message without a number.
            val (progress, number) = it
            val fragmentManager = supportFragmentManager
            if (progress) {
                val text = when {
                    number.isNotBlank() -> {
                        getString(R.string.tfa_in_progress_with_number, number)
                    }
                    else -> {
                        getString(R.string.tfa_in_progress)
                    }
                }
                ConfirmationProgressDialogFragment.open(fragmentManager, text)
            } else {
                ConfirmationProgressDialogFragment.close(supportFragmentManager)
            }
        })
    }

    private fun observeTfaError() {
        // The when is used as a value, so it must be exhaustive and any new TfaError subtype needs
        // a branch. Its strings come from the app module's R.
        viewModel.tfaError.observe(this, Observer { error ->
            @StringRes val messageRes: Int = when (error) {
                is TfaError.SessionExpired -> {
                    ru.bravania.app.R.string.tfa_session_expired
                }
                is TfaError.UnknownError -> {
                    ru.bravania.app.R.string.tfa_error
                }
            }
            showErrorMessage(messageRes)
        })
    }

    private fun showErrorMessage(@StringRes messageRes: Int) {
        // Cancels the previous alert so at most one is on screen.
        dialog?.cancel()
        dialog = AlertDialog.Builder(this)
            .setTitle(ru.bravania.app.R.string.error)
            .setMessage(messageRes)
            .setPositiveButton(ru.bravania.app.R.string.close, null)
            .setCancelable(false)
            .show()
    }

    override fun onAsyncTfaMethodDialogHidden() {
        // Async TFA starts only after the method dialog reports that it has closed.
        viewModel.startAsyncTfa()
    }

    override fun onNewIntent(intent: Intent) {
        // setIntent is not called, so getIntent still returns the intent that started the
        // activity.
        super.onNewIntent(intent)
        handleDeepLink(intent)
    }

    private fun handleDeepLink(intent: Intent) {
        SLog.v(TAG, "[handleDeepLink] intent: %s", intent)
        // The typed extra getter is only available from API 33
        val destination: FeatureDestination.Auth? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("destination", FeatureDestination.Auth::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("destination")
        }
        // A missing extra or any other destination type does nothing.
        when (destination) {
            is FeatureDestination.Auth.Confirm -> {
                viewModel.confirmRegistration(destination.code)
            }
            is FeatureDestination.Auth.Restore -> {
                viewModel.restorePassword(destination.code)
            }
            else -> Unit
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return findNavController(R.id.nav_host_auth).navigateUp()
    }

    override fun finish() {
        super.finish()
        SLog.v(TAG, "[finish] this: %s", this)
    }

    override fun onDestroy() {
        // Dismissed here so the alert's window does not outlive the activity.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
        SLog.v(TAG, "[onDestroy] this: %s", this)
    }

    override val serviceMessageProperties: Properties
        get() = Properties(true, true)
}
