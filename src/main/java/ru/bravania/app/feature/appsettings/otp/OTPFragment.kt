/*
 * Shows the one-time-password screen by inflating a data-bound layout, obtaining OTPViewModel
 * through a factory from the feature's Dagger component, and binding it to the layout. The view
 * model drives the screen through LiveData. A progress flag opens or closes a shared progress
 * dialog, and a timer flag locks and recolors the generate button while a countdown runs. Single
 * events show the password, show error dialogs or copy text to the clipboard. onCreateView must
 * run before onActivityCreated, because the latter uses both binding and the fragment's view.
 */
package ru.bravania.app.feature.appsettings.otp

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.appsettings.getAppsettingsFeatureComponent
import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.appsettings.databinding.FragmentOtpBinding
import ru.bravania.app.mvvm.of
import ru.bravania.lib.std.android.getThemeColor

internal class OTPFragment : Fragment() {

    /**
     * Holds at most one dialog: showErrorDialog dismisses the previous one before showing a new
     * one, and onPause dismisses the current one so it does not stay over a paused screen.
     */
    private var errorDialog: Dialog? = null
    private lateinit var binding: FragmentOtpBinding
    private lateinit var viewModelFactory: OTPViewModelFactory
    private lateinit var viewModel: OTPViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_otp, container, false)
        // Without a lifecycle owner, the layout's bindings would not observe the view model's
        // LiveData and would not refresh when values change.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A new view subcomponent is built on every call, and its factory is handed to of(this) to
        // obtain the view model.
        viewModelFactory = with(requireActivity()) {
            getAppsettingsFeatureComponent().getOtpViewComponent().build().viewModelFactory
        }
        viewModel = viewModelFactory.of(this).get(OTPViewModel::class.java)
        binding.viewModel = viewModel

        // view is non-null here only because onCreateView has already returned binding.root.
        view!!
            .findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener { requireActivity().onBackPressed() }

        with(viewModel) {
            inProgress.observe(viewLifecycleOwner, Observer<Boolean> {
                // Comparing with true means a null value closes the dialog as well.
                if (it == true) {
                    ProgressDialogFragment.open(fragmentManager)
                } else {
                    ProgressDialogFragment.close(fragmentManager)
                }

            })
            timerComplete.observe(viewLifecycleOwner, Observer<Boolean> {
                // false means a countdown is running, so the timer is shown and the button is
                // greyed and disabled. true restores the button. A null value matches neither
                // branch and leaves the views as they are.
                if (it == false) {
                    view!!.findViewById<AppCompatTextView>(R.id.otpTimer).visibility =
                        View.VISIBLE
                    view!!.findViewById<Button>(R.id.generateOtp).setBackgroundColor(
                        requireContext().getThemeColor(ru.bravania.app.R.attr.inactiveBtnColor)
                    )
                    view!!.findViewById<Button>(R.id.generateOtp).isEnabled = false
                } else if (it == true) {
                    view!!.findViewById<AppCompatTextView>(R.id.otpTimer).visibility =
                        View.GONE
                    view!!.findViewById<Button>(R.id.generateOtp).setBackgroundColor(
                        requireContext().getThemeColor(ru.bravania.app.R.attr.greenColorBtn)
                    )
                    view!!.findViewById<Button>(R.id.generateOtp).isEnabled = true
                }
            })
            otp.observe(viewLifecycleOwner, Observer<ItemOneTimePassword> {
                // Nothing here hides the password block again, so once a password arrives the
                // block stays visible.
                view!!.findViewById<ConstraintLayout>(R.id.otpLayout).visibility =
                    View.VISIBLE
                view!!.findViewById<AppCompatTextView>(R.id.otp).text = it.password


            })
            onAlreadySentEvent.observe(viewLifecycleOwner, Observer<Throwable> {
                // The exception's content is ignored and a fixed message is shown instead.
                showErrorDialog(getString(R.string.otp_already_sent_error))
            })
            otpError.observe(viewLifecycleOwner, Observer<Throwable> {
                // An error without a message shows no dialog.
                it?.message?.let { it1 -> showErrorDialog(it1) }
            })
            copyToClipboardEvent.observe(viewLifecycleOwner, Observer<String> { password ->
                copyText(password)
            })

        }
    }

    override fun onPause() {
        super.onPause()
        errorDialog?.dismiss()
    }

    private fun showErrorDialog(message: String) {
        errorDialog?.dismiss()
        // context!! needs the fragment to be attached, which holds while events arrive through
        // viewLifecycleOwner.
        errorDialog = AlertDialog.Builder(context!!)
            .setTitle(getString(ru.bravania.app.R.string.error))
            .setPositiveButton(getString(ru.bravania.app.R.string.close), null)
            .setMessage(message)
            .show()
    }

    private fun copyText(password: String) {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip gets an empty label, and only the password text is put on the clipboard.
        val clip = ClipData.newPlainText("", password)
        clipboard.setPrimaryClip(clip)
        // If the fragment is detached, activity is null and the toast text is null too.
        Toast.makeText(
            activity, activity?.resources?.getString(R.string.copied_to_clipboard_otp),
            Toast.LENGTH_SHORT
        ).show()
    }
}
