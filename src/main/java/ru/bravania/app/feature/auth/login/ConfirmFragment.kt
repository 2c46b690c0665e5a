/*
 * Shows the SMS code confirmation screen. It inflates a data-bound layout, then builds a
 * ConfirmViewComponent from the navigation arguments to get the factory for ConfirmViewModel. Once
 * the viewModel is set on the binding, the layout reads from it. Progress and error LiveData drive
 * a progress dialog and the code input's error text. Pressing Done on the keyboard calls the view
 * model's confirm handler.
 */
package ru.bravania.app.feature.auth.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.auth.R
import ru.bravania.app.feature.auth.databinding.FragmentConfirmBinding
import ru.bravania.app.feature.auth.getAuthFeatureComponent
import ru.bravania.app.navigation.NavFragment
import ru.bravania.lib.std.mvvm.of

class ConfirmFragment : NavFragment() {
    private val args: ConfirmFragmentArgs by navArgs()

    private lateinit var binding: FragmentConfirmBinding
    private lateinit var viewModel: ConfirmViewModel
    private lateinit var viewModelFactory: ConfirmViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_confirm,
            container,
            false
        )
        // Without a lifecycle owner, the layout's binding expressions would not observe LiveData
        // and would not update.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The navigation arguments are bound into the subcomponent as ConfirmData, so each screen
        // gets a factory built for its own phone, contact and ttl.
        viewModelFactory = getAuthFeatureComponent(requireActivity())
            .confirmViewComponent()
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
        binding.toolbar.setupWithNavController(findNavController())
        // A null value counts as not in progress and closes the dialog. Using childFragmentManager
        // ties the dialog to this fragment.
        viewModel.inProgress.observe(viewLifecycleOwner) {
            if (it == true) ProgressDialogFragment.open(childFragmentManager)
            else ProgressDialogFragment.close(childFragmentManager)
        }
        viewModel.errors.observe(viewLifecycleOwner) {
            // The when is used as an expression, so it must cover every ConfirmError value; adding
            // a new value needs a new branch here.
            val error = when (it) {
                ConfirmError.EMPTY_CODE -> resources.getString(R.string.empty_code)
                ConfirmError.WRONG_SMS -> resources.getString(R.string.wrong_sms_confirm)
                ConfirmError.EXPIRED_SMS -> resources.getString(R.string.expired_sms_confirm)
                ConfirmError.GENERAL_ERROR -> resources.getString(R.string.general_sms_confirm)
            }
            binding.codeInput.error = error
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Submitting the code from the keyboard confirms it
        binding.codeEdit.setOnEditorActionListener { _, actionId,
                                                     _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    viewModel.onConfirmCodeClick()
                    // Returning true consumes the Done action. Other actions return false and get
                    // the default handling.
                    true
                }
                else -> false
            }
        }
    }
}
