/*
 * Shows the two-factor confirmation screen. In onActivityCreated it obtains AuthFeatureViewModel
 * with the activity as owner, then builds a TfaConfirmViewComponent seeded with the ttl argument
 * to create TfaConfirmViewModel with the fragment as owner. Both view models go into the binding,
 * and back presses, the keyboard Done action, progress and errors are routed between the view and
 * TfaConfirmViewModel. onViewCreated runs before onActivityCreated, so code there may touch
 * viewModel only inside callbacks that fire later.
 */
package ru.bravania.app.feature.auth.tfa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.auth.AuthFeatureViewModel
import ru.bravania.app.feature.auth.AuthFeatureViewModelFactory
import ru.bravania.app.feature.auth.R
import ru.bravania.app.feature.auth.databinding.FragmentTfaConfirmBinding
import ru.bravania.app.feature.auth.getAuthFeatureComponent
import ru.bravania.app.feature.auth.tfa.model.EmptyCodeError
import ru.bravania.app.feature.auth.tfa.model.GeneralError
import ru.bravania.app.feature.auth.tfa.model.InvalidCodeError
import ru.bravania.app.feature.auth.tfa.model.SessionExpiredError
import ru.bravania.app.feature.auth.tfa.model.TfaConfirmationData
import ru.bravania.lib.std.mvvm.of

/**
 * Константа содержащая пустую строку.
 */
private const val EMPTY_STRING: String = ""

/**
 * Страница двухфакторной верификации.
 */
class TfaConfirmFragment : Fragment() {
    /**
     * Supplies ttl, which is wrapped in TfaConfirmationData when the view component is built.
     */
    private val args: TfaConfirmFragmentArgs by navArgs()

    private lateinit var binding: FragmentTfaConfirmBinding

    private lateinit var viewModel: TfaConfirmViewModel

    private lateinit var featureViewModel: AuthFeatureViewModel

    /**
     * All lateinit fields are assigned in onCreateView or onActivityCreated; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var featureViewModelFactory: AuthFeatureViewModelFactory
    private lateinit var viewModelFactory: TfaConfirmViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tfa_confirm, container, false)
        // Lets LiveData expressions in the layout update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()

        featureViewModelFactory = activity.getAuthFeatureComponent().viewModelFactory
        featureViewModel = featureViewModelFactory.of(activity)[AuthFeatureViewModel::class.java]

        // Составляет компонент с данными параметрами
        viewModelFactory = activity.getAuthFeatureComponent()
            .tfaConfirmViewComponent
            .confirmationData(TfaConfirmationData(args.ttl))
            .build()
            .viewModelFactory
        viewModel = viewModelFactory.of(this)[TfaConfirmViewModel::class.java]

        binding.featureViewModel = featureViewModel
        binding.viewModel = viewModel
        // The toolbar arrow and the system back button both call viewModel.onBackPressed, so back
        // navigation is decided in one place.
        binding.toolbar.setNavigationOnClickListener { viewModel.onBackPressed() }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed; until
        // then it stays enabled and takes every back press.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
            }
        })

        observeProgress()
        observeErrors()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambda reads viewModel only when an action arrives. Done returns true to consume the
        // event; other actions return false and keep default handling.
        binding.codeEdit.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    viewModel.onConfirmCodeClick()
                    true
                }
                else -> false
            }
        }
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) { progress ->
            when (progress) {
                // Only true opens the dialog; false and null both close it.
                true -> ProgressDialogFragment.open(childFragmentManager)
                else -> ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeErrors() {
        // Each error type maps to a message on codeInput. InvalidCodeError puts attemptsLeft into
        // the format string, and any other value, including null, falls back to EMPTY_STRING.
        viewModel.errors.observe(viewLifecycleOwner) { error ->
            binding.codeInput.error = when (error) {
                is EmptyCodeError -> getString(ru.bravania.app.R.string.empty_code)
                is InvalidCodeError -> getString(
                    ru.bravania.app.R.string.invalid_confirm_code,
                    error.attemptsLeft
                )

                is SessionExpiredError -> getString(ru.bravania.app.R.string.session_expired)
                is GeneralError -> getString(ru.bravania.app.R.string.general_sms_confirm)
                else -> EMPTY_STRING
            }
        }
    }
}
