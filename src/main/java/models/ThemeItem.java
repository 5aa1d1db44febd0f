/*
 * Immutable value naming one drawable resource for a theme grid cell.
 */
package models;

/** A theme's picture in the theme grid. */
public class ThemeItem {
    public final int drawable;

    public ThemeItem(int drawable) {
        this.drawable = drawable;
    }
}
