/*
 * Hosts the account screen. It inflates a data-bound layout, gets AccountViewModel through a
 * factory from a Dagger subcomponent, and observes the view model's LiveData for progress, errors
 * and picker requests. An avatar change goes from the toolbar to the view model, back here as a
 * picker dialog, and returns through ImagePickerListener. The chosen camera or gallery image then
 * goes to uploadPictureWithImageLoader with AVATAR_SIZE. The logout and error dialogs are kept in
 * fields so an earlier one is dismissed before a new one is shown.
 */
package ru.bravania.app.feature.profile.account

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.R as AppR
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.profile.R
import ru.bravania.app.feature.profile.account.picker.ImagePickerDialogFragment
import ru.bravania.app.feature.profile.account.picker.ImagePickerListener
import ru.bravania.app.feature.profile.databinding.FragmentAccountBinding
import ru.bravania.app.feature.profile.getProfileFeatureComponent
import ru.bravania.app.util.launchIfPossible
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.copyToTemp
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of
import ru.bravania.lib.stdlibpermissionsandroid.PermissionsRequester
import ru.bravania.lib.stdlibpermissionsandroid.constructPermissionsRequest

class AccountFragment : Fragment(), ImagePickerListener {

    /**
     * dispatchTakePictureIntent asks this store to generate the camera target URI, and the
     * TakePicture callback later reads uriStore.cached.
     */
    private val uriStore by lazy { UriStore() }

    /**
     * onPause clears this dialog.
     */
    private var logoutDialog: AlertDialog? = null
    /**
     * onDestroyView clears this dialog.
     */
    private var errorDialog: AlertDialog? = null
    private lateinit var binding: FragmentAccountBinding
    /**
     * Set in onActivityCreated; every observer and click handler that calls it depends on that
     * having run.
     */
    private lateinit var viewModel: AccountViewModel
    private lateinit var viewModelFactory: AccountViewModelFactory
    /**
     * Built in onAttach and launched by onPhotoPickerClick; dispatchTakePictureIntent runs only
     * from its requiresPermission callback.
     */
    private lateinit var cameraIntent: PermissionsRequester

    // Image picker
    private var imageFromGallery: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var takePicture: ActivityResultLauncher<Uri>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The denial toasts use the context passed to onAttach, which the lambdas capture.
        cameraIntent = constructPermissionsRequest(
            arrayOf(Manifest.permission.CAMERA),
            onPermissionDenied = { onCameraDenied(context) },
            onNeverAskAgain = { onCameraNeverAskAgain(context) },
            requiresPermission = { dispatchTakePictureIntent() }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        SLog.d("AccountFragment", "[onCreate] savedInstanceState: %s, this: %s", savedInstanceState, this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false)
        // Binds LiveData to the view lifecycle, so bound values stop updating once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.deleteAccountVisible = resources.getBoolean(AppR.bool.delete_account_visible)

        binding.toolbar.inflateMenu(R.menu.account_menu)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.logout.setOnClickListener {
            showLogoutDialog()
        }

        // registerForActivityResult must run before the fragment is started, which onViewCreated
        // satisfies.
        registerGetImageFromGalleryResult()
        registerTakePictureResult()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The factory comes from the profile feature component, which builds a new
        // AccountComponent on each call to this method.
        viewModelFactory = getProfileFeatureComponent(requireActivity())
            .accountComponent
            .build()
            .viewModelFactory

        // The view model is requested with the activity as owner rather than this fragment.
        viewModel = viewModelFactory.of(requireActivity()).get(AccountViewModel::class.java)
        binding.viewModel = viewModel

        binding.toolbar.setOnMenuItemClickListener {
            when (it?.itemId) {
                R.id.action_photo -> viewModel.onChangeAvatarClick()
                R.id.action_edit -> viewModel.onEditProfileClick()
            }
            // Returns true for every item, including ids not matched above, so each click counts
            // as handled.
            true
        }

        // These observers need viewModel, set just above, and use viewLifecycleOwner.
        observeProgress()
        observeError()
        observeShowImagePicker()
    }

    // -- Image picker
    override fun onPhotoPickerClick() {
        cameraIntent.launch()
    }

    override fun onGalleryPickerClick() {
        selectFromGallery()
    }
    // -- end

