/*
 * Shows the confirmation-code screen. It inflates a data-bound layout, then takes the profile
 * feature component from the activity. From it, it gets an activity-keyed ProfileFeatureViewModel
 * and a fragment-keyed ConfirmationViewModel built from the navigation arguments, and binds both
 * to the layout. Back presses, the toolbar icon and the keyboard Done action go to the screen's
 * view model. Its progress, validation and clear-code streams drive a progress dialog, an input
 * error and an emptied code field.
 */
package ru.bravania.app.feature.profile.confirm

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.profile.ProfileFeatureViewModel
import ru.bravania.app.feature.profile.ProfileFeatureViewModelFactory
import ru.bravania.app.feature.profile.R
import ru.bravania.app.feature.profile.confirm.model.ConfirmationData
import ru.bravania.app.feature.profile.confirm.model.EmptyCode
import ru.bravania.app.feature.profile.confirm.model.ValidCode
import ru.bravania.app.feature.profile.confirm.model.WrongCode
import ru.bravania.app.feature.profile.databinding.FragmentConfirmationBinding
import ru.bravania.app.feature.profile.getProfileFeatureComponent
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.lib.std.mvvm.of

private const val EMPTY = ""

private const val TAG = "ConfirmationFragment"

class ConfirmationFragment : Fragment() {

    private val args by navArgs<ConfirmationFragmentArgs>()

    private lateinit var binding: FragmentConfirmationBinding

    private lateinit var featureViewModelFactory: ProfileFeatureViewModelFactory
    private lateinit var featureViewModel: ProfileFeatureViewModel
    private lateinit var viewModelFactory: ConfirmationViewModelFactory
    private lateinit var viewModel: ConfirmationViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_confirmation, container, false
        )
        // With viewLifecycleOwner set, LiveData-backed expressions in the layout follow the view's
        // lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = requireActivity()
        activity.getProfileFeatureComponent().also { featureComponent ->
            featureViewModelFactory = featureComponent.viewModelFactory

            // with puts the factory in scope as receiver for of. Passing the activity keys this
            // view model to the activity rather than to this fragment.
            with(featureViewModelFactory) {
                featureViewModel = of(activity).get(ProfileFeatureViewModel::class.java)
            }

            // The phone number and ttl from the navigation arguments are bound into the
            // subcomponent as ConfirmationData before build, so the factory is created from a
            // graph that holds them.
            viewModelFactory =
                featureComponent.confirmationViewComponent
                    .confirmationData(
                        ConfirmationData(
                            phoneNumber = args.phoneNumber,
                            ttl = args.ttl
                        )
                    )
                    .build()
                    .viewModelFactory

            with(viewModelFactory) {
                viewModel = of(this@ConfirmationFragment).get(ConfirmationViewModel::class.java)
            }
        }

        binding.featureViewModel = featureViewModel
        binding.viewModel = viewModel

        binding.toolbar.setNavigationOnClickListener { viewModel.onBackPressed() }

        // With the fragment as lifecycle owner, the callback is active only while the fragment is
        // started and is removed when it is destroyed. Until then it replaces the default back
        // handling with the view model's.
        activity.onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
            }
        })

        observeProgress()
        observeCodeValidation()
        observeClearCode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This listener is set before onActivityCreated assigns viewModel, but it reads it only
        // when Done is pressed. Returning true marks the action as handled.
        binding.codeEdit.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.onConfirmCodeClick()
                true
            } else false
        }
        handleTouchEvent()
    }

    fun handleTouchEvent() {
        val touchListener = View.OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN ->
                    KeyboardUtil.hideKeyboard(
                        requireActivity(),
                        v
                    )
            }
            // Returning false leaves the touch unconsumed, so the views still get their normal
            // handling after the keyboard is hidden.
            false
        }

        binding.wrapper.setOnTouchListener(touchListener)
        binding.toolbar.setOnTouchListener(touchListener)
    }

    private fun observeProgress() {
        // show is nullable; both null and false close the dialog.
        viewModel.inProgress.observe(viewLifecycleOwner) { show ->
            if (show == true) ProgressDialogFragment.open(childFragmentManager)
            else ProgressDialogFragment.close(childFragmentManager)
        }
    }

    private fun observeCodeValidation() {
        viewModel.codeValidation.observe(viewLifecycleOwner) {
            binding.codeInput.error =
                when (it) {
                    is ValidCode -> null
                    is EmptyCode -> getString(ru.bravania.app.R.string.empty_code)
                    is WrongCode -> getString(ru.bravania.app.R.string.invalid_confirm_code, it.attemptsLeft)
                    // A null value clears the error just as ValidCode does.
                    null -> null
                }
        }
    }

    private fun observeClearCode() {
        // Any emission, whatever its value, empties the code field.
        viewModel.clearCode.observe(viewLifecycleOwner) { binding.codeEdit.setText(EMPTY) }
    }
}
