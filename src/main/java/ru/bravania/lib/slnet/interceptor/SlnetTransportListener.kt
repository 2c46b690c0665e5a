/*
 * Callback for request outcomes, called by SlnetClientTransport after each request.
 */
package ru.bravania.lib.slnet.interceptor

import java.io.IOException

import okhttp3.Request

interface SlnetTransportListener {
    fun onRequestCompleted(request: Request)
    fun onRequestFailure(request: Request, exception: IOException)
}
