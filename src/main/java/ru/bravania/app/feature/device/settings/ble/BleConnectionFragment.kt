/*
 * Screen for tuning the BLE connection. It builds its view model through the device feature's
 * dependency graph, hands it to the layout for the switch, and decides on the device which
 * settings shortcuts to show. It asks the Context whether each manufacturer screen exists, then
 * hides the rows, their shared container and the divider to match.
 */
package ru.bravania.app.feature.device.settings.ble

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentBleConnectionBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.settings.ble.workaround.hasAutostartSettings
import ru.bravania.app.feature.device.settings.ble.workaround.hasBatterySaverSettings
import ru.bravania.app.feature.device.settings.ble.workaround.openAutostartSettings
import ru.bravania.app.feature.device.settings.ble.workaround.openBatterySaverSettings
import ru.bravania.lib.std.mvvm.of

/**
 * BLE connection tuning: the "turbo BLE" switch and the shortcuts to the phone's autostart and
 * battery saver settings, shown only where the manufacturer has them.
 */
class BleConnectionFragment : Fragment() {

    private lateinit var viewModelFactory: BleConnectionViewModelFactory
    private lateinit var viewModel: BleConnectionViewModel
    private lateinit var binding: FragmentBleConnectionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ble_connection, container, false)
        // The layout's LiveData observers follow the view's lifecycle, so they stop when the view
        // is destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built here and not in onCreateView because it needs the hosting activity's feature
        // component; each view creation builds a fresh subcomponent.
        viewModelFactory = requireActivity().getDeviceFeatureComponent()
            .bleConnectionComponent
            .build()
            .viewModelFactory
        viewModel = viewModelFactory.of(this).get(BleConnectionViewModel::class.java)
        binding.viewModel = viewModel

        // The toolbar arrow goes through the activity's back dispatcher, so any registered back
        // callbacks still run.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        val context = requireContext()
        val hasAutostartSettings = context.hasAutostartSettings()
        val hasBatterySaverSettings = context.hasBatterySaverSettings()
        // The container shows if either row does, and the divider only if both do. For example,
        // with autostart settings but no battery saver settings, the container and the autostart
        // row show, and the battery saver row and the divider are hidden.
        binding.autostartSettingsLayout.isVisible = hasAutostartSettings || hasBatterySaverSettings
        binding.autostartSettingsView.isVisible = hasAutostartSettings
        binding.batterySaverSettingsView.isVisible = hasBatterySaverSettings
        binding.divider.isVisible = hasAutostartSettings && hasBatterySaverSettings
        // Each click opens the manufacturer screen with the clicked view's context.
        binding.autostartSettingsView.setOnClickListener { it.context.openAutostartSettings() }
        binding.batterySaverSettingsView.setOnClickListener { it.context.openBatterySaverSettings() }
    }
}
