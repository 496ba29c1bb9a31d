/*
 * Lets the user match each brine field to a column of a comma delimited file, then turns the lines
 * below the names into samples. The constructor reads every line into sLines once. readNames fills
 * one combo per field from the names line iRow, and focusLost runs it again when that number
 * changes. Load maps each field's choice to a cell through getCell, and the list it builds can
 * then be fetched with getData.
 */
package brine.gui;

import brine.brineAvgStruct;
import brine.brineListStruct;
import brine.brineStruct;

import cmn.cmnString;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Matches the columns of a comma delimited brine file ("FILE": sDir + sFile) to the brine fields
 * and loads its samples; Load tells the notifier "Brine CSV File Loaded".
 */
public class brineMapCSVFrame extends JFrame implements ActionListener
{
  private Observable        notifier = null;
  /**
   * Every line of the file, kept so the names line can be moved without reading the file again.
   */
  private ArrayList<String> sLines   = new ArrayList<String>();
  private int               iRow     = 1;     // line of the column names, from 1
  private String            sNames[] = null;  // the brine fields, in the order of cmbField
  private brineListStruct   stList   = null;

  /**
   * One combo per entry of sNames, at the same index; item 0 is "None" and item j+1 is column j of
   * the names line.
   */
  private JComboBox  cmbField[] = null;
  private JTextField txtRow     = new JTextField();
  private JButton    btnLoad    = new JButton();
  private JButton    btnCancel  = new JButton();

  public brineMapCSVFrame( Observable notifier, String sIO, String sDir, String sFile )
  {
    try
    {
      this.notifier = notifier;
      jbInit( new File( sDir, sFile ) );
    }
    catch(Exception e)
    {
      e.printStackTrace();
      String sMsg = new String("brineMapCSVFrame: " + e.getMessage());
      JOptionPane.showMessageDialog(null, sMsg, "ERROR", JOptionPane.ERROR_MESSAGE);
      // Any failure while building, an empty file included since readNames then asks for a line
      // that is not there, ends here and disposes the frame built so far.
      close();
    }
  }

  private void jbInit( File pFile ) throws Exception
  {
    JPanel pnlNorth  = new JPanel();
    JPanel pnlCenter = new JPanel();
    JPanel pnlSouth  = new JPanel();
    BufferedReader pIn = new BufferedReader( new FileReader( pFile ) );

    try
    {
      for (String s = pIn.readLine(); s != null; s = pIn.readLine())
        sLines.add(s);
    }
    finally
    {
      pIn.close();
    }

    // Four header fields come first and then the components, so field 4+j is NAMES[j]; load and
    // getCell rely on this order.
    sNames = new String[4 + brineListStruct.NAMES.length];
    sNames[0] = "API";
    sNames[1] = "NAME";
    sNames[2] = "LATITUDE";
    sNames[3] = "LONGITUDE";
    for (int i=0;i<brineListStruct.NAMES.length;i++)
      sNames[4+i] = brineListStruct.NAMES[i];

    setTitle( "Load " + pFile.getName() );
    getContentPane().setLayout( new BorderLayout() );

    pnlNorth.add( new JLabel( "Line of the Column Names:" ), null );
    txtRow.setColumns( 4 );
    txtRow.setText( "" + iRow );
    txtRow.addFocusListener( new brineMapCSVFrameFocusAdapter( this ) );
    pnlNorth.add( txtRow, null );

    pnlCenter.setLayout( new GridLayout( sNames.length, 2 ) );
    pnlCenter.setBorder( BorderFactory.createEtchedBorder() );
    cmbField = new JComboBox[sNames.length];
    for (int i=0;i<sNames.length;i++)
    {
      JLabel lbl = new JLabel( sNames[i] );
      lbl.setFont( new Font( "Dialog", Font.BOLD, 11 ) );
      cmbField[i] = new JComboBox();
      cmbField[i].setPrototypeDisplayValue( "XXXXXXXXXXXXXXXX" );
      pnlCenter.add( lbl, null );
      pnlCenter.add( cmbField[i], null );
    }
    readNames();

    btnLoad.setText( "Load" );
    btnLoad.addActionListener( this );
    btnCancel.setText( "Cancel" );
    btnCancel.addActionListener( this );
    pnlSouth.add( btnLoad, null );
    pnlSouth.add( btnCancel, null );

    getContentPane().add( pnlNorth, BorderLayout.NORTH );
    getContentPane().add( new JScrollPane( pnlCenter ), BorderLayout.CENTER );
    getContentPane().add( pnlSouth, BorderLayout.SOUTH );

    setSize( new Dimension( 400, 600 ) );
    Dimension dimScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setLocation( (dimScreenSize.width-getSize().width)/2,
                 (dimScreenSize.height-getSize().height)/2 );
    setVisible( true );
  } // jbInit

