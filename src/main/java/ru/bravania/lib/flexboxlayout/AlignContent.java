/*
 * Integer codes 0 to 5 for line alignment; SOURCE retention keeps the annotation out of compiled
 * classes.
 */
package ru.bravania.lib.flexboxlayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AlignContent {
  int FLEX_START = 0;
  int FLEX_END = 1;
  int CENTER = 2;
  int SPACE_BETWEEN = 3;
  int SPACE_AROUND = 4;
  int STRETCH = 5;
}
