/*
 * Shows a non-cancelable dialog with a transparent window background for one link passed in its
 * arguments. A Dagger subcomponent built with that link supplies the view model factory. Once the
 * view model is bound to the layout, observers react to its events. Dismissal, OK click and error
 * close the dialog. Open, dismissal and OK click also report statistics when the link is a
 * parking-pay link. The OK click starts an ACTION_VIEW intent that carries the device id, and
 * progress shows or hides a child progress dialog.
 */
package ru.bravania.app.feature.device.history.info

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentDialogHistoryInfoBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.history.info.configmanager.isParkingPay
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

class HistoryInfoDialogFragment : DialogFragment() {

    private lateinit var link: String

    private lateinit var binding: FragmentDialogHistoryInfoBinding

    private lateinit var viewModelFactory: HistoryInfoViewModelFactory
    private lateinit var viewModel: HistoryInfoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The link is required: a missing argument throws IllegalStateException here, so instances
        // must come from open(), which fills the argument through newInstance().
        link = arguments?.getString(KEY_LINK) ?: error("link must be provided")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clears the window's default background so only the inflated layout is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate<FragmentDialogHistoryInfoBinding>(
            inflater,
            R.layout.fragment_dialog_history_info,
            container,
            false,
        ).apply {
            // Without a lifecycle owner, LiveData bound in the layout would not update the views.
            lifecycleOwner = this@HistoryInfoDialogFragment
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The link becomes a bound instance of the subcomponent, so every provider in it, such as
        // the config manager provider, works with this dialog's link.
        viewModelFactory = requireActivity().getDeviceFeatureComponent().historyInfoViewComponent
            .link(link).build().viewModelFactory
        viewModel = viewModelFactory.of(this)[HistoryInfoViewModel::class.java]
        // The layout reads the view model from the binding, so it has to be assigned before the
        // observers can usefully fire.
        binding.viewModel = viewModel
        // All observers read viewModel, so they are registered only after it is set above.
        observeOpen()
        observeDismiss()
        observeOkClick()
        observeError()
        observeProgress()
    }

    private fun observeOpen() {
        viewModel.onHistoryInfoOpened.observe(viewLifecycleOwner, { linkStr ->
            val linkUri = Uri.parse(linkStr)
            // Statistics are sent only for parking-pay links; query parameters missing from the
            // link arrive as null and are then left out of the event.
            if (linkUri.isParkingPay(requireContext())) {
                HistoryInfoStatisticsManager.collectOpenParkingPayHistoryEvent(
                    linkUri.eventId,
                    linkUri.mainMessageId,
                    linkUri.activeSessionMessageId,
                    linkUri.buttonScheme,
                    linkUri.activeSessionButtonScheme,
                )
            }
        })
    }

    private fun observeDismiss() {
        viewModel.onDismiss.observe(viewLifecycleOwner, { linkStr ->
            val linkUri = Uri.parse(linkStr)
            // Closes the dialog first, and dismissAllowingStateLoss does not fail if the host
            // state was already saved.
            dismissAllowingStateLoss()
            if (linkUri.isParkingPay(requireContext())) {
                HistoryInfoStatisticsManager.collectRejectParkingPayHistoryEvent(
                    linkUri.eventId,
                    linkUri.mainMessageId,
                    linkUri.activeSessionMessageId,
                    linkUri.buttonScheme,
                    linkUri.activeSessionButtonScheme,
                )
            }
        })
    }

    private fun observeOkClick() {
        viewModel.onOkClick.observe(
            viewLifecycleOwner,
            { (deviceId: Long, linkStr: String) ->
                val linkUri = Uri.parse(linkStr)
                // If no activity handles the URI, only a warning is logged and the dialog still
                // closes below.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, linkUri).apply {
                        // The device id rides along as an extra under a fixed key so the opened
                        // screen can read it.
                        putExtra("ru.bravania.app.extra.DEVICE_ID", deviceId)
                    }
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    SLog.w(TAG, "[observeOkClick] failed: %s", e)
                }
                // Runs whether or not the activity started, so the dialog never stays open after
                // OK.
                dismissAllowingStateLoss()
                if (linkUri.isParkingPay(requireContext())) {
                    HistoryInfoStatisticsManager.collectConfirmParkingPayHistoryEvent(
                        linkUri.eventId,
                        linkUri.mainMessageId,
                        linkUri.activeSessionMessageId,
                        linkUri.buttonScheme,
                        linkUri.activeSessionButtonScheme,
                    )
                }
            })
    }

    private fun observeError() {
        // Any error just closes the dialog; no message is shown here.
        viewModel.onError.observe(viewLifecycleOwner, { dismissAllowingStateLoss() })
    }

    private fun observeProgress() {
        // Observed with the fragment itself rather than viewLifecycleOwner; a null value counts as
        // false and closes the progress dialog.
        viewModel.inProgress.observe(this, { inProgress ->
            if (inProgress == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        })
    }

    companion object {

        private fun newInstance(link: String): HistoryInfoDialogFragment =
            HistoryInfoDialogFragment().apply {
                // With cancelation off, back press or an outside touch does not close the dialog;
                // only view model events or close() do.
                isCancelable = false
                arguments = Bundle().apply {
                    putString(KEY_LINK, link)
                }
            }

        /**
         * Returns null and shows nothing when fm is null; otherwise shows a new dialog under the
         * tag, which defaults to TAG.
         */
        @JvmStatic
        @JvmOverloads
        fun open(
            fm: FragmentManager?,
            link: String,
            tag: String = TAG,
        ): HistoryInfoDialogFragment? {
            return fm?.let {
                SLog.v(TAG, "[open] link: %s, tag: %s", link, tag)
                newInstance(link).also {
                    it.show(fm, tag)
                }
            }
        }

        /**
         * Returns null when fm is null or no fragment has the tag; a found fragment that is not a
         * DialogFragment is left alone.
         */
        @JvmStatic
        @JvmOverloads
        fun close(
            fm: FragmentManager?,
            tag: String = TAG,
        ): Unit? = fm?.findFragmentByTag(tag)?.let {
            SLog.v(TAG, "[close] tag: %s", tag)
            (it as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }
}

private const val TAG = "HistoryInfoDialogFragment"
/**
 * Argument key under which newInstance() stores the link and onCreate() reads it back.
 */
private const val KEY_LINK = "link"

/**
 * These properties read query parameters by the same keys the statistics manager reports, and
 * yield null when a parameter is absent.
 */
private val Uri.eventId: String?
    get() = getQueryParameter(KEY_EVENT_ID)

private val Uri.mainMessageId: String?
    get() = getQueryParameter(KEY_MAIN_MESSAGE_ID)

private val Uri.activeSessionMessageId: String?
    get() = getQueryParameter(KEY_ACTIVE_SESSION_MESSAGE_ID)

private val Uri.buttonScheme: String?
    get() = getQueryParameter(KEY_BUTTON_SCHEME)

private val Uri.activeSessionButtonScheme: String?
    get() = getQueryParameter(KEY_ACTIVE_SESSION_BUTTON_SCHEME)
