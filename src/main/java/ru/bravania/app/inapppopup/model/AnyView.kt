package ru.bravania.app.inapppopup.model

/**
 * Любое view.
 * @param allowedPopupTypes - каким типам попапов разрешено быть показанным.
 */
data class AnyView(val allowedPopupTypes: Array<PopupType>) : AffectedViews()
