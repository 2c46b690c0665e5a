/*
 * Shows a list of XML settings forms and groups. It uses an XmlFormsViewModel scoped to this
 * fragment and an XmlSettingsFeatureViewModel obtained from the activity. onCreateView inflates
 * the binding, and onViewCreated builds the adapter and list decorations. onActivityCreated then
 * fetches both view models and subscribes to items, progress, errors and biometric requests. Item
 * clicks go to the view model, and groups needing biometry come back as checkBiometryEvent and
 * open a prompt that onPause cancels.
 */
package ru.bravania.app.feature.xmlsettings.forms

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.biometric.BiometricPrompt
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.biometric.showBiometricPrompt
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.xmlsettings.HasToolbar
import ru.bravania.app.feature.xmlsettings.R
import ru.bravania.app.feature.xmlsettings.XmlSettingsFeatureViewModel
import ru.bravania.app.feature.xmlsettings.databinding.FragmentXmlFormsBinding
import ru.bravania.app.feature.xmlsettings.getFeatureComponent
import ru.bravania.app.ui.DividerDecoration
import ru.bravania.app.ui.SingleDividerDecoration
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showLongToast
import ru.bravania.lib.std.mvvm.of

class XmlFormsFragment : Fragment() {
    private lateinit var featureViewModel: XmlSettingsFeatureViewModel
    private lateinit var viewModel: XmlFormsViewModel
    private lateinit var binding: FragmentXmlFormsBinding
    private var biometricPrompt: BiometricPrompt? = null

