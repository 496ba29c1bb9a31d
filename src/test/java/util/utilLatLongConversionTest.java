/*
 * Converts one point to UTM in its own zone, 14, and again forced into zone 15, where the easting
 * falls to about 110 km because the point lies west of that zone.
 */
package util;

import static org.junit.Assert.*;

import org.junit.Test;

public class utilLatLongConversionTest {

   @Test
   public void ownZoneAndGivenZone() {
      utilLatLongConversion p = new utilLatLongConversion(37.3, -97.4);
      assertEquals(14, p.getZone());
      assertEquals(641805.4, p.getUTM(0), 1.0);
      assertEquals(4129353.2, p.getUTM(1), 1.0);

      p = new utilLatLongConversion(15, 37.3, -97.4);
      assertEquals(15, p.getZone());
      assertEquals(109946.2, p.getUTM(0), 1.0);
      assertEquals(4137239.3, p.getUTM(1), 1.0);
   }
}
