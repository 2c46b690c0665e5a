/*
 * Shows one feedback conversation with a reply composer under it. onActivityCreated builds a
 * feature component from the navigation key and draft, takes the chat and reply view models from
 * its factories and binds them to the layout. User actions such as refresh, attachments, send,
 * back and the attach menu are passed to those view models. Their LiveData comes back as a
 * progress dialog, toasts, the attached-image strip, the popup check mark and the reply field
 * error. Adapters are created in onViewCreated, which runs before onActivityCreated, so they exist
 * before the observers that feed them are registered.
 */
package ru.bravania.app.feature.feedback.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.feedback.R
import ru.bravania.app.feature.feedback.getFeedbackFeatureComponent
import ru.bravania.app.feature.feedback.chat.adapter.FeedbackAttachAdapter
import ru.bravania.app.feature.feedback.chat.adapter.FeedbackAttachListener
import ru.bravania.app.feature.feedback.chat.adapter.FeedbackChatAdapter
import ru.bravania.app.feature.feedback.chat.adapter.FeedbackChatAttachmentListener
import ru.bravania.app.feature.feedback.chat.adapter.decoration.DateChatDecoration
import ru.bravania.app.feature.feedback.databinding.FragmentFeedbackChatBinding
import ru.bravania.app.feature.feedback.model.ImageAttachment
import ru.bravania.app.feature.feedback.model.ItemAttachment
import ru.bravania.app.feature.feedback.reply.FeedbackReplyViewModel
import ru.bravania.app.feature.feedback.validation.FeedbackValidationEmpty
import ru.bravania.app.feature.feedback.validation.FeedbackValidationOk
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.app.ui.BottomMarginDecoration
import ru.bravania.app.util.launchIfPossible
import ru.bravania.lib.std.android.copyToTemp
import ru.bravania.lib.std.android.showLongToast
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.RequestResult
import ru.bravania.lib.std.mvvm.of

