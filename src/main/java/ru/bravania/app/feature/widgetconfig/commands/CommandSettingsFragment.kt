/*
 * Hosts the widget command settings screen: it inflates a data-bound layout, wires the toolbar
 * back arrow to the activity's back dispatcher, and, once the activity exists, fetches
 * WidgetSettingsViewModel and binds it to the layout. Tapping the personal choice option opens
 * CommandSelectDialog and keeps a reference to it. The view model's onCloseSelectCommandDialog
 * event dismisses whichever dialog is held. The view model must be assigned in onActivityCreated
 * before observeOnCloseSelectCommandDialog runs, because the observer reads the lateinit field.
 */
package ru.bravania.app.feature.widgetconfig.commands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.widgetconfig.R
import ru.bravania.app.feature.widgetconfig.commands.dialog.CommandSelectDialog
import ru.bravania.app.feature.widgetconfig.databinding.FragmentWidgetConfigCommandSettingsBinding
import ru.bravania.app.feature.widgetconfig.settingsComponent
import ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel
import ru.bravania.lib.std.mvvm.of

class CommandSettingsFragment : Fragment() {

    private var commandSelectDialog: DialogFragment? = null

    private lateinit var binding: FragmentWidgetConfigCommandSettingsBinding
    private lateinit var settingsViewModel: WidgetSettingsViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_widget_config_command_settings, container, false
        )
        // Lets LiveData expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // CommandSelectDialog builds its provider from the activity with the same factory, which
        // lets the dialog's selection reach this screen's view model.
        val viewModelProvider =
            requireActivity().settingsComponent.widgetSettingsViewModelFactory.of(
                requireActivity()
            )
        settingsViewModel = viewModelProvider.get(WidgetSettingsViewModel::class.java)
        binding.settingsViewModel = settingsViewModel

        binding.personalChoiceOption.setOnClickListener {
            // Dismissing the held dialog first keeps repeated taps from stacking several dialogs.
            commandSelectDialog?.dismiss()
            commandSelectDialog = CommandSelectDialog.open(parentFragmentManager)
        }

        // After recreation the fragment manager restores an open dialog, so pick it up again here.
        commandSelectDialog =
            parentFragmentManager.fragments.firstOrNull { it is CommandSelectDialog } as? DialogFragment

        observeOnCloseSelectCommandDialog()
    }

    private fun observeOnCloseSelectCommandDialog() {
        settingsViewModel.onCloseSelectCommandDialog.observe(viewLifecycleOwner) {
            commandSelectDialog?.dismiss()
        }
    }
}
