/*
 * Turns platform speech callbacks into RecognizerManager calls for readiness, start and end of
 * speech, volume, the final phrase, and a string resource id for errors. Partial results and
 * events are only logged and never forwarded. The shared getText helper picks the first hypothesis
 * from a results Bundle.
 */
package ru.bravania.speechwidget.google

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.speech.SpeechRecognizer.ERROR_AUDIO
import android.speech.SpeechRecognizer.ERROR_CLIENT
import android.speech.SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS
import android.speech.SpeechRecognizer.ERROR_NETWORK
import android.speech.SpeechRecognizer.ERROR_NETWORK_TIMEOUT
import android.speech.SpeechRecognizer.ERROR_NO_MATCH
import android.speech.SpeechRecognizer.ERROR_RECOGNIZER_BUSY
import android.speech.SpeechRecognizer.ERROR_SERVER
import android.speech.SpeechRecognizer.ERROR_SPEECH_TIMEOUT
import ru.bravania.app.speechwidget.R
import ru.bravania.app.speechwidget.RecognizerManager
import ru.bravania.lib.log.SLog

private const val TAG = "RecognizerListener"

internal class GoogleRecognizerListener(
    private val recognizerManager: RecognizerManager
) : RecognitionListener {

    /**
     * Forwards nothing when the Bundle is null or holds no recognition strings.
     */
    override fun onResults(results: Bundle?) {
        results?.getText()?.let {
            recognizerManager.onResult(it)
        }
    }

    /**
     * Folds the platform error code into user-facing string ids, and several codes share one id.
     * For example, ERROR_SERVER and ERROR_CLIENT both give the network error, and any unlisted
     * code falls through to the not-available message.
     */
    override fun onError(errorMessage: Int) {
        SLog.w(TAG, "[onError] error: %s", errorMessage)
        val error = when (errorMessage) {
            ERROR_NETWORK_TIMEOUT -> R.string.recognize_timeout_error
            ERROR_NETWORK -> R.string.recognize_network_error
            ERROR_AUDIO -> R.string.recognize_audio_error
            ERROR_SERVER -> R.string.recognize_network_error
            ERROR_RECOGNIZER_BUSY -> R.string.recognize_busy_error
            ERROR_CLIENT -> R.string.recognize_network_error
            ERROR_INSUFFICIENT_PERMISSIONS -> R.string.recognize_no_permission_error
            ERROR_NO_MATCH -> R.string.recognize_speech_error
            ERROR_SPEECH_TIMEOUT -> R.string.recognize_speech_error
            else -> R.string.recognize_not_available_error
        }
        recognizerManager.onError(error)
    }

    override fun onReadyForSpeech(params: Bundle?) {
        SLog.v(TAG, "[onReadyForSpeech] params: %s", params)
        recognizerManager.onReady()
    }

    override fun onBeginningOfSpeech() {
        SLog.v(TAG, "[onBeginningOfSpeech] noargs")
        recognizerManager.onStartListening()
    }

    /**
     * Called often while listening and passed through without logging.
     */
    override fun onRmsChanged(rmsdB: Float) {
        recognizerManager.onVolumeChanged(rmsdB)
    }

    /**
     * Raw audio buffers are ignored.
     */
    override fun onBufferReceived(buffer: ByteArray?) {}

    override fun onEndOfSpeech() {
        SLog.v(TAG, "[onEndOfSpeech] noargs")
        recognizerManager.onStopListening()
    }

    /**
     * Only logged, so the manager receives just the final phrase from onResults.
     */
    override fun onPartialResults(partialResults: Bundle?) {
        partialResults?.getText()?.let {
            SLog.v(TAG, "[onPartialResults] phrase: %s", it)
        }
    }

    override fun onEvent(eventType: Int, params: Bundle?) {
        SLog.v(TAG, "[onEvent] eventType: %s params: %s", eventType, params)
    }

    /**
     * The return inside forEach leaves getText at the first element, so only the top hypothesis is
     * logged and returned. A missing or empty list yields null.
     */
    private fun Bundle.getText(): String? {
        val key = SpeechRecognizer.RESULTS_RECOGNITION
        val results = getStringArrayList(key)
        results?.forEach {
            SLog.v(TAG, "[getText] result: %s", it)
            return it
        }
        return null
    }
}
