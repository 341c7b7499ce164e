package android.support.v4.view.animation;

import android.view.animation.Interpolator;

/**
 * Stand-in for the Android Support Library's FastOutLinearInInterpolator (not served), which the
 * served week-view library creates: the same curve from androidx.
 */
public class FastOutLinearInInterpolator implements Interpolator {

    private final Interpolator curve = new androidx.interpolator.view.animation.FastOutLinearInInterpolator();

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
