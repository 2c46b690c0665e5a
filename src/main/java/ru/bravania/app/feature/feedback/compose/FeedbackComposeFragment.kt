/*
 * Screen for writing a new feedback message. The fragment inflates a data-bound layout, gets its
 * view model factory from the feature's Dagger subcomponent, and passes user actions to the view
 * model: picking gallery images, removing them from the grid, and sending. The view model's
 * LiveData streams drive the UI back, through the progress dialog, the attached-image grid, toasts
 * for results and failures, and errors on the header and description fields. onViewCreated creates
 * the adapter before onActivityCreated registers the observers, so the attached-images observer
 * always finds it initialized.
 */
package ru.bravania.app.feature.feedback.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.feedback.R
import ru.bravania.app.feature.feedback.compose.adapter.FeedbackComposeAdapter
import ru.bravania.app.feature.feedback.compose.adapter.FeedbackComposeAdapterListener
import ru.bravania.app.feature.feedback.databinding.FragmentFeedbackComposeBinding
import ru.bravania.app.feature.feedback.getFeedbackFeatureComponent
import ru.bravania.app.feature.feedback.model.ImageAttachment
import ru.bravania.app.feature.feedback.validation.FeedbackValidationEmpty
import ru.bravania.app.feature.feedback.validation.FeedbackValidationOk
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.app.util.launchIfPossible
import ru.bravania.lib.std.android.copyToTemp
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.RequestResult
import ru.bravania.lib.std.mvvm.of

private const val EMPTY_STRING = ""
/**
 * Limit compared with the adapter's item count before the gallery picker is launched.
 */
private const val MAX_COUNT_PICT_ATTACH = 3

/** Фрагмент написания нового сообщения. */
class FeedbackComposeFragment : Fragment(), FeedbackComposeAdapterListener {

    // region fields

    private lateinit var viewModelFactory: FeedbackComposeViewModelFactory
    private lateinit var viewModel: FeedbackComposeViewModel

    /**
     * Assigned in onCreateView; every later callback assumes it is already initialized.
     */
    private lateinit var binding: FragmentFeedbackComposeBinding
    private lateinit var adapter: FeedbackComposeAdapter

    /** Регистрация события выбора картинки из галереи. */
    private var imageFromGallery: ActivityResultLauncher<PickVisualMediaRequest>? = null

    // endregion fields

