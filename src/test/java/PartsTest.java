/*
 * Checks on their own the helpers the window draws with. These are MathPow.pow's sign rule, the
 * arrowhead points MyArrows builds from a tip and tail, how STR.parseString splits marked-up text,
 * and the x positions STR.displayString returns. The drawing tests paint into BufferedImage
 * graphics, so they need no window. TheFonts is set through static calls, so each test that
 * changes it sets the old fonts back.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

// The rules the window rests on: powers, arrowheads and STR's markup.
class PartsTest {

  @Test
  void mathPowSignFollowsTheExponent() {
    assertEquals(8.0, MathPow.pow(2, 3));
    assertEquals(-8.0, MathPow.pow(-2, 3));
    // With an integer exponent the result is the ordinary power, so (-2)^-1 = -0.5 and (-2)^4 =
    // 16.
    assertEquals(-0.5, MathPow.pow(-2, -1));
    assertEquals(16.0, MathPow.pow(-2, 4));
    assertEquals(0.0625, MathPow.pow(-2, -4));
    assertEquals(1.0, MathPow.pow(-2, 0));
    // a fractional exponent takes the power of the magnitude, negated
    assertEquals(-2.0, MathPow.pow(-4, 0.5));
  }

  @Test
  void arrowHeadPointsBackFromTheTip() {
    Point[] head = MyArrows.getArrowHeadPts(new Point(10, 0), new Point(0, 0));
    // With the tip at (10,0) and the tail at (0,0), the head's base points lie 7 pixels back from
    // the tip and 3 to either side, and the tip comes last.
    assertArrayEquals(new Point[] {new Point(3, -3), new Point(3, 3), new Point(10, 0)}, head);
  }

  @Test
  void parseStringSplitsAtTheEarliestDelimiter() {
    // BOLD comes before ITAL, so str1 is the text before it, str2 the text inside it, and
    // nextIndex lands just past ENDBOLD.
    PARSEinfo p = STR.parseString("a" + STR.BOLD + "b" + STR.ENDBOLD + "c" + STR.ITAL + "d");
    assertEquals(PARSEinfo.BOLD, p.delimType);
    assertEquals("a", p.str1);
    assertEquals("b", p.str2);
    assertEquals(("a" + STR.BOLD + "b" + STR.ENDBOLD).length(), p.nextIndex);

    // a missing end delimiter runs to the end of the text
    p = STR.parseString("x" + STR.SUP + "2 y");
    assertEquals(PARSEinfo.SUP, p.delimType);
    assertEquals("2 y", p.str2);
    assertEquals(("x" + STR.SUP + "2 y").length(), p.nextIndex);

    p = STR.parseString("plain");
    // With no delimiter, the whole text goes into str1.
    assertEquals(PARSEinfo.NO_DELIMITER, p.delimType);
    assertEquals("plain", p.str1);
  }

  @Test
  void displayStringReturnsTheXAfterTheText() {
    TheFonts.setOldFonts();
    Graphics g = new BufferedImage(200, 50, BufferedImage.TYPE_INT_RGB).getGraphics();
    Font font = new Font("Sanserif", Font.PLAIN, 14);
    g.setFont(font);
    FontMetrics fm = g.getFontMetrics();
    FontMetrics small = g.getFontMetrics(font.deriveFont(11f));

    // From x = 10 it adds the width of "x", a 1-pixel gap, "2" in the 11-point font, a gap, then "
    // y" and a final gap.
    assertEquals(10 + fm.stringWidth("x") + 1 + small.stringWidth("2") + 1 + fm.stringWidth(" y") + 1,
                 STR.displayString("x" + STR.SUP + "2" + STR.ENDSUP + " y", g, 10, 30));
  }

  @Test
  void phiHatDrawsTheHatOverAnyLetter() {
    TheFonts.setOldFonts();
    BufferedImage hat = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
    BufferedImage bold = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
    Graphics g = hat.getGraphics();
    g.setFont(new Font("Sanserif", Font.PLAIN, 14));
    int x = STR.displayString(STR.PHIHAT + "r" + STR.ENDPHIHAT, g, 10, 30);
    g = bold.getGraphics();
    g.setFont(new Font("Sanserif", Font.PLAIN, 14));
    // PHIHAT over r advances exactly as far as bold r, yet the pixels below differ, so the hat is
    // drawn on top of the letter.
    assertEquals(STR.displayString(STR.BOLD + "r" + STR.ENDBOLD, g, 10, 30), x);

    int[] withHat = hat.getRGB(0, 0, 60, 40, null, 0, 60);
    assertFalse(Arrays.equals(withHat, bold.getRGB(0, 0, 60, 40, null, 0, 60)));
  }

  @Test
  void boldItalicSectionUsesTheNewFonts() {
    Font plain = new Font("Sanserif", Font.PLAIN, 14);
    // The bold-italic section takes the third font's family, Monospaced, in bold italic.
    TheFonts.setNewFonts(plain, new Font("Serif", Font.PLAIN, 14),
                         new Font("Monospaced", Font.ITALIC, 14));
    try {
      Graphics g = new BufferedImage(200, 50, BufferedImage.TYPE_INT_RGB).getGraphics();
      g.setFont(plain);
      FontMetrics boldItalic = g.getFontMetrics(new Font("Monospaced", Font.BOLD | Font.ITALIC, 14));
      assertEquals(10 + g.getFontMetrics().stringWidth("a") + 1 + boldItalic.stringWidth("bcd") + 1,
                   STR.displayString("a" + STR.BOLDITAL + "bcd" + STR.ENDBOLDITAL, g, 10, 30));
    } finally {
      // Restores the old fonts so that later tests measure widths with the same fonts.
      TheFonts.setOldFonts();
    }
  }
}
