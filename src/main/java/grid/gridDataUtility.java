package grid;

import grid.math.gridParametersStruct;
import grid.plot.gridPlotMappingStruct;

import util.utilLatLongConversion;

/**
 * Static methods that derive the gridding parameters and grid the brine samples.
 */
public class gridDataUtility {

   /**
    * With a well list, stGrid gets the UTM zone of the wells' mean latitude and longitude, a
    * spacing of 100 m, at most 8 wells a cell and a search radius of 5000 m.
    */
   public static gridDataStruct loadGriddingParametersData(gridDataStruct st) {

      // Without wells st comes back unchanged and stGrid is left as it was.
      if (st != null && st.stWellList != null && st.stWellList.iCount > 0) {
         double dLatitude = 0.0;
         double dLongitude = 0.0;
         // A plain mean of degrees; wells at longitudes -98 and -100 give -99.
         for (int i=0; i<st.stWellList.iCount; i++) {
            dLatitude += st.stWellList.stItem[i].dLatitude;
            dLongitude += st.stWellList.stItem[i].dLongitude;
         }
         st.stGrid = new gridParametersStruct();
         st.stGrid.iZone = new utilLatLongConversion(dLatitude / st.stWellList.iCount,
            dLongitude / st.stWellList.iCount).getZone();
         st.stGrid.dSpacing = 100.0;
         st.stGrid.iMaximum = 8;
         st.stGrid.dRadius = 5000.0;
      }
      return st;
   }

   /**
    * Fills st's point arrays from st.stBrine, one point a sample in UTM zone st.stGrid.iZone with
    * the values of the columns chosen for red, green and blue (-1: none, its array stays null),
    * and grids them into a new plot structure.
    */
   public static gridPlotMappingStruct griddingData(gridDataStruct st,
                                                    int iRed, int iGreen, int iBlue) {

      int iColumn[] = { iRed, iGreen, iBlue };
      double dZ[][] = new double[3][];
      gridPlotMappingStruct stPlot = new gridPlotMappingStruct();
      // Needs st.stGrid and st.stBrine; the control frame only calls this when both hold data.
      double dSpacing = st.stGrid.dSpacing;

      st.iRows = st.stBrine.iCount;
      st.sAPI = new String[st.iRows];
      st.sName = new String[st.iRows];
      st.dX = new double[st.iRows];
      st.dY = new double[st.iRows];
      for (int j=0; j<3; j++) {
         if (iColumn[j] > -1) {
            // getData gives new arrays, so the grid arrays don't share storage with the samples.
            dZ[j] = st.stBrine.getData(iColumn[j]);
         }
      }
      st.dZR = dZ[0];
      st.dZG = dZ[1];
      st.dZB = dZ[2];
      for (int i=0; i<st.iRows; i++) {
         // Every sample is projected into the one zone chosen for the wells, so all x and y share
         // one frame.
         utilLatLongConversion pLL = new utilLatLongConversion(st.stGrid.iZone,
            st.stBrine.stItem[i].dLatitude, st.stBrine.stItem[i].dLongitude);
         st.sAPI[i] = st.stBrine.stItem[i].sAPI;
         st.sName[i] = st.stBrine.stItem[i].sName;
         st.dX[i] = pLL.getUTM(0);
         st.dY[i] = pLL.getUTM(1);
      }

      stPlot.sZone = "UTM Zone " + st.stGrid.iZone;
      stPlot.sValue = st.search;
      stPlot.iWells = st.iRows;
      stPlot.sAPI = st.sAPI;
      stPlot.sLease = st.sName;
      stPlot.dX = st.dX;
      stPlot.dY = st.dY;
      stPlot.dZR = st.dZR;
      stPlot.dZG = st.dZG;
      stPlot.dZB = st.dZB;
      stPlot.iRed = iRed;
      stPlot.iGreen = iGreen;
      stPlot.iBlue = iBlue;

      // The box is the points' extent widened by one spacing on each side.
      stPlot.dXMin = Double.MAX_VALUE;
      stPlot.dXMax = -Double.MAX_VALUE;
      stPlot.dYMin = Double.MAX_VALUE;
      stPlot.dYMax = -Double.MAX_VALUE;
      for (int i=0; i<st.iRows; i++) {
         stPlot.dXMin = Math.min(stPlot.dXMin, st.dX[i] - dSpacing);
         stPlot.dXMax = Math.max(stPlot.dXMax, st.dX[i] + dSpacing);
         stPlot.dYMin = Math.min(stPlot.dYMin, st.dY[i] - dSpacing);
         stPlot.dYMax = Math.max(stPlot.dYMax, st.dY[i] + dSpacing);
      }
      stPlot.dXCellSize = dSpacing;
      stPlot.dYCellSize = dSpacing;
      // With points from x 1000 to 1500 and spacing 100, the box is 900 to 1600, giving 7 columns;
      // a single point gives 3.
      stPlot.iColumns = (int) Math.round((stPlot.dXMax - stPlot.dXMin) / dSpacing) + 1;
      stPlot.iRows = (int) Math.round((stPlot.dYMax - stPlot.dYMin) / dSpacing) + 1;

      // A channel with no column gets null from computeGrid.
      stPlot.dataR = computeGrid(stPlot, st.dZR, st.stGrid);
      stPlot.dataG = computeGrid(stPlot, st.dZG, st.stGrid);
      stPlot.dataB = computeGrid(stPlot, st.dZB, st.stGrid);

      return stPlot;
   }

