/*
 * One case in the wear failure family, built with no message or cause.
 */
package ru.bravania.lib.wearengine.model

class NoDeviceConnectedException : WearEngineException()
