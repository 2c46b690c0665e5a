/*
 * Runs the reminders list screen. It inflates a data-bound layout, fills a RecyclerView through a
 * RemindersAdapter with several decorations, and passes user actions to a RemindersViewModel. The
 * binding and adapter are created in onCreateView and onViewCreated. The view model is fetched
 * later, in onActivityCreated, from the feature component's factory. Progress and error LiveData
 * then drive a progress dialog and a short toast.
 */
package ru.bravania.app.feature.reminders.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.reminders.DemoError
import ru.bravania.app.feature.reminders.R
import ru.bravania.app.feature.reminders.RemindersError
import ru.bravania.app.feature.reminders.databinding.FragmentRemindersBinding
import ru.bravania.app.feature.reminders.getRemindersFeatureComponent
import ru.bravania.app.feature.reminders.main.adapter.Listener
import ru.bravania.app.feature.reminders.main.adapter.RemindersAdapter
import ru.bravania.app.feature.reminders.main.adapter.decoration.ActiveRemindersDividerDecoration
import ru.bravania.app.feature.reminders.main.adapter.decoration.CompletedRemindersBottomDividerDecoration
import ru.bravania.app.feature.reminders.main.adapter.decoration.RemindersTitleDecoration
import ru.bravania.app.feature.reminders.main.model.ItemReminderImpl
import ru.bravania.app.ui.BottomMarginDecoration
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

/**
 * Value in dp handed to BottomMarginDecoration for the list.
 */
private const val REMINDERS_MARGIN_BOTTOM_DP = 88

class RemindersFragment : Fragment(), Listener {

    private lateinit var binding: FragmentRemindersBinding

    private lateinit var viewModel: RemindersViewModel
    private lateinit var viewModelFactory: RemindersViewModelFactory

    private lateinit var adapter: RemindersAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_reminders,
            container,
            false
        )

        // Using the view's lifecycle means bound LiveData stops updating once the view is
        // destroyed, even if the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // The fragment is the adapter's Listener, so item taps return through onItemClick,
        // onShowAllClick and onHideClick below.
        adapter = RemindersAdapter(this)

        binding.recyclerView.apply {
            addItemDecoration(BottomMarginDecoration(requireContext(), REMINDERS_MARGIN_BOTTOM_DP))
            // The first string is the completed-section title and the second is the all-reminders
            // title. RecyclerView draws decorations in the order they are added.
            addItemDecoration(
                RemindersTitleDecoration(
                    requireContext(),
                    getString(R.string.reminders_completed_reminders_title),
                    getString(R.string.reminders_all_reminders_title)
                )
            )
            addItemDecoration(CompletedRemindersBottomDividerDecoration(requireContext()))
            addItemDecoration(ActiveRemindersDividerDecoration(requireContext()))

            // The qualified this is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@RemindersFragment.adapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModelFactory = requireActivity().getRemindersFeatureComponent().remindersComponent
            .build()
            .viewModelFactory

        // The view model is scoped to this fragment, so the same instance survives configuration
        // changes.
        viewModel = viewModelFactory.of(this).get(RemindersViewModel::class.java)

        // This is set here and not at inflation because viewModel is lateinit and gets its value
        // only in this method.
        binding.viewModel = viewModel

        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.reminders_archive_action -> viewModel.onArchivedRemindersClick()
            }
            // Returns true for every item, so any click counts as handled, even one with an
            // unmatched id.
            return@setOnMenuItemClickListener true
        }

        observeProgress()
        observeError()
    }

    override fun onResume() {
        super.onResume()

        // This is called on each resume. It relies on onActivityCreated having already set
        // viewModel.
        viewModel.onResume()
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) { inProgress ->
            when (inProgress) {
                // The child fragment manager ties the dialog to this fragment rather than to the
                // activity.
                true -> ProgressDialogFragment.open(childFragmentManager)
                false -> ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeError() {
        // DemoError gets its own message, and any other throwable is reported as a connection
        // error.
        viewModel.onError.observe(viewLifecycleOwner) { throwable ->
            val errorMessage = when (throwable) {
                is DemoError -> getString(ru.bravania.app.R.string.demo_exception)
                else -> getString(ru.bravania.app.R.string.error_connection)
            }

            showShortToast(errorMessage)
        }
    }

    override fun onItemClick(item: ItemReminderImpl) {
        viewModel.onItemClick(item)
    }

    override fun onShowAllClick() {
        viewModel.onShowAllClick()
    }

    override fun onHideClick() {
        viewModel.onHideClick()
    }
}
