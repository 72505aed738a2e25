/*
 * Computes the distance on the ellipsoid between two points given in degrees, using Vincenty's
 * inverse iteration. vincentyDistance returns metres, or NaN when the iteration does not settle.
 * distanceInKm wraps it to give kilometres rounded to one decimal. The singleton keeps no state
 * between calls.
 */
package com.rt.b2b.delivery.domain.usecase.common;


public final class GeoDistance {
    public static final GeoDistance INSTANCE = new GeoDistance();

    private GeoDistance() {
    }

    /**
     * Turns degrees into radians; for example, 180 becomes pi.
     */
    private final double toRadians(double value) {
        return value * 3.141592653589793 / 180.0;
    }

    /**
     * 使用 Vincenty 公式计算两个经纬度点之间的距离。
     *
     * @param lat1 第一个点的纬度。
     * @param lng1 第一个点的经度。
     * @param lat2 第二个点的纬度。
     * @param lng2 第二个点的经度。
     * @return 计算出的距离，单位为米；不收敛时为 NaN。
     */
    public final double vincentyDistance(double lat1, double lng1, double lat2, double lng2) {
        // This test needs exact equality. Points that are a hair apart still go through the loop,
        // where they get 0 from the sinSigma check or a tiny distance.
        if (lat1 == lat2 && lng1 == lng2) {
            return 0.0;
        }
        double semiMajor = 6378137.0; // Semi-major axis
        double semiMinor = 6356752.314245; // Semi-minor axis
        double radLng = toRadians(lng1 - lng2);
        // 0.9966471893352525 = 1 - flattening
        double u1 = Math.atan(Math.tan(toRadians(lat1)) * 0.9966471893352525);
        double u2 = Math.atan(Math.tan(toRadians(lat2)) * 0.9966471893352525);
        double sinU1 = Math.sin(u1);
        double cosU1 = Math.cos(u1);
        double sinU2 = Math.sin(u2);
        double cosU2 = Math.cos(u2);
        // Counts down once for each pass that has not converged. After 100 such passes it reaches
        // 0 and the loop stops.
        int iterations = 100; // max number of iterations to avoid infinite loop
        // lambda starts as the difference in longitude. It is refined until two passes differ by
        // no more than 1e-12 radians.
        double lambda = radLng;
        double sinSigma;
        double sigma;
        double cos2Alpha;
        double cosSigma;
        double cos2SigmaM;
        while (true) {
            double sinLambda = Math.sin(lambda);
            double cosLambda = Math.cos(lambda);
            sinSigma = Math.sqrt(Math.pow(cosU2 * sinLambda, 2.0)
                    + Math.pow(cosU1 * sinU2 - sinU1 * cosU2 * cosLambda, 2.0));
            if (sinSigma == 0.0) {
                return 0.0; // Coincident points
            }
            double cosU1CosU2 = cosU1 * cosU2;
            cosSigma = sinU1 * sinU2 + cosLambda * cosU1CosU2;
            sigma = Math.atan2(sinSigma, cosSigma);
            double sinAlpha = cosU1CosU2 * sinLambda / sinSigma;
            cos2Alpha = 1.0 - Math.pow(sinAlpha, 2.0);
            // When both points are on the equator, cos2Alpha is zero. Setting cos2SigmaM to 0 here
            // avoids dividing by zero on the next branch.
            if (cos2Alpha == 0.0) {
                cos2SigmaM = 0.0; // Equatorial line
            } else {
                cos2SigmaM = cosSigma - 2.0 * sinU1 * sinU2 / cos2Alpha;
            }
            // 0.00020955066654671753 = flattening / 16, 0.0033528106647474805 = flattening
            double c = 0.00020955066654671753 * cos2Alpha * ((4.0 - 3 * cos2Alpha) * 0.0033528106647474805 + 4.0);
            double lambdaNext = (1.0 - c) * 0.0033528106647474805 * sinAlpha
                    * (sigma + c * sinSigma * (cos2SigmaM + c * cosSigma * (-1.0 + Math.pow(cos2SigmaM, 2.0) * 2.0))) + radLng;
            // The convergence check comes before the decrement, so a run that converges always
            // leaves iterations at 1 or more.
            if (!(Math.abs(lambdaNext - lambda) > 1e-12)) {
                break;
            }
            iterations--;
            if (iterations <= 0) {
                break;
            }
            lambda = lambdaNext;
        }

        // Only a run that the counter cut off leaves iterations at exactly 0.
        if (iterations == 0) {
            return Double.NaN; // formula failed to converge
        }

        // uSq, bigA and bigB form the series correction that turns the angular distance sigma into
        // metres along the ellipsoid, scaled by the semi-minor axis.
        double uSq = cos2Alpha * (Math.pow(semiMajor, 2.0) - Math.pow(semiMinor, 2.0))
                / Math.pow(semiMinor, 2.0);
        double bigB = uSq / 1024 * (256 + uSq * (-128 + (74 - 47 * uSq) * uSq));
        double term = (-1.0 + Math.pow(cos2SigmaM, 2.0) * 2.0) * cosSigma;
        double bigA = 1.0 + uSq / 16384 * (4096 + (-768 + (320 - 175 * uSq) * uSq) * uSq);
        double deltaSigma = bigB * sinSigma * (cos2SigmaM
                + bigB / 4.0 * (term - bigB / 6 * cos2SigmaM * (Math.pow(sinSigma, 2.0) * 4.0 - 3.0)
                * (-3.0 + 4.0 * Math.pow(cos2SigmaM, 2.0))));
        return bigA * semiMinor * (sigma - deltaSigma);
    }

    /**
     * 计算两个经纬度点之间的距离（千米），保留一位小数。
     *
     * @param lat1 第一个点的纬度。
     * @param lng1 第一个点的经度。
     * @param lat2 第二个点的纬度。
     * @param lng2 第二个点的经度。
     * @return 计算出的距离，单位为千米，保留一位小数。
     */
    public final double distanceInKm(double lat1, double lng1, double lat2, double lng2) {
        double distanceMeters = vincentyDistance(lat1, lng1, lat2, lng2);
        // NaN from a run that failed to converge is passed straight through and never rounded.
        if (Double.isNaN(distanceMeters)) return Double.NaN;

        double distanceKm = distanceMeters / 1000.0;
        // Example: 12345.6 m becomes 12.3456 km, which times 10 is 123.456; Math.round gives 123,
        // and dividing by 10 gives 12.3.
        return Math.round(distanceKm * 10) / 10.0; // Round to one decimal place
    }
}
