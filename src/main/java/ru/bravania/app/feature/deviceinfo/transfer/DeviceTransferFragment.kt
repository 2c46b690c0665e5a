/*
 * Screen that shows a device's transfer code and lets the user copy it. onCreateView only inflates
 * the binding. Once the activity exists, onActivityCreated gets the factory from the feature
 * component, builds the view model and hands it to the binding. It then observes the progress flag
 * and the copy events. The progress flag opens or closes a progress dialog in the child fragment
 * manager. Each copy event puts the code on the clipboard and shows a toast.
 */
package ru.bravania.app.feature.deviceinfo.transfer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.deviceinfo.R
import ru.bravania.app.feature.deviceinfo.databinding.FragmentDeviceTransferBinding
import ru.bravania.app.feature.deviceinfo.getDeviceInfoFeatureComponent
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

class DeviceTransferFragment : Fragment() {

    private lateinit var viewModelFactory: DeviceTransferViewModelFactory
    private lateinit var viewModel: DeviceTransferViewModel
    private lateinit var binding: FragmentDeviceTransferBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached here, because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_transfer, container, /* attachToParent = */ false)
        // Ties the layout's LiveData bindings to the view lifecycle, so they stop updating once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModelFactory = requireActivity()
            .getDeviceInfoFeatureComponent()
            .deviceTransferComponent
            .build()
            .viewModelFactory
        // Scoped to this fragment, so the view model and its loaded code survive configuration
        // changes of the fragment.
        viewModel = viewModelFactory.of(this).get(DeviceTransferViewModel::class.java)
        binding.viewModel = viewModel

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        viewModel.inProgress.observe(viewLifecycleOwner) { inProgress ->
            if (inProgress == true) ProgressDialogFragment.open(childFragmentManager)
            else ProgressDialogFragment.close(childFragmentManager)
        }

        // The event value comes from onCopyToClipboardClick, which only sends the non-null code
        // string.
        viewModel.copyToClipboardEvent.observe(viewLifecycleOwner) { code -> copyText(code!!) }
    }

    private fun copyText(text: String) {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is left empty; only the text is used.
        val clip = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clip)
        showShortToast(R.string.code_copied_to_clipboard_otp)
    }
}
