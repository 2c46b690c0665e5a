/*
 * Contract for screens that host popups, exposing lazily created credentials for their checks.
 */
package ru.bravania.app.inapppopup

import ru.bravania.app.inapppopup.model.InAppCredentials

interface CanShowInAppPopup {

    /**
     * Предоставляет данные для расчета.
     */
    val inAppCredentials: Lazy<InAppCredentials>
}
