package grid.plot;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Draws the gridded map, north up: each cell coloured 255 * (value - min) / (max - min), clamped,
 * per chosen channel (0 for a channel of -1), white where no chosen channel has a value, the wells
 * as small black circles and the labelled well's API and name beside it.
 */
public class gridPlotMapping extends JPanel
{
	private	gridPlotMappingStruct	st	= null;
	private	JTextField	txtInfo	= null;
	private	int		iWidth	= 0;
	private	int		iHeight	= 0;
	private	int		iWell	= -1;
	// The part of the box in view: X minimum, X maximum, Y minimum, Y maximum.
	private	double		dView[]	= new double [4];

	/**
	 * The width comes from the iHeight argument and keeps the box's shape; the panel's height is
	 * iPanelHeight. For example, a box 2000 m wide and 1000 m high with iHeight 300 gives a width
	 * of 600.
	 */
	public gridPlotMapping (gridPlotMappingStruct st, int iHeight,
				int iPanelHeight, JTextField txtInfo)
	{
		this.st		= st;
		this.txtInfo	= txtInfo;
		this.iHeight	= iPanelHeight;
		this.iWidth	= (int) (iHeight * (st.dXMax - st.dXMin) /
					 (st.dYMax - st.dYMin));
		// This reads st, so it has to come after st is set. It starts the view on the whole box.
		setLimits (-1, 0.0, 0.0);
		setPreferredSize (new Dimension (iWidth, this.iHeight));
		setSize (iWidth, this.iHeight);
		setBackground (Color.white);
		addMouseMotionListener (new MouseMotionAdapter ()
		{
			public void mouseMoved (MouseEvent e) { showInfo (e.getX (), e.getY ()); }
		});
	}

/****************************************
* close ().
****************************************/
	public void	close ()
	{
		st	= null;
		txtInfo	= null;
	}

/****************************************
* setWellLabel ().	-1: no label
****************************************/
	public void	setWellLabel (int iWell)
	{
		this.iWell	= iWell;
		repaint ();
	}

/****************************************
* setLimits ().	dX either side of well iWell, dY above and below; -1: the whole box
****************************************/
	public void	setLimits (int iWell, double dX, double dY)
	{
		if (iWell < 0)
		{
			dView [0]	= st.dXMin;
			dView [1]	= st.dXMax;
			dView [2]	= st.dYMin;
			dView [3]	= st.dYMax;
		}
		else
		{
			// The view is 2 dX wide and 2 dY tall but fills the same pixels, so the map stretches
			// unless dX / dY matches iWidth / iHeight.
			dView [0]	= st.dX [iWell] - dX;
			dView [1]	= st.dX [iWell] + dX;
			dView [2]	= st.dY [iWell] - dY;
			dView [3]	= st.dY [iWell] + dY;
		}
		repaint ();
	}

	/**
	 * The view's X minimum maps to pixel 0 and its X maximum to iWidth. For example, a view of 0
	 * to 1000 with iWidth 500 puts X 250 at pixel 125.
	 */
	private int	getX (double dX)
	{
		return	(int) Math.round ((dX - dView [0]) * iWidth / (dView [1] - dView [0]));
	}

	/**
	 * Y is flipped so north is up: the view's Y maximum maps to pixel 0 and its Y minimum to
	 * iHeight.
	 */
	private int	getY (double dY)
	{
		return	(int) Math.round ((dView [3] - dY) * iHeight / (dView [3] - dView [2]));
	}

	private static int	getColor (int iChannel, double data[][], int iRow, int iCol,
					  double dMin, double dMax)
	{
		if (iChannel < 0)
			return	0;
		// A NaN or 0/0 scale rounds to 0; an infinite one is clamped.
		return	(int) Math.round (Math.max (0.0, Math.min (255.0,
				255.0 * (data [iRow] [iCol] - dMin) / (dMax - dMin))));
	}

