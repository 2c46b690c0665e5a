/*
 * Shows a dialog where the user picks a map layer: scheme, satellite or hybrid. onCreateView
 * inflates the view with data binding. Once the activity exists, the dialog gets a
 * MapSettingsViewModel through of, with the hosting activity as its owner. Two observed values
 * drive the view: the current layer decides which button is checked, and the supported layers
 * decide which rows are visible. Tapping a row writes that layer back to the view model and closes
 * the dialog, and companion functions open and close the dialog by fragment tag.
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
import ru.bravania.app.feature.device.databinding.FragmentDialogMapLayerBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.map.model.ItemMapLayer
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModel
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModelFactory
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

private const val TAG = "MapLayerDialogFragment"

class MapLayerDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentDialogMapLayerBinding

    private lateinit var viewModel: MapSettingsViewModel
    private lateinit var viewModelFactory: MapSettingsViewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The dialog and its window must already exist at this point, or the !! throws.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_map_layer, container, false)
        // The binding needs a lifecycle owner so that LiveData used in its layout expressions can
        // update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateView, so binding is already assigned when the view model is
        // attached to it.
        viewModelFactory = requireActivity().getDeviceFeatureComponent()
            .mapSettingsViewComponent.build()
            .mapSettingsViewModelFactory
        viewModel = of(viewModelFactory, requireActivity())
            .get(MapSettingsViewModel::class.java)
        binding.viewModel = viewModel

        // Each emitted layer checks one of the three buttons and unchecks the other two, so at
        // most one appears selected.
        viewModel.mapLayer.observe(viewLifecycleOwner, { mapLayer ->
            when (mapLayer) {
                ItemMapLayer.SCHEME -> selectScheme()
                ItemMapLayer.SATELLITE -> selectSatellite()
                ItemMapLayer.HYBRID -> selectHybrid()
            }
        })

        // Only the rows named in the list become VISIBLE; other rows keep the visibility set by
        // the layout, and nothing here hides a row again.
        viewModel.supportedMapLayers.observe(viewLifecycleOwner, { mapLayers ->
            mapLayers.forEach {
                when (it) {
                    ItemMapLayer.SCHEME -> binding.schemeLayout.visibility = View.VISIBLE
                    ItemMapLayer.SATELLITE -> binding.satelliteLayout.visibility = View.VISIBLE
                    ItemMapLayer.HYBRID -> binding.hybridLayout.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * These listeners read viewModel, which is assigned later in onActivityCreated; taps arrive
     * only after the dialog is shown, when that callback has already run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The choice is stored in the view model before dismiss, so it is recorded even though the
        // dialog then goes away.
        binding.schemeLayout.setOnClickListener {
            viewModel.setMapLayer(ItemMapLayer.SCHEME)
            dismiss()
        }

        binding.satelliteLayout.setOnClickListener {
            viewModel.setMapLayer(ItemMapLayer.SATELLITE)
            dismiss()
        }

        binding.hybridLayout.setOnClickListener {
            viewModel.setMapLayer(ItemMapLayer.HYBRID)
            dismiss()
        }

        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

    private fun selectScheme() {
        binding.schemeBtn.isChecked = true
        binding.satelliteBtn.isChecked = false
        binding.hybridBtn.isChecked = false
    }

    private fun selectSatellite() {
        binding.schemeBtn.isChecked = false
        binding.satelliteBtn.isChecked = true
        binding.hybridBtn.isChecked = false
    }

    private fun selectHybrid() {
        binding.schemeBtn.isChecked = false
        binding.satelliteBtn.isChecked = false
        binding.hybridBtn.isChecked = true
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun open(fm: FragmentManager?, tag: String = TAG): MapLayerDialogFragment? {
            // Without a fragment manager nothing is shown and null is returned; otherwise a new
            // dialog is shown under the tag, which defaults to TAG.
            if (fm == null) {
                return null
            }
            SLog.v(TAG, "[open] tag: %s", tag)
            val fragment = newInstance()
            fragment.show(fm, tag)
            return fragment
        }

        /** Returns null when no dialog with the given tag was found and dismissed. */
        @JvmStatic
        @JvmOverloads
        fun close(fm: FragmentManager?, tag: String = TAG): Unit? {
            val fragment = fm?.findFragmentByTag(tag) ?: return null

            SLog.v(TAG, "[close] tag: %s", tag)
            // A fragment under this tag that is not a DialogFragment also gives null;
            // dismissAllowingStateLoss lets the dismissal go ahead even after the manager has
            // saved its state.
            return (fragment as? DialogFragment)?.dismissAllowingStateLoss()
        }

        private fun newInstance(): MapLayerDialogFragment {
            return MapLayerDialogFragment()
        }
    }
}