   /**
    * Cell (row, column) lies at (dXMin + column * spacing, dYMin + row * spacing). Its value is
    * the inverse-distance-squared mean of the nearest iMaximum points within dRadius that hold a
    * value (> 0); a point on the centre gives its own value; with none in reach it is NaN.
    * Returns null when dZ is null.
    */
   public static double[][] computeGrid(gridPlotMappingStruct stPlot, double dZ[],
                                        gridParametersStruct stGrid) {

      double data[][] = null;
      // Reused for every cell; only the distances are rewritten.
      double dDist[] = new double[stPlot.iWells];

      if (dZ != null) {
         data = new double[stPlot.iRows][stPlot.iColumns];
         for (int iRow=0; iRow<stPlot.iRows; iRow++) {
            for (int iCol=0; iCol<stPlot.iColumns; iCol++) {
               double dSum = 0.0;
               double dWeight = 0.0;
               // Cleared for each cell, so every cell picks its own nearest points.
               boolean bUsed[] = new boolean[stPlot.iWells];

               for (int i=0; i<stPlot.iWells; i++) {
                  dDist[i] = Math.hypot(stPlot.dX[i] - (stPlot.dXMin + iCol * stPlot.dXCellSize),
                                        stPlot.dY[i] - (stPlot.dYMin + iRow * stPlot.dYCellSize));
               }
               // Each pass picks the nearest unused point, so one cell costs iMaximum times the
               // well count.
               for (int k=0; k<stGrid.iMaximum; k++) {
                  int iNear = -1;
                  for (int i=0; i<stPlot.iWells; i++) {
                     // Points at or below 0 are skipped, so missing values never pull the mean
                     // down.
                     if (!bUsed[i] && dZ[i] > 0.0 && dDist[i] <= stGrid.dRadius &&
                           (iNear == -1 || dDist[i] < dDist[iNear])) {
                        iNear = i;
                     }
                  }
                  if (iNear == -1) {
                     break;
                  }
                  // The nearest comes first, so a point on the centre is the only one used.
                  if (dDist[iNear] == 0.0) {
                     dSum = dZ[iNear];
                     dWeight = 1.0;
                     break;
                  }
                  bUsed[iNear] = true;
                  // Points 100 m away with 10 and 200 m away with 20 give (0.001 + 0.0005) /
                  // (0.0001 + 0.000025) = 12.
                  dSum += dZ[iNear] / (dDist[iNear] * dDist[iNear]);
                  dWeight += 1.0 / (dDist[iNear] * dDist[iNear]);
               }
               // NaN marks cells with no valued point within the radius.
               data[iRow][iCol] = (dWeight > 0.0) ? dSum / dWeight : Double.NaN;
            }
         }
      }
      return data;
   }
}
