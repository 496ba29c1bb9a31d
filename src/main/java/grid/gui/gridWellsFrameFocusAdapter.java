/*
 * Forwards focus-lost events to gridWellsFrame.focusLost, which is protected and reachable from
 * this same-package class.
 */
package grid.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class gridWellsFrameFocusAdapter extends FocusAdapter {

    gridWellsFrame adaptee;

    gridWellsFrameFocusAdapter(gridWellsFrame adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void focusLost (FocusEvent e) {
        adaptee.focusLost (e);
    }
}
