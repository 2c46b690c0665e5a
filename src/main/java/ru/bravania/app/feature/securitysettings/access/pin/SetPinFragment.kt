/*
 * Collects a four-digit PIN from an on-screen keypad into four pin cells, then asks for it a
 * second time and passes it to the view model only when both entries match. Digit buttons fill the
 * first empty cell and backspace clears the last filled one. Each change posts onPinChanged to the
 * toolbar's queue, and that method acts only once all four cells hold a character. A full entry is
 * stored as pin1 or pin2, the two are compared, the cells are cleared and the toolbar title
 * switches between the enter and confirm prompts.
 */
package ru.bravania.app.feature.securitysettings.access.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import kotlin.text.isBlank
import ru.bravania.app.R
import ru.bravania.app.feature.appsettings.databinding.FragmentPinBinding
import ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureViewModel
import ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureViewModelFactory
import ru.bravania.app.feature.securitysettings.getSecuritySettingsFeatureComponent
import ru.bravania.app.ui.PinViewApp
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.doVibrate
import ru.bravania.lib.std.android.getVibrator
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

private const val TAG = "SetPinFragment"

/**
 * Characters the keypad buttons put into the cells; composePin joins them in cell order, so
 * pressing 1, 2, 3, 4 gives "1234".
 */
private const val KEY_NUMBER_0: Char = '0'
private const val KEY_NUMBER_1: Char = '1'
private const val KEY_NUMBER_2: Char = '2'
private const val KEY_NUMBER_3: Char = '3'
private const val KEY_NUMBER_4: Char = '4'
private const val KEY_NUMBER_5: Char = '5'
private const val KEY_NUMBER_6: Char = '6'
private const val KEY_NUMBER_7: Char = '7'
private const val KEY_NUMBER_8: Char = '8'
private const val KEY_NUMBER_9: Char = '9'

/**
 * Becomes 5f for the DecelerateInterpolator of showAnim.
 */
private const val DECELERATE_FACTOR = 5

/**
 * Duration handed to doVibrate when the confirmation entry differs from the first one.
 */
private const val VIBRATE_DURATION: Long = 500

class SetPinFragment : Fragment() {

    private lateinit var binding: FragmentPinBinding
    /**
     * An empty pin1 means the first entry is still awaited; pin2 holds the confirmation and is
     * reset to empty after a mismatch.
     */
    private var pin1: String = ""
    private var pin2: String = ""
    private lateinit var shakeAnim: Animation
    private lateinit var showAnim: Animation

    /**
     * True only when every one of the four cells has a character; onPinChanged returns early
     * otherwise.
     */
    private val filled: Boolean
        get() = binding.securePin1.pinChar != null &&
                binding.securePin2.pinChar != null &&
                binding.securePin3.pinChar != null &&
                binding.securePin4.pinChar != null

