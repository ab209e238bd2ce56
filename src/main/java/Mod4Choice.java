/*
 * Shows a right-aligned label beside a drop-down list of fixed function formulas, and paints a
 * two-pixel bevel around the panel. The constructor adds the entries once, in display order, and
 * the public ch field gives outside code the selection.
 */
import java.awt.Choice;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Label;
import java.awt.Panel;
import java.awt.RenderingHints;

/**
 * Panel holding the labelled list of functions to choose from.
 */

public class Mod4Choice extends Panel {

  /**
   * Fills the panel, and paint derives the bevel's dark and light edges from it.
   */
  private static final Color bgcolor = new Color(236,236,236);

  Label lab;
  public Choice ch;
  Mod4State state;

  public Mod4Choice(Mod4State state) {

    this.state = state;

    setBackground(bgcolor);
    lab = new Label("Select: ",Label.RIGHT);
    lab.setFont(TheFonts.sanSerif12);

    ch = new Choice();
    ch.setFont(TheFonts.sanSerif12);
    ch.addItem(" Instructions");
    ch.addItem(" f(x,y) = x");
    ch.addItem(" f(x,y) = x+y");
    ch.addItem(" f(x,y) = x-y");
    ch.addItem(" f(x,y) = x^2");
    ch.addItem(" f(x,y) = x^2+y^2");
    ch.addItem(" f(x,y) = Exp[-x]");
    ch.addItem(" f(x,y) = Exp[-x^2]");     
    ch.addItem(" f(x,y) = Exp[-r]");
    ch.addItem(" f(x,y) = Exp[-r^2]");
    ch.addItem(" f(x,y) = 1/r");
    ch.addItem(" f(x,y) = Cos[x]"); 
    ch.addItem(" f(x,y) = Cos[5x]"); 
    ch.addItem(" f(x,y) = Cos[5(x-y)]"); 
   ch.addItem(" f(x,y,z) = 1/R");

    ch.addItem(" f(x,y,z) = Cos[x+y+z]");

    ch.addItem(" f(x,y,z) = Sin[2(x+y+z)]"); 

    add(lab); add(ch);
    
  }


  /**
   * Darker strips along the bottom and right and lighter strips along the top and left give a
   * raised look. The size is read on each paint, so the bevel follows resizing.
   */
  public void paint(Graphics g) {

    g.setColor(bgcolor.darker());
    g.fillRect(0,getSize().height-2,getSize().width,2);
    g.fillRect(getSize().width-2,0,2,getSize().height);

    g.setColor(bgcolor.brighter());
    g.fillRect(0,0,2,getSize().height-1);
    g.fillRect(0,0,getSize().width-2,2);

// antialiasing
     ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

  }

} // end Mod4Choice.java
