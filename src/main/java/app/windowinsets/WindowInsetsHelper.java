/*
 * Thin static wrappers that each forward one call to the platform's window insets, insets
 * animation or system bar appearance APIs, keeping no state of their own. These platform classes
 * and methods exist only from API 30 (R), so callers must check the SDK level before using them.
 */
package app.windowinsets;

import android.graphics.Insets;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.DecelerateInterpolator;

/**
 * Static wrappers around window insets and system bar APIs.
 */
public final class WindowInsetsHelper {

    public static int extensionVersion() {
        // Reports the SDK extension level installed for the R platform release.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    /**
     * The type mask selects which insets the animation covers; the duration is in milliseconds.
     */
    public static WindowInsetsAnimation createAnimation(
            int typeMask, DecelerateInterpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void noOp() {
        // Intentionally empty.
    }

    /**
     * The type is a WindowInsets.Type bitmask, and the insets given replace any set earlier for it
     * on this builder.
     */
    public static void setInsets(WindowInsets.Builder builder, int type, Insets insets) {
        builder.setInsets(type, insets);
    }

    public static void setLightNavigationBars(WindowInsetsController controller) {
        // Passing the flag as both value and mask sets only that bit and leaves other appearance
        // bits as they were.
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void clearLightNavigationBars(WindowInsetsController controller) {
        // A value of 0 with this mask clears the light navigation bar bit alone.
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void hideIme(WindowInsetsController controller) {
        // Hides the input method's insets type, which dismisses the soft keyboard for that window.
        controller.hide(WindowInsets.Type.ime());
    }

    public static void setLightStatusBars(WindowInsetsController controller) {
        // The same value and mask pattern sets only the light status bar bit.
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
