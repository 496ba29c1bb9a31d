package brine;

/**
 * A list of brine samples, filled by the CSV loader and the XML reader.
 */
public class brineListStruct 
{
  // Component names in brineAvgStruct._ORD order; they also name the XML attributes
  // and the CSV columns
  public static final String[] NAMES = { "K", "NA", "NA_K", "MG", "CA", "FE_II",
    "HCO3", "CO3", "SO4", "CL", "BR", "I", "OHM", "PH" };

  /**
   * Only the first iCount entries of stItem are filled; the array may be longer, as the CSV loader
   * sizes it to every line.
   */
  public int         iCount   = 0;
  public brineStruct stItem[] = null;

  //---------------------------------------------------------
  public boolean checkData( int iColumn )
  //---------------------------------------------------------
  {
    // True when some sample has a value for the component
    for (int i=0;i<iCount;i++)
      if (stItem[i].dValue[iColumn] > 0.0)
        return(true);

    // Zero and negative values count as no value, so a column of zeros reports no data.
    return(false);

  } // checkData

  //---------------------------------------------------------
  public double[] getData( int iColumn )
  //---------------------------------------------------------
  {
    // A new array, so callers may sort it in place
    double dData[] = new double[iCount];

    for (int i=0;i<iCount;i++)
      dData[i] = stItem[i].dValue[iColumn];

    return(dData);

  } // getData

  //---------------------------------------------------------
  public void delete()
  //---------------------------------------------------------
  {
    iCount = 0;
    stItem = null;

  } // delete

} // brineListStruct
