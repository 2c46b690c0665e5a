/*
 * Shows a full-screen, non-cancelable dialog that loads a device's user agreement page in a
 * WebView and lets the user accept it. The device comes in through arguments written by
 * newInstance, and the Listener is found on the parent fragment or the host context at attach
 * time. Button clicks go to a view model obtained from the devices component, and the dialog
 * observes its agreement state: acceptance notifies the Listener and dismisses, decline dismisses,
 * and failures show a toast. The WebView is created in onResume only while its container is empty,
 * and Accept stays disabled until the page finishes loading without a main-frame error.
 */
package ru.bravania.app.feature.devices.agreement

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.bravania.app.feature.devices.ItemDeviceList
import ru.bravania.app.feature.devices.R
import ru.bravania.app.feature.devices.databinding.FragmentDialogUserAgreementBinding
import ru.bravania.app.feature.devices.getDevicesComponent
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

/**
 * Used both as the log tag and as the fragment tag that openAllowingStateLoss checks to avoid
 * showing a second dialog.
 */
private const val TAG = "UserAgreementDialogFragment"

private const val KEY_ITEM_DEVICE = "item_device"

/**
 * Percentage given to WebSettings.textZoom, so page text renders at three times its normal size.
 */
private const val TEXT_ZOOM = 300

/**
 * While false, the decline button is hidden, so Accept and Cancel are the only visible choices.
 */
private val DEBUG_AGREEMENT = false

class UserAgreementDialogFragment : DialogFragment() {

    interface Listener {
        fun onAccepted(item: ItemDeviceList)
    }

    private lateinit var listener: Listener

    private lateinit var viewModel: UserAgreementViewModel
    private lateinit var viewModelFactory: UserAgreementViewModelFactory
    private lateinit var itemDevice: ItemDeviceList

