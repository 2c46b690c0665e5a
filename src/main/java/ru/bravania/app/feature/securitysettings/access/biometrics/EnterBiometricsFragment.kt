/*
 * Declares a fragment with no overridden behavior of its own.
 */
package ru.bravania.app.feature.securitysettings.access.biometrics

import androidx.fragment.app.Fragment

class EnterBiometricsFragment : Fragment()
