/*
 * Drives gridStartPanel through its search buttons and checks the rows its JTable lists and the
 * gridDataStruct that Select leaves in the panel's stData field, then checks gridStartTable alone.
 * Each panel test calls list() first, which starts the services and builds a fresh panel into p,
 * so select() only works after list() in the same test.
 */
package grid.gui;

import static org.junit.Assert.*;

import brine.brineAvgStruct;

import grid.gridDataStruct;
import grid.gridStruct;
import grid.gridTestSupport;
import grid.gridTypeStruct;

import javax.swing.JTable;

import org.junit.Test;

public class gridSearchPanelTest {

   /**
    * Set by list() and read by select(); each panel test replaces it with its own panel.
    */
   private gridStartPanel p = null;

   private JTable list() throws Exception {
      gridTestSupport.startStandIn();
      p = new gridStartPanel(null, new gridStruct());
      return gridTestSupport.component(p, JTable.class);
   }

   private gridDataStruct select() throws Exception {
      gridTestSupport.button(p, "Select").doClick();
      // Select must enable Map before stData is read, so a failed load stops the test here.
      assertTrue(gridTestSupport.button(p, "Map").isEnabled());
      return (gridDataStruct) gridTestSupport.get(p, "stData");
   }

   @Test
   public void dateSearchListsDatesAtMoreThanThreeWellsAndSelectLoadsThem() throws Exception {
      JTable t = list();
      gridTestSupport.button(p, "Bemis").doClick();
      gridTestSupport.button(p, "Received Date").doClick();
      // A single date is at more than three wells; column 0 holds its well count and column 1 the
      // date.
      assertEquals(1, t.getRowCount());
      assertEquals("5", t.getValueAt(0, 0));
      assertEquals("2010-09-17", t.getValueAt(0, 1));

      gridDataStruct st = select();
      assertEquals("Received Date: 2010-09-17", st.search);
      assertEquals(5, st.stBrine.iCount);
      assertEquals("Dreiling 1", st.stBrine.stItem[0].sName);
      assertEquals(58684.0, st.stBrine.stItem[0].dValue[brineAvgStruct._NA_K], 0.0);

      gridTestSupport.button(p, "Wellington").doClick();
      // Another field lists no date, and with no rows Select is disabled.
      assertEquals(0, t.getRowCount());
      assertFalse(gridTestSupport.button(p, "Select").isEnabled());
      p.close();
   }

   @Test
   public void listWithoutAValueAtMoreThanThreeWellsGivesNoValue() {
      gridTypeStruct st = new gridTypeStruct();
      st.iRows = 1;
      st.sValue = new String[] {"2012-01-10"};
      st.iWells = new int[] {2};
      // Its only value is at 2 wells, not more than three, so the table keeps no row and getData
      // gives an empty string.
      assertEquals("", new gridStartTable(st).getData());
   }

   @Test
   public void formationSearchListsFormationsAndSelectLoadsOne() throws Exception {
      JTable t = list();
      gridTestSupport.button(p, "Formations").doClick();
      assertEquals(2, t.getRowCount());
      assertEquals("Arbuckle", t.getValueAt(0, 1));
      assertEquals("5", t.getValueAt(1, 0));
      // Picks the second row, at 5 wells, so Select loads that formation rather than the first.
      t.setRowSelectionInterval(1, 1);

      gridDataStruct st = select();
      assertEquals("Formation: Mississippian", st.search);
      assertEquals(5, st.stBrine.iCount);
      assertEquals(517.0, st.stBrine.stItem[0].dValue[brineAvgStruct._K], 0.0);
      p.close();
   }

   @Test
   public void searchWithoutTheServicesListsNothing() throws Exception {
      JTable t = list();
      gridTestSupport.stopProxy();
      try {
         gridTestSupport.button(p, "Sampled Date").doClick();
         assertEquals(0, t.getRowCount());
         assertFalse(gridTestSupport.button(p, "Select").isEnabled());
      } finally {
         gridTestSupport.startStandIn();
         p.close();
      }
   }

   @Test
   public void tableKeepsValuesAtMoreThanThreeWellsAndMapsRowsBack() {
      gridTypeStruct st = new gridTypeStruct();
      st.iRows = 4;
      st.sValue = new String[] { "a", "b", "c", "d" };
      st.iWells = new int[] { 2, 4, 3, 5 };
      gridStartTable t = new gridStartTable(st);
      // Of well counts 2, 4, 3, 5 only 4 and 5 exceed three, so rows b and d remain. With no row
      // chosen getData gives b, and table row 1 maps back to source index 3, d.
      assertEquals(2, t.getTotalRows());
      assertEquals("b", t.getData());
      JTable pTable = gridTestSupport.component(t.getScrollPane(), JTable.class);
      pTable.setRowSelectionInterval(1, 1);
      assertEquals("d", t.getData());
   }
}