  public void close()
  {
    // Nulling sLines makes focusLost ignore events that arrive after disposal.
    notifier = null;
    sLines   = null;
    dispose();
  } // close

  public brineListStruct getData() { return(stList); }

  //---------------------------------------------------------
  private void readNames()
  //---------------------------------------------------------
  {
    // The choices are none and the names on line iRow; a name that matches
    // the field ignoring case is preset
    String sColumn[] = sLines.get(iRow-1).split(",", -1);

    for (int i=0;i<sNames.length;i++)
    {
      // Clearing first keeps a re-read from stacking the new names on top of the old ones.
      cmbField[i].removeAllItems();
      cmbField[i].addItem( "None" );
      for (int j=0;j<sColumn.length;j++)
      {
        cmbField[i].addItem( sColumn[j].trim() );
        // On a repeated name the later column wins, since each match moves the selection; with no
        // match the first item, "None", stays selected.
        if (sColumn[j].trim().equalsIgnoreCase( sNames[i] ))
          cmbField[i].setSelectedIndex( j+1 );
      }
    }
  } // readNames

  //---------------------------------------------------------
  private String getCell( String sCell[], int iField )
  //---------------------------------------------------------
  {
    // Minus one because item 0 is "None", which gives -1 and so ""; a line with fewer cells than
    // the chosen column also gives "".
    int iColumn = cmbField[iField].getSelectedIndex() - 1;

    if ((iColumn < 0) || (iColumn >= sCell.length))
      return("");

    return(sCell[iColumn].trim());
  } // getCell

  //---------------------------------------------------------
  private void load()
  //---------------------------------------------------------
  {
    // Every non-blank line after the names is a sample; a cell that is not a
    // number is no value (0)
    stList = new brineListStruct();
    stList.stItem = new brineStruct[sLines.size()];
    // Line iRow, counted from 1, is index iRow-1, so starting at index iRow skips the names line
    // and all lines above it.
    for (int i=iRow;i<sLines.size();i++)
    {
      if (sLines.get(i).trim().length() > 0)
      {
        // The -1 limit keeps trailing empty cells, so "7,,9," gives four cells and a blank last
        // column still lines up with its name.
        String sCell[] = sLines.get(i).split(",", -1);
        brineStruct st = new brineStruct();
        st.sAPI       = getCell( sCell, 0 );
        st.sName      = getCell( sCell, 1 );
        st.dLatitude  = cmnString.stringToDouble( getCell( sCell, 2 ) );
        st.dLongitude = cmnString.stringToDouble( getCell( sCell, 3 ) );
        for (int j=0;j<brineListStruct.NAMES.length;j++)
          st.dValue[brineAvgStruct._ORD[j]] =
            cmnString.stringToDouble( getCell( sCell, 4+j ) );
        stList.stItem[stList.iCount++] = st;
      }
    }
  } // load

  public void actionPerformed( ActionEvent e )
  {
    if (e.getSource() == btnLoad)
    {
      load();
      // Only a frame given a notifier reports the load; the window stays open either way.
      if (notifier != null)
        notifier.notifyObservers( "Brine CSV File Loaded" );
    }

    if (e.getSource() == btnCancel)
      close();
  }

  //---------------------------------------------------------
  void focusLost( FocusEvent e )
  //---------------------------------------------------------
  {
    // A line number of the file re-reads the names from it, else the old
    // number is put back
    String sText = txtRow.getText().trim();

    if ((sLines != null) && cmnString.isNumeric( sText ))
    {
      double dRow = cmnString.stringToDouble( sText );
      if ((dRow == Math.floor(dRow)) && (dRow >= 1) && (dRow <= sLines.size()))
      {
        iRow = (int) dRow;
        // Re-reading resets every field's choice to the presets of the new names line.
        readNames();
      }
    }
    txtRow.setText( "" + iRow );
  } // focusLost

} // brineMapCSVFrame
