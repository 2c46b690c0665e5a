/*
 * Two View extensions open a themed tooltip anchored to the receiver view through ViewTooltipExt;
 * the second one also adds an action button with its own handler. Each chain reads the tooltip's
 * background and text colors from theme attributes. Auto-hide and hide-on-tap are turned off, so
 * the tooltip stays open until something else closes it. The chain then shows the tooltip,
 * attaches the listener and a click handler to the object returned by show(), and returns that
 * object.
 */
package ru.bravania.app.feature.device.control.ui

import android.view.View

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.map.support.ThemeUtil

import viewtooltip.ViewTooltipExt
import viewtooltip.ViewTooltipExt.FadeTooltipAnimation
import viewtooltip.ViewTooltipExt.Position
import viewtooltip.ViewTooltipExt.TooltipListener

private const val CORNER = 30
private const val FADE_DURATION = 350L

fun View.showTooltip(
    text: CharSequence,
    position: Position,
    listener: TooltipListener,
    onClick: () -> Unit
) =
    ViewTooltipExt.on(this)
        .color(ThemeUtil.getColor(this.context, R.attr.tooltipsColor))
        .autoHide(false, 0)
        .clickToHide(false)
        .corner(CORNER)
        .withShadow(false)
        .animation(FadeTooltipAnimation(FADE_DURATION))
        .textColor(ThemeUtil.getColor(this.context, R.attr.tooltipsTextColor))
        .position(position)
        .text(text)
        .show()
        .setTooltipListener(listener)
        .apply {
            // Because clickToHide is false, a tap on the tooltip only reaches onClick, and the
            // caller decides whether to close it.
            setOnClickListener { onClick() }
        }

fun View.showTooltipWithAction(
    text: CharSequence,
    position: Position,
    listener: TooltipListener,
    onClick: () -> Unit,
    actionText: String,
    onActionClick: () -> Unit
) =
    ViewTooltipExt.on(this)
        .color(ThemeUtil.getColor(this.context, R.attr.tooltipsColor))
        .autoHide(false, 0)
        .clickToHide(false)
        .corner(CORNER)
        .withShadow(false)
        .animation(FadeTooltipAnimation(FADE_DURATION))
        .textColor(ThemeUtil.getColor(this.context, R.attr.tooltipsTextColor))
        .position(position)
        .text(text)
        .action(actionText, onActionClick)
        .show()
        .setTooltipListener(listener)
        .apply {
            // Same tap handling as showTooltip. Taps on the action button go to onActionClick
            // instead, through the action call above.
            setOnClickListener { onClick() }
        }