	/**
	 * NaN marks a cell with no value. A channel of -1 never has one.
	 */
	private static boolean	hasValue (int iChannel, double data[][], int iRow, int iCol)
	{
		return	(iChannel > -1 && !Double.isNaN (data [iRow] [iCol]));
	}

/****************************************
* getImage ().
****************************************/
	public BufferedImage	getImage ()
	{
		BufferedImage	image	= new BufferedImage (iWidth, iHeight,
						     BufferedImage.TYPE_INT_RGB);
		Graphics2D	g	= image.createGraphics ();
		double		dHalfX	= st.dXCellSize / 2.0;
		double		dHalfY	= st.dYCellSize / 2.0;

		g.setColor (Color.white);
		g.fillRect (0, 0, iWidth, iHeight);
		// Each cell is centred on its grid point and spans half a cell each way.
		for (int ii = 0; ii < st.iRows; ii++)
		{
			double	dY	= st.dYMin + ii * st.dYCellSize;
			for (int jj = 0; jj < st.iColumns; jj++)
			{
				if (hasValue (st.iRed, st.dataR, ii, jj) ||
				    hasValue (st.iGreen, st.dataG, ii, jj) ||
				    hasValue (st.iBlue, st.dataB, ii, jj))
				{
					double	dX	= st.dXMin + jj * st.dXCellSize;
					int	iX	= getX (dX - dHalfX);
					// With Y flipped, the top edge of the cell, dY + half, gives the smaller pixel
					// row.
					int	iY	= getY (dY + dHalfY);
					g.setColor (new Color (
					  getColor (st.iRed, st.dataR, ii, jj, st.dMinR, st.dMaxR),
					  getColor (st.iGreen, st.dataG, ii, jj, st.dMinG, st.dMaxG),
					  getColor (st.iBlue, st.dataB, ii, jj, st.dMinB, st.dMaxB)));
					// The width and height are differences of rounded edges, so neighbouring cells
					// meet with no gap and no overlap.
					g.fillRect (iX, iY, getX (dX + dHalfX) - iX, getY (dY - dHalfY) - iY);
				}
			}
		}

		// Wells are drawn after the cells so they sit on top.
		g.setColor (Color.black);
		for (int ii = 0; ii < st.iWells; ii++)
		{
			// This is a 6 pixel circle centred on the well.
			g.drawOval (getX (st.dX [ii]) - 3, getY (st.dY [ii]) - 3, 6, 6);
			if (ii == iWell)
				g.drawString (st.sAPI [ii] + " " + st.sLease [ii],
					      getX (st.dX [ii]) + 6, getY (st.dY [ii]) - 4);
		}
		g.dispose ();

		return	image;
	}

	protected void	paintComponent (Graphics g)
	{
		super.paintComponent (g);
		// The whole image is rebuilt on every paint. After close() nothing is drawn.
		if (st != null)
			g.drawImage (getImage (), 0, 0, null);
	}

/****************************************
* showInfo ().	X, Y and the values of the cell under the mouse
****************************************/
	private void	showInfo (int iX, int iY)
	{
		if (st == null)
			return;
		// This inverts getX and getY to turn the mouse pixel back into map X and Y.
		double	dX	= dView [0] + iX * (dView [1] - dView [0]) / iWidth;
		double	dY	= dView [3] - iY * (dView [3] - dView [2]) / iHeight;
		// Rounding picks the nearest cell centre, matching the half-cell spans drawn in getImage.
		int	iCol	= (int) Math.round ((dX - st.dXMin) / st.dXCellSize);
		int	iRow	= (int) Math.round ((dY - st.dYMin) / st.dYCellSize);
		String	sText	= "X: " + Math.round (dX) + "  Y: " + Math.round (dY);

		if (iRow >= 0 && iRow < st.iRows && iCol >= 0 && iCol < st.iColumns)
		{
			if (st.iRed > -1)
				sText	= sText + "  Red: " + (float) st.dataR [iRow] [iCol];
			if (st.iGreen > -1)
				sText	= sText + "  Green: " + (float) st.dataG [iRow] [iCol];
			if (st.iBlue > -1)
				sText	= sText + "  Blue: " + (float) st.dataB [iRow] [iCol];
		}
		txtInfo.setText (sText);
	}
}
