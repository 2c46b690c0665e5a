/*
 * Shows the feedback ticket list and forwards user actions to a view model taken from the feedback
 * feature component. onCreateView inflates the data-binding layout. onViewCreated sets up the
 * RecyclerView, pull-to-refresh and the log settings button. onActivityCreated then builds the
 * view model, binds it and starts observing error commands. The field scrollToItemId links ticket
 * clicks, the adapter observer and onResume, so that the list returns to an opened ticket instead
 * of jumping to the top.
 */
package ru.bravania.app.feature.feedback.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import ru.bravania.app.feature.feedback.databinding.FragmentFeedbackInboxBinding
import ru.bravania.app.feature.feedback.getFeedbackFeatureComponent
import ru.bravania.app.feature.feedback.R
import ru.bravania.app.feature.feedback.inbox.adapter.FeedbackInboxAdapter
import ru.bravania.app.feature.feedback.inbox.adapter.TicketListener
import ru.bravania.app.feature.feedback.model.ItemTicket
import ru.bravania.app.ui.BottomMarginDecoration
import ru.bravania.app.ui.DividerDecoration
import ru.bravania.app.ui.handleFabVisibilityWhenScrolling
import ru.bravania.app.ui.setColors
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.of

/**
 * [Fragment], использующийся для отображения списка тикетов.
 */
internal class FeedbackInboxFragment : Fragment(), TicketListener,
  SwipeRefreshLayout.OnRefreshListener {

  /**
   * Assigned only in onActivityCreated, which runs after onViewCreated. Code in onViewCreated may
   * read it only inside listeners that fire later.
   */
  private lateinit var viewModel: FeedbackInboxViewModel
  private lateinit var viewModelFactory: FeedbackInboxViewModelFactory
  private lateinit var viewAdapter: FeedbackInboxAdapter
  private lateinit var binding: FragmentFeedbackInboxBinding

  /**
   * Id of the last opened ticket. While it is non-null, list inserts and changes do not scroll to
   * the top. onResume consumes it once.
   */
  private var scrollToItemId: String? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_feedback_inbox,
      container,
      false
    )
    // Ties the layout's LiveData bindings to the view's lifecycle, so they stop updating once the
    // view is destroyed.
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    requireActivity().run {
      // A new subcomponent is built on each call, so the factory comes from a fresh view-scoped
      // graph.
      viewModelFactory =
        getFeedbackFeatureComponent().feedbackInboxViewComponent.build().getViewModelFactory()
      viewModel = viewModelFactory.of(this@FeedbackInboxFragment)[FeedbackInboxViewModel::class.java]
      binding.viewModel = viewModel
      binding.toolbar.setNavigationOnClickListener {
        // Back navigation goes through the activity's dispatcher, so any registered back callbacks
        // still get to run.
        this.onBackPressedDispatcher.onBackPressed()
      }
    }
    // Must stay after the viewModel assignment, because observeCommand reads viewModel at once.
    observeCommand()
  }

  /**
   * По [onViewCreated] фрагмент гарантированно проинициализирован, и можно настраивать
   * [binding].
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.recyclerView.handleFabVisibilityWhenScrolling(binding.newIssue)

    viewAdapter = FeedbackInboxAdapter(this)
    val dividerColor = view.context.getThemeColor(ru.bravania.app.R.attr.dividerColorVariant)
    binding.recyclerView.run {
      adapter = viewAdapter
      addItemDecoration(
        DividerDecoration(
          context = view.context,
          startMargin = INBOX_ITEM_MARGIN_START,
          color = dividerColor,
        )
      )
      // Registered on the adapter, so any list the view model submits passes through these checks.
      viewAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
          //при добавлении тикетов прокручиваем к началу списка, если не ждём возврата к открытому тикету
          if (scrollToItemId == null) binding.recyclerView.scrollToPosition(FIRST_POSITION)
        }

        // Updates to existing tickets also jump to the top, unless a return to an opened ticket is
        // pending.
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
          //при изменении тикетов прокручиваем к началу списка, если не ждём возврата к открытому тикету
          if (scrollToItemId == null) binding.recyclerView.scrollToPosition(FIRST_POSITION)
        }
      })
    }

    binding.recyclerView.addItemDecoration(BottomMarginDecoration(view.context, MARGIN_BOTTOM_DP))

    binding.swipeToRefresh.setOnRefreshListener(this)
    binding.swipeToRefresh.setColors()

    binding.logSettings.setOnClickListener {
      viewModel.onLogSettingsClick()
    }
  }

  override fun onResume() {
    super.onResume()

    // Example: a tap on the ticket at index 5 stores its id. On return, indexOfFirst gives 5 and
    // the list scrolls there. If the ticket is gone, it gives -1 and takeIf drops it. The id is
    // cleared first, so a later resume does not scroll again.
    scrollToItemId?.let { ticketId ->
      scrollToItemId = null
      viewAdapter.currentList.indexOfFirst { item -> item.id == ticketId }.takeIf { it >= 0 }
        ?.let { index ->
          (binding.recyclerView.layoutManager as? LinearLayoutManager)
            ?.scrollToPosition(index)
        }
    }
  }

  private fun observeCommand() {
    // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed.
    // Results other than the two error types are ignored.
    viewModel.command.observe(viewLifecycleOwner) { errorResult ->
      when (errorResult) {
        is ErrorResult.Failed -> showShortToast(ru.bravania.app.R.string.error_has_occured)
        is ErrorResult.DemoException -> showShortToast(ru.bravania.app.R.string.demo_exception)
        else -> Unit
      }
    }
  }

  override fun onItemClick(item: ItemTicket) {
    // Stored before notifying the view model, so list updates caused by the click do not reset the
    // scroll to the top.
    scrollToItemId = item.id
    viewModel.onTicketClick(item)
  }

  override fun onRefresh() {
    // Pull-to-refresh asks the view model to reload the tickets.
    viewModel.searchTickets()
  }
}

/** Первая позиция recyclerview со списком тикетов. */
private const val FIRST_POSITION = 0

/** Отступ в начале разделителя между тикетами. */
private const val INBOX_ITEM_MARGIN_START = 16f

/** Отступ внизу списка тикетов. */
private const val MARGIN_BOTTOM_DP = 16
