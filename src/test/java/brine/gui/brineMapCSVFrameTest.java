/*
 * Drives brineMapCSVFrame on a CSV whose first line is a title and whose second names the columns.
 * Picking the names line fills the column choices, bad line numbers are put back, and Load passes
 * the rows to the start panel.
 */
package brine.gui;

import static org.junit.Assert.*;

import brine.brineAvgStruct;

import grid.gridDataStruct;
import grid.gridStruct;
import grid.gridTestSupport;
import grid.gui.gridStartPanel;

import java.io.File;
import java.io.FileWriter;
import java.util.Observable;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Test;

public class brineMapCSVFrameTest {

   private static File csv() throws Exception {
      File f = File.createTempFile("brine", ".csv");
      f.deleteOnExit();
      FileWriter w = new FileWriter(f);
      // Header case and order vary, and Well B has an empty Cl and an n/a Na, both of which must
      // read as 0.
      w.write("Samples from my PC\n" +
              "ph,Cl,api,Na,latitude,Longitude,name\n" +
              "7.1,60000,15-1,30000,37.31,-97.44,Well A\n" +
              "6.5,,15-2,n/a,37.33,-97.45,Well B\n");
      w.close();
      return f;
   }

   @Test
   public void loadMakesTheFileTheDataToMap() throws Exception {
      gridTestSupport.startStandIn();
      File f = csv();
      gridStartPanel p = new gridStartPanel(null, new gridStruct());
      brineMapCSVFrame frame = new brineMapCSVFrame((Observable) gridTestSupport.get(p, "notifier"),
         "FILE", f.getParent(), f.getName());
      // Set as the panel's pMapBrineData by reflection, so that Load, sent through the panel's
      // notifier, reaches this panel.
      java.lang.reflect.Field fd = p.getClass().getDeclaredField("pMapBrineData");
      fd.setAccessible(true);
      fd.set(p, frame);

      JTextField txtRow = gridTestSupport.component(frame.getContentPane(), JTextField.class);
      txtRow.setText("2");
      frame.focusLost(null);
      gridTestSupport.button(frame.getContentPane(), "Load").doClick();

      // Load closes the frame, enables Map and fills stData, with each column found by its header
      // text.
      assertFalse(frame.isDisplayable());
      assertTrue(gridTestSupport.button(p, "Map").isEnabled());
      gridDataStruct st = (gridDataStruct) gridTestSupport.get(p, "stData");
      assertEquals("Brine CSV File", st.search);
      assertEquals(2, st.stBrine.iCount);
      assertEquals("15-2", st.stBrine.stItem[1].sAPI);
      assertEquals("Well B", st.stBrine.stItem[1].sName);
      assertEquals(-97.44, st.stBrine.stItem[0].dLongitude, 0.0);
      assertEquals(60000.0, st.stBrine.stItem[0].dValue[brineAvgStruct._CL], 0.0);
      assertEquals(30000.0, st.stBrine.stItem[0].dValue[brineAvgStruct._NA], 0.0);
      assertEquals(6.5, st.stBrine.stItem[1].dValue[brineAvgStruct._PH], 0.0);
      assertEquals(0.0, st.stBrine.stItem[1].dValue[brineAvgStruct._CL], 0.0);
      assertEquals(0.0, st.stBrine.stItem[1].dValue[brineAvgStruct._NA], 0.0);
      p.close();
   }

   @Test
   public void namesLineIsReadAgainOrPutBack() throws Exception {
      File f = csv();
      brineMapCSVFrame frame = new brineMapCSVFrame(null, "FILE", f.getParent(), f.getName());
      JTextField txtRow = gridTestSupport.component(frame.getContentPane(), JTextField.class);
      JComboBox api = gridTestSupport.component(frame.getContentPane(), JComboBox.class);
      // Before a names line is chosen, the API choice is None.
      assertEquals("None", api.getSelectedItem());

      txtRow.setText("2");
      frame.focusLost(null);
      assertEquals("api", api.getSelectedItem());

      // Text, a line past the file's four, a fraction and 0 are each refused: the field goes back
      // to 2 and the choices stay.
      for (String s : new String[] { "x", "9", "1.5", "0" }) {
         txtRow.setText(s);
         frame.focusLost(null);
         assertEquals("2", txtRow.getText());
         assertEquals("api", api.getSelectedItem());
      }
      // Cancel closes the frame without loading.
      gridTestSupport.button(frame.getContentPane(), "Cancel").doClick();
      assertFalse(frame.isDisplayable());
   }
}
