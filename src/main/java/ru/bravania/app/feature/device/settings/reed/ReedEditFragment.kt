/*
 * Shows an edit screen for the name of one item, picked by index, on one device. The navigation
 * args give the toolbar title, the index and the device id. The layout is data-bound to
 * ReedEditViewModel, and the fragment observes the view model's progress, success and error
 * output. The binding is created in onCreateView before the view model is attached in
 * onActivityCreated, and the observers are tied to viewLifecycleOwner.
 */
package ru.bravania.app.feature.device.settings.reed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentReedEditBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

class ReedEditFragment : Fragment() {

    private val args: ReedEditFragmentArgs by navArgs()

    private lateinit var viewModelFactory: ReedEditViewModelFactory
    private lateinit var viewModel: ReedEditViewModel

    private var dialog: AlertDialog? = null

    private lateinit var binding: FragmentReedEditBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_reed_edit,
            container,
            false
        )
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = args.reedName
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Brings up the keyboard on the name field as soon as the screen opens; onPause hides it
        // again.
        KeyboardUtil.showSoftKeyboard(binding.reedNameEdit)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The component is built for this index and device id, so the factory's view model reads
        // and saves settings for that pair only.
        viewModelFactory = getDeviceFeatureComponent(requireActivity())
            .reedEditComponent
            .index(args.index)
            .deviceId(args.deviceId)
            .build()
            .getViewModelFactory()
        viewModel = of(viewModelFactory, this).get(ReedEditViewModel::class.java)
        // Layout expressions can reach the view model only after this assignment, which happens
        // after the binding was inflated in onCreateView.
        binding.viewModel = viewModel

        // Returns true for every menu item, so even items other than action_done count as handled.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_done -> viewModel.onEditDoneClick()
            }
            return@setOnMenuItemClickListener true
        }

        observeProgress()
        observeSettingsUpdated()
        observeError()
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtil.hideSoftKeyboard(requireActivity())
    }

    private fun observeProgress() {
        // A null value is treated like false and closes the progress dialog, which lives in
        // childFragmentManager.
        viewModel.inProgress.observe(viewLifecycleOwner) { progress ->
            if (progress == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeSettingsUpdated() {
        // Shows the toast after a successful save, while the view model also navigates up at the
        // same moment.
        viewModel.onSettingsUpdated.observe(viewLifecycleOwner) {
            showShortToast(R.string.reed_settings_updated_message)
        }
    }

    private fun observeError() {
        viewModel.onError.observe(viewLifecycleOwner) {
            // Dismisses any earlier error dialog so that repeated failures show one dialog rather
            // than a stack of them.
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                .setTitle(ru.bravania.app.R.string.error)
                .setMessage(ru.bravania.app.R.string.error_connection)
                .setPositiveButton(ru.bravania.app.R.string.close, null)
                .show()
        }
    }
}
