/*
 * Builds a gridPlotMapping from a hand-made gridPlotMappingStruct and checks pixel colours, the
 * text the mouse-move handler writes, and how well labels and limits change the image. blackPixels
 * counts pure black pixels so label drawing can be compared without knowing its shape.
 */
package grid.plot;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JTextField;

import org.junit.Test;

public class gridPlotMappingTest {

   private static int rgb(int r, int g, int b) {
      return new Color(r, g, b).getRGB();
   }

   private static int blackPixels(BufferedImage image) {
      int iCount = 0;
      for (int x = 0; x < image.getWidth(); x++) {
         for (int y = 0; y < image.getHeight(); y++) {
            iCount += (image.getRGB(x, y) == Color.black.getRGB()) ? 1 : 0;
         }
      }
      return iCount;
   }

   @Test
   public void colourScaleLabelAndLimits() {
      // A 300 x 100 box of 100 m cells, one pixel a metre; one well at (50, 50).
      gridPlotMappingStruct st = new gridPlotMappingStruct();
      st.iWells = 1;
      st.dX = new double[] { 50.0 };
      st.dY = new double[] { 50.0 };
      st.sAPI = new String[] { "15-1" };
      st.sLease = new String[] { "Well A" };
      st.dXMax = 300.0;
      st.dYMax = 100.0;
      st.dXCellSize = 100.0;
      st.dYCellSize = 100.0;
      st.iRows = 2;
      st.iColumns = 4;
      double n = Double.NaN;
      st.iRed = 0;
      // Red row 0 runs 0, 50, 100, 200 against a maximum of 100; row 1 and all of blue are NaN.
      st.dataR = new double[][] { { 0.0, 50.0, 100.0, 200.0 }, { n, n, n, n } };
      st.dMaxR = 100.0;
      st.iBlue = 1;
      st.dataB = new double[][] { { n, n, n, n }, { n, n, n, n } };
      JTextField txtInfo = new JTextField();
      gridPlotMapping p = new gridPlotMapping(st, 100, 100, txtInfo);

      BufferedImage image = p.getImage();
      assertEquals(300, p.getWidth());
      // At y 75, the lower half: x 20 is value 0 and black, x 120 is 50 and half red (128), x 280
      // is 100 and full red.
      assertEquals(rgb(0, 0, 0), image.getRGB(20, 75));
      assertEquals(rgb(128, 0, 0), image.getRGB(120, 75));
      assertEquals(rgb(255, 0, 0), image.getRGB(280, 75));
      // Row 1 is all NaN and stays white.
      assertEquals(Color.white.getRGB(), image.getRGB(120, 25));
      assertEquals(Color.black.getRGB(), image.getRGB(53, 50));

      p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_MOVED, 0, 0, 120, 75, 0, false));
      // Screen y 75 reads as Y 25 because Y runs up from the bottom, putting the cursor in row 0,
      // column 1, value 50.
      assertEquals("X: 120  Y: 25  Red: 50.0  Blue: NaN", txtInfo.getText());

      p.setWellLabel(0);
      assertTrue(blackPixels(p.getImage()) > blackPixels(image) + 20);
      p.setWellLabel(-1);
      assertEquals(blackPixels(image), blackPixels(p.getImage()));

      // 50 m either side of the well: it moves to the middle of the panel.
      p.setLimits(0, 50.0, 50.0);
      // The well mark moves from x 53 to 153.
      assertEquals(Color.black.getRGB(), p.getImage().getRGB(153, 50));
      p.setLimits(-1, 50.0, 50.0);
      assertEquals(Color.black.getRGB(), p.getImage().getRGB(53, 50));
   }
}
