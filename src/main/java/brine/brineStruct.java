package brine;

public class brineStruct 
{
  /**
   * Blank until read; an unmapped CSV field stays empty.
   */
  public String sAPI       = "";
  public String sName      = "";
  public double dLatitude  = 0.0;
  public double dLongitude = 0.0;

  // Component values indexed by the brineAvgStruct numbers (_K ... _SO4); 0 is no value
  public double dValue[]   = new double[90];

} // brineStruct
