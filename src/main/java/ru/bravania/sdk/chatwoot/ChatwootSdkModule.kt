/*
 * Empty Dagger module installed in the SDK component; it declares no bindings.
 */
package ru.bravania.sdk.chatwoot

import dagger.Module

@Module
internal class ChatwootSdkModule
