import java.awt.Choice;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Label;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.text.DecimalFormat;

/**
 * Input panel: the list of vector fields, the formula of the field on show, and a slider with a
 * text field for each parameter a, b, m, n. a and b move in steps of 0.1, m and n in whole steps;
 * the sinusoidal field has its own pair of m and n sliders.
 */
public class Mod4Input extends Panel {

  private static final Color bgcolor = new Color(236,236,236);

  Mod4State state;
  public Choice ch;
  public Scrollbar sliderA, sliderB;
  public Scrollbar sliderM_other, sliderN_other, sliderM_sin, sliderN_sin;
  // the m and n pair on show, one of the two above
  public Scrollbar sliderM, sliderN;
  public TextField textA, textB, textM, textN;
  String function;	// formula of the field on show, in STR markup

  DecimalFormat dec = new DecimalFormat("###.#");
  DecimalFormat dec2 = new DecimalFormat("##");

  public Mod4Input(Mod4State state) {

    this.state = state;
    setLayout(null);
    setBackground(bgcolor);

    Label lab = new Label("Vector field: ",Label.RIGHT);
    lab.setFont(TheFonts.sanSerif12);
    lab.setBounds(20,15,100,24);
    add(lab);

    ch = new Choice();
    ch.setFont(TheFonts.sanSerif12);
    // Mod4.itemStateChanged compares the selected item with these literals by reference.
    ch.addItem(" polynomial");
    ch.addItem(" exponential");
    ch.addItem(" sinusoidal");
    ch.setBounds(125,15,150,24);
    add(ch);

    addLabel("a",Mod4State.color1,140);
    addLabel("b",Mod4State.color2,200);
    addLabel("m",Mod4State.color3,260);
    addLabel("n",Mod4State.color4,320);

    // The a and b sliders hold ten times the parameter, so a slider value of -25 stands for -2.5.
    // The m and n sliders hold the parameter itself.
    sliderA = addSlider(Mod4State.aVal,Mod4State.aMin,Mod4State.aMax,10,140);
    sliderB = addSlider(Mod4State.bVal,Mod4State.bMin,Mod4State.bMax,10,200);
    sliderM_other = addSlider(Mod4State.mVal,Mod4State.mnMin,Mod4State.mnMax,1,260);
    sliderN_other = addSlider(Mod4State.nVal,Mod4State.mnMin,Mod4State.mnMax,1,320);
    // The sinusoidal pair starts on its own range. showSliders later narrows whichever pair is
    // shown to Mod4State.mMin..mMax and nMin..nMax.
    sliderM_sin = addSlider(Mod4State.mVal,Mod4State.mnMinSin,Mod4State.mnMaxSin,1,260);
    sliderN_sin = addSlider(Mod4State.nVal,Mod4State.mnMinSin,Mod4State.mnMaxSin,1,320);

    textA = addText(dec.format(Mod4State.aVal),140);
    textB = addText(dec.format(Mod4State.bVal),200);
    textM = addText(dec2.format(Mod4State.mVal),260);
    textN = addText(dec2.format(Mod4State.nVal),320);

    // This sets sliderM and sliderN, which stay null until then and which updateParamM,
    // updateParamN and the adjust methods read.
    layoutPolynomialEqn();

  }

  private void addLabel(String s, Color c, int y) {
    Label lab = new Label(s,Label.CENTER);
    lab.setFont(TheFonts.bold14);
    lab.setForeground(c);
    lab.setBounds(20,y,30,20);
    add(lab);
  }

  // A slider holds the parameter times scale; its visible amount of 1 makes max reachable.
  private Scrollbar addSlider(double value, double min, double max, int scale, int y) {
    // For a range of -10..10 at scale 10, the slider runs from -100 to a maximum of 101. With a
    // visible amount of 1, its largest value is 100.
    Scrollbar s = new Scrollbar(Scrollbar.HORIZONTAL,(int) Math.round(value*scale),1,
				(int) Math.round(min*scale),(int) Math.round(max*scale)+1);
    s.setBounds(60,y,290,20);
    add(s);
    return s;
  }

  private TextField addText(String s, int y) {
    TextField t = new TextField(s);
    t.setFont(TheFonts.sanSerif12);
    t.setBounds(365,y-2,60,24);
    add(t);
    return t;
  }


  // sliders moved

  public void updateParamA() {
    // Dividing by 10.0 undoes the scale of 10 given in addSlider.
    Mod4State.aVal = sliderA.getValue()/10.0;
    textA.setText(dec.format(Mod4State.aVal));
  }

