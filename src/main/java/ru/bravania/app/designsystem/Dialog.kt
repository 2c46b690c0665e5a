/*
 * Builds the design system's modal dialogs on Compose's Dialog window. The two public SLDialog
 * overloads and SLProgressDialog only open the window and pass rendering to internal content
 * composables. The title-and-message overload turns its message into a text block and passes it to
 * SLDialogContent as the content slot, so both overloads share one layout: an optional title, a
 * padded content box and an optional end-aligned button row. Shape, background color and text
 * styles are read from the LocalApp composition locals, so the dialogs follow whatever theme
 * provides them. The previews at the end also render the internal content composables directly,
 * without a window.
 */
package ru.bravania.app.designsystem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import ru.bravania.app.designsystem.theme.AppTheme
import ru.bravania.app.designsystem.theme.LocalAppColors
import ru.bravania.app.designsystem.theme.LocalAppShapes
import ru.bravania.app.designsystem.theme.LocalAppTypography

/**
 * Диалоговое окно.
 *
 * Предназначено для кастомизации как контента, так и кнопок.
 * Для стандартных диалоговых окон используйте другую перегрузку [SLDialog].
 *
 * @param title Текст заголовка.
 * @param content Контент.
 * @param buttons Кнопки.
 * @param onDismissRequest Обработчик нажатия вне диалогового окна.
 */
@SLComposable
@Composable
public fun SLDialog(
	title: String? = null,
	content: @Composable BoxScope.() -> Unit = {},
	buttons: (@Composable RowScope.() -> Unit)? = null,
	onDismissRequest: () -> Unit = {},
) {
	// Compose's Dialog only calls onDismissRequest on a back press or, with default properties, a
	// tap outside; the dialog stays on screen until the caller stops composing SLDialog.
	Dialog(onDismissRequest = onDismissRequest) {
		SLDialogContent(title = title, content = content, buttons = buttons)
	}
}

/**
 * Диалоговое окно.
 *
 * Предназначено для стандартного диалогового окна с заголовком и сообщением.
 * Для кастомизации используйте перегрузку [SLDialog] с типом контента [@Composable BoxScope.() -> Unit].
 *
 * @param title Текст заголовка.
 * @param message Текст сообщения.
 * @param buttons Кнопки.
 * @param onDismissRequest Обработчик нажатия вне диалогового окна.
 */
@SLComposable
@Composable
public fun SLDialog(
	title: String? = null,
	message: String? = null,
	buttons: (@Composable RowScope.() -> Unit)? = null,
	onDismissRequest: () -> Unit = {},
) {
	Dialog(onDismissRequest = onDismissRequest) {
		SLDialogTitleMessageContent(title = title, message = message, buttons = buttons)
	}
}

@SLComposable
@Composable
internal fun SLDialogTitleMessageContent(
	title: String? = null,
	message: String? = null,
	buttons: (@Composable RowScope.() -> Unit)? = null,
) {
	// When message is null the content slot draws nothing, but SLDialogContent still pads the
	// empty box, so a title-only dialog keeps a 20 dp gap below the title.
	SLDialogContent(title = title, content = {
		if (message != null) {
			SLText(text = message, style = LocalAppTypography.current.additionalMedium)
		}
	}, buttons = buttons)
}

@SLComposable
@Composable
internal fun SLDialogContent(
	title: String? = null,
	content: @Composable BoxScope.() -> Unit = {},
	buttons: (@Composable RowScope.() -> Unit)? = null,
) {
	// The minimum width is 280 + 40 = 320 dp, the same minimum the progress dialog uses; wider
	// content can still make the surface grow.
	SLSurface(
		modifier = Modifier.defaultMinSize(minWidth = 280.dp + 40.dp),
		shape = LocalAppShapes.current.alert,
		color = LocalAppColors.current.alertBackground,
	) {
		// Bottom padding depends on buttons: without them the column adds 24 dp, and with them it
		// adds 0 so that the button row's own 8 dp bottom padding closes the surface.
		SLColumn(modifier = Modifier.padding(bottom = if (buttons != null) 0.dp else 24.dp)) {
			title?.let {
				SLText(
					text = title,
					style = LocalAppTypography.current.dialogTitle,
					modifier = Modifier.padding(start = 24.dp, top = 20.dp, end = 24.dp),
				)
			}

			// The content box is always placed, with 24 dp sides and a 20 dp top, even when title
			// is null.
			SLBox(
				modifier = Modifier.padding(start = 24.dp, top = 20.dp, end = 24.dp),
				content = content,
			)

			buttons?.let {
				// Buttons get a narrower 8 dp side inset than the 24 dp text inset, are pushed to
				// the column's end edge and are spaced 8 dp apart.
				SLRow(
					modifier = Modifier
						.padding(start = 8.dp, top = 20.dp, end = 8.dp, bottom = 8.dp)
						.align(Alignment.End),
					horizontalArrangement = Arrangement.spacedBy(8.dp),
				) {
					buttons()
				}
			}
		}
	}
}

/**
 * Диалоговое окно с прогрессом.
 *
 * @param text Текст рядом с индикатором прогресса.
 */
@SLComposable
@Composable
public fun SLProgressDialog(text: String) {
	// onDismissRequest is an empty lambda, so back presses and outside taps do not close this
	// dialog; it goes away only when the caller removes it from composition.
	Dialog(
		onDismissRequest = {},
		content = {
			SLProgressDialogContent(text = text)
		}
	)
}