    private lateinit var viewModelFactory: XmlFormsViewModelFactory
    private lateinit var formsAdapter: XmlFormsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        SLog.d(TAG, "[onCreate] savedInstanceState: %s, this: %s", savedInstanceState, this)
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is tied to this fragment's lifecycle, so it only takes part in back
        // handling while the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                SLog.w(TAG, "[handleOnBackPressed] no args")
                // If clearSearch reports true, this back press only closes the search and the
                // screen stays open.
                if (viewModel.clearSearch()) return
                // finish is passed as a callback, so the activity closes only if and when
                // checkUnsavedSettings invokes it.
                featureViewModel.checkUnsavedSettings {
                    requireActivity().finish()
                }
            }
        })
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        SLog.d(TAG, "[onCreateView] this: %s", this)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_xml_forms, container, false)
        // Setting the lifecycle owner lets LiveData used in the layout's bindings update the
        // views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        SLog.d(TAG, "[onActivityCreated] this: %s", this)
        super.onActivityCreated(savedInstanceState)

        // A new subcomponent is built on each call, but of(this) keeps the XmlFormsViewModel
        // scoped to this fragment, so a recreated view reuses the same instance.
        viewModelFactory =
                requireActivity().getFeatureComponent().formsViewComponentBuilder.build()
                        .getViewModelFactory()
        viewModel = viewModelFactory.of(this).get(XmlFormsViewModel::class.java)

        // Scoping to the activity means anything else using the same activity gets this same
        // instance.
        featureViewModel = requireActivity().getFeatureComponent().viewModelFactory.of(requireActivity())
                .get(XmlSettingsFeatureViewModel::class.java)

        binding.viewModel = viewModel

        // formsAdapter is already set here because onViewCreated runs before onActivityCreated.
        viewModel.items.observe(viewLifecycleOwner, Observer {
            formsAdapter.setData(it)
        })
        viewModel.inProgress.observe(viewLifecycleOwner, Observer {
            // Any value other than true, including null, closes the progress dialog.
            if (it == true) ProgressDialogFragment.open(childFragmentManager)
            else ProgressDialogFragment.close(childFragmentManager)
        })
        viewModel.error.observe(viewLifecycleOwner, Observer {
            // No firmware version maps to the BLE-connection message and a structure error to the
            // load-structure message. Any other value, including null, falls to the device-offline
            // message.
            val resId = when (it) {
                is XmlNoFirmwareVersionException -> R.string.ble_must_be_connected_message
                is XmlStructureException -> R.string.load_structure_error
                else -> R.string.device_offline_message
            }
            featureViewModel.setOnLoadSettingsError(getString(resId), true)
        })
        viewModel.checkBiometryEvent.observe(viewLifecycleOwner, Observer { showBiometric(it) })
    }

    /**
     * The prompt is kept in a field so onPause can cancel it. Success re-enters the view model
     * through onGroupClickWithBiometric, and failure calls onBiometricRestricted. Errors are only
     * logged and toasted, and runCatching drops any exception from showing the toast.
     */
    private fun showBiometric(group: GroupItem) {
        biometricPrompt = showBiometricPrompt(
                title = resources.getString(R.string.fingerprint_enter_to_group),
                onAuthenticationSucceeded = {
                    SLog.i(TAG, "[showBiometric] access granted: %s", it)
                    viewModel.onGroupClickWithBiometric(group)
                },
                onAuthenticationFailed = {
                    SLog.w(TAG, "[showBiometric] access denied")
                    viewModel.onBiometricRestricted()
                },
                onAuthenticationError = { errorCode, errorString ->
                    SLog.e(TAG, "[showBiometric] errorCode: %s, errorString: %s", errorCode, errorString)
                    runCatching { this.showLongToast(errorString.toString()) }
                }
        )
    }

    override fun onResume() {
        super.onResume()
        // The hosting activity must implement HasToolbar, otherwise this cast throws a
        // ClassCastException.
        with (requireActivity() as HasToolbar) {
            setToolbarTitle(getString(R.string.settings_advanced))
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here keeps a prompt from staying open over a paused screen. Clearing the
        // field then lets the old prompt go.
        biometricPrompt?.cancelAuthentication()
        biometricPrompt = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        formsAdapter = XmlFormsAdapter(object : SettingsListener {
            override fun onFormItemClick(item: FormItem) {
                viewModel.onFormClick(item)
            }

            override fun onGroupItemClick(item: GroupWrapperItem) {
                viewModel.onGroupClick(item.group)
            }
        })
        // This must run after formsAdapter is assigned, since setupRecyclerView installs it and
        // every divider predicate reads its currentList.
        binding.recyclerView.setupRecyclerView()
    }

    private fun RecyclerView.setupRecyclerView() {
        this.adapter = formsAdapter
        val dividerColor = context.getColor(ru.bravania.app.R.color.dividerColor)
        val backgroundColor = context.getColor(ru.bravania.app.R.color.sectionBackgroundColor)
        // Draws a single divider under an item whose next item is a section, e.g. in [form,
        // section, form] only position 0 gets one. The area behind it stays transparent.
        addItemDecoration(SingleDividerDecoration(
                context,
                predicate = { position ->
                    val current = formsAdapter.currentList
                    val hasNext = position < current.size - 1
                    val nextIsSection = hasNext && current[position + 1] is FormSectionItem
                    hasNext && nextIsSection
                }
        ))
        // Draws an indented divider under every FormItem that is not last. For [form, form,
        // section], positions 0 and 1 get it, and position 1 also gets the single divider above.
        addItemDecoration(DividerDecoration(
                context = context,
                startMargin = FORM_DIVIDER_MARGIN,
                color = dividerColor,
                backgroundColor = backgroundColor,
                predicate = { position ->
                    val current = formsAdapter.currentList
                    val hasNext = position < current.size - 1
                    val nextIsWrapper = hasNext && current[position] is FormItem
                    hasNext && nextIsWrapper
                }
        ))
        // Draws a full-width divider under a GroupWrapperItem unless it is last or the next item
        // is a section. For [group, group, section], only position 0 qualifies, because position 1
        // is followed by a section.
        addItemDecoration(DividerDecoration(
                context = context,
                startMargin = GROUP_DIVIDER_MARGIN,
                color = dividerColor,
                backgroundColor = backgroundColor,
                predicate = { position ->
                    val current = formsAdapter.currentList
                    val self = current.getOrNull(position)
                    val next = current.getOrNull(position + 1)

                    val hasNext = position < current.size - 1
                    val nextIsWrapper = hasNext && self is GroupWrapperItem
                    val nextIsSection = hasNext && next is FormSectionItem

                    hasNext && nextIsWrapper && !nextIsSection
                }
        ))
    }

    companion object {
        private const val TAG = "XmlFormsFragment"

        /**
         * Passed as startMargin, so form dividers start inset while group dividers span from the
         * start edge.
         */
        private const val FORM_DIVIDER_MARGIN = 56f
        private const val GROUP_DIVIDER_MARGIN = 0f

        @JvmStatic
        fun newInstance(): XmlFormsFragment = XmlFormsFragment()
    }
}
