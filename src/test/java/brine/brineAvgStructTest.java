/*
 * Checks that brineAvgStruct.getData summarizes each requested column after dropping values at or
 * below zero.
 */
package brine;

import static org.junit.Assert.*;

import org.junit.Test;

public class brineAvgStructTest {

   @Test
   public void statisticsDropValuesAtOrBelowZeroAndInterpolatePercentiles() {
      brineListStruct st = new brineListStruct();
      double dK[] = { 40.0, 0.0, 10.0, -5.0, 30.0, 20.0 };
      st.stItem = new brineStruct[dK.length];
      for (int i = 0; i < dK.length; i++) {
         st.stItem[i] = new brineStruct();
         st.stItem[i].dValue[brineAvgStruct._K] = dK[i];
      }
      st.iCount = dK.length;

      double d[] = brineAvgStruct.getData(st, new int[] { brineAvgStruct._K })[0];
      assertEquals(10.0, d[brineAvgStruct._MINIMUM], 0.0);
      assertEquals(40.0, d[brineAvgStruct._MAXIMUM], 0.0);
      assertEquals(25.0, d[brineAvgStruct._MEAN], 0.0);
      // The kept values sorted are 10, 20, 30, 40; the 25th percentile falls at 0.25 * 3 = 0.75 of
      // the way from 10 to 20, giving 17.5, and the 95th at 2.85, giving 38.5.
      assertEquals(25.0, d[brineAvgStruct._MEDIAN], 1e-9);
      assertEquals(17.5, d[brineAvgStruct._25], 1e-9);
      assertEquals(38.5, d[brineAvgStruct._95], 1e-9);
      // A column with no values gives a maximum of 0.
      assertEquals(0.0, brineAvgStruct.getData(st, new int[] { brineAvgStruct._NA })[0][brineAvgStruct._MAXIMUM], 0.0);
   }
}
