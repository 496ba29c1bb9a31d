/*
 * Holds the data for one mapped grid as public fields: the well points with their three value
 * channels and labels, the triangle indexes, a selector and min/max range per channel, the grid
 * extents and cell sizes, and a rows-by-columns grid per channel plus a combined grid. Callers
 * fill and read the fields directly.
 */
package grid.plot;

public class gridPlotMappingStruct
{
	public String	sZone;
	public String	sValue;

	public int	iWells;
	public double	dX[];
	public double	dY[];
	public double	dZR[];
	public double	dZG[];
	public double	dZB[];
	public String	status[];
	public String	sAPI[];
	public String	sLease[];

	public int	iTriangle[];
	/**
	 * iRed, iGreen and iBlue start at -1, and delete puts them back to -1, not 0.
	 */
	public int	iRed		= -1;
	public double	dMinR;
	public double	dMaxR;
	public int	iGreen		= -1;
	public double	dMinG;
	public double	dMaxG;
	public int	iBlue		= -1;
	public double	dMinB;
	public double	dMaxB;

	public double	dXMin;
	public double	dXMax;
	public double	dXCellSize;
	public double	dYMin;
	public double	dYMax;
	public double	dYCellSize;

	public int	iRows;
	public int	iColumns;
	public double	dataR[][]	= null;
	public double	dataG[][]	= null;
	public double	dataB[][]	= null;
	public double	data[][]	= null;

	public gridPlotMappingStruct () { } 

	/**
	 * Drops every array reference and zeroes every number, so one instance can be emptied and
	 * reused after a plot is closed.
	 */
	public void	delete ()
	{
		sZone		= null;
		sValue		= null;
		iWells		= 0;
		dX		= null;
		dY		= null;
		dZR		= null;
		dZG		= null;
		dZB		= null;
		status		= null;
		sAPI		= null;
		sLease		= null;

		iTriangle	= null;
		iRed		= -1;
		dMinR		= 0.0;
		dMaxR		= 0.0;
		iGreen		= -1;
		dMinG		= 0.0;
		dMaxG		= 0.0;
		iBlue		= -1;
		dMinB		= 0.0;
		dMaxB		= 0.0;

		dXMin		= 0.0;
		dXMax		= 0.0;
		dXCellSize	= 0.0;
		dYMin		= 0.0;
		dYMax		= 0.0;
		dYCellSize	= 0.0;

		iRows		= 0;
		iColumns	= 0;
		dataR		= null;
		dataG		= null;
		dataB		= null;
		data		= null;
	} 
}
