/*
 * Extends Throwable directly, so catch (e: Exception) blocks do not catch it.
 */
package ru.bravania.app.rx

class RxCriticalException(message: String?, e: Throwable?) : Throwable(message, e)
