/*
 * Builds a two-column Swing table that lists each entry of a gridTypeStruct whose well count is
 * above three, showing the count and its description. populateList filters the struct into the
 * table rows and also fills iData, a map from each table row to the struct index it came from. The
 * struct-taking constructor and setData both run populateList before building or reloading pTable,
 * then select the first row if there is one. getData reads the selection back through iData to
 * return the chosen entry's value from the struct.
 */
package grid.gui;

import grid.gridTypeStruct;

import gui.guiTable;

import javax.swing.JScrollPane;

//===================================================================================
//  class:gridStartTable
//  purpose:list the values that have more than three wells
//===================================================================================
public class gridStartTable {
    
    private int iRows =           0;
    private int iColumns =        2;
    private String[] sColumn =    {"Total",
                                   "Description"};
    private Object oData[][] =    null;
    /**
     * Maps each table row to its index in st, so table row 1 may be struct entry 2 when entries
     * between them are skipped.
     */
    private int iData[] =         null;
    private guiTable pTable =     null;
    private gridTypeStruct st =   null;

    
    //------------------------------------------------------
    //gridStartTable
    //------------------------------------------------------
    public gridStartTable() {

        // create table
        pTable = new guiTable(0, iColumns, sColumn);
        // Column 0 (Total) is narrowed to 10; this table starts empty, and getData returns ""
        // until setData supplies a struct, since st is null.
        pTable.resizeColumn (0, 10);

   }

    //------------------------------------------------------
    //gridStartTable
    //------------------------------------------------------
    public gridStartTable(gridTypeStruct st) {

        this.st = st;
        populateList();
        // create table
        if (iRows > 0) {
            // With no qualifying entries the table is built empty, not from the one-row
            // placeholder that populateList leaves in oData.
            pTable = new guiTable(0, iRows, iColumns, sColumn, oData);
        } else {
            pTable = new guiTable(0, iColumns, sColumn);
        }
        pTable.resizeColumn (0, 10);
        // Selecting the first row gives getData a row to read before the user clicks one.
        if (iRows > 0) {
            pTable.setSelectedRow (0);
        }
   }

    //------------------------------------------------------
    //populateList
    //------------------------------------------------------
    void populateList() {
        
        // Starts from a one-row blank placeholder with iRows at 0, so a null struct or one with no
        // qualifying entries leaves oData and iData non-null but lists no rows.
        int iCount =                0;
        iRows =                     0;
        oData =                     new Object[1][2];
        iData =                     new int[1];
        oData[0][0] =               new String("");
        oData[0][1] =               new String("");
        iData[0] =                  0;
       
        if (st != null) {
            // count the rows with more than three wells
            for (int i=0; i<st.iRows; i++) {
                if (st.iWells[i] > 3) {
                    iCount++;
                }
            }
            // Two passes: the first only counts so the arrays can be sized exactly, the second
            // fills them. Example: iWells {5, 2, 4} gives iCount 2, rows ("5", sValue[0]) and
            // ("4", sValue[2]), and iData {0, 2}; an entry with exactly three wells is left out.
            if (iCount > 0) {
                iRows = 0;
                oData =                     new Object[iCount][2];
                iData =                     new int[iCount];
                for (int i=0; i<st.iRows; i++) {
                    if (st.iWells[i] > 3) {
                        oData[iRows][0] =    new String(""+st.iWells[i]);
                        oData[iRows][1] =    new String(st.sValue[i]);
                        iData[iRows] =       i;
                        iRows++;
                    }
                }
            }
         }
    }

    //------------------------------------------------------
    //close
    //------------------------------------------------------
    public void close() {
        
        // Drops every reference and closes the table; no other method should be called afterwards,
        // because pTable is null from here on.
        sColumn =      null;
        oData =        null;
        iData =        null;
        if (pTable != null) {
            pTable.close();
        }
        pTable =       null;
        st =           null;
    }

    //------------------------------------------------------
    //setData
    //------------------------------------------------------
    public void setData(gridTypeStruct st) {

        this.st = st;
        populateList();
        // reload is given iRows, not the array length, so the placeholder row from an empty result
        // is not shown.
        pTable.reload(iRows, oData);
        if (iRows > 0) {
            pTable.setSelectedRow (0);
        }
    }

    //------------------------------------------------------
    //getSelectedRow
    //------------------------------------------------------
    public int getSelectedRow() {

        return pTable.getSelectedRow();
    }

    //------------------------------------------------------
    //getData
    //------------------------------------------------------
    public String getData() {

        // Returns "" when no struct is set or no listed row is selected; otherwise the value of the
        // selected row, looked up through iData.
        String s =  "";
        if (st != null) {
            // The bound iRows also keeps the placeholder row, present when nothing qualified, from
            // being read through iData.
            if (pTable.getSelectedRow() > -1 && pTable.getSelectedRow() < iRows) {
                s = new String(st.sValue[iData[pTable.getSelectedRow()]]);
            }
        }
        return s;
    }

    //------------------------------------------------------
    //getTotalRows
    //------------------------------------------------------
    public int getTotalRows() {

        return iRows;
    }

    //------------------------------------------------------
    //getScrollPane
    //------------------------------------------------------
    public JScrollPane getScrollPane() {
        
        return pTable.getScrollPane();
    }
}
