/*
 * Screen for a trunk link that is already shared, offering share, info and close-access actions.
 * The fragment reads the link from navigation arguments in onCreate. In onActivityCreated it
 * builds the subcomponent with that link, obtains the view model and subscribes to its events.
 * User actions go to the view model, which answers through LiveData. The fragment turns those
 * answers into a confirmation dialog, a share chooser, a progress dialog or an error toast.
 */
package ru.bravania.app.feature.sharing.trunk.alreadyshared

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import ru.bravania.app.R.string
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.sharing.DeleteLinkError
import ru.bravania.app.feature.sharing.Error
import ru.bravania.app.feature.sharing.R
import ru.bravania.app.feature.sharing.UnknownHostError
import ru.bravania.app.feature.sharing.databinding.FragmentTrunkAlreadySharedBinding
import ru.bravania.app.feature.sharing.getFeatureComponent
import ru.bravania.app.feature.sharing.trunk.model.TrunkLinkCommon
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

internal class TrunkAlreadySharedFragment : Fragment() {

    private val args by navArgs<TrunkAlreadySharedFragmentArgs>()

    /**
     * Set in onCreate, which runs before onActivityCreated, so the link is ready when it is passed
     * to the component builder.
     */
    private lateinit var trunkLink: TrunkLinkCommon
    private lateinit var binding: FragmentTrunkAlreadySharedBinding
    private lateinit var viewModel: TrunkAlreadySharedViewModel
    private lateinit var viewModelFactory: TrunkAlreadySharedViewModelFactory

    /**
     * Holds the open confirmation dialog so a repeated warning can replace it and onDestroyView
     * can dismiss it.
     */
    private var closeAccessDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument throws here, so later code can treat the link as non-null.
        trunkLink = args.trunkLink ?: error("trunkLink must be provided")
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trunk_already_shared, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.inflateMenu(R.menu.menu_trunk)
        // The listener reads viewModel only when an item is clicked, so its assignment in
        // onActivityCreated, after this method, is early enough; every item click is reported as
        // handled, even ones other than info.
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_info) {
                viewModel.onInfoClick()
            }
            true
        }
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A new component and factory are built each time the activity is created, but the factory
        // is handed to `of(this)`, so the view model itself may be retained.
        val component = requireActivity().getFeatureComponent().trunkAlreadySharedComponent.trunkLink(trunkLink).build()
        viewModelFactory = component.viewModelFactory
        viewModel = viewModelFactory.of(this).get(TrunkAlreadySharedViewModel::class.java)
        binding.viewModel = viewModel
        // All observers use viewLifecycleOwner, so they stop receiving when the view is destroyed
        // and are registered again on the next view.
        observeCloseAccessWarning()
        observeSendAction()
        observeProgress()
        observeError()
    }

    private fun observeCloseAccessWarning() {
        viewModel.showCloseAccessWarning.observe(viewLifecycleOwner) {
            // Dismissing the previous dialog first means two warning events leave only one dialog
            // on screen; it cannot be cancelled, so only its buttons close it.
            closeAccessDialog?.dismiss()
            closeAccessDialog = AlertDialog.Builder(requireContext())
                    .setTitle(R.string.trunk_close_access_warning_title)
                    .setMessage(R.string.trunk_close_access_warning_desc)
                    .setCancelable(false)
                    .setPositiveButton(string.trunk_close_access) { _, _ ->
                        viewModel.onCloseAccessConfirmClick()
                    }
                    .setNegativeButton(string.cancel, { dialog, _ -> dialog?.dismiss() })
                    .show()
        }
    }

    private fun observeSendAction() {
        viewModel.showSendActions.observe(viewLifecycleOwner) {
            // Sends the link text as a plain-text ACTION_SEND intent, wrapped in a chooser with no
            // title so the user picks the target app.
            startActivity(Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, it)
                type = PLAIN_TEXT
            }
                    .let { Intent.createChooser(it, null) })
        }
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner, Observer {
            // A null value is treated as false and closes the progress dialog.
            if (it == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        })
    }

    private fun observeError() {
        viewModel.onError.observe(viewLifecycleOwner) {
            // A message is picked for every error: UnknownHostError gives the connection message,
            // DeleteLinkError the close-failed message and anything else a generic one.
            val errorMessage = getString(when (it) {
                is UnknownHostError -> string.error_connection
                is DeleteLinkError -> R.string.trunk_close_access_failed
                else -> string.error_has_occured
            })
            // The toast is shown only when the value is an Error; any other value is silently
            // ignored.
            when (it) {
                is Error -> showShortToast(errorMessage)
                else -> Unit
            }
        }
    }

    override fun onDestroyView() {
        // Dismisses the dialog together with the view, so it does not stay on screen after the
        // view is gone.
        closeAccessDialog?.dismiss()
        closeAccessDialog = null
        super.onDestroyView()
    }

}

/**
 * MIME type given to the share intent.
 */
private const val PLAIN_TEXT = "text/plain"
