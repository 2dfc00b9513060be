/*
 * Converts the point to polar form, nudges the radius and angle by tiny periodic terms in y and x,
 * then adds fixed offsets; result[0] comes from the cosine term and result[1] from the sine term.
 */
package com.brimetix.paperbank.utils;

public class CoordinateTransform {

    public static double[] transform(double x, double y) {
        double[] result = new double[2];
        double xPi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
        result[0] = z * Math.cos(theta) + 0.0065;
        result[1] = z * Math.sin(theta) + 0.006;
        return result;
    }
}
