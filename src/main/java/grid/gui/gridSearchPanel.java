/*
 * Lets the user choose a brine search: a field radio button and a search-type button fetch a list
 * of dates or formations into a table, and Select turns the chosen row into a query URL. The panel
 * fills its table by parsing XML from the list services and keeps the type code and field name as
 * state between clicks. Once a query is built, it signals the owner through the shared notifier
 * with the message 'Get Brine Data'. The owner then reads getSQL and getSearchData, so those are
 * meaningful only after select has run.
 */
package grid.gui;

import grid.gridStruct;
import grid.gridTypeStruct;
import grid.io.ReadGridDataXMLFile;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

public class gridSearchPanel
   extends JPanel
   implements ActionListener {

   /**
    * Search type codes; the first three are also sent as the iDate query value, and all four index
    * SEARCH_BY.
    */
   private static final int _SAMPLED = 0;
   private static final int _RECIEVED = 1;
   private static final int _REPORTED = 2;
   private static final int _TOPS = 3;
   private static final String[] SEARCH_BY = {
      "Sampled Date: ",
      "Received Date: ",
      "Reported Date: ",
      "Formation: "
   };
   private static final int _WELLINGTON = 0;
   private static final int _BEMIS = 1;
   private static final String[] FIELD = {
      "Wellington",
      "Bemis"
   };

   /**
    * Supplied by the owner and notified after each select.
    */
   private Observable notifier = null;
   private int iDate = 0;
   private int iField = 0;
   private gridStartTable pTable = null;
   private gridTypeStruct stType = null;
   private String plsql = "";
   private String search = "";
   /**
    * Initialized after iField, so it starts as the first FIELD entry, which matches the
    * preselected Wellington button.
    */
   private String sField = FIELD[iField];
   private JRadioButton rbWellington = new JRadioButton();
   private JRadioButton rbBemis = new JRadioButton();
   private JButton btnSampled = new JButton();
   private JButton btnReceived = new JButton();
   private JButton btnReported = new JButton();
   private JButton btnTops = new JButton();
   private JButton btnSelect = new JButton();

   /**
    * Errors while building the layout are printed and shown in a dialog instead of thrown, so the
    * constructor can return a partly built panel.
    */
   public gridSearchPanel(Observable notifier) {
      try {
         this.notifier = notifier;
         jbInit();
         setButtons();
      } catch(Exception e) {
         e.printStackTrace();
         String sMsg = new String("gridSearchPanel: " + e.getMessage());
         JOptionPane.showMessageDialog(null, sMsg, "ERROR", JOptionPane.ERROR_MESSAGE);
      }
   }

   void jbInit() throws Exception {
      JPanel pnlTop = new JPanel();
      JPanel pnlDate = new JPanel();
      JPanel pnlField = new JPanel();
      JPanel pnlCenter = new JPanel();
      JPanel pnlBottom = new JPanel();
      JScrollPane Scroller = new JScrollPane();
      ButtonGroup bg = new ButtonGroup();
      // One border instance is shared by the date and field panels, so both carry the 'Search By'
      // title.
      TitledBorder tbDate = new TitledBorder(
         BorderFactory.createEtchedBorder(Color.white,
         new Color(165, 163, 151)), "Search By");

      tbDate.setTitleFont(new Font("Dialog", Font.BOLD, 11));

      this.setLayout(new BorderLayout());

      pnlTop.setLayout(new GridLayout());
      pnlDate.setLayout(new GridLayout(4, 1));
      pnlDate.setBorder(tbDate);
      btnSampled.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
      btnSampled.setText("Sampled Date ");
      btnSampled.addActionListener(this);

      btnReceived.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
      btnReceived.setText("Received Date");
      btnReceived.addActionListener(this);

      btnReported.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
      btnReported.setText("Reported Date");
      btnReported.addActionListener(this);

      pnlField.setLayout(new GridLayout(2, 1));
      pnlField.setBorder(tbDate);

      btnTops.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
      btnTops.setText("Formations");
      btnTops.addActionListener(this);

      rbWellington.setFont(new java.awt.Font("Dialog", Font.BOLD, 13));
      rbWellington.setText(FIELD[_WELLINGTON]);
      rbWellington.setSelected(true);
      rbWellington.addActionListener(this);
      rbBemis.setFont(new java.awt.Font("Dialog", Font.BOLD, 13));
      rbBemis.setText(FIELD[_BEMIS]);
      rbBemis.addActionListener(this);

      pnlCenter.setLayout(new BorderLayout());

      // The table supplies its own scroll pane, which replaces the empty one created above.
      pTable = new gridStartTable();
      Scroller = pTable.getScrollPane();
      pnlBottom.setLayout(new BorderLayout());
      btnSelect.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
      btnSelect.setText("Select");
      btnSelect.addActionListener(this);

      this.add(pnlTop, BorderLayout.NORTH);

      pnlTop.add(pnlDate, null);
         pnlDate.add(btnSampled, null);
         pnlDate.add(btnReceived, null);
         pnlDate.add(btnReported, null);
         pnlDate.add(btnTops, null);
      pnlTop.add(pnlField, null);
         pnlField.add(rbWellington, null);
         pnlField.add(rbBemis, null);
         bg.add(rbWellington);
         bg.add(rbBemis);

      this.add(pnlCenter, BorderLayout.CENTER);
         pnlCenter.add(Scroller, BorderLayout.CENTER);

      this.add(pnlBottom, BorderLayout.SOUTH);
         pnlBottom.add(btnSelect, BorderLayout.CENTER);
   }

   public void close() {

      this.notifier = null;
      if (stType != null) {
         stType.delete();
      }
      stType = null;
      if (pTable != null) {
         pTable.close();
      }
      pTable = null;
      plsql = null;
      search = null;
      sField = null;
      rbWellington = null;
      rbBemis = null;
      btnSampled = null;
      btnReceived = null;
      btnReported = null;
      btnTops = null;
      btnSelect = null;
   }

   /**
    * Holds the last query URL built by select; it is empty until the first select.
    */
   public String getSQL() {
      return plsql;
   }

   /**
    * Builds the query from the selected table value and the current type. Date types give BY_DATE
    * plus the code, time and field; for example, type 1 with value v and field Bemis becomes
    * BY_DATE + '1&sTime=v&field=Bemis'. Formations give BY_TOPS plus the value only. The search
    * label, e.g. 'Received Date: v', is set before observers are told, because they read it during
    * notification.
    */
   public void select() {

      String sValue = new String(pTable.getData());

      switch (iDate) {
            case _SAMPLED:
            case _RECIEVED:
            case _REPORTED:
               plsql = new String(gridStruct.BY_DATE+iDate+"&sTime="+sValue+
                  "&field="+sField);
               break;
            case _TOPS:
               plsql = gridStruct.BY_TOPS+sValue;
               break;
            default:
               break;
         }
         search = new String(SEARCH_BY[iDate]+sValue);
         if (notifier != null) {
            notifier.notifyObservers("Get Brine Data");
         }
   }

   public String getSearchData() {
      return search;
   }

   /**
    * Fetches the dates for the current type and field; the parsed list replaces the previous one
    * and refills the table.
    */
   public void readTimesData() {

      stType = new ReadGridDataXMLFile(1).Process(gridStruct.DATE_LIST+iDate+
         "&field="+sField);
      pTable.setData(stType);
   }

   /**
    * Fetches the formation list, whose URL carries no field name.
    */
   public void readFormationData() {

      stType = new ReadGridDataXMLFile(1).Process(gridStruct.TOPS_LIST);
      pTable.setData(stType);
   }

   /**
    * Select stays disabled until the table holds at least one row, so the button never triggers
    * select on an empty table.
    */
   private void setButtons() {

      btnSelect.setEnabled(false);

      if (pTable.getTotalRows() > 0) {
         btnSelect.setEnabled(true);
      }
   }

   public void actionPerformed(ActionEvent e) {

      // Changing field discards the fetched list and empties the table, because that list was
      // fetched for the old field. The search type is kept, so the user must press a search button
      // again.
      if (e.getSource() == rbWellington) {
         if (stType != null) {
            stType.delete();
         }
         stType = null;
         pTable.setData(stType);
         iField = _WELLINGTON;
         sField = new String(FIELD[iField]);
      }

      if (e.getSource() == rbBemis) {
         if (stType != null) {
            stType.delete();
         }
         stType = null;
         pTable.setData(stType);
         iField = _BEMIS;
         sField = new String(FIELD[iField]);
      }

      if (e.getSource() == btnSampled) {
         iDate = _SAMPLED;
         readTimesData();
      }

      if (e.getSource() == btnReceived) {
         iDate = _RECIEVED;
         readTimesData();
      }

      if (e.getSource() == btnReported) {
         iDate = _REPORTED;
         readTimesData();
      }

      if (e.getSource() == btnTops) {
         iDate = _TOPS;
         readFormationData();
      }

      if (e.getSource() == btnSelect) {
         select();
      }

      // Runs after every event so the Select button follows the table contents.
      setButtons();
   }
}
