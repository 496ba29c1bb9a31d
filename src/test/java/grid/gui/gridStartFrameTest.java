/*
 * Builds gridStartFrame with and without the services and checks what its first content component,
 * a gridStartPanel, enables and loads. The second test stops the services and restarts them in
 * finally so later tests still reach them.
 */
package grid.gui;

import static org.junit.Assert.*;

import grid.gridDataStruct;
import grid.gridStruct;
import grid.gridTestSupport;

import org.junit.Test;

public class gridStartFrameTest {

   private gridStartPanel open(gridStartFrame f) {
      return (gridStartPanel) f.getContentPane().getComponent(0);
   }

   @Test
   public void startReadsTheWellListAndExitCloses() throws Exception {
      gridTestSupport.startStandIn();
      gridStruct st = new gridStruct();
      st.bStandalone = true;
      gridStartFrame f = new gridStartFrame(st);
      gridStartPanel p = open(f);

      assertTrue(gridTestSupport.button(p, "Well List").isEnabled());
      assertFalse(gridTestSupport.button(p, "Map").isEnabled());
      gridDataStruct stData = (gridDataStruct) gridTestSupport.get(p, "stData");
      // The start reads 14 wells and sets the grid to zone 14 with a spacing of 100.
      assertEquals(14, stData.stWellList.iCount);
      assertEquals(14, stData.stGrid.iZone);
      assertEquals(100.0, stData.stGrid.dSpacing, 0.0);

      gridTestSupport.button(p, "Exit").doClick();
      // Exit disposes the frame, so it is no longer displayable.
      assertFalse(f.isDisplayable());
   }

   @Test
   public void startWithoutTheServicesDisablesWellList() throws Exception {
      gridTestSupport.stopProxy();
      try {
         gridStartFrame f = new gridStartFrame(new gridStruct());
         gridStartPanel p = open(f);
         assertFalse(gridTestSupport.button(p, "Well List").isEnabled());
         // Without the services this panel has no Exit button, so button() gives null.
         assertNull(gridTestSupport.button(p, "Exit"));
         p.close();
      } finally {
         gridTestSupport.startStandIn();
      }
   }
}