  public void updateParamB() {
    Mod4State.bVal = sliderB.getValue()/10.0;
    textB.setText(dec.format(Mod4State.bVal));
  }

  public void updateParamM() {
    Mod4State.mVal = sliderM.getValue();
    textM.setText(dec2.format(Mod4State.mVal));
  }

  public void updateParamN() {
    Mod4State.nVal = sliderN.getValue();
    textN.setText(dec2.format(Mod4State.nVal));
  }


  // values typed

  public void adjustSliderA() {
    Mod4State.aVal = adjust(textA,sliderA,Mod4State.aVal,Mod4State.aMin,Mod4State.aMax,10,dec);
  }

  public void adjustSliderB() {
    Mod4State.bVal = adjust(textB,sliderB,Mod4State.bVal,Mod4State.bMin,Mod4State.bMax,10,dec);
  }

  public void adjustSliderM() {
    // m and n are clamped to the range of the field on show, which Mod4 sets, not to the range the
    // slider was built with.
    Mod4State.mVal = adjust(textM,sliderM,Mod4State.mVal,Mod4State.mMin,Mod4State.mMax,1,dec2);
  }

  public void adjustSliderN() {
    Mod4State.nVal = adjust(textN,sliderN,Mod4State.nVal,Mod4State.nMin,Mod4State.nMax,1,dec2);
  }

  // Returns the typed number clamped to min..max and rounded to the slider's step, after setting
  // it on the slider; text that is no number keeps the old value. The field shows the result.
  private double adjust(TextField t, Scrollbar s, double val, double min, double max, int scale,
			DecimalFormat d) {
    try {
      // Clamping comes before rounding, so 9 on a 0..5 range gives 5. The trim lets " 2.56 "
      // through, and empty text fails to parse like any other non-number.
      double typed = Math.max(min,Math.min(max,Double.parseDouble(t.getText().trim())));
      // Reading back from the slider puts the value on the step grid: 2.56 becomes 25.6, then 26,
      // then 2.6.
      s.setValue((int) Math.round(typed*scale));
      val = s.getValue()/(double) scale;
    } catch (NumberFormatException e) {
    }
    // On unparsable text, this puts the old value back in the field.
    t.setText(d.format(val));
    return val;
  }


  // choice of field: Mod4 sets Mod4State.mMin..mMax and nMin..nMax first

  public void layoutPolynomialEqn() {
    showSliders(sliderM_other,sliderN_other);
    function = "F = a y" + STR.SUP + "m" + STR.ENDSUP + " " + STR.XHAT + "x" + STR.ENDXHAT
      + " + b x" + STR.SUP + "n" + STR.ENDSUP + " " + STR.YHAT + "y" + STR.ENDYHAT;
  }

  public void layoutExponentialEqn() {
    showSliders(sliderM_other,sliderN_other);
    function = "F = a e" + STR.SUP + "m y" + STR.ENDSUP + " " + STR.XHAT + "x" + STR.ENDXHAT
      + " + b e" + STR.SUP + "n x" + STR.ENDSUP + " " + STR.YHAT + "y" + STR.ENDYHAT;
  }

  public void layoutSinusoidalEqn() {
    showSliders(sliderM_sin,sliderN_sin);
    function = "F = a sin(m y) " + STR.XHAT + "x" + STR.ENDXHAT
      + " + b sin(n x) " + STR.YHAT + "y" + STR.ENDYHAT;
  }

  // Shows the given pair alone, over the current m and n ranges, and takes its values.
  private void showSliders(Scrollbar m, Scrollbar n) {
    sliderM = m;
    sliderN = n;
    sliderM_other.setVisible(m == sliderM_other);
    sliderN_other.setVisible(n == sliderN_other);
    sliderM_sin.setVisible(m == sliderM_sin);
    sliderN_sin.setVisible(n == sliderN_sin);
    // setValues clamps the value into the new range
    m.setValues(m.getValue(),1,(int) Mod4State.mMin,(int) Mod4State.mMax+1);
    n.setValues(n.getValue(),1,(int) Mod4State.nMin,(int) Mod4State.nMax+1);
    // The clamped values become mVal and nVal, so changing the field can change the parameters
    // themselves.
    updateParamM();
    updateParamN();
  }

  public void displayFunction() {
    repaint();
  }

  public void paint(Graphics g) {

    ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				      RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(Color.black);
    g.setFont(TheFonts.sanSerif14);
    STR.displayString(function,g,30,90);

  }

} // end Mod4Input.java
