/*
 * Wraps the platform SpeechRecognizer behind the Recognizer interface. createRecognizer builds the
 * recognizer only when recognition is available, setListener routes its callbacks to a
 * RecognizerManager, initRecognize builds the request Intent and startListening runs it. When
 * recognition is unavailable the field stays null, so every later call does nothing and callers
 * get no error or callback.
 */
package ru.bravania.speechwidget.google

import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import ru.bravania.app.speechwidget.Recognizer
import ru.bravania.app.speechwidget.RecognizerManager

private const val LOCALE_RU = "ru-RU"
private const val MAX_RESULTS = 1

class GoogleRecognizer : Recognizer {

    /**
     * Null until createRecognizer succeeds, so createRecognizer must run before setListener and
     * startListening.
     */
    private var speechRecognizer: SpeechRecognizer? = null

    override fun createRecognizer(context: Context) {
        if (SpeechRecognizer.isRecognitionAvailable(context)) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
        }
    }

    /**
     * Asks for free-form Russian dictation with partial results and at most one hypothesis.
     */
    override fun initRecognize() = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
        putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )

        putExtra(RecognizerIntent.EXTRA_LANGUAGE, LOCALE_RU)
        putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, MAX_RESULTS)
    }

    override fun startListening(intent: Intent) {
        speechRecognizer?.startListening(intent)
    }

    override fun destroyRecognizer() {
        speechRecognizer?.destroy()
    }

    override fun setListener(recognizerManager: RecognizerManager) {
        val listener = GoogleRecognizerListener(recognizerManager)
        speechRecognizer?.setRecognitionListener(listener)
    }
}