class FeedbackChatFragment : Fragment(), FeedbackAttachListener,
    FeedbackChatAttachmentListener {
    /**
     * Navigation arguments supply summary for the title, plus key and draft for building the
     * component.
     */
    private val args: FeedbackChatFragmentArgs by navArgs()
    private lateinit var binding: FragmentFeedbackChatBinding
    /**
     * Stays null until registerGetImageFromGalleryResult runs in onViewCreated, so attachImages
     * reaches it through a safe call.
     */
    private var imageFromGallery: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private lateinit var chatViewModelFactory: FeedbackChatViewModelFactory
    private lateinit var replyViewModelFactory: FeedbackReplyViewModelFactory
    private lateinit var imageAdapter: FeedbackAttachAdapter
    private lateinit var viewAdapter: FeedbackChatAdapter
    private lateinit var chatViewModel: FeedbackChatViewModel
    private lateinit var replyViewModel: FeedbackReplyViewModel
    /**
     * Kept so that onPause can dismiss the menu and observeAttachLogs can tick the logs item while
     * the menu is open.
     */
    private var popupMenu: PopupMenu? = null
    private lateinit var title: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty summary falls back to the compose string, so a conversation with no summary
        // still gets a title.
        title = if (args.summary.isEmpty())
            resources.getString(R.string.feedback_compose)
        else args.summary
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_feedback_chat,
            container,
            false
        )
        // Lets layout bindings observe LiveData with this fragment's view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = requireActivity()
        // The component is scoped by key and draft, so each conversation or draft gets factories
        // built for it alone.
        val component =
            activity.getFeedbackFeatureComponent()
                .feedbackChatViewComponent
                .key(args.key)
                .draft(args.draft)
                .build()

        chatViewModelFactory = component.chatViewModelFactory
        replyViewModelFactory = component.replyViewModelFactory

        // Both view models are created through this fragment, so they live as long as the fragment
        // and not the activity.
        chatViewModel = chatViewModelFactory.of(this)
            .get(FeedbackChatViewModel::class.java)
        replyViewModel = replyViewModelFactory.of(this)
            .get(FeedbackReplyViewModel::class.java)

        binding.chatViewModel = chatViewModel
        binding.replyViewModel = replyViewModel

        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener {
            replyViewModel.onBackPressed()
        }
        // Active while this view is started. System back and the toolbar arrow both go through
        // replyViewModel instead of popping the screen directly.
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    replyViewModel.onBackPressed()
                }

            }
        )
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
        // again when it is rebuilt.
        observeProgress()
        observeAttachFilesClick()
        observeAttachImages()
        observeAttachLogs()
        observeRequestResult()
        observeFailedAttachLogsEvent()
        observeImageFileSizeExceed()

        observeReplyValidation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageAdapter = FeedbackAttachAdapter(this)
        binding.feedbackAttachedImage.adapter = imageAdapter

        viewAdapter = FeedbackChatAdapter(this)

        binding.recyclerView.apply {
            adapter = viewAdapter
            addItemDecoration(
                BottomMarginDecoration(view.context, 16)
            )
            addItemDecoration(
                DateChatDecoration(requireContext())
            )

        }


        // Any insertion scrolls back to position 0, so a refreshed or newly arrived message is
        // brought into view.
        this.viewAdapter.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    binding.recyclerView.scrollToPosition(0)

                }
            }
        )
        binding.refresh.setOnClickListener {
            chatViewModel.fetchTicket()
        }
        binding.showAttachments.setOnClickListener {
            chatViewModel.attachmentsClick()
        }
        binding.sendFeedback.setOnClickListener {
            KeyboardUtil.hideKeyboard(requireActivity(), view)
            // The keyboard is hidden first so that validation errors and toasts are not covered;
            // the cache directory is handed to the reply view model along with the request.
            replyViewModel.sendReply(requireContext().cacheDir)
        }
        // Registration happens during view creation, before the fragment starts, which the
        // activity result API requires.
        registerGetImageFromGalleryResult()
        // Moves the attach and send buttons up by the extra height of the reply box over its edit
        // text. Example: input 120 px and edit text 80 px give a diff of 40, so both buttons shift
        // by -40 px and stay level with the growing field.
        binding.replyInput.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val height = binding.replyInput.height
            val diff = height - binding.replyEditText.height
            val up = -diff.toFloat()
            binding.attachFiles.translationY = up
            binding.sendFeedback.translationY = up
        }
    }


    override fun onResume() {
        super.onResume()
        // Settings are requested again on every resume, not only the first time.
        replyViewModel.getSettings()
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause keeps the menu from outliving the visible screen; showAttachMenu
        // builds a new one next time.
        popupMenu?.dismiss()
    }

    private fun observeProgress() {
        chatViewModel.inProgress.observe(viewLifecycleOwner, {
            // Both view models drive the same dialog. True from either one opens it, and false
            // from either one closes it.
            if (it == true) ProgressDialogFragment.open(childFragmentManager)
            else ProgressDialogFragment.close(childFragmentManager)
        })
        replyViewModel.inProgress.observe(viewLifecycleOwner, {
            if (it == true) ProgressDialogFragment.open(childFragmentManager)
            else ProgressDialogFragment.close(childFragmentManager)
        })
    }


    private fun observeAttachFilesClick() {
        replyViewModel.onMenuClickEvent.observe(viewLifecycleOwner, {
            showAttachMenu(it)
        })
    }

    private fun observeAttachImages() {
        replyViewModel.attachedImages.observe(viewLifecycleOwner, {
            imageAdapter.submitList(it)
        })
    }

    private fun observeAttachLogs() {
        replyViewModel.isLogAttached.observe(viewLifecycleOwner, {
            // This only affects a menu that is currently open. It only ever sets the check mark;
            // an unchecked state arrives through showAttachMenu when the menu is rebuilt.
            popupMenu?.let {
                val logsAttachItem: MenuItem? = it.menu
                    ?.findItem(R.id.action_attach_logs)
                logsAttachItem?.let { item -> item.isChecked = true }
            }

        })
    }

    private fun observeRequestResult() {
        replyViewModel.requestResult.observe(viewLifecycleOwner, {
            // Any other result type is ignored, so no toast is shown for it.
            when (it) {
                is RequestResult.Success -> {
                    showShortToast(R.string.request_success)
                }
                is RequestResult.Error -> {
                    showShortToast(R.string.request_failed)
                }
            }
        })
    }

    private fun observeFailedAttachLogsEvent() {
        replyViewModel.failedLogsAttachEvent.observe(viewLifecycleOwner, {
            // Only ErrorResult.Failed produces the storage-permission toast; other error results
            // are silent.
            if (it is ErrorResult.Failed) {
                showShortToast(R.string.permission_storage_never_ask_again)
            }
        })
    }

    private fun observeImageFileSizeExceed() {
        replyViewModel.onImageFileSizeExceedEvent.observe(viewLifecycleOwner, {
            showLongToast(R.string.size_warning_msg)
        })
    }

    private fun observeReplyValidation() {
        replyViewModel.replyValidation.observe(viewLifecycleOwner, { validation ->
            binding.replyInput.error = when (validation) {
                is FeedbackValidationOk -> ""
                is FeedbackValidationEmpty -> {
                    binding.replyInput.requestFocus()
                    getString(ru.bravania.app.R.string.field_no_name)
                }
            }
        })
    }

    private fun showAttachMenu(isLogAttached: Boolean) {
        // The previous menu is closed before a new one is created, so at most one attach menu is
        // ever on screen.
        popupMenu?.dismiss()
        popupMenu = PopupMenu(requireContext(), binding.attachFiles).also {
            it.inflate(R.menu.menu_attach_files)
            // The logs item starts from the value carried by the click event, not from the old
            // menu's state.
            it.menu.findItem(R.id.action_attach_logs).isChecked = isLogAttached
            it.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_attach_images -> attachImages()
                    R.id.action_attach_logs -> replyViewModel.onAttachLogClick()
                }
                // Returning true marks every item click as handled, including ids not matched
                // above.
                true
            }
        }
        popupMenu?.show()
    }

    private fun attachImages() {
        // The picker opens while the strip holds 0 to 3 images. Example: with 3 images the picker
        // opens and a fourth can be added; with 4 the toast is shown instead.
        if (imageAdapter.itemCount > 3)
            showShortToast(R.string.attach_info)
        else {
            // The image-only filter limits the system picker to photos; the launch goes through
            // the launchIfPossible helper.
            imageFromGallery?.launchIfPossible(
                requireContext(),
                PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.ImageOnly
                )
            )
        }
    }

    private fun registerGetImageFromGalleryResult() {
        imageFromGallery = registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            if (uri == null) return@registerForActivityResult
            // An exception thrown while copying or attaching shows the load error toast. A null
            // from copyToTemp returns quietly without a toast.
            runCatching {
                // If the fragment is no longer attached, context is null and the picked image is
                // dropped.
                context?.let {
                    val tmpFile = it.copyToTemp(uri)
                        ?: return@registerForActivityResult
                    replyViewModel.onImageAttached(tmpFile)
                }
            }.onFailure {
                showShortToast(ru.bravania.app.R.string.image_from_gallery_load_error)
            }
        }
    }

    /**
     * Called by the attachment strip adapter; removal goes through the reply view model, which
     * republishes attachedImages.
     */
    override fun onRemoveImage(image: ImageAttachment) {
        replyViewModel.onImageRemoved(image)
    }

    /**
     * Called by the chat adapter; only the attachment's content is passed on to the chat view
     * model.
     */
    override fun onAttachmentClick(attachment: ItemAttachment) {
        chatViewModel.attachmentClick(attachment.content)
    }


}
