/*
 * Opens the well list editor from a gridStartPanel and runs its buttons in turn on one table, so
 * each step depends on the rows the steps before it left. It starts from the 14 wells read at
 * start with zone 14 in the text field. It then adds two blank rows, fills one by API, sets a
 * status, recomputes UTM, sets a common zone, deletes a row and checks that the row buttons do
 * nothing without a selection.
 */
package grid.gui;

import static org.junit.Assert.*;

import grid.gridStruct;
import grid.gridTestSupport;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.Test;

public class gridWellsFrameTest {

   @Test
   public void eachButtonWorksOnTheWellsReadAtStart() throws Exception {
      gridTestSupport.startStandIn();
      gridStartPanel p = new gridStartPanel(null, new gridStruct());
      gridTestSupport.button(p, "Well List").doClick();
      gridWellsFrame f = (gridWellsFrame) gridTestSupport.get(p, "pFrame");
      JTable t = gridTestSupport.component(f.getContentPane(), JTable.class);
      assertEquals(14, t.getRowCount());
      assertEquals("14.0", gridTestSupport.component(f.getContentPane(), JTextField.class).getText());

      // An API typed into a blank row, still in the editor and below another blank row, fills the
      // row from the service.
      gridTestSupport.button(f.getContentPane(), "Add Blank Row").doClick();
      gridTestSupport.button(f.getContentPane(), "Add Blank Row").doClick();
      assertEquals(16, t.getRowCount());
      // Row 15 is the second of the two added blank rows.
      t.editCellAt(15, 0);
      ((JTextComponent) t.getEditorComponent()).setText("15-191-22796");
      gridTestSupport.button(f.getContentPane(), "Get Well Information By API").doClick();
      assertEquals("Janzen 1", t.getValueAt(15, 1));
      assertEquals("OIL", t.getValueAt(15, 4));
      assertEquals("639719.3", t.getValueAt(15, 8));

      // An unknown API changes nothing.
      t.setValueAt("15-000-00000", 15, 0);
      gridTestSupport.button(f.getContentPane(), "Get Well Information By API").doClick();
      assertEquals("Janzen 1", t.getValueAt(15, 1));

      // Queues the reply the status dialog gets: SWD, then OK.
      gridTestSupport.answer("SWD", "OK");
      gridTestSupport.button(f.getContentPane(), "Select Well Status").doClick();
      assertEquals("SWD", t.getValueAt(15, 4));

      t.setRowSelectionInterval(0, 0);
      // Zeroing column 8, UTM X, of row 0 shows the button recomputes it, to about 637575.
      t.setValueAt("0.0", 0, 8);
      gridTestSupport.button(f.getContentPane(), "Compute UTM for Selected Well Only").doClick();
      assertEquals(637575.2, Double.parseDouble((String) t.getValueAt(0, 8)), 0.1);

      gridTestSupport.component(f.getContentPane(), JTextField.class).setText("15");
      gridTestSupport.button(f.getContentPane(), "Set all Wells to a Common UTM Zone").doClick();
      for (int i = 0; i < t.getRowCount(); i++) {
         assertEquals("15.0", t.getValueAt(i, 7));
      }
      // Zone 15 recomputes UTM X as well, so row 0 drops to about 105804 in that zone.
      assertEquals(105804.4, Double.parseDouble((String) t.getValueAt(0, 8)), 0.1);

      t.setRowSelectionInterval(1, 1);
      gridTestSupport.button(f.getContentPane(), "Delete Well").doClick();
      assertEquals(15, t.getRowCount());
      // Deleting row 1 moves the next well up into its place.
      assertEquals("15-191-22574", t.getValueAt(1, 0));

      // With no row selected the buttons for the selected well change nothing.
      t.clearSelection();
      gridTestSupport.button(f.getContentPane(), "Compute UTM for Selected Well Only").doClick();
      gridTestSupport.button(f.getContentPane(), "Select Well Status").doClick();
      gridTestSupport.button(f.getContentPane(), "Delete Well").doClick();
      assertEquals(15, t.getRowCount());
      assertEquals(105804.4, Double.parseDouble((String) t.getValueAt(0, 8)), 0.1);

      gridTestSupport.button(f.getContentPane(), "Return").doClick();
      assertFalse(f.isDisplayable());
      p.close();
   }
}
