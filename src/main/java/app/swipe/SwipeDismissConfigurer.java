package app.swipe;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Sets the alpha fade range and the swipe direction of a {@link SwipeDismissBehavior}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SwipeDismissConfigurer {
  /**
   * Fade starts at 10% and ends at 60% of the swipe distance, each clamped to 0..1; direction is
   * 0.
   */
  public SwipeDismissConfigurer(@NonNull SwipeDismissBehavior<?> behavior) {
    behavior.setStartAlphaSwipeDistance(0.1f);
    behavior.setEndAlphaSwipeDistance(0.6f);
    behavior.setSwipeDirection(0);
  }
}
