/*
 * Collects one gridding session's inputs in public fields: the well header list, brine data,
 * search description and grid parameters, plus per-row arrays of names, status, X/Y coordinates
 * and three value sets. Callers fill the fields directly, getData hands out one coordinate or
 * value array by a type code, and delete releases the nested structures before dropping the
 * arrays.
 */
package grid;

import brine.brineListStruct;

import grid.math.gridParametersStruct;

import iqstrat.iqstratHeadersListStruct;

/**
	Object to hold data from well information
*/
public class gridDataStruct {

   /**
    * Type codes accepted by getData; each one selects a single double array.
    */
   public final static int UTM_X = 0;
   public final static int UTM_Y = 1;
   public final static int DATA_R = 2;
   public final static int DATA_G = 3;
   public final static int DATA_B = 4;

   public iqstratHeadersListStruct stWellList = null;
   public brineListStruct stBrine = null;
   public String search = null;
   public gridParametersStruct stGrid = null;
   public int iRows = 0;
   public String[] sAPI = null;
   public String[] status = null;
   public String[] sName = null;
   public int[] iTriangle = null;
   public double[] dX = null;
   public double[] dY = null;
   public double[] dZR = null;
   public double[] dZG = null;
   public double[] dZB = null;


   /**
    * Calls delete on the well list and grid parameters before dropping their references, so those
    * nested structures clear their own contents first.
    */
   public void delete() {
      if (stWellList != null) {
         stWellList.delete();
      }
      stWellList = null;
      if (stGrid != null) {
         stGrid.delete();
      }
      stGrid = null;

      this.search = null;
      this.iRows = 0;
         this.sAPI = null;
         this.status = null;
         this.sName = null;
         this.iTriangle = null;
         this.dX = null;
         this.dY = null;
         this.dZR = null;
         this.dZG = null;
         this.dZB = null;
   }

   /**
    * Returns the stored array itself, so writes through it change this structure; an unknown code
    * such as 5 yields null.
    */
   public double[] getData(int iType) {

      double[] dData = null;

      switch (iType) {
            case UTM_X:
               dData = dX;
               break;
            case UTM_Y:
               dData = dY;
               break;
            case DATA_R:
               dData = dZR;
               break;
            case DATA_G:
               dData = dZG;
               break;
            case DATA_B:
               dData = dZB;
               break;
            default:
               break;
         }
         return dData;
   }
}
