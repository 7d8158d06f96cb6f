/*
 * Pins ColorMath's behaviour. rgbToXyz fills a caller-supplied three-slot array with XYZ on a
 * 0–100 scale, where white has Y of 100. xyzToRgb returns opaque packed ARGB with out-of-range
 * channels clamped. The tests also cover luminance from 0 to 1, screen blending of ARGB values,
 * and alpha replacement.
 */
package color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ColorMathTest {

    @Test
    public void convertsBetweenRgbAndXyz() {
        double[] xyz = new double[3];
        ColorMath.rgbToXyz(255, 0, 0, xyz);
        assertEquals(41.24, xyz[0], 0.01);
        assertEquals(21.26, xyz[1], 0.01);
        assertEquals(1.93, xyz[2], 0.01);
        // Converting pure red to XYZ and back must give exactly opaque red again.
        assertEquals(0xFFFF0000, ColorMath.xyzToRgb(xyz[0], xyz[1], xyz[2]));

        ColorMath.rgbToXyz(255, 255, 255, xyz);
        assertEquals(100, xyz[1], 0.01);

        // Out of gamut: red past 255 and green below 0 are clamped.
        int clamped = ColorMath.xyzToRgb(200, 0, 0);
        assertEquals(255, (clamped >> 16) & 0xFF);
        assertEquals(0, (clamped >> 8) & 0xFF);

        // An output array with fewer than three slots is rejected.
        assertThrows(IllegalArgumentException.class, () -> ColorMath.rgbToXyz(0, 0, 0, new double[2]));
    }

    @Test
    public void luminanceOfWhiteAndBlack() {
        assertEquals(1.0, ColorMath.luminance(0xFFFFFFFF), 0.0001);
        assertEquals(0.0, ColorMath.luminance(0xFF000000), 0.0001);
    }

    @Test
    public void screensTwoColours() {
        // Two alphas of 0x80 combine to 0xC0, which matches 1-(1-128/255)² ≈ 0.75; two fully
        // transparent colours give 0.
        assertEquals(0xC0AA0054, ColorMath.screenColors(0x80FF0000, 0x800000FF));
        assertEquals(0, ColorMath.screenColors(0x00FF0000, 0x000000FF));
    }

    @Test
    public void withAlphaReplacesTheTopByteOnly() {
        assertEquals(0x8000FF00, ColorMath.withAlpha(0xFF00FF00, 128));
        // 256 falls outside the 0–255 range of one byte.
        assertThrows(IllegalArgumentException.class, () -> ColorMath.withAlpha(0, 256));
    }
}
