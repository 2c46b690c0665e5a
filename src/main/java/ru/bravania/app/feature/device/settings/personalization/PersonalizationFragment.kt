/*
 * Shows the personalization settings screen. The view inflates the data-binding layout, and once
 * the activity exists the fragment builds its view model from the device feature's subcomponent
 * using the device language, then binds it. Tapping the vehicle configuration row forwards to the
 * view model only when a network connection is present; otherwise a close-only error dialog
 * appears. The dialog reference is kept so that a repeated tap replaces the dialog and view
 * teardown dismisses it.
 */
package ru.bravania.app.feature.device.settings.personalization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import java.util.Locale
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.control.model.PersonalizationViewModel
import ru.bravania.app.feature.device.databinding.FragmentPersonalizationBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.lib.std.android.isConnected
import ru.bravania.lib.std.mvvm.of

class PersonalizationFragment : Fragment() {

    private lateinit var binding: FragmentPersonalizationBinding

    private lateinit var viewModelFactory: PersonalizationViewModelFactory

    private lateinit var viewModel: PersonalizationViewModel

    private var dialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding: FragmentPersonalizationBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_personalization,
            container,
            false
        )
        this.binding = binding

        // Setting the lifecycle owner lets any LiveData expressions in the layout be observed
        // while this fragment is active.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = requireActivity()
        val deviceFeatureComponent = getDeviceFeatureComponent(activity)
        val builder = deviceFeatureComponent.personalizationComponent
        // Only the language code is passed on, such as "ru" from a ru_RU default, and the country
        // part is dropped.
        val language = Locale.getDefault().language
        viewModelFactory = builder.locale(language).build().viewModelFactory
        val viewModel = viewModelFactory.of(this).get(PersonalizationViewModel::class.java)
        this.viewModel = viewModel
        binding.viewModel = viewModel
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs in onViewCreated, which comes before onActivityCreated, so viewModel is not
        // yet set here. It is read only when the row is tapped, after both callbacks have run.
        binding.carConfigLayout.setOnClickListener {
            if (requireContext().isConnected) {
                viewModel.onVehiclesClick()
            } else {
                showErrorDialog()
            }
        }
    }

    private fun showErrorDialog() {
        // Cancelling the previous dialog first keeps dialogs from stacking when the row is tapped
        // repeatedly while offline.
        this.dialog?.cancel()
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(resources.getString(ru.bravania.app.R.string.no_network))
            .setMessage(resources.getString(ru.bravania.app.R.string.network_error_connection))
            .setPositiveButton(resources.getString(ru.bravania.app.R.string.close), null)
            .setCancelable(false).show()

        this.dialog = dialog
    }

    override fun onDestroyView() {
        // Dismissing here and clearing the field keeps the dialog from outliving the view it was
        // shown for.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}
