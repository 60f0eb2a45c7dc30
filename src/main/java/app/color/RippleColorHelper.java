/*
 * Supplies state arrays and static color helpers for ripple drawables. The helpers double a state
 * color's alpha, replace a null color list with transparent, and test whether a state set is both
 * enabled and interactive. The methods share only the state-array constants and the log tag.
 */
package app.color;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.core.graphics.ColorUtils;

/** Helper for setting colors on ripples. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class RippleColorHelper {

  /**
   * These state sets are used to query a ColorStateList. ENABLED_PRESSED_STATE is the one
   * validateDefaultColor probes.
   */
  public static final int[] PRESSED_STATE = new int[] {android.R.attr.state_pressed};
  public static final int[] PRESSED_SELECTED_STATE = new int[] {
      android.R.attr.state_selected, android.R.attr.state_pressed};
  public static final int[] SELECTED_STATE = new int[] {android.R.attr.state_selected};
  public static final int[] ENABLED_PRESSED_STATE = new int[] {
      android.R.attr.state_enabled, android.R.attr.state_pressed};

  @VisibleForTesting public static final String TAG = RippleColorHelper.class.getSimpleName();

  /**
   * Looks up the color for the given states, falling back to the list's default color, then
   * doubles its alpha capped at 255. For example, alpha 64 becomes 128 and alpha 200 becomes 255.
   * A null list yields transparent, whose alpha stays 0.
   */
  @ColorInt
  public static int getStateAlphaColor(@Nullable ColorStateList color, int[] states) {
    int defaultColor = color != null ? color.getColorForState(states, color.getDefaultColor()) : Color.TRANSPARENT;
    return ColorUtils.setAlphaComponent(defaultColor, Math.min(Color.alpha(defaultColor) * 2, 255));
  }


  /**
   * Never returns null, because a null list becomes a single transparent color. On API 22 through
   * 27 it also logs a warning when the default color is fully transparent but the enabled-pressed
   * color is not. The list is returned unchanged in every non-null case.
   */
  @NonNull
  public static ColorStateList validateDefaultColor(@Nullable ColorStateList defaultColor) {
    if (defaultColor == null) {
      return ColorStateList.valueOf(Color.TRANSPARENT);
    }

    if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 27) {
      int defaultColorAlpha = Color.alpha(defaultColor.getDefaultColor());
      int enabledAndPressedStateColorAlpha = Color.alpha(defaultColor.getColorForState(ENABLED_PRESSED_STATE, Color.TRANSPARENT));
      if (defaultColorAlpha == 0 && enabledAndPressedStateColorAlpha != 0) {
        Log.w(TAG,
            "Use a non-transparent color for the default color as it will be used to finish"
            + " ripple animations.");
      }
    }

    return defaultColor;
  }

  /**
   * Returns true only if the set holds state_enabled and at least one of focused, pressed or
   * hovered. Order and duplicates do not matter, and an empty array gives false.
   */
  public static boolean isEnabledAndInteractive(@NonNull int[] stateSet) {
    boolean enabled = false;
    boolean interactive = false;

    for (int state : stateSet) {
      if (state == android.R.attr.state_enabled) {
        enabled = true;
      } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed
          || state == android.R.attr.state_hovered) {
        interactive = true;
      }
    }

    return enabled && interactive;
  }

}
