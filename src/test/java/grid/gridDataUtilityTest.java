package grid;

import static org.junit.Assert.*;

import grid.math.gridParametersStruct;
import grid.plot.gridPlotMappingStruct;

import org.junit.Test;

public class gridDataUtilityTest {

   @Test
   public void cellIsInverseDistanceSquaredMeanOfNearestPointsInReach() {
      // Points at x = 0, 100 and 1000; cell centres at x = -20, 30, ... 530.
      gridPlotMappingStruct st = new gridPlotMappingStruct();
      st.iWells = 3;
      st.dX = new double[] { 0.0, 100.0, 1000.0 };
      st.dY = new double[3];
      st.dXMin = -20.0;
      st.dXCellSize = 50.0;
      st.dYCellSize = 50.0;
      st.iRows = 1;
      st.iColumns = 12;
      gridParametersStruct g = new gridParametersStruct();
      g.iMaximum = 8;
      g.dRadius = 200.0;
      double dZ[] = { 10.0, 20.0, 30.0 };

      double d[][] = gridDataUtility.computeGrid(st, dZ, g);
      // The cell 1 centre is at x = 30: the points at 0 and 100 are 30 and 70 away, squared 900
      // and 4900. The point at 1000 is outside the 200 radius.
      double w0 = 1.0 / 900.0;
      double w1 = 1.0 / 4900.0;
      assertEquals((10.0 * w0 + 20.0 * w1) / (w0 + w1), d[0][1], 1e-9);
      // The cell 11 centre is at 530, and the nearest point is 430 away, beyond the radius.
      assertTrue(Double.isNaN(d[0][11]));

      // A value of 0 is no value; the maximum keeps only the nearest.
      assertEquals(10.0, gridDataUtility.computeGrid(st, new double[] { 10.0, 0.0, 30.0 }, g)[0][1], 0.0);
      g.iMaximum = 1;
      // The cell 2 centre is at 80, and the nearest point is x = 100, 20 away.
      assertEquals(20.0, gridDataUtility.computeGrid(st, dZ, g)[0][2], 0.0);

      // A point on a centre gives its own value.
      g.iMaximum = 8;
      st.dXMin = 0.0;
      // With dXMin 0, the cell 2 centre falls on x = 100.
      assertEquals(20.0, gridDataUtility.computeGrid(st, dZ, g)[0][2], 0.0);
      // No values gives no grid.
      assertNull(gridDataUtility.computeGrid(st, null, g));
   }
}
