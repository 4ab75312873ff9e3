/*
 * Each row of primaryColorsSub lines up with the same index of primaryColors and holds that colour
 * as its middle entry, between a darker and a lighter shade.
 */
package app.core;

// The primary colour palette and the shades of each colour.
public final class ThemeColors {
    public static final int[] primaryColors = {0xFFF44336, 0xFF3F51B5, 0xFF4CAF50, 0xFF607D8B};
    public static final int[][] primaryColorsSub = {
            {0xFFD32F2F, 0xFFF44336, 0xFFE57373},
            {0xFF303F9F, 0xFF3F51B5, 0xFF7986CB},
            {0xFF388E3C, 0xFF4CAF50, 0xFF81C784},
            {0xFF455A64, 0xFF607D8B, 0xFF90A4AE}};
}
