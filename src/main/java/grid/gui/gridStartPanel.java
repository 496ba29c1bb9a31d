/*
 * Builds the start panel of the gridding module and coordinates its child windows around one
 * shared gridDataStruct. On creation it loads the well list and gridding parameters into that
 * structure. Brine data arrives later, either from the embedded search panel or from a CSV file
 * picked on the PC, and both sources report back through a private notifier that this panel
 * observes. Buttons open the well list frame or the plot control frame over the shared data, and
 * each is enabled only when the data it needs is present.
 */
package grid.gui;

import brine.gui.brineMapCSVFrame;

import grid.gridDataStruct;
import grid.gridDataUtility;
import grid.gridStruct;
import grid.io.gridIORead;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
      Class to handle data managment panel of Workspace
*/
public class gridStartPanel
   extends JPanel
   implements ActionListener, Observer{

   /**
    * Button labels double as action commands, and actionPerformed compares them by identity, so
    * each button's text must be set from these exact constants.
    */
   private static final String NEW_BTN = "  Well List   ";
   private static final String GRID_BTN = "  Grid Area   ";
   private static final String MAP_BTN = "     Map      ";
   private static final String EXIT_BTN = "     Exit     ";

   private JFrame parent = null;
   private gridStruct stStruct = null;
   private gridSearchPanel pnlSearch = null;
   private Observable notifier = null;
   private gridDataStruct stData = null;
   private gridWellsFrame pFrame = null;
   private gridPlotControlFrame plot = null;
   private brineMapCSVFrame pMapBrineData = null;

   private JButton btnNew = new JButton();
   private JButton btnGrid = new JButton();
   private JButton btnMap = new JButton();
   private JButton btnExit = new JButton();
   /**
    * Image-only button with no text, so it is recognized by event source rather than by action
    * command.
    */
   private JButton btnPC = null;

   public gridStartPanel(JFrame parent, gridStruct stStruct) {

      try {
         this.parent = parent;
         this.stStruct = stStruct;
         jbInit();
         stData = new gridDataStruct();

         stData.stWellList = gridIORead.readWellData();
         // The utility's return value replaces stData, so the object it returns is the one all
         // later code shares.
         stData = gridDataUtility.loadGriddingParametersData(stData);
         setButtons();

      } catch(Exception e) {
         e.printStackTrace();
         String sMsg = new String("gridStartPanel: " + e.getMessage());
         JOptionPane.showMessageDialog(null, sMsg, "ERROR", JOptionPane.ERROR_MESSAGE);
      }
   }

   void jbInit() throws Exception {

      JPanel pnlNorth = new JPanel();
      JPanel pnlNewProject = new JPanel();
      JPanel pnlButtons = new JPanel();
      JPanel pnlPC = new JPanel();
      JPanel pnlCenter = new JPanel();
      JPanel pnlSouth = new JPanel();
      JLabel lblTitle = new JLabel();
      TitledBorder tb = new TitledBorder(
         BorderFactory.createEmptyBorder(),
         "Load PC Data");

      tb.setTitleJustification(TitledBorder.CENTER);
      tb.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
      // The notifier must exist before the search panel is built below, because the panel keeps
      // the reference it is given.
      notifier = new gridStartPanelObservable();
      notifier.addObserver(this);

      this.setLayout(new BorderLayout());
      pnlNewProject.setLayout(new BorderLayout());
      pnlNewProject.setBorder(BorderFactory.createEtchedBorder());
      pnlNewProject.setPreferredSize(new Dimension(150, 10));

      pnlNorth.setBorder(BorderFactory.createEtchedBorder());
      pnlCenter.setLayout(new BorderLayout());

      lblTitle.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
      lblTitle.setText("Gridding And Mapping Module");

      // Three rows hold Well List, Map and, when standalone, Exit.
      pnlButtons.setLayout(new GridLayout(3, 1));

      btnNew.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
      btnNew.setText(NEW_BTN);
      btnNew.addActionListener(this);

      btnGrid.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
      btnGrid.setText(GRID_BTN);
      btnGrid.addActionListener(this);

      btnMap.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
      btnMap.setText(MAP_BTN);
      btnMap.addActionListener(this);

      btnExit.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
      btnExit.setText(EXIT_BTN);
      btnExit.addActionListener(this);

      pnlSouth.setBorder(tb);
      pnlSouth.setPreferredSize(new Dimension(100, 100));
      // If the image resource is missing, createImageIcon returns null and the button shows no
      // icon.
      btnPC = new JButton(createImageIcon(gridStruct.BRINE_DATA));
      btnPC.setBackground(Color.white);
      btnPC.setPreferredSize(new Dimension(64, 64));
      btnPC.addActionListener(this);

      pnlSearch = new gridSearchPanel(notifier);

      this.add(pnlNorth, BorderLayout.NORTH);
         pnlNorth.add(lblTitle, null);

      this.add(pnlNewProject, BorderLayout.EAST);
         pnlNewProject.add(pnlButtons, BorderLayout.NORTH);
            pnlButtons.add(btnNew, null);
            pnlButtons.add(btnMap, null);
            if (stStruct.bStandalone) {
               pnlButtons.add(btnExit, null);
            }
         pnlNewProject.add(pnlPC, BorderLayout.SOUTH);
            pnlPC.add(pnlSouth, null);
               pnlSouth.add(btnPC, null);

      this.add(pnlCenter, BorderLayout.CENTER);
         pnlCenter.add(pnlSearch, BorderLayout.CENTER);
   }

   /**
    * Looks the path up as a classpath resource relative to this class; a missing resource is
    * logged to standard error and yields null rather than an exception.
    */
   protected ImageIcon createImageIcon(String path) {

      java.net.URL imgURL = getClass().getResource(path);
      ImageIcon pIcon = null;
      if (imgURL != null) {
         pIcon = new ImageIcon(imgURL);
      } else {
         System.err.println("Couldn't find file: " + path);
      }
      return pIcon;
   }

   /**
    * Closes child frames and disposes the parent frame; the search panel is not closed here.
    */
   public void close() {

      this.stStruct = null;
      this.notifier = null;
      if (stData != null) {
         stData.delete();
      }
      stData = null;
      if (pFrame != null) {
         pFrame.close();
      }
      pFrame = null;
      if (plot != null) {
         plot.close();
      }
      plot = null;
      if (pMapBrineData != null) {
         pMapBrineData.close();
      }
      pMapBrineData = null;
      btnNew = null;
      btnGrid = null;
      btnMap = null;
      btnExit = null;
      btnPC = null;
      if (parent != null) {
         parent.dispose();
      }
   }

   /**
    * Each data button is enabled only when its part of stData is loaded. The btnNew check skips
    * all of this once close has cleared the buttons, which happens when Exit runs before the
    * trailing setButtons call.
    */
   private void setButtons() {

      if (btnNew != null) {
         btnNew.setEnabled(false);
         btnGrid.setEnabled(false);
         btnMap.setEnabled(false);
         if (stData.stWellList != null) {
            btnNew.setEnabled(true);
         }
         if (stData.stGrid != null) {
            btnGrid.setEnabled(true);
         }
         if (stData.stBrine != null) {
            btnMap.setEnabled(true);
         }
      }
   }

   /**
    * FileDialog is modal, so the code waits here until the user picks a file or cancels; a cancel
    * leaves the directory or file null and nothing is opened. Any previous CSV map frame is closed
    * before the new one is created, and the new frame later reports through the notifier when its
    * data is loaded.
    */
   private void readCSVFile() {

      FileDialog pDlg = null;
      // Temporary frame that serves only as the dialog's owner; it is disposed with the dialog at
      // the end.
      Frame pFrame = new Frame();

      String DATA_FILE = "Select Brine Data Comma Delimited File from your PC.";

      pDlg = new FileDialog(pFrame, DATA_FILE);
      pDlg.setVisible(true);
      pFrame.setVisible(true);
      if ((pDlg.getDirectory() != null) &&
            (pDlg.getFile() != null)) {
         String sIO = new String("FILE");
         String sDir=new String(pDlg.getDirectory());
         String sFile=new String(pDlg.getFile());

         if (pMapBrineData != null) {
            pMapBrineData.close();
         }
         pMapBrineData = null;
         pMapBrineData = new brineMapCSVFrame(notifier, sIO, sDir, sFile);
      }

      pFrame.dispose();
      pFrame = null;
      pDlg.dispose();
      pDlg = null;
   }

   /**
    * Closes any open well list frame and opens a new one only when a well list was loaded.
    */
   private void NewProjectAction() {

      if (pFrame != null) {
         pFrame.close();
      }

      if (stData != null) {
         if (stData.stWellList != null) {
            pFrame = new gridWellsFrame(stData.stWellList);
         }
      }
   }

   private void GridParametersAction() {
   }

   /**
    * Replaces any open plot control frame with a new one built on the shared stData.
    */
   private void MappingAction() {

      if (plot != null) {
         plot.close();
      }
      plot = null;
      if (stData != null) {
         plot = new gridPlotControlFrame(stData);
      }
   }

   public void actionPerformed(ActionEvent e) {

      String sAction = e.getActionCommand();

      if (e.getSource() == btnPC) {
         readCSVFile();
      }

      if (sAction == NEW_BTN) {
         NewProjectAction();
      }

      if (sAction == GRID_BTN) {
         GridParametersAction();
      }

      if (sAction == MAP_BTN) {
         MappingAction();
      }

      if (sAction == EXIT_BTN) {
         this.close();
      }

      setButtons();
   }

   /**
    * Runs synchronously inside notifyObservers on the sender's thread, and arg must be a String or
    * the cast fails. For 'Get Brine Data', the old brine list is released and replaced by reading
    * the search panel's query URL, and the panel's label becomes stData.search.
    */
   public void update(Observable o, Object arg) {

      String sMsg = new String((String)arg);
      String sSQL = "";

      if (sMsg.equals("Get Brine Data")) {
         if (stData.stBrine != null) {
            stData.stBrine.delete();
         }
         stData.stBrine = null;
         sSQL = new String(pnlSearch.getSQL());
         stData.stBrine = gridIORead.readBrineData(sSQL);
         stData.search = new String(pnlSearch.getSearchData());
      }

      if (sMsg.equals("Get Grid Data Structure")) {

      }

      // The loaded data is taken from the CSV frame before that frame is closed, and the fixed
      // label marks the file as the source.
      if (sMsg.equals("Brine CSV File Loaded")) {
         if (stData.stBrine != null) {
            stData.stBrine.delete();
         }
         stData.stBrine = null;
         stData.stBrine = pMapBrineData.getData();
         pMapBrineData.close();
         pMapBrineData = null;
         stData.search = new String("Brine CSV File");
      }

      setButtons();
   }
}
