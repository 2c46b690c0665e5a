/*
 * Shows the SmartComfort help screen. onCreateView inflates the data-binding layout and keeps the
 * binding. onViewCreated then wires the toolbar and the option list. onActivityCreated runs after
 * both, so the adapter is already attached when the help view model is set on the binding. Every
 * lateinit field must be assigned before it is read, so these steps must stay in this order. A
 * progress dialog in the child fragment manager follows the view model's inProgress flag.
 */
package ru.bravania.app.feature.device.smartcomfort.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.control.SmartComfortViewModelFactory
import ru.bravania.app.feature.device.databinding.FragmentSmartComfortHelpBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.lib.std.mvvm.of

class SmartComfortHelpFragment : Fragment() {
    private lateinit var viewModelFactory: SmartComfortViewModelFactory
    private lateinit var viewModel: SmartComfortHelpViewModel
    private lateinit var binding: FragmentSmartComfortHelpBinding

    private lateinit var adapter: SmartComfortHelpOptionAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DataBindingUtil.inflate<FragmentSmartComfortHelpBinding>(
            inflater,
            R.layout.fragment_smart_comfort_help,
            container,
            false
        ).also {
            binding = it
            // Without a lifecycle owner, LiveData used in the layout's expressions would not
            // refresh the views.
            binding.lifecycleOwner = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Going through the dispatcher lets any registered back callbacks run before the default
        // back handling.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        adapter = SmartComfortHelpOptionAdapter()
        binding.recyclerView.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelFactory = requireActivity().getDeviceFeatureComponent().smartComfortComponent.build().viewModelFactory
        viewModel = viewModelFactory.of(this).get(SmartComfortHelpViewModel::class.java)
        binding.viewModel = viewModel
        observeProgress()
    }


    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) {
            // A null value fails the == true check, so it closes the dialog just like false does.
            if (it == true) ProgressDialogFragment.open(childFragmentManager)
            else ProgressDialogFragment.close(childFragmentManager)
        }
    }

}
