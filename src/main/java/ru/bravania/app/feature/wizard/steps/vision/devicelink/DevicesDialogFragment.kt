/*
 * Dialog that lists devices through DevicesAdapter and passes the tapped item to the view model of
 * its parent fragment, then dismisses itself. The binding is inflated in onCreateView, the adapter
 * is attached in onViewCreated, and the view model is bound in onActivityCreated. onItemClick
 * depends on that last step having run. Because the view model comes from requireParentFragment(),
 * the dialog must be shown through a child fragment manager of the screen whose selection it
 * updates. The companion's open and close show and find the dialog by tag.
 */
package ru.bravania.app.feature.wizard.steps.vision.devicelink

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import kotlin.jvm.JvmStatic
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.databinding.FragmentDialogSelectDeviceBinding
import ru.bravania.app.feature.wizard.getWizardFeatureComponent
import ru.bravania.app.feature.wizard.steps.vision.devicelink.adapter.DevicesAdapter
import ru.bravania.app.feature.wizard.steps.vision.devicelink.adapter.DevicesListener
import ru.bravania.app.feature.wizard.steps.vision.devicelink.model.ItemDevice
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

private const val TAG = "DevicesDialogFragment"

class DevicesDialogFragment : DialogFragment(), DevicesListener {

    private lateinit var binding: FragmentDialogSelectDeviceBinding
    private lateinit var adapter: DevicesAdapter
    private lateinit var viewModelFactory: VisionDeviceLinkViewModelFactory
    private lateinit var viewModel: VisionDeviceLinkViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background leaves only the inflated layout's own drawing visible.
        getDialog()?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_select_device,
            container,
            false
        )
        // Lets LiveData expressions bound in the layout update; the owner is the dialog fragment
        // itself rather than its view lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = DevicesAdapter(this)
        binding.devices.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelFactory =
            requireActivity().getWizardFeatureComponent().getVisionDeviceLinkViewComponentBuilder()
                .build().viewModelFactory
        // Scoped to the parent fragment, so the dialog gets the same VisionDeviceLinkViewModel
        // instance as the host screen; a dialog-scoped instance would keep the selection away from
        // the host.
        viewModel = viewModelFactory.of(requireParentFragment())[VisionDeviceLinkViewModel::class.java]
        binding.viewModel = viewModel
    }

    override fun onItemClick(item: ItemDevice) {
        viewModel.onDeviceSelected(item)
        // The state-loss variant avoids an exception when the click lands after the host state was
        // saved.
        dismissAllowingStateLoss()
    }

    companion object {

        private fun newInstance(): DevicesDialogFragment {
            return DevicesDialogFragment()
        }

        @JvmStatic
        @JvmOverloads
        fun open(
            fm: FragmentManager?,
            tag: String = TAG
        ): DevicesDialogFragment? {
            // A null fm shows nothing and returns null; otherwise a new instance is shown under
            // tag and returned.
            return fm?.let {
                SLog.v(TAG, "[open] tag: %s", tag)
                newInstance().apply {
                    show(fm, tag)
                }
            }
        }

        @JvmStatic
        @JvmOverloads
        fun close(
            fm: FragmentManager?,
            tag: String = TAG
        ): Unit? {
            return fm?.let {
                // This inner return exits close directly. The result is null when fm is null,
                // nothing carries the tag, or the found fragment is not a DialogFragment.
                return it.findFragmentByTag(tag)?.let { fragment ->
                    SLog.v(TAG, "[close] tag: %s", tag)
                    (fragment as? DialogFragment)?.dismissAllowingStateLoss()
                }
            }
        }
    }
}
