/*
 * Exposes MenuItem getters and setters as static calls: shortcut modifiers, content description,
 * icon tint list and mode, and tooltip text. Each method hands its arguments straight to the item.
 * Each setter returns whatever the item returns, so callers can chain further calls on it. Nothing
 * is stored between calls.
 */
package app.view;

import android.graphics.PorterDuff;
import android.view.MenuItem;

/** Helpers for API level constraints. */
public final class MenuItemCompat {

    public static int getAlphabeticModifiers(MenuItem item) {
        return item.getAlphabeticModifiers();
    }

    public static CharSequence getContentDescription(MenuItem item) {
        return item.getContentDescription();
    }

    public static android.content.res.ColorStateList getIconTintList(MenuItem item) {
        return item.getIconTintList();
    }

    public static PorterDuff.Mode getIconTintMode(MenuItem item) {
        return item.getIconTintMode();
    }

    public static int getNumericModifiers(MenuItem item) {
        return item.getNumericModifiers();
    }

    public static CharSequence getTooltipText(MenuItem item) {
        return item.getTooltipText();
    }

    /**
     * The modifiers argument is a key meta-state mask that must be held together with the shortcut
     * character.
     */
    public static MenuItem setAlphabeticShortcut(MenuItem item, char shortcut, int modifiers) {
        return item.setAlphabeticShortcut(shortcut, modifiers);
    }

    public static MenuItem setContentDescription(MenuItem item, CharSequence contentDescription) {
        return item.setContentDescription(contentDescription);
    }

    public static MenuItem setIconTintList(MenuItem item, android.content.res.ColorStateList tint) {
        return item.setIconTintList(tint);
    }

    public static MenuItem setIconTintMode(MenuItem item, PorterDuff.Mode tintMode) {
        return item.setIconTintMode(tintMode);
    }

    public static MenuItem setNumericShortcut(MenuItem item, char shortcut, int modifiers) {
        return item.setNumericShortcut(shortcut, modifiers);
    }

    /**
     * Sets both shortcuts in one call: the numeric character and its modifiers are paired, and so
     * are the alphabetic character and its modifiers, in MenuItem.setShortcut's argument order.
     */
    public static MenuItem setShortcut(MenuItem item, char numericShortcut, char alphaShortcut, int numericModifiers, int alphaModifiers) {
        return item.setShortcut(numericShortcut, alphaShortcut, numericModifiers, alphaModifiers);
    }

    public static MenuItem setTooltipText(MenuItem item, CharSequence tooltipText) {
        return item.setTooltipText(tooltipText);
    }
}
