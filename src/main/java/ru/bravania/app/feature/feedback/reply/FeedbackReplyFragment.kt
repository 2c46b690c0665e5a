/*
 * Screen for replying to a feedback thread. It collects the reply text, gallery images and an
 * optional log file, and sends them through FeedbackReplyViewModel, which is built from a Dagger
 * subcomponent keyed by the navigation argument key. Attaching an image goes from the storage
 * permission request to the gallery picker, then to a temp-file copy, then to the view model, and
 * finally back into imageAdapter via attachedImageRequest. The view model's LiveData drive the
 * progress dialog, toasts, input error, image list and log file. The lifecycle order matters:
 * onAttach builds the permission requester, onViewCreated creates imageAdapter and the gallery
 * launcher, and onActivityCreated then wires observers that use imageAdapter.
 */
package ru.bravania.app.feature.feedback.reply

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import java.io.File
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.feedback.R
import ru.bravania.app.feature.feedback.getFeedbackFeatureComponent
import ru.bravania.app.feature.feedback.attach.ImageAdapter
import ru.bravania.app.feature.feedback.databinding.FragmentFeedbackReplyBinding
import ru.bravania.app.feature.feedback.validation.FeedbackValidationEmpty
import ru.bravania.app.feature.feedback.validation.FeedbackValidationOk
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.app.util.activitycontracts.GetImageContract
import ru.bravania.app.util.activitycontracts.SLActivityResultLauncher
import ru.bravania.app.util.activitycontracts.launch
import ru.bravania.app.util.activitycontracts.registerActivityResult
import ru.bravania.lib.std.android.copyToTemp
import ru.bravania.lib.std.android.showLongToast
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.RequestResult
import ru.bravania.lib.std.mvvm.of
import ru.bravania.lib.stdlibpermissionsandroid.constructPermissionsRequest
import ru.bravania.lib.stdlibpermissionsandroid.PermissionsRequester
import ru.bravania.lib.stdlibpermissionsandroid.readImagesPermissions

/**
 * The limit is checked as imageAdapter.count <= 3. With a count of 3 the picker still opens; from
 * 4 on, the attach_info toast is shown instead.
 */
private const val MAX_COUNT_PICT_ATTACH = 3

class FeedbackReplyFragment : Fragment() {

    private lateinit var imageAdapter: ImageAdapter
    private lateinit var binding: FragmentFeedbackReplyBinding

    private lateinit var viewModelFactory: FeedbackReplyViewModelFactory
    private lateinit var viewModel: FeedbackReplyViewModel

    /**
     * Set only by registerGetImageFromGalleryResult during onViewCreated. While it is null, a
     * permission grant launches nothing.
     */
    private var imageFromGallery: SLActivityResultLauncher? = null
    /**
     * Holds the last file delivered by onAttachLogsEvent. It is sent as the single log attachment,
     * or no log is sent while it is null.
     */
    private var logFile: File? = null

    private val args: FeedbackReplyFragmentArgs by navArgs()

