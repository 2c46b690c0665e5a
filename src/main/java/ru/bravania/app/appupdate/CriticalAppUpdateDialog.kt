/*
 * Shows a dialog that drives a critical app update. The open method creates it with a flag saying
 * whether the update is already downloaded, and onCreate reads that flag back. onViewCreated then
 * wires the view model and the update button, which either installs the update or starts the
 * update flow through the activity-result launcher. The view model's install status decides
 * whether the dialog may be cancelled, and it triggers installation once a download started here
 * finishes.
 */
package ru.bravania.app.appupdate

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.bravania.app.R
import ru.bravania.app.databinding.FragmentDialogCriticalAppUpdateBinding
import ru.bravania.app.getAppComponent
import ru.bravania.appupdate.model.AppUpdateActivityParam
import ru.bravania.appupdate.model.AppUpdateResultLauncherParam
import ru.bravania.appupdate.model.AppUpdateStatus
import ru.bravania.lib.std.mvvm.of

/**
 * Argument key shared by newInstance and onCreate.
 */
private const val KEY_UPDATE_DOWNLOADED = "updateDownloaded"
private const val TAG = "CriticalAppUpdateDialog"

class CriticalAppUpdateDialog : DialogFragment() {

    companion object {
        /**
         * Returns null and shows nothing when no FragmentManager is given; otherwise the caller
         * gets the dialog already shown.
         */
        fun open(
                fm: FragmentManager?,
                updateDownloaded: Boolean,
                tag: String = TAG
        ): CriticalAppUpdateDialog? {
            if (fm != null) {
                return newInstance(updateDownloaded).apply { show(fm, tag) }
            } else {
                return null
            }

        }

        /**
         * Passing the flag through arguments keeps it when the fragment is recreated, where a
         * constructor parameter would be lost.
         */
        private fun newInstance(updateDownloaded: Boolean) =
                CriticalAppUpdateDialog().apply {
                    arguments = bundleOf(
                            KEY_UPDATE_DOWNLOADED to updateDownloaded
                    )
                }
    }

    private lateinit var viewModelFactory: CriticalAppUpdateViewModelFactory
    private lateinit var viewModel: CriticalAppUpdateViewModel

    private lateinit var binding: FragmentDialogCriticalAppUpdateBinding

    // Closes the dialog when the update flow was not accepted
    private val updateFlowResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                if (result.resultCode != Activity.RESULT_OK) {
                    // The state-loss variant avoids an exception if the result arrives after the
                    // fragment state has been saved.
                    dismissAllowingStateLoss()
                }
            }

    /**
     * Set once in onCreate from the arguments; false means this dialog has to start the update
     * flow itself.
     */
    private var updateAlreadyDownloaded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog created without open or newInstance has null arguments and fails here with this
        // message.
        val args = checkNotNull(arguments) { "updateDownloaded param must be provided" }
        updateAlreadyDownloaded = args.getBoolean(KEY_UPDATE_DOWNLOADED)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_dialog_critical_app_update,
                container,
                false
        )

        // Lets the layout's bound LiveData values refresh the views as they change.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appUpdateManager = requireActivity().getAppComponent().appUpdateStartManager
        val criticalAppUpdateComponent = requireActivity().getAppComponent().criticalAppUpdateComponent().build()
        viewModelFactory = criticalAppUpdateComponent.viewModelFactory
        viewModel = viewModelFactory.of(this@CriticalAppUpdateDialog).get(CriticalAppUpdateViewModel::class)

        binding.updateAlreadyDownloaded = updateAlreadyDownloaded
        binding.viewModel = viewModel

        binding.updateButton.setOnClickListener {
            // An already downloaded update is installed directly. Otherwise the update flow
            // starts, and its result returns to updateFlowResultLauncher. Both requests also carry
            // a lambda that opens the store page.
            if (updateAlreadyDownloaded) {
                appUpdateManager.installAppUpdate(
                        AppUpdateActivityParam(requireActivity()) { requireContext().openMarket() }
                )
            } else {
                appUpdateManager.startAppUpdateForResult(
                        AppUpdateResultLauncherParam(requireActivity(), updateFlowResultLauncher) {
                            requireContext().openMarket()
                        }
                )
            }
        }

        // The dialog can be cancelled only while the status is None, or at Downloaded when it
        // opened for an already downloaded update; during Downloading, for example, the user
        // cannot dismiss it.
        viewModel.installStatus.observe(viewLifecycleOwner) { status ->
            setCancelable(
                    status is AppUpdateStatus.None ||
                            (updateAlreadyDownloaded && status is AppUpdateStatus.Downloaded)
            )

            // When this dialog started the download itself, installation follows automatically as
            // soon as the status reports Downloaded.
            if (!updateAlreadyDownloaded && status is AppUpdateStatus.Downloaded) {
                appUpdateManager.installAppUpdate(
                        AppUpdateActivityParam(requireActivity()) { requireContext().openMarket() }
                )
            }
        }
    }
}
