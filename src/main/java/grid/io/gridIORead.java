package grid.io;

import brine.brineAvgStruct;
import brine.brineListStruct;
import brine.brineStruct;

import grid.gridStruct;

import iqstrat.io.ReadHeadersXMLFile;
import iqstrat.iqstratHeadersListStruct;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the gridding program's data from the data services.
 */
public class gridIORead {

   /**
    * The wells with brine samples; null when the service can't be read.
    */
   public static iqstratHeadersListStruct readWellData() {
      // Type 1: BRINE_WELLS is read as an address.
      return new ReadHeadersXMLFile(1).Process(gridStruct.BRINE_WELLS);
   }

   /**
    * The samples, <brine><sample api="" name="" latitude="" longitude="" K="" .../></brine>, at
    * the address; each component is read from the attribute of its name. Null when the address
    * can't be read.
    */
   public static brineListStruct readBrineData(String sURL) {

      brineListStruct stList = null;
      // Type 1: sURL is read as an address, not a file.
      NodeList pList = ReadHeadersXMLFile.getElements(1, sURL, "sample");

      if (pList != null) {
         stList = new brineListStruct();
         // Every sample is kept, so iCount ends equal to the array length.
         stList.stItem = new brineStruct[pList.getLength()];
         for (int i=0; i<pList.getLength(); i++) {
            Element e = (Element) pList.item(i);
            brineStruct st = new brineStruct();
            // A missing attribute gives empty text under the DOM rules.
            st.sAPI = e.getAttribute("api");
            st.sName = e.getAttribute("name");
            st.dLatitude = ReadHeadersXMLFile.getNumber(e, "latitude");
            st.dLongitude = ReadHeadersXMLFile.getNumber(e, "longitude");
            // NAMES position j fills dValue index _ORD[j], as the CSV loader does, so both sources
            // fill the same slots.
            for (int j=0; j<brineListStruct.NAMES.length; j++) {
               st.dValue[brineAvgStruct._ORD[j]] =
                  ReadHeadersXMLFile.getNumber(e, brineListStruct.NAMES[j]);
            }
            stList.stItem[stList.iCount++] = st;
         }
      }
      return stList;
   }
}
