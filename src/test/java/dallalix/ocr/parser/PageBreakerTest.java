/*
 * Checks how PageBreaker splits a drawn page into lines and how a Line splits into glyphs, using
 * shapes from Gui. A line spans the whole breaking area across but only its inked rows down. Glyph
 * rectangles keep page coordinates.
 */
package dallalix.ocr.parser;

import static dallalix.Gui.*;
import static org.junit.Assert.*;

import dallalix.ocr.reader.Glyph;
import dallalix.ocr.reader.Line;
import dallalix.ocr.reader.ocrImage;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PageBreakerTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  ocrImage image(BufferedImage img) throws Exception {
    return new ocrImage(save(img, tmp.newFile("page.png")).getPath());
  }

  @Test public void linesOfAnAreaOffTheOriginReachingItsBottom() throws Exception {
    BufferedImage img = page(200, 140);
    square(img, 20, 30); // above the area
    square(img, 80, 62);
    square(img, 40, 90); // its last row is the area's last
    PageBreaker pb = new PageBreaker(image(img));
    // The area covers rows 60-109, so the square at rows 30-49 is left out, and the one at rows
    // 90-109 ends on the area's last row.
    pb.constructLines(new Rectangle(10, 60, 150, 50));
    assertEquals(2, pb.getLines().size());
    assertEquals(new Rectangle(10, 62, 150, 20), ((Line) pb.getLines().get(0)).getRectangle());
    Line last = (Line) pb.getLines().get(1);
    assertEquals(new Rectangle(10, 90, 150, 20), last.getRectangle());
    assertEquals(new Rectangle(40, 90, 20, 20), last.getGlyphs()[0].getRectangle());
  }

  @Test public void glyphsSharingTheLeftEdgeAreBothKept() throws Exception {
    BufferedImage img = page(100, 80);
    // Both shapes start at x 20, yet they must stay two glyphs in the first line.
    bar(img, 20, 10, 21); // top + width = 31
    ell(img, 20, 15);     // top + width = 31
    assertEquals(2, ((Line) breakPage(image(img)).getLines().get(0)).getGlyphCount());
  }

  @Test public void slowConstructionKeepsGlyphsLeftToRight() throws Exception {
    BufferedImage img = page(100, 60);
    bar(img, 30, 2, 3);
    // The slash runs from (40,10) down-left to (21,29), its pixels touching only at corners. It
    // must form one glyph whose left edge, 21, comes before the bar's 30, although its top starts
    // right of the bar.
    for (int k = 0; k < 20; k++) img.setRGB(40 - k, 10 + k, Color.black.getRGB()); // a slash growing left
    Line line = new Line(new Rectangle(0, 0, 100, 60), image(img));
    line.constructGlyphsSlow();
    Glyph[] glyphs = line.getGlyphs();
    assertEquals(2, glyphs.length);
    assertEquals(21, glyphs[0].getRectangle().x);
    assertEquals(30, glyphs[1].getRectangle().x);
  }
}
