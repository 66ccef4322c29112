package dallalix;

import static org.junit.Assert.fail;

import dallalix.ocr.model.Settings.Settings;
import dallalix.ocr.parser.PageBreaker;
import dallalix.ocr.reader.Glyph;
import dallalix.ocr.reader.Line;
import dallalix.ocr.reader.ocrImage;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Drives the program's windows on the event thread and draws test pages. */
public class Gui {
  public static void onEdt(Runnable task) throws Exception {
    SwingUtilities.invokeAndWait(task);
  }

  /**
   * Runs the task on the event thread and hands back its result. An exception from the task is
   * wrapped in a RuntimeException. invokeAndWait then throws it to the caller as an
   * InvocationTargetException.
   */
  public static <T> T onEdt(Callable<T> task) throws Exception {
    AtomicReference<T> result = new AtomicReference<T>();
    onEdt(() -> {
      try {
        result.set(task.call());
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    });
    return result.get();
  }

  /** Polls on the event thread until the condition holds (modal dialogs keep it pumping). */
  public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
    // Each wait gives up after 60 seconds. It checks every 10 ms.
    long end = System.currentTimeMillis() + 60000;
    while (!onEdt(condition)) {
      if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
      Thread.sleep(10);
    }
  }

  /**
   * Waits until a showing window of the type exists and returns it. With several showing, the last
   * one in getWindows order wins.
   */
  public static <T extends Window> T showing(Class<T> type) throws Exception {
    AtomicReference<T> found = new AtomicReference<T>();
    waitFor(type.getSimpleName(), () -> {
      for (Window w : Window.getWindows())
        if (type.isInstance(w) && w.isShowing()) found.set(type.cast(w));
      return found.get() != null;
    });
    return found.get();
  }

  /** Closes the showing message or question box by its window's close button. */
  public static void closeOptionPane() throws Exception {
    waitFor("option pane", () -> {
      for (Window w : Window.getWindows())
        if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
          // Closing the window answers the pane with CLOSED_OPTION, so neither yes nor no is
          // chosen.
          w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
          return true;
        }
      return false;
    });
    onEdt(() -> {}); // the action that asked has gone on
  }

  public static void click(JMenuItem item) {
    // The click is posted so that a modal window the item opens does not block the caller.
    SwingUtilities.invokeLater(item::doClick);
  }

  /** Clicks a menu item that opens the frame's file chooser, and chooses the file. */
  public static void choose(MainFrame frame, JMenuItem item, File file) throws Exception {
    click(item);
    waitFor("file chooser", () -> frame.jFileChooser1.isShowing());
    onEdt(() -> {
      frame.jFileChooser1.setSelectedFile(file);
      frame.jFileChooser1.approveSelection();
    });
    onEdt(() -> {}); // the menu action has finished
  }

  // ---- test pages: white, with black shapes that are not solid boxes ----

  public static BufferedImage page(int width, int height) {
    BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, width, height);
    g.dispose();
    return img;
  }

  static void fill(BufferedImage img, int x, int y, int w, int h) {
    Graphics2D g = img.createGraphics();
    g.setColor(Color.black);
    g.fillRect(x, y, w, h);
    g.dispose();
  }

  /** 20x20 hollow square */
  public static void square(BufferedImage img, int x, int y) {
    // Four 3-pixel strokes leave a white 14x14 inside, so the shape is not a solid box. The right
    // and bottom strokes take offsets 17 to 19.
    fill(img, x, y, 20, 3);
    fill(img, x, y + 17, 20, 3);
    fill(img, x, y, 3, 20);
    fill(img, x + 17, y, 3, 20);
  }

  /** 16x26 L */
  public static void ell(BufferedImage img, int x, int y) {
    // A 3x26 stem with a 16x3 foot on its last three rows, offsets 23 to 25.
    fill(img, x, y, 3, 26);
    fill(img, x, y + 23, 16, 3);
  }

  /** size x size cross */
  public static void cross(BufferedImage img, int x, int y, int size) {
    // The strokes are centred on size / 2. For size 24 the vertical stroke takes columns x+11 to
    // x+13, and the horizontal stroke takes rows y+11 to y+13.
    fill(img, x + size / 2 - 1, y, 3, size);
    fill(img, x, y + size / 2 - 1, size, 3);
  }

  /** solid fraction bar */
  public static void bar(BufferedImage img, int x, int y, int w) {
    fill(img, x, y, w, 4);
  }

  public static File save(BufferedImage img, File file) throws Exception {
    ImageIO.write(img, "png", file);
    return file;
  }

  public static dallalix.ocr.model.glyph.Font font(String style, int size) {
    dallalix.ocr.model.glyph.Font f = new dallalix.ocr.model.glyph.Font();
    f.setName("Computer Modern(cm)");
    f.setSize(String.valueOf(size));
    f.setStyle(style);
    f.setWeight("Normal");
    return f;
  }

  /** Breaks a page with the line distance of the shipped settings. */
  public static PageBreaker breakPage(ocrImage image) {
    PageBreaker pb = new PageBreaker(image);
    // Reads settings.xml from the working directory. A threshold that is not a number throws
    // NumberFormatException.
    pb.setLineDistance(Double.parseDouble(Settings.unmarshal("settings.xml").getReader().getLinebreaker().getTreshold()));
    // The whole image is broken as one area.
    pb.constructLines(new Rectangle(0, 0, image.getWidth(), image.getHeight()));
    return pb;
  }

  /** Models learned from a page of a square "a" and an L "b", as MainFrame adds them. */
  public static List learnedModels(File dir) throws Exception {
    BufferedImage img = page(120, 80);
    square(img, 20, 25);
    ell(img, 60, 22);
    ocrImage image = new ocrImage(save(img, new File(dir, "learn.png")).getPath());
    // The names below are paired with glyphs by index. The square at x 20 is expected first and
    // the L at x 60 second. A third glyph would throw ArrayIndexOutOfBoundsException.
    Glyph[] glyphs = ((Line) breakPage(image).getLines().get(0)).getGlyphs();
    List models = new LinkedList();
    String[] names = {"a", "b"};
    for (int i = 0; i < glyphs.length; i++) {
      glyphs[i].setName(names[i]);
      glyphs[i].setFont(font("Roman", 10));
      models.add(new Glyph(glyphs[i], new Point(0, 0)));
    }
    return models;
  }
}