    private lateinit var viewModelFactory: SecuritySettingsFeatureViewModelFactory
    private lateinit var viewModel: SecuritySettingsFeatureViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        shakeAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_shake)
        // Uses a decelerating interpolator, and its listener callbacks do nothing.
        showAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_show_once).apply {
            interpolator = DecelerateInterpolator(DECELERATE_FACTOR.toFloat())
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) = Unit
                override fun onAnimationEnd(animation: Animation) = Unit
                override fun onAnimationStart(animation: Animation) = Unit
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<FragmentPinBinding>(
            inflater, ru.bravania.app.feature.appsettings.R.layout.fragment_pin, container, false
        ).apply {
            // Lets the data-bound layout observe LiveData with this fragment's lifecycle.
            lifecycleOwner = this@SetPinFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            // The toolbar's navigation icon behaves like the system back action.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // Every digit button goes through onEnterChar, so input order fixes the cell order.
        binding.keyBtn1.setOnClickListener { onEnterChar(KEY_NUMBER_1) }
        binding.keyBtn2.setOnClickListener { onEnterChar(KEY_NUMBER_2) }
        binding.keyBtn3.setOnClickListener { onEnterChar(KEY_NUMBER_3) }
        binding.keyBtn4.setOnClickListener { onEnterChar(KEY_NUMBER_4) }
        binding.keyBtn5.setOnClickListener { onEnterChar(KEY_NUMBER_5) }
        binding.keyBtn6.setOnClickListener { onEnterChar(KEY_NUMBER_6) }
        binding.keyBtn7.setOnClickListener { onEnterChar(KEY_NUMBER_7) }
        binding.keyBtn8.setOnClickListener { onEnterChar(KEY_NUMBER_8) }
        binding.keyBtn9.setOnClickListener { onEnterChar(KEY_NUMBER_9) }
        binding.keyBtn0.setOnClickListener { onEnterChar(KEY_NUMBER_0) }
        binding.backspaceBtn.setOnClickListener { onDeleteClick() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws IllegalStateException if the fragment is not attached to an activity.
        val activity = getActivity() ?: error("activity is null")
        viewModelFactory = getSecuritySettingsFeatureComponent(activity).viewModelFactory
        viewModel =
            viewModelFactory.of(activity)
                .get(SecuritySettingsFeatureViewModel::class.java)
        // The binding already exists here because onCreateView runs before onActivityCreated.
        binding.viewModel = viewModel
    }

    private fun onDeleteClick() {
        val pinView = findLastFilledPin()
        if (pinView != null) {
            pinView.pinChar = null
            // After a deletion the cells can't all be full, so the posted onPinChanged returns at
            // its first check.
            binding.toolbar.post { onPinChanged() }
        } else {
            // Nothing left to delete: restart entering a new PIN
            pin1 = ""
            pin2 = ""
            binding.toolbar.setTitle(R.string.settings_application_enter_new_pin)
        }
    }

    private fun onEnterChar(c: Char) {
        val pinView = findFirstEmptyPin()
        // If all four cells are already filled, the press is ignored.
        if (pinView != null) {
            pinView.pinChar = c
            // Posting runs onPinChanged after this click handler returns instead of inside it.
            binding.toolbar.post { onPinChanged() }
        }
    }

    // The first full entry is stored as pin1, the second one as its confirmation in pin2
    private fun onPinChanged() {
        if (!filled) return

        val pin = composePin()
        SLog.v(TAG, "[onPinChanged] pin entered")

        // For example, a first entry "1234" becomes pin1. A second entry "1235" becomes pin2 and
        // fails the match, while a second entry "1234" matches and triggers onPinCreated.
        if (pin1.isBlank()) {
            pin1 = pin
        } else if (pin2.isBlank()) {
            pin2 = pin
        }
        SLog.v(TAG, "[onPinChanged] pin1 set: %s, pin2 set: %s", pin1.isNotBlank(), pin2.isNotBlank())

        // Both entries must be non-blank and equal, and pin here equals pin2.
        val isRepeatedSuccessfully = pin1.isNotBlank() && pin1 == pin2
        if (isRepeatedSuccessfully) {
            viewModel.onPinCreated(pin)
        } else if (pin2.isNotBlank()) {
            // On a mismatch only pin2 is dropped, so the user retries the confirmation against the
            // same pin1.
            vibrate()
            showShortToast(R.string.auth_pin_do_not_match)
            pin2 = ""
        }
        // Once the cells are full they are emptied whatever the outcome, ready for the next entry.
        clearPin()
        binding.toolbar.setTitle(
            if (pin1.isNotBlank()) R.string.settings_application_confirm_pin
            else R.string.settings_application_enter_new_pin
        )
    }

    /**
     * Only called when filled is true, so the result always has four characters.
     */
    private fun composePin() = buildString {
        binding.securePin1.pinChar?.let { append(it) }
        binding.securePin2.pinChar?.let { append(it) }
        binding.securePin3.pinChar?.let { append(it) }
        binding.securePin4.pinChar?.let { append(it) }
    }

    /**
     * Scans cells 1 to 4 and returns the first without a character, or null when all are set.
     */
    private fun findFirstEmptyPin(): PinViewApp? {
        return when {
            binding.securePin1.pinChar == null -> binding.securePin1
            binding.securePin2.pinChar == null -> binding.securePin2
            binding.securePin3.pinChar == null -> binding.securePin3
            binding.securePin4.pinChar == null -> binding.securePin4
            else -> null
        }
    }

    /**
     * Scans from cell 4 back to cell 1, so backspace removes the most recently entered digit.
     */
    private fun findLastFilledPin(): PinViewApp? {
        return when {
            binding.securePin4.pinChar != null -> binding.securePin4
            binding.securePin3.pinChar != null -> binding.securePin3
            binding.securePin2.pinChar != null -> binding.securePin2
            binding.securePin1.pinChar != null -> binding.securePin1
            else -> null
        }
    }

    private fun clearPin() {
        binding.securePin4.pinChar = null
        binding.securePin3.pinChar = null
        binding.securePin2.pinChar = null
        binding.securePin1.pinChar = null
    }

    private fun vibrate() {
        // requireContext throws if the fragment is no longer attached.
        doVibrate(requireContext().getVibrator(), VIBRATE_DURATION)
    }
}
