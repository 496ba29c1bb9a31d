/*
 * Shows an editable well list in a window and offers actions on it: filling a row from a header
 * read by API number, adding and deleting rows, picking a row's status from a fixed list, and
 * computing UTM coordinates from latitude and longitude for one row or for every row in a zone
 * typed by the user. jbInit builds the layout around a guiEditWellListTable made from the list
 * passed in and shows the window. Each button's label serves as its action command, which
 * actionPerformed matches to dispatch to the action method. Most actions work on the table's
 * selected row and write results back with modifyCell; close releases the table and disposes the
 * window.
 */
package grid.gui;

import cmn.cmnString;

import grid.gridStruct;

import gui.guiEditWellListTable;

import iqstrat.io.ReadHeadersXMLFile;
import iqstrat.iqstratHeadersListStruct;
import iqstrat.iqstratHeadersStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import util.utilLatLongConversion;

//===================================================================================
//  class:   gridWellsFrame
//  purpose: GUI class
//===================================================================================
public class gridWellsFrame extends JFrame implements ActionListener {

    private static final String WELL_API =              "WELL_API";
    /**
     * Legend shown above the table explaining the column markers: which columns are required or
     * optional and which are filled by the UTM or status buttons.
     */
    private static final String CODE =                  "(R)-Required (O)-Optional (C)-Select \"Compute UTM\" Button (S)-Select \"Select Well Status\" Button";
    private static final String PLEASE_ENTER =          "Please Enter a Title";
    /**
     * These labels double as the action commands that actionPerformed compares against, so a label
     * and its dispatch stay in step only while both use the same constant.
     */
    private static final String EXIT_BTN =              "Return";
    private static final String API_BTN =               "Get Well Information By API";
    private static final String ADD_BTN =               "Add Blank Row";
    private static final String DELETE_BTN =            "Delete Well";
    private static final String UTM_BTN =               "Compute UTM for Selected Well Only";
    private static final String STATUS_BTN =            "Select Well Status";
    private static final String COMMON_BTN =            "Set all Wells to a Common UTM Zone";
    /**
     * Choices offered by SelectWellStatusAction; the chosen string is written to the Status cell
     * unchanged.
     */
    private static final String[] STATUS =              {"OIL", "GAS", "OIL&GAS", "INJ", "SWD", "D&A", "OTHER", "UNKNOWN"};

    /**
     * Set by focusLost when the table's row count no longer equals iWells.
     */
    private boolean bDataChanged =                      false;
    private int iWells =                                1;
    /**
     * Holds the edited rows; built in jbInit from stWellList and read or changed by every action
     * method.
     */
    private guiEditWellListTable pTable =               null;
    private iqstratHeadersListStruct stWellList =       null;

    private JButton btnSave =                           new JButton();
    private JButton btnExit =                           new JButton();
    private JButton btnAPI =                            new JButton();
    private JButton btnAdd =                            new JButton();
    private JButton btnDelete =                         new JButton();
    private JButton btnUTM =                            new JButton();
    private JButton btnStatus =                         new JButton();
    private JTextField txtFieldUTMZone =                new JTextField();
    private JButton btnUTMList =                        new JButton();

    //------------------------------------------------------
    // gridWellsFrame
    //------------------------------------------------------
    public gridWellsFrame(iqstratHeadersListStruct stWellList) {
    
	    // stWellList must be assigned before jbInit, which builds the table from it; any exception
	    // while building the window is printed and shown in an error dialog instead of being
	    // passed to the caller.
	    try {
            this.stWellList = stWellList;
		    jbInit();
	    } catch (Exception e) {
		    e.printStackTrace();
		    String msg = new String("gridWellsFrame: "+e.getMessage());
		    JOptionPane.showMessageDialog(null, msg,
                                        "ERROR",JOptionPane.ERROR_MESSAGE);
	    }
    }

