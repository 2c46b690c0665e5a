/*
 * Empty Dagger module for the access screens; it declares no bindings.
 */
package ru.bravania.app.access

import dagger.Module

@Module
class AccessViewModule
