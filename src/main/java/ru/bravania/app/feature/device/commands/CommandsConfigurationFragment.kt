/*
 * Hosts the commands configuration screen. It inflates the data-binding layout, and once the
 * activity exists it builds the device component's view subcomponent. It takes the model factory
 * from that subcomponent and binds the resulting model to the layout. `onCreateView` must run
 * before `onActivityCreated`, because the latter writes to the binding the former creates.
 */
package ru.bravania.app.feature.device.commands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.getDeviceComponent
import ru.bravania.app.feature.device.databinding.FragmentCommandsConfigurationBinding
import ru.bravania.app.mvvm.of

class CommandsConfigurationFragment : Fragment() {

    private lateinit var binding: FragmentCommandsConfigurationBinding
    private lateinit var viewModel: CommandsConfigurationViewModel
    private lateinit var viewModelFactory: CommandConfigurationViewModelFactory

    companion object {
        fun newInstance(): CommandsConfigurationFragment = CommandsConfigurationFragment()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_commands_configuration, container, false)
        // Lets the layout observe LiveData through this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // `activity!!` throws if the fragment is not attached, and a fresh subcomponent is built
        // on every call.
        viewModelFactory = getDeviceComponent(activity!!)
            .commandConfigurationComponent
            .build()
            .getViewModelFactory()

        viewModel = viewModelFactory.of(this)[CommandsConfigurationViewModel::class.java]
        binding.viewModel = viewModel
    }

}
