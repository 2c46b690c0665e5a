/*
 * A dialog shows the device name over a transparent window, with one button that navigates into
 * the app and one that closes the alarm. Instances come only from open(), which packs the name
 * into the arguments. onCreate reads the name back, onCreateView inflates the data-bound layout,
 * and onViewCreated fills the binding and wires the clicks. onActivityCreated builds
 * AlarmViewModel through the app component's alarm subcomponent, and building it records when the
 * overlay was shown. Between onStart and onStop the dome view pulses. Any dismissal finishes the
 * host activity together with its task.
 */
package ru.bravania.app.alarm

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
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
import ru.bravania.app.R
import ru.bravania.app.databinding.FragmentDialogAlarmBinding
import ru.bravania.app.getAppComponent
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

class AlarmDialogFragment : DialogFragment() {
    private lateinit var binding: FragmentDialogAlarmBinding

    private lateinit var deviceName: String

    private lateinit var viewModelFactory: AlarmViewModelFactory
    private lateinit var viewModel: AlarmViewModel
    private var domeAnimator: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // open() always supplies arguments, and a name missing from them fails immediately with an
        // error.
        arguments?.run {
            deviceName = getString(EXTRA_DEVICE_NAME)
                ?: error("$EXTRA_DEVICE_NAME must be provided")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The transparent background means only the layout itself is drawn, not the default dialog
        // frame.
        dialog?.run {
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        binding = DataBindingUtil
            .inflate<FragmentDialogAlarmBinding>(inflater, R.layout.fragment_dialog_alarm, container, false)
            .apply {
                // Lets binding expressions observe LiveData with this fragment's lifecycle.
                setLifecycleOwner(this@AlarmDialogFragment)
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        binding.deviceName = deviceName
        binding.openApp.setOnClickListener {
            requireActivity()
                .run {
                    // The navigator receives the host activity as its argument.
                    getAppComponent().featureNavigator.navigateToApp(this)
                }
        }
        binding.doNotShow.setOnClickListener {
            // Closing here ends the host activity and its task, not just the dialog.
            requireActivity().finishAndRemoveTask()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelFactory = requireActivity()
            .getAppComponent()
            .alarmViewComponent().build()
            .getViewModelFactory()
        // The fragment does not use the model further; creating it is what triggers the
        // shown-timestamp update.
        viewModel = of(viewModelFactory, requireActivity())
            .get(AlarmViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        // Cancelling any previous animator stops repeated onStart calls from stacking pulses.
        domeAnimator?.cancel()
        // Alpha goes from 0.7 to 1.0 over 500 ms and then back in reverse, so one full pulse lasts
        // 1 s and repeats until cancelled.
        domeAnimator = ObjectAnimator.ofFloat(binding.domeView, View.ALPHA, DOME_ALPHA_START, DOME_ALPHA_END).apply {
            duration = DOME_ANIMATION_DURATION_MS
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    override fun onStop() {
        domeAnimator?.cancel()
        super.onStop()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A back press or outside tap also closes the host, so the activity is never left running
        // with no dialog.
        requireActivity().finishAndRemoveTask()
    }

    companion object {
        @JvmStatic
        fun open(fm: FragmentManager?, deviceName: String): AlarmDialogFragment? =
            open(fm, deviceName, TAG)

        /**
         * With a null FragmentManager nothing is shown and null is returned; otherwise the shown
         * instance is returned.
         */
        fun open(
            fm: FragmentManager?,
            deviceName: String,
            tag: String = TAG
        ): AlarmDialogFragment? = fm?.let {
            SLog.v(TAG, "[open] tag: %s", tag)
            newInstance(deviceName).apply { show(fm, tag) }
        }

        @JvmStatic
        fun close(fm: FragmentManager?): Unit? = close(fm, TAG)

        /**
         * Returns null when the manager is null or no fragment has the tag. Allowing state loss
         * lets the dismissal work even after state has been saved.
         */
        fun close(fm: FragmentManager?, tag: String = TAG): Unit? = fm?.let {
            fm.findFragmentByTag(tag)?.let {
                SLog.v(TAG, "[close] tag: %s", tag)
                (it as? DialogFragment)?.dismissAllowingStateLoss()
            }
        }

        private fun newInstance(deviceName: String) = AlarmDialogFragment().apply {
            this.arguments = Bundle().apply {
                putString(EXTRA_DEVICE_NAME, deviceName)
            }
        }
    }
}

private const val DOME_ALPHA_START = 0.7f
private const val DOME_ALPHA_END = 1.0f
private const val DOME_ANIMATION_DURATION_MS = 500L

private const val TAG = "AlarmDialogFragment"

private const val EXTRA_DEVICE_NAME = "deviceName"
