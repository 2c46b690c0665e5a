/*
 * An empty Dagger module that declares no bindings or providers.
 */
package ru.bravania.app.feature.cmdconfirmation

import dagger.Module

@Module
class CmdConfirmaitionModule
