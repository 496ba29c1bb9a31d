/*
 * Opens the standalone program's main window, 550 by 400 and centred on the screen. Its start
 * panel is given this frame and the gridStruct.
 */
package grid.gui;

import grid.gridStruct;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * Main window of the standalone program; it holds the start panel, which disposes this frame
 * when it is closed.
 */
public class gridStartFrame extends JFrame {

   private gridStartPanel pnlStart = null;

   public gridStartFrame(gridStruct stStruct) {

      setTitle("Gridding And Mapping");
      setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      pnlStart = new gridStartPanel(this, stStruct);
      getContentPane().add(pnlStart);
      // Window listeners run before the default close operation, so the panel's close runs before
      // DISPOSE_ON_CLOSE disposes the frame.
      addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent e) {
            pnlStart.close();
         }
      });

      setSize(new Dimension(550, 400));
      Dimension dimScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
      setLocation((dimScreenSize.width-getSize().width)/2,
                  (dimScreenSize.height-getSize().height)/2);
      setVisible(true);
   }
}
