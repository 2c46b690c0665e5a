/*
 * Shows a transparent dialog that offers to turn off Huawei watch sync, wired through a Dagger
 * component and a view model from its factory. The component is built in onCreate and read in
 * onActivityCreated, so it exists before the view model is requested. Tapping disable asks the
 * view model to save the setting. When it signals completion, unique background work is cancelled
 * and the dialog dismisses itself. Any dismissal then finishes the host activity's task.
 */
package ru.bravania.app.wearengine.configuration

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.work.WorkManager
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.bravania.app.wearengine.R
import ru.bravania.app.wearengine.databinding.DialogWearEngineConfigurationBinding
import ru.bravania.app.wearengine.di.DaggerWearEngineComponent
import ru.bravania.app.wearengine.di.WearEngineComponent
import ru.bravania.app.wearengine.di.WearEngineConfigurationViewModelFactory
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of
import ru.bravania.sdk.SdkManager

private const val TAG = "WearEngineConfigurationDialog"
private const val WORK_TAG = "background_work"

class WearEngineConfigurationDialog : DialogFragment() {

    private lateinit var viewModel: WearEngineConfigurationViewModel
    private lateinit var viewModelFactory: WearEngineConfigurationViewModelFactory
    private lateinit var featureComponent: WearEngineComponent
    private lateinit var binding: DialogWearEngineConfigurationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the dependency graph from the shared SDK component, the application context and
        // the main-thread scheduler.
        featureComponent = DaggerWearEngineComponent.builder()
            .sdkComponent(SdkManager.sdkComponent)
            .context(requireActivity().applicationContext)
            .scheduler(AndroidSchedulers.mainThread())
            .build()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the default window background so that only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_wear_engine_configuration,
            container,
            false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelFactory = featureComponent.viewModelFactory
        // onActivityCreated runs after onViewCreated, so viewLifecycleOwner is already available
        // when the observer below is attached.
        viewModel = viewModelFactory.of(this).get(WearEngineConfigurationViewModel::class.java)
        observeOnSetSettingsCompleted()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners read viewModel only when clicked, and a click comes after
        // onActivityCreated has set it.
        binding.disable.setOnClickListener { viewModel.disableHuaweiWatchSync() }
        binding.close.setOnClickListener { dismiss() }
    }

    private fun observeOnSetSettingsCompleted() {
        viewModel.onSetSettingsCompleted.observe(viewLifecycleOwner) {
            // Cancels any unique work enqueued under WORK_TAG before the dialog closes.
            WorkManager.getInstance(requireContext()).cancelUniqueWork(WORK_TAG)
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Closing by either button, after a save or through close() all reach here and end the
        // host activity's task.
        activity?.finishAndRemoveTask()
    }

    companion object {

    @JvmStatic
    fun open(
        fm: FragmentManager?,
        tag: String = "WearEngineConfigurationDialog",
    ): WearEngineConfigurationDialog? {

            fun newInstance(): WearEngineConfigurationDialog {
                val instance = WearEngineConfigurationDialog()
                val args = Bundle()
                instance.arguments = args
                return instance
            }
            // With no FragmentManager, nothing is shown and null is returned; otherwise a new
            // dialog is shown under the tag and returned.
            return fm?.let {
                newInstance().apply { show(it, tag) }
        }
    }

    @JvmStatic
    fun close(
        fm: FragmentManager?,
        tag: String = "WearEngineConfigurationDialog",
    ): Unit? = fm?.findFragmentByTag(tag)?.let {
        // Nothing happens and null is returned when no fragment has the tag, and a fragment that
        // is not a DialogFragment is left alone.
        SLog.v(TAG, "[close] tag: %s", tag)
        (it as? DialogFragment)?.let { dialogFragment ->
            dialogFragment.dismissAllowingStateLoss()
        }
    }
}}