@SLComposable
@Composable
internal fun SLProgressDialogContent(text: String) {
	// Unlike SLDialogContent, no color is passed here, so the surface gets SLSurface's default
	// color rather than alertBackground.
	SLSurface(
		modifier = Modifier.defaultMinSize(minWidth = 320.dp),
		shape = LocalAppShapes.current.alert,
	) {
		SLRow(
			modifier = Modifier.padding(16.dp),
			horizontalArrangement = Arrangement.spacedBy(8.dp),
			verticalAlignment = Alignment.CenterVertically,
		) {
			SLCircularProgressIndicator()
			SLText(text = text, style = LocalAppTypography.current.additionalSmall)
		}
	}
}

/**
 * This calls the public content-slot overload, so each sample opens a real Dialog window instead
 * of drawing the surface inline inside the fixed-size Box.
 */
@Composable
@Preview
private fun SLDialogPreview() {
	AppTheme {
		@Composable
		fun ColumnItem(
			label: String,
			modifier: Modifier = Modifier,
			message: String? = null,
			buttons: @Composable RowScope.() -> Unit,
		) {
			SLColumn(
				modifier = modifier,
				verticalArrangement = Arrangement.spacedBy(8.dp),
				horizontalAlignment = Alignment.CenterHorizontally,
			) {
				SLText(
					modifier = Modifier.padding(vertical = 8.dp),
					text = label,
					style = LocalAppTypography.current.additionalSmall,
					color = LocalAppColors.current.primaryTextColor,
				)
				Box(
					modifier = Modifier
						.width(600.dp)
						.height(
							if (message != null)
								240.dp
							else
								136.dp
						)
				) {
					SLDialog(
						title = "Title",
						content = {
							if (message != null) {
								SLText(
									text = message,
									style = LocalAppTypography.current.additionalMedium,
								)
							}
						},
						buttons = buttons,
					)
				}
			}
		}

		@Composable
		fun Content() {
			SLRow {
				// Each ColumnItem has weight 1f, so the two samples split the row width equally.
				ColumnItem(
					label = "Default content",
					modifier = Modifier.weight(1f),
					message = "Message",
					buttons = {
						SLButton(
							text = "No",
							style = SLButtonStyle.TEXT,
							onClick = {},
						)
						SLButton(
							text = "Yes",
							style = SLButtonStyle.TEXT,
							onClick = {},
						)
					}
				)
				ColumnItem(
					label = "No message",
					modifier = Modifier.weight(1f),
					message = null,
					buttons = {
						SLButton(
							text = "No",
							style = SLButtonStyle.TEXT,
							onClick = {},
						)
					}
				)
			}
		}

		Content()
	}
}

/**
 * SLProgressDialogContent is drawn directly in an 80 dp box, without a Dialog window, so both
 * samples sit side by side.
 */
@Composable
@Preview
private fun SLProgressDialogPreview() {
	AppTheme {
		@Composable
		fun ColumnItem(
			label: String,
			text: String,
			modifier: Modifier = Modifier,
		) {
			SLColumn(
				modifier = modifier,
				verticalArrangement = Arrangement.spacedBy(8.dp),
				horizontalAlignment = Alignment.CenterHorizontally,
			) {
				SLText(
					modifier = Modifier.padding(vertical = 8.dp),
					text = label,
					style = LocalAppTypography.current.additionalSmall,
					color = LocalAppColors.current.primaryTextColor,
				)
				Box(modifier = Modifier.fillMaxWidth().height(80.dp)) {
					SLProgressDialogContent(text = text)
				}
			}
		}

		@Composable
		fun Content() {
			SLRow {
				ColumnItem(
					modifier = Modifier.weight(1f),
					label = "Default content",
					text = "Text",
				)
				// An empty string shows how the row lays out with nothing readable beside the
				// indicator.
				ColumnItem(
					modifier = Modifier.weight(1f),
					label = "No text",
					text = "",
				)
			}
		}

		Content()
	}
}

/**
 * Runs the internal title-and-message path directly, without a window, with a title, a message and
 * two buttons inside a 220 dp tall box.
 */
@Composable
@Preview
private fun SLDialogTitleMessagePreview() {
	AppTheme {
		@Composable
		fun ColumnItem(
			label: String,
			modifier: Modifier = Modifier,
			title: String? = null,
			message: String? = null,
			buttons: @Composable RowScope.() -> Unit,
		) {
			SLColumn(
				modifier = modifier,
				verticalArrangement = Arrangement.spacedBy(8.dp),
				horizontalAlignment = Alignment.CenterHorizontally,
			) {
				SLText(
					modifier = Modifier.padding(vertical = 8.dp),
					text = label,
					style = LocalAppTypography.current.additionalSmall,
					color = LocalAppColors.current.primaryTextColor,
				)
				Box(modifier = Modifier.fillMaxWidth().height(220.dp)) {
					SLDialogTitleMessageContent(title = title, message = message, buttons = buttons)
				}
			}
		}

		@Composable
		fun Content() {
			SLRow {
				ColumnItem(
					modifier = Modifier.weight(1f),
					label = "Default content style",
					title = "Title",
					message = "Some message",
					buttons = {
						SLButton(
							text = "No",
							style = SLButtonStyle.TEXT,
							onClick = {},
						)
						SLButton(
							text = "Yes",
							style = SLButtonStyle.TEXT,
							onClick = {},
						)
					}
				)
			}
		}

		Content()
	}
}
