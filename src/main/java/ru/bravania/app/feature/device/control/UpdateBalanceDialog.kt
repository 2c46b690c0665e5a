/*
 * Dialog that lets the user top up a device's balance: open a payment page, copy the device phone
 * number, or send a balance-update command. newInstance stores the payment URL and command key in
 * the fragment arguments, and onCreate reads them back. onActivityCreated builds
 * UpdateBalanceViewModel and CommandsViewModel from the device feature component. It then
 * subscribes to the view model's one-shot events, which turn button clicks into a browser launch,
 * a clipboard copy, a posted command or a dismissal. open and close find the dialog through a
 * FragmentManager tag.
 */
package ru.bravania.app.feature.device.control

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.commands.CommandViewModelFactory
import ru.bravania.app.feature.device.commands.CommandsViewModel
import ru.bravania.app.feature.device.control.item.ItemTelemetryBalance
import ru.bravania.app.feature.device.databinding.FragmentUpdateBalanceBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.mvvm.of
import ru.bravania.lib.log.SLog

private const val KEY_PAYMENT_URL = "paymentUrl"

private const val KEY_CMD = "cmdKey"

private const val TAG = "UpdateBalanceDialog"

class UpdateBalanceDialog : DialogFragment() {

    private lateinit var paymentUrl: String

    private lateinit var cmdKey: String

    private lateinit var binding: FragmentUpdateBalanceBinding

    private lateinit var viewModelFactory: UpdateBalanceViewModelFactory

    private lateinit var viewModel: UpdateBalanceViewModel

    private lateinit var cmdViewModelFactory: CommandViewModelFactory

    private lateinit var cmdViewModel: CommandsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lambda evaluates to Unit, so the trailing error fires only when arguments is null; a
        // missing key inside the bundle throws on its own line.
        arguments?.let { bundle ->
            paymentUrl = bundle.getString(KEY_PAYMENT_URL) ?: error("paymentUrl must not ne null")
            cmdKey = bundle.getString(KEY_CMD) ?: error("cmdKey must not ne null")
        } ?: error("paymentUrl must not ne null")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window background is made transparent so that only the inflated layout's own shape
        // shows.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_balance, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()

        // The view models are built here rather than in onCreateView because the device feature
        // component is reached through the activity.
        viewModelFactory = activity.getDeviceFeatureComponent().updateBalanceComponent.build().viewModelFactory
        viewModel = viewModelFactory.of(activity).get(UpdateBalanceViewModel::class.java)
        binding.viewModel = viewModel
        cmdViewModelFactory = activity.getDeviceFeatureComponent().commandComponent.build().viewModelFactory
        cmdViewModel = cmdViewModelFactory.of(activity).get(CommandsViewModel::class.java)
        // Each observer ignores the event value and acts only on the fact that it fired; dismiss
        // runs after the browser intent has been started.
        viewModel.openBrowserEvent.observe(viewLifecycleOwner, Observer { openBrowser(paymentUrl).also { dismiss() } })
        viewModel.copyToClipboardEvent.observe(viewLifecycleOwner, Observer { copyText(it) })
        // The command goes through CommandsViewModel using the key taken from the arguments, and
        // the dialog closes straight away without waiting for a result.
        viewModel.updateBalanceEvent.observe(viewLifecycleOwner, Observer { updateBalance(cmdKey).also { dismiss() } })
        viewModel.cancelEvent.observe(viewLifecycleOwner, Observer { dismiss() })
    }

    private fun updateBalance(cmdKey: String) = cmdViewModel.postCmd(cmdKey)

    private fun openBrowser(url: String) = openBrowser(Uri.parse(url))

    private fun openBrowser(uri: Uri) = startActivity(Intent(Intent.ACTION_VIEW).apply { data = uri })

    private fun copyText(text: String) {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is left empty, so only the phone text itself is copied.
        val clip = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(activity, activity?.resources?.getString(R.string.copied_to_clipboard_phone), Toast.LENGTH_SHORT).show()
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun open(item: ItemTelemetryBalance, fm: FragmentManager?, tag: String = TAG): Unit? =
            fm?.let {
                // Nothing is added when a fragment with this tag already exists, so repeated calls
                // do not stack duplicate dialogs.
                if (it.findFragmentByTag(tag) == null) {
                    SLog.v(TAG, "[open] tag: %s", tag)
                    // commitAllowingStateLoss lets the dialog be added even after the activity has
                    // saved its state.
                    it.beginTransaction()
                        .add(newInstance(item), tag)
                        .commitAllowingStateLoss()
                }
            }

        @JvmStatic
        @JvmOverloads
        fun close(fm: FragmentManager?, tag: String = TAG): Unit? =
            fm?.let {
                // A fragment found under the tag is dismissed only if it is a DialogFragment; any
                // other fragment under that tag is left alone.
                it.findFragmentByTag(tag)?.let { fragment ->
                    SLog.v(TAG, "[close] tag: %s", tag)
                    (fragment as? DialogFragment)?.dismissAllowingStateLoss()
                }
            }

        /**
         * A null paymentUrl or cmdKey in the item is stored as-is, which makes onCreate throw
         * later.
         */
        fun newInstance(item: ItemTelemetryBalance): UpdateBalanceDialog =
                UpdateBalanceDialog().apply {
                    arguments = Bundle().apply {
                        putString(KEY_PAYMENT_URL, item.paymentUrl)
                        putString(KEY_CMD, item.cmdKey)
                    }
                }
    }
}
