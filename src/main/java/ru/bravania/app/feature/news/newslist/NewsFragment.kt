/*
 * Shows the news list and passes the user's actions to a view model taken from the activity's news
 * feature component. The layout and RecyclerView are set up in onCreateView and onViewCreated. The
 * view model, the LiveData observers and the toolbar are set up later, in onActivityCreated. The
 * scroll listener, the adapter callbacks and the pop-up callback all read the lateinit viewModel
 * assigned there. Observers drive the progress dialog, the error alert, the empty placeholder and
 * the visibility of the read-all menu item. That menu item opens a pop-up whose one entry marks
 * all news as read.
 */
package ru.bravania.app.feature.news.newslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.news.DemoError
import ru.bravania.app.feature.news.LoadError
import ru.bravania.app.feature.news.LoadMoreError
import ru.bravania.app.feature.news.NewsMenuPopUp
import ru.bravania.app.feature.news.NewsPopUpListener
import ru.bravania.app.feature.news.NewsRequestResult
import ru.bravania.app.feature.news.PopUpMenuAdapter
import ru.bravania.app.feature.news.R
import ru.bravania.app.feature.news.databinding.FragmentNewsBinding
import ru.bravania.app.feature.news.getNewsFeatureComponent
import ru.bravania.app.feature.news.model.ItemNews
import ru.bravania.app.feature.news.newslist.adapter.NewsAdapter
import ru.bravania.app.feature.news.newslist.adapter.NewsListener
import ru.bravania.app.ui.DividerDecoration
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.mvvm.of

/**
 * Start margin given to DividerDecoration for the dividers between news rows.
 */
private const val START_MARGIN = 118f

internal class NewsFragment : Fragment(), NewsListener, NewsPopUpListener {

    private lateinit var binding: FragmentNewsBinding
    private lateinit var viewModelFactory: NewsViewModelFactory
    private lateinit var viewModel: NewsViewModel
    private lateinit var adapter: NewsAdapter
    private lateinit var popUpAdapter: PopUpMenuAdapter

    /**
     * Holds the latest value emitted by the view model's newNewsPageSize LiveData.
     */
    private var newNewsPageSize: Int = 0

    /**
     * The error alert now on screen, if any; it is replaced on each new error and cleared in
     * onDestroyView.
     */
    private var dialog: AlertDialog? = null

    /**
     * Kept so onNewsPopUpItemClick can dismiss the pop-up that the toolbar opened.
     */
    private var popUp: NewsMenuPopUp? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false)
        // Binding to the view lifecycle lets LiveData-bound layout fields update while the view
        // exists and stop once it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = NewsAdapter(this)
        val divider: RecyclerView.ItemDecoration = DividerDecoration(
            view.context,
            color = view.context.getThemeColor(ru.bravania.app.R.attr.dividerColor),
            startMargin = START_MARGIN
        )

        binding.newsRv.apply {
            adapter = this@NewsFragment.adapter
            addItemDecoration(divider)
            addOnScrollListener(getScrollListener())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModelFactory = requireActivity()
            .getNewsFeatureComponent()
            .newsViewComponentBuilder
            .build()
            .viewModelFactory

        // The factory builds the view model, with the activity passed as the owner.
        viewModel = viewModelFactory.of(requireActivity())
            .get(NewsViewModel::class.java)

        binding.viewModel = viewModel

        // The list has a single entry, so onNewsPopUpItemClick gets no position and always means
        // mark all as read.
        popUpAdapter = PopUpMenuAdapter(arrayListOf(getString(R.string.mark_as_read)), this)

        observeInProgress()
        observeNewsPage()
        observeError()
        observeEmptyList()

        binding.toolbar.apply {
            setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.read_all_news -> {
                        // The pop-up is anchored to the view that shows the read-all menu item.
                        val popUp = NewsMenuPopUp(
                            context,
                            popUpAdapter,
                            this@NewsFragment.requireView().findViewById(R.id.read_all_news)
                        )
                        this@NewsFragment.popUp = popUp
                        popUp.show()
                    }
                }
                // Returning true marks every toolbar menu click as handled, including ids other
                // than read_all_news.
                true
            }

            overflowIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_more_vert_24)
        }
    }

    private fun observeEmptyList() {
        // An empty list hides the read-all item and shows the placeholder; a list of three items
        // shows the item and sets the placeholder to GONE.
        viewModel.newsList.observe(viewLifecycleOwner, { data ->
            binding.toolbar.menu.findItem(R.id.read_all_news).isVisible = data.isNotEmpty()
            binding.newsEmpty.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
        })
    }

    private fun observeNewsPage() {
        viewModel.newNewsPageSize.observe(viewLifecycleOwner, { observingNewPageSize ->
            this.newNewsPageSize = observingNewPageSize
        })
    }

    private fun observeError() {
        viewModel.error.observe(viewLifecycleOwner, { data ->
            showError(data)
        })
    }

    private fun showError(requestResult: NewsRequestResult) {
        // Any result type other than the three listed gets an empty message, but the alert is
        // still shown with its title.
        val message: String = when (requestResult) {
            is DemoError -> resources.getString(ru.bravania.app.R.string.demo_exception)
            is LoadError -> resources.getString(R.string.smth_went_wrong_desc)
            is LoadMoreError -> resources.getString(R.string.smth_went_wrong_desc)
            else -> ""
        }

        // The previous alert is dismissed first, so at most one error alert is on screen.
        dialog?.dismiss()
        // The alert cannot be cancelled, so the close button is the only way out, and it reports
        // the same result back to the view model.
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(resources.getString(R.string.smth_went_wrong))
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(resources.getString(ru.bravania.app.R.string.close)) { _, _ ->
                viewModel.onErrorDialogCloseEvent(requestResult)
            }
            .show()
    }

    private fun observeInProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner, {
            // The comparison with true treats a null value as not in progress, which closes the
            // progress dialog.
            if (it == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        })
    }

    private fun getScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast throws ClassCastException if the list uses any other layout manager.
                val manager = recyclerView.layoutManager as LinearLayoutManager

                // Passes the visible row count, the total count and the first visible position to
                // the view model, which uses them for paging.
                viewModel.onScrolled(
                    visibleItemCount = manager.childCount,
                    totalItemCount = manager.itemCount,
                    firstVisibleItemPos = manager.findFirstVisibleItemPosition()
                )
            }
        }
    }

    override fun onNewsPopUpItemClick() {
        popUp?.dismiss()
        // The pop-up is dismissed before the view model is asked to mark everything read.
        viewModel.readAllNews()
    }

    override fun onNewsItemClick(item: ItemNews) {
        viewModel.onNewsItemClick(item)
    }

    override fun onDestroyView() {
        // The alert is dismissed before the view is torn down, so it does not outlive the window
        // it was shown in.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

}
