/*
 * Hosts the device transfer screen. It reads the device id from the navigation arguments, builds a
 * per-screen Dagger subcomponent with that id to obtain the view model factory, and binds the
 * resulting view model to a data-bound layout. It then reacts to two view model streams: it opens
 * or closes a progress dialog, and it copies emitted text to the clipboard with a toast. The id
 * check in onCreate runs before the view is built.
 */
package ru.bravania.app.feature.device.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.databinding.FragmentDeviceTransferBinding
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

class DeviceTransferFragment : Fragment() {
    private val args: DeviceTransferFragmentArgs by navArgs()

    private lateinit var binding: FragmentDeviceTransferBinding

    private lateinit var viewModelFactory: DeviceTransferViewModelFactory
    private lateinit var viewModel: DeviceTransferViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // -1 is the value the arguments fall back to when no id was passed, so a screen opened
        // without an id fails here immediately.
        if (args.deviceId == -1L) throw IllegalStateException("invalid deviceId: ${args.deviceId}")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_transfer, container, false)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = requireActivity()
        // The component is taken from the activity, so it is fetched here, after the activity is
        // available.
        viewModelFactory = getDeviceFeatureComponent(activity).deviceTransferComponent
            .deviceId(args.deviceId).build().viewModelFactory
        viewModel = of(viewModelFactory, this).get(DeviceTransferViewModel::class.java)
        binding.viewModel = viewModel

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        viewModel.inProgress.observe(viewLifecycleOwner, Observer {
            // Comparing with true also treats a null value as not in progress, which closes the
            // dialog.
            if (it == true) ProgressDialogFragment.open(childFragmentManager)
            else ProgressDialogFragment.close(childFragmentManager)
        })
        viewModel.copyToClipboardEvent.observe(viewLifecycleOwner, Observer { copyText(it) })
    }

    private fun copyText(text: String) {
        val manager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is empty; only the text is used, and a toast confirms the copy.
        manager.setPrimaryClip(ClipData.newPlainText("", text))

        showShortToast(this, R.string.code_copied_to_clipboard_otp)
    }
}

private const val NULL = -1L
