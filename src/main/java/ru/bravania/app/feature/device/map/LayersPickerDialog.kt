/*
 * Bottom sheet that lets the user pick map layers and shows a progress dialog while its view model
 * works. The layout is inflated through data binding. Once the activity exists, the view model
 * comes from the device feature component's factory and is bound to the layout. Its inProgress
 * flag then opens or closes a child progress dialog. Static helpers show or dismiss the sheet by
 * fragment tag.
 */
package ru.bravania.app.feature.device.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentDialogLayersPickerBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.ui.bottomsheet.SLBottomSheetDialog
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

class LayersPickerDialog : SLBottomSheetDialog<FragmentDialogLayersPickerBinding>() {

    /**
     * Assigned in onActivityCreated; reading either field before that throws.
     */
    private lateinit var viewModel: LayersPickerViewModel
    private lateinit var viewModelFactory: LayersPickerViewModelFactory

    override fun onInflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentDialogLayersPickerBinding {
        return DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_layers_picker,
            container,
            attachToParent
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.layers_on_map)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each call builds a new layers-picker subcomponent just to obtain the factory.
        viewModelFactory = requireActivity().getDeviceFeatureComponent()
            .layersPickerComponent.build().viewModelFactory
        viewModel = viewModelFactory.of(this).get(LayersPickerViewModel::class.java)
        contentBinding.viewModel = viewModel
        // Observing starts only after viewModel is assigned on the line above.
        observeProgress()
    }

    private fun observeProgress() {
        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.inProgress.observe(viewLifecycleOwner) { isInProgress ->
            if (isInProgress == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    companion object {
        private const val TAG = "LayersPickerDialog"
        /**
         * These JVM-visible overloads delegate to the versions below with the default tag.
         */
        @JvmStatic fun open(fm: FragmentManager) = open(fm, TAG)
        @JvmStatic fun close(fm: FragmentManager?) = close(fm, TAG)

        /**
         * Returns null and shows nothing when there is no fragment manager.
         */
        fun open(fm: FragmentManager?, tag: String = TAG): LayersPickerDialog? = if (fm != null) {
            SLog.v(TAG, "[open] tag: %s", tag)
            newInstance().apply { show(fm, tag) }
        } else {
            null
        }

        /**
         * Does nothing if no fragment has the tag or it is not a DialogFragment;
         * dismissAllowingStateLoss lets this run even after the state has been saved.
         */
        fun close(fm: FragmentManager?, tag: String = TAG) = fm?.findFragmentByTag(tag)?.let {
            SLog.v(TAG, "[close] tag: %s", tag)
            (it as? DialogFragment)?.dismissAllowingStateLoss()
        }

        private fun newInstance() = LayersPickerDialog()
    }
}
