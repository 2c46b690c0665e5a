/*
 * Screen that runs a manual resource download and passes user events to a view model built through
 * a Dagger component. onCreate binds the layout, sends both the system back button and the toolbar
 * navigation icon to the view model, and then subscribes to its signals. A stop request opens a
 * confirmation dialog, the progress flag shows or hides a shared progress dialog, and a finish
 * signal closes the task. onStop is also passed on to the view model.
 */
package ru.bravania.app.feature.device.vehicles

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.ActivityManualResourcesDownloadBinding
import ru.bravania.app.getAppComponent
import ru.bravania.lib.std.lifecycle.android.BaseFragmentActivity
import ru.bravania.lib.std.mvvm.of

class ManualResourcesDownloadActivity: BaseFragmentActivity() {
    private lateinit var binding: ActivityManualResourcesDownloadBinding

    private lateinit var viewModel: ManualResourcesDownloadViewModel

    private lateinit var viewModelFactory: ManualResourcesDownloadViewModelFactory

    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manual_resources_download)
        binding.lifecycleOwner = this
        // The callback is enabled from the start, so back never closes the screen directly; the
        // view model decides what happens.
        onBackPressedDispatcher.addCallback(object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
            }

        })
        binding.toolbar.setNavigationOnClickListener { viewModel.onBackPressed() }

        viewModelFactory = DaggerManualResourcesDownloadViewComponent.builder()
                .appComponent(getAppComponent(this))
                .build().getViewModelFactory()
        // The back handlers registered above read viewModel only when they fire, which is after
        // this assignment.
        viewModel = viewModelFactory.of(this).get(ManualResourcesDownloadViewModel::class.java)
        binding.viewModel = viewModel
        observeStopLoading()
        observeProgress()
        observeFinish()
    }

    private fun observeStopLoading() {
        viewModel.onStopLoading.observe(this) {
            showExitDialog()
        }
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(this) {
            // A null value is treated like false and closes the dialog.
            if(it == true) {
                ProgressDialogFragment.open(supportFragmentManager)
            } else {
                ProgressDialogFragment.close(supportFragmentManager)
            }
        }
    }

    private fun observeFinish() {
        viewModel.onFinish.observe(this) {
            finishAndRemoveTask()
        }
    }

    private fun showExitDialog() {
        // Any earlier dialog is dismissed first, so repeated stop signals leave only one dialog on
        // screen.
        dialog?.dismiss()
        dialog = AlertDialog.Builder(this)
                .setMessage(R.string.vehicle_resources_stop_load_title)
                .setNegativeButton(ru.bravania.app.R.string.cancel, null)
                .setPositiveButton(ru.bravania.app.R.string.ok) { _, _ -> finishAndRemoveTask()}
                .show()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }
}
