/*
 * Data-binding adapters that style the rank-quality screen from model objects. A score's Type
 * picks a theme color for its text and a theme drawable for its progress bar. Each risk counter
 * (speed, accels, brakes, turns) drives both an icon tint and a text color through the same
 * greater-than-zero test. Rating numbers are formatted with digit grouping. Every adapter reads
 * colors and drawables from the view's context theme, so the attributes must resolve in the theme
 * of the hosting screen.
 */
package ru.bravania.app.feature.device.rank.quality

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import ru.bravania.app.R
import ru.bravania.app.feature.device.rank.quality.model.RatingData
import ru.bravania.app.feature.device.rank.quality.model.RiskData
import ru.bravania.app.feature.device.rank.quality.model.ScoreData
import ru.bravania.app.feature.device.rank.quality.model.Type
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.android.getThemeDrawable

/**
 * The when has no else, so it covers the three Type cases and stops compiling if Type gains
 * another value.
 */
@BindingAdapter("percent")
fun setPercentRisk(textView: TextView, scoreData: ScoreData) {
    val context = textView.context
    val color = when(scoreData.type) {
        Type.BAD -> {
            context.getThemeColor(R.attr.badScoreColor)
        }
        Type.GOOD -> {
            context.getThemeColor(R.attr.goodScoreColor)
        }
        Type.EXCELLENT -> {
            context.getThemeColor(R.attr.excellentScoreColor)
        }
    }
    // The score is truncated toward zero before formatting, so 87.9 shows as 87, and the string
    // resource receives that integer as its argument.
    textView.text = textView.context.getString(ru.bravania.app.feature.device.R.string.rank_score, scoreData.score.toInt())
    textView.setTextColor(color)
}

/**
 * Chooses only the bar's look by Type; the bar's progress value itself is set by the fragment's
 * animation.
 */
@BindingAdapter("progressDrawable")
fun setProgressDrawable(progressBar: ProgressBar, scoreData: ScoreData) {
    val context = progressBar.context
    val drawable = when(scoreData.type) {
        Type.BAD -> {
            context.getThemeDrawable(ru.bravania.app.feature.device.R.attr.progressBarBad)
        }
        Type.GOOD -> {
            context.getThemeDrawable(ru.bravania.app.feature.device.R.attr.progressBarNormal)
        }
        Type.EXCELLENT -> {
            context.getThemeDrawable(ru.bravania.app.feature.device.R.attr.progressBarExcellent)
        }
    }
    progressBar.progressDrawable = drawable
}


@BindingAdapter("speedImageTint")
fun setSpeedImageTint(imageView: ImageView, riskData: RiskData) {
    val context = imageView.context
    // Any count above zero gets the risk color; zero or a negative value gets the disabled color,
    // so a speed of 0 greys the icon.
    val color = if (riskData.speed > 0) {
        context.getThemeColor(R.attr.riskDataColor)
    } else {
        context.getThemeColor(R.attr.disableIconColor)
    }
    ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
}

/**
 * Uses the same test as the speed icon tint so text and icon agree; the count is still printed
 * when it is zero.
 */
@BindingAdapter("speed")
fun setSpeedRisk(textView: TextView, riskData: RiskData) {
    val context = textView.context
    val color = if (riskData.speed > 0) {
        context.getThemeColor(R.attr.riskDataColor)
    } else {
        context.getThemeColor(R.attr.disableIconColor)
    }
    textView.text = textView.context.getString(ru.bravania.app.feature.device.R.string.risk_speed, riskData.speed)
    textView.setTextColor(color)
}


/**
 * Accels, brakes and turns repeat the speed pair with their own field, so a change to the
 * threshold must be made in all eight tint and text adapters.
 */
@BindingAdapter("accelsImageTint")
fun setAccelsImageTint(imageView: ImageView, riskData: RiskData) {
    val context = imageView.context
    val color = if (riskData.accels > 0) {
        context.getThemeColor(R.attr.riskDataColor)
    } else {
        context.getThemeColor(R.attr.disableIconColor)
    }
    ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
}

@BindingAdapter("accels")
fun setAccelsRisk(textView: TextView, riskData: RiskData) {
    val context = textView.context
    val color = if (riskData.accels > 0) {
        context.getThemeColor(R.attr.riskDataColor)
    } else {
        context.getThemeColor(R.attr.disableIconColor)
    }
    textView.text = textView.context.getString(ru.bravania.app.feature.device.R.string.risk_acceleration, riskData.accels)
    textView.setTextColor(color)
}


@BindingAdapter("brakesImageTint")
fun setBrakesImageTint(imageView: ImageView, riskData: RiskData) {
    val context = imageView.context
    val color = if (riskData.brakes > 0) {
        context.getThemeColor(R.attr.riskDataColor)
    } else {
        context.getThemeColor(R.attr.disableIconColor)
    }
    ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
}

@BindingAdapter("brakes")
fun setBrakesRisk(textView: TextView, riskData: RiskData) {
    val context = textView.context
    val color = if (riskData.brakes > 0) {
        context.getThemeColor(R.attr.riskDataColor)
    } else {
        context.getThemeColor(R.attr.disableIconColor)
    }
    textView.text = textView.context.getString(ru.bravania.app.feature.device.R.string.risk_braking, riskData.brakes)
    textView.setTextColor(color)
}


@BindingAdapter("turnsImageTint")
fun setTurnsImageTint(imageView: ImageView, riskData: RiskData) {
    val context = imageView.context
    val color = if (riskData.turns > 0) {
        context.getThemeColor(R.attr.riskDataColor)
    } else {
        context.getThemeColor(R.attr.disableIconColor)
    }
    ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
}

@BindingAdapter("turns")
fun setTurnsRisk(textView: TextView, riskData: RiskData) {
    val context = textView.context
    val color = if (riskData.turns > 0) {
        context.getThemeColor(R.attr.riskDataColor)
    } else {
        context.getThemeColor(R.attr.disableIconColor)
    }
    textView.text = textView.context.getString(ru.bravania.app.feature.device.R.string.risk_turn, riskData.turns)
    textView.setTextColor(color)
}


@BindingAdapter("position")
fun setPositionInRating(textView: TextView, ratingData: RatingData) {
    // %,d inserts the default locale's grouping separator, so position 12345 becomes 12,345 under
    // an English locale before it is placed into the string.
    textView.text = textView.context.getString(ru.bravania.app.feature.device.R.string.position_in_rating, "%,d".format(ratingData.position))
}
@BindingAdapter("ratingCount")
fun setRaitingCount(textView: TextView, ratingData: RatingData) {
    // Formats the total count with the same locale grouping as the position.
    textView.text = textView.context.getString(ru.bravania.app.feature.device.R.string.rating_count, "%,d".format(ratingData.count))
}
