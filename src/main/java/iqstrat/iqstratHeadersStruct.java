/*
 * Holds one well's header: API, name, operator, field and status as text, then position, depth and
 * elevations as doubles, and five integer counts; ReadHeadersXMLFile fills all but the counts.
 */
package iqstrat;

/**
   *  A class defining a structure to hold one well's header information
*/

public class iqstratHeadersStruct {

   public String sAPI = "";
   public String sName = "";
   public String sOperator = "";
   public String sField = "";
   public String status = "";
   public double dLatitude = 0;
   public double dLongitude = 0;
   public double dZone = 0;
   public double dUTMx = 0;
   public double dUTMy = 0;
   public double depth = 0;
   public double dGL = 0;
   public double dKB = 0;
   public double dDF = 0;
   public int iLAS = 0;
   public int iTops = 0;
   public int iCore = 0;
   public int images = 0;
   public int iDST = 0;
}