    private lateinit var readStorage: PermissionsRequester

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Built in onAttach so the requester exists before any tap can call readStorage.launch().
        // The denial toasts use the context passed to onAttach.
        readStorage = this.constructPermissionsRequest(*readImagesPermissions,
            onDenied = { onStorageDenied(context) },
            onNeverAskAgain = { onStorageNeverAskAgain(context) },
            onGranted = { storagePermissionGranted() }
        )

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_feedback_reply,
            container,
            false
        )
        // Lets LiveData expressions in the layout observe and update the bound views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // args.key is bound into the subcomponent, so the factory, and every view model it
        // creates, carries that key.
        viewModelFactory = requireActivity()
            .getFeedbackFeatureComponent()
            .feedbackReplyViewComponentBuilder()
            .key(args.key)
            .build()
            .getViewModelFactory()

        viewModel = viewModelFactory.of(this).get(FeedbackReplyViewModel::class.java)
        binding.viewModel = viewModel

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // Both null and false close the dialog; only true opens it.
        viewModel.inProgress.observe(viewLifecycleOwner) { inProgress ->
            if (inProgress == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }

        viewModel.requestResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is RequestResult.Success -> {
                    this.showShortToast(R.string.request_success)
                    // On success the attachments are cleared before navigating back. On Error they
                    // remain in the adapter and the screen stays open.
                    imageAdapter.clearItems()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                is RequestResult.Error -> {
                    this.showShortToast(R.string.request_failed)
                }
            }
        }

        // Ok clears the error with an empty string. Empty moves focus to the input and shows
        // field_no_name.
        viewModel.replyValidation.observe(viewLifecycleOwner) { validation ->
            binding.replyInput.error = when (validation) {
                is FeedbackValidationOk -> ""
                is FeedbackValidationEmpty -> {
                    binding.replyInput.requestFocus()
                    getString(ru.bravania.app.R.string.field_no_name)
                }
            }
        }

        // Each image the view model accepts is appended to imageAdapter, whose items the send
        // button later reads.
        viewModel.attachedImageRequest.observe(viewLifecycleOwner) { imageAdapter.addItem(it) }

        viewModel.onImageFileSizeExceedEvent.observe(viewLifecycleOwner) {
            this.showLongToast(R.string.size_warning_msg)
        }

        // Only the latest file is kept; each new event replaces the previous one.
        viewModel.onAttachLogsEvent.observe(viewLifecycleOwner) { file -> logFile = file }

        viewModel.failedLogsAttachEvent.observe(viewLifecycleOwner) {
            // ErrorResult kinds other than Failed are ignored without a message.
            if (it is ErrorResult.Failed) {
                this.showShortToast(R.string.permission_storage_never_ask_again)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        KeyboardUtil.showSoftKeyboard(binding.replyEditText)
        imageAdapter = ImageAdapter()
        binding.feedbackGridView.adapter = imageAdapter

        // Tapping attach only starts the permission request. The gallery opens from
        // storagePermissionGranted once access is granted.
        binding.attachFiles.setOnClickListener { readStorage.launch() }

        binding.sendFeedback.setOnClickListener {
            KeyboardUtil.hideKeyboard(requireActivity(), view)
            val images = imageAdapter.getItems()
            // Turns the optional log file into a list of zero or one element for sendReply, which
            // also receives the cache directory.
            val log = if (logFile != null) listOf(logFile!!) else emptyList()
            viewModel.sendReply(images, log, requireContext().cacheDir)
        }

        // imageFromGallery is assigned only here, so launching the gallery does nothing until this
        // has run.
        registerGetImageFromGalleryResult()
    }

    override fun onResume() {
        super.onResume()
        // Settings are requested again on every resume, not just once.
        viewModel.getSettings()
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard that onViewCreated showed, whenever the screen leaves the foreground.
        KeyboardUtil.hideSoftKeyboard(requireActivity())
    }

    private fun onStorageDenied(context: Context) {
        context.showShortToast(R.string.permission_storage_denied)
    }

    private fun onStorageNeverAskAgain(context: Context) {
        context.showShortToast(R.string.permission_storage_never_ask_again)
    }

    private fun registerGetImageFromGalleryResult() {
        // A null uri, a detached fragment or a copy that returns null all end the callback
        // silently.
        imageFromGallery = this.registerActivityResult(GetImageContract()) { uri ->
            uri ?: return@registerActivityResult
            // Only an exception thrown while copying or attaching shows the load-error toast. A
            // successful copy reaches imageAdapter only through the view model's
            // attachedImageRequest.
            try {
                val context = context ?: return@registerActivityResult
                val imageFile = context.copyToTemp(uri) ?: return@registerActivityResult
                viewModel.onImageAttached(imageFile)
            } catch (e: Throwable) {
                this.showShortToast(ru.bravania.app.R.string.image_from_gallery_load_error)
            }
        }
    }

    /**
     * Returns true when the gallery picker was asked to open, and false when the attachment limit
     * blocked it.
     */
    private fun storagePermissionGranted(): Boolean =
        if (imageAdapter.count <= MAX_COUNT_PICT_ATTACH) {
            imageFromGallery?.launch()
            true
        } else {
            this.showShortToast(R.string.attach_info)
            false
        }
}
