package ru.bravania.app.designsystem

/**
 * Image loader handed to [SLImage]. Only [CoilImageLoader] is used by it; any other
 * implementation is ignored and the app-wide Coil loader is used instead.
 */
interface SLImageLoader
