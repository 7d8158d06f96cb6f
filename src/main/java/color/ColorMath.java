/*
 * Converts between packed Android colours, 0–255 sRGB channels and CIE XYZ, where white has a Y of
 * 100. It also blends two ARGB colours. rgbToXyz is the forward path that colorToXyz and luminance
 * build on. xyzToRgb applies the inverse matrix and gamma step to return an opaque packed colour.
 */
package color;

import android.graphics.Color;

public abstract class ColorMath {

    /**
     * Holds one scratch array per thread, so luminance calls on different threads never overwrite
     * each other's result.
     */
    private static final ThreadLocal<double[]> cache = new ThreadLocal<>();

    public static void rgbToXyz(int red, int green, int blue, double[] outXyz) {
        if (outXyz.length != 3)
            throw new IllegalArgumentException("outXyz must have a length of 3.");

        double r = (double) red / 255;
        double g = (double) green / 255;
        double b = (double) blue / 255;

        // Undoes sRGB gamma: values below the threshold are linear and the rest use the power
        // curve. For example, 10/255 ≈ 0.039 takes the linear branch, while 255/255 = 1 stays
        // exactly 1.
        if (r < 0.04045)
            r /= 12.92;
        else
            r = Math.pow((r + 0.055) / 1.055, 2.4);

        if (g < 0.04045)
            g /= 12.92;
        else
            g = Math.pow((g + 0.055) / 1.055, 2.4);

        if (b < 0.04045)
            b /= 12.92;
        else
            b = Math.pow((b + 0.055) / 1.055, 2.4);

        // Converts linear RGB to XYZ scaled by 100. Pure white (1, 1, 1) gives Y = 100 × (0.2126 +
        // 0.7152 + 0.0722) = 100.
        double x = 100 * (0.4124 * r + 0.3576 * g + 0.1805 * b);
        double y = 100 * (0.2126 * r + 0.7152 * g + 0.0722 * b);
        double z = 100 * (0.0193 * r + 0.1192 * g + 0.9505 * b);

        outXyz[0] = x;
        outXyz[1] = y;
        outXyz[2] = z;
    }

    /**
     * Converts an XYZ representation to a Color object.
     */
    public static int xyzToRgb(double x, double y, double z) {
        double r = (3.24060 * x + -1.53720 * y + -0.49860 * z) / 100;
        double g = (-0.96890 * x + 1.87580 * y + 0.04150 * z) / 100;
        double b = (0.05570 * x + -0.20400 * y + 1.05700 * z) / 100;

        // Negative components from out-of-gamut input fall into the linear branch, so Math.pow
        // never gets a negative base.
        if (r > 0.0031308)
            r = 1.055 * Math.pow(r, 1 / 2.4) - 0.055;
        else
            r *= 12.92;

        if (g > 0.0031308)
            g = 1.055 * Math.pow(g, 1 / 2.4) - 0.055;
        else
            g *= 12.92;

        if (b > 0.0031308)
            b = 1.055 * Math.pow(b, 1 / 2.4) - 0.055;
        else
            b *= 12.92;

        // Rounding and then clamping keeps each channel in 0–255 even for XYZ points outside the
        // sRGB gamut. The returned colour is always fully opaque.
        int red = clampChannel((int) Math.round(r * 255), 0, 255);
        int green = clampChannel((int) Math.round(g * 255), 0, 255);
        int blue = clampChannel((int) Math.round(b * 255), 0, 255);

        return Color.rgb(red, green, blue);
    }

    /**
     * Calculates the luminance of a colour.
     */
    public static double luminance(int color) {
        // Ignores the alpha of the colour and returns Y in 0–1: white gives 1.0 and black gives
        // 0.0.
        double[] xyz = getXyzBuffer();
        colorToXyz(color, xyz);

        return xyz[1] / 100;
    }

    /**
     * Converts a Color object to its XYZ representation.
     */
    public static void colorToXyz(int color, double[] outXyz) {
        rgbToXyz(Color.red(color), Color.green(color), Color.blue(color), outXyz);
    }

    private static int screenChannel(int c1, int c2) {
        // Screens two 0–255 values with truncating integer division. For example, 128 and 128 give
        // 255 − 127×127/255 = 255 − 63 = 192.
        return 255 - ((255 - c1) * (255 - c2) / 255);
    }

    /**
     * Composites the first colour over the second one.
     */
    public static int screenColors(int color1, int color2) {
        int a2 = Color.alpha(color2);
        int a1 = Color.alpha(color1);
        int alpha = screenChannel(a1, a2);
        int red = compositeChannel(Color.red(color1), a1, Color.red(color2), a2, alpha);
        int green = compositeChannel(Color.green(color1), a1, Color.green(color2), a2, alpha);
        int blue = compositeChannel(Color.blue(color1), a1, Color.blue(color2), a2, alpha);

        return Color.argb(alpha, red, green, blue);
    }

    private static int compositeChannel(int c1, int a1, int c2, int a2, int outputAlpha) {
        // When both inputs are fully transparent the output alpha is 0, and returning 0 here
        // avoids a division by zero.
        if (outputAlpha == 0)
            return 0;

        // Applies source-over on unpremultiplied channels with truncating division. When a1 = 255
        // the second term vanishes and the output alpha is 255, so the result is exactly c1.
        return ((c1 * 255 * a1) + (c2 * a2 * (255 - a1))) / (outputAlpha * 255);
    }

    private static int clampChannel(int value, int min, int max) {
        if (value < min)
            return min;

        if (value > max)
            return max;

        return value;
    }

    private static double[] getXyzBuffer() {
        double[] xyz = cache.get();
        if (xyz == null) {
            xyz = new double[3];
            cache.set(xyz);
        }
        return xyz;
    }

    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255)
            throw new IllegalArgumentException("alpha must be between 0 and 255.");

        // Keeps the low 24 RGB bits and writes alpha into the top byte. An alpha of 128 or more
        // makes the int negative, which is normal for ARGB.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
