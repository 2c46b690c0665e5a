/*
 * Builds the TargetUiInfo for each spotlight step: the highlight shape, the texts and button
 * labels, and where the overlay is placed. getTargetUiInfo picks one private View builder per step
 * type, and each builder sizes the shape from that view. The add-email step needs only a Context.
 * All five builders read their strings from resources and use TOP position with CENTER alignment.
 */
@file:JvmName("TargetInfoKt")

package ru.bravania.app.inapppopup.spotlight.model

import android.content.Context
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import ru.gardavex.sdk.spotlight.domain.model.SpotlightStepType
import ru.bravania.app.R
import ru.bravania.app.getAppComponent
import ru.bravania.app.inapppopup.spotlight.shape.Circle
import ru.bravania.app.inapppopup.spotlight.shape.NoShape
import ru.bravania.app.inapppopup.spotlight.shape.Rectangle
import ru.bravania.app.inapppopup.spotlight.view.SpotlightOverlay
import ru.bravania.app.navigation.FeatureDestination

@Suppress("PrivatePropertyName")
private const val EMPTY = ""

/**
 * Only SETTINGS, COMMANDS, HISTORY and RATING have builders. Any other type throws
 * IllegalStateException, so callers must pass only these four types.
 */
fun View.getTargetUiInfo(type: SpotlightStepType) = when (type) {
    SpotlightStepType.SETTINGS -> getSettingsTarget()
    SpotlightStepType.COMMANDS -> getCommandsTarget()
    SpotlightStepType.HISTORY -> getHistoryTarget()
    SpotlightStepType.RATING -> getRatingTarget()
    else -> throw IllegalStateException("Invalid step: $type")
}

/**
 * The Rectangle takes the view's current width and height in pixels. Before layout both are 0,
 * which gives a zero-size shape.
 */
private fun View.getSettingsTarget() = TargetUiInfo(
    shape = Rectangle(
        width.toFloat(),
        height.toFloat()
    ),
    title = resources.getString(R.string.spotlight_step_1_of_5_title),
    desc = resources.getString(R.string.spotlight_step_1_of_5_desc),
    nextBtnTitle = resources.getString(R.string.next_step),
    skipBtnTitle = resources.getString(R.string.skip),
    position = SpotlightOverlay.Position.TOP,
    align = SpotlightOverlay.Align.CENTER
)

/**
 * The Circle is built from the width alone, so the view's height does not change the shape.
 */
private fun View.getCommandsTarget() = TargetUiInfo(
    shape = Circle(width.toFloat()),
    title = resources.getString(R.string.spotlight_step_2_of_5_title),
    desc = resources.getString(R.string.spotlight_step_2_of_5_desc),
    nextBtnTitle = resources.getString(R.string.next_step),
    skipBtnTitle = resources.getString(R.string.skip),
    position = SpotlightOverlay.Position.TOP,
    align = SpotlightOverlay.Align.CENTER
)

/**
 * Same shape and placement as the settings step; only the text resources differ.
 */
private fun View.getHistoryTarget() = TargetUiInfo(
    shape = Rectangle(
        width.toFloat(),
        height.toFloat()
    ),
    title = resources.getString(R.string.spotlight_step_3_of_5_title),
    desc = resources.getString(R.string.spotlight_step_3_of_5_desc),
    nextBtnTitle = resources.getString(R.string.next_step),
    skipBtnTitle = resources.getString(R.string.skip),
    position = SpotlightOverlay.Position.TOP,
    align = SpotlightOverlay.Align.CENTER
)

/**
 * Also a width-by-height Rectangle; only the text resources differ from the history step.
 */
private fun View.getRatingTarget() = TargetUiInfo(
    shape = Rectangle(
        width.toFloat(),
        height.toFloat()
    ),
    title = resources.getString(R.string.spotlight_step_4_of_5_title),
    desc = resources.getString(R.string.spotlight_step_4_of_5_desc),
    nextBtnTitle = resources.getString(R.string.next_step),
    skipBtnTitle = resources.getString(R.string.skip),
    position = SpotlightOverlay.Position.TOP,
    align = SpotlightOverlay.Align.CENTER
)

/**
 * Takes a Context, since NoShape needs no size. Its buttons use the add-email and later labels
 * instead of next and skip.
 */
fun Context.getAddEmailInfo() = TargetUiInfo(
    shape = NoShape,
    title = resources.getString(R.string.spotlight_step_5_of_5_title),
    desc = resources.getString(R.string.spotlight_step_5_of_5_desc),
    nextBtnTitle = resources.getString(R.string.add_email),
    skipBtnTitle = resources.getString(R.string.later),
    // Navigation to the profile is only possible from an activity
    onNextClick = if (this is AppCompatActivity) {
        {
            // The lambda captures the activity, so the activity stays referenced for as long as
            // this TargetUiInfo is held.
            getAppComponent(this).featureNavigator.navigateToProfile(
                context = this,
                destination = FeatureDestination.Profile.AddEmail
            )
        }
    } else null,
    position = SpotlightOverlay.Position.TOP,
    align = SpotlightOverlay.Align.CENTER
)
