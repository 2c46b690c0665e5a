/*
 * Exception that wraps the failure which kept an app token from being fetched.
 */
package ru.bravania.lib.slid.interceptor

class CannotFetchAppTokenException(throwable: Throwable) : Exception(throwable)
