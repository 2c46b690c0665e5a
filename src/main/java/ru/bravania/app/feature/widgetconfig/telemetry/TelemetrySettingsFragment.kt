/*
 * Screen for telemetry settings whose content comes entirely from its data-bound layout and the
 * shared settings view model. The binding is created in onCreateView, the toolbar's back arrow is
 * wired in onViewCreated, and the view model is attached to the binding in onActivityCreated.
 */
package ru.bravania.app.feature.widgetconfig.telemetry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.widgetconfig.R
import ru.bravania.app.feature.widgetconfig.databinding.FragmentWidgetConfigTelemetrySettingsBinding
import ru.bravania.app.feature.widgetconfig.settingsComponent
import ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel
import ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModelFactory
import ru.bravania.lib.std.mvvm.of

class TelemetrySettingsFragment : Fragment() {

    private lateinit var binding: FragmentWidgetConfigTelemetrySettingsBinding
    private lateinit var settingsViewModel: WidgetSettingsViewModel
    private lateinit var settingsViewModelFactory: WidgetSettingsViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_widget_config_telemetry_settings,
            container,
            false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Routes the toolbar's navigation button through the activity's back dispatcher, so any
        // registered back callbacks run just as they do for the system back button.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val component = requireActivity().settingsComponent
        settingsViewModelFactory = component.widgetSettingsViewModelFactory
        // Scoping the view model to the activity gives this screen the same instance as the list
        // screen, so changes made there show here.
        settingsViewModel = settingsViewModelFactory
            .of(requireActivity())
            .get(WidgetSettingsViewModel::class.java)
        binding.settingsViewModel = settingsViewModel
    }
}
