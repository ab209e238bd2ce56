/*
 * Drives the window through a real Mod4 by calling its listener methods with hand-made events. It
 * then checks the static parameters in Mod4State, the input panel's sliders and text fields, the
 * curl text in state.sOutput and the colours the plot paints. Because Mod4State keeps the
 * parameters in static fields, each test resets them first and disposes every frame afterwards.
 * The helpers choose, slide and type set the widget the way a user would before they deliver the
 * event, so the listener reads the new value. The last test runs a second JVM to check that
 * closing the window ends the program.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The window at work, through a real Mod4 and its listener methods. Needs a display (xvfb-run).
class Mod4Test {

  Mod4 m4;

  /**
   * Starts every test from a = b = m = n = 1, with m and n in 0..5, whatever an earlier test left
   * behind.
   */
  @BeforeEach
  void startValues() {
    // Mod4State keeps the parameters in static fields
    Mod4State.aVal = Mod4State.bVal = Mod4State.mVal = Mod4State.nVal = 1.0;
    Mod4State.mMin = Mod4State.nMin = 0.0;
    Mod4State.mMax = Mod4State.nMax = 5.0;
  }

  /**
   * Disposes all frames, including those that Mod4.main opened, so windows do not pile up from one
   * test to the next.
   */
  @AfterEach
  void close() {
    for (Frame f : Frame.getFrames()) {
      f.dispose();
    }
  }

  /**
   * The item strings are literals, which Java interns, so they are the same objects that Mod4Input
   * added to the Choice.
   */
  void choose(String item) {
    m4.inputPanel.ch.select(item);
    m4.itemStateChanged(new ItemEvent(m4.inputPanel.ch, ItemEvent.ITEM_STATE_CHANGED, item,
                                      ItemEvent.SELECTED));
  }

  /**
   * The value is set on the scrollbar first because updateParamA and its siblings read it with
   * getValue, not from the event. For a and b the value is ten times the parameter.
   */
  void slide(Scrollbar s, int value) {
    s.setValue(value);
    m4.adjustmentValueChanged(new AdjustmentEvent(s, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
                                                  AdjustmentEvent.TRACK, value));
  }

  /**
   * Sets the text before firing because adjust reads the typed value from the field itself.
   */
  void type(TextField t, String text) {
    t.setText(text);
    m4.actionPerformed(new ActionEvent(t, ActionEvent.ACTION_PERFORMED, text));
  }

  /**
   * Builds the exact string that Mod4Info.displayCurl writes, so tests can compare it with
   * state.sOutput.
   */
  static String curl(String c1, String x, String c2, String y) {
    return "curl F = (" + c1 + " " + x + " - " + c2 + " " + y + ") " + STR.ZHAT + "z" + STR.ENDZHAT;
  }

  static String sup(String s) {
    return STR.SUP + s + STR.ENDSUP;
  }

  // colours of the colour table found in the painted plot
  Set<Color> arrowColours() {
    // paint sizes its drawing from the panel, so this image only clips the result. Background and
    // axis colours are counted only if the colour table also contains them.
    BufferedImage im = new BufferedImage(576, 541, BufferedImage.TYPE_INT_RGB);
    m4.plotPanel.paint(im.getGraphics());
    Set<Color> table = new HashSet<>(Arrays.asList(m4.state.colorTable));
    Set<Color> found = new HashSet<>();
    for (int x = 0; x < im.getWidth(); x++) {
      for (int y = 0; y < im.getHeight(); y++) {
        Color c = new Color(im.getRGB(x, y));
        if (table.contains(c)) {
          found.add(c);
        }
      }
    }
    return found;
  }

  @Test
  void startShowsTitleInputPlotAndCurlOfThePolynomial() throws Exception {
    // Runs main on the event thread and waits, so the frame exists before the search below.
    EventQueue.invokeAndWait(() -> Mod4.main(new String[0]));
    m4 = (Mod4) Arrays.stream(Frame.getFrames()).filter(f -> f instanceof Mod4 && f.isVisible()).findFirst().get();
    assertTrue(m4.isShowing());
    assertEquals("Module 3.4", m4.titlePanel.titulo);
    assertEquals("Curl", m4.titlePanel.titulo2);
    for (Component c : new Component[] {m4.titlePanel, m4.inputPanel, m4.plotPanel, m4.infoPanel}) {
      assertSame(m4, c.getParent());
      assertTrue(c.isShowing());
    }
    assertEquals(" polynomial", m4.inputPanel.ch.getSelectedItem());
    // For the polynomial with m = n = 1, coeff1 = b*n = 1 and exp1 = n - 1 = 0.
    assertEquals(curl("1", "x" + sup("0"), "1", "y" + sup("0")), m4.state.sOutput);
    // The curl is 1 - 1 = 0 at every point, so minCurl equals maxCurl and every arrow takes
    // colorTable[0].
    assertEquals(1, arrowColours().size());
  }

  @Test
  void choosingAFieldSwapsTheSliderPairRangesAndCurl() {
    m4 = new Mod4();
    // This 5 stays on sliderM_other while the sinusoidal pair is shown.
    slide(m4.inputPanel.sliderM, 5);
    choose(" sinusoidal");
    assertEquals(Mod4State.sinusoidal, m4.state.currentFunction);
    assertSame(m4.inputPanel.sliderM_sin, m4.inputPanel.sliderM);
    assertSame(m4.inputPanel.sliderN_sin, m4.inputPanel.sliderN);
    assertTrue(m4.inputPanel.sliderM_sin.isVisible());
    assertFalse(m4.inputPanel.sliderM_other.isVisible());
    assertEquals(-10, m4.inputPanel.sliderM.getMinimum());
    // The maximum sits one above the top of the range, and the visible amount of 1 lets the slider
    // reach that top.
    assertEquals(10, m4.inputPanel.sliderM.getMaximum() - m4.inputPanel.sliderM.getVisibleAmount());
    // sliderM_sin still holds the 1 it was built with, and showSliders takes m from the pair that
    // is shown.
    assertEquals(1.0, Mod4State.mVal);
    assertTrue(m4.inputPanel.function.contains("sin(m y)"));
    assertEquals(curl("1", "cos(1 x)", "1", "cos(1 y)"), m4.state.sOutput);

    // back to the other pair, whose m of 5 is clamped into -3..3
    choose(" exponential");
    assertEquals(Mod4State.exponential, m4.state.currentFunction);
    assertSame(m4.inputPanel.sliderM_other, m4.inputPanel.sliderM);
    assertEquals(-3, m4.inputPanel.sliderM.getMinimum());
    assertEquals(3.0, Mod4State.mVal);
    assertEquals("3", m4.inputPanel.textM.getText());
    // The exponential powers do not drop, so exp2 = m = 3 and coeff2 = a*m = 3.
    assertEquals(curl("1", "e" + sup("1 x"), "3", "e" + sup("3 y")), m4.state.sOutput);
  }

  @Test
  void movingSlidersUpdatesParametersTextsAndCurl() {
    m4 = new Mod4();
    slide(m4.inputPanel.sliderA, -25);
    slide(m4.inputPanel.sliderN, 3);
    assertEquals(-2.5, Mod4State.aVal);
    assertEquals("-2.5", m4.inputPanel.textA.getText());
    assertEquals(3.0, Mod4State.nVal);
    assertEquals("3", m4.inputPanel.textN.getText());
    // coeff1 = b*n = 3 and exp1 = 3 - 1 = 2; coeff2 = a*m = -2.5 and exp2 = 0.
    assertEquals(curl("3", "x" + sup("2"), "-2.5", "y" + sup("0")), m4.state.sOutput);
    assertEquals(3.0, Mod4State.coeff1);
    assertEquals(2.0, Mod4State.exp1);
  }

  @Test
  void typedValuesAreRoundedClampedOrRefused() {
    m4 = new Mod4();
    type(m4.inputPanel.textM, "2");
    assertEquals(2, m4.inputPanel.sliderM.getValue());
    assertEquals(2.0, Mod4State.mVal);
    assertEquals(curl("1", "x" + sup("0"), "2", "y" + sup("1")), m4.state.sOutput);

    // 9 is clamped to the m maximum, 5 here.
    type(m4.inputPanel.textM, "9");
    assertEquals(5.0, Mod4State.mVal);
    assertEquals(5, m4.inputPanel.sliderM.getValue());
    assertEquals("5", m4.inputPanel.textM.getText());

    // The text is trimmed and parsed to 2.56, then 25.6 on the slider rounds to 26, which reads
    // back as 2.6.
    type(m4.inputPanel.textA, " 2.56 ");
    assertEquals(2.6, Mod4State.aVal);
    assertEquals(26, m4.inputPanel.sliderA.getValue());
    assertEquals("2.6", m4.inputPanel.textA.getText());

    // Both strings make parseDouble throw, so adjust keeps 2.6 and writes it back into the field.
    for (String text : new String[] {"abc", ""}) {
      type(m4.inputPanel.textA, text);
      assertEquals(2.6, Mod4State.aVal);
      assertEquals(26, m4.inputPanel.sliderA.getValue());
      assertEquals("2.6", m4.inputPanel.textA.getText());
    }
  }

  @Test
  void enteringAFieldSelectsItAndLeavingItAppliesAChange() {
    m4 = new Mod4();
    TextField textB = m4.inputPanel.textB;
    m4.focusGained(new FocusEvent(textB, FocusEvent.FOCUS_GAINED));
    assertEquals("1", textB.getSelectedText());

    textB.setText("-30");
    // -30 is clamped to the b minimum of -10, which the slider holds as -100. The curl's first
    // coefficient is b*n = -10.
    m4.focusLost(new FocusEvent(textB, FocusEvent.FOCUS_LOST));
    assertEquals(-10.0, Mod4State.bVal);
    assertEquals(-100, m4.inputPanel.sliderB.getValue());
    assertEquals("-10", textB.getText());
    assertEquals(curl("-10", "x" + sup("0"), "1", "y" + sup("0")), m4.state.sOutput);
  }

  @Test
  void plotColoursArrowsByCurl() {
    m4 = new Mod4();
    // curl F = 1 - 2y varies over the grid
    type(m4.inputPanel.textM, "2");
    assertTrue(arrowColours().size() > 1);

    // a = b = 0: no field, no arrows
    type(m4.inputPanel.textA, "0");
    type(m4.inputPanel.textB, "0");
    // With a = b = 0 the longest arrow has length 0, so arrowScale is 0, every tip equals its tail
    // and paint skips every arrow.
    assertEquals(0, arrowColours().size());
  }

  /**
   * Runs in a child JVM: it sends WINDOW_CLOSING to each frame on the event thread, then sleeps
   * well past the parent's 30-second wait.
   */
  public static class CloseWindow {
    public static void main(String[] args) throws Exception {
      Mod4.main(args);
      EventQueue.invokeAndWait(() -> {
        for (Frame f : Frame.getFrames()) {
          f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
        }
      });
      Thread.sleep(60000);  // the process must end before this
    }
  }

  @Test
  void closingTheWindowEndsTheProgram() throws Exception {
    Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                                   "-cp", System.getProperty("java.class.path"),
                                   "Mod4Test$CloseWindow").inheritIO().start();
    // waitFor returns false on timeout. The child is killed either way, and ended is checked
    // before the exit code is.
    boolean ended = p.waitFor(30, TimeUnit.SECONDS);
    p.destroyForcibly();
    assertTrue(ended);
    assertEquals(0, p.exitValue());
  }
}
