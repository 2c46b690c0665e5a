/*
 * Recognizer whose listener, listening and destroy calls do nothing.
 */
package ru.bravania.app.speechwidget

import android.content.Context
import android.content.Intent
import ru.bravania.lib.std.lifecycle.android.BaseIntent

object RecognizerDummy : Recognizer {
    override fun createRecognizer(context: Context) = TODO()

    /**
     * Returns a new BaseIntent, built with no arguments, on every call.
     */
    override fun initRecognize(): Intent = BaseIntent()

    override fun destroyRecognizer() {
        //do nothing
    }

    override fun setListener(recognizerManager: RecognizerManager) {
        //do nothing
    }

    override fun startListening(intent: Intent) {
        //do nothing
    }
}
