/*
 * Hosts a subclass's data-bound content inside a shared bottom sheet frame that has a drag handle,
 * a title and an optional image. onCreateDialog sets the Material behavior to open expanded and
 * skip the collapsed state. It also registers a callback that maps integer states to
 * SLBottomSheetState, remembers the last resting state and forwards slides and states to the
 * listeners. onCreateView inflates the frame, gets the content from onInflate and watches the
 * root's height, so a sheet resting expanded is re-expanded when its content grows or shrinks. The
 * title and image setters read the lateinit binding, so they work only after onCreateView.
 */
package ru.bravania.app.ui.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.bravania.app.R
import ru.bravania.app.databinding.LayoutBottomSheetSlBinding
import ru.bravania.lib.log.SLog

private const val TAG = "SLBottomSheetDialog"

abstract class SLBottomSheetDialog<Binding : ViewDataBinding> : BottomSheetDialogFragment(),
    SLDraggable, SLHasTitle {

    /**
     * Outer frame layout binding, assigned in onCreateView.
     */
    private lateinit var binding: LayoutBottomSheetSlBinding

    /**
     * Content binding returned by the subclass's onInflate; readable from outside but set only
     * here.
     */
    lateinit var contentBinding: Binding
        private set

    private var listener: SLBottomSheetStateListener? = null
    /**
     * Last resting state reported (EXPANDED, HIDDEN or COLLAPSED). It stays null until the
     * callback reports one of these, so the layout listener does nothing before then.
     */
    private var targetState: SLBottomSheetState? = null
    private var dragListener: SLDragListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.layout_bottom_sheet_sl, container, false,
        )
        // Gives the layout's bindings a lifecycle, so observable values update while the fragment
        // is alive.
        binding.lifecycleOwner = this
        binding.dragHandle.isVisible = mIsDraggable
        // The content goes into binding.content with attachToParent true, so onInflate must attach
        // it to that container.
        contentBinding = onInflate(inflater, binding.content, true)
        contentBinding.lifecycleOwner = this
        // Removed again in onDestroyView, so the listener does not stay on a discarded view.
        binding.root.addOnLayoutChangeListener(layoutChangeListener)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Any other Dialog type is returned without sheet configuration.
            if (this is BottomSheetDialog) {
                behavior.isDraggable = mIsDraggable
                // When the sheet hides, it goes straight from expanded to hidden without stopping
                // collapsed.
                behavior.skipCollapsed = true
                behavior.setShouldRemoveExpandedCorners(false)
                behavior.addBottomSheetCallback(behaviorCallback)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Lazy gives one stable instance, so onDismiss removes the same callback that was added here.
     */
    private val behaviorCallback: BottomSheetBehavior.BottomSheetCallback by lazy {
        object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                dragListener?.onDrag(bottomSheet, slideOffset)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // For an unknown integer, the callback logs a warning and returns before the
                // listener is notified.
                val state = when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> SLBottomSheetState.DRAGGING
                    BottomSheetBehavior.STATE_SETTLING -> SLBottomSheetState.SETTLING
                    BottomSheetBehavior.STATE_EXPANDED -> SLBottomSheetState.EXPANDED
                    BottomSheetBehavior.STATE_COLLAPSED -> SLBottomSheetState.COLLAPSED
                    BottomSheetBehavior.STATE_HIDDEN -> SLBottomSheetState.HIDDEN
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> SLBottomSheetState.HALF_EXPANDED
                    else -> {
                        SLog.w(TAG, "[onStateChanged] rejected (unsupported state): %s", newState)
                        return
                    }
                }
                // Only resting states overwrite targetState. For example, after DRAGGING,
                // SETTLING, EXPANDED it holds EXPANDED, and a later HALF_EXPANDED leaves it
                // unchanged.
                when (state) {
                    SLBottomSheetState.EXPANDED,
                    SLBottomSheetState.HIDDEN,
                    SLBottomSheetState.COLLAPSED -> targetState = state
                    else -> Unit
                }
                listener?.onStateChanged(bottomSheet, state)
            }
        }
    }

    // Keeps an expanded sheet expanded when its content height changes.
    private val layoutChangeListener: View.OnLayoutChangeListener by lazy {
        View.OnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val diffHeight = (bottom - top != oldBottom - oldTop)
            if (diffHeight) {
                val behavior = (dialog as? BottomSheetDialog)?.behavior
                if (behavior != null && targetState == SLBottomSheetState.EXPANDED) {
                    dispatchOnSlide()
                }
            }
        }
    }

    private fun dispatchOnSlide() {
        // Posting defers the work until after the current layout pass, so the offset and
        // re-expansion use the new size.
        binding.root.post {
            (dialog as? BottomSheetDialog)?.behavior?.let { behavior ->
                val slideOffset = behavior.calculateSlideOffset()
                // Setting EXPANDED again makes the sheet fit the new content height. The drag
                // listener then receives the recalculated offset.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                dragListener?.onDrag(binding.root, slideOffset)
            }
        }
    }

    /**
     * Kept so a value set before the dialog or view exists is still applied in onCreateDialog and
     * onCreateView.
     */
    private var mIsDraggable = true

    override fun setDraggable(draggable: Boolean) {
        mIsDraggable = draggable
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = draggable
        // Guarded because this may run before onCreateView has created the binding.
        if (::binding.isInitialized) binding.dragHandle.isVisible = draggable
    }

    /**
     * A null resId hides the title and clears its text.
     */
    override fun setTitle(resId: Int?) {
        with(binding.title) {
            isVisible = resId != null
            text = resId?.let(context::getString)
        }
    }

    override fun setTitle(title: String?) {
        with(binding.title) {
            isVisible = title != null
            text = title
        }
    }

    /**
     * A null resId hides the image container and clears the drawable through
     * setImageDrawable(null).
     */
    fun setImageResource(@DrawableRes resId: Int?) {
        binding.imageContainer.isVisible = resId != null
        resId?.let {
            setImageDrawable(ContextCompat.getDrawable(binding.root.context, it))
        } ?: setImageDrawable(null)
    }

    fun setImageDrawable(drawable: Drawable?) {
        binding.imageContainer.isVisible = drawable != null
        binding.image.setImageDrawable(drawable)
    }

    fun setImageURI(uri: String?) {
        binding.imageContainer.isVisible = uri != null
        binding.image.setImageURI(uri)
    }

    fun setImageScaleType(scaleType: ImageView.ScaleType) {
        binding.image.scaleType = scaleType
    }

    fun setImageBackgroundColorResource(@ColorRes resId: Int?) {
        setImageBackgroundColor(resId?.let(binding.root.context::getColor))
    }

    /**
     * A null color leaves the current background unchanged.
     */
    fun setImageBackgroundColor(color: Int?) {
        color?.let(binding.image::setBackgroundColor)
    }

    /**
     * Only one drag listener is held; each call replaces the previous one.
     */
    override fun setDragListener(listener: SLDragListener) {
        dragListener = listener
    }

    fun setListener(listener: SLBottomSheetStateListener) {
        this.listener = listener
    }

    /**
     * Must inflate the content into container using attachToParent as passed, and return its
     * binding.
     */
    abstract fun onInflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): Binding

    override fun onDestroyView() {
        // Detached before super, while binding.root is still the current view.
        binding.root.removeOnLayoutChangeListener(layoutChangeListener)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (dialog as? BottomSheetDialog)?.behavior?.removeBottomSheetCallback(behaviorCallback)
    }

}
