/*
 * Shows a gridPlotMapping panel in a scrolling window under a read-only centered text field, and
 * passes image, limit and label calls on to that panel. The constructor builds and shows the whole
 * window through jbInit. Any exception thrown during setup is shown in an error dialog instead of
 * being passed to the caller. Once close has run, pnlPlot is null, so the forwarding methods do
 * nothing and getImage returns null.
 */
package grid.plot;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class gridPlotMappingFrame extends JFrame
{
	private	gridPlotMapping	pnlPlot	= null;

	public gridPlotMappingFrame (gridPlotMappingStruct stData, int iHeight, int iPanelHeight)
	{
		try
		{
			jbInit (stData, iHeight, iPanelHeight);
		}
		catch (Exception e)
		{
			// The exception is not rethrown, so the caller gets a frame that may be only partly
			// built.
			String	sMssg	= new String ("gridPlotMappingFrame(): " +
						      e.getMessage ());
			JOptionPane.showMessageDialog (null, sMssg, "ERROR",
						       JOptionPane.ERROR_MESSAGE);
		}
	}

/****************************************
* close ().
****************************************/
	public void	close ()
	{
		// The panel is released before the frame is disposed, and nulling pnlPlot turns every
		// later forwarding call into a no-op.
		if (pnlPlot != null)
			pnlPlot.close ();
		pnlPlot	= null;
		dispose ();
	}

	private void jbInit (gridPlotMappingStruct stData, int iHeight, int iPanelHeight)
		throws Exception
	{
		JPanel		pnlInfo		= new JPanel ();
		JPanel		pnlPlotFrame	= new JPanel ();
		JScrollPane	scrPane		= new JScrollPane ();
		JTextField	txtInfo		= new JTextField ();

		getContentPane ().setLayout (new BorderLayout ());
		setTitle (" Map for " + stData.sValue);

		pnlPlotFrame.setLayout (new BorderLayout ());

		txtInfo.setFont (new Font ("SansSerif", Font.BOLD, 12));
		txtInfo.setDisabledTextColor (Color.black);
		txtInfo.setEditable (false);
		txtInfo.setColumns (50);
		txtInfo.setHorizontalAlignment (SwingConstants.CENTER);

		// The text field is handed to the panel at construction, so it must be set up before this
		// call.
		pnlPlot		= new gridPlotMapping (stData, iHeight,
						       iPanelHeight, txtInfo);
		// iHeight is reused here to hold the panel's width, and that width sets the frame width
		// below.
		iHeight		= pnlPlot.getWidth ();
		getContentPane ().add (pnlInfo, BorderLayout.NORTH);
		pnlInfo.add (txtInfo, null);
		getContentPane ().add (pnlPlotFrame, BorderLayout.CENTER);
		pnlPlotFrame.add (scrPane, BorderLayout.CENTER);
		scrPane.getViewport ().add (pnlPlot, null);

		// The margins leave room for the scroll bars and the info row: a panel 600 wide with
		// iPanelHeight 400 gives a 650 by 500 frame.
		setSize (iHeight + 50, iPanelHeight + 100);
		Dimension	dScreenSize	= Toolkit.getDefaultToolkit ().
							 getScreenSize ();
		// Centers the frame on screen: with a 1920 by 1080 screen and a 650 by 500 frame, the
		// corner lands at (635, 290).
		setLocation ((dScreenSize.width - getSize ().width) / 2,
			     (dScreenSize.height - getSize ().height) / 2);

		setResizable (true);
		setVisible (true);
	}

	public BufferedImage	getImage ()
	{
		BufferedImage	image	= null;
		if (pnlPlot != null)
			image	= pnlPlot.getImage ();

		return	image;
	}

/****************************************
* setLimits ().										
****************************************/
	public void	setLimits (int iWell, double dX, double dY)
	{
		if (pnlPlot != null)
			pnlPlot.setLimits (iWell, dX, dY);
	}

/****************************************
* setWellLabel ().
****************************************/
	public void	setWellLabel (int iWell)
	{
		if (pnlPlot != null)
			pnlPlot.setWellLabel (iWell);
	}
}
