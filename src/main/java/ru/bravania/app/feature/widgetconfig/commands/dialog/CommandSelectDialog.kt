/*
 * Shows a non-cancelable dialog that lists device commands and forwards the picked one to
 * WidgetSettingsViewModel. open creates the dialog and shows it on the given manager, returning
 * null when the manager is null. Once the activity exists, the dialog gets the view model through
 * the activity and binds it. It then feeds each deviceCommands emission into a CommandsAdapter,
 * whose rows call onCmdSelected, and that hands the item's key to onSelectCmd. Every stop of the
 * dialog tells the view model to cancel the selection.
 */
package ru.bravania.app.feature.widgetconfig.commands.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.bravania.app.feature.widgetconfig.R
import ru.bravania.app.feature.widgetconfig.databinding.DialogWidgetConfigSelectCommandBinding
import ru.bravania.app.feature.widgetconfig.settingsComponent
import ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel
import ru.bravania.lib.std.mvvm.of

/**
 * Default tag passed to show when open is called without one.
 */
private const val TAG = "CommandSelectDialog"

class CommandSelectDialog : DialogFragment(), CmdSelectListener {

    companion object {
        @JvmStatic
        fun open(
            fm: FragmentManager?,
            tag: String = TAG,
        ): CommandSelectDialog? {
            return if (fm != null) newInstance().apply {
                show(fm, tag)
            } else null
        }

        private fun newInstance(): CommandSelectDialog {
            return CommandSelectDialog().apply {
                // Back presses and outside taps do not dismiss it, so it closes only through
                // explicit dismiss calls such as the one CommandSettingsFragment makes.
                isCancelable = false
            }
        }
    }

    private lateinit var adapter: CommandsAdapter
    private lateinit var binding: DialogWidgetConfigSelectCommandBinding
    private lateinit var viewModel: WidgetSettingsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A transparent window background leaves the inflated layout to draw the dialog's visible
        // background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        binding = DataBindingUtil.inflate<DialogWidgetConfigSelectCommandBinding>(
            inflater, R.layout.dialog_widget_config_select_command, container, false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adapter = CommandsAdapter(this)
        binding.commands.adapter = adapter
        val viewModelProvider =
            requireActivity().settingsComponent.widgetSettingsViewModelFactory.of(
                requireActivity()
            )
        viewModel = viewModelProvider.get(WidgetSettingsViewModel::class.java)
        binding.viewModel = viewModel

        viewModel.deviceCommands.observe(this.viewLifecycleOwner) { items ->
            adapter.submitList(items)
        }
    }

    override fun onStop() {
        // onStop runs both when the dialog is dismissed and when the app goes to the background,
        // so cancelCmdSelect is called in either case.
        viewModel.cancelCmdSelect()
        super.onStop()
    }

    override fun onCmdSelected(cmdItem: CommandItem) {
        viewModel.onSelectCmd(cmdItem.key)
    }
}
