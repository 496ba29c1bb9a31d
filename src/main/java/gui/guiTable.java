package gui;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * JTable wrapper used by the list tables. bColumn marks the columns a user may type in; without
 * it no cell is editable. iMode is the ListSelectionModel mode, 0 a single row. A cell being
 * typed in is committed when focus leaves the table, so a button pressed next sees the value.
 */
public class guiTable
{
	private	int		iColumns	= 0;
	private	boolean		bColumn[]	= null;
	private	DefaultTableModel	pModel	= null;
	private	JTable		pTable		= null;
	private	JScrollPane	pScroll		= null;

/****************************************
* guiTable ().
****************************************/
	public guiTable (int iMode, int iColumns, String sColumn[])
	{
		this (null, iMode, 0, iColumns, sColumn, null);
	}

	public guiTable (int iMode, int iRows, int iColumns,
			 String sColumn[], Object oData[][])
	{
		this (null, iMode, iRows, iColumns, sColumn, oData);
	}

	public guiTable (boolean bColumn[], int iMode, int iColumns, String sColumn[])
	{
		this (bColumn, iMode, 0, iColumns, sColumn, null);
	}

	/**
	 * bColumn is indexed by model column and needs at least iColumns entries. isCellEditable reads
	 * the field, so once close() clears it no cell can be edited.
	 */
	public guiTable (boolean bColumn[], int iMode, int iRows, int iColumns,
			 String sColumn[], Object oData[][])
	{
		this.iColumns	= iColumns;
		this.bColumn	= bColumn;
		pModel	= new DefaultTableModel (sColumn, 0)
		{
			public boolean isCellEditable (int iRow, int iCol)
			{
				return	(guiTable.this.bColumn != null &&
					 guiTable.this.bColumn [iCol]);
			}
		};
		pTable	= new JTable (pModel);
		pTable.setSelectionMode (iMode);
		// With reordering off, the view column index stays equal to the model index. That way
		// resizeColumn's iCol names the same column as getData and modifyRow.
		pTable.getTableHeader ().setReorderingAllowed (false);
		pTable.putClientProperty ("terminateEditOnFocusLost", Boolean.TRUE);
		pScroll	= new JScrollPane (pTable);
		reload (iRows, oData);
	}

/****************************************
* close ().
****************************************/
	public void	close ()
	{
		// A cell still being typed in is dropped, not written.
		if (pTable != null && pTable.isEditing ())
			pTable.getCellEditor ().cancelCellEditing ();
		bColumn	= null;
		pModel	= null;
		pTable	= null;
		pScroll	= null;
	}

/****************************************
* resizeColumn ().	iLength in characters
****************************************/
	public void	resizeColumn (int iCol, int iLength)
	{
		// Each character is 8 pixels, so 20 characters gives 160.
		pTable.getColumnModel ().getColumn (iCol).setPreferredWidth (iLength * 8);
	}

/****************************************
* showHorScroll ().
****************************************/
	public void	showHorScroll (boolean bShow)
	{
		// Columns keep their widths and scroll sideways instead of being squeezed to fit.
		pTable.setAutoResizeMode (bShow ? JTable.AUTO_RESIZE_OFF
						: JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
	}

	public JScrollPane	getScrollPane ()
	{
		return	pScroll;
	}

	public int	getSelectedRow ()
	{
		return	pTable.getSelectedRow ();
	}

	/**
	 * iRow must be a row of the table; setRowSelectionInterval throws otherwise.
	 */
	public void	setSelectedRow (int iRow)
	{
		pTable.setRowSelectionInterval (iRow, iRow);
		pTable.scrollRectToVisible (pTable.getCellRect (iRow, 0, true));
	}

	public int	getRowCount ()
	{
		return	pModel.getRowCount ();
	}

/****************************************
* getData ().	a copy of every cell
****************************************/
	public Object [] []	getData ()
	{
		// A cell still being typed in is committed first, however quickly a button was pressed.
		if (pTable.isEditing ())
			pTable.getCellEditor ().stopCellEditing ();
		// The arrays are new, so a caller changing them leaves the model's rows as they are.
		Object	oData[][]	= new Object [pModel.getRowCount ()] [iColumns];

		for (int ii = 0; ii < oData.length; ii++)
			for (int jj = 0; jj < iColumns; jj++)
				oData [ii] [jj]	= pModel.getValueAt (ii, jj);

		return	oData;
	}

/****************************************
* reload ().	the first iRows rows of oData
****************************************/
	public void	reload (int iRows, Object oData[][])
	{
		// The open editor is cancelled before the rows are cleared, so it can't write into a
		// removed row. iRows must not exceed oData's length. oData may be null only when iRows is
		// 0, as the shorter constructors pass.
		if (pTable.isEditing ())
			pTable.getCellEditor ().cancelCellEditing ();
		pModel.setRowCount (0);
		for (int ii = 0; ii < iRows; ii++)
			pModel.addRow (oData [ii]);
	}

/****************************************
* addRow ().	a row of empty cells
****************************************/
	public void	addRow ()
	{
		// Cells start as "" rather than null, so getData gives "" for cells never typed in.
		Object	oRow[]	= new Object [iColumns];

		for (int ii = 0; ii < iColumns; ii++)
			oRow [ii]	= "";
		pModel.addRow (oRow);
		// Selecting the new row also scrolls it into view.
		setSelectedRow (pModel.getRowCount () - 1);
	}

	public void	modifyRow (int iRow, Object oRow[])
	{
		// oRow needs at least iColumns entries.
		for (int ii = 0; ii < iColumns; ii++)
			pModel.setValueAt (oRow [ii], iRow, ii);
	}

	public void	modifyCell (int iRow, int iCol, Object oWhat)
	{
		pModel.setValueAt (oWhat, iRow, iCol);
	}

/****************************************
* deleteRow ().	the next row, or the last, is selected
****************************************/
	public void	deleteRow (int iRow)
	{
		// An out-of-range iRow removes nothing, but a row is still selected. With 5 rows, deleting
		// row 4 leaves 4 and selects row 3. Deleting row 1 selects the row that moved up into
		// place 1.
		if (pTable.isEditing ())
			pTable.getCellEditor ().cancelCellEditing ();
		if (iRow >= 0 && iRow < pModel.getRowCount ())
			pModel.removeRow (iRow);
		if (pModel.getRowCount () > 0)
			setSelectedRow (Math.max (0, Math.min (iRow, pModel.getRowCount () - 1)));
	}
}
