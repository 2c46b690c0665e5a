/*
 * Lists SMS commands in a RecyclerView through an SMS-type CommandsSupportAdapter and passes item
 * clicks to AppSupportFeatureViewModel. It reacts to two LiveData streams from that view model:
 * one opens the trigger-command dialog and one opens the SMS app. The view model is requested with
 * the activity, not this fragment, so its state follows the activity. The view model must be
 * fetched before it is bound to the layout and before the observers are attached.
 */
package ru.bravania.app.feature.appsupport.reservechannel.commands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.appsupport.R
import ru.bravania.app.feature.appsupport.getAppSupportFeatureComponent
import ru.bravania.app.feature.appsupport.AppSupportFeatureViewModel
import ru.bravania.app.feature.appsupport.databinding.FragmentSmsCommandsBinding
import ru.bravania.app.feature.appsupport.main.AppSupportViewModelFactory
import ru.bravania.app.feature.appsupport.model.ItemCommand
import ru.bravania.app.feature.appsupport.reservechannel.commands.adapter.CommandsSupportAdapter
import ru.bravania.app.feature.appsupport.reservechannel.commands.adapter.CommandsSupportListener
import ru.bravania.app.feature.appsupport.reservechannel.commands.adapter.ReserveChannelListType
import ru.bravania.app.ui.BottomDividerDecoration
import ru.bravania.lib.std.android.openSmsApp
import ru.bravania.lib.std.mvvm.of

/**
 * Start inset passed to BottomDividerDecoration for the list dividers.
 */
private const val START_MARGIN = 16.0F

/**
 * Implements CommandsSupportListener so the list adapter can report item clicks back to this
 * fragment.
 */
class SMSCommandsFragment: Fragment(), CommandsSupportListener {

    private lateinit var binding: FragmentSmsCommandsBinding
    private lateinit var viewModelFactory: AppSupportViewModelFactory
    private lateinit var viewModel: AppSupportFeatureViewModel

    companion object {
        fun newInstance(): SMSCommandsFragment = SMSCommandsFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sms_commands,
            container,
            false
        )
        binding.lifecycleOwner = this
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Added to each newly created view's recycler, so dividers do not pile up when the
            // view is rebuilt.
            recycler.addItemDecoration(BottomDividerDecoration(requireContext(), START_MARGIN))
            // Inside with(binding), this refers to the binding, so the fragment is named
            // explicitly as the click listener.
            recycler.adapter = CommandsSupportAdapter(ReserveChannelListType.SMS, this@SMSCommandsFragment)
        }
        viewModelFactory = requireActivity().getAppSupportFeatureComponent().viewModelFactory
        // Passes the activity to the factory's of helper, so the view model is obtained for the
        // activity rather than for this fragment.
        viewModel = viewModelFactory.of(requireActivity()).get(AppSupportFeatureViewModel::class.java)
        binding.viewModel = viewModel
        observeItemCommandTrigger()
        observeOpenSmsApp()
    }

    private fun observeItemCommandTrigger() {
        // Tied to viewLifecycleOwner, so observers stop when the view is destroyed. Each emission
        // opens the dialog in the parent fragment manager.
        viewModel.showCmdTriggerDialog.observe(viewLifecycleOwner) {
            TriggerCommandDialogFragment.open(parentFragmentManager, it)
        }
    }

    private fun observeOpenSmsApp() {
        // Destructures each emitted value into a name and a phone number for the SMS app.
        viewModel.openSmsApp.observe(viewLifecycleOwner) { (name, phone) ->
            requireContext().openSmsApp(name, phone)
        }
    }

    override fun onItemClick(item: ItemCommand) {
        // The fragment takes no action on a click itself and leaves that decision to the view
        // model.
        viewModel.onCommandItemClick(item)
    }
}
