/*
 * Checks the TeX that xml2tex writes for documents made in two ways. Some are parsed by MathParser
 * from a drawn page whose glyphs get hand-set recognitions. Others are built block by block. A
 * last test pins down Constants.isCharacter.
 */
package dallalix.ocr.parser;

import static dallalix.Gui.*;
import static org.junit.Assert.*;

import dallalix.ocr.Constants;
import dallalix.ocr.model.doc.Block;
import dallalix.ocr.model.doc.Char;
import dallalix.ocr.model.doc.Document;
import dallalix.ocr.model.doc.Font;
import dallalix.ocr.reader.Glyph;
import dallalix.ocr.reader.Line;
import dallalix.ocr.reader.ocrImage;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Xml2texTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Writes the document through saveAsTex to a fresh temporary file and returns the file's text.
   */
  String tex(Document doc) throws Exception {
    File file = tmp.newFile();
    new xml2tex(doc).saveAsTex(file);
    return new String(Files.readAllBytes(file.toPath()));
  }

  static Block block(String type, String... names) {
    Block block = new Block();
    Font font = new Font();
    font.setType(type);
    block.setFont(font);
    for (String name : names) {
      Char c = new Char();
      c.setName(name);
      block.addChar(c);
    }
    return block;
  }

  /**
   * A model carrying only a name and a font, which is enough to be set as a glyph's recognition.
   */
  static Glyph model(String name, String style, int size) {
    Glyph model = new Glyph();
    model.setName(name);
    model.setFont(font(style, size));
    return model;
  }

  @Test public void sumWithSmallGlyphAboveIsWrittenAsSumWithSuperscript() throws Exception {
    BufferedImage img = page(140, 120);
    // A 30-pixel cross at x 30-59, rows 40-69, and a 9-pixel one at x 55-63, rows 30-38. The small
    // one ends above the big one's top and lies right of its centre, where a superscript goes.
    cross(img, 30, 40, 30); // the sum sign
    cross(img, 55, 30, 9);
    ocrImage image = new ocrImage(save(img, tmp.newFile("sum.png")).getPath());
    PageBreaker pb = breakPage(image);
    Glyph[] glyphs = ((Line) pb.getLines().get(0)).getGlyphs();
    assertEquals(2, glyphs.length);
    // Recognitions are set by hand, the sum at size 10 and n at size 7, so only the parser and the
    // writer are tested.
    glyphs[0].setRecoginzed(model("sum", "math", 10));
    glyphs[1].setRecoginzed(model("n", "math", 7));
    MathParser mp = new MathParser(pb);
    mp.parse();
    assertTrue(tex(mp.getDocument()).contains("\\sum ^{n}"));
  }

  @Test public void textBlocksKeepRightParenthesesAndSpaceAfterFontCommand() throws Exception {
    Document doc = new Document();
    doc.addBlock(block("Roman", "(", "a", ")"));
    doc.addBlock(block("Italic", "a", "b"));
    String text = tex(doc);
    // The Roman block comes out braced with its closing parenthesis kept. The Italic one gets \it
    // followed by a space before its letters.
    assertTrue(text, text.contains("{(a)}"));
    assertTrue(text, text.contains("{\\it ab}"));
  }

  @Test public void onlyOneLetterOrDigitIsACharacter() {
    assertTrue(Constants.isCharacter("x") && Constants.isCharacter("Q") && Constants.isCharacter("7"));
    assertFalse(Constants.isCharacter("Sigma"));
    assertFalse(Constants.isCharacter("12"));
  }
}
