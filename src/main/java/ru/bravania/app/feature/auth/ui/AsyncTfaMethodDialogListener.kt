package ru.bravania.app.feature.auth.ui

/**
 * Implemented by the host activity; the dialog casts its activity to this.
 */
interface AsyncTfaMethodDialogListener {

    /**
     * Событие при закрытии [AsyncTfaMethodDialog].
     */
    fun onAsyncTfaMethodDialogHidden()
}
