/*
 * Dialog that lists the commands available for one device and sends the chosen one. The list comes
 * from CommandSelectViewModel, whose factory is taken from the host activity's command-select
 * component. The binding and adapter are created in onViewCreated before onActivityCreated
 * attaches the view model and the observer that feeds the adapter. Tapping an item broadcasts the
 * command to the confirmation receiver and dismisses the dialog, and every dismissal notifies the
 * listener or the host activity.
 */
package ru.bravania.app.feature.widgetconfig.commandselect

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.bravania.app.feature.widgetconfig.R
import ru.bravania.app.feature.widgetconfig.commandselect.adapter.CommandSelectAdapter
import ru.bravania.app.feature.widgetconfig.commandselect.model.ItemCommand
import ru.bravania.app.feature.widgetconfig.databinding.FragmentWidgetDialogSelectCommandBinding
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.BaseIntent
import ru.bravania.lib.std.mvvm.of

internal class CommandSelectDialog : DialogFragment(), CommandSelectAdapter.Listener {

    companion object {
        private const val TAG = "CommandSelectDialog"


        /**
         * Java-facing overload that always uses the default tag.
         */
        @JvmStatic
        fun open(fm: FragmentManager?, listener: Listener? = null): CommandSelectDialog? = open(fm, listener, TAG)

        /**
         * Returns null and shows nothing when no fragment manager is given, otherwise it returns
         * the dialog it just showed.
         */
        fun open(fm: FragmentManager?, listener: Listener? = null, tag: String = TAG): CommandSelectDialog? {
            if (fm == null) return null
            SLog.v(TAG, "[open] tag: %s", tag)
            val fragment = newInstance()
            // The listener lives only in a field, not in arguments, so a dialog the system
            // recreates starts with it null and falls back to the host activity.
            fragment.listener = listener
            fragment.show(fm, tag)
            return fragment
        }

        @JvmStatic
        fun close(fm: FragmentManager?): Unit? = close(fm, TAG)

        /**
         * Returns null when there is no manager, no fragment with the tag, or the fragment is not
         * a DialogFragment. It uses dismissAllowingStateLoss, so closing does not fail after the
         * host has saved its state.
         */
        fun close(fm: FragmentManager?, tag: String = TAG): Unit? {
            if (fm == null) return null
            val fragment = fm.findFragmentByTag(tag) ?: return null
            SLog.v(TAG, "[close] tag: %s", tag)
            return (fragment as? DialogFragment)?.dismissAllowingStateLoss()
        }

        private fun newInstance() = CommandSelectDialog()
    }

    private lateinit var binding: FragmentWidgetDialogSelectCommandBinding

    private lateinit var viewModelFactory: CommandSelectViewModelFactory
    private lateinit var viewModel: CommandSelectViewModel

    private lateinit var adapter: CommandSelectAdapter

    private var listener: Listener? = null

    //------------------------------------------------------------------------//
    // region Life cycle overrides
    //------------------------------------------------------------------------//

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_widget_dialog_select_command, container, false)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = CommandSelectAdapter(this)
        binding.commandsList.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Requires the host to be CommandSelectActivity with its components already built, or the
        // cast or the lateinit read throws.
        viewModelFactory = requireActivity().commandSelectComponent.commandSelectViewModelFactory
        // Passing this scopes the view model to the dialog rather than to the activity.
        viewModel = viewModelFactory.of(this).get(CommandSelectViewModel::class.java)
        binding.viewModel = viewModel

        // Observing with viewLifecycleOwner stops delivery once the dialog's view is destroyed.
        viewModel.commands.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    //------------------------------------------------------------------------//
    // endregion
    //------------------------------------------------------------------------//

    //------------------------------------------------------------------------//
    // region Presenter
    //------------------------------------------------------------------------//

    override fun onItemClick(item: ItemCommand) {
        // The receiver lives in another feature module, so it is resolved by name
        val intent = BaseIntent(requireActivity(), Class.forName(CMD_BROADCAST_CLASS))
        intent.action = ACTION_CMD_BROADCAST
        intent.putExtra(EXTRA_COMMAND_KEY, item.cmdKey)
        intent.putExtra(EXTRA_COMMAND_NAME, item.cmdName)
        // Uses the same "deviceId" key that CommandSelectActivity reads from its own intent.
        intent.putExtra("deviceId", viewModel.deviceId)
        requireContext().sendBroadcast(intent)
        // Dismissing runs onDismiss below, which finishes the host activity.
        dismiss()
    }

    /**
     * Runs for both the item-click dismissal and user cancellation, falling back to the host
     * activity when no listener was set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (listener ?: activity as? Listener)?.onDismiss()
    }

    //------------------------------------------------------------------------//
    // endregion
    //------------------------------------------------------------------------//

    interface Listener {
        fun onDismiss()
    }
}
