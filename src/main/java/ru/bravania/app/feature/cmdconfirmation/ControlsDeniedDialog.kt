/*
 * Shows a dialog with cancel and go-to-settings buttons, and ends the host activity's task
 * whenever the dialog is dismissed. The companion's open shows a new instance under a tag, and
 * close finds the fragment by that tag, so both calls must use the same tag.
 */
package ru.bravania.app.feature.cmdconfirmation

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
import kotlin.jvm.JvmStatic
import ru.bravania.app.feature.cmdconfirmation.databinding.DialogNotificationControlsDeniedFragmentBinding
import ru.bravania.app.getAppComponent
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.lib.log.SLog

class ControlsDeniedDialog : DialogFragment() {

    private lateinit var binding: DialogNotificationControlsDeniedFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Makes the window background transparent so only the layout's own shapes show; if dialog
        // is still null, the call does nothing.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_notification_controls_denied_fragment,
            container,
            false
        )
        binding.setLifecycleOwner(this)

        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancel.setOnClickListener {
            dismiss()
        }

        // Opening settings does not dismiss the dialog, so the host activity stays alive behind
        // it.
        binding.goToSettings.setOnClickListener {
            val context = requireContext().applicationContext
            context.getAppComponent()
                .featureNavigator
                .navigateToAppSettings(context, FeatureDestination.AppSettings.AppSecurity)
        }
    }

    /**
     * Runs on every dismissal, including cancel and close(), so any dismissal finishes the task;
     * once the dialog is detached, activity is null and the call does nothing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        activity?.finishAndRemoveTask()
    }

    companion object {
        @JvmStatic
        fun open(
            fm: FragmentManager?,
            tag: String = "ControlsDeniedDialog"
        ): ControlsDeniedDialog? {
            // If no FragmentManager is passed, nothing is shown and null is returned.
            fm?.let {
                val instance = newInstance()
                instance.show(it, tag)
                return instance
            }
            return null
        }

        @JvmStatic
        fun close(fm: FragmentManager?): Unit? = close(fm, "ControlsDeniedDialog")

        fun close(
            fm: FragmentManager?,
            tag: String = "ControlsDeniedDialog"
        ): Unit? {
            // Yields null when fm is null, no fragment has the tag, or the fragment is not a
            // DialogFragment; dismissAllowingStateLoss avoids an exception after state has been
            // saved.
            return fm?.let { fragmentManager ->
                fragmentManager.findFragmentByTag(tag)?.let { fragment ->
                    SLog.v("ControlsDeniedDialog", "[close] tag: %s", tag)
                    (fragment as? DialogFragment)?.dismissAllowingStateLoss()
                }
            }
        }

        private fun newInstance(): ControlsDeniedDialog = ControlsDeniedDialog()

    }

}
