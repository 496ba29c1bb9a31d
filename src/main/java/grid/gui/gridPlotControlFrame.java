/*
 * Builds a control window over one gridDataStruct. The constructor finds which components the
 * samples hold and offers them to three colour channels. setChannel turns a choice into a dValue
 * column in iColumn and seeds dMin and dMax with its range, which the limit fields can then
 * change. Map passes the three columns to gridDataUtility.griddingData, copies the limits into the
 * plot and replaces any open map. The parameters window edits st.stGrid itself and reports through
 * this frame's own observable, so update redraws an open map with the new values.
 */
package grid.gui;

import brine.brineAvgStruct;
import brine.brineListStruct;

import cmn.cmnString;

import grid.gridDataStruct;
import grid.gridDataUtility;
import grid.plot.gridPlotMappingFrame;
import grid.plot.gridPlotMappingStruct;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Chooses the brine components shown in red, green and blue with their colour limits, and the
 * well to label; Map grids the samples and opens the map window.
 */
public class gridPlotControlFrame extends JFrame implements ActionListener, Observer {

   private static final String[] CHANNEL = { "Red", "Green", "Blue" };
   private static final String PARAMETERS_BTN = "Grid Parameters";
   private static final String MAP_BTN = "Map";
   private static final String CLOSE_BTN = "Close";

   /**
    * Its grid parameters are shared with the parameters window, and its point arrays are filled
    * again on each Map.
    */
   private gridDataStruct st = null;
   private Observable notifier = null;
   /**
    * At most one map window exists; Map closes the old one before opening the next.
    */
   private gridPlotMappingFrame pMap = null;
   private gridParametersFrame pParameters = null;

   /**
    * The brine columns the samples hold, in brineAvgStruct._ORD order; a channel's choice i > 0
    * is iAvail[i - 1], choice 0 is "None" (-1).
    */
   private int iAvail[] = null;
   /**
    * The dValue column shown by each channel in red, green, blue order, or -1 for none; it is
    * passed to griddingData in that order.
    */
   private int iColumn[] = { -1, -1, -1 };
   /**
    * Colour limits for each channel; they reach the map only when Map copies them into the plot.
    */
   private double dMin[] = new double[3];
   private double dMax[] = new double[3];

   private JComboBox cmbChannel[] = new JComboBox[3];
   private JTextField txtMin[] = new JTextField[3];
   private JTextField txtMax[] = new JTextField[3];
   private JComboBox cmbWell = new JComboBox();
   private JButton btnParameters = new JButton();
   private JButton btnMap = new JButton();
   private JButton btnClose = new JButton();

   public gridPlotControlFrame(gridDataStruct st) {

      this.st = st;
      // The frame observes its own observable, so the parameters window, which is given this
      // notifier, reports back to update.
      notifier = new gridPlotControlFrameObservable();
      notifier.addObserver(this);

      JPanel pnlCenter = new JPanel();
      JPanel pnlSouth = new JPanel();
      String sHeader[] = { "", "Component", "Minimum", "Maximum" };
      int iCount = 0;

      iAvail = new int[brineListStruct.NAMES.length];
      for (int i=0; i<brineListStruct.NAMES.length; i++) {
         // Only components with a value above 0 in some sample are offered. Example: if only NAMES
         // 0 and 9 have values, iAvail starts {0, 9}, iCount is 2 and the remaining slots go
         // unused.
         if (st.stBrine.checkData(brineAvgStruct._ORD[i])) {
            iAvail[iCount++] = i;
         }
      }

      setTitle("Map " + st.search);
      getContentPane().setLayout(new BorderLayout());
      pnlCenter.setLayout(new GridLayout(5, 4));
      pnlCenter.setBorder(BorderFactory.createEtchedBorder());
      for (int i=0; i<4; i++) {
         pnlCenter.add(new JLabel(sHeader[i]), null);
      }
      for (int c=0; c<3; c++) {
         JLabel lbl = new JLabel(CHANNEL[c]);
         lbl.setFont(new Font("Dialog", Font.BOLD, 11));
         cmbChannel[c] = new JComboBox();
         cmbChannel[c].addItem("None");
         for (int i=0; i<iCount; i++) {
            cmbChannel[c].addItem(brineListStruct.NAMES[iAvail[i]]);
         }
         // Channel c starts on the c-th component offered; with two components, blue starts on
         // None.
         cmbChannel[c].setSelectedIndex((c < iCount) ? c + 1 : 0);
         // Added after the items and the default choice, so filling the combo does not call
         // setChannel before the limit fields exist; setChannel is called directly below once they
         // do.
         cmbChannel[c].addActionListener(this);
         txtMin[c] = new JTextField();
         txtMax[c] = new JTextField();
         txtMin[c].addFocusListener(new gridPlotControlFrameFocusAdapter(this));
         txtMax[c].addFocusListener(new gridPlotControlFrameFocusAdapter(this));
         pnlCenter.add(lbl, null);
         pnlCenter.add(cmbChannel[c], null);
         pnlCenter.add(txtMin[c], null);
         pnlCenter.add(txtMax[c], null);
         setChannel(c);
      }

      // Item i+1 is sample i, which setWell relies on when it subtracts one.
      cmbWell.addItem("All Wells");
      for (int i=0; i<st.stBrine.iCount; i++) {
         cmbWell.addItem(st.stBrine.stItem[i].sAPI + " " + st.stBrine.stItem[i].sName);
      }
      cmbWell.addActionListener(this);
      pnlCenter.add(new JLabel("Well"), null);
      pnlCenter.add(cmbWell, null);

      btnParameters.setText(PARAMETERS_BTN);
      // Without grid parameters the parameters window would have nothing to edit.
      btnParameters.setEnabled(st.stGrid != null);
      btnMap.setText(MAP_BTN);
      btnClose.setText(CLOSE_BTN);
      JButton btn[] = { btnParameters, btnMap, btnClose };
      for (int i=0; i<3; i++) {
         btn[i].setFont(new Font("Dialog", Font.BOLD, 11));
         btn[i].addActionListener(this);
         pnlSouth.add(btn[i], null);
      }

      getContentPane().add(pnlCenter, BorderLayout.CENTER);
      getContentPane().add(pnlSouth, BorderLayout.SOUTH);

      setSize(new Dimension(500, 220));
      Dimension dimScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
      setLocation((dimScreenSize.width-getSize().width)/4,
                  (dimScreenSize.height-getSize().height)/4);
      setVisible(true);
   }

