/*
 * Hosts the wizard's navigation graph. It builds the feature component from the app component and
 * gets the view model from that component's factory. The view model's navigation type chooses how
 * back works. In WIZARD mode, back finishes the activity and a close button opens a confirm dialog
 * whose OK calls end(). In REGULAR mode, back calls reset(). A node-ended event finishes the
 * activity, and SMS data opens the SMS app.
 */
package ru.bravania.app.feature.wizard

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import ru.bravania.app.appComponent
import ru.bravania.app.feature.wizard.databinding.ActivityWizardBinding
import ru.bravania.app.feature.wizard.di.DaggerWizardFeatureComponent
import ru.bravania.app.feature.wizard.di.WizardFeatureComponent
import ru.bravania.app.feature.wizard.model.NavigationType
import ru.bravania.app.feature.wizard.model.SmsData
import ru.bravania.app.util.defaultActivityNotFoundMessage
import ru.bravania.lib.std.android.openSmsApp
import ru.bravania.lib.std.lifecycle.android.BaseActivity
import ru.bravania.lib.std.lifecycle.android.FeatureActivity
import ru.bravania.lib.std.mvvm.of

internal class WizardFeatureActivity : BaseActivity(), FeatureActivity {

    override val navHostId: Int? = R.id.nav_host_wizard

    private lateinit var viewModelFactory: WizardFeatureViewModelFactory
    private lateinit var viewModel: WizardFeatureViewModel
    private lateinit var binding: ActivityWizardBinding

    private var dialog: AlertDialog? = null

    /**
     * Read through the wizardFeatureComponent extensions. Since it is lateinit, reading it before
     * onCreate assigns it throws.
     */
    internal lateinit var featureComponent: WizardFeatureComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_wizard)
        binding.lifecycleOwner = this

        featureComponent = DaggerWizardFeatureComponent.builder()
            .appComponent(appComponent)
            .build()

        viewModelFactory = featureComponent.getViewModelFactory()
        viewModel = viewModelFactory.of(this).get(WizardFeatureViewModel::class.java)

        // Keeps the two back callbacks mutually exclusive and shows close only in WIZARD mode. For
        // example, REGULAR disables finish, enables reset and hides close. A value that is neither
        // type disables both callbacks.
        viewModel.navigationType.observe(this) { navigationType ->
            onBackPressedCallback.isEnabled = navigationType == NavigationType.WIZARD
            onBackPressedCallbackRegular.isEnabled = navigationType == NavigationType.REGULAR
            binding.close.visibility =
                if (navigationType == NavigationType.WIZARD) View.VISIBLE else View.GONE
        }

        binding.viewModel = viewModel

        supportActionBar?.setHomeButtonEnabled(true)
        binding.toolbar.setupWithNavController(findNavController(R.id.nav_host_wizard))
        // Sending toolbar navigation through the dispatcher makes it obey the same enabled
        // callback as system back.
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.close.setOnClickListener {
            showCloseWizardDialog()
        }

        // Both callbacks are tied to this activity's lifecycle. The dispatcher prefers the one
        // added last, but the observer above never enables both.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallbackRegular)

        observeError()
        observeCloseWizard()
        observeSmsData()
    }

    private fun showCloseWizardDialog() {
        // Dismissing the earlier dialog stops repeated taps from stacking dialogs.
        dialog?.dismiss()
        dialog = AlertDialog.Builder(this)
            .setTitle(ru.bravania.app.R.string.app_name)
            .setNegativeButton(ru.bravania.app.R.string.cancel, null)
            .setPositiveButton(ru.bravania.app.R.string.ok) { _, _ ->
                viewModel.end()
            }
            .setCancelable(false)
            .setMessage(R.string.wiz_cancel)
            .show()
    }

    /**
     * Enabled from the start, so back finishes the activity even before the first navigation type
     * arrives.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    /**
     * Starts disabled and is turned on only when the navigation type is REGULAR.
     */
    private val onBackPressedCallbackRegular = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            viewModel.reset()
        }
    }

    // Errors are consumed without any reaction here
    private fun observeError() = viewModel.onError.observe(this, {

    })

    private fun observeCloseWizard() = viewModel.onNodeEnded.observe(this, {
        finish()
    })

    private fun observeSmsData() {
        viewModel.smsData.observe(this) { smsData ->
            openSmsApp(smsData.phone, smsData.cmd)
                .onFailure { defaultActivityNotFoundMessage(it) }
        }
    }
}
