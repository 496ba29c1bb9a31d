package brine;

/**
 * Summary statistics for brine measurements. Each result row is one constituent and each column
 * one statistic, indexed by _MINIMUM through _MAXIMUM.
 */
public class brineAvgStruct 
{
  // Public constants and variables
  public static final int _K		= 16;
  public static final int _NA		= 15;
  public static final int _NA_K		= 19;
  public static final int _MG		= 21;
  public static final int _CA		= 22;
  public static final int _FE_II	= 29;
  public static final int _HCO3		= 61;
  public static final int _CO3		= 60;
  public static final int _SO4		= 89;
  public static final int _CL		= 55;
  public static final int _BR		= 56;
  public static final int _I		= 57;
  public static final int _OHM		= 9;
  public static final int _PH		= 7;

  /**
   * Row order of the default result table: row i holds the statistics for _ORD[i]. ROWS must equal
   * the length of this array.
   */
  public static final int[] _ORD = { _K, _NA, _NA_K, _MG, _CA, _FE_II, _HCO3,
    _CO3, _SO4, _CL, _BR, _I, _OHM, _PH };

  public static final int ROWS		= 14;
  public static final int COLUMNS	= 8;

  /**
   * Column indices of a result row. COLUMNS must stay one more than the largest index.
   */
  public static final int _MINIMUM	= 0; 
  public static final int _5		= 1; 
  public static final int _25		= 2; 
  public static final int _MEDIAN	= 3;
  public static final int _MEAN		= 4; 
  public static final int _75		= 5;
  public static final int _95		= 6;
  public static final int _MAXIMUM	= 7;

  //---------------------------------------------------------
  public static double[][] getData( brineListStruct stData )
  //---------------------------------------------------------
  {
    // Local variables
    double dRtnData[][] = null;
    // Returns null when stData is null. Otherwise a ROWS x COLUMNS table where a constituent with
    // no data, or with no value above zero, keeps an all-zero row.
    double dDataL[] = null;
    double dDataC[] = null;
    double dOne = 0.0;
    int iIndex  = 0;

    // Only bother if object exists
    if (stData != null)
    {
      // Create the array
      dRtnData = new double[brineAvgStruct.ROWS][brineAvgStruct.COLUMNS];

      // Fill the array with initial data
      for (int i=0;i<brineAvgStruct.ROWS;i++)
        for (int j=0;j<brineAvgStruct.COLUMNS;j++)
          dRtnData[i][j] = 0.0;

      // Check that there is data to process
      if (stData.iCount > 0)
      {
        // Process the individual elements
        for (int i=0;i<brineAvgStruct.ROWS;i++)
        {
          // Initialize the work array
          dDataC = new double[stData.iCount];
          for (int j=0;j<stData.iCount;j++)
            dDataC[j] = 0.0;

          // Check if the data exists
          if (stData.checkData(brineAvgStruct._ORD[i]))
          {
            // Get the data into an array
            dDataL = stData.getData(brineAvgStruct._ORD[i]);

            // Sort the data
            dDataC = bubbleSort(dDataL);

            // Get a positive array only
            iIndex = 0;
            // bubbleSort reorders the array it is given and returns that same array. Only values
            // above zero are kept, so every statistic describes the positive readings alone. The
            // array must hold at least iCount values.
            for (int j=0;j<stData.iCount;j++)
              if (dDataC[j] > 0.0)
                iIndex++;

            // Get the data
            dDataL = new double[iIndex];
            iIndex = 0;
            for (int j=0;j<stData.iCount;j++)
              if (dDataC[j] > 0.0)
              {
                dDataL[iIndex] = dDataC[j];
                iIndex++;
              } // if ...

            // Check that there is still data after processing
            if (iIndex > 0)
            {
              // The copy keeps ascending order, so index 0 is the minimum and iIndex-1 the
              // maximum, as computePercentile requires.
              dDataC = new double[iIndex];
              for (int j=0;j<iIndex;j++)
                dDataC[j] = dDataL[j];

              // Compute statistics
              dRtnData[i][brineAvgStruct._MINIMUM] = dDataC[0];
              dRtnData[i][brineAvgStruct._MAXIMUM] = dDataC[iIndex-1];
              dOne = 0.0;
              for (int j=0;j<iIndex;j++)
              dOne += dDataC[j];
              // The mean divides by the count of positive values, not by iCount.
              dRtnData[i][brineAvgStruct._MEAN] = dOne/iIndex;
              dRtnData[i][brineAvgStruct._5] = 
                brineAvgStruct.computePercentile(
                iIndex,
                0.05,
                dDataC);
              dRtnData[i][brineAvgStruct._25] = 
                brineAvgStruct.computePercentile(
                iIndex,
                0.25,
                dDataC);
              dRtnData[i][brineAvgStruct._MEDIAN] = 
                brineAvgStruct.computePercentile(
                iIndex,
                0.5,
                dDataC);
              dRtnData[i][brineAvgStruct._75] = 
                brineAvgStruct.computePercentile(
                iIndex,
                0.75,
                dDataC);
              dRtnData[i][brineAvgStruct._95] = 
                brineAvgStruct.computePercentile(
                iIndex,
                0.95,
                dDataC);

            } // if ...

          } // if ...

        } // for ...        

      }  // if ....     

    } // if ....

    // Return array to calling method
    return(dRtnData);

  } // getData

