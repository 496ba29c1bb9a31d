/*
 * checkData is true for a column where one item is nonzero and false where all are 0; getData
 * returns the column as a new array, so writing to it leaves the items unchanged.
 */
package brine;

import static org.junit.Assert.*;

import org.junit.Test;

public class brineListStructTest {

   @Test
   public void checkDataAndGetDataReadOneColumn() {
      brineListStruct st = new brineListStruct();
      st.stItem = new brineStruct[] { new brineStruct(), new brineStruct() };
      st.iCount = 2;
      st.stItem[1].dValue[brineAvgStruct._CL] = 64000.0;
      assertTrue(st.checkData(brineAvgStruct._CL));
      assertFalse(st.checkData(brineAvgStruct._BR));
      double d[] = st.getData(brineAvgStruct._CL);
      assertArrayEquals(new double[] { 0.0, 64000.0 }, d, 0.0);
      d[0] = 1.0;
      assertEquals(0.0, st.stItem[0].dValue[brineAvgStruct._CL], 0.0);
   }
}
