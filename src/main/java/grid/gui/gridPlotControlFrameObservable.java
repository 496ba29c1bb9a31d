/*
 * Sets the changed flag before each notification so every call reaches observers.
 */
package grid.gui;

import java.util.Observable;

class gridPlotControlFrameObservable extends Observable {
   public void notifyObservers(Object o) {
      setChanged();
      super.notifyObservers(o);
   }
}
