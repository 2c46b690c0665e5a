/*
 * Hosts a list of shared-device items and lets the user revoke one after a confirmation dialog.
 * onViewCreated sets up the adapter, then builds the feature subcomponent from the navigation
 * argument array, then gets the view model through its factory, and only after that starts
 * observing progress and errors, because those observers need viewModel assigned. Remove clicks
 * from the adapter open the dialog, and its positive button calls unshareDevice. The view model
 * then drives the progress dialog and error toasts through LiveData.
 */
package ru.bravania.app.feature.sharing.fsp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.sharing.Error
import ru.bravania.app.feature.sharing.ItemUserWithSharedDevice
import ru.bravania.app.feature.sharing.R
import ru.bravania.app.feature.sharing.UnknownHostError
import ru.bravania.app.feature.sharing.databinding.FragmentFspAccessSharedBinding
import ru.bravania.app.feature.sharing.getFeatureComponent
import ru.bravania.app.feature.sharing.users.adapter.UsersWithSharedDeviceAdapter
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

class FspAccessSharedFragment : Fragment(), UsersWithSharedDeviceAdapter.Listener {

    private lateinit var binding: FragmentFspAccessSharedBinding

    private val items: FspAccessSharedFragmentArgs by navArgs()

    private lateinit var viewModelFactory: FspAccessSharedViewModelFactory
    private lateinit var viewModel: FspAccessSharedViewModel
    private lateinit var adapter: UsersWithSharedDeviceAdapter
    private var dialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_fsp_access_shared, container, false
        )
        // Binding to the view lifecycle rather than the fragment's stops LiveData used in the
        // layout from updating after the view is destroyed while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Routes toolbar navigation through the back dispatcher so it gets the same handling as
        // the system back button.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        adapter = UsersWithSharedDeviceAdapter(this)
        binding.activeList.adapter = adapter

        // The navigation argument array is bound into the subcomponent, so the factory and view
        // model receive it without the fragment passing it on.
        getFeatureComponent(requireActivity()).fspAccessSharedComponent
            .items(items.items).build().run {
                this@FspAccessSharedFragment.viewModelFactory = this@run.viewModelFactory
                viewModel = this@FspAccessSharedFragment.viewModelFactory.of(this@FspAccessSharedFragment)
                    .get(FspAccessSharedViewModel::class)

                binding.viewModel = viewModel

                observeProgress()
                observeError()
            }
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) {
            // Compared with true so that a null value also closes the progress dialog.
            if (it == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    override fun onRemoveClick(item: ItemUserWithSharedDevice) {
        showCloseAccessDialog(item)
    }

    private fun observeError() {
        viewModel.onError.observe(viewLifecycleOwner) {
            // A message is picked for every event, but it is shown only when the event is an
            // Error; other SharingException values produce no output.
            val message = if (it is UnknownHostError) {
                getString(ru.bravania.app.R.string.error_connection)
            } else {
                getString(ru.bravania.app.R.string.error_has_occured)
            }
            when (it) {
                is Error -> showShortToast(message)
                else -> Unit
            }
        }
    }

    private fun showCloseAccessDialog(item: ItemUserWithSharedDevice) {
        // Dismisses any dialog that is still open, so at most one confirmation shows and the field
        // always refers to the visible one.
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.access_close_title)
            .setMessage(R.string.access_close_desc_fsp)
            .setPositiveButton(R.string.revoke) { _, _ ->
                viewModel.unshareDevice(item)
            }
            .setNegativeButton(ru.bravania.app.R.string.cancel, null)
            .show()
    }

    override fun onDestroyView() {
        // Dismissed here because the dialog belongs to the activity window and would otherwise
        // stay on screen after the view it acts on is gone; nulling the field drops the reference.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}
