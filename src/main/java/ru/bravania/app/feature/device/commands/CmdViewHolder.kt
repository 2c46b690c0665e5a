/*
 * Binds one command row in a draggable list: its title, a remote icon with a local fallback, a
 * color strip chosen by row position, and a pulsing icon while the command is ongoing. Clicks
 * forward the adapter position and the bound item, but only once bind has set an item. One
 * animator per holder is reused across rebinds; bind starts or cancels it, and window attach and
 * detach start or cancel it again, so recycled rows keep the right state.
 */
package ru.bravania.app.feature.device.commands

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder
import ru.bravania.app.feature.device.R

class CmdViewHolder(
        private val cmdBaseUrl: String,
        itemView: View,
        listener: Listener?
) : AbstractDraggableItemViewHolder(itemView) {

    companion object {

        private const val HIGHLIGHT_DURATION = 500L

    }

    /**
     * Null until the first bind, so clicks that come before it are ignored.
     */
    private var item: ItemCmd? = null

    private val iconView: SimpleDraweeView = itemView.findViewById(R.id.iconView)
    private val titleView: AppCompatTextView = itemView.findViewById(R.id.titleView)
    private val dragIconView: ImageView = itemView.findViewById(R.id.dragIconView)
    private val controlIndicationView: View = itemView.findViewById(R.id.controlIndicationView)

    /**
     * Fades the icon alpha from 1 to 0.2 and back, 500 ms each way, until cancelled. The cancel
     * listener restores full opacity so a finished command is not left dimmed.
     */
    private val animator = ObjectAnimator.ofFloat(iconView, "alpha", 1f, 0.2f).apply {
        duration = HIGHLIGHT_DURATION
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                iconView.alpha = 1F
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }

    /**
     * Only adapter positions 0 to 2 have a color here; see bind.
     */
    private val controlColors =
            intArrayOf(itemView.context.getColorCompat(R.color.cmd_bg_first),
            itemView.context.getColorCompat(R.color.cmd_bg_second),
            itemView.context.getColorCompat(R.color.cmd_bg_third))

    init {
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val cmd = item
                if (cmd != null) {
                    // The position may be -1 (NO_POSITION) while the row is being removed; it is
                    // passed on unchanged.
                    listener?.onItemClick(getAdapterPosition(), cmd)
                }
            }
        })
        // Stops the pulse while the row is off window and resumes it for an ongoing item.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (item?.ongoing == true) animator.start()
            }

            override fun onViewDetachedFromWindow(v: View) {
                animator.cancel()
            }
        })
    }

    fun bind(item: ItemCmd, editing: Boolean) {
        this.item = item
        // An ongoing command cannot be tapped again until it finishes, even when it is enabled.
        itemView.isEnabled = item.enabled && item.ongoing.not()
        // Positions 0..2 pick a color; any other position, including -1, gives 0 and hides the
        // strip. For example, position 4 makes getOrNull return null, so color is 0 and the view
        // is GONE.
        val color: Int = controlColors.getOrNull(adapterPosition) ?: 0
        controlIndicationView.setBackgroundColor(color)
        controlIndicationView.visibility = if (color != 0) View.VISIBLE else View.GONE
        titleView.text = item.name
        dragIconView.visibility = if (editing) View.VISIBLE else View.GONE
        with(animator) {
            if (item.ongoing) start() else cancel()
        }
        // The icon is looked up by item key, so key "lock" loads
        // <cmdBaseUrl>/android/white/xxxhdpi/lock.png.
        val imageUrl = "$cmdBaseUrl/android/white/xxxhdpi/${item.key}.png"
        // The same local drawable serves as the placeholder while loading and as the image if the
        // download fails.
        iconView.hierarchy.setFailureImage(getDrawableResId(item))
        iconView.hierarchy.setPlaceholderImage(getDrawableResId(item))
        iconView.setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                .build())
    }

}