  //----------------------------------------------------------------------
  public static double[][] getData( brineListStruct stData, int[] iCommod )
  //----------------------------------------------------------------------
  {
    // Local variables
    int iRows = 0;
    // Same computation as getData(stData), but with one row per code in iCommod, in that order.
    // iCommod must not be null when stData is not.
    double dRtnData[][] = null;
    double dDataL[] = null;
    double dDataC[] = null;
    double dOne = 0.0;
    int iIndex  = 0;

    // Only bother if object exists
    if (stData != null)
    {
      // Create the array
      iRows = iCommod.length;
      dRtnData = new double[iRows][brineAvgStruct.COLUMNS];

      // Fill the array with initial data
      for (int i=0;i<iRows;i++)
        for (int j=0;j<brineAvgStruct.COLUMNS;j++)
          dRtnData[i][j] = 0.0;

      // Check that there is data to process
      if (stData.iCount > 0)
      {
        // Process the individual elements
        for (int i=0;i<iRows;i++)
        {
          // Initialize the work array
          dDataC = new double[stData.iCount];
          for (int j=0;j<stData.iCount;j++)
            dDataC[j] = 0.0;

          // Check if the data exists
          if (stData.checkData(iCommod[i]))
          {
            // Get the data into an array
            dDataL = stData.getData(iCommod[i]);

            // Sort the data
            dDataC = bubbleSort(dDataL);

            // Get a positive array only
            iIndex = 0;
            for (int j=0;j<stData.iCount;j++)
              if (dDataC[j] > 0.0)
                iIndex++;

            // Get the data
            dDataL = new double[iIndex];
            iIndex = 0;
            for (int j=0;j<stData.iCount;j++)
              if (dDataC[j] > 0.0)
              {
                dDataL[iIndex] = dDataC[j];
                iIndex++;
              } // if ...

            // Check that there is still data after processing
            if (iIndex > 0)
            {
              dDataC = new double[iIndex];
              for (int j=0;j<iIndex;j++)
                dDataC[j] = dDataL[j];

              // Compute statistics
              dRtnData[i][brineAvgStruct._MINIMUM] = dDataC[0];
              dRtnData[i][brineAvgStruct._MAXIMUM] = dDataC[iIndex-1];
              dOne = 0.0;
              for (int j=0;j<iIndex;j++)
              dOne += dDataC[j];
              dRtnData[i][brineAvgStruct._MEAN] = dOne/iIndex;
              dRtnData[i][brineAvgStruct._5] = 
                brineAvgStruct.computePercentile(
                iIndex,
                0.05,
                dDataC);
              dRtnData[i][brineAvgStruct._25] = 
                brineAvgStruct.computePercentile(
                iIndex,
                0.25,
                dDataC);
              dRtnData[i][brineAvgStruct._MEDIAN] = 
                brineAvgStruct.computePercentile(
                iIndex,
                0.5,
                dDataC);
              dRtnData[i][brineAvgStruct._75] = 
                brineAvgStruct.computePercentile(
                iIndex,
                0.75,
                dDataC);
              dRtnData[i][brineAvgStruct._95] = 
                brineAvgStruct.computePercentile(
                iIndex,
                0.95,
                dDataC);

            } // if ...

          } // if ...

        } // for ...        

      }  // if ....     

    } // if ....

    // Return array to calling method
    return(dRtnData);

  } // getData

