import grid.gridStruct;
import grid.gui.gridStartFrame;
import grid.gui.gridStartPanel;


import javax.swing.JApplet;
import javax.swing.JOptionPane;

public class GriddingAndMapping extends JApplet 
{

  // Boolean indicating if this is running as an application or an applet
  private boolean isStandalone = false;
  private gridStruct stStruct = new gridStruct();

  //Get a parameter value
  public String getParameter(String key, String def) 
  {
    // As an application there is no applet stub, so values come from JVM system properties; as an
    // applet an absent parameter falls back to def.
    return isStandalone ? System.getProperty(key, def) :
      (getParameter(key) != null ? getParameter(key) : def);
  } // getParameter

  //Initialize the applet
  public void init() 
  {
    try 
    {
      jbInit();
    } 
    catch(Exception e) 
    {
      e.printStackTrace();

      // Any failure while building the interface is shown in a dialog and not rethrown, so init
      // returns normally.
      String str = new String("Problem Creating the Gridding And Mapping "+
        "Dialog "+e.getMessage());
      JOptionPane.showMessageDialog(null,str,"ERROR",
        JOptionPane.ERROR_MESSAGE);
    }
  } // init

  /**
   * The code base and applet context are stored only when running as an applet, so they stay unset
   * for the standalone frame.
   */
  private void jbInit() throws Exception 
  {
    // Store details about if this is a standalone dialog
    stStruct.bStandalone = isStandalone;

    // Store details about this being an Applet
    if (!isStandalone) 
    {
      // Url where the code is based 
      stStruct.urlDirCodeBase = getCodeBase();

      // Store reference to the applet context
      stStruct.appletContext = getAppletContext();

    } // if ....

    // Launch the menu or main dialog
    if (!isStandalone) 
    {
      // Create a new panel with the gridding and mapping dialog
      gridStartPanel dlg = new gridStartPanel(null,stStruct);

      // Add this dialog to the content area of the applet
      getContentPane().add(dlg);

    } 
    else 
    {
      // Create a frame for the gridding and mapping
      new gridStartFrame(stStruct);

    } // if ....

  } // jbInit

  //Start the applet
  public void start() {
  }


  //Stop the applet
  public void stop() {
  }


  //Destroy the applet
  public void destroy() {
  }


  //Get Applet information
  public String getAppletInfo() {
    return "Gridding And Mapping";
  }


  //Get parameter info
  public String[][] getParameterInfo() {
    return new String[0][];
  }


  static public void main(String args[]) {
    GriddingAndMapping applet = new GriddingAndMapping();
    // Must be set before init() so jbInit opens a frame and skips getCodeBase and
    // getAppletContext, which need a browser host.
    applet.isStandalone = true;
    applet.init();
    applet.start();
  }


}
