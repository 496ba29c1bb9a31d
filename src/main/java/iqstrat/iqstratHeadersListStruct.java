package iqstrat;

/**
   *  A class defining a list of well header structures
*/

public class iqstratHeadersListStruct {

   /**
    * Number of wells held; stItem may be longer than iCount.
    */
   public int iCount = 0;
   public iqstratHeadersStruct stItem[] = null;

   /**
    * Afterwards the list holds no wells.
    */
   public void delete() {
      this.iCount = 0;
      this.stItem = null;
   }
}
