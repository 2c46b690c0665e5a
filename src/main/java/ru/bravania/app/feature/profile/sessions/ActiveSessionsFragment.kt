/*
 * Screen that lists active sessions. The layout is inflated with data binding, and the toolbar and
 * list adapter are wired once the view exists. After that, the view model is obtained from the
 * profile feature's Dagger graph and handed to the binding. Its progress and error streams drive a
 * progress dialog and a non-cancelable error alert, and row taps are passed back to it.
 */
package ru.bravania.app.feature.profile.sessions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.profile.R
import ru.bravania.app.feature.profile.databinding.FragmentActiveSessionsBinding
import ru.bravania.app.feature.profile.getProfileFeatureComponent
import ru.bravania.app.feature.profile.sessions.adapter.ActiveSessionsAdapter
import ru.bravania.app.feature.profile.sessions.adapter.SessionsListener
import ru.bravania.app.feature.profile.sessions.model.ItemActiveSessionImpl
import ru.bravania.app.ui.BottomDividerDecoration
import ru.bravania.lib.std.mvvm.of

class ActiveSessionsFragment : Fragment(), SessionsListener {

    private lateinit var binding: FragmentActiveSessionsBinding
    private lateinit var viewModelFactory: ActiveSessionsViewModelFactory
    private lateinit var viewModel: ActiveSessionsViewModel
    /**
     * Holds the alert currently on screen, so a new error or view destruction can dismiss it
     * first.
     */
    private var dialog: AlertDialog? = null
    private lateinit var adapter: ActiveSessionsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_active_sessions, container, false
        )
        // Ties layout-bound LiveData to the view's lifecycle, so updates stop once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // The fragment itself is passed as the SessionsListener, so row clicks arrive in
        // onItemClick.
        adapter = ActiveSessionsAdapter(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(BottomDividerDecoration(requireContext()))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onViewCreated, so binding already exists when the view model is assigned
        // to it. A new subcomponent, and with it a new factory, is built on each call.
        viewModelFactory = getProfileFeatureComponent(requireActivity())
            .activeSessionsComponent
            .build()
            .getViewModelFactory()

        viewModel = viewModelFactory.of(this).get(ActiveSessionsViewModel::class.java)
        binding.viewModel = viewModel

        observeProgress()
        observeError()
    }

    override fun onDestroyView() {
        // Closing the alert before the view goes away keeps it from outliving its window, and
        // clearing the field lets the next view start empty.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner, {
            // Comparing with true treats a null value as not in progress.
            if (it == true) ProgressDialogFragment.open(childFragmentManager)
            else ProgressDialogFragment.close(childFragmentManager)
        })
    }

    private fun observeError() {
        viewModel.onError.observe(viewLifecycleOwner, {
            // Any earlier alert is closed first, so repeated errors do not stack alerts.
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setTitle(ru.bravania.app.R.string.error)
                .setMessage(ru.bravania.app.R.string.error_connection)
                .setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> viewModel.onCloseErrorClick() }
                .show()
        })
    }

    override fun onItemClick(item: ItemActiveSessionImpl) {
        viewModel.onSessionClick(item)
    }
}
