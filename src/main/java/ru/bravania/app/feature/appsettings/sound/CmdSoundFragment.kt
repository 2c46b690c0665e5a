/*
 * Shows the command sound settings screen, titled from the navigation arguments or a default
 * string, with the toolbar's back button routed to the activity's back dispatcher. Once the
 * activity exists, a view model is built through a factory scoped to the key argument and bound to
 * the layout. Tapping the custom layout starts the inherited readStorage launcher, and errors from
 * the view model's command stream appear as short toasts.
 */
package ru.bravania.app.feature.appsettings.sound

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.appsettings.databinding.FragmentCmdSoundsBinding
import ru.bravania.app.feature.appsettings.getAppsettingsFeatureComponent
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.of

class CmdSoundFragment : FragmentWithRingtonePermission<CmdSoundViewModelFactory, CmdSoundViewModel>() {
    private val args: CmdSoundFragmentArgs by navArgs()
    private lateinit var binding: FragmentCmdSoundsBinding
    /**
     * Set in onCreate, which runs before onViewCreated reads it for the toolbar.
     */
    private var title = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cmd_sounds, container, false)
        // Lets LiveData expressions in the layout refresh with this fragment's lifecycle.
        binding.lifecycleOwner = this@CmdSoundFragment
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty title argument falls back to the cmd_sounds string resource.
        title = args.title.ifEmpty {
            getString(R.string.cmd_sounds)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val activity = requireActivity()
        viewModelFactory = activity.getAppsettingsFeatureComponent().appSoundViewComponent.run {
            // Each key argument builds its own subcomponent, so the factory and its view model are
            // tied to that key.
            key(args.key).build().viewModelFactory
        }
        viewModel = viewModelFactory.of(this).get(CmdSoundViewModel::class.java)
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = viewModel
        binding.customLayout.setOnClickListener {
            readStorage.launch()
        }

        viewModel.command.observe(viewLifecycleOwner) {
            // Only ErrorResult.Error values show a toast; every other command is ignored.
            when (it) {
                is ErrorResult.Error -> showShortToast(it.msg)
                else -> Unit
            }
        }
    }

}
