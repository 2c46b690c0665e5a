/*
 * Empty marker interface that several Retrofit service interfaces extend, giving them one common
 * type.
 */
package ru.bravania.lib.slid.api

interface SlidService
