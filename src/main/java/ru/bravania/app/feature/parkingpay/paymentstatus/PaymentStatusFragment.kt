/*
 * Shows the parking payment status screen, with three shapes that spin and pulse while the screen
 * is resumed, and reacts to the view model's progress and error streams. The view is inflated with
 * data binding in onCreateView. The view model is obtained through the feature component in
 * onActivityCreated, bound to the layout, and its LiveData are observed with the view lifecycle.
 * Each onResume asks the view model for user info again and starts a fresh animator set, which
 * onPause cancels. An error opens a modal dialog whose OK button leaves the screen through the
 * back dispatcher.
 */
package ru.bravania.app.feature.parkingpay.paymentstatus

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.parkingpay.R
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPayPaymentStatusBinding
import ru.bravania.app.feature.parkingpay.exception.ParkingPayError
import ru.bravania.app.feature.parkingpay.exception.ParkomaticaError
import ru.bravania.app.feature.parkingpay.getParkingPayFeatureComponent
import ru.bravania.lib.std.mvvm.of
import ru.bravania.app.R as AppR

/**
 * Half of one pulse: with REVERSE repeat, a shape grows from DEFAULT_SCALE to TARGET_SCALE in 1 s
 * and shrinks back in the next second, so a full pulse takes 2 s.
 */
private const val SCALE_DURATION_MS = 1000L
/**
 * Time for one full turn; with the linear interpolator that is 360 / 5 = 72 degrees per second.
 */
private const val ROTATION_DURATION_MS = 5000L
/**
 * Both scale ends are above 1, so while animating the shapes are drawn between 120% and 125% of
 * their layout size.
 */
private const val DEFAULT_SCALE = 1.2f
private const val TARGET_SCALE = 1.25f
private const val TARGET_ROTATION_DEG = 360f

class PaymentStatusFragment : Fragment() {

    /**
     * Assigned in onCreateView; every other method that reads it runs later in the fragment
     * lifecycle.
     */
    private lateinit var binding: FragmentParkingPayPaymentStatusBinding
    private lateinit var viewModelFactory: PaymentStatusViewModelFactory
    /**
     * Assigned in onActivityCreated, which comes before onResume, so the call in onResume finds it
     * set.
     */
    private lateinit var viewModel: PaymentStatusViewModel