    private fun observeShowImagePicker() {
        viewModel.showImagePicker.observe(viewLifecycleOwner) {
            // Every emission opens the picker, whatever its value. The dialog gets this fragment,
            // which implements ImagePickerListener.
            ImagePickerDialogFragment.show(this)
        }
    }

    private fun showLogoutDialog() {
        logoutDialog?.dismiss()
        // Not cancelable, so only the buttons close it, and only OK calls onLogoutClick.
        logoutDialog = AlertDialog.Builder(requireContext())
            .setTitle(AppR.string.app_name)
            .setMessage(AppR.string.logout_question)
            .setPositiveButton(AppR.string.ok) { _, _ ->
                viewModel.onLogoutClick()
            }
            .setNegativeButton(AppR.string.cancel, null)
            .setCancelable(false)
            .show()
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) {
            // Comparing with true treats null like false, so a null value closes the progress
            // dialog.
            if (it == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun registerGetImageFromGalleryResult() {
        // Registers a photo picker activity launcher in single-select mode.
        imageFromGallery = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->

            if (uri != null) {
                // Without a context or a temp copy the result is dropped silently
                uri.runCatching {
                    // Exceptions thrown by copyToTemp or by the upload call reach onFailure and
                    // show a toast.
                    val path = context?.copyToTemp(this) ?: return@registerForActivityResult
                    viewModel.uploadPictureWithImageLoader(path, AVATAR_SIZE)
                }.onFailure {
                    showShortToast(AppR.string.image_from_gallery_load_error)
                }
            }
        }
    }

    private fun onCameraDenied(context: Context) {
        context.showShortToast(
            AppR.string.permission_camera_denied,
        )
    }

    private fun onCameraNeverAskAgain(context: Context) {
        context.showShortToast(
            AppR.string.permission_camera_never_ask_again,
        )
    }

    // Register ActivityResult handler
    private fun registerTakePictureResult() {

        // Registers a ActivityResultContract camera request launcher in take a picture mode.
        takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->

            if (success) {
                // Unlike the gallery branch, nothing is copied here; the upload gets the string
                // form of the URI cached in uriStore.
                uriStore.cached.toString().let {
                    viewModel.uploadPictureWithImageLoader(it, AVATAR_SIZE)
                }
            }
        }
    }

    private fun observeError() {
        viewModel.error.observe(viewLifecycleOwner) {
            // Entries without is, such as UnknownHostError, match by equality rather than by type.
            val errorMessage = getString(
                when (it) {
                    is ImageLoadError -> R.string.load_error
                    is UnknownHostException, UnknownHostError -> AppR.string.error_connection
                    is LoadDataException, LoadDataError -> R.string.error_load_data_msg
                    is SaveDataError -> R.string.error_save_data_msg
                    is LogoutError -> R.string.error_logout_msg
                    is DemoError -> AppR.string.demo_exception
                    else -> AppR.string.error_has_occured
                }
            )
            // Values of type Error get a short toast; any other value opens the blocking dialog
            // that finishes the activity.
            if (it is Error) {
                showShortToast(errorMessage)
            } else {
                showErrorDialog(errorMessage)
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // The logout question does not survive a pause; only another click on logout shows it
        // again.
        logoutDialog?.dismiss()
        logoutDialog = null
    }

    override fun onDestroyView() {
        // The error dialog survives pauses but is dismissed before the view is destroyed.
        errorDialog?.dismiss()
        errorDialog = null
        super.onDestroyView()
    }

    private fun showErrorDialog(message: String) {
        errorDialog?.dismiss()
        // Not cancelable, and its only button finishes the whole activity.
        errorDialog = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(AppR.string.error)
            .setPositiveButton(AppR.string.close) { _, _ -> requireActivity().finish() }
            .setMessage(message)
            .show()
    }

    private fun selectFromGallery() {
        // Launch the photo picker and let the user choose an image.
        imageFromGallery?.launchIfPossible(
            requireContext(),
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    private fun dispatchTakePictureIntent() {
        // A new target URI is generated for each capture and passed to the camera as where to
        // write the photo.
        takePicture?.launchIfPossible(requireContext(), uriStore.generate(requireContext()))
    }
}

/**
 * Size argument given to uploadPictureWithImageLoader for both camera and gallery images.
 */
private const val AVATAR_SIZE = 256
private const val TAG = "AccountFragment"
private const val TEMP_FILE_PREFIX = "avatar_image"
private const val TEMP_FILE_SUFFIX = ".png"
