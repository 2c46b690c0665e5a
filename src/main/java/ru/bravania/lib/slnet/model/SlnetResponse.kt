package ru.bravania.lib.slnet.model

/**
 * Base of the SLNET response models; its subclasses live in the model packages beside this one.
 */
abstract class SlnetResponse
