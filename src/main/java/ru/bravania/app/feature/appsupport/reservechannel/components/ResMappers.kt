/*
 * Turns an item command into its displayed code text.
 */
package ru.bravania.app.feature.appsupport.reservechannel.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.bravania.app.feature.appsupport.R
import ru.bravania.app.feature.appsupport.model.ItemCommand
import ru.bravania.app.feature.appsupport.model.ItemCommandSingle
import ru.bravania.app.feature.appsupport.model.ItemCommandTrigger

/**
 * A single command returns its code; a trigger fills the sms_codes resource with its on and off
 * values, which needs composition.
 */
@Composable
internal fun ItemCommand.getCode(): String = when (this) {
	is ItemCommandSingle -> code
	is ItemCommandTrigger -> stringResource(R.string.sms_codes, on, off)
}
