package effects;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Press effect: the view shrinks a little while pressed and springs back on release.
 */
public final class ViewEffect implements View.OnTouchListener {
    public final View view;

    @SuppressLint("ClickableViewAccessibility")
    public ViewEffect(View view) {
        this.view = view;
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                break;
            default:
                break;
        }
        // The touch goes on to the view's click listener.
        return false;
    }
}
