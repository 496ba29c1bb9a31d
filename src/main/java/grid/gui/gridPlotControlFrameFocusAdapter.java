/*
 * Passes every focus-lost event unchanged to the plot control frame's focusLost handler.
 */
package grid.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class gridPlotControlFrameFocusAdapter extends FocusAdapter {
   gridPlotControlFrame adaptee;

   gridPlotControlFrameFocusAdapter(gridPlotControlFrame adaptee) {
      this.adaptee = adaptee;
   }

   public void focusLost(FocusEvent e) {
      adaptee.focusLost(e);
   }
}
