/*
 * Keeps the shown flag in an AtomicBoolean, so each read and write is atomic across threads.
 */
package ru.bravania.app.inapppopup

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Холдер для статуса показа попапов.
 */
class InAppPopupShowStatusHolderImpl : InAppPopupShowStatusHolder {

    /**
     * Starts false, meaning no popup is marked shown yet.
     */
    private val shownOnScreenFlag = AtomicBoolean(false)

    override var shownOnScreen: Boolean
        get() = shownOnScreenFlag.get()
        set(value) {
            shownOnScreenFlag.set(value)
        }
}
