/*
 * Reads each of the three XML formats from the services: well headers by API, the formation list
 * with well counts, and brine samples for one formation. It then checks that an address the
 * services do not answer gives null from every reader.
 */
package grid.io;

import static org.junit.Assert.*;

import brine.brineAvgStruct;
import brine.brineListStruct;

import grid.gridStruct;
import grid.gridTestSupport;
import grid.gridTypeStruct;

import iqstrat.io.ReadHeadersXMLFile;
import iqstrat.iqstratHeadersListStruct;

import org.junit.Test;

public class gridIOReadTest {

   @Test
   public void readsEachFormat() throws Exception {
      gridTestSupport.startStandIn();

      iqstratHeadersListStruct stWells = new ReadHeadersXMLFile(1).Process(
         gridStruct.WELL_BY_API + "15-191-22611");
      assertEquals(1, stWells.iCount);
      assertEquals("OIL&GAS", stWells.stItem[0].status);
      assertEquals(639354.6, stWells.stItem[0].dUTMx, 0.0);
      assertEquals(0.0, stWells.stItem[0].dDF, 0.0);

      gridTypeStruct stType = new ReadGridDataXMLFile(1).Process(gridStruct.TOPS_LIST);
      assertEquals("Arbuckle", stType.sValue[0]);
      // Each listed formation carries the number of wells sampled in it, here 10.
      assertEquals(10, stType.iWells[0]);

      brineListStruct stBrine = gridIORead.readBrineData(gridStruct.BY_TOPS + "Lansing");
      assertEquals(2, stBrine.iCount);
      assertEquals("Schmidt 2-9", stBrine.stItem[0].sName);
      assertEquals(24310.0, stBrine.stItem[0].dValue[brineAvgStruct._NA], 0.0);
      assertEquals(0.0, stBrine.stItem[0].dValue[brineAvgStruct._I], 0.0);
   }

   @Test
   public void anAddressThatCantBeReadGivesNull() throws Exception {
      gridTestSupport.startStandIn();
      // The path ends in no service name the services know, so they answer with an error and each
      // reader returns null.
      String sMissing = "http://data.example/ords/none";
      assertNull(new ReadHeadersXMLFile(1).Process(sMissing));
      assertNull(new ReadGridDataXMLFile(1).Process(sMissing));
      assertNull(gridIORead.readBrineData(sMissing));
   }
}
