/*
 * Codes 0 to 4 match the same names in AlignContent; 5 here is SPACE_EVENLY, not STRETCH.
 */
package ru.bravania.lib.flexboxlayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface JustifyContent {
  int FLEX_START = 0;
  int FLEX_END = 1;
  int CENTER = 2;
  int SPACE_BETWEEN = 3;
  int SPACE_AROUND = 4;
  int SPACE_EVENLY = 5;
}
