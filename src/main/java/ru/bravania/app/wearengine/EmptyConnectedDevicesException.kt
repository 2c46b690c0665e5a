/*
 * A class rather than an object, so each throw builds a fresh instance.
 */
package ru.bravania.app.wearengine

class EmptyConnectedDevicesException : WearEngineException()
