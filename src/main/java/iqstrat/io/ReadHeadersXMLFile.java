package iqstrat.io;

import cmn.cmnString;

import iqstrat.iqstratHeadersListStruct;
import iqstrat.iqstratHeadersStruct;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads a list of well headers, <wells><well api="" name="" .../></wells>, from an address
 * (iType 1) or a file. A missing attribute reads as "" or 0.
 */
public class ReadHeadersXMLFile {

   /**
    * 1 reads from an address; any other value reads a file path.
    */
   private int iType = 1;

   public ReadHeadersXMLFile(int iType) {
      this.iType = iType;
   }

   /**
    * Returns the wells read, or null when the source can't be read.
    */
   public iqstratHeadersListStruct Process(String sPath) {

      iqstratHeadersListStruct stList = null;
      NodeList pList = getElements(iType, sPath, "well");

      if (pList != null) {
         stList = new iqstratHeadersListStruct();
         // The array is sized to the element count, so iCount ends equal to its length.
         stList.stItem = new iqstratHeadersStruct[pList.getLength()];
         // A source with no well elements gives an empty list, not null.
         for (int i=0; i<pList.getLength(); i++) {
            Element e = (Element) pList.item(i);
            iqstratHeadersStruct st = new iqstratHeadersStruct();
            st.sAPI = e.getAttribute("api");
            st.sName = e.getAttribute("name");
            st.sOperator = e.getAttribute("operator");
            st.sField = e.getAttribute("field");
            st.status = e.getAttribute("status");
            st.dLatitude = getNumber(e, "latitude");
            st.dLongitude = getNumber(e, "longitude");
            st.dZone = getNumber(e, "zone");
            st.dUTMx = getNumber(e, "utmx");
            st.dUTMy = getNumber(e, "utmy");
            st.depth = getNumber(e, "depth");
            st.dGL = getNumber(e, "gl");
            st.dKB = getNumber(e, "kb");
            st.dDF = getNumber(e, "df");
            // iCount is also the index the next well fills.
            stList.stItem[stList.iCount++] = st;
         }
      }
      return stList;
   }

   /**
    * Opens and parses the source and returns its sTag elements; null, with the error printed,
    * when it can't be read. The other XML readers parse through here too.
    */
   public static NodeList getElements(int iType, String sPath, String sTag) {

      NodeList pList = null;

      try {
         InputStream in = (iType == 1) ? new URL(sPath).openStream()
                                         : new FileInputStream(sPath);
         try {
            // getElementsByTagName finds sTag elements at any depth, in document order.
            pList = DocumentBuilderFactory.newInstance().newDocumentBuilder().
               parse(in).getElementsByTagName(sTag);
         } finally {
            // The stream is closed even when parsing fails.
            in.close();
         }
      } catch (Exception e) {
         System.err.println("Unable to read " + sPath + ": " + e);
      }
      return pList;
   }

   /**
    * A missing attribute gives "", and it, like any text that isn't a number, reads as 0.
    */
   public static double getNumber(Element e, String sName) {
      return cmnString.stringToDouble(e.getAttribute(sName));
   }
}
