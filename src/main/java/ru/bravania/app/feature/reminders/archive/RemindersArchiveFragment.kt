/*
 * Shows archived reminders in a RecyclerView with date and divider decorations, and a toolbar
 * whose navigation button triggers back navigation. The data-bound layout is inflated first, the
 * list is wired next, and the view model comes from the feature component's factory and is bound
 * to the layout last. Scroll metrics go to the view model on each scroll and after any layout that
 * fits every item, and a progress dialog follows the view model's inProgress value.
 */
package ru.bravania.app.feature.reminders.archive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.reminders.R
import ru.bravania.app.feature.reminders.getRemindersFeatureComponent
import ru.bravania.app.feature.reminders.archive.adapter.ArchivedRemindersAdapter
import ru.bravania.app.feature.reminders.archive.adapter.decoration.ArchivedRemindersDateDecoration
import ru.bravania.app.feature.reminders.archive.adapter.decoration.ArchivedRemindersDividerDecoration
import ru.bravania.app.feature.reminders.databinding.FragmentRemindersArchiveBinding
import ru.bravania.lib.std.mvvm.of

class RemindersArchiveFragment : Fragment() {

    /**
     * Assigned in onCreateView; any earlier access throws because the property is lateinit.
     */
    private lateinit var binding: FragmentRemindersArchiveBinding

    private lateinit var adapter: ArchivedRemindersAdapter

    private lateinit var viewModelFactory: RemindersArchiveViewModelFactory

    /**
     * Assigned only in onActivityCreated, so the layout manager and scroll listener below must be
     * created after it.
     */
    lateinit var viewModel: RemindersArchiveViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_reminders_archive,
            container,
            false
        )
        // Tying bindings to the view lifecycle stops layout observers when the view is destroyed,
        // even if the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        adapter = ArchivedRemindersAdapter()
        binding.recyclerView.addItemDecoration(ArchivedRemindersDateDecoration(requireContext()))
        binding.recyclerView.addItemDecoration(ArchivedRemindersDividerDecoration(requireContext()))
        // The adapter is set here, but no layout manager exists until onActivityCreated, so items
        // are not laid out before viewModel is ready.
        binding.recyclerView.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModelFactory = requireActivity()
            .getRemindersFeatureComponent()
            .remindersArchiveComponent
            .build()
            .getViewModelFactory()

        viewModel = viewModelFactory.of(this)
            .get(RemindersArchiveViewModel::class.java)

        binding.viewModel = viewModel

        val lm = object : LinearLayoutManager(requireContext()) {
            override fun onLayoutCompleted(state: RecyclerView.State) {
                super.onLayoutCompleted(state)
                // For example, with 5 items all shown, childCount and itemCount are both 5, so (5,
                // 5, 0) is reported; with 20 items and 8 visible, nothing is reported here.
                val childCount = childCount
                val itemCount = itemCount
                // Every item is laid out at once, so no scroll event will report the position
                if (itemCount == childCount) {
                    val firstVisibleItem = findFirstVisibleItemPosition()
                    viewModel.onScrolled(childCount, itemCount, firstVisibleItem)
                }
            }
        }
        binding.recyclerView.layoutManager = lm
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val childCount = lm.childCount
                val itemCount = lm.itemCount
                // Returns NO_POSITION, which is -1, when no child is visible, and that value is
                // passed on unchanged.
                val firstVisibleItem = lm.findFirstVisibleItemPosition()
                viewModel.onScrolled(childCount, itemCount, firstVisibleItem)
            }
        })
        observeProgress()
    }

    private fun observeProgress() {
        // True opens the dialog and false closes it, both through the child fragment manager.
        viewModel.inProgress.observe(viewLifecycleOwner) {
            when (it) {
                true -> ProgressDialogFragment.open(childFragmentManager)
                false -> ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }
}
