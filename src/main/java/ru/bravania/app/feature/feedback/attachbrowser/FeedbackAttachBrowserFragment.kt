/*
 * Shows the attachments of one feedback ticket in a snapping list and scrolls to the one the user
 * picked. onCreateView inflates the data-bound layout, onViewCreated wires the toolbar and the
 * adapter, and onActivityCreated builds a view component from the navigation key, gets the view
 * model and starts observing it. The observers need viewModel, so they can only start after
 * onActivityCreated has assigned it. The progress flag opens or closes a progress dialog, and each
 * new URL list moves the list to the selected URL.
 */
package ru.bravania.app.feature.feedback.attachbrowser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearSnapHelper
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.feedback.getFeedbackFeatureComponent
import ru.bravania.app.feature.feedback.R
import ru.bravania.app.feature.feedback.attachbrowser.adapter.FeedbackAttachBrowserAdapter
import ru.bravania.app.feature.feedback.databinding.FragmentFeedbackAttachBinding
import ru.bravania.lib.std.mvvm.of

class FeedbackAttachBrowserFragment : Fragment() {

    private val args: FeedbackAttachBrowserFragmentArgs by navArgs()

    private lateinit var binding: FragmentFeedbackAttachBinding
    private lateinit var adapter: FeedbackAttachBrowserAdapter
    private lateinit var viewModelFactory: FeedbackAttachBrowserViewModelFactory
    private lateinit var viewModel: FeedbackAttachBrowserViewModel


    // region [Lifecycle]

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_feedback_attach, container, false
        )
        // Without a lifecycle owner, binding expressions that read the view model's LiveData would
        // not refresh the layout.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            // Going through the dispatcher lets any registered back callbacks run before the
            // default back action.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        adapter = FeedbackAttachBrowserAdapter()
        binding.attachmentList.adapter = adapter
        // The snap helper makes a scroll settle on a single item instead of stopping partway
        // between two.
        LinearSnapHelper().attachToRecyclerView(binding.attachmentList)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = requireActivity()
        val viewComponent = activity.getFeedbackFeatureComponent().feedbackAttachBrowserViewComponent
        // The key from the navigation arguments is bound into the subcomponent, so the factory
        // builds a view model for that ticket.
        viewModelFactory = viewComponent.key(args.key).build().viewModelFactory

        viewModel = viewModelFactory.of(this)[FeedbackAttachBrowserViewModel::class.java]
        binding.viewModel = viewModel

        observeProgress()
        observeUrls()
    }

    // endregion


    // region [Private methods]

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) {
            // A null value counts as false here, so the dialog is closed.
            if (it == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeUrls() {
        viewModel.urls.observe(viewLifecycleOwner) { urls ->
            val selectedItemUrl = args.selectedUrl ?: return@observe
            val position = urls.indexOfFirst { it.url == selectedItemUrl }
            // indexOfFirst gives -1 when no item matches, for example while the list is still the
            // initial empty one. This runs on every emission, so each update moves the list back
            // to the selected item.
            if (position != -1) {
                binding.attachmentList.scrollToPosition(position)
            }
        }
    }

    // endregion
}
