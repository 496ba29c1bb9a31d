package cmn;

/**
   *  Static methods to check and convert text
*/

public class cmnString {

   /**
    * True when the text is a number that Double.parseDouble reads; false for null or empty text.
    */
   public static boolean isNumeric(String str) {
      boolean bValue = false;

      if (str != null && str.trim().length() > 0) {
         try {
            // Accepts whatever parseDouble reads after trimming, including "NaN", "Infinity" and
            // "1e3".
            Double.parseDouble(str.trim());
            bValue = true;
         } catch (NumberFormatException e) {
            bValue = false;
         }
      }
      return bValue;
   }

   /**
    * Returns the number the text holds, or 0.0 when it is not a number.
    */
   public static double stringToDouble(String str) {
      // Text that is not a number reads as 0.0, the same as a real zero.
      double dValue = 0.0;

      if (isNumeric(str)) {
         dValue = Double.parseDouble(str.trim());
      }
      return dValue;
   }
}
