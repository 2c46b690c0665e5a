/*
 * Runs the PIN-setup screen by wiring two view models to the layout: a screen-level
 * SetPinLockViewModel and a LockSettingsFeatureViewModel shared through the activity. Keypad,
 * toolbar and back presses go to the screen model, and its LiveData (pin, hint, error flag, button
 * visibility) is rendered onto the views. A finished PIN emitted by onPinCreated, and any
 * pattern-lock key press, are handed to the feature model. The binding is made in onCreateView and
 * the view models in onActivityCreated, so the back callback from onAttach relies on viewModel
 * being set before any back press arrives.
 */
package ru.bravania.app.feature.locksettings.pin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.locksettings.LockSettingsFeatureViewModel
import ru.bravania.app.feature.locksettings.LockSettingsFeatureViewModelFactory
import ru.bravania.app.feature.locksettings.R
import ru.bravania.app.feature.locksettings.databinding.FragmentSetPinLockBinding
import ru.bravania.app.feature.locksettings.getLockSettingsFeatureComponent
import ru.bravania.app.ui.PinKeyboardListener
import ru.bravania.app.ui.PinViewState
import ru.bravania.lib.std.mvvm.of

class SetPinLockFragment : Fragment() {

    private lateinit var featureViewModelFactory: LockSettingsFeatureViewModelFactory
    private lateinit var viewModelFactory: SetPinLockViewModelFactory
    private lateinit var featureViewModel: LockSettingsFeatureViewModel
    private lateinit var viewModel: SetPinLockViewModel
    private lateinit var binding: FragmentSetPinLockBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner and always enabled, so every back press
        // is routed to the view model while the fragment lives.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        viewModel.onBackPressed()
                    }
                }
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_set_pin_lock,
            container,
            false
        )
        // Using the view lifecycle lets layout LiveData bindings update and stop together with the
        // view rather than the fragment.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        featureViewModelFactory = activity.getLockSettingsFeatureComponent().viewModelFactory
        // Requested with the activity as owner, unlike viewModel below, which uses the fragment.
        featureViewModel = featureViewModelFactory
            .of(activity)
            .get(LockSettingsFeatureViewModel::class.java)

        // Builds a fresh view-scoped component each time onActivityCreated runs.
        viewModelFactory = activity
            .getLockSettingsFeatureComponent()
            .setPinLockComponent
            .build()
            .viewModelFactory

        viewModel = viewModelFactory
            .of(this)
            .get(SetPinLockViewModel::class.java)

        binding.setFeatureViewModel(featureViewModel)
        binding.setViewModel(viewModel)
        observeIsFinishOnBack()

        binding.toolbar.setNavigationOnClickListener {
            viewModel.onBackPressed()
        }
        // Returns true for every item, so any menu click counts as handled even if it is not
        // close.
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.close) viewModel.onCloseClick()
            true
        }
        viewModel.onPinCreated.observe(viewLifecycleOwner) { pin ->
            featureViewModel.onPinCreated(pin)
        }
        // A null value counts as no error: true gives unreadIndicatorColor and ERROR, while false
        // or null gives lightColor and IDLE.
        viewModel.hasError.observe(viewLifecycleOwner) { hasError ->
            val colorRes = if (hasError == true) {
                ru.bravania.app.R.color.unreadIndicatorColor
            } else {
                ru.bravania.app.R.color.lightColor
            }
            val color = ContextCompat.getColor(requireContext(), colorRes)
            binding.description.setTextColor(color)

            val pinViewState = if (hasError == true) {
                PinViewState.ERROR
            } else {
                PinViewState.IDLE
            }
            binding.pin.setPinViewState(pinViewState)
        }
        viewModel.pinHint.observe(viewLifecycleOwner) { pinHint ->
            binding.description.setText(
                when (pinHint) {
                    PinHint.CREATE_PIN -> R.string.auth_create_pin_lock
                    PinHint.REPEAT_PIN -> R.string.auth_repeat_pin_lock
                    PinHint.PIN_NOT_MATCH -> ru.bravania.app.R.string.auth_pin_do_not_match
                }
            )
        }
        // Extra1 is the key that switches to pattern lock, as the listener below shows.
        viewModel.patternBtnVisible.observe(viewLifecycleOwner) { visible ->
            binding.pinKeyboard.setExtra1Visible(visible)
        }
        featureViewModel.closeBtnVisible.observe(viewLifecycleOwner) { visible ->
            binding.toolbar.menu.findItem(R.id.close).isVisible = visible
        }
        observePin()
        binding.pinKeyboard.setListener(
            object : PinKeyboardListener {
                override fun onCharClick(number: Char) {
                    onEnterChar(number)
                }

                override fun onExtra1Click() {
                    featureViewModel.onPatternLockClick()
                }

                override fun onExtra2Click() {
                    onDeleteClick()
                }
            }
        )
    }

    private fun observePin() {
        viewModel.pin.observe(viewLifecycleOwner) { pin ->
            binding.pin.setPin(pin)
            // The delete key (Extra2) shows only when the pin has non-blank text, so "" hides it
            // and "1" shows it.
            binding.pinKeyboard.setExtra2Visible(pin.isNotBlank())
        }
    }

    private fun observeIsFinishOnBack() {
        featureViewModel.finishOnBack.observe(viewLifecycleOwner) { finishOnBack ->
            if (finishOnBack == true) {
                binding.toolbar.setNavigationIcon(ru.bravania.app.R.drawable.ic_arrow_back_white_24dp)
            } else {
                binding.toolbar.setNavigationIcon(null)
            }
        }
    }

    private fun onDeleteClick() {
        viewModel.onDeleteClick()
    }

    private fun onEnterChar(number: Char) {
        viewModel.onEnterChar(number)
    }
}