    //------------------------------------------------------
    // jbInit
    //------------------------------------------------------
    private void jbInit() throws Exception {
    
        JPanel pMainPanel =                     new JPanel();
        JPanel pCenterPanel =                   new JPanel();
        JPanel pNorthPanel =                    new JPanel();
        JPanel pSouthPanel =                    new JPanel();
        JPanel pSouthPanelCenter =              new JPanel();
        JPanel pSouthSouthPanel =               new JPanel();
        JScrollPane pListScrollPane =           new JScrollPane();
        JPanel pFooterPanel =                   new JPanel();
        JLabel lblCode =                        new JLabel();
        JLabel lblUTMZone =                     new JLabel();
        // Etched titled border that frames the table, legend and action buttons as one "Well List"
        // group.
        TitledBorder borderWell =               new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,
                                                Color.white,new Color(165, 163, 151)),"Well List:");

        // set initial variables and panels
	    borderWell.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
        setTitle("Well List");
        getContentPane().setLayout (new BorderLayout());
        pCenterPanel.setBorder(borderWell);
        pCenterPanel.setLayout(new BorderLayout());
        pNorthPanel.setLayout(new BorderLayout());
        lblCode.setFont(new java.awt.Font("Dialog", Font.ITALIC, 11));
        lblCode.setForeground(new Color(65, 105, 225));
        lblCode.setText (CODE);
        pMainPanel.setLayout(new BorderLayout());
        pNorthPanel.add(lblCode, BorderLayout.WEST);

        // build list
        pTable = new guiEditWellListTable(stWellList);
        // The table supplies its own scroll pane, which replaces the empty one created above.
        pListScrollPane = pTable.getScrollPane();
        pMainPanel.add(pListScrollPane, BorderLayout.CENTER);

        // button panel
        pSouthPanel.setLayout(new BorderLayout());
        pSouthPanel.setBorder(BorderFactory.createEtchedBorder());
        btnAPI.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
        btnAPI.setText(API_BTN);
        btnAPI.addActionListener(this);
        btnAdd.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
        btnAdd.setText(ADD_BTN);
        btnAdd.addActionListener(this);
        btnDelete.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
        btnDelete.setText(DELETE_BTN);
        btnDelete.addActionListener(this);
        btnStatus.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
        btnStatus.setText(STATUS_BTN);
        btnStatus.addActionListener(this);
        lblUTMZone.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
        lblUTMZone.setVerifyInputWhenFocusTarget(true);
        lblUTMZone.setText("UTM Zone:");
        lblUTMZone.setVerticalAlignment(SwingConstants.CENTER);
        txtFieldUTMZone.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
        txtFieldUTMZone.setText("0");
      	txtFieldUTMZone.setColumns(4);
		txtFieldUTMZone.setHorizontalAlignment(SwingConstants.TRAILING);
		// The zone field starts at "0" and, when a list is given, shows the common zone the table
		// reports for it; ComputeCommonUTMAction reads whatever this field holds when its button
		// is pressed.
		if (stWellList != null) {
            txtFieldUTMZone.setText(""+pTable.getCommonZone());
        }
  	    btnUTMList.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
        btnUTMList.setText(COMMON_BTN);
        btnUTMList.addActionListener(this);
        btnUTM.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
        btnUTM.setText(UTM_BTN);
        btnUTM.addActionListener(this);

        // create footerPanel buttons
        pFooterPanel.setBorder(BorderFactory.createEtchedBorder());
         btnExit.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
        btnExit.setText(EXIT_BTN);
        btnExit.addActionListener(this);

        // add panels
        getContentPane().add(pCenterPanel, BorderLayout.CENTER);
        pCenterPanel.add(pNorthPanel, BorderLayout.NORTH);
        pCenterPanel.add(pMainPanel, BorderLayout.CENTER);
        pCenterPanel.add(pSouthPanel, BorderLayout.SOUTH);
        pSouthPanel.add(pSouthPanelCenter, BorderLayout.CENTER);
        pSouthPanelCenter.add(btnAPI, null);
        pSouthPanelCenter.add(btnAdd, null);
        pSouthPanelCenter.add(btnDelete, null);
        pSouthPanelCenter.add(btnStatus, null);
        pSouthPanel.add(pSouthSouthPanel, BorderLayout.SOUTH);
        pSouthSouthPanel.add(lblUTMZone, null);
        pSouthSouthPanel.add(txtFieldUTMZone, null);
        pSouthSouthPanel.add(btnUTMList, null);
        pSouthSouthPanel.add(btnUTM, null);
        getContentPane().add(pFooterPanel, BorderLayout.SOUTH);
        pFooterPanel.add(btnExit, null);

        // display window
        Dimension dimScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Width is capped at 1375 and height fixed at 450, then the window is centred. Example: a
        // 1920 by 1080 screen gives a 1375 by 450 window at (272, 315); a 1280-wide screen gives a
        // 1280-wide window at x 0.
        if (dimScreenSize.width >= 1375) {
            setSize(new Dimension (1375, 450));
        } else {
            setSize(new Dimension (dimScreenSize.width, 450));
        }
        setLocation((dimScreenSize.width-getSize().width)/2,
                    (dimScreenSize.height-getSize().height)/2);
        setResizable(true);
        // The window is shown from the constructor, so callers need no separate setVisible call.
        setVisible(true);
    }

    //------------------------------------------------------
    // close
    //------------------------------------------------------
    public void close() {

        // The table is closed before its reference is dropped, and dispose comes last to release
        // the window itself.
        if (pTable != null) {
            pTable.close();
        }
        pTable =                    null;
        stWellList =                null;
        btnSave =                   null;
        btnExit =                   null;
        btnAPI =                    null;
        btnAdd =                    null;
        btnDelete =                 null;
        btnUTM =                    null;
        btnStatus =                 null;
        txtFieldUTMZone =           null;
        btnUTMList =                null;
        dispose();
    }

    //------------------------------------------------------
    // setButtons
    //------------------------------------------------------
    private void setButtons() {

    }

    //------------------------------------------------------
    // getWellHeaderInfoByAPIData
    //------------------------------------------------------
    public iqstratHeadersStruct getWellHeaderInfoByAPIData(String sWellAPI) {

        String sURL =                               new String("");
        iqstratHeadersListStruct pstDataRead =      null;
        iqstratHeadersStruct stReturn =             null;
        ReadHeadersXMLFile pData =                  null;

        // The request URL is the API number appended to gridStruct.WELL_BY_API, and the reader
        // parses what it fetches into a header list.
        sURL = gridStruct.WELL_BY_API+sWellAPI;
        pData = new ReadHeadersXMLFile(1);
        pstDataRead = pData.Process(sURL);
        // Returns null when nothing is read or the list is empty; when at least one header is read
        // but the first slot is null, a fresh empty header is returned instead; otherwise the
        // first header, with any further items ignored.
        if (pstDataRead != null && pstDataRead.iCount > 0) {
            stReturn = new iqstratHeadersStruct();
            if (pstDataRead.stItem[0] != null) {
                stReturn = pstDataRead.stItem[0];
            }
        }

        return  stReturn;

    }

    //------------------------------------------------------
    // SelectByAPI
    //------------------------------------------------------
    private void SelectByAPI() {

        // Acts only when the selected row yields well data with a non-empty API; a lookup that
        // returns null leaves the row as it was.
        int iRow =                              pTable.getSelectedRow();
        iqstratHeadersStruct stHeader =         pTable.getWellData();
        iqstratHeadersStruct stHeaderRead =     null;

        if (stHeader != null) {
            if (stHeader.sAPI.length() > 0) {
                stHeaderRead = getWellHeaderInfoByAPIData (stHeader.sAPI);
                if (stHeaderRead != null) {
                     // Every column but the API, which is left as entered, is filled from the
                     // header read.
                     pTable.modifyCell(iRow, guiEditWellListTable.WELL_NAME, ""+stHeaderRead.sName);
                     pTable.modifyCell(iRow, guiEditWellListTable.OPERATOR, ""+stHeaderRead.sOperator);
                    pTable.modifyCell(iRow, guiEditWellListTable.FIELD_NAME, ""+stHeaderRead.sField);
                    // Values are turned into cell text by string concatenation, so numbers appear
                    // in Java's default form, such as 37.5 as "37.5".
                    pTable.modifyCell(iRow, guiEditWellListTable.WELL_STATUS, ""+stHeaderRead.status);
                    pTable.modifyCell(iRow, guiEditWellListTable.LATITUDE, ""+stHeaderRead.dLatitude);
                    pTable.modifyCell(iRow, guiEditWellListTable.LONGITUDE, ""+stHeaderRead.dLongitude);
                    pTable.modifyCell(iRow, guiEditWellListTable.UTM_ZONE, ""+stHeaderRead.dZone);
                    pTable.modifyCell(iRow, guiEditWellListTable.UTM_X, ""+stHeaderRead.dUTMx);
                    pTable.modifyCell(iRow, guiEditWellListTable.UTM_Y, ""+stHeaderRead.dUTMy);
                    pTable.modifyCell(iRow, guiEditWellListTable.TOTAL_DEPTH, ""+stHeaderRead.depth);
                    pTable.modifyCell(iRow, guiEditWellListTable.GROUND_LEVEL, ""+stHeaderRead.dGL);
                    pTable.modifyCell(iRow, guiEditWellListTable.KELLY_BUSHING, ""+stHeaderRead.dKB);
                    pTable.modifyCell(iRow, guiEditWellListTable.DERRICK_FLOOR, ""+stHeaderRead.dDF);
                }
            }
        }
    }

    //------------------------------------------------------
    // ComputeWellUTMAction
    //------------------------------------------------------
    private void ComputeWellUTMAction() {

        int iRow =                              pTable.getSelectedRow();
        iqstratHeadersStruct stHeader =         pTable.getWellData();

        if (stHeader != null) {
            // Here the zone is derived from the well's own coordinates, unlike
            // ComputeCommonUTMAction, which imposes one zone on every row.
            utilLatLongConversion pLL =         new utilLatLongConversion (stHeader.dLatitude,
                                                                           stHeader.dLongitude);
            stHeader.dZone = pLL.getZone();
            stHeader.dUTMx = pLL.getUTM(0);
            stHeader.dUTMy = pLL.getUTM(1);
            // Results are stored in stHeader and also written to the three UTM cells of the
            // selected row.
            pTable.modifyCell(iRow, guiEditWellListTable.UTM_ZONE, ""+stHeader.dZone);
            pTable.modifyCell(iRow, guiEditWellListTable.UTM_X, ""+stHeader.dUTMx);
            pTable.modifyCell(iRow, guiEditWellListTable.UTM_Y, ""+stHeader.dUTMy);
        }
    }

    //------------------------------------------------------
    // ComputeCommonUTMAction
    //------------------------------------------------------
    private void ComputeCommonUTMAction() {

        // The field text is parsed as a double and truncated by the cast, so "14.7" gives zone 14.
        int iZone =                                 (int)cmnString.stringToDouble(txtFieldUTMZone.getText());
        int iRow =                                  0;
        int iSelected =                             0;
        int iRows =                                 pTable.getRowCount();
        iqstratHeadersStruct stHeader =             null;
        utilLatLongConversion pLL =                 null;

        // getWellData takes no row argument, so each pass first selects the row with setRow and
        // then writes the cells at the index the table reports as selected.
        for (iRow=0; iRow<iRows; iRow++) {
            pTable.setRow(iRow);
            iSelected = pTable.getSelectedRow();
            stHeader = pTable.getWellData();
		    // The converter is given iZone, so every well gets coordinates in the one typed zone
		    // rather than in its own natural zone.
		    pLL = new utilLatLongConversion (iZone, stHeader.dLatitude,
								                stHeader.dLongitude);
            stHeader.dZone = pLL.getZone();
            stHeader.dUTMx = pLL.getUTM(0);
            stHeader.dUTMy = pLL.getUTM(1);

            pTable.modifyCell(iSelected, guiEditWellListTable.UTM_ZONE, ""+stHeader.dZone);
            pTable.modifyCell(iSelected, guiEditWellListTable.UTM_X, ""+stHeader.dUTMx);
            pTable.modifyCell(iSelected, guiEditWellListTable.UTM_Y, ""+stHeader.dUTMy);
        }
    }

    //------------------------------------------------------
    // SelectWellStatusAction
    //------------------------------------------------------
    private void SelectWellStatusAction() {

        // The Status column is not typed in; the status of the selected row is chosen here.
        int iRow =                              pTable.getSelectedRow();
        Object oStatus =                        null;

        // With no row selected the dialog is skipped and oStatus stays null; otherwise the dialog
        // preselects the row's current status.
        if (iRow > -1) {
            oStatus = JOptionPane.showInputDialog(this, "Status of the selected well:", STATUS_BTN,
                                                  JOptionPane.QUESTION_MESSAGE, null, STATUS,
                                                  pTable.getData()[iRow][guiEditWellListTable.WELL_STATUS]);
        }
        // Cancelling the dialog returns null, which leaves the cell unchanged.
        if (oStatus != null) {
            pTable.modifyCell(iRow, guiEditWellListTable.WELL_STATUS, oStatus);
        }
    }

    //------------------------------------------------------
    // actionPerformed
    //------------------------------------------------------
    @Override
    public void actionPerformed(ActionEvent e) {

        String sText =                      e.getActionCommand();

        // Commands are compared by reference with the label constants that were passed to setText,
        // and each test is independent, so every matching branch runs.
        if (sText == EXIT_BTN) {
            close();
        }
        if (sText == API_BTN) {
            SelectByAPI();
        }

        if (sText == ADD_BTN) {
            pTable.addRow ();
        }

        if (sText == DELETE_BTN) {
            pTable.deleteRow();
        }

        if (sText == UTM_BTN) {
            ComputeWellUTMAction();
        }
        if (sText == STATUS_BTN) {
            SelectWellStatusAction();
        }
        if (sText == COMMON_BTN) {
            ComputeCommonUTMAction();
        }

        // Runs after every command, including after close.
        setButtons();
    }

    //------------------------------------------------------
    // focusLost
    //------------------------------------------------------
    protected void focusLost (FocusEvent e) {

        // Any difference between the table's row count and iWells marks the data as changed;
        // reached through gridWellsFrameFocusAdapter.
        if (pTable.getRowCount() != iWells) {
            bDataChanged = true;
        }

        setButtons();
    }
}
