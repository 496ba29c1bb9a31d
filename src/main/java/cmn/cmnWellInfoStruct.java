package cmn;

/**
   *  A class defining a structure to hold database well information
   *  for use in querying the header information
*/

public class cmnWellInfoStruct {

   public String sAPI = null;
   public String sLease = null;
   public String sWell = null;
   public String sOperator = null;
   public String sField = null;
   public String status = null;
   public double dLatitude = 0;
   public double dLongitude = 0;
   public double dLocation = 0;
   public double dUTMx = 0;
   public double dUTMy = 0;
   public double dTD = 0;
   public double dKB = 0;
   public double dGL = 0;
   public double dBHT = 0;
   public double dST = 0;
   public double dRMF = 0;
   public double dRMFT = 0;
   /**
    * Count-style fields for the kinds of data attached to the well.
    */
   public int iLAS = 0;
   public int iTops = 0;
   public int iCore = 0;
   public int images = 0;
   public int iDST = 0;
   public int iProd = 0;
}
