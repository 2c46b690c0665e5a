/*
 * Screen for editing server settings. It inflates a data-bound layout, then in onActivityCreated
 * links the toolbar to navigation, gets its view model through a Dagger subcomponent, and
 * subscribes to the view model's events. A menu-expand event opens a popup whose profile items
 * call back into the view model. Four validation streams set error text on the SLID, SLNET, App ID
 * and App secret inputs, and the apply event relaunches the app. The view model must be assigned
 * before any observe call, and every observer is tied to viewLifecycleOwner.
 */
package ru.bravania.app.feature.auth.config

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import kotlin.system.exitProcess
import ru.bravania.app.feature.auth.getAuthFeatureComponent
import ru.bravania.app.feature.auth.R
import ru.bravania.app.feature.auth.databinding.FragmentConfigureServerBinding
import ru.bravania.lib.std.mvvm.of

internal class ConfigureServerFragment : Fragment() {

    private lateinit var viewModelFactory: ConfigureServerViewModelFactory
    private lateinit var viewModel: ConfigureServerViewModel
    private lateinit var binding: FragmentConfigureServerBinding

    /**
     * Kept so that a new menu can dismiss the previous one; it stays null until the first expand
     * event.
     */
    private var popupMenu: PopupMenu? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_configure_server, container, false)
        // Lets layout expressions that read the view model refresh as its observable values
        // change.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Toolbar
        binding.toolbar.setupWithNavController(findNavController())

        // Setup ViewModel
        viewModelFactory = getAuthFeatureComponent(requireActivity()).configureServerViewComponent.build().viewModelFactory
        viewModel = viewModelFactory.of(this).get(ConfigureServerViewModel::class.java)
        binding.viewModel = viewModel

        // Setup View Logic
        observeOnExpandMenu()
        observeSlidValidation()
        observeSlnetValidation()
        observeAppIdValidation()
        observeAppSecretValidation()
        observeOnApplyConfig()
    }

    private fun observeOnExpandMenu() = viewModel.onExpandMenu.observe(viewLifecycleOwner) { showMenu() }

    private fun showMenu() {
        // Dismissing first means repeated expand events leave at most one popup on screen.
        popupMenu?.dismiss()
        popupMenu = PopupMenu(requireContext(), binding.menuButton).apply {

            inflate(R.menu.menu_server_config)

            setOnMenuItemClickListener { item: MenuItem ->
                when (item.itemId) {
                    R.id.action_profile_prod -> viewModel.onProdProfileSelected()
                    R.id.action_profile_branch -> viewModel.onBranchProfileSelected()
                }

                // Returns true for every item, matched or not, so the click counts as handled.
                true
            }

            show()
        }
    }

    private fun observeSlidValidation() = viewModel.slidUriValidation.observe(viewLifecycleOwner) { validation ->
        binding.slidAddressInput.error = when (validation) {
            is UriValidationOk -> ""

            is UriValidationEmpty -> "Адрес SLID не должен быть пустым"
            is UriValidationWrongFormat -> "Недопустимый формат адреса SLID"
        }
    }

    private fun observeSlnetValidation() = viewModel.slnetUriValidation.observe(viewLifecycleOwner) { validation ->
        binding.slnetAddressInput.error = when (validation) {
            is UriValidationOk -> ""

            is UriValidationEmpty -> "Адрес SLNET не должен быть пустым"
            is UriValidationWrongFormat -> "Недопустимый формат адреса SLNET"
        }
    }

    /**
     * The when has to cover AppIdValidationOk and both sealed failure subtypes, so any new subtype
     * will not compile until it gets a message here.
     */
    private fun observeAppIdValidation() = viewModel.appIdValidation.observe(viewLifecycleOwner) { validation ->
        binding.appIdInput.error = when (validation) {
            is AppIdValidationOk -> ""

            is AppIdValidationEmpty -> "App ID не должен быть пустым"
            is AppIdValidationWrongFormat -> "Недопустимый формат App ID"
        }
    }

    /**
     * Only Ok and Empty are matched, and a when expression over a sealed type must be exhaustive,
     * so any further AppSecretValidation subtype needs a branch here.
     */
    private fun observeAppSecretValidation() = viewModel.appSecretValidation.observe(viewLifecycleOwner) { validation ->
        binding.appSecretInput.error = when (validation) {
            is AppSecretValidationOk -> ""

            is AppSecretValidationEmpty -> "App secret не должен быть пустым"
        }
    }

    private fun observeOnApplyConfig() = viewModel.onApplyConfig.observe(viewLifecycleOwner) { restartApplication(requireContext()) }

    private fun restartApplication(context: Context) {
        // If the package has no launch intent, nothing happens: no activity starts and the process
        // keeps running.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { startIntent ->
            startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            // CLEAR_TASK, which Android honours only together with NEW_TASK, removes the app's
            // existing task so the launch activity starts alone.
            context.startActivity(startIntent)
            // Ends the process right after the start request, so the launch activity comes up in a
            // new process without the old in-memory state.
            exitProcess(0)
        }
    }

}
