/*
 * Tells the parameters frame which text field lost focus by passing an index: 0 for grid spacing,
 * 1 for maximum and 2 for search radius; focus lost by any other component is ignored.
 */
package grid.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class gridParametersFrameFocusAdapter extends FocusAdapter {
   gridParametersFrame adaptee;

   gridParametersFrameFocusAdapter(gridParametersFrame adaptee) {
      this.adaptee = adaptee;
   }

   public void focusLost(FocusEvent e) {
      if (e.getSource() == adaptee.txtGridSpacing) {
         adaptee.focusLost(e, 0);
      }
      if (e.getSource() == adaptee.txtMaximum) {
         adaptee.focusLost(e, 1);
      }
      if (e.getSource() == adaptee.txtSearchRadius) {
         adaptee.focusLost(e, 2);
      }
   }
}