    internal lateinit var binding: FragmentDialogUserAgreementBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked before the host context. If neither implements Listener,
        // attaching throws.
        listener = parentFragment as? Listener
            ?: context as? Listener
                ?: throw IllegalStateException("no listener found")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the arguments or the device entry are missing, so the dialog never runs
        // without a device.
        itemDevice = arguments
            ?.let {
                // API 33 added the typed getParcelable overload; older releases need the
                // deprecated untyped call.
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelable(KEY_ITEM_DEVICE, ItemDeviceList::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<ItemDeviceList>(KEY_ITEM_DEVICE)
                }
            }
                ?: throw IllegalStateException("device must be provided")
        SLog.d(TAG, "[onCreate] deviceId: %s, url: %s", itemDevice.id, itemDevice.uaUrl)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_user_agreement,
            container,
            false
        )
        // Needed so data binding can observe LiveData exposed by binding.viewModel.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelFactory = requireActivity()
            .getDevicesComponent()
            .agreementComponent
            .build()
            .getViewModelFactory()
        // The parent fragment, not this dialog, is handed to the factory's of as the owner.
        viewModel = viewModelFactory.of(requireParentFragment()).get(UserAgreementViewModel::class.java)
        binding.viewModel = viewModel
        // Back presses and outside taps do not close the dialog; only Cancel, acceptance or
        // decline do.
        isCancelable = false
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        viewModel.userAgreement.observe(viewLifecycleOwner) { agreement ->
            when (agreement) {
                is UserAgreementState.Accepted ->
                    listener.onAccepted(agreement.itemDevice).also {
                        dismissAllowingStateLoss()
                    }
                is UserAgreementState.Declined ->
                    dismissAllowingStateLoss()
                is UserAgreementState.AcceptFailed,
                UserAgreementState.DeclineFailed -> {
                    showShortToast(R.string.error_agreement)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancel dismisses without calling the view model and without notifying the Listener.
        binding.cancelBtn.setOnClickListener { close() }
        binding.acceptBtn.setOnClickListener { viewModel.accept(itemDevice) }
        binding.declineBtn.setOnClickListener { viewModel.decline(itemDevice) }
        binding.declineBtn.visibility = if (DEBUG_AGREEMENT) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every resume, and the child check keeps a second WebView from being
        // added while the first is still in the container.
        binding.webLayout.postIfNoChild { parent ->
            WebView(parent.context).apply {
                with (settings) {
                    // Required for the javascript: URL that onPageFinished loads to inject the
                    // margin.
                    javaScriptEnabled = true
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    textZoom = TEXT_ZOOM
                    setSupportZoom(true)
                }
                webViewClient = object : WebViewClient() {

                    // onPageFinished can still arrive after a failed load, and this flag keeps
                    // Accept disabled in that case.
                    private var loadFailed = false

                    @Suppress("OverridingDeprecatedMember")
                    override fun onReceivedError(
                        view: WebView,
                        errorCode: Int,
                        description: String,
                        failingUrl: String
                    ) {
                        SLog.e(TAG, "[onReceivedError] failed(%s): '%s' = '%s'", failingUrl, errorCode, description)
                        loadFailed = true
                        showShortToast(R.string.error_agreement_loading)
                        hideProgress()
                    }

                    // Reports failures of any resource, so only a failure of the page itself
                    // counts; the older overload above covers platforms that lack this one.
                    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                        SLog.e(TAG, "[onReceivedError] failed(%s): '%s' = '%s'", request.url, error.errorCode, error.description)
                        // Failures of subresources are only logged; they neither block Accept nor
                        // hide the progress indicator.
                        if (!request.isForMainFrame) return
                        loadFailed = true
                        showShortToast(R.string.error_agreement_loading)
                        hideProgress()
                    }

                    override fun onPageFinished(view: WebView, url: String) {
                        SLog.d(TAG, "[onPageFinished] url: %s", url)
                        // Gives the page body a 4% margin; void 0 makes the script return
                        // undefined so the page is not replaced by its result.
                        view.loadUrl("javascript:document.body.style.margin=\"4%\"; void 0")
                        hideProgress()
                        // This is the only place where Accept is enabled.
                        if (!loadFailed) binding.acceptBtn.setEnabled(true)
                    }
                }
                showProgress()
                // Accept is disabled before loading so the agreement cannot be accepted before it
                // has been shown.
                binding.acceptBtn.setEnabled(false)
                loadUrl(itemDevice.uaUrl)
            }.also {
                // Once this child is added, later postIfNoChild calls do nothing.
                parent.addView(it)
            }
        }
    }

    private fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }

    /**
     * Called from both error callbacks and from onPageFinished; hiding an indicator that is
     * already hidden has no effect.
     */
    private fun hideProgress() {
        binding.progress.visibility = View.GONE
    }

    private fun close() {
        dismissAllowingStateLoss()
    }

    companion object {

        @JvmStatic
        fun openAllowingStateLoss(fragment: Fragment, itemDevice: ItemDeviceList) =
            openAllowingStateLoss(fragment.childFragmentManager, itemDevice)

        @JvmStatic
        private fun openAllowingStateLoss(fragmentManager: FragmentManager, itemDevice: ItemDeviceList) {
            // Adds nothing if a fragment with TAG is already present, so repeated calls do not
            // stack dialogs.
            fragmentManager
                .takeIf { it.findFragmentByTag(TAG) == null }
                ?.let {
                    // commitAllowingStateLoss lets this commit run after the state is saved, at
                    // the cost of the add possibly being lost on restore.
                    it.beginTransaction()
                        .add(newInstance(itemDevice), TAG)
                        .commitAllowingStateLoss()
                }
        }

        private fun newInstance(itemDevice: ItemDeviceList): UserAgreementDialogFragment =
            UserAgreementDialogFragment().apply {
                // Storing the device in arguments keeps it across re-creation, and onCreate reads
                // it back from there.
                arguments = Bundle().apply {
                    putParcelable(KEY_ITEM_DEVICE, itemDevice)
                }
            }
    }
}

/**
 * Checks for emptiness immediately, then defers the block through post so that it runs on a later
 * pass of the view's message queue.
 */
private fun ViewGroup.postIfNoChild(block: (parent: ViewGroup) -> Unit) {
    if (childCount == 0) {
        post {
            block(this)
        }
    }
}
