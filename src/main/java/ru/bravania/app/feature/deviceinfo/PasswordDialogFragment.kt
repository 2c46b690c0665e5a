/*
 * Shows a non-cancelable password dialog that shares DeviceInfoViewModel with its hosting
 * activity. The layout is inflated through data binding in onCreateView, and the keyboard opens on
 * the password field once the view exists. The view model is fetched and bound in
 * onActivityCreated, which runs after onViewCreated, so binding is already set by then. The
 * keyboard is hidden on pause, and any dismissal, including through the cancel button, is reported
 * to the view model in onDismiss.
 */
package ru.bravania.app.feature.deviceinfo

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import ru.bravania.app.feature.deviceinfo.databinding.FragmentPasswordDialogBinding
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.lib.std.mvvm.of

private const val TAG = "PasswordDialogFragment"

class PasswordDialogFragment : AppCompatDialogFragment() {

    companion object {
        fun show(fragmentManager: FragmentManager): PasswordDialogFragment {
            return PasswordDialogFragment().apply {
                // Back presses and outside touches do not close it, so closing takes the cancel
                // button or a dismiss call.
                isCancelable = false
                show(fragmentManager, TAG)
            }
        }
    }

    private lateinit var binding: FragmentPasswordDialogBinding

    private lateinit var viewModelFactory: DeviceInfoViewModelFactory
    private lateinit var viewModel: DeviceInfoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            ru.bravania.app.R.style.ThemeOverlay_MaterialComponents_DialogFragment_StarLine
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets only the layout's own background show around the
        // content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_password_dialog, container, false
        )
        // Lets binding expressions that observe lifecycle-aware data update along with this
        // fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        KeyboardUtil.showSoftKeyboard(binding.passwordEditText)

        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModelFactory = requireActivity().getDeviceInfoFeatureComponent()
            .deviceInfoComponent
            .build()
            .viewModelFactory
        // Shared with the hosting activity
        viewModel = viewModelFactory.of(requireActivity())
            .get(DeviceInfoViewModel::class.java)

        binding.viewModel = viewModel
    }

    override fun onPause() {
        super.onPause()

        KeyboardUtil.hideKeyboard(requireActivity(), requireView())
    }

    /**
     * The view model is told before super runs, and this relies on onActivityCreated having
     * already set viewModel.
     */
    override fun onDismiss(dialog: DialogInterface) {
        viewModel.onDismissPasswordDialog()
        super.onDismiss(dialog)
    }

}
