/*
 * Hosts the XML settings navigation graph and connects its view model to the toolbar, the toasts
 * and the alert dialogs. onCreate builds the Dagger feature component from the intent's device id
 * and form filter ids, then gets the view model from that component's factory. Only after that
 * does it wire the toolbar and observers, which both call viewModel. Fragments reach the component
 * through the FragmentActivity extension and set the title through HasToolbar. One dialog field
 * keeps at most one alert on screen at a time.
 */
package ru.bravania.app.feature.xmlsettings

import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController

import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.getDeviceId
import ru.bravania.app.feature.getFormFilterIds
import ru.bravania.app.feature.xmlsettings.databinding.ActivityXmlSettingsBinding
import ru.bravania.app.getAppComponent
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.lifecycle.android.BaseActivity
import ru.bravania.lib.std.lifecycle.android.FeatureActivity
import ru.bravania.lib.std.mvvm.of

class XmlSettingsFeatureActivity : BaseActivity(), FeatureActivity, HasToolbar {

    private lateinit var binding: ActivityXmlSettingsBinding
    private lateinit var viewModelFactory: XmlSettingsViewModelFactory
    private lateinit var viewModel: XmlSettingsFeatureViewModel
    /**
     * Holds whichever alert is showing, so a new alert or onDestroy can dismiss it first.
     */
    private var dialog: AlertDialog? = null
    /**
     * Set in onCreate. The FragmentActivity extension casts to this class to read it, so reading
     * it before onCreate throws.
     */
    internal lateinit var featureComponent: XmlSettingsFeatureComponent

    override val navHostId: Int = R.id.nav_host_xmlsettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_xml_settings)
        binding.lifecycleOwner = this

        featureComponent = DaggerXmlSettingsFeatureComponent.builder()
                .appComponent(this.getAppComponent())
                .deviceId(intent.getDeviceId())
                .formFilterIds(intent.getFormFilterIds())
                .build()

        viewModelFactory = featureComponent.viewModelFactory
        viewModel = viewModelFactory.of(this).get(XmlSettingsFeatureViewModel::class.java)

        binding.viewModel = viewModel

        initToolbar()
        observeViewModel()
    }

    /**
     * Up navigation is handled by the nav graph; navigateUp returns false at the start
     * destination.
     */
    override fun onSupportNavigateUp(): Boolean = findNavController(R.id.nav_host_xmlsettings).navigateUp()

    private fun initToolbar() {
        // The back arrow goes through the back dispatcher, so any registered back callbacks run
        // before the activity finishes.
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.toolbar.inflateMenu(R.menu.menu_xmlsettings_apply)
        binding.toolbar.setOnMenuItemClickListener {
            when (it?.itemId) {
                R.id.action_apply -> viewModel.applySettings()
                else -> Unit
            }
            // Returning true marks every menu click as consumed, including items other than apply.
            true
        }

    }

    private fun observeViewModel() {
        viewModel.settingsModified.observe(this) {
            binding.toolbar.menu.findItem(R.id.action_apply)?.isVisible = it!!
        }

        viewModel.onSettingsSavedComplete.observe(this) {
            // The toast is shown before finish and stays visible after the activity closes.
            showShortToast(ru.bravania.app.R.string.settings_device_saving)
            finish()
        }

        viewModel.onSettingsSavedFailed.observe(this) { showShortToast(R.string.settings_save_failed) }

        viewModel.inProgress.observe(this) {
            // Any value other than true, including null, closes the progress dialog.
            if (it == true) ProgressDialogFragment.open(supportFragmentManager)
            else ProgressDialogFragment.close(supportFragmentManager)
        }

        viewModel.settingsModifiedWarning.observe(this) {
            // Dismissing first keeps a single alert on screen. Because the dialog is not
            // cancelable, the user must pick a button: Yes calls applySettings again, and Close
            // finishes without applying.
            dialog?.dismiss()
            dialog = AlertDialog.Builder(this)
                    .setTitle(resources.getString(R.string.settings_advanced))
                    .setMessage(resources.getString(R.string.settings_modified_warning))
                    .setPositiveButton(resources.getString(ru.bravania.app.R.string.yes)) { _, _ -> viewModel.applySettings() }
                    .setNegativeButton(resources.getString(ru.bravania.app.R.string.close)) { _, _ -> finish() }
                    .setCancelable(false)
                    .show()
        }

        // This when is exhaustive over the sealed LoadSettingsError, so adding a new subclass
        // stops compilation here until that subclass is handled.
        viewModel.onLoadSettingsError.observe(this) { e ->
            val message = when (e) {
                is ErrorWithMessage -> e.message
                is DeviceIdEmpty -> getString(R.string.device_busy_message)
            }

            dialog?.dismiss()
            // The button always closes the dialog, but it finishes the activity only when the
            // error's finishOnDismiss is true.
            dialog = AlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton(resources.getString(ru.bravania.app.R.string.cancel)) { _, _ -> if (e.finishOnDismiss) finish() }
                    .setCancelable(false)
                    .show()
        }
    }

    override fun onDestroy() {
        // Dismissing here keeps a showing dialog from outliving the activity's window.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
        // Runs on every onDestroy, configuration changes included.
        viewModel.invalidateChanges()
    }

    override fun setToolbarTitle(title: String) {
        binding.toolbarTitle.text = title
    }
}
