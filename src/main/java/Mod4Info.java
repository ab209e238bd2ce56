import java.awt.BorderLayout;
import java.awt.Panel;
import java.text.DecimalFormat;

/**
 * Curl panel: works out the curl of the field on show and writes it, in STR markup, to
 * state.sOutput, which its NewOutputCanvas2 draws.
 */
public class Mod4Info extends Panel {

  Mod4State state;
  NewOutputCanvas2 outputCanvas;

  DecimalFormat dec = new DecimalFormat("###.#");
  DecimalFormat dec2 = new DecimalFormat("##");

  public Mod4Info(Mod4State state) {

    this.state = state;
    setLayout(new BorderLayout());
    outputCanvas = new NewOutputCanvas2(state);
    add(outputCanvas);

  }

  // curl F = dFy/dx - dFx/dy, along z
  public void displayCurl() {

    String xPart, yPart;

    // Each field's derivative brings its n or m out as a factor, so one pair of coefficients
    // serves all three fields. With b = 1 and n = 3, coeff1 is 3.
    Mod4State.coeff1 = Mod4State.bVal*Mod4State.nVal;
    Mod4State.coeff2 = Mod4State.aVal*Mod4State.mVal;
    // the polynomial's powers drop by one
    int drop = state.currentFunction == Mod4State.polynomial ? 1 : 0;
    // For the exponential and sinusoidal fields, exp1 and exp2 are the factors inside e or cos,
    // and differentiation leaves those factors unchanged.
    Mod4State.exp1 = Mod4State.nVal - drop;
    Mod4State.exp2 = Mod4State.mVal - drop;
    String exp1 = dec2.format(Mod4State.exp1);
    String exp2 = dec2.format(Mod4State.exp2);

    if (state.currentFunction == Mod4State.exponential) {
      xPart = "e" + STR.SUP + exp1 + " x" + STR.ENDSUP;
      yPart = "e" + STR.SUP + exp2 + " y" + STR.ENDSUP;
    } else if (state.currentFunction == Mod4State.sinusoidal) {
      xPart = "cos(" + exp1 + " x)";
      yPart = "cos(" + exp2 + " y)";
    } else {
      xPart = "x" + STR.SUP + exp1 + STR.ENDSUP;
      yPart = "y" + STR.SUP + exp2 + STR.ENDSUP;
    }

    state.sOutput = "curl F = (" + dec.format(Mod4State.coeff1) + " " + xPart + " - "
      + dec.format(Mod4State.coeff2) + " " + yPart + ") " + STR.ZHAT + "z" + STR.ENDZHAT;
    outputCanvas.repaint();

  }

} // end Mod4Info.java
