/*
 * Shows the grid's UTM zone and edits the spacing, maximum wells and search radius of the
 * gridParametersStruct it is given, which is the caller's own object. focusLost checks one field
 * and writes it straight into that object. OK runs that check on all three fields, then notifies
 * and closes.
 */
package grid.gui;

import cmn.cmnString;

import grid.math.gridParametersStruct;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Edits the gridding parameters in place; OK tells the notifier "Grid Parameters Changed".
 */
public class gridParametersFrame extends JFrame implements ActionListener {

   private Observable notifier = null;
   /**
    * Edited in place, so a value accepted on leaving a field is already in the caller's parameters
    * before OK. Closing the window another way does not undo it.
    */
   private gridParametersStruct stGrid = null;

   private JButton btnOK = new JButton();
   JTextField txtGridSpacing = new JTextField();
   JTextField txtMaximum = new JTextField();
   JTextField txtSearchRadius = new JTextField();

   public gridParametersFrame(Observable notifier, gridParametersStruct stGrid) {

      this.notifier = notifier;
      this.stGrid = stGrid;

      JPanel pnlCenter = new JPanel();
      JPanel pnlSouth = new JPanel();
      // The array order gives the field numbers that focusLost uses: 0 spacing, 1 maximum, 2
      // radius.
      JTextField txt[] = { txtGridSpacing, txtMaximum, txtSearchRadius };
      String sLabel[] = { "Grid Spacing (m):", "Maximum Wells:", "Search Radius (m):" };

      setTitle("Grid Parameters");
      getContentPane().setLayout(new BorderLayout());
      // Four rows: the zone, which is shown but cannot be edited, and the three fields.
      pnlCenter.setLayout(new GridLayout(4, 2));
      pnlCenter.setBorder(BorderFactory.createEtchedBorder());
      pnlCenter.add(new JLabel("UTM Zone:"), null);
      pnlCenter.add(new JLabel("" + stGrid.iZone), null);
      txtGridSpacing.setText("" + stGrid.dSpacing);
      txtMaximum.setText("" + stGrid.iMaximum);
      txtSearchRadius.setText("" + stGrid.dRadius);
      for (int i=0; i<3; i++) {
         JLabel lbl = new JLabel(sLabel[i]);
         lbl.setFont(new Font("Dialog", Font.BOLD, 11));
         txt[i].addFocusListener(new gridParametersFrameFocusAdapter(this));
         pnlCenter.add(lbl, null);
         pnlCenter.add(txt[i], null);
      }

      btnOK.setFont(new Font("Dialog", Font.BOLD, 11));
      btnOK.setText("OK");
      btnOK.addActionListener(this);
      pnlSouth.add(btnOK, null);

      getContentPane().add(pnlCenter, BorderLayout.CENTER);
      getContentPane().add(pnlSouth, BorderLayout.SOUTH);

      setSize(new Dimension(300, 170));
      Dimension dimScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
      setLocation((dimScreenSize.width-getSize().width)/2,
                  (dimScreenSize.height-getSize().height)/2);
      setVisible(true);
   }

   public void close() {
      notifier = null;
      stGrid = null;
      dispose();
   }

   /**
    * Stores the field's value when it is a positive number (the maximum a whole one), else puts
    * the stored value back: 0 spacing, 1 maximum, 2 search radius.
    */
   void focusLost(FocusEvent e, int iField) {

      // close sets stGrid to null, so a focus event after the window is gone is ignored.
      if (stGrid == null) {
         return;
      }
      JTextField txt[] = { txtGridSpacing, txtMaximum, txtSearchRadius };
      double dValue = cmnString.stringToDouble(txt[iField].getText());
      // Text that is not a number reads as 0.0 and fails too. Example: "250" for the spacing is
      // kept, while "8.5" or "-3" for the maximum is refused and its old value is shown again.
      boolean bGood = (dValue > 0.0) && (iField != 1 || dValue == Math.floor(dValue));

      switch (iField) {
         case 0:
            if (bGood) {
               stGrid.dSpacing = dValue;
            }
            txtGridSpacing.setText("" + stGrid.dSpacing);
            break;
         case 1:
            if (bGood) {
               // The check above made the value whole, so the cast drops nothing.
               stGrid.iMaximum = (int) dValue;
            }
            txtMaximum.setText("" + stGrid.iMaximum);
            break;
         case 2:
            if (bGood) {
               stGrid.dRadius = dValue;
            }
            txtSearchRadius.setText("" + stGrid.dRadius);
            break;
         default:
            break;
      }
   }

   /**
    * OK stores the fields, as leaving them would, before the notice and the close.
    */
   public void actionPerformed(ActionEvent e) {

      if (e.getSource() == btnOK) {
         for (int i=0; i<3; i++) {
            // The event is not read, so null is enough. This also stores a value still sitting in
            // a field whose focus loss was not handled before the click.
            focusLost(null, i);
         }
         notifier.notifyObservers("Grid Parameters Changed");
         close();
      }
   }
}
