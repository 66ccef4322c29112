/*
 * Drives a MainFrame through its menus as a user would, on pages drawn by Gui and saved in a
 * temporary folder. Menu clicks are queued on the event thread because their actions open modal
 * dialogs and file choosers. The test thread then finds those with showing and operates them
 * through onEdt. Each test afterwards checks the frame's status text, enabled menu items,
 * binarised image or recognised document, or the TeX, XML, glyph and settings files written.
 */
package dallalix;

import static dallalix.Gui.*;
import static org.junit.Assert.*;

import dallalix.ocr.model.Settings.Settings;
import dallalix.ocr.model.doc.Block;
import dallalix.ocr.model.doc.Char;
import dallalix.ocr.model.doc.Document;
import dallalix.ocr.model.doc.Font;
import dallalix.ocr.reader.Glyph;

import java.awt.Color;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenuBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainFrameTest {
  /**
   * Holds every page, document, glyph and settings file the tests write; each test gets its own
   * empty folder, which JUnit deletes afterwards.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  MainFrame frame;

  @Before public void open() throws Exception {
    frame = onEdt(() -> new MainFrame());
  }

  @After public void close() throws Exception {
    onEdt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
  }

  /**
   * Joins the names of the block's characters in list order; for example, chars x, + and y give
   * "x+y".
   */
  static String chars(Block b) {
    String s = "";
    for (Object c : b.getCharList()) s += ((Char) c).getName();
    return s;
  }

  @Test public void startShowsMenusWithRecognizeAndSavesDisabled() throws Exception {
    onEdt(() -> OCR.main(new String[0]));
    MainFrame shown = showing(MainFrame.class);
    onEdt(() -> {
      JMenuBar bar = shown.getJMenuBar();
      assertEquals("OCR", shown.getTitle());
      assertEquals("File", bar.getMenu(0).getText());
      assertEquals("Tools", bar.getMenu(1).getText());
      assertEquals("Help", bar.getMenu(2).getText());
      assertEquals("glyphs.xml", shown.globalSettings.getParser().getGlyphDataFile());
      assertFalse(shown.jMenuToolsRecognize.isEnabled());
      assertFalse(shown.jMenuFileSaveLearned.isEnabled());
      assertFalse(shown.jMenuFileSaveAsXml.isEnabled());
      assertFalse(shown.jMenuFileSaveAsTex.isEnabled());
    });
  }

  @Test public void loadBinarisesByBlackIntensity() throws Exception {
    // A 30x10 page in three 10-pixel bands: black at x 0-9, grey at x 10-19 (100 of 255 per
    // channel, about 39% brightness) and white at x 20-29. The probes at x 2, 12 and 22 each
    // sample one band.
    BufferedImage img = page(30, 10);
    for (int y = 0; y < 10; y++) {
      for (int x = 0; x < 10; x++) {
        img.setRGB(x, y, Color.black.getRGB());
        img.setRGB(x + 10, y, new Color(100, 100, 100).getRGB());
      }
    }
    File png = save(img, tmp.newFile("page.png"));
    choose(frame, frame.jMenuFileLoad, png);
    assertEquals("Image Loaded", frame.statusBar.getText());
    assertTrue(frame.jMenuToolsRecognize.isEnabled());
    assertTrue(frame.image.getPixel(2, 2));
    assertTrue(frame.image.getPixel(12, 2)); // grey 39% is black at 50%
    assertFalse(frame.image.getPixel(22, 2));

    // The threshold is taken from the shared settings when a page is loaded, so loading the same
    // file again now leaves the grey band white.
    frame.globalSettings.getReader().setBlackIntensity("30");
    choose(frame, frame.jMenuFileLoad, png);
    assertTrue(frame.image.getPixel(2, 2));
    assertFalse(frame.image.getPixel(12, 2));

    // newFile creates an empty file, which is no image, so loading ends in the failure status.
    choose(frame, frame.jMenuFileLoad, tmp.newFile("notes.png"));
    assertTrue(frame.statusBar.getText().startsWith("Loading failed: "));
  }

  /** Loads the page and recognises it against the learned square "a" and L "b". */
  void recognize(BufferedImage page) throws Exception {
    choose(frame, frame.jMenuFileLoad, save(page, tmp.newFile()));
    frame.models = learnedModels(tmp.getRoot());
    // Queued because Recognize may open a GlyphDialog that blocks until answered; callers then
    // wait either for that dialog or for doc.
    click(frame.jMenuToolsRecognize);
  }

  @Test public void recognizeAsksForUnknownGlyphAndBuildsOneBlockPerLine() throws Exception {
    // Two lines of shapes: square, L and cross in rows 27-52, then cross and square in rows
    // 90-113. Only the cross matches no model, so one GlyphDialog appears. Naming it c must also
    // cover the second cross, since no further dialog is answered.
    BufferedImage img = page(200, 140);
    square(img, 20, 30);
    ell(img, 60, 27);
    cross(img, 100, 28, 24);
    cross(img, 30, 90, 24);
    square(img, 80, 92);
    recognize(img);
    GlyphDialog dlg = showing(GlyphDialog.class);
    onEdt(() -> {
      dlg.CharNameComboBox.setSelectedItem("c");
      dlg.OKButton.doClick();
    });
    waitFor("document", () -> frame.doc != null);
    Document doc = frame.doc;
    // One block per text line, with characters left to right: a b c, then c a.
    assertEquals(2, doc.getBlockCount());
    assertEquals("abc", chars(doc.getBlock(0)));
    assertEquals("ca", chars(doc.getBlock(1)));
    assertTrue(frame.jMenuFileSaveAsTex.isEnabled());
  }

  @Test public void saveAsTexWritesFractionOverItsBar() throws Exception {
    // The square "a" above a 60-wide bar, with the L "b" below it, makes the fraction. A second
    // square at rows 50-69 sits level with the bar, to its right.
    BufferedImage img = page(180, 140);
    square(img, 60, 30);
    bar(img, 40, 60, 60);
    ell(img, 62, 70);
    square(img, 130, 50); // beside the fraction, not in its denominator
    recognize(img);
    waitFor("document", () -> frame.doc != null);
    File tex = new File(tmp.getRoot(), "page.tex");
    choose(frame, frame.jMenuFileSaveAsTex, tex);
    String text = new String(Files.readAllBytes(tex.toPath()));
    int over = text.indexOf("\\over");
    assertTrue(text, over > 0);
    assertTrue(text, text.lastIndexOf("a", over) > text.indexOf("$$"));
    // Scans right from \over, counting braces. The first unmatched } drops depth to -1 and marks
    // the end of the fraction's group. In a text like {a \over b} a, b lies before that brace and
    // the second a lies after it.
    int b = text.indexOf("b", over), depth = 0, end = over;
    assertTrue(text, b > over);
    while (depth >= 0 && ++end < text.length())
      depth += text.charAt(end) == '{' ? 1 : text.charAt(end) == '}' ? -1 : 0;
    assertTrue(text, b < end && text.indexOf("a", over) > end);
    assertTrue(text, text.endsWith("\\bye"));
  }

  @Test public void saveLearnedGlyphsLoadBack() throws Exception {
    choose(frame, frame.jMenuFileLoad, save(page(10, 10), tmp.newFile()));
    List models = learnedModels(tmp.getRoot());
    frame.models = models;
    File xml = new File(tmp.getRoot(), "glyphs.xml");
    choose(frame, frame.jMenuFileSaveLearned, xml);
    List loaded = frame.loadModels(xml.getPath());
    assertEquals(models.size(), loaded.size());
    for (int i = 0; i < models.size(); i++) {
      Glyph m = (Glyph) models.get(i), l = (Glyph) loaded.get(i);
      assertEquals(m.getName(), l.getName());
      assertEquals("Roman", l.getFont().getStyle());
      assertEquals(10, l.getFontSize());
      assertEquals(Arrays.asList(m.getPoints2()), Arrays.asList(l.getPoints2()));
    }

    frame.models = null; // none learned yet: Save Learned writes those of the glyph data file
    // Points the settings at the file just written, so the copy can be checked against a known
    // number of models.
    frame.globalSettings.getParser().setGlyphDataFile(xml.getPath());
    File copy = new File(tmp.getRoot(), "copy.xml");
    choose(frame, frame.jMenuFileSaveLearned, copy);
    assertEquals(models.size(), frame.loadModels(copy.getPath()).size());
  }

  @Test public void saveAsXmlReadsBack() throws Exception {
    Document doc = new Document();
    Block block = new Block();
    Font font = new Font();
    font.setSize("10");
    font.setType("Italic");
    font.setWeight("Normal");
    block.setFont(font);
    for (String name : new String[] {"x", "+", "y"}) {
      Char c = new Char();
      c.setName(name);
      block.addChar(c);
    }
    doc.addBlock(block);
    frame.doc = doc;
    frame.jMenuFileSaveAsXml.setEnabled(true); // as Recognize leaves it
    File xml = new File(tmp.getRoot(), "doc.xml");
    choose(frame, frame.jMenuFileSaveAsXml, xml);
    Document read = Document.unmarshal(xml);
    assertEquals(1, read.getBlockCount());
    assertEquals("Italic", read.getBlock(0).getFont().getType());
    assertEquals("10", read.getBlock(0).getFont().getSize());
    assertEquals("x+y", chars(read.getBlock(0)));

    byte[] saved = Files.readAllBytes(xml.toPath());
    // An empty document: had the overwrite gone ahead, the file's bytes would differ from those
    // saved.
    frame.doc = new Document();
    choose(frame, frame.jMenuFileSaveAsXml, xml);
    closeOptionPane(); // "Overwrite existing file?" closed, not answered
    assertArrayEquals(saved, Files.readAllBytes(xml.toPath()));
  }

  @Test public void settingsSaveWritesChangedValueAndCancelWritesNothing() throws Exception {
    File saved = new File(tmp.getRoot(), "settings.xml");
    // Settings are written to this temporary path instead of the frame's usual settings file.
    frame.SettingsName = saved.getPath();
    click(frame.jMenuToolsSettings);
    SettingsDialog cancelled = showing(SettingsDialog.class);
    onEdt(() -> cancelled.CancelButton.doClick());
    // This empty task runs after the cancel, so the menu action, which was waiting on the modal
    // dialog, finishes before the file is checked.
    onEdt(() -> {});
    assertFalse(saved.exists());

    click(frame.jMenuToolsSettings);
    SettingsDialog dlg = showing(SettingsDialog.class);
    onEdt(() -> {
      // The dialog starts from the shipped line distance of 5; after saving, only that value
      // differs from the shipped settings.
      assertEquals("5", dlg.LineDistanceTextField.getText());
      dlg.LineDistanceTextField.setText("7");
      dlg.OKButton.doClick();
    });
    onEdt(() -> {});
    Settings read = Settings.unmarshal(saved.getPath());
    assertEquals("7", read.getReader().getLinebreaker().getTreshold());
    assertEquals("50", read.getReader().getBlackIntensity());
    assertEquals("glyphs.xml", read.getParser().getGlyphDataFile());
    assertEquals("7", read.getParser().getMath().getScriptSize());
  }

  @Test public void aboutOpensFromHelpAndOkCloses() throws Exception {
    click(frame.jMenuHelpAbout);
    MainFrame_AboutBox about = showing(MainFrame_AboutBox.class);
    onEdt(() -> about.button1.doClick());
    waitFor("about box closed", () -> !about.isShowing());
  }

  @Test public void exitEndsTheProgram() throws Exception {
    // Grants every permission except exit, which turns System.exit into a SecurityException
    // carrying the status.
    System.setSecurityManager(new SecurityManager() {
      public void checkPermission(Permission p) {}
      public void checkExit(int status) { throw new SecurityException("exit " + status); }
    });
    try {
      onEdt(() -> frame.jMenuFileExit.doClick());
      fail("no exit");
    } catch (InvocationTargetException e) {
      assertEquals("exit 0", e.getCause().getMessage());
    } finally {
      System.setSecurityManager(null);
    }
  }
}
