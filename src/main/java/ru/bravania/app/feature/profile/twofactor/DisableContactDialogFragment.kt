/*
 * Shows a two-factor SMS-code dialog with a transparent window and builds its view model through
 * the profile feature's two-factor component, passing an SMS error provider. Three LiveData
 * observers drive it: progress toggles the shared progress dialog, completion dismisses, and an
 * error with a message dismisses and then shows an alert. Accept hides the keyboard and calls
 * confirmSms with null, while close only dismisses. Every dismissal, whatever its cause, is
 * reported to onDismissListener with this fragment's tag.
 */
package ru.bravania.app.feature.profile.twofactor

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.profile.R
import ru.bravania.app.feature.profile.databinding.FragmentDialogTwoFactorSmsCodeBinding
import ru.bravania.app.feature.profile.getProfileFeatureComponent
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.app.mvvm.of
import ru.bravania.lib.log.SLog

private const val TAG = "DisableContactDialogFragment"

class DisableContactDialogFragment: DialogFragment() {
    private lateinit var viewModelFactory: TwoFactorAuthViewModelFactory
    private lateinit var viewModel: TwoFactorAuthViewModel
    private lateinit var binding: FragmentDialogTwoFactorSmsCodeBinding

    var onDismissListener: OnDismissListener? = null

    companion object {
        fun newInstance(): DisableContactDialogFragment = DisableContactDialogFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The !! requires a dialog at this point and throws if the fragment was added without one.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_two_factor_sms_code,  container, false)
        // Lets LiveData bound in the layout update the views while this fragment is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity!!

        // The error provider gets the application context rather than the activity.
        viewModelFactory = activity.getProfileFeatureComponent()
            .getTwoFactorAuthComponent()
            .errorProvider(SmsErrorProviderImpl(activity.applicationContext))
            .build()
            .getViewModelFactory()

        viewModel = viewModelFactory.of(this).get(TwoFactorAuthViewModel::class.java)
        binding.viewModel = viewModel

        // True opens the progress dialog, while false or null closes it.
        viewModel.progress.observe(viewLifecycleOwner, Observer {
            SLog.w(TAG, "[observe] progress: %s", it)
            if(it == true){
                ProgressDialogFragment.open(fragmentManager)
            } else {
                ProgressDialogFragment.close(fragmentManager)
            }
        })

        // Only true dismisses; false and null are ignored.
        viewModel.completed.observe(viewLifecycleOwner, Observer {
            SLog.w(TAG, "[observe] completed: %s", it)
            if(it == true){
                dismiss()
            }
        })

        viewModel.error.observe(viewLifecycleOwner, Observer { error ->
            SLog.w(TAG, "[observe] error: %s", error)
            // Errors without a message are ignored. With one, the dialog is dismissed first, and
            // the alert is then built from the fragment's context.
            error?.message?.let{
                dismiss()
                showErrorDialog(it)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppCompatTextView>(R.id.accept).setOnClickListener {
            val activity = activity!!
            KeyboardUtil.hideKeyboard(activity, view)
            // The argument is null here, so the view model has to get the code some other way.
            viewModel.confirmSms(null)
        }

        requireView().findViewById<AppCompatTextView>(R.id.close).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Fires for every dismissal, including close, completion, error and back press, so the parent
     * is told in each case.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onChildDialogDismiss(tag = tag)
    }

    //------------------------------------------------------------------------------
    // Helpers

    private fun showErrorDialog(message: String) {
        // The positive button has a null listener, so it only closes the alert.
        val context = context!!
        AlertDialog.Builder(context)
            .setTitle(getString(ru.bravania.app.R.string.error))
            .setPositiveButton(getString(ru.bravania.app.R.string.close), null)
            .setMessage(message)
            .show()
    }
}
