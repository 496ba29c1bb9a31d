/*
 * Shows a list of well header records as an editable 14-column guiTable and turns the table rows
 * back into header records. The constructor converts the list into strings through populateList,
 * builds the table, and adds one blank row when the list is empty. populateStructure reads the
 * table back into records, drops rows that have no API, and keeps the count fields of a matching
 * input record. getList and getWellData use it to refresh the held list. Other helpers build new
 * lists of copies with a well added or removed, and find the UTM zone used by the most wells.
 */
package gui;

import cmn.cmnString;

import iqstrat.iqstratHeadersListStruct;
import iqstrat.iqstratHeadersStruct;

import javax.swing.JScrollPane;

public class guiEditWellListTable
{
//...table names		
	public static final int	API_NUMBER	= 0;
	public static final int	WELL_NAME	= 1;
	public static final int	OPERATOR	= 2;
	public static final int	FIELD_NAME	= 3;
	public static final int	WELL_STATUS	= 4;
	public static final int	LATITUDE	= 5;
	public static final int	LONGITUDE	= 6;
	public static final int	UTM_ZONE	= 7;
	public static final int	UTM_X		= 8;
	public static final int	UTM_Y		= 9;
	public static final int	TOTAL_DEPTH	= 10;
	public static final int	GROUND_LEVEL	= 11;
	public static final int	KELLY_BUSHING	= 12;
	public static final int	DERRICK_FLOOR	= 13;

	private	int		iRows			= 0;
	private	int		iColumns		= 14;
	private	String		sColumn[]		= {
		"API Number(R)", "Well Name(R)", "Operator(O)", "Field(O)",
		"Status(S)", "Latitude(R)", "Longitude(R)", "Zone(C)",
		"UTM X(C)", "UTM Y(C)", "TD(O)", "GL(O)", "KB(O)", "DF(O)"};
	/**
	 * Per-column flags passed to guiTable. They are false only for status, zone, UTM X and UTM Y.
	 */
	private	boolean		bColumn[]		= {
			true, true, true, true, false, true, true,
			false, false, false, true, true, true, true};
	/**
	 * Width for each column index, applied through resizeColumn.
	 */
	private	int		iColLength[]		= {
			12, 25, 15, 15, 15, 10, 10, 6, 12, 12, 8, 8, 8, 8};
	private	Object		oData[][]		= null;

	private	iqstratHeadersListStruct	stList	=
							new iqstratHeadersListStruct ();
	private	guiTable			pTable		= null;

