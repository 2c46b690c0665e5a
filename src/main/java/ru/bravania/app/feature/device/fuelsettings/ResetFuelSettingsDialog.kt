/*
 * Shows a confirmation dialog for resetting fuel settings. The layout is inflated through data
 * binding, and the cancel button closes the dialog. Once the activity exists, a view model from a
 * Dagger subcomponent is bound to the layout. Its progress, completion and failure LiveData then
 * drive a child progress dialog, a toast and dismissal. Callers show and remove the dialog by
 * fragment tag through the companion's open and close.
 */
package ru.bravania.app.feature.device.fuelsettings

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.databinding.FragmentDialogResetFuelSettingsBinding
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

private const val TAG = "ResetFuelSettingsDialog"

class ResetFuelSettingsDialog : DialogFragment() {

    private lateinit var viewModelFactory: ResetFuelSettingsViewModelFactory
    private lateinit var viewModel: ResetFuelSettingsViewModel
    private lateinit var binding: FragmentDialogResetFuelSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Let the layout draw its own background instead of the default dialog frame
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // attachToRoot is false because the dialog fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_reset_fuel_settings,
            container,
            false
        )
        // Lets LiveData expressions in the layout refresh while this fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancel.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each call builds a fresh view-scoped subcomponent from the activity's device feature
        // component and takes only its factory.
        viewModelFactory = requireActivity().getDeviceFeatureComponent()
            .resetFuelSettingsViewComponent.build().viewModelFactory
        viewModel = viewModelFactory.of(this).get(ResetFuelSettingsViewModel::class.java)
        binding.viewModel = viewModel

        // The progress dialog lives in the child fragment manager, so it goes away with this
        // dialog; a null value counts as false and closes it.
        viewModel.inProgress.observe(viewLifecycleOwner, { b ->
            if (b == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        })

        // dismissAllowingStateLoss avoids an exception when the result arrives after the
        // fragment's state has been saved.
        viewModel.onResetCompleted.observe(viewLifecycleOwner, {
            showShortToast(R.string.edit_fuel_settings_completed)
            dismissAllowingStateLoss()
        })

        // Failure shows a generic error title and closes the dialog just like success.
        viewModel.onResetFailed.observe(viewLifecycleOwner, {
            showShortToast(R.string.info_exception_title)
            dismissAllowingStateLoss()
        })
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun open(fm: FragmentManager?, tag: String = TAG): ResetFuelSettingsDialog? =
            fm?.let {
                SLog.v(TAG, "[open] tag: %s", tag)
                newInstance().apply {
                    show(it, tag)
                }
            }

        @JvmStatic
        @JvmOverloads
        fun close(fm: FragmentManager?, tag: String = TAG) =
            fm?.findFragmentByTag(tag)?.let { fragment ->
                SLog.v(TAG, "[close] tag: %s", tag)
                (fragment as? DialogFragment)?.dismissAllowingStateLoss()
            }

        private fun newInstance() = ResetFuelSettingsDialog()
    }
}
