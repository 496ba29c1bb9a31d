package grid;

/**
 *  Structure to handle data selected by type
*/
public class gridTypeStruct {

   public int iRows = 0;
   public String[] sValue = null;
   public int[] iWells = null;

   /**
    * Clears the row count and both arrays so the structure can be discarded or reused.
    */
   public void delete() {
      this.iRows = 0;
      this.sValue = null;
      this.iWells = null;
   }
}
