/*
 * Shows the groups of one form, chosen by the formName navigation argument, as a tappable list.
 * The lifecycle sets things up in order: onAttach registers the back handler, onCreateView
 * inflates the layout, onViewCreated builds the adapter, and onActivityCreated builds both view
 * models and starts the observers. Tapping a row goes to the form view model, and a biometric
 * event from it opens a prompt whose result is sent back. Load errors become a message on the
 * activity-wide feature view model, which finishes the activity when the message is dismissed.
 */
package ru.bravania.app.feature.xmlsettings.form

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.biometric.BiometricPrompt
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import ru.bravania.app.biometric.showBiometricPrompt
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.xmlsettings.HasToolbar
import ru.bravania.app.feature.xmlsettings.R
import ru.bravania.app.feature.xmlsettings.XmlSettingsFeatureViewModel
import ru.bravania.app.feature.xmlsettings.databinding.FragmentXmlFormBinding
import ru.bravania.app.feature.xmlsettings.forms.GroupItem
import ru.bravania.app.feature.xmlsettings.forms.XmlNoFirmwareVersionException
import ru.bravania.app.feature.xmlsettings.forms.XmlStructureException
import ru.bravania.app.feature.xmlsettings.getFeatureComponent
import ru.bravania.app.ui.DividerDecoration
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showLongToast
import ru.bravania.lib.std.mvvm.of

/**
 * Log tag for the biometric callbacks.
 */
private const val TAG = "XmlFormFragment"

/**
 * Passed as startMargin to the divider decoration between group rows.
 */
private const val GROUP_DIVIDER_MARGIN = 0f

internal class XmlFormFragment : Fragment() {

    /**
     * Set in onCreateView; read in onViewCreated for the list.
     */
    private lateinit var binding: FragmentXmlFormBinding

    private lateinit var featureViewModel: XmlSettingsFeatureViewModel
    private lateinit var viewModel: XmlFormViewModel
    private lateinit var formAdapter: XmlFormAdapter

    /**
     * Kept so onPause can cancel a prompt that is still showing.
     */
    private var biometricPrompt: BiometricPrompt? = null


    /**
     * Supplies formName, used for the view model and the toolbar title, and singleForm, used by
     * the back handler.
     */
    private val args : XmlFormFragmentArgs by navArgs()
    private lateinit var viewModelFactory: XmlFormViewModelFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the callback is tied to the
        // fragment's lifecycle. When the form is shown alone, back first checks for unsaved
        // settings and then finishes the activity; otherwise the form view model handles it.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (args.singleForm) {
                    featureViewModel.checkUnsavedSettings { requireActivity().finish() }
                } else {
                    viewModel.onBackPressed()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_xml_form, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val featureComponent = requireActivity().getFeatureComponent()
        val controllerBuilderComponent = featureComponent.formViewComponentBuilder

        // A sub-component built with the form name, so its factory produces a view model for this
        // form.
        viewModelFactory = controllerBuilderComponent
            .formName(args.formName)
            .build()
            .viewModelFactory

        // Obtained with this fragment as owner. The feature view model below is obtained with the
        // activity instead.
        viewModel = viewModelFactory.of(this).get(XmlFormViewModel::class.java)

        val factory: ViewModelProvider.Factory =
            requireActivity().getFeatureComponent().viewModelFactory
        //This shared view model will always use the same instance until activity is finished.
        featureViewModel = factory.of(requireActivity()).get(XmlSettingsFeatureViewModel::class.java)

        // The title is set only when the activity implements HasToolbar.
        if (requireActivity() is HasToolbar) {
            (requireActivity() as HasToolbar).setToolbarTitle(args.formName)
        }

        // Observers start here, after onViewCreated has created formAdapter, which observeFormItem
        // uses.
        observeInProgress()
        observeFormItem()
        observeError()
        observeCheckBiometry()
    }

    private fun observeInProgress() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed.
        viewModel.inProgress.observe(viewLifecycleOwner) { isInProgress ->
            if (isInProgress == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeFormItem() {
        viewModel.formItem.observe(viewLifecycleOwner) { item ->
            formAdapter.setData(item.groups)
        }
    }

    private fun observeError() {
        // A missing firmware version maps to the connection message and a structure error to the
        // load error. Any other error maps to the offline message.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            val msg = when (error) {
                is XmlNoFirmwareVersionException -> R.string.ble_must_be_connected_message
                is XmlStructureException -> R.string.load_structure_error
                else -> R.string.device_offline_message
            }

            featureViewModel.setOnLoadSettingsError(getString(msg), finishOnDismiss = true)
        }
    }

    private fun observeCheckBiometry() {
        // Each event carries the group to show the prompt for.
        viewModel.checkBiometryEvent.observe(viewLifecycleOwner) { group ->
            showBiometric(group!!)
        }
    }

    private fun showBiometric(group: GroupItem) {
        val title = resources.getString(R.string.fingerprint_enter_to_group)
        // On success the group goes back to the view model as a confirmed click. A failed attempt
        // reports a restriction. An error is logged and shown as a toast, and runCatching keeps an
        // exception from that toast from propagating.
        biometricPrompt = showBiometricPrompt(
            title = title,
            onAuthenticationSucceeded = { result ->
                SLog.v(TAG, "[showBiometric] access granted: %s", result)
                viewModel.onCategoryClickWithBiometric(group)
            },
            onAuthenticationFailed = {
                SLog.v(TAG, "[showBiometric] access denied")
                viewModel.onBiometricRestricted()
            },
            onAuthenticationError = { errorCode, errorString ->
                SLog.e(TAG, "[showBiometric] errorCode: %s, errorString: %s", errorCode, errorString)
                runCatching { showLongToast(errorString.toString()) }
            })
    }

    override fun onPause() {
        super.onPause()
        // Cancels any pending prompt when the screen pauses and drops the reference, so a later
        // prompt starts fresh.
        biometricPrompt?.cancelAuthentication()
        biometricPrompt = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Row taps go to the form view model, which decides what the tap leads to.
        formAdapter = XmlFormAdapter(object : GroupsListener {
            override fun onItemClick(item: GroupItem) {
                viewModel.onCategoryClick(item)
            }
        })
        with(binding.recyclerView) {
            adapter = formAdapter
            addItemDecoration(
                DividerDecoration(
                    context,
                    startMargin = GROUP_DIVIDER_MARGIN,
                    color = context.getColor(ru.bravania.app.R.color.dividerColor),
                    backgroundColor = context.getColor(ru.bravania.app.R.color.sectionBackgroundColor)
                )
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): XmlFormFragment {
            return XmlFormFragment()
        }
    }
}
