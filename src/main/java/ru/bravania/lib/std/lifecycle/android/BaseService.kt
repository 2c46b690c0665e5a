/*
 * Abstract Service base with no members of its own; subclasses supply all behaviour.
 */
package ru.bravania.lib.std.lifecycle.android

import android.app.Service

abstract class BaseService : Service()
