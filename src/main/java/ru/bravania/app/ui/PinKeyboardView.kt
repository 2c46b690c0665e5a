/*
 * Hosts a ten-digit keypad with two optional image keys, inflated from a data-binding layout. The
 * init block reads the extra1Src and extra2Src attributes to decide whether each extra key is
 * shown. It then wires every button to pass its press to the single listener set through
 * setListener. Presses that arrive before a listener is set are dropped.
 */
package ru.bravania.app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import ru.bravania.app.R
import ru.bravania.app.databinding.LayoutPinKeyboardBinding

class PinKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutPinKeyboardBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.layout_pin_keyboard,
        this,
        true
    )
    /**
     * Nullable, so clicks before setListener are ignored through the safe calls; a later
     * setListener replaces any earlier listener.
     */
    private var listener: PinKeyboardListener? = null

    init {
        val attrArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.PinKeyboardView,
            defStyleAttr,
            0
        )
        // NO_RESOURCE is the default returned when the attribute is absent, so a missing extra1Src
        // hides the key instead of loading an invalid drawable.
        val extra1Image = attrArray.getResourceId(
            R.styleable.PinKeyboardView_extra1Src,
            NO_RESOURCE
        )
        if (extra1Image != NO_RESOURCE) {
            setExtra1Visible(true)
            setExtra1ImageResource(extra1Image)
        } else {
            setExtra1Visible(false)
        }
        val extra2Image = attrArray.getResourceId(
            R.styleable.PinKeyboardView_extra2Src,
            NO_RESOURCE
        )
        if (extra2Image != NO_RESOURCE) {
            setExtra2Visible(true)
            setExtra2ImageResource(extra2Image)
        } else {
            setExtra2Visible(false)
        }
        // Recycled only after both attributes are read; the array must not be used after this.
        attrArray.recycle()

        with(binding) {
            // Each digit key reports its own character, e.g. keyBtn7 sends '7'.
            keyBtn1.setOnClickListener { listener?.onCharClick(KEY_NUMBER_1) }
            keyBtn2.setOnClickListener { listener?.onCharClick(KEY_NUMBER_2) }
            keyBtn3.setOnClickListener { listener?.onCharClick(KEY_NUMBER_3) }
            keyBtn4.setOnClickListener { listener?.onCharClick(KEY_NUMBER_4) }
            keyBtn5.setOnClickListener { listener?.onCharClick(KEY_NUMBER_5) }
            keyBtn6.setOnClickListener { listener?.onCharClick(KEY_NUMBER_6) }
            keyBtn7.setOnClickListener { listener?.onCharClick(KEY_NUMBER_7) }
            keyBtn8.setOnClickListener { listener?.onCharClick(KEY_NUMBER_8) }
            keyBtn9.setOnClickListener { listener?.onCharClick(KEY_NUMBER_9) }
            keyBtn0.setOnClickListener { listener?.onCharClick(KEY_NUMBER_0) }
            extra1.setOnClickListener { listener?.onExtra1Click() }
            extra2.setOnClickListener { listener?.onExtra2Click() }
        }
    }

    fun setListener(listener: PinKeyboardListener) {
        this.listener = listener
    }

    /**
     * Only changes the image; init hides a key that has no attribute, so a caller adding an image
     * at runtime must also call setExtra1Visible(true).
     */
    fun setExtra1ImageResource(@DrawableRes resId: Int) {
        binding.extra1.setImageResource(resId)
    }

    fun setExtra2ImageResource(@DrawableRes resId: Int) {
        binding.extra2.setImageResource(resId)
    }

    /**
     * GONE rather than INVISIBLE, so a hidden extra key gives up its space in the layout.
     */
    fun setExtra1Visible(visible: Boolean) {
        binding.extra1.visibility = if (visible) {
            VISIBLE
        } else {
            GONE
        }
    }

    fun setExtra2Visible(visible: Boolean) {
        binding.extra2.visibility = if (visible) {
            VISIBLE
        } else {
            GONE
        }
    }
}
