/*
 * Lists voice commands in a recycler and opens the call app for values emitted by an
 * activity-scoped AppSupportFeatureViewModel. The layout receives the view model through data
 * binding. The fragment itself observes only openCallApp and passes each value to the context's
 * openCallApp extension.
 */
package ru.bravania.app.feature.appsupport.reservechannel.commands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.appsupport.AppSupportFeatureViewModel
import ru.bravania.app.feature.appsupport.R
import ru.bravania.app.feature.appsupport.databinding.FragmentVoiceCommandsBinding
import ru.bravania.app.feature.appsupport.getAppSupportFeatureComponent
import ru.bravania.app.feature.appsupport.main.AppSupportViewModelFactory
import ru.bravania.app.feature.appsupport.reservechannel.commands.adapter.CommandsSupportAdapter
import ru.bravania.app.feature.appsupport.reservechannel.commands.adapter.ReserveChannelListType
import ru.bravania.lib.std.android.openCallApp
import ru.bravania.lib.std.mvvm.of

class VoiceCommandsFragment : Fragment() {

    companion object {
        fun newInstance() = VoiceCommandsFragment()
    }

    private lateinit var viewModelFactory: AppSupportViewModelFactory
    private lateinit var binding: FragmentVoiceCommandsBinding
    private lateinit var viewModel: AppSupportFeatureViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_voice_commands, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Passing VOICE sets which ReserveChannelListType the adapter is built for.
        binding.recycler.adapter = CommandsSupportAdapter(ReserveChannelListType.VOICE)

        viewModelFactory = requireActivity()
            .getAppSupportFeatureComponent()
            .viewModelFactory

        // The owner is the activity, not this fragment, so the view model outlives this fragment.
        // Other fragments of the same activity that request it the same way get the same instance.
        viewModel = viewModelFactory.of(requireActivity())
            .get(AppSupportFeatureViewModel::class.java)

        binding.viewModel = viewModel

        observeOpenCallApp()
    }

    private fun observeOpenCallApp() {
        // Using viewLifecycleOwner stops delivery once this fragment's view is destroyed.
        viewModel.openCallApp.observe(viewLifecycleOwner) {
            requireContext().openCallApp(it)
        }
    }
}
