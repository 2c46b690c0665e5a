package ru.bravania.app.designsystem

/**
 * Marks a composable as part of the SL design system. It carries no behaviour: a function marked
 * with it still needs [androidx.compose.runtime.Composable]. It may also mark a composable
 * function type, e.g. a slot parameter.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.TYPE,
    AnnotationTarget.PROPERTY_GETTER,
)
annotation class SLComposable
