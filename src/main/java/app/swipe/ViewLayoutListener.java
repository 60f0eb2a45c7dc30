/*
 * Callback contract taking a view with its left, top, right and bottom coordinates.
 */
package app.swipe;

import android.view.View;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ViewLayoutListener {
  void onViewLayout(View view, int left, int top, int right, int bottom);
}