    // region lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_feedback_compose,
            container,
            false
        )
        // Tying bindings to the view lifecycle stops LiveData-driven layout updates once the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        // Walks from the feature component down to the view-scoped subcomponent; a new
        // subcomponent is built each time this method runs.
        viewModelFactory = activity
            .getFeedbackFeatureComponent()
            .feedbackComposeViewComponent
            .build()
            .viewModelFactory
        viewModel = viewModelFactory.of(this)[FeedbackComposeViewModel::class.java]

        binding.viewModel = viewModel
        binding.toolbar.setNavigationOnClickListener {
            // Back goes through the dispatcher, so any back callbacks registered with the activity
            // still get their turn.
            activity.onBackPressedDispatcher.onBackPressed()
        }

        // Every observer uses viewLifecycleOwner, so it is removed together with the view.
        observeProgress()
        observeAttachedImages()
        observeAttachedLogsFailed()
        observeRequestResult()
        observeImageFileSizeExceed()
        observeHeaderValidation()
        observeDescriptionValidation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header field gets focus and the keyboard as soon as the screen opens.
        KeyboardUtil.showSoftKeyboard(binding.headerEditText)

        adapter = FeedbackComposeAdapter(this)
        binding.feedbackGridView.adapter = adapter

        binding.attachFiles.setOnClickListener {
            // The picker opens only while the adapter count does not exceed MAX_COUNT_PICT_ATTACH;
            // otherwise the attach_info toast is shown instead.
            if (adapter.count <= MAX_COUNT_PICT_ATTACH) {
                // If the launcher is not registered yet, the click does nothing.
                imageFromGallery?.apply {
                    // Запуск выбора изображения через лаунчер галереи
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        .apply { launchIfPossible(requireContext(), this) }
                }
            } else {
                this.showShortToast(R.string.attach_info)
            }
        }

        binding.sendFeedback.setOnClickListener {
            KeyboardUtil.hideKeyboard(requireActivity(), view)
            // The app's cache directory is passed to the view model together with the send
            // request.
            with(viewModel) { sendFeedback(requireContext().cacheDir) }
        }
        // The launcher is registered during view creation, before the fragment is started, and
        // each new view replaces the previous launcher.
        registerGetImageFromGalleryResult()
    }

    override fun onResume() {
        super.onResume()
        // Settings are requested again on every resume, not only on first display.
        viewModel.getSettings()
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtil.hideSoftKeyboard(requireActivity())
    }

    // endregion lifecycle

    // region scene

    private fun observeProgress() {
        // Any value other than true, including null, closes the dialog.
        viewModel.inProgress.observe(viewLifecycleOwner) { inProgress ->
            if (inProgress == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeAttachedImages() {
        viewModel.attachedImages.observe(viewLifecycleOwner) { items ->
            adapter.setItems(items)
        }
    }

    private fun observeAttachedLogsFailed() {
        // Only the Failed variant shows a toast; other ErrorResult cases are ignored.
        viewModel.failedLogsAttachEvent.observe(viewLifecycleOwner) { errorResult ->
            if (errorResult is ErrorResult.Failed) {
                this.showShortToast(R.string.permission_storage_never_ask_again)
            }
        }
    }

    private fun observeRequestResult() {
        // Only Success and Error produce a toast; any other result is ignored.
        viewModel.requestResult.observe(viewLifecycleOwner) { request ->
            when (request) {
                is RequestResult.Success -> this.showShortToast(R.string.request_success)

                is RequestResult.Error -> this.showShortToast(R.string.request_failed)
            }
        }
    }

    private fun observeImageFileSizeExceed() {
        // The event's payload is not used; each emission only shows the size warning.
        viewModel.onImageFileSizeExceedEvent.observe(viewLifecycleOwner) {
            this.showShortToast(R.string.size_warning_msg)
        }
    }

    private fun observeHeaderValidation() {
        viewModel.headerValidation.observe(viewLifecycleOwner) { validationResult ->
            binding.feedbackComposeHeader.error = when (validationResult) {
                is FeedbackValidationOk -> {
                    EMPTY_STRING
                }

                is FeedbackValidationEmpty -> {
                    // An empty header takes focus, which puts the user on the field that needs
                    // input.
                    binding.feedbackComposeHeader.requestFocus()
                    getString(ru.bravania.app.R.string.field_no_name)
                }
            }
        }
    }

    private fun observeDescriptionValidation() {
        viewModel.descriptionValidation.observe(viewLifecycleOwner) { validationResult ->
            binding.feedbackComposeText.error = when (validationResult) {
                is FeedbackValidationOk -> {
                    EMPTY_STRING
                }

                is FeedbackValidationEmpty -> {
                    // Same focus handling for an empty description.
                    binding.feedbackComposeText.requestFocus()
                    getString(ru.bravania.app.R.string.field_no_name)
                }
            }
        }
    }

    private fun registerGetImageFromGalleryResult() {
        imageFromGallery = this.registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            uri?.let {
                // Copying the picked URI to a temp file, or attaching it, may throw; any failure
                // shows a load-error toast instead of propagating.
                kotlin.runCatching {
                    // Without a context, the labelled return leaves the callback and the image is
                    // not attached.
                    val fromUri = context?.copyToTemp(it) ?: return@registerForActivityResult
                    viewModel.onImageAttached(fromUri)
                }.onFailure {
                    this.showShortToast(ru.bravania.app.R.string.image_from_gallery_load_error)
                }
            }
        }
    }

    /**
     * Removal is delegated to the view model, and the grid shows whatever its attachedImages
     * stream emits.
     */
    override fun onRemoveImage(image: ImageAttachment) {
        viewModel.onImageRemoved(image)
    }

    // endregion scene
}
