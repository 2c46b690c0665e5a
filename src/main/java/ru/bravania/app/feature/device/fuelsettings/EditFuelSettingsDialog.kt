/*
 * Runs a dialog for editing fuel settings, bound to EditFuelSettingsViewModel through data
 * binding. onCreateView inflates the binding, and onActivityCreated builds the view model from the
 * device feature's Dagger subcomponent and attaches the LiveData observers. The view model's
 * events drive the UI: dismiss closes the dialog, completion and error show toasts, and the
 * progress flag opens or closes a nested progress dialog. The companion's open and close show or
 * dismiss the dialog by fragment tag.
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
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.control.model.EditFuelSettingsViewModel
import ru.bravania.app.feature.device.databinding.FragmentDialogEditFuelSettingsBinding
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

private const val TAG = "EditFuelSettingsDialog"

class EditFuelSettingsDialog : DialogFragment() {

    private lateinit var viewModelFactory: EditFuelSettingsViewModelFactory
    private lateinit var viewModel: EditFuelSettingsViewModel
    private lateinit var binding: FragmentDialogEditFuelSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the window background so that only the layout's own drawing shows; the !! throws
        // if the dialog or its window is absent.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dialog_edit_fuel_settings, container, false
        )
        // Lets LiveData expressions in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModelFactory = getDeviceFeatureComponent(requireActivity())
            .editFuelSettingsViewComponent
            .build()
            .viewModelFactory

        // This runs after onCreateView, so binding is already set when the view model is assigned
        // to it.
        viewModel = viewModelFactory.of(this).get(EditFuelSettingsViewModel::class.java)
        binding.viewModel = viewModel

        // The observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // do not pile up if the view is recreated.
        observeDismiss()
        observeFuelSettingsSetCompleted()
        observeFuelSettingsSetError()
        observeProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus and the keyboard are requested on every resume and hidden again in onPause, which
        // keeps the two calls paired.
        binding.fuelVolumeEdit.requestFocus()
        KeyboardUtil.showSoftKeyboard(binding.fuelVolumeEdit)
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtil.hideSoftKeyboard(requireActivity())
    }

    private fun observeDismiss() {
        viewModel.onDismiss.observe(viewLifecycleOwner) {
            dismissAllowingStateLoss()
        }
    }

    private fun observeProgress() {
        // A null flag counts as not in progress and closes the progress dialog, which lives in
        // childFragmentManager so that it belongs to this dialog.
        viewModel.inProgress.observe(viewLifecycleOwner) { inProgress ->
            if (inProgress == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeFuelSettingsSetCompleted() {
        viewModel.onCompleted.observe(viewLifecycleOwner) {
            showShortToast(R.string.edit_fuel_settings_completed)
        }
    }

    private fun observeFuelSettingsSetError() {
        viewModel.onError.observe(viewLifecycleOwner) {
            showShortToast(R.string.info_exception_title)
        }
    }

    companion object {

        @JvmStatic
        fun open(fm: FragmentManager?): EditFuelSettingsDialog? = open(fm, TAG)

        /**
         * Returns null and shows nothing when fm is null; otherwise each call shows a new instance
         * under the tag.
         */
        fun open(fm: FragmentManager?, tag: String = TAG): EditFuelSettingsDialog? {
            if (fm == null) {
                return null
            }

            SLog.v(TAG, "[open] tag: %s", tag)
            val dialogFragment = newInstance()
            dialogFragment.show(fm, tag)
            return dialogFragment
        }

        @JvmStatic
        fun close(fm: FragmentManager?): Unit? = close(fm, TAG)

        /**
         * Returns Unit when the fragment under the tag is a DialogFragment and gets dismissed, and
         * null when fm is null, no fragment has the tag, or the fragment is not a DialogFragment.
         */
        fun close(fm: FragmentManager?, tag: String = TAG): Unit? {
            if (fm == null) {
                return null
            }

            val dialogFragment = fm.findFragmentByTag(tag)
            if (dialogFragment != null) {
                SLog.v(TAG, "[close] tag: %s", tag)
                return (dialogFragment as? DialogFragment)?.dismissAllowingStateLoss()
            }
            return null
        }

        private fun newInstance(): EditFuelSettingsDialog = EditFuelSettingsDialog()
    }
}
