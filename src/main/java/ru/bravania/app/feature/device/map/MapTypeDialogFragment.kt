/*
 * Shows a dialog where the user picks one of three map types (Google, Yandex or Mapbox). Each pick
 * is forwarded to a MapSettingsViewModel and then closes the dialog. The companion's open and
 * close show or dismiss the dialog by fragment tag. onCreateView must run first, because
 * onActivityCreated attaches the view model and click listeners to the binding it creates.
 */
package ru.bravania.app.feature.device.map

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentDialogMapTypeBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModel
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModelFactory
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

/**
 * Serves as the log tag and as the default fragment tag, so open and close with no tag argument
 * refer to the same dialog.
 */
private const val TAG = "MapTypeDialogFragment"

class MapTypeDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentDialogMapTypeBinding
    private lateinit var viewModel: MapSettingsViewModel
    private lateinit var viewModelFactory: MapSettingsViewModelFactory

    companion object {
        @JvmStatic
        @JvmOverloads
        fun open(
                fm: FragmentManager?,
                tag: String = TAG
        ): MapTypeDialogFragment? {
            // When fm is null, nothing is shown and null is returned.
            return fm?.let {
                SLog.v(TAG, "[open] tag: %s", tag)
                newInstance().also { dialog ->
                    dialog.show(fm, tag)
                }
            }
        }

        @JvmStatic
        @JvmOverloads
        fun close(
                fm: FragmentManager?,
                tag: String = TAG
        ): Unit? {
            // Returns null when no fragment has this tag or that fragment is not a DialogFragment.
            // dismissAllowingStateLoss lets close run even after the host state is saved.
            return fm?.findFragmentByTag(tag)?.let { fragment ->
                SLog.v(TAG, "[close] tag: %s", tag)
                (fragment as? DialogFragment)?.let {
                    it.dismissAllowingStateLoss()
                }
            }
        }

        private fun newInstance() =
                MapTypeDialogFragment()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Makes the dialog window transparent so only the inflated layout's own drawing is
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_map_type, container, false)
        // Lets LiveData expressions in the layout update while this fragment is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModelFactory = getDeviceFeatureComponent(requireActivity())
                .mapSettingsViewComponent
                .build()
                .mapSettingsViewModelFactory

        // The view model is obtained through `of` with the host activity, not this fragment, as
        // its owner argument.
        viewModel = of(viewModelFactory, requireActivity()).get(MapSettingsViewModel::class.java)
        binding.viewModel = viewModel

        // Each map option notifies the view model before dismissing. Cancel below only dismisses.
        binding.googleLayout.setOnClickListener {
            viewModel.onGoogleMapTypeClicked()
            dismiss()
        }

        binding.yandexLayout.setOnClickListener {
            viewModel.onYandexMapTypeClicked()
            dismiss()
        }

        binding.mapboxLayout.setOnClickListener {
            viewModel.onMapboxMapTypeClicked()
            dismiss()
        }

        binding.cancel.setOnClickListener {
            dismiss()
        }
    }
}
