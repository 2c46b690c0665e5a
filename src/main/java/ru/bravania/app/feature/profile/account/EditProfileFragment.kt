/*
 * Runs the edit-profile screen. It inflates a data-bound layout, then, once the activity exists,
 * gets a view model through the profile feature's edit-profile subcomponent and binds it. Toolbar
 * actions either call save or go back. Two LiveData observers on the view model drive a progress
 * dialog and turn each reported error into a string, shown as a dialog or a toast depending on its
 * sealed parent.
 */
package ru.bravania.app.feature.profile.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.profile.R
import ru.bravania.app.feature.profile.account.editprofile.EditProfileViewModel
import ru.bravania.app.feature.profile.account.editprofile.EditProfileViewModelFactory
import ru.bravania.app.feature.profile.databinding.FragmentEditProfileBinding
import ru.bravania.app.feature.profile.getProfileFeatureComponent
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

class EditProfileFragment : Fragment() {

    private lateinit var binding: FragmentEditProfileBinding

    private lateinit var viewModel: EditProfileViewModel

    private lateinit var viewModelFactory: EditProfileViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_edit_profile, container, false
        )
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        viewModelFactory =
            activity.getProfileFeatureComponent().editProfileComponent.build().viewModelFactory

        // The view model must be set before the toolbar listeners and observers below, which all
        // read it; binding already exists because onCreateView runs earlier.
        viewModel = viewModelFactory.of(this).get(EditProfileViewModel::class.java)

        binding.viewModel = viewModel

        // Toolbar
        binding.toolbar.inflateMenu(ru.bravania.app.R.menu.done_menu)
        // Returning true marks every menu click as handled, but only the done action triggers
        // save.
        binding.toolbar.setOnMenuItemClickListener {
            if (it?.itemId == ru.bravania.app.R.id.action_done) {
                viewModel.save()
            }
            true
        }
        binding.toolbar.setNavigationOnClickListener {
            // Back goes through the dispatcher so registered callbacks can intercept it; with no
            // activity attached, nothing happens.
            this@EditProfileFragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }

        observeProgress()
        observeError()
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) {
            // Null counts as false here, so an unset value closes the dialog.
            if (it == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeError() {
        // UnknownHostError and LoadDataError are matched by equality, not by type; a type without
        // its own branch, such as ForbiddenError, falls to the generic error_has_occured text.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            val errorResId: Int = when (error) {
                is InvalidInputError -> R.string.invalid_input_error
                is ImageLoadError -> R.string.load_error
                is UnknownHostException, UnknownHostError -> ru.bravania.app.R.string.error_connection
                is LoadDataException, LoadDataError -> R.string.error_load_data_msg
                is SaveDataError -> R.string.error_save_data_msg
                is LogoutError -> R.string.error_logout_msg
                is DemoError -> ru.bravania.app.R.string.demo_exception
                else -> ru.bravania.app.R.string.error_has_occured
            }
            val errorMessage = getString(errorResId)
            // Exception and Error resolve to this package's sealed classes, so Exception subtypes
            // get a dialog and Error subtypes a toast; a value in neither hierarchy shows nothing.
            when (error) {
                is Exception -> showErrorDialog(errorMessage)
                is Error -> showShortToast(errorMessage)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The soft keyboard is closed whenever the fragment pauses, so it does not stay open once
        // the screen is covered or left.
        KeyboardUtil.hideKeyboard(requireActivity(), requireView())
    }

    private fun showErrorDialog(message: String) {
        // The close button has no listener, so pressing it only dismisses the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(getString(ru.bravania.app.R.string.error))
            .setPositiveButton(getString(ru.bravania.app.R.string.close), null)
            .setMessage(message).show()
    }
}
