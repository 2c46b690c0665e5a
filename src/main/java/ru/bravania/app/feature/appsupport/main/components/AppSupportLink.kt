package ru.bravania.app.feature.appsupport.main.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.bravania.app.designsystem.SLImage
import ru.bravania.app.designsystem.SLLinkListItem
import ru.bravania.app.designsystem.SLText
import ru.bravania.app.designsystem.theme.AppTheme
import ru.bravania.app.designsystem.theme.LocalAppTypography
import ru.bravania.app.feature.appsupport.model.ItemIcon

/**
 * Компонент скрина для ссылки.
 *
 * @param title - названии ссылки
 * @param description - описание ссылки
 * @param icon - иконка ссылки (подробнее в [ItemIcon])
 * @param isEnabled - определяет возможность нажатия
 * @param onClick - нажатие на элемент
 */
@Composable
internal fun AppSupportLink(
    title: String,
    description: String,
    icon: ItemIcon,
    isEnabled: Boolean,
    onClick: () -> Unit = {},
) {
    // isEnabled and onClick go straight to SLLinkListItem. The default onClick does nothing, so an
    // item built without one takes no action when tapped.
    SLLinkListItem(
        leadingIcon = {
            // Локальный ресурс или адрес удалённой иконки; без иконки ничего не рисуется
            val image = when (icon) {
                is ItemIcon.AppTour, ItemIcon.ReserveChannel -> icon.getIconRes()
                is ItemIcon.Remote -> icon.url
                else -> null
            }
            if (image != null) {
                // model gets either the getIconRes result or the remote URL, whichever branch
                // matched. Any other ItemIcon kind leaves the slot empty.
                SLImage(
                    model = image,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        },
        topContent = {
            SLText(
                text = title,
                style = LocalAppTypography.current.additionalMedium,
            )
        },
        bottomContent = {
            SLText(
                text = description,
                style = LocalAppTypography.current.descriptionSmall,
            )
        },
        isEnabled = isEnabled,
        onClick = onClick,
    )
}

/**
 * Renders the surface sample under AppTheme so the preview uses the app theme.
 */
@Composable
private fun AppSupportLinkPreview() {
    AppTheme(content = ComposableSingletonsAppSupportLink.surfaceSample)
}