  //------------------------------------------
  public static double computePercentile( 
    int count, 
    double percentile,
    double values[] )
  //-------------------------------------------
  {
    // Local variables
    double value = 0;
    // Linear interpolation between sorted values at the zero-based rank percentile*(count-1);
    // values must be ascending. For count 4 and 0.5 the rank is 1.5, giving 0.5*values[1] +
    // 0.5*values[2]. For count 5 and 0.25 the rank is exactly 1, giving values[1]. Returns 0 when
    // count is not positive or values is null.
    double dIndex = 0.0;
    double ceil = 0.0;
    double floor = 0.0;
    int ceilIndex = 0;
    int floorIndex = 0;

    // Check conditions
    if (count > 0 && values != null)
    {
      // Zero based rank of the percentile in the sorted values
      dIndex = percentile * ( count-1 );
      // A whole-number rank is read directly, because both interpolation weights would be zero and
      // give 0.
      ceil = Math.ceil(dIndex);
      floor = Math.floor(dIndex);

      // Check that the percentile calculation should be truncated 
      // else interpolated 
      if (ceil == dIndex && floor == dIndex)
      {
        // Get the data
        if (dIndex < values.length)
        {
          value = values[(int) dIndex];
        } // if ....

      } // if ....

      else
      {
        // Find interpolated value between truncated values
        floorIndex = (int) floor;
        // Clamped to count-1 so a percentile above 1.0 cannot index past the data. For count 5 and
        // 1.2 the rank is 4.8 and ceil 5 becomes 4.
        floorIndex = (floorIndex >= count ) ? count-1 : floorIndex;
        ceilIndex = (int) ceil;
        ceilIndex = (ceilIndex >= count ) ? count-1 : ceilIndex;

        // Set the interpolated value
        if (floorIndex < values.length && ceilIndex < values.length)
          value = (ceil-dIndex) * values[floorIndex] + 
            (dIndex-floor) * values[ceilIndex];

      } // else ...

    } // if ....

    // Return value to calling method
    return( value );

  } // computePercentile

  //----------------------------------------
  public static double[] bubbleSort(
    double n[] )
  //----------------------------------------
  {
    // Local variables
    double m = 0.0;
    boolean changed = true;

    // Check conditions
    if (n != null)
    {
      // Sorts ascending in place, repeating passes until one makes no swap. A null or one-element
      // array is returned unchanged.
      if ( n.length > 1 )
      {
        while( changed == true )
        {
          changed = false;

          for( int i = 0; i < n.length-1; i++ )
          {
            // The strict comparison leaves equal neighbours in place, so a pass with only ties
            // ends the loop.
            if( n[i] > n[i+1] )
            {
              changed = true;
              m = n[i];
              n[i] = n[i+1];
              n[i+1] = m;
            } // if ....
          } // for ....

        } // while ....

      } // if ....

    } // if ....

    // Return sorted list to calling method
    return( n );

  } // bubbleSort

} // brineAvgStruct
