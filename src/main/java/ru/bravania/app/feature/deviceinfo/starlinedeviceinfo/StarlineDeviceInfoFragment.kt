/*
 * Shows the Starline device info passed in navigation arguments through data binding, with a
 * toolbar back arrow and a button that copies the IMEI to the clipboard.
 */
package ru.bravania.app.feature.deviceinfo.starlinedeviceinfo

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import ru.bravania.app.feature.deviceinfo.R
import ru.bravania.app.feature.deviceinfo.databinding.FragmentStarlineDeviceInfoBinding
import ru.bravania.lib.std.android.showShortToast

private const val IMEI_LABEL = "IMEI"

class StarlineDeviceInfoFragment : Fragment() {

    /**
     * Assigned in onCreateView; onActivityCreated runs later and relies on it.
     */
    private lateinit var binding: FragmentStarlineDeviceInfoBinding
    private val args by navArgs<StarlineDeviceInfoFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_starline_device_info, container, false)
        // Lets bound LiveData follow the view lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.starlineDeviceInfo = args.starlineDeviceInfo

        // Delegates to the activity's back dispatcher, so registered callbacks and the normal
        // back-stack pop both apply.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        binding.copyButton.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip's label is the constant; its text is the IMEI from the same argument bound
            // above.
            val clip = ClipData.newPlainText(IMEI_LABEL, args.starlineDeviceInfo.imei)
            clipboard.setPrimaryClip(clip)
            // Fully qualified because the imported R is the feature's, while this string is in the
            // app module.
            showShortToast(ru.bravania.app.R.string.copied_clipboard)
        }
    }
}
