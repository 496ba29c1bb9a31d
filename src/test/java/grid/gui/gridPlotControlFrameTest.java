package grid.gui;

import static org.junit.Assert.*;

import brine.brineAvgStruct;

import grid.gridDataStruct;
import grid.gridStruct;
import grid.gridTestSupport;
import grid.plot.gridPlotMappingFrame;
import grid.plot.gridPlotMappingStruct;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JTextField;

import org.junit.Test;

public class gridPlotControlFrameTest {

   private static gridPlotMappingStruct plot(gridPlotMappingFrame f) throws Exception {
      return (gridPlotMappingStruct) gridTestSupport.get(gridTestSupport.get(f, "pnlPlot"), "st");
   }

   /** The colour at well i: its cell's colour, as the circle drawn round it is hollow. */
   private static Color atWell(gridPlotMappingFrame f, int i) throws Exception {
      gridPlotMappingStruct st = plot(f);
      BufferedImage image = f.getImage();
      // The map opens on the whole box, so this is the plot's own pixel mapping; north is up, so Y
      // counts down from dYMax.
      int iX = (int) Math.round((st.dX[i] - st.dXMin) * image.getWidth() / (st.dXMax - st.dXMin));
      int iY = (int) Math.round((st.dYMax - st.dY[i]) * image.getHeight() / (st.dYMax - st.dYMin));
      return new Color(image.getRGB(iX, iY));
   }

   @Test
   public void mapGridsTheLoadedSamplesAndRedrawsWithNewParameters() throws Exception {
      gridTestSupport.startStandIn();
      gridStartPanel p = new gridStartPanel(null, new gridStruct());
      // These clicks load the brine samples that Map draws.
      gridTestSupport.button(p, "Bemis").doClick();
      gridTestSupport.button(p, "Sampled Date").doClick();
      gridTestSupport.button(p, "Select").doClick();
      gridTestSupport.button(p, "Map").doClick();
      gridPlotControlFrame c = (gridPlotControlFrame) gridTestSupport.get(p, "plot");

      JTextField txtMax[] = (JTextField[]) gridTestSupport.get(c, "txtMax");
      // The first maximum field starts at 690.0 from the data; focusLost with that field as source
      // takes 600 before Map redraws.
      assertEquals("690.0", txtMax[0].getText());
      txtMax[0].setText("600");
      c.focusLost(new java.awt.event.FocusEvent(txtMax[0], java.awt.event.FocusEvent.FOCUS_LOST));
      gridTestSupport.button(c.getContentPane(), "Map").doClick();
      gridPlotMappingFrame f = (gridPlotMappingFrame) gridTestSupport.get(c, "pMap");
      // dExtent is the box width less 100 on each side, and columns are width over spacing plus
      // one: dExtent 10000 gives 10200 / 100 + 1 = 103, and at spacing 50 it gives 10100 / 50 + 1
      // = 203.
      double dExtent = plot(f).dXMax - plot(f).dXMin - 200.0;
      assertEquals(Math.round((dExtent + 200.0) / 100.0) + 1, plot(f).iColumns);

      gridTestSupport.button(c.getContentPane(), "Grid Parameters").doClick();
      gridParametersFrame g = (gridParametersFrame) gridTestSupport.get(c, "pParameters");
      g.txtGridSpacing.setText("50");
      g.txtSearchRadius.setText("150");
      gridTestSupport.button(g.getContentPane(), "OK").doClick();
      // OK on new parameters closes the old map, and the new one is read back from pMap.
      assertFalse(f.isDisplayable());
      f = (gridPlotMappingFrame) gridTestSupport.get(c, "pMap");
      assertEquals(Math.round((dExtent + 100.0) / 50.0) + 1, plot(f).iColumns);

      // Each well alone in reach of its cell: the cell has its values; K above 600 clamps.
      gridDataStruct st = (gridDataStruct) gridTestSupport.get(p, "stData");
      for (int i = 0; i < st.stBrine.iCount; i++) {
         double dK = st.stBrine.stItem[i].dValue[brineAvgStruct._K];
         double dNA = st.stBrine.stItem[i].dValue[brineAvgStruct._NA];
         Color color = atWell(f, i);
         // This is the plot's scale with 504 to 600 for K: dK 552 gives 255 * 48 / 96 = 127.5,
         // which rounds to 128, while 690 goes over 255 and clamps.
         assertEquals(Math.min(255, Math.round(255 * (dK - 504) / (600 - 504))), color.getRed());
         assertEquals(Math.round(255 * (dNA - 43640) / (65280 - 43640)), color.getGreen());
      }
      // No cell value reaches the top left corner, so it stays white.
      assertEquals(Color.white.getRGB(), f.getImage().getRGB(0, 0));

      gridTestSupport.button(c.getContentPane(), "Close").doClick();
      assertFalse(f.isDisplayable());
      assertFalse(c.isDisplayable());
      p.close();
   }

   @Test
   public void mapWithoutGridParametersSaysSo() throws Exception {
      gridTestSupport.startStandIn();
      gridStartPanel p = new gridStartPanel(null, new gridStruct());
      gridTestSupport.button(p, "Formations").doClick();
      gridTestSupport.button(p, "Select").doClick();
      gridDataStruct st = (gridDataStruct) gridTestSupport.get(p, "stData");
      // With no grid parameters, Grid Parameters is disabled and Map shows a modal message instead
      // of opening a map.
      st.stGrid = null;
      gridTestSupport.button(p, "Map").doClick();
      gridPlotControlFrame c = (gridPlotControlFrame) gridTestSupport.get(p, "plot");
      assertFalse(gridTestSupport.button(c.getContentPane(), "Grid Parameters").isEnabled());
      // The answering thread starts before the click because the modal dialog blocks doClick until
      // OK is pressed; join waits for that thread.
      Thread t = gridTestSupport.answer(null, "OK");
      gridTestSupport.button(c.getContentPane(), "Map").doClick();
      t.join();
      assertNull(gridTestSupport.get(c, "pMap"));
      p.close();
   }
}
