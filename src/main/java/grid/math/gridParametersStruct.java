package grid.math;

/**
 *  Structure to hold the gridding parameters
*/
public class gridParametersStruct {

   /**
    * UTM zone the wells are projected into; spacing and radius are in metres, iMaximum is the
    * largest number of wells that give a cell its value.
    */
   public int iZone = 0;
   public double dSpacing = 0.0;
   public int iMaximum = 0;
   public double dRadius = 0.0;

   /**
    * Puts every field back to its starting zero, the same values a new struct has.
    */
   public void delete() {
      this.iZone = 0;
      this.dSpacing = 0.0;
      this.iMaximum = 0;
      this.dRadius = 0.0;
   }
}
