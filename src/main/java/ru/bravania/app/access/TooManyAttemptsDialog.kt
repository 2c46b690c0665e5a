/*
 * Non-cancelable alert telling the user that unlock attempts are used up. The wait time travels in
 * the fragment arguments, so a recreated dialog shows the same value. The message is in seconds
 * below a minute and in whole minutes otherwise. The companion helpers open and close the dialog
 * by tag and do nothing when the FragmentManager is null.
 */
package ru.bravania.app.access

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.bravania.app.R
import ru.bravania.lib.log.SLog

class TooManyAttemptsDialog : DialogFragment() {

    /**
     * Stays 0 when no arguments were set.
     */
    private var sec = DEFAULT_SECONDS_VALUE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sec = arguments?.getInt(KEY_SECONDS, DEFAULT_SECONDS_VALUE) ?: DEFAULT_SECONDS_VALUE
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // For example, sec = 45 gives the seconds message with 45. sec = 150 gives the minutes
        // message with 150 / 60 = 2, because integer division drops the remainder.
        val message = if (sec < SECONDS) (
                getString(R.string.auth_pin_no_tries_sec, sec)
                ) else (
                getString(R.string.auth_pin_no_tries_min, sec / SECONDS.toLong())
                )
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.too_many_attempts)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.understood, null)
            .create()
    }

    companion object {

        @JvmStatic
        fun open(fm: FragmentManager?, seconds: Int, tag: String = TAG) = fm?.let {
            newInstance(seconds).apply { show(fm, tag) }
        }

        @JvmStatic
        @JvmOverloads
        fun close(fm: FragmentManager?, tag: String = TAG) = fm?.let {
            // dismissAllowingStateLoss lets close work even after the host has saved its state. A
            // fragment under the tag that is not a DialogFragment is left alone.
            fm.findFragmentByTag(tag)?.let {
                SLog.v(TAG, "[close] tag: %s", tag)
                val dialog: DialogFragment? = it as? DialogFragment
                dialog?.dismissAllowingStateLoss()
            }
        }

        private fun newInstance(seconds: Int): TooManyAttemptsDialog {
            return TooManyAttemptsDialog().apply {
                arguments = Bundle().apply { putInt(KEY_SECONDS, seconds) }
            }
        }
    }
}

private const val TAG = "TooManyAttemptsDialog"

private const val KEY_SECONDS = "seconds"

private const val DEFAULT_SECONDS_VALUE = 0
/**
 * Number of seconds in a minute, used both as the threshold and as the divisor.
 */
private const val SECONDS = 60
