/*
 * Edit-profile screen: a data-bound form whose save actions go to EditProfileViewModel, with
 * LiveData from that model driving a progress dialog, error messages and keyboard hiding. The
 * layout is inflated in onCreateView. The view model is built in onActivityCreated, then bound to
 * the layout, and only after that are the observers registered. Errors of the package's Error type
 * appear as toasts. Its Exception types open a blocking dialog that leaves the screen.
 */
package ru.bravania.app.feature.profile.account.editprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.profile.getProfileFeatureComponent
import ru.bravania.app.feature.profile.R
import ru.bravania.app.feature.profile.account.Error
import ru.bravania.app.feature.profile.account.Exception
import ru.bravania.app.feature.profile.account.ImageLoadError
import ru.bravania.app.feature.profile.account.InvalidInputError
import ru.bravania.app.feature.profile.account.LoadDataError
import ru.bravania.app.feature.profile.account.LoadDataException
import ru.bravania.app.feature.profile.account.LogoutError
import ru.bravania.app.feature.profile.account.ProfileException
import ru.bravania.app.feature.profile.account.SaveDataError
import ru.bravania.app.feature.profile.account.UnknownHostError
import ru.bravania.app.feature.profile.account.UnknownHostException
import ru.bravania.app.feature.profile.databinding.FragmentEditProfileBinding
import ru.bravania.app.feature.profile.utils.setOnKeyboardDoneButtonClick
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

class EditProfileFragment : Fragment() {

    private lateinit var binding: FragmentEditProfileBinding
    private lateinit var viewModelFactory: EditProfileViewModelFactory
    private lateinit var viewModel: EditProfileViewModel
    /**
     * Kept so a newer dialog replaces the old one and onDestroyView can dismiss it before the view
     * goes away.
     */
    private var errorDialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_edit_profile,
            container,
            false
        )
        // Without a lifecycle owner, LiveData used in layout expressions would not update the
        // views.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        KeyboardUtil.showSoftKeyboard(binding.nameEdit)
        binding.toolbar.inflateMenu(ru.bravania.app.R.menu.done_menu)



        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The viewModel field is only assigned in onActivityCreated, which runs after this method,
        // so the lambda reads it at click time, not now.
        binding.surnameEdit.setOnKeyboardDoneButtonClick { viewModel.save() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A new subcomponent is built on each call; only its factory is kept.
        viewModelFactory = getProfileFeatureComponent(requireActivity())
            .editProfileComponent.build().viewModelFactory

        viewModel = viewModelFactory.of(this@EditProfileFragment).get(EditProfileViewModel::class.java)

        // Gives layout expressions access to the view model once it exists.
        binding.viewModel = viewModel

        // Every menu item click is consumed by returning true, but only action_done saves.
        binding.toolbar.setOnMenuItemClickListener {
            return@setOnMenuItemClickListener when (it?.itemId) {
                ru.bravania.app.R.id.action_done -> {
                    viewModel.save()
                    true
                }
                else -> true
            }
        }

        // These observers use viewModel, so they must stay after its assignment above.
        observeProgress()
        observeError()
        observeKeyboard()
    }

    private fun observeProgress() {
        // Both null and false close the progress dialog.
        viewModel.inProgress.observe(viewLifecycleOwner) { isInProgress ->
            if (isInProgress == true) ProgressDialogFragment.open(parentFragmentManager)
            else ProgressDialogFragment.close(parentFragmentManager)
        }
    }

    private fun observeError() {
        // The message text is chosen first and the presentation second. For example,
        // UnknownHostException and UnknownHostError get the same connection text, one in a dialog
        // and one as a toast. A value of neither type shows nothing.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            val errorMsg = when(error) {
                is InvalidInputError -> getString(R.string.invalid_input_error)
                is ImageLoadError -> getString(R.string.load_error)
                is UnknownHostException,
                UnknownHostError -> getString(ru.bravania.app.R.string.error_connection)
                is LoadDataException,
                LoadDataError -> getString(R.string.error_load_data_msg)
                is SaveDataError -> getString(R.string.error_save_data_msg)
                is LogoutError -> getString(R.string.error_logout_msg)
                else -> getString(ru.bravania.app.R.string.error_has_occured)
            }

            when(error) {
                is Error -> showShortToast(errorMsg)
                is Exception -> showErrorDialog(errorMsg)
            }
        }
    }

    private fun observeKeyboard() {
        viewModel.hideKeyboard.observe(viewLifecycleOwner) {
            // The emitted value is ignored; every emission hides the keyboard.
            KeyboardUtil.hideKeyboard(requireActivity(), requireView())
        }
    }

    override fun onPause() {
        super.onPause()
        // Keeps the soft keyboard from staying open after the screen loses focus.
        KeyboardUtil.hideKeyboard(requireActivity(), requireView())
    }

    override fun onDestroyView() {
        // Dismissed before super so the dialog window does not outlive the view.
        errorDialog?.dismiss()
        errorDialog = null
        super.onDestroyView()
    }

    private fun showErrorDialog(message: String) {
        // Only one error dialog is open at a time.
        errorDialog?.dismiss()
        // The dialog cannot be cancelled; its only button triggers back navigation, so an
        // Exception always ends this screen.
        errorDialog = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(getString(ru.bravania.app.R.string.error))
            .setPositiveButton(getString(ru.bravania.app.R.string.close)) { _, _ ->
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            .setMessage(message)
            .show()
    }
}