    /**
     * Holds the running animator set so onPause can cancel it; null while paused.
     */
    private var animator: Animator? = null
    /**
     * The error dialog now on screen, kept so a new error replaces it and onDestroyView can
     * dismiss it.
     */
    private var dialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_parking_pay_payment_status,
            container,
            false
        )
        // Lets LiveData expressions in the layout update, tied to the view rather than the
        // fragment so they stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Puts the start element in its selected state so the layout can draw it that way.
        binding.paymentStatusStart.isSelected = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()

        // A new PaymentStatusViewComponent is built on each call and only its factory is kept.
        viewModelFactory = activity.getParkingPayFeatureComponent()
            .paymentStatusComponent
            .build()
            .viewModelFactory
        viewModel = viewModelFactory.of(this).get(PaymentStatusViewModel::class.java)

        binding.viewModel = viewModel

        // Both observers use viewLifecycleOwner, so they are removed with the view and added again
        // when the view is recreated.
        observeProgress()
        observeError()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen reloads the user info and the card
        // number.
        viewModel.getUserInfo()
        // Creates a new set each time; the previous one was cancelled and cleared in onPause.
        startAnimation()
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) { inProgress ->
            if (inProgress == true)
                ProgressDialogFragment.open(childFragmentManager)
            else
                ProgressDialogFragment.close(childFragmentManager)
        }
    }

    private fun observeError() {
        viewModel.onError.observe(viewLifecycleOwner) { error: ParkingPayError? ->
            dialog?.dismiss()
            // Not cancelable, so the user must press OK, which dismisses it and leaves the screen.
            // A ParkomaticaError gets the service-unavailable text; any other error, null
            // included, gets the generic connection message.
            dialog = AlertDialog.Builder(requireContext()).setCancelable(false)
                .setMessage(
                    when (error) {
                        is ParkomaticaError -> R.string.parking_pay_parkomatica_service_unavailable
                        else -> AppR.string.error_connection
                    }
                ).setPositiveButton(AppR.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }.show()
        }
    }

    override fun onPause() {
        // Cancelling stops the endless repeats; the shapes keep their current angle and scale, and
        // the next start turns on from that angle.
        animator?.cancel()
        animator = null
        super.onPause()
    }

    override fun onDestroyView() {
        // Dismissed here so the dialog does not outlive the view it was shown for.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun startAnimation() {
        // An interpolator set on an AnimatorSet is applied to every child animator, so rotation
        // advances at a constant rate and scaling changes evenly.
        animator = AnimatorSet().apply {
            interpolator = LinearInterpolator()
            // Nine animators, three per shape, all start together; each repeats forever on its
            // own, so the set runs until it is cancelled.
            playTogether(
                ObjectAnimator.ofFloat(
                    binding.paymentStatusActiveSessionRect1,
                    View.ROTATION,
                    binding.paymentStatusActiveSessionRect1.rotation,
                    binding.paymentStatusActiveSessionRect1.rotation + TARGET_ROTATION_DEG
                ).apply {
                    // RESTART with a range from the current angle to 360 more: a shape at 30°
                    // turns to 390°, which looks the same as 30°, so each restart goes on with no
                    // visible jump.
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.RESTART
                    duration = ROTATION_DURATION_MS
                },
                ObjectAnimator.ofFloat(
                    binding.paymentStatusActiveSessionRect1,
                    View.SCALE_X,
                    DEFAULT_SCALE,
                    TARGET_SCALE
                ).apply {
                    // REVERSE makes the scale run 1.2 → 1.25 → 1.2 as a smooth pulse, whereas
                    // RESTART would snap back to 1.2 every second.
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                    duration = SCALE_DURATION_MS
                },
                ObjectAnimator.ofFloat(
                    binding.paymentStatusActiveSessionRect1,
                    View.SCALE_Y,
                    DEFAULT_SCALE,
                    TARGET_SCALE
                ).apply {
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                    duration = SCALE_DURATION_MS
                },

                ObjectAnimator.ofFloat(
                    binding.paymentStatusActiveSessionRect2,
                    View.ROTATION,
                    binding.paymentStatusActiveSessionRect2.rotation,
                    binding.paymentStatusActiveSessionRect2.rotation + TARGET_ROTATION_DEG
                ).apply {
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.RESTART
                    duration = ROTATION_DURATION_MS
                },
                ObjectAnimator.ofFloat(
                    binding.paymentStatusActiveSessionRect2,
                    View.SCALE_X,
                    DEFAULT_SCALE,
                    TARGET_SCALE
                ).apply {
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                    duration = SCALE_DURATION_MS
                },
                ObjectAnimator.ofFloat(
                    binding.paymentStatusActiveSessionRect2,
                    View.SCALE_Y,
                    DEFAULT_SCALE,
                    TARGET_SCALE
                ).apply {
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                    duration = SCALE_DURATION_MS
                },

                ObjectAnimator.ofFloat(
                    binding.paymentStatusActiveSessionRect3,
                    View.ROTATION,
                    binding.paymentStatusActiveSessionRect3.rotation,
                    binding.paymentStatusActiveSessionRect3.rotation + TARGET_ROTATION_DEG
                ).apply {
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.RESTART
                    duration = ROTATION_DURATION_MS
                },
                ObjectAnimator.ofFloat(
                    binding.paymentStatusActiveSessionRect3,
                    View.SCALE_X,
                    DEFAULT_SCALE,
                    TARGET_SCALE
                ).apply {
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                    duration = SCALE_DURATION_MS
                },
                ObjectAnimator.ofFloat(
                    binding.paymentStatusActiveSessionRect3,
                    View.SCALE_Y,
                    DEFAULT_SCALE,
                    TARGET_SCALE
                ).apply {
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                    duration = SCALE_DURATION_MS
                }
            )
        }.also { it.start() }
    }

}
