/*
 * Picks the first screen element whose context is "body"; yields null when the list is null, empty
 * or has no match.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.lib.slnet.model.device.ScreenElement
import ru.bravania.lib.slnet.model.device.ScreenElements

internal object FindBodyElement : Function1<ScreenElements, ScreenElement?> {

    override fun invoke(screenElements: ScreenElements): ScreenElement? =
        screenElements.elements?.firstOrNull { it.context == "body" }
}
