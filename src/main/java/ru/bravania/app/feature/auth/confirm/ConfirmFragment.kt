/*
 * Shows the SMS code confirmation screen. It inflates the layout binding, builds the view model
 * through a subcomponent seeded with the navigation arguments, and attaches it to the layout. It
 * then shows the view model's progress flag as a progress dialog and its error values as text on
 * the code input. The Done handler is registered in onViewCreated, which runs before
 * onActivityCreated creates the view model. The handler only reads the view model once the key is
 * actually pressed.
 */
package ru.bravania.app.feature.auth.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.auth.R
import ru.bravania.app.feature.auth.databinding.FragmentConfirmBinding
import ru.bravania.app.feature.auth.getAuthFeatureComponent
import ru.bravania.lib.std.mvvm.of
import ru.bravania.app.R as AppR

/**
 * Each of the four ConfirmError values has its own text, so this is used only when the observed
 * value matches none of them.
 */
private const val EMPTY_STRING = ""

class ConfirmFragment : Fragment() {

    private val args: ConfirmFragmentArgs by navArgs()

    private lateinit var viewModel: ConfirmViewModel
    private lateinit var viewModelFactory: ConfirmViewModelFactory
    private lateinit var binding: FragmentConfirmBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_confirm, container, false)
        // Lets LiveData expressions in the layout update the views, with the fragment itself as
        // their lifecycle owner.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = requireActivity()
        val component = activity.getAuthFeatureComponent().confirmViewComponent
        // The builder binds ConfirmData as an instance, so the navigation argument values are
        // available inside the subcomponent's graph.
        viewModelFactory =
            component
                .confirmData(
                    ConfirmData(
                        phone = args.phone,
                        contactId = args.contactId,
                        ttl = args.ttl
                    )
                )
                .build()
                .viewModelFactory

        viewModel = viewModelFactory.of(this).get(ConfirmViewModel::class.java)

        binding.viewModel = viewModel

        // The back arrow goes through the activity's back dispatcher, so any registered back
        // callbacks still run.
        binding.toolbar.setNavigationOnClickListener { activity.onBackPressedDispatcher.onBackPressed() }
        observeProgress()
        observeErrors()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning true only for Done consumes that action. Any other editor action returns false
        // and gets the default handling.
        binding.codeEdit.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    viewModel.onConfirmCodeClick()
                    true
                }
                else -> false
            }
        }
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) {
            // `it == true` treats null the same as false, so a null progress value closes the
            // dialog.
            if (it == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeErrors() {
        viewModel.errors.observe(viewLifecycleOwner) { error ->
            binding.codeInput.error = when (error) {
                ConfirmError.EMPTY_CODE -> getString(AppR.string.empty_code)
                ConfirmError.WRONG_SMS -> getString(R.string.wrong_sms_confirm)
                ConfirmError.EXPIRED_SMS -> getString(R.string.expired_sms_confirm)
                ConfirmError.GENERAL_ERROR -> getString(AppR.string.general_sms_confirm)
                else -> EMPTY_STRING
            }
        }
    }

}
