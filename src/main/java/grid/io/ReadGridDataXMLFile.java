package grid.io;

import grid.gridTypeStruct;

import iqstrat.io.ReadHeadersXMLFile;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the values of a search, <values><value wells="5">2011-02-15</value>...</values>, each
 * with the number of wells sampled, from an address (iType 1) or a file.
 */
public class ReadGridDataXMLFile {

   /**
    * Passed to the element reader: 1 reads from an address, other values from a file.
    */
   private int iType = 1;

   public ReadGridDataXMLFile(int iType) {
      this.iType = iType;
   }

   /**
    * Returns the values read, or null when the source can't be read.
    */
   public gridTypeStruct Process(String sPath) {

      gridTypeStruct st = null;
      NodeList pList = ReadHeadersXMLFile.getElements(iType, sPath, "value");

      if (pList != null) {
         // An empty list gives a structure with zero rows, not null.
         st = new gridTypeStruct();
         st.iRows = pList.getLength();
         st.sValue = new String[st.iRows];
         st.iWells = new int[st.iRows];
         for (int i=0; i<st.iRows; i++) {
            Element e = (Element) pList.item(i);
            st.sValue[i] = e.getTextContent().trim();
            // The cast truncates, so a count of 5.9 becomes 5.
            st.iWells[i] = (int) ReadHeadersXMLFile.getNumber(e, "wells");
         }
      }
      return st;
   }
}