	/**
	 * Filled by commonZone. dCommonZone stays 0 if the list was empty, because commonZone runs
	 * only when there are items.
	 */
	private	int		iZoneCount	= 0;
	private	double		dZones[]	= null;
	private	double		dCommonZone	= 0;

/****************************************
* guiEditWellListTable ().						
****************************************/
	public guiEditWellListTable (iqstratHeadersListStruct stListIn)
	{
		stList		= stListIn;
		// A null input becomes an empty list, so populateList sees a count of 0 and builds no
		// rows.
		if (stList == null)
		{
			stList		= new iqstratHeadersListStruct ();
			stList.iCount	= 0;
		}
		populateList ();
		// With rows, the table is built from oData. Without rows, it is built from the column
		// headers only.
		if (iRows > 0)
		{
			pTable	= new guiTable (bColumn, 0, iRows, iColumns,
						sColumn, oData);
		}
		else
			pTable	= new guiTable (bColumn, 0, iColumns, sColumn);
		resetColumnWidths (); 
		pTable.showHorScroll (true);

		if (iRows > 0) pTable.setSelectedRow (0);

		// An empty list gets one blank row so the user has something to edit.
		if (iRows == 0) addRow ();
	}

/****************************************
* close ().										
****************************************/
	public void	close ()
	{
		// After close, no other method should be called, since nearly all of them use pTable.
		sColumn	= null;
		bColumn	= null;
		iColLength	= null;
		oData	= null;
		if (pTable != null) pTable.close ();
		pTable	= null;
		stList	= null;
	}

/****************************************
* populateList ().
****************************************/
	private void	populateList ()	
	{
		// When the list is empty, oData keeps whatever it held before and only iRows is reset to
		// 0.
		iRows	= 0;
		if (stList != null && stList.iCount > 0)
		{
			// Numbers become text by string concatenation, so 37.5 becomes "37.5" and 0 becomes
			// "0.0".
			oData	= new Object [stList.iCount] [iColumns];
			// Runs only when the count is above zero, because commonZone reads item 0 without
			// checking.
			commonZone ();
			for (int ii = 0; ii < stList.iCount; ii++)
			{
				oData [ii] [API_NUMBER]		= new String (stList.stItem [ii].sAPI);
				oData [ii] [WELL_NAME]		= new String (stList.stItem [ii].sName);
				oData [ii] [OPERATOR]		= new String (stList.stItem [ii].sOperator);
				oData [ii] [FIELD_NAME]		= new String (stList.stItem [ii].sField);
				oData [ii] [WELL_STATUS]		= new String (stList.stItem [ii].status);
				oData [ii] [LATITUDE]		= new String ("" + stList.stItem [ii].dLatitude);
				oData [ii] [LONGITUDE]		= new String ("" + stList.stItem [ii].dLongitude);
				oData [ii] [UTM_ZONE]		= new String ("" + stList.stItem [ii].dZone);
				oData [ii] [UTM_X]		= new String ("" + stList.stItem [ii].dUTMx);
				oData [ii] [UTM_Y]		= new String ("" + stList.stItem [ii].dUTMy);
				oData [ii] [TOTAL_DEPTH]		= new String ("" + stList.stItem [ii].depth);
				oData [ii] [GROUND_LEVEL]		= new String ("" + stList.stItem [ii].dGL);
				oData [ii] [KELLY_BUSHING]		= new String ("" + stList.stItem [ii].dKB);
				oData [ii] [DERRICK_FLOOR]		= new String ("" + stList.stItem [ii].dDF);
				iRows++;
			} 
		} 
	} 

