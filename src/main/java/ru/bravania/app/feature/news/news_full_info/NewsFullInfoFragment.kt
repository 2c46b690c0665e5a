/*
 * Shows one news item in full: the fragment inflates a data-bound layout, builds a view model for
 * the item passed as a navigation argument, and marks that item read through a second view model
 * obtained through the activity. The toolbar's share item and back arrow feed user actions in.
 * Observers on the view model's LiveData turn share, learn-more, progress, item and error signals
 * into a share chooser, a browser launch, a progress dialog, share-item visibility and a blocking
 * error dialog.
 */
package ru.bravania.app.feature.news.news_full_info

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

import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.news.R
import ru.bravania.app.feature.news.databinding.FragmentNewsFullInfoBinding
import ru.bravania.app.feature.news.getNewsFeatureComponent
import ru.bravania.app.feature.news.newslist.NewsViewModel
import ru.bravania.app.feature.news.newslist.NewsViewModelFactory
import ru.bravania.app.util.defaultActivityNotFoundMessage
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.startActivityByUrl
import ru.bravania.lib.std.mvvm.of

private const val PLAIN_TEXT = "text/plain"
private const val TAG = "NewsFullInfoFragment"

class NewsFullInfoFragment : Fragment() {

    /**
     * The navigation argument that holds the news item. It is read only in onActivityCreated.
     */
    private val args by navArgs<NewsFullInfoFragmentArgs>()
    private lateinit var binding: FragmentNewsFullInfoBinding
    private lateinit var viewModel: NewsFullInfoViewModel
    private lateinit var viewModelFactory: NewsFullInfoViewModelFactory

    private lateinit var newsViewModel: NewsViewModel
    private lateinit var newsViewModelFactory: NewsViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_news_full_info,
            container,
            false
        )
        // Lets LiveData bound in the layout update with this fragment's view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            inflateMenu(R.menu.menu_news_full_info)
            // Returns true for every click, so any menu item counts as handled, including ids not
            // listed here.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.share -> viewModel.onShareEvent()
                }
                true
            }
            setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Runs after onViewCreated, so the toolbar menu is already inflated when observeNewsItem looks
     * up the share item.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The subcomponent gets this screen's news item, so the factory it exposes builds a view
        // model for exactly that item.
        viewModelFactory = requireActivity().getNewsFeatureComponent()
            .newsFullInfoViewComponentBuilder.news(args.news)
            .build()
            .viewModelFactory

        viewModel = viewModelFactory.of(this).get(NewsFullInfoViewModel::class.java)

        newsViewModelFactory = requireActivity().getNewsFeatureComponent()
            .newsViewComponentBuilder
            .build()
            .viewModelFactory
        // Obtained with the activity as owner rather than this fragment.
        newsViewModel = newsViewModelFactory.of(requireActivity()).get(NewsViewModel::class.java)

        newsViewModel.markNewsItemAsRead(args.news.id)

        binding.viewModel = viewModel

        observeLearnMore()
        observeShare()
        observeProgress()
        observeNewsItem()
        observeError()
    }

    private fun observeError() {
        viewModel.error.observe(
            viewLifecycleOwner,
            Observer {
                showErrorDialog()
            }
        )
    }

    private fun showErrorDialog() {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(resources.getString(R.string.smth_went_wrong))
            setMessage(resources.getString(R.string.cant_open_news))
            // Because the dialog can't be cancelled, it closes only through the button, and the
            // button always reports to the view model.
            setCancelable(false)
            setPositiveButton(resources.getString(ru.bravania.app.R.string.close)) { _, _ ->
                viewModel.onErrorDialogCloseEvent()
            }
            show()
        }
    }

    private fun observeNewsItem() {
        // Looked up once and reused by each emission of the observer below.
        val miShare = binding.toolbar.menu.findItem(R.id.share)
        // Share is hidden whenever the item's reference is empty. For example, a reference of ""
        // sets isVisible to false, and any non-empty link shows it.
        viewModel.newsItem.observe(
            viewLifecycleOwner,
            Observer { it ->
                miShare.isVisible = it.reference.isNotEmpty()
            }
        )
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(
            viewLifecycleOwner,
            Observer {
                SLog.d(TAG, "[observeProgress] value: %s", it)
                // The comparison with true means a null value closes the dialog, just as false
                // does.
                if (it == true) {
                    ProgressDialogFragment.open(childFragmentManager)
                } else {
                    ProgressDialogFragment.close(childFragmentManager)
                }
            }
        )
    }

    private fun observeShare() {
        viewModel.shareEvent.observe(
            viewLifecycleOwner,
            Observer { it ->
                shareLink(it)
            }
        )
    }

    private fun observeLearnMore() {
        viewModel.learnMoreEvent.observe(
            viewLifecycleOwner,
            Observer { it ->
                openBrowser(it)
            }
        )
    }

    /**
     * Sharing given link
     */
    private fun shareLink(link: String) {
        val shareIntent = Intent().apply {
            // Sends the link as plain text in EXTRA_TEXT, so any app that accepts text/plain
            // shares can receive it.
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, link)
            type = PLAIN_TEXT
        }
        // The chooser is created with a null title.
        startActivity(Intent.createChooser(shareIntent, null))
    }

    /**
     * Opens browser with given url
     */
    private fun openBrowser(link: String) {
        val context = requireContext()
        // If the URL can't be started, the failure is passed to the context's
        // defaultActivityNotFoundMessage.
        context.startActivityByUrl(link).onFailure(context::defaultActivityNotFoundMessage)
    }
}
