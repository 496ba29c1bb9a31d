/*
 * Checks guiEditWellListTable on lists from list(), which gives item i its API and zone 13 plus i.
 * It covers the zone picked as common, how getList turns edited cells back into items, and how
 * removeWellFromList drops wells.
 */
package gui;

import static org.junit.Assert.*;

import iqstrat.iqstratHeadersListStruct;
import iqstrat.iqstratHeadersStruct;

import org.junit.Test;

public class guiEditWellListTableTest {

   private static iqstratHeadersListStruct list(String... sAPI) {
      iqstratHeadersListStruct st = new iqstratHeadersListStruct();
      st.stItem = new iqstratHeadersStruct[sAPI.length];
      for (String s : sAPI) {
         st.stItem[st.iCount] = new iqstratHeadersStruct();
         st.stItem[st.iCount].sAPI = s;
         st.stItem[st.iCount].dZone = 13 + st.iCount;
         st.iCount++;
      }
      return st;
   }

   @Test
   public void commonZoneTieGoesToTheZoneSeenFirst() {
      // A and B hold zones 13 and 14 once each, and the tie goes to 13; moving C to 14 gives 14
      // two wells.
      assertEquals(13.0, new guiEditWellListTable(list("A", "B")).getCommonZone(), 0.0);
      iqstratHeadersListStruct st = list("A", "B", "C");
      st.stItem[2].dZone = 14;
      assertEquals(14.0, new guiEditWellListTable(st).getCommonZone(), 0.0);
   }

   @Test
   public void populateStructureDropsRowsWithoutAPIAndZeroesText() {
      iqstratHeadersListStruct stList = list("A", "B");
      stList.stItem[0].iLAS = 3;
      guiEditWellListTable p = new guiEditWellListTable(stList);
      // Column 5 text that is no number reads back as latitude 0.0, clearing B's API in column 0
      // drops that row, and column 10 is trimmed and read as depth.
      p.modifyCell(0, 5, "not a number");
      p.modifyCell(1, 0, "");
      p.modifyCell(0, 10, " 3650 ");
      iqstratHeadersListStruct st = p.getList();
      assertEquals(1, st.iCount);
      assertEquals("A", st.stItem[0].sAPI);
      assertEquals(0.0, st.stItem[0].dLatitude, 0.0);
      assertEquals(3650.0, st.stItem[0].depth, 0.0);
      assertEquals(3, st.stItem[0].iLAS);
   }

   @Test
   public void removeWellFromListDropsEveryItemWithTheAPI() {
      guiEditWellListTable p = new guiEditWellListTable(list("A", "B", "A"));
      iqstratHeadersListStruct st = p.removeWellFromList(list("A", "B", "A"), "A");
      assertEquals(1, st.iCount);
      assertEquals("B", st.stItem[0].sAPI);
      p.setRow(1);
      // A null API removes the selected row's well, B, leaving A.
      assertEquals("A", p.removeWellFromList(list("A", "B"), null).stItem[0].sAPI);
      assertNull(p.removeWellFromList(null, "A"));
   }
}
