package ru.bravania.app.servicemessage

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.bravania.app.R
import ru.bravania.app.databinding.FragmentServiceMessageBinding
import ru.bravania.app.getAppComponent
import ru.bravania.app.servicemessage.model.Properties
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.applySystemBarsInsets
import ru.bravania.lib.std.mvvm.of

private const val DURATION = 500L
private const val ALPHA_OPAQUE = 1f
private const val ALPHA_TRANSPARENT = 0f
private const val TAG: String = "ServiceMessageFragment"
/**
 * The same key is written by newInstance and read back in onCreate.
 */
private const val KEY_VIEW_PROPERTIES = "view_properties"

class ServiceMessageFragment : Fragment() {

    private lateinit var viewModelFactory: ServiceMessageViewModelFactory

    private lateinit var viewModel: ServiceMessageViewModel

    private lateinit var viewProperties: Properties

    private lateinit var binding: FragmentServiceMessageBinding

    /**
     * Called to have the fragment instantiate its user interface view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_service_message, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Called immediately after [onCreateView] has returned, but before any saved state has been restored in to the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applySystemBarsInsets()
    }

    /**
     * Called to do initial creation of a fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments or the key are missing, the fragment falls back to default Properties()
        // instead of failing.
        viewProperties =
            arguments?.let {
                // API 33 added the typed getParcelable. Older releases only have the deprecated
                // untyped one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(KEY_VIEW_PROPERTIES, Properties::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable(KEY_VIEW_PROPERTIES)
                }
            } ?: Properties()
    }

    /**
     * Called when the fragment's activity has been created.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        // This needs the activity's app component, and viewProperties must already be set by
        // onCreate. viewModel is first assigned here, so onResume depends on this having run.
        viewModelFactory =
            activity.getAppComponent().serviceMessageComponent()
                .viewProperties(viewProperties)
                .build()
                .viewModelFactory
        viewModel = viewModelFactory.of(this).get(ServiceMessageViewModel::class.java)
        // binding was set in onCreateView, which runs before this callback.
        binding.viewModel = viewModel
    }

    /**
     * Called when the Fragment is visible to the user.
     */
    override fun onResume() {
        super.onResume()
        // Observers are tied to viewLifecycleOwner, so they are dropped when the view is
        // destroyed.
        viewModel.showMessageEvent.observe(viewLifecycleOwner) { updateMessage(it) }
        viewModel.expanded.observe(viewLifecycleOwner) {
            if (it == true) {
                showExpandButtonAndMessage()
            } else {
                showExpandButtonOnly()
            }
        }
        viewModel.openHelp.observe(viewLifecycleOwner) {
            val activity = requireActivity()
            activity.getAppComponent().featureNavigator.navigateToServiceMessageHelp(activity)
        }
    }

    /**
     * Called when the Fragment is no longer resumed.
     */
    override fun onPause() {
        super.onPause()
        // Stop reacting to message, expansion and help events while paused.
        viewModel.showMessageEvent.removeObservers(viewLifecycleOwner)
        viewModel.expanded.removeObservers(viewLifecycleOwner)
        viewModel.openHelp.removeObservers(viewLifecycleOwner)
    }

    private fun showExpandButtonOnly() {
        // This slides the message span off screen by its own width, towards the end edge. For
        // example, a 300 px span gives +300 in LTR and -300 in RTL. The button moves by the same
        // amount, so it stays next to the span. The width is read once the span is laid out: a
        // banner that appears folded is shown in the same pass that folds it.
        binding.messageSpan.doOnLayout { span ->
            val translationX = (if (binding.root.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                1f
            } else {
                -1f
            }) * span.width
            val tintAnimation = ObjectAnimator.ofFloat(binding.tintBackground, View.ALPHA, ALPHA_TRANSPARENT)
            val buttonAnimation = ObjectAnimator.ofFloat(binding.expandButton, View.TRANSLATION_X, translationX)
            val textSpanAnimation = ObjectAnimator.ofFloat(binding.messageSpan, View.TRANSLATION_X, translationX)
            // Tint, button and span animate in parallel for DURATION (500 ms).
            AnimatorSet().apply {
                playTogether(tintAnimation, buttonAnimation, textSpanAnimation)
                duration = DURATION
                start()
            }
        }
        // Drawables swap at once, not when the animation ends.
        binding.expandButton.setBackgroundResource(R.drawable.round_corners_light_background)
        binding.expandButton.setImageResource(R.drawable.ic_notification_maintenance_24dp)
    }

    private fun showExpandButtonAndMessage() {
        val tintAnimation = ObjectAnimator.ofFloat(binding.tintBackground, View.ALPHA, ALPHA_OPAQUE)
        // Translation 0 returns both views to their laid-out positions.
        val buttonAnimation = ObjectAnimator.ofFloat(binding.expandButton, View.TRANSLATION_X, 0f)
        val textSpanAnimation = ObjectAnimator.ofFloat(binding.messageSpan, View.TRANSLATION_X, 0f)
        AnimatorSet().apply {
            playTogether(tintAnimation, buttonAnimation, textSpanAnimation)
            duration = DURATION
            start()
        }
        // Bias 0 pins the button to the start of expandLayout. showExpandButtonOnly never resets
        // it.
        ConstraintSet().also {
            it.clone(binding.expandLayout)
            it.setHorizontalBias(R.id.expand_button, 0f)
            it.applyTo(binding.expandLayout)
        }
        binding.expandButton.apply {
            setBackgroundResource(R.drawable.round_corners_dark_background)
            setImageResource(R.drawable.ic_service_message_close_24dp)
        }
    }

    private fun updateMessage(text: String) {
        binding.message.text = text
    }

    companion object {
        fun newInstance(properties: Properties) =
            ServiceMessageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_VIEW_PROPERTIES, properties)
                }
            }

        /**
         * A null manager gives null and no transaction.
         */
        fun FragmentManager?.showIfNecessary(properties: Properties) = if (this != null) {
            // The result is the commit id. replace puts the fragment over the whole content area
            // under TAG.
            SLog.v(TAG, "[showIfNecessary] tag: %s", TAG).run {
                // Allowing state loss means a commit after state is saved does not throw, but it
                // may be lost on restore.
                this@showIfNecessary.beginTransaction()
                    .replace(android.R.id.content, newInstance(properties), TAG)
                    .commitAllowingStateLoss()
            }
        } else {
            null
        }
    }
}
