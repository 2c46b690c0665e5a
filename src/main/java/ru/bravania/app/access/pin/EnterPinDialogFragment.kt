/*
 * Shows a PIN entry dialog and connects its views to an EnterPinViewModel. onCreateView inflates
 * the data-bound layout, onViewCreated routes keypad and logout clicks, and onActivityCreated
 * builds the model from the app component, stores it in the binding, then starts observing the
 * pin, its state and the extra key type. The viewModel property reads the model from the binding,
 * so it can only be used after onActivityCreated has assigned it. Each observer redraws one part
 * of the screen from a single LiveData.
 */
package ru.bravania.app.access.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import ru.bravania.app.R
import ru.bravania.app.access.AccessDialogFragment
import ru.bravania.app.access.AccessViewModelFactory
import ru.bravania.app.databinding.FragmentDialogAccessPinBinding
import ru.bravania.app.getAppComponent
import ru.bravania.app.ui.PinKeyboardListener
import ru.bravania.app.ui.PinViewState
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

private const val TAG = "EnterPinDialogFragment"

class EnterPinDialogFragment : AccessDialogFragment() {

    /**
     * The model lives only in the binding; before onActivityCreated assigns it, the !! throws, so
     * keypad callbacks depend on that step having run.
     */
    override val viewModel: EnterPinViewModel
        get() = binding.viewModel!!

    private lateinit var binding: FragmentDialogAccessPinBinding
    private lateinit var viewModelFactory: AccessViewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_access_pin, container, false)
        // Lets the binding observe LiveData that it reads, scoped to this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            logoutBtn.setOnClickListener { showLogoutDialog() }
            // Keypad characters and the extra key are forwarded unchanged; all pin logic stays in
            // the model.
            pinKeyboard.setListener(object : PinKeyboardListener {
                override fun onCharClick(newChar: Char) {
                    this@EnterPinDialogFragment.viewModel.onEnterChar(newChar)
                }

                override fun onExtra2Click() {
                    this@EnterPinDialogFragment.viewModel.onExtra2Click()
                }
            })
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val appComponent = requireActivity().getAppComponent()
        val accessViewComponent = appComponent.accessViewComponent().build()
        viewModelFactory = accessViewComponent.viewModelFactory
        // A fresh access view component is built on every call, and its factory is used to obtain
        // the model for this fragment.
        binding.viewModel = of(viewModelFactory, this).get(EnterPinViewModel::class.java)
        // super runs after the model is assigned, so viewModel is already readable there.
        super.onActivityCreated(savedInstanceState)
        // Observers use viewLifecycleOwner, so they stop with the view rather than with the
        // fragment.
        observePin()
        observePinState()
        observeExtra2ButtonType()
    }

    private fun observePinState() {
        // Description text turns red-style only for ERROR; IDLE and IN_PROGRESS share the light
        // color.
        viewModel.pinState.observe(viewLifecycleOwner) { state ->
            val descriptionColorId = when (state) {
                PinState.ERROR -> R.color.unreadIndicatorColor
                else -> R.color.lightColor
            }
            val descriptionColor = ContextCompat.getColor(requireContext(), descriptionColorId)
            binding.description.setTextColor(descriptionColor)

            // An exhaustive one-to-one mapping, so adding a PinState value will not compile until
            // this when handles it.
            val pinViewState = when (state) {
                PinState.ERROR -> PinViewState.ERROR
                PinState.IN_PROGRESS -> PinViewState.IN_PROGRESS
                PinState.IDLE -> PinViewState.IDLE
            }
            binding.pin.setPinViewState(pinViewState)
        }
    }

    private fun observeExtra2ButtonType() {
        viewModel.extra2ButtonType.observe(viewLifecycleOwner) { type ->
            binding.pinKeyboard.setExtra2Visible(type != Extra2ButtonType.NONE)

            when (type) {
                Extra2ButtonType.BIOMETRICS -> binding.pinKeyboard.setExtra2ImageResource(R.drawable.ic_fingerprint_white_24dp)
                Extra2ButtonType.REMOVE -> binding.pinKeyboard.setExtra2ImageResource(R.drawable.ic_backspace_white_24dp)
                else -> Unit
            }
        }
    }

    private fun observePin() {
        viewModel.pin.observe(viewLifecycleOwner) { pin ->
            SLog.v(TAG, "[observePin] pin length: %d", pin?.length ?: 0)
            binding.pin.setPin(pin!!)
        }
    }

    companion object {
        @JvmStatic
        fun showAllowingStateLoss(fragmentManager: FragmentManager, tag: String) {
            fragmentManager
                    .beginTransaction()
                    .add(EnterPinDialogFragment(), tag)
                    .commitNowAllowingStateLoss()
        }
    }
}
