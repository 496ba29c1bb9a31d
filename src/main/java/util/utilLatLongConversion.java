package util;

/**
 * Converts a latitude and longitude (decimal degrees, WGS84) to UTM easting and northing in
 * metres by the transverse Mercator series (scale 0.9996 on the central meridian, false easting
 * 500000, false northing 10000000 south of the equator).
 */
public class utilLatLongConversion
{
	private static final double	A	= 6378137.0;
	private static final double	F	= 1.0 / 298.257223563;
	private static final double	K0	= 0.9996;

	private	int	iZone	= 0;
	private	double	dUTM[]	= { 0.0, 0.0 };

/****************************************
* utilLatLongConversion ().
****************************************/
	public utilLatLongConversion (double dLatitude, double dLongitude)
	{
		// The point's own zone: six degree zones counted east from 180 W.
		this ((int) Math.floor ((dLongitude + 180.0) / 6.0) + 1,
		      dLatitude, dLongitude);
	}

	/**
	 * Passing iZone projects every point into one zone, so points either side of a zone edge share
	 * one grid.
	 */
	public utilLatLongConversion (int iZone, double dLatitude, double dLongitude)
	{
		// e2 is the first eccentricity squared and ep2 the second, both from the flattening F.
		double	e2	= F * (2.0 - F);
		double	ep2	= e2 / (1.0 - e2);
		double	phi	= Math.toRadians (dLatitude);
		// This is the zone's central meridian: zone 14 gives 13 * 6 - 180 + 3 = -99 degrees.
		double	lam0	= Math.toRadians ((iZone - 1) * 6.0 - 180.0 + 3.0);
		double	sin	= Math.sin (phi);
		double	cos	= Math.cos (phi);
		double	N	= A / Math.sqrt (1.0 - e2 * sin * sin);
		double	T	= Math.tan (phi) * Math.tan (phi);
		double	C	= ep2 * cos * cos;
		double	dA	= cos * (Math.toRadians (dLongitude) - lam0);
		// M is the meridian arc length from the equator to the latitude.
		double	M	= A * ((1.0 - e2 / 4.0 - 3.0 * e2 * e2 / 64.0
				       - 5.0 * e2 * e2 * e2 / 256.0) * phi
				      - (3.0 * e2 / 8.0 + 3.0 * e2 * e2 / 32.0
				       + 45.0 * e2 * e2 * e2 / 1024.0) * Math.sin (2.0 * phi)
				      + (15.0 * e2 * e2 / 256.0
				       + 45.0 * e2 * e2 * e2 / 1024.0) * Math.sin (4.0 * phi)
				      - (35.0 * e2 * e2 * e2 / 3072.0) * Math.sin (6.0 * phi));

		this.iZone	= iZone;
		dUTM [0]	= K0 * N * (dA + (1.0 - T + C) * Math.pow (dA, 3) / 6.0
				  + (5.0 - 18.0 * T + T * T + 72.0 * C - 58.0 * ep2)
				  * Math.pow (dA, 5) / 120.0) + 500000.0;
		dUTM [1]	= K0 * (M + N * Math.tan (phi) * (dA * dA / 2.0
				  + (5.0 - T + 9.0 * C + 4.0 * C * C) * Math.pow (dA, 4) / 24.0
				  + (61.0 - 58.0 * T + T * T + 600.0 * C - 330.0 * ep2)
				  * Math.pow (dA, 6) / 720.0));
		// Southern points get the false northing so their northings stay positive.
		if (dLatitude < 0.0)
			dUTM [1]	+= 10000000.0;
	}

/****************************************
* getZone ().
****************************************/
	public int	getZone ()
	{
		return	iZone;
	}

/****************************************
* getUTM ().	0: easting, 1: northing
****************************************/
	public double	getUTM (int iAxis)
	{
		// iAxis must be 0 or 1; any other index throws.
		return	dUTM [iAxis];
	}
}