	// Finds the UTM zone used by the most wells in the list.
	private void commonZone ()
	{
		int	iStart	= 0;

		// The first pass collects the distinct zones in order of first appearance, the second pass
		// counts each one, and the third picks the highest count. Because the comparison is a
		// strict >, a tie goes to the zone seen first: zones 14, 15, 15, 14 give distinct [14,
		// 15], counts [2, 2], result 14.
		iZoneCount	= 0;
		// Sized to the item count, which is always enough because there can be no more distinct
		// zones than items.
		dZones	= new double [stList.iCount];
		dZones [0]			= stList.stItem [iStart].dZone;
		iZoneCount++;

		for (int ii = 1; ii < stList.iCount; ii++)
		{
			int	iExists	= 0;
			for (int jj = 0; jj < iZoneCount; jj++)
			{
				if (stList.stItem [ii].dZone == dZones [jj]) iExists	= 1;
			} 
			if (iExists == 0)
			{
				dZones [iZoneCount]	= stList.stItem [ii].dZone;
				iZoneCount++;
			} 
		} 

		if (iZoneCount > 1)
		{
			int	iZoneUsed[]	= new  int [iZoneCount];
			for (int ii = 0; ii < iZoneCount; ii++)
			{
				for (int jj = 0; jj < stList.iCount; jj++)
				{
					if (dZones [ii] == stList.stItem [jj].dZone)
							iZoneUsed [ii]++;
				}
			}

			int	iMax	= iZoneUsed [0];
			dCommonZone	= dZones [0];
			for (int ii = 1; ii < iZoneCount; ii++)
			{
				if (iZoneUsed [ii] > iMax)
				{
					iMax		= iZoneUsed [ii];
					dCommonZone	= dZones [ii];
				}
			}
		} 
		else
			dCommonZone	= dZones [0];
	}

/****************************************
* resetColumnWidths ().								
****************************************/
	private void	resetColumnWidths ()
	{
		for (int ii = 0; ii < iColumns; ii++)
			pTable.resizeColumn (ii, iColLength [ii]);
	}

/****************************************
* populateStructure ().								
****************************************/
	public iqstratHeadersListStruct	populateStructure
					(iqstratHeadersListStruct stListIn)
	{
		int	iCount	= 0;
		String	sTmp	= new String ("");
		iqstratHeadersListStruct
			stTmp	= new iqstratHeadersListStruct ();
		stTmp.iCount	= 0;

		// oData is refreshed from the table here, and getWellData relies on that refreshed copy
		// afterwards.
		iRows	= pTable.getRowCount ();
		oData	= pTable.getData ();
		if (iRows > 0)
		{
			stTmp.stItem	= new iqstratHeadersStruct [iRows];

			for (int ii = 0; ii < iRows; ii++)
			{
				// A fresh struct is made for every row, but iCount only moves on for kept rows, so
				// a skipped row's slot is reused by the next row.
				stTmp.stItem [iCount]	=
					new iqstratHeadersStruct ();
				// Every API cell must hold a String for this cast. A row whose API is empty is
				// left out of the result.
				sTmp	= new String ((String) oData [ii] [API_NUMBER]);

				if (sTmp.length () > 0)
				{
					// Matches on API against the input list, and the last match wins. The copy
					// only supplies the count fields that move carries over, because every table
					// field is then re-read from the row. With no match, the counts come from a
					// freshly constructed struct.
					if (stListIn != null)
						for (int jj = 0; jj < stListIn.iCount; jj++)
							if (stListIn.stItem [jj].sAPI.
							    equals (sTmp))
							{
								stTmp.stItem [iCount]	=
									copy (stListIn.stItem [jj]);
							}
					stTmp.stItem [iCount]	=
						move (ii, oData, stTmp.stItem [iCount]);
					iCount++;
				} 
			}
		}
		stTmp.iCount	= iCount;

		return	stTmp;
	}

/****************************************
* addRow ().										*
****************************************/
	public void	addRow ()
	{
		// The new row is taken to be the last one. It is filled with initialize defaults: empty
		// text, status "UNKNOWN" and "0.0" for each number.
		pTable.addRow ();
		iqstratHeadersStruct
			st	= initialize ();
		int	iRow	= pTable.getRowCount () - 1;
		Object	oRow[]	= new Object [iColumns];

		oRow [API_NUMBER]		= new String (st.sAPI);
		oRow [WELL_NAME]		= new String (st.sName);
		oRow [OPERATOR]		= new String (st.sOperator);
		oRow [FIELD_NAME]		= new String (st.sField);
		oRow [WELL_STATUS]		= new String (st.status);
		oRow [LATITUDE]		= new String ("" + st.dLatitude);
		oRow [LONGITUDE]		= new String ("" + st.dLongitude);
		oRow [UTM_ZONE]		= new String ("" + st.dZone);
		oRow [UTM_X]		= new String ("" + st.dUTMx);
		oRow [UTM_Y]		= new String ("" + st.dUTMy);
		oRow [TOTAL_DEPTH]		= new String ("" + st.depth);
		oRow [GROUND_LEVEL]		= new String ("" + st.dGL);
		oRow [KELLY_BUSHING]		= new String ("" + st.dKB);
		oRow [DERRICK_FLOOR]		= new String ("" + st.dDF);

		pTable.modifyRow (iRow, oRow);
	}

/****************************************
* modifyCell ().
****************************************/
	public void	modifyCell (int iRow, int iCol, Object oWhat)
	{
		pTable.modifyCell (iRow, iCol, oWhat);
	}

/****************************************
* deleteRow ().										*
****************************************/
	public void	deleteRow ()
	{
		// The well is removed from stList by the API of the list item at the selected row index,
		// before the table row is deleted. The two only match while stList and the table rows are
		// in the same order.
		stList	= removeWellFromList (stList, null);
		int	iRow	= pTable.getSelectedRow ();
		pTable.deleteRow (iRow);
	}

/****************************************
* addWellToList ().								
****************************************/
	public iqstratHeadersListStruct
		addWellToList (iqstratHeadersListStruct stListIn,
					iqstratHeadersStruct stWell)
	{
		int	iCount	= 0;
		int	iFound	= 0;
		iqstratHeadersListStruct
			stTmp	= new iqstratHeadersListStruct ();
		stTmp.iCount	= 0;

		if (stListIn != null)
		{
			// Room for one more item in case the well is appended.
			stTmp.stItem	= new iqstratHeadersStruct [stListIn.iCount + 1];

			for (int ii = 0; ii < stListIn.iCount; ii++)
			{
				// If the API is already present, the result is just copies of the input list and
				// stWell is not added. A null input list is returned unchanged as null.
				if (stListIn.stItem [ii].sAPI.equals (stWell.sAPI))
					iFound	= 1;
				stTmp.stItem [iCount]	= 
					copy (stListIn.stItem [ii]);
				iCount++;
			} 
			if (iFound == 0)
			{
				stTmp.stItem [iCount]	=
					copy (stWell);
				iCount++;
			} 

			// The result is a new list of copies sized exactly to iCount, and the caller's list
			// object is not modified.
			stListIn	= new iqstratHeadersListStruct ();
			stListIn.stItem	=
					new iqstratHeadersStruct [iCount];
			stListIn.iCount	= iCount;
			for (int ii = 0; ii < iCount; ii++)
			{
				stListIn.stItem [ii]	= 
						copy (stTmp.stItem [ii]);
			}
		} 

		return	stListIn;
	} 

/****************************************
* removeWellFromList ().							*
****************************************/
	public iqstratHeadersListStruct	removeWellFromList
					(iqstratHeadersListStruct stListIn,
					String sAPI)
	{
		int	iCount	= 0;
		int	iRow;					
		// With no API given, the API of the held list item at the selected row is used. If that
		// row is past the list, or no row is selected, sAPI stays null and every item is kept.
		if (sAPI == null)
		{
			iRow	= getSelectedRow ();
			if (stList != null && iRow > -1 && iRow < stList.iCount)
				sAPI	= new String (stList.stItem [iRow].sAPI);
		} 

		iqstratHeadersListStruct
			stTmp	= new iqstratHeadersListStruct ();
		stTmp.iCount	= 0;
		if (stListIn != null)
		{
			stTmp.stItem	= new iqstratHeadersStruct [stListIn.iCount];
			for (int ii = 0; ii < stListIn.iCount; ii++)
			{
				// Every item whose API equals sAPI is dropped, so duplicates all go: removing API
				// A from [A, B, A] leaves [B].
				if (sAPI == null || !sAPI.equals (stListIn.stItem [ii].sAPI))
				{
					stTmp.stItem [iCount]	= 
						copy (stListIn.stItem [ii]);
					iCount++;
				} 
			} 

			// Rebuilt at the exact size from copies, as in addWellToList. A null input gives a
			// null result.
			stListIn	= new iqstratHeadersListStruct ();
			stListIn.stItem	=
					new iqstratHeadersStruct [iCount];
			stListIn.iCount	= iCount;
			for (int ii = 0; ii < iCount; ii++)
			{
				stListIn.stItem [ii]	= 
						copy (stTmp.stItem [ii]);
			}
		} 

		return	stListIn;
	}

/****************************************
* initialize ().
****************************************/
	public iqstratHeadersStruct	initialize ()
	{
		// These defaults give each new table row its blank values and form the starting point for
		// every copy.
		iqstratHeadersStruct	st	=
					new iqstratHeadersStruct ();
		st.sAPI		= new String ("");
		st.sName	= new String ("");
		st.sOperator	= new String ("");
		st.sField	= new String ("");
		st.status	= new String ("UNKNOWN");
		st.dLatitude	= 0.0;
		st.dLongitude	= 0.0;
		st.dZone	= 0.0;
		st.dUTMx	= 0.0;
		st.dUTMy	= 0.0;
		st.depth	= 0.0;
		st.dKB		= 0.0;
		st.dGL		= 0.0;
		st.dDF		= 0.0;
		st.iLAS		= 0;
		st.iTops	= 0;
		st.iCore	= 0;
		st.images	= 0;
		st.iDST		= 0;

		return	st;
	}

/****************************************
* copy ().
****************************************/
	public iqstratHeadersStruct	copy (iqstratHeadersStruct st1)
	{
		iqstratHeadersStruct
			st	= initialize ();
		// Copying null gives the initialize defaults instead of null.
		if (st1 != null)
		{
			st.sAPI		= new String (st1.sAPI);
			st.sName	= new String (st1.sName);
			st.sOperator	= new String (st1.sOperator);
			st.sField	= new String (st1.sField);
			st.status	= new String (st1.status);
			st.dLatitude	= st1.dLatitude;
			st.dLongitude	= st1.dLongitude;
			st.dZone	= st1.dZone;
			st.dUTMx	= st1.dUTMx;
			st.dUTMy	= st1.dUTMy;
			st.depth	= st1.depth;
			st.dKB		= st1.dKB;
			st.dGL		= st1.dGL;
			st.dDF		= st1.dDF;
			st.iLAS		= st1.iLAS;
			st.iTops	= st1.iTops;
			st.iCore	= st1.iCore;
			st.images	= st1.images;
			st.iDST		= st1.iDST;
		} 

		return	st;
	}

/****************************************
* move ().
****************************************/
	public iqstratHeadersStruct	move (int iRow, Object oData [] [],
						iqstratHeadersStruct stExist)
	{
		String	sTemp	= new String ("");
		iqstratHeadersStruct
			st	= new iqstratHeadersStruct ();

		st.sAPI		= new String ((String) oData [iRow] [API_NUMBER]);
		st.sName	= new String ((String) oData [iRow] [WELL_NAME]);
		st.sOperator	= new String ((String) oData [iRow] [OPERATOR]);
		st.sField	= new String ((String) oData [iRow] [FIELD_NAME]);
		st.status	= new String ((String) oData [iRow] [WELL_STATUS]);

		// Each numeric cell is trimmed and parsed only when cmnString.isNumeric accepts it.
		// Otherwise the field stays 0.0, so text such as "abc" is read as 0.0.
		sTemp		= new String ((String) oData [iRow] [LATITUDE]);
		st.dLatitude	= 0.0;
		if (cmnString.isNumeric (sTemp.trim ()))
			st.dLatitude	= cmnString.stringToDouble (sTemp.trim ());
		sTemp		= new String ((String) oData [iRow] [LONGITUDE]);
		st.dLongitude	= 0.0;
		if (cmnString.isNumeric (sTemp.trim ()))
			st.dLongitude	= cmnString.stringToDouble (sTemp.trim ());
		sTemp		= new String ((String) oData [iRow] [UTM_ZONE]);
		st.dZone	= 0.0;
		if (cmnString.isNumeric (sTemp.trim ()))
			st.dZone	= cmnString.stringToDouble (sTemp.trim ());
		sTemp		= new String ((String) oData [iRow] [UTM_X]);
		st.dUTMx	= 0.0;
		if (cmnString.isNumeric (sTemp.trim ()))
			st.dUTMx	= cmnString.stringToDouble (sTemp.trim ());
		sTemp		= new String ((String) oData [iRow] [UTM_Y]);
		st.dUTMy	= 0.0;
		if (cmnString.isNumeric (sTemp.trim ()))
			st.dUTMy	= cmnString.stringToDouble (sTemp.trim ());

		sTemp		= new String ((String) oData [iRow] [TOTAL_DEPTH]);
		st.depth	= 0.0;
		if (cmnString.isNumeric (sTemp.trim ()))
			st.depth	= cmnString.stringToDouble (sTemp.trim ());
		sTemp		= new String ((String) oData [iRow] [GROUND_LEVEL]);
		st.dGL		= 0.0;
		if (cmnString.isNumeric (sTemp.trim ()))
			st.dGL	= cmnString.stringToDouble (sTemp.trim ());
		sTemp		= new String ((String) oData [iRow] [KELLY_BUSHING]);
		st.dKB		= 0.0;
		if (cmnString.isNumeric (sTemp.trim ()))
			st.dKB	= cmnString.stringToDouble (sTemp.trim ());
		sTemp		= new String ((String) oData [iRow] [DERRICK_FLOOR]);
		st.dDF		= 0.0;
		if (cmnString.isNumeric (sTemp.trim ()))
			st.dDF	= cmnString.stringToDouble (sTemp.trim ());

		// The count fields have no table columns. They come from stExist when one is given, and
		// are 0 otherwise.
		st.iLAS		= 0;
		st.iTops	= 0;
		st.iCore	= 0;
		st.images	= 0;
		st.iDST		= 0;
		if (stExist != null)
		{
			st.iLAS		= stExist.iLAS;
			st.iTops	= stExist.iTops;
			st.iCore	= stExist.iCore;
			st.images	= stExist.images;
			st.iDST		= stExist.iDST;
		} 

		return	st;
	}

/****************************************
* reload ().										*
****************************************/
	public void	reload (iqstratHeadersListStruct stListIn)	
	{
		// Replaces the held list and refills the table, then selects the first row if there is
		// one. The column widths are not reset here.
		stList	= stListIn;
		populateList ();
		pTable.reload (iRows, oData);
		if (iRows > 0) pTable.setSelectedRow (0);
	}

/****************************************
* setRow ().										*
****************************************/
	public void	setRow (int iRow)
	{
		pTable.setSelectedRow (iRow);
	}

/****************************************
* getRowCount ().									*
****************************************/
	public int	getRowCount ()
	{
		// Also refreshes iRows, so later uses of iRows see the table's current size.
		iRows	= pTable.getRowCount ();
		return	iRows;
	}

/****************************************
* getData ().								
****************************************/
	public Object [] []	getData ()
	{
		oData	= pTable.getData ();
		return	oData;
	}

/****************************************
* getSelectedRow ().							
****************************************/
	public int	getSelectedRow ()
	{
		return	pTable.getSelectedRow ();
	}

/****************************************
* getWellData ().								
****************************************/
	public iqstratHeadersStruct getWellData ()
	{
		// The held list is rebuilt from the table, which drops rows with an empty API, so the
		// selected row is read from the table itself; null when no row is selected.
		int	iRow	= pTable.getSelectedRow ();
		stList	= populateStructure (stList);
		if (iRow < 0) return	null;
		// Passing null as stExist leaves every count field at 0 in the returned record.
		return	move (iRow, oData, null);
	}

/****************************************
* getList ().								
****************************************/
	public iqstratHeadersListStruct getList ()
	{
		stList	= populateStructure (stList);
		return	stList;
	}

	/**
	 * Reflects the list as of the last populateList call. Edits read back through
	 * populateStructure do not update it.
	 */
	public double	getCommonZone ()
	{
		return	dCommonZone;
	} 

/****************************************
* getScrollPane ().							
****************************************/
	public JScrollPane	getScrollPane ()
	{
		return	pTable.getScrollPane ();
	}
}
