/*
 * An IllegalStateException whose message names the uri string that is not supported.
 */
package ru.bravania.app.feature.device.history.info.configmanager

class UnsupportedHistoryInfoConfigForUriException(uri: String) :
    IllegalStateException("Uri $uri is unsupported")
