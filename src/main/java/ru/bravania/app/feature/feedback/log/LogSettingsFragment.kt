/*
 * Screen that turns logging on or off through LogSettingsViewModel and, when logging is switched
 * on, installs a file-backed logger. The layout is inflated with data binding. onActivityCreated
 * then builds the view subcomponent from the activity's feature component, gets the view model and
 * binds it into the layout. It also starts two observers: one shows or hides a progress dialog,
 * and the other reacts to the one-shot event the view model fires after a setting is saved.
 */
package ru.bravania.app.feature.feedback.log

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.feedback.R
import ru.bravania.app.feature.feedback.databinding.FragmentLogSettingsBinding
import ru.bravania.app.feature.feedback.getFeedbackFeatureComponent
import ru.bravania.lib.log.SLog
import ru.bravania.lib.log.impl.FileLog
import ru.bravania.lib.log.impl.KotlinLog
import ru.bravania.lib.std.android.getVersionCode
import ru.bravania.lib.std.android.getVersionName
import ru.bravania.lib.std.mvvm.of

class LogSettingsFragment : Fragment() {

    private lateinit var binding: FragmentLogSettingsBinding

    private lateinit var viewModelFactory: LogSettingsViewModelFactory
    private lateinit var viewModel: LogSettingsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_log_settings,
            container,
            false
        )
        // Without a lifecycle owner, LiveData used in layout expressions would not update the
        // views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        viewModelFactory = activity.getFeedbackFeatureComponent()
            .feedbackLogSettingsViewComponent
            .build()
            .viewModelFactory
        // Creating the view model also starts loading the saved settings, because its init block
        // calls getSettings.
        viewModel = viewModelFactory.of(this)[LogSettingsViewModel::class.java]
        binding.viewModel = viewModel
        binding.toolbar.setNavigationOnClickListener {
            activity.onBackPressedDispatcher.onBackPressed()
        }
        observeProgress()
        observeInitLog()
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) { inProgress ->
            if (inProgress ?: false) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeInitLog() {
        viewModel.initLogEvent.observe(viewLifecycleOwner) { logsEnabled ->
            if (logsEnabled ?: false) {
                initFileLog()
            } else {
                SLog.w(TAG, "[initLogEvent] temporary disabled")
            }
        }
    }

    private fun initFileLog() {
        // The fragment may already be detached when the event arrives; in that case no logger is
        // installed.
        val context = this.context ?: return
        // Gives SLog a FileLog built from the app's internal and external files directories, its
        // version and device details, with KotlinLog as the console log.
        SLog.initialize(
            FileLog(
                filesDir = context.filesDir,
                externalFilesDir = context.getExternalFilesDir(null),
                versionCode = context.getVersionCode().toInt(),
                versionName = context.getVersionName(),
                apiLevel = Build.VERSION.SDK_INT,
                device = DEVICE_LOG_FILE.format(Build.MANUFACTURER, Build.MODEL, Build.DEVICE),
                consoleLog = KotlinLog()
            )
        )
    }

}

private const val TAG = "LogSettingsFragment"

/**
 * Takes manufacturer, model and device, in that order.
 */
private const val DEVICE_LOG_FILE = "%s %s (%s)"
