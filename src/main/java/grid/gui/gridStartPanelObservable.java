/*
 * Sets the changed flag first so each call actually notifies observers.
 */
package grid.gui;

import java.util.Observable;

class gridStartPanelObservable extends Observable {
   public void notifyObservers(Object o) {
      setChanged();
      super.notifyObservers(o);
   }
}
