/*
 * Exercises the dialog that MainFrame.showRecognizeDialog opens to name an unknown glyph. Before
 * each test, that call is queued on the event thread, and the test thread waits until the
 * GlyphDialog shows. The glyph the call returns later lands in answer. One test creates the name
 * alpha through AddCharDialog and follows it into the returned glyph. The other submits an empty
 * name, dismisses the refusal and checks that the dialog keeps its old name.
 */
package dallalix;

import static dallalix.Gui.*;
import static org.junit.Assert.*;

import dallalix.ocr.reader.Glyph;

import java.awt.Window;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GlyphDialogTest {
  MainFrame frame;
  /**
   * Written on the event thread and polled from the test thread.
   */
  AtomicReference<Glyph> answer = new AtomicReference<Glyph>();
  GlyphDialog dlg;

  @Before public void ask() throws Exception {
    frame = onEdt(() -> new MainFrame());
    Glyph unknown = new Glyph(3, 4);
    // Queued rather than waited for, because the call returns only after the dialog closes, and
    // the test must first find and drive that dialog.
    SwingUtilities.invokeLater(() -> {
      try {
        answer.set(frame.showRecognizeDialog(unknown));
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    });
    dlg = showing(GlyphDialog.class);
  }

  @After public void close() throws Exception {
    onEdt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
  }

  @Test public void newCharacterNamesTheGlyph() throws Exception {
    SwingUtilities.invokeLater(dlg.NewButton::doClick);
    AddCharDialog add = showing(AddCharDialog.class);
    onEdt(() -> {
      add.CharNameField.setText("alpha");
      add.TeXCommandField.setText("\\alpha");
      add.OKButton.doClick();
    });
    waitFor("new name", () -> !add.isShowing());
    onEdt(() -> {
      assertEquals("alpha", dlg.getGlyphName());
      dlg.OKButton.doClick();
    });
    waitFor("answer", () -> answer.get() != null);
    assertEquals("alpha", answer.get().getName());
  }

  @Test public void emptyNameIsRefusedAndNameStays() throws Exception {
    String before = onEdt(() -> dlg.getGlyphName());
    SwingUtilities.invokeLater(dlg.NewButton::doClick);
    AddCharDialog add = showing(AddCharDialog.class);
    // Queued because clicking OK with no name opens the refusal box, which holds the event thread
    // until closeOptionPane dismisses it.
    SwingUtilities.invokeLater(() -> {
      add.TeXCommandField.setText("\\alpha");
      add.OKButton.doClick();
    });
    closeOptionPane(); // the refusal
    onEdt(() -> {
      assertTrue(add.isShowing());
      add.CancelButton.doClick();
    });
    waitFor("closed", () -> !add.isShowing());
    onEdt(() -> assertEquals(before, dlg.getGlyphName()));
  }
}
