/*
 * Image view that tints its picture with one of two colors read from the style, switching between
 * them through setAlertEnabled. The default color is applied once while the view is built.
 */
package ru.bravania.app.feature.device.control

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import androidx.core.widget.ImageViewCompat

import com.facebook.drawee.view.SimpleDraweeView

import ru.bravania.app.R

class AlertImageView : SimpleDraweeView {

    private var defaultTintColor = 0
    private var alertTintColor = 0
    private var alertEnabled = false

    /**
     * Reads no attributes, so both colors stay 0 and no tint is set here.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.alertImageViewStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        context.obtainStyledAttributes(attrs, R.styleable.AlertImageView, defStyleAttr, 0).apply {
            defaultTintColor = getColor(R.styleable.AlertImageView_defaultColor, 0)
            alertTintColor = getColor(R.styleable.AlertImageView_alertColor, 0)

            ImageViewCompat.setImageTintList(this@AlertImageView, ColorStateList.valueOf(defaultTintColor))

            recycle()
        }
    }

    fun setAlertEnabled(enabled: Boolean) {
        // The flag starts false, so a first call with false leaves the constructor's tint
        // untouched.
        if (alertEnabled == enabled) return
        alertEnabled = enabled
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(if (enabled) alertTintColor else defaultTintColor))
    }
}
