/*
 * Holds application-wide constants and launch settings: service base URLs that callers complete by
 * appending query values, classpath image paths, and whether the program runs standalone or inside
 * an applet context.
 */
package grid;

import java.applet.AppletContext;
import java.net.URL;

/**
	Structure used for global parameters throughout application
*/

public class gridStruct {

   /**
    * URLs ending in '=' expect a value appended directly; for example, the search panel appends
    * the date type code and the field name to DATE_LIST.
    */
   public final static String BRINE_WELLS =
      "http://data.example/ords/iqstrat.co2_brine_data_pkg.getWellXML";
   public final static String WELL_BY_API =
      "http://data.example/ords/iqstrat.kgs_well_headers_pkg.getXML?sAPI=";
   public final static String TOPS_LIST =
      "http://data.example/ords/iqstrat.co2_grid_brine_data_pkg.getTopsListXML";
   public final static String DATE_LIST =
      "http://data.example/ords/iqstrat.co2_grid_brine_data_pkg.getDateListXML?iDate=";
   public final static String BY_TOPS =
      "http://data.example/ords/iqstrat.co2_grid_brine_data_pkg.getTopsXML?sForm=";
   public final static String BY_DATE =
      "http://data.example/ords/iqstrat.co2_grid_brine_data_pkg.getDateXML?iDate=";
   public final static String BRINE_DATA = "/images/brine_plot.png";
   public final static String CLOSE = "/images/close.png";

   /**
    * When true, the start panel adds an Exit button.
    */
   public boolean bStandalone;
   public URL urlDirCodeBase;
   public AppletContext appletContext;
}
