/*
 * Shows one device as a clickable list row with a decorative car icon, the device name on top and
 * its phone number beneath, plus a themed preview.
 */
package ru.bravania.app.feature.appsupport.reservechannel.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DirectionsCar
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview

import ru.bravania.app.designsystem.SLListItem
import ru.bravania.app.designsystem.SLText
import ru.bravania.app.designsystem.theme.AppTheme
import ru.bravania.app.designsystem.theme.localAppTypography
import ru.bravania.sdk.device.domain.model.Device

/**
 * onClick defaults to a no-op, so callers that only display the device may omit it.
 */
@Composable
internal fun DeviceInfo(
	device: Device,
	onClick: () -> Unit = {},
) {
	// The phone text forces left-to-right direction so a number like +79123456789 keeps its order
	// under right-to-left locales.
	SLListItem(
		leadingIcon = {
			Icon(
				imageVector = Icons.Outlined.DirectionsCar,
				contentDescription = null,
			)
		},
		topContent = {
			SLText(device.name, style = localAppTypography.current.additionalMedium)
		},
		bottomContent = {
			SLText(
				device.phone,
				style = localAppTypography.current.descriptionSmall.copy(textDirection = TextDirection.Ltr),
			)
		},
		onClick = onClick,
	)
}

@Preview
@Composable
private fun DeviceInfoPreview() {
	AppTheme {
		// The empty device with only name and phone set.
		DeviceInfo(device = Device.buildEmptyDevice().copy(name = "Device", phone = "+79123456789"))
	}
}
