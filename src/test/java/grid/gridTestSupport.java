package grid;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.ServerSocket;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Test helpers: the data services' stand-in, reached through the proxy settings, and the
 * windows' parts found by their text or field name.
 */
public class gridTestSupport {

   private static int iPort = 0;

   /** Starts stubs/BrineDataServer.java once and points the proxy settings at it. */
   public static synchronized void startStandIn() throws Exception {
      if (iPort == 0) {
         ServerSocket s = new ServerSocket(0);
         int iFree = s.getLocalPort();
         s.close();
         String sJava = System.getProperty("java.home") + File.separator + "bin" +
            File.separator + "java";
         // The stub's path is relative to the working directory, so the tests must run from the
         // project root.
         final Process p = new ProcessBuilder(sJava, "stubs/BrineDataServer.java", "" + iFree)
            .redirectErrorStream(true).start();
         Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
         String sLine = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
         if (sLine == null || !sLine.contains("listening")) {
            throw new IllegalStateException("stand-in did not start: " + sLine);
         }
         // iPort is set only after a successful start, so a failed start is tried again on the
         // next call.
         iPort = iFree;
      }
      // The proxy is set on every call, because stopProxy may have pointed it elsewhere.
      setProxy(iPort);
   }

   public static void setProxy(int iProxyPort) {
      System.setProperty("http.proxyHost", "localhost");
      System.setProperty("http.proxyPort", "" + iProxyPort);
   }

   /** A port that nothing listens on: the services can't be read. */
   public static void stopProxy() throws Exception {
      ServerSocket s = new ServerSocket(0);
      s.close();
      setProxy(s.getLocalPort());
   }

   /** The first button in the tree whose text, trimmed, is sText. */
   public static AbstractButton button(Container c, String sText) {
      for (Component pc : c.getComponents()) {
         if (pc instanceof AbstractButton && sText.equals(((AbstractButton) pc).getText().trim())) {
            return (AbstractButton) pc;
         }
         if (pc instanceof Container) {
            AbstractButton b = button((Container) pc, sText);
            if (b != null) {
               return b;
            }
         }
      }
      return null;
   }

   /** The first component of that class in the tree. */
   public static <T extends Component> T component(Container c, Class<T> k) {
      for (Component pc : c.getComponents()) {
         if (k.isInstance(pc)) {
            return k.cast(pc);
         }
         if (pc instanceof Container) {
            T t = component((Container) pc, k);
            if (t != null) {
               return t;
            }
         }
      }
      return null;
   }

   /**
    * Answers the next modal dialog from another thread: picks sChoice in its list, when given,
    * and presses sButton.
    */
   public static Thread answer(final String sChoice, final String sButton) {
      Thread t = new Thread(() -> {
         for (int i = 0; i < 200; i++) {
            JDialog d = window(JDialog.class);
            if (d != null) {
               // The dialog's parts are changed on the event thread.
               SwingUtilities.invokeLater(() -> {
                  if (sChoice != null) {
                     component(d, JComboBox.class).setSelectedItem(sChoice);
                  }
                  button(d, sButton).doClick();
               });
               return;
            }
            try {
               Thread.sleep(50);
            } catch (InterruptedException e) {
               return;
            }
         }
      });
      t.start();
      return t;
   }

   /** The value of a field, private ones too. */
   public static Object get(Object o, String sName) throws Exception {
      // getDeclaredField looks only at the object's own class, not its superclasses.
      Field f = o.getClass().getDeclaredField(sName);
      f.setAccessible(true);
      return f.get(o);
   }

   /** The showing window of that class, or null. */
   public static <T extends Window> T window(Class<T> c) {
      for (Window w : Window.getWindows()) {
         // Windows no longer showing are skipped, since getWindows still lists them.
         if (c.isInstance(w) && w.isShowing()) {
            return c.cast(w);
         }
      }
      return null;
   }
}
