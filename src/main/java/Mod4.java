/*
 * Builds the main window for a curl module and routes every user input to the panels that redraw.
 * The constructor creates one Mod4State and hands it to the input, plot and info panels, so all
 * three share the same parameters. It places every panel by absolute pixel bounds in a null
 * layout, then registers the frame itself as listener for sliders, text fields, the function
 * choice and window events. Each handled event follows one path: the input panel takes the new
 * value, then the plot is redrawn and the info panel refreshes its curl display.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.DecimalFormat;

public class Mod4 extends Frame implements AdjustmentListener, ActionListener, ItemListener, FocusListener, WindowListener {  

  TitlePanel titlePanel;
  Panel choicePanel;
  Mod4Input inputPanel;
  Mod4State state;
  Mod4Plot plotPanel;
  Mod4Info infoPanel;
  Font ttfFont;
  Font phiFont;
  Font italicFont;

  private final static boolean useOldFonts = true;

  /**
   * focusLost compares field text with the state values in these formats: one decimal at most for
   * a and b, whole numbers for m and n. For example, aVal 2.0 formats as "2", so a field reading
   * "2.0" counts as changed.
   */
  DecimalFormat dec = new DecimalFormat("###.#");
  DecimalFormat dec2 = new DecimalFormat("##");

  public void start() {
  }

  public void stop() {
  }

  public void destroy() {
  }

  public static void main(String[] args) {
  
    Mod4 m4 = new Mod4();
    // The backdrop placed by the constructor spans x 10 to 1071 and y 34 to 643, so this size
    // leaves a margin around it inside the 1083 by 661 window.
    m4.setSize(1063+20,620+41);
    m4.setVisible(true);
    m4.setLayout(null);

  }

  public Mod4() {

    Panel somePanel;
    setLayout(null);

    // determine machine hosting program, to adjust fonts
    String osName = System.getProperty("os.name").toLowerCase();
    // Only prefixes of the lowercased os.name are tested, so any other system leaves both flags
    // false.
    boolean isAppleMac = osName.startsWith("mac os x");
    boolean isPC = osName.startsWith("windows");
    
    // need global flags here
    TheFonts.setMAC_OS_X(isAppleMac);
    TheFonts.setPC_OS(isPC);

    state = new Mod4State();

    // use default font
    String defaultFontFace = "SanSerif";
    state.ttfFont = new Font(defaultFontFace,Font.PLAIN,12);
    state.sanSerifFont = new Font(defaultFontFace,Font.PLAIN,12);
    state.serifFont = new Font("Serif",Font.PLAIN,12);
    state.symbolFont = new Font("Symbol",Font.PLAIN,12);
    state.italicFont = new Font("Serif",Font.ITALIC,12);


    if (useOldFonts) {
      TheFonts.setOldFonts();
    }
     
    int xOrigin = 10;
    int yOrigin = 34;

    somePanel = new Panel();
    Button someButton = new Button();
    somePanel.add(someButton);
    somePanel.setVisible(true);

    titlePanel = new TitlePanel(state.ttfFont.deriveFont(Font.BOLD,15f),"Module 3.4","Curl");
    titlePanel.setBounds(xOrigin+10,yOrigin+10,578,40);

    choicePanel = new Panel();
    choicePanel.setBounds(xOrigin+596,yOrigin+12,452,36);
    choicePanel.setBackground(Color.lightGray);

    inputPanel = new Mod4Input(state);
    inputPanel.setVisible(true);
    inputPanel.setBounds(xOrigin+597,yOrigin+58,450,401);

    plotPanel = new Mod4Plot(state);
    plotPanel.setVisible(true);
    plotPanel.setBounds(xOrigin+11,yOrigin+57,576,541);

    infoPanel = new Mod4Info(state);
    infoPanel.setVisible(true);
    infoPanel.setBounds(xOrigin+597,yOrigin+469,450,128);

    // Each border is its content area grown by one pixel on every side. For example, the input
    // panel at 597,58 sized 450 by 401 sits on a white panel at 596,57 sized 452 by 403, which
    // sits on a black one at 595,56 sized 454 by 405, leaving a one-pixel black ring.
    Panel choiceBorder = new Panel();
    choiceBorder.setBackground(Color.black);
    choiceBorder.setBounds(xOrigin+596,yOrigin+12,452,37);

    Panel inputBackground = new Panel();
    inputBackground.setBackground(Color.white);
    inputBackground.setBounds(xOrigin+596,yOrigin+57,452,403);

    Panel inputBorder = new Panel();
    inputBorder.setBackground(Color.black);
    inputBorder.setBounds(xOrigin+595,yOrigin+56,454,405);

    Panel plotBorder = new Panel();
    plotBorder.setBackground(Color.black);
    plotBorder.setBounds(xOrigin+10,yOrigin+56,578,543);

    Panel infoBackground = new Panel();
    infoBackground.setBackground(Color.white);
    infoBackground.setBounds(xOrigin+596,yOrigin+468,452,130);

    Panel infoBorder = new Panel();
    infoBorder.setBackground(Color.black);
    infoBorder.setBounds(xOrigin+595,yOrigin+467,454,132);

    // Inset 3 pixels from the black backdrop on each side (1061 minus 6 gives 1055), so a 3-pixel
    // black outline shows around the module.
    Panel cyanFrame = new Panel();
    cyanFrame.setBackground(Color.cyan);
    cyanFrame.setBounds(xOrigin+3,yOrigin+3,1055,603);

    Panel backdrop = new Panel();
    backdrop.setBackground(Color.black);
    backdrop.setBounds(xOrigin,yOrigin,1061,609);

    // In AWT a component added earlier lies above those added later. So content panels go first,
    // their backgrounds and borders next, and the cyan frame and backdrop last, at the bottom.
    // Reordering these calls would hide panels behind their borders.
    add(somePanel);
    add(choicePanel);

    add(titlePanel);
    add(inputPanel);
    add(plotPanel);
    add(infoPanel);

    add(choiceBorder);
    add(inputBackground);
    add(inputBorder);
    add(plotBorder);
    add(infoBackground);
    add(infoBorder);

    // The first plot and curl text are produced before any listener is attached, so the window
    // shows a result without waiting for input.
    plotPanel.initialPlot();
    infoPanel.displayCurl();

    add(cyanFrame);
    add(backdrop);

    addWindowListener(this);

    inputPanel.sliderA.addAdjustmentListener(this);
    inputPanel.sliderB.addAdjustmentListener(this);
    inputPanel.sliderM_other.addAdjustmentListener(this);
    inputPanel.sliderN_other.addAdjustmentListener(this);
    inputPanel.sliderM_sin.addAdjustmentListener(this);
    inputPanel.sliderN_sin.addAdjustmentListener(this);

    inputPanel.textA.addActionListener(this);
    inputPanel.textB.addActionListener(this);
    inputPanel.textM.addActionListener(this);
    inputPanel.textN.addActionListener(this);

    inputPanel.textA.addFocusListener(this);
    inputPanel.textB.addFocusListener(this);
    inputPanel.textM.addFocusListener(this);
    inputPanel.textN.addFocusListener(this);

    inputPanel.ch.addItemListener(this);

  } // end constructor

  /**
   * Fills a white rectangle at the frame's top-left, then turns on antialiasing for anything drawn
   * later with this graphics object.
   */
  public void paint(Graphics g) {
  
    Graphics2D g2d = (Graphics2D) g;

    // fill background
    g.setColor(Color.white);
    g.fillRect(0,0,626,585);

    // antialiasing
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
    			 RenderingHints.VALUE_ANTIALIAS_ON);

  }

  
  /**
   * Exiting the process here means closing the window ends the program.
   */
  public void windowClosing(WindowEvent e) {
    dispose();
    System.exit(0);
  }

  public void windowOpened(WindowEvent e) { }
  public void windowIconified(WindowEvent e) { }
  public void windowClosed(WindowEvent e) { }
  public void windowDeiconified(WindowEvent e) { }
  public void windowActivated(WindowEvent e) { }
  public void windowDeactivated(WindowEvent e) { }
  

  // sliders
  public void adjustmentValueChanged(AdjustmentEvent e) {

    // Each branch first lets the input panel take its slider's value, then redraws the plot and
    // curl text. The update comes first so the redraw sees the new value.
    if ( e.getSource()==inputPanel.sliderA ) {
      inputPanel.updateParamA();
      plotPanel.drawPlot();
      infoPanel.displayCurl();
    } else if ( e.getSource()==inputPanel.sliderB ) {
      inputPanel.updateParamB();
      plotPanel.drawPlot();
      infoPanel.displayCurl();
    } else if ( e.getSource()==inputPanel.sliderM ) {
      inputPanel.updateParamM();
      plotPanel.drawPlot();
      infoPanel.displayCurl();
    } else if ( e.getSource()==inputPanel.sliderN ) {
      inputPanel.updateParamN();
      plotPanel.drawPlot();
      infoPanel.displayCurl();
    }

  }

  // choice
  public void itemStateChanged(ItemEvent e) {

    if (e.getSource()==inputPanel.ch) {

      ItemSelectable choiceMade = e.getItemSelectable();

      // The selected label sets the function type and the static m and n ranges: plus or minus 3
      // for polynomial and exponential, plus or minus 10 for sinusoidal.
      if ( choiceMade.getSelectedObjects()[0] == " polynomial") {

	state.currentFunction = state.polynomial;
	Mod4State.mMin = -3.0; Mod4State.mMax = 3.0;
	Mod4State.nMin = -3.0; Mod4State.nMax = 3.0;

	inputPanel.layoutPolynomialEqn();

      } else if ( choiceMade.getSelectedObjects()[0] == " exponential") {

	state.currentFunction = state.exponential;
	Mod4State.mMin = -3.0; Mod4State.mMax = 3.0;
	Mod4State.nMin = -3.0; Mod4State.nMax = 3.0;

	inputPanel.layoutExponentialEqn();

      } else if ( choiceMade.getSelectedObjects()[0] == " sinusoidal") {

	state.currentFunction = state.sinusoidal;
	Mod4State.mMin = -10.0; Mod4State.mMax = 10.0;
	Mod4State.nMin = -10.0; Mod4State.nMax = 10.0;

	inputPanel.layoutSinusoidalEqn();

      } 

      // These three calls run for every event from the choice, including one matching no branch
      // above, which leaves the function type and ranges as they were.
      inputPanel.displayFunction();

      infoPanel.displayCurl();

      plotPanel.drawPlot();
    }

  }


  // text field actions
  public void actionPerformed(ActionEvent e) {

    // Each branch calls the input panel's adjust method for that field before redrawing the plot
    // and curl text.
    if (e.getSource()== inputPanel.textA) {
      inputPanel.adjustSliderA();
      plotPanel.drawPlot();
      infoPanel.displayCurl();
    } else if (e.getSource()== inputPanel.textB) {
      inputPanel.adjustSliderB();
      plotPanel.drawPlot();
      infoPanel.displayCurl();
    } else if (e.getSource()== inputPanel.textM) {
      inputPanel.adjustSliderM();
      plotPanel.drawPlot();
      infoPanel.displayCurl();
    } else if (e.getSource()== inputPanel.textN) {
      inputPanel.adjustSliderN();
      plotPanel.drawPlot();
      infoPanel.displayCurl();
    }

  }


  // focus
  public void focusGained(FocusEvent e) { 

    // Selecting all the text on focus lets a typed value replace the old one instead of being
    // inserted into it.
    if (e.getSource()== inputPanel.textA) {
      inputPanel.textA.selectAll();
    } else if (e.getSource()== inputPanel.textB) {
      inputPanel.textB.selectAll(); 
   } else if (e.getSource()== inputPanel.textM) {
      inputPanel.textM.selectAll(); 
   } else if (e.getSource()== inputPanel.textN) {
      inputPanel.textN.selectAll(); 
    }
  }
    
  public void focusLost(FocusEvent e) {

    String valString; 

    // The redraw is skipped when the trimmed text equals the formatted state value, so passing
    // through a field without editing it does no work.
    if (e.getSource()== inputPanel.textA) { 
      valString = inputPanel.textA.getText().trim();
      // might have changed
      if (!valString.equals(dec.format(Mod4State.aVal))) {
	inputPanel.adjustSliderA();
	plotPanel.drawPlot();
	infoPanel.displayCurl();
      }
    } else if (e.getSource()== inputPanel.textB) { 
      valString = inputPanel.textB.getText().trim();
      // might have changed
      if (!valString.equals(dec.format(Mod4State.bVal))) {
	inputPanel.adjustSliderB();
	plotPanel.drawPlot();
	infoPanel.displayCurl();
      }
    } else if (e.getSource()== inputPanel.textM) {
      valString = inputPanel.textM.getText().trim();
      // might have changed
      if (!valString.equals(dec2.format(Mod4State.mVal))) {
	inputPanel.adjustSliderM();
	plotPanel.drawPlot();
	infoPanel.displayCurl();
      }
    } else if (e.getSource()== inputPanel.textN) {
      valString = inputPanel.textN.getText().trim();
      // might have changed
      if (!valString.equals(dec2.format(Mod4State.nVal))) {
	inputPanel.adjustSliderN();
	plotPanel.drawPlot();
	infoPanel.displayCurl();
      }
    }

  }


} // end Mod4.java