   public void close() {

      // Child windows close with this one, so none outlives it.
      if (pMap != null) {
         pMap.close();
      }
      pMap = null;
      if (pParameters != null) {
         pParameters.close();
      }
      pParameters = null;
      notifier = null;
      dispose();
   }

   /**
    * Takes the channel's choice; a component's limits start at its minimum and maximum.
    */
   private void setChannel(int c) {

      int iChoice = cmbChannel[c].getSelectedIndex();

      iColumn[c] = -1;
      dMin[c] = 0.0;
      dMax[c] = 0.0;
      if (iChoice > 0) {
         // The choice goes through iAvail to a NAMES index and then through _ORD to the dValue
         // column. With iAvail {0, 9}, choice 2 gives _ORD[9].
         iColumn[c] = brineAvgStruct._ORD[iAvail[iChoice - 1]];
         // Only one column is asked for, so row 0 holds its statistics. Choosing a component again
         // replaces any limits typed for the channel.
         double dStat[][] = brineAvgStruct.getData(st.stBrine, new int[] { iColumn[c] });
         dMin[c] = dStat[0][brineAvgStruct._MINIMUM];
         dMax[c] = dStat[0][brineAvgStruct._MAXIMUM];
      }
      txtMin[c].setText("" + dMin[c]);
      txtMax[c].setText("" + dMax[c]);
   }

   /**
    * Labels the chosen well and centres the view on it, one search radius either way; "All
    * Wells" (-1) shows the whole map.
    */
   private void setWell() {

      int iWell = cmbWell.getSelectedIndex() - 1;

      if (pMap != null) {
         pMap.setWellLabel(iWell);
         pMap.setLimits(iWell, st.stGrid.dRadius, st.stGrid.dRadius);
      }
   }

   private void MapAction() {

      // griddingData reads stGrid's spacing, and with no samples its extent loop would leave the
      // box at plus and minus Double.MAX_VALUE, so both cases stop here.
      if (st.stGrid == null || st.stBrine.iCount == 0) {
         JOptionPane.showMessageDialog(this,
            "Nothing to map: no grid parameters (the well list was not read) or no samples.",
            "Map", JOptionPane.INFORMATION_MESSAGE);
         return;
      }

      // Gridding runs again on each Map, so it uses the spacing, maximum and radius currently in
      // st.stGrid.
      gridPlotMappingStruct stPlot =
         gridDataUtility.griddingData(st, iColumn[0], iColumn[1], iColumn[2]);
      stPlot.dMinR = dMin[0];
      stPlot.dMaxR = dMax[0];
      stPlot.dMinG = dMin[1];
      stPlot.dMaxG = dMax[1];
      stPlot.dMinB = dMin[2];
      stPlot.dMaxB = dMax[2];

      if (pMap != null) {
         pMap.close();
      }
      pMap = new gridPlotMappingFrame(stPlot, 500, 500);
      // The new window gets the well already chosen in cmbWell.
      setWell();
   }

   private void GridParametersAction() {

      if (pParameters != null) {
         pParameters.close();
      }
      // st.stGrid itself is passed, so edits land where griddingData reads them.
      pParameters = new gridParametersFrame(notifier, st.stGrid);
   }

   public void actionPerformed(ActionEvent e) {

      for (int c=0; c<3; c++) {
         if (e.getSource() == cmbChannel[c]) {
            setChannel(c);
         }
      }
      if (e.getSource() == cmbWell) {
         setWell();
      }
      if (e.getSource() == btnParameters) {
         GridParametersAction();
      }
      if (e.getSource() == btnMap) {
         MapAction();
      }
      if (e.getSource() == btnClose) {
         close();
      }
   }

   /**
    * A limit field keeps a number, else the old value is put back.
    */
   void focusLost(FocusEvent e) {

      // A changed limit shows on the next Map or redraw, not on the map already open.
      for (int c=0; c<3; c++) {
         if (e.getSource() == txtMin[c]) {
            if (cmnString.isNumeric(txtMin[c].getText())) {
               dMin[c] = cmnString.stringToDouble(txtMin[c].getText());
            }
            txtMin[c].setText("" + dMin[c]);
         }
         if (e.getSource() == txtMax[c]) {
            if (cmnString.isNumeric(txtMax[c].getText())) {
               dMax[c] = cmnString.stringToDouble(txtMax[c].getText());
            }
            txtMax[c].setText("" + dMax[c]);
         }
      }
   }

   /**
    * "Grid Parameters Changed": an open map is drawn again with the new parameters.
    */
   public void update(Observable o, Object arg) {

      // With no open map nothing happens here, and the new values take effect on the next Map.
      if ("Grid Parameters Changed".equals(arg) && pMap != null) {
         MapAction();
      }
   }
}
