/*
 * Stateless singleton Operation case; unlike WriteOperation it carries no codes at all.
 */
package ru.bravania.app.feature.deviceinfo.devicecodes.models

data object ReadOperation : Operation()
