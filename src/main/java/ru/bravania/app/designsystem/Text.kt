/*
 * Draws a Material Text with the given style, modifier and color, and uppercases the text when the
 * style equals one of two title styles from the current theme's typography. The private previews
 * each wrap SLText in AppTheme, which supplies localAppTypography, and show one typography style.
 */
package ru.bravania.app.designsystem

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import ru.bravania.app.designsystem.theme.AppTheme
import ru.bravania.app.designsystem.theme.localAppTypography

@Suppress("ComposeModifierMissing")
@SLComposable
@Composable
fun SLText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
) {
    // Styles are compared by equality, so a title style that is copied with any changed property
    // no longer matches and stays in its original case.
    val isUpper =
        style == localAppTypography.current.titleSmall || style == localAppTypography.current.titleMedium
    // Shadows the parameter, so Text receives the possibly uppercased value; "Описание" would
    // become "ОПИСАНИЕ".
    val text = if (isUpper) text.uppercase() else text
    Text(text = text, modifier = modifier, color = color, style = style)
}

@Composable
@SLPreview
private fun SLDescriptionSmallTextPreview() {
    AppTheme {
        SLText(
            text = "Описание маленькое",
            style = localAppTypography.current.descriptionSmall,
        )
    }
}

@Composable
@SLPreview
private fun SLDescriptionMediumTextPreview() {
    AppTheme {
        SLText(
            text = "Описание среднее",
            style = localAppTypography.current.descriptionMedium,
        )
    }
}

@Composable
@SLPreview
private fun SLAdditionalSmallTextPreview() {
    AppTheme {
        SLText(
            text = "Дополнительное маленькое",
            style = localAppTypography.current.additionalSmall,
        )
    }
}

@Composable
@Suppress("UnusedPrivateMember")
@SLPreview
private fun SLAdditionalMediumTextPreview() {
    AppTheme {
        SLText(
            text = "Дополнительное среднее",
            style = localAppTypography.current.additionalMedium,
        )
    }
}

@Composable
@Suppress("UnusedPrivateMember")
@SLPreview
private fun SLDialogTitleTextPreview() {
    // Styles read here come from AppTheme's typography, which is the same source SLText compares
    // against.
    AppTheme {
        SLText(
            text = "Заголовок диалога",
            style = localAppTypography.current.dialogTitle,
        )
    }
}
