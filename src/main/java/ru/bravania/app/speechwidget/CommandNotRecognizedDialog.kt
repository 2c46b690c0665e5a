/*
 * Dialog telling the user that a spoken phrase was not recognized, drawn over a transparent window
 * background. open stores the phrase in the fragment arguments and shows the dialog under a tag,
 * and close later finds that tag and dismisses the dialog with state loss allowed. onCreate reads
 * the phrase back and onCreateView inflates the binding, which onActivityCreated relies on when it
 * wires the buttons. The send and close buttons and cancellation each finish the host activity and
 * remove its task.
 */
package ru.bravania.app.speechwidget

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.bravania.app.speechwidget.databinding.FragmentCommandNotRecognizedBinding
import ru.bravania.app.speechwidget.model.CommandNotSupportedException
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast

private const val KEY_PHRASE = "phrase"

private const val TAG = "CommandNotRecognizedDialog"

class CommandNotRecognizedDialog : DialogFragment() {
    companion object {
        /**
         * The phrase travels in the arguments Bundle, which the fragment framework restores when
         * it recreates the dialog.
         */
        private fun newInstance(phrase: String): CommandNotRecognizedDialog {
            val f = CommandNotRecognizedDialog()
            f.arguments = Bundle().apply {
                putString(KEY_PHRASE, phrase)
            }
            return f
        }

        /**
         * Shows nothing and returns null when fm is null; otherwise returns the dialog just shown.
         */
        @JvmStatic
        fun open(
            fm: FragmentManager?,
            phrase: String,
            tag: String = TAG
        ) =
            fm?.let {
                newInstance(phrase).apply { show(fm, tag) }
            }

        /**
         * Returns Unit only when the tagged fragment exists and is a DialogFragment; a null fm, no
         * match or another fragment type all give null.
         */
        @JvmStatic
        @JvmOverloads
        fun close(
            fm: FragmentManager?,
            tag: String = TAG
        ): Unit? {
            val prevDialog = fm?.findFragmentByTag(tag)

            if (prevDialog != null) {
                SLog.v(TAG, "[close] tag: %s", tag)
                return (prevDialog as? DialogFragment)?.dismissAllowingStateLoss()
            }
            return null
        }
    }

    private lateinit var binding: FragmentCommandNotRecognizedBinding
    private var phrase: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        phrase = arguments?.getString(KEY_PHRASE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_command_not_recognized, container, false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.disclaimer.text = getString(R.string.command_not_recognized_text, phrase)
        // With a phrase, send reports it wrapped in CommandNotSupportedException; without one, the
        // button is made invisible but still takes up its layout space.
        phrase?.let { phrase ->
            binding.send.setOnClickListener {
                SLog.report(CommandNotSupportedException(phrase))
                showShortToast(R.string.unrecognized_command_sent)
                dismiss()
                requireActivity().finishAndRemoveTask()
            }
        } ?: run {
            binding.send.visibility = View.INVISIBLE
        }

        binding.supportedCommands.setOnClickListener {
            SupportedCommandsDialog.open(requireActivity().supportFragmentManager)
        }

        binding.close.setOnClickListener {
            dismiss()
            requireActivity().finishAndRemoveTask()
        }
    }

    /**
     * Cancelling, for example with a back press, finishes the activity just as the close button
     * does.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        requireActivity().finishAndRemoveTask()
    }
}
