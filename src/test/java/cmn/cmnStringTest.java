/*
 * isNumeric takes a signed decimal with surrounding spaces and rejects null, empty and trailing
 * letters; stringToDouble gives 0 for text.
 */
package cmn;

import static org.junit.Assert.*;

import org.junit.Test;

public class cmnStringTest {

   @Test
   public void numbersAndText() {
      assertTrue(cmnString.isNumeric(" -98.5 "));
      assertFalse(cmnString.isNumeric(null));
      assertFalse(cmnString.isNumeric(""));
      assertFalse(cmnString.isNumeric("12a"));
      assertEquals(-98.5, cmnString.stringToDouble("-98.5"), 0.0);
      assertEquals(0.0, cmnString.stringToDouble("abc"), 0.0);
   }
}
