/*
 * Another case in the wear failure family, carrying no message or cause.
 */
package ru.bravania.lib.wearengine.model

class SendMessageException : WearEngineException()
