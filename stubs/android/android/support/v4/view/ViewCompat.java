package android.support.v4.view;

import android.view.View;

/**
 * Stand-in for the Android Support Library's ViewCompat (not served), which the served week-view
 * library calls: the platform View does the work.
 */
public class ViewCompat {

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
