/*
 * Declares the callback that receives incoming wearable data as a string.
 */
package ru.bravania.lib.wearengine

interface WearEngineReceiver {

    fun onDataReceive(data: String)
}
