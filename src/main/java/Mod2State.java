import java.awt.Color;
import java.awt.Font;
import java.util.GregorianCalendar;

public class Mod2State {

  public int currentFunction;

  // flags for function choice
  public static final int polynomial = 1;
  public static final int exponential = 2;
  public static final int sinusoidal = 3;

  public String sOutput;

  /**
   * These values are static, so every Mod2State instance reads and writes the same parameters and
   * ranges.
   */
  public static double aVal = 1.0;
  public static double bVal = 1.0;
  public static double mVal = 1.0;
  public static double nVal = 1.0;
  
  public static double aMin = -10.0;
  public static double aMax = 10.0;
  public static double bMin = -10.0;
  public static double bMax = 10.0;
  public static double mMin = 0.0;
  public static double mMax = 10.0;
  public static double nMin = 0.0;
  public static double nMax = 10.0;
 
  public static final double mnMin = 0.0;
  public static final double mnMax = 10.0;
  public static final double mnMinSin = -5.0;
  public static final double mnMaxSin = 5.0;

  public static double coeff1 = 1.0;
  public static double coeff2 = 1.0;
  public static double exp1 = 0.0;
  public static double exp2 = 0.0;
  public static double coeff3 = 0.0;
  public static double coeff4 = 0.0;

  public static final Color color1 = Color.magenta;
  public static final Color color2 = Color.red;
  public static final Color color3 = Color.blue.brighter();
  public static final Color color4 = Color.green.darker(); 

  public static Color bgColor = new Color(194, 235, 255); // pale blue
  public static Color axisColor = Color.black;

  // color map
  // use internal const arrays for RGB and then scale
  static int[] rs = {255, 255, 255,  50,  15,  35,  50};
  static int[] gs = {0,   100, 220, 255,  50,   0,   0};
  static int[] bs = {0,    32,  32,   0, 255, 100,  70};

  // one transition per pair of neighbouring RGB entries, 20 colors each
  int numberTransitions;
  public Color[] colorTable;
  public int tableLength;
  double deltaR;
  double deltaG;
  double deltaB;

  public Font ttfFont;
  public Font sanSerifFont;
  public Font serifFont;
  public Font symbolFont;
  public Font italicFont;

  public boolean LicenseExpired;
  public int this_month;
  public int today_week;
  public int this_year;
  public int this_hour;
  public int this_minute;
  public int today_month;
  public int today_year;
  public int this_zone;
  public int saving_time;
  GregorianCalendar Greg = new GregorianCalendar();
 

  // constructor
  public Mod2State() {

    int k, i;   // for loop indices
    int startIndex, endIndex;

    this.currentFunction = polynomial;

    // one transition per pair of neighbouring RGB entries, 20 colors each
    numberTransitions = rs.length - 1;
    // Seven RGB entries give 6 transitions, so the table holds 6 * 20 = 120 colors.
    tableLength = 20*numberTransitions;
    colorTable = new Color[tableLength]; // table of discrete colors

    // start from red, go toward yellow, green, blue

    startIndex = 0;  
    endIndex = 20;
    double cr, cg, cb;

    for (i = 0;  i < numberTransitions; i++) {

      // amount to subtract for each entry
      deltaR = (rs[i] - rs[i+1]) / 20.0;
      deltaG = (gs[i] - gs[i+1]) / 20.0;
      deltaB = (bs[i] - bs[i+1]) / 20.0;
      cr = rs[i];
      cg = gs[i];
      cb = bs[i];
             
      // Each band writes 20 slots starting at startIndex, so transition i fills indices 20*i to
      // 20*i+19.
      for (k = startIndex; k < endIndex; k++) {
	// The cast truncates the channel. A band stops one step short of entry i+1, and the next band
	// starts exactly on that entry.
	colorTable[k] = new Color((int)cr, (int)cg, (int)cb);
	cr = cr - deltaR;
	cg = cg - deltaG;
	cb = cb - deltaB;
      }
      // Bands follow each other with no gap or overlap, which keeps the last index at tableLength
      // - 1.
      startIndex = endIndex;
      endIndex += 20;
    }
    

  }  // end constructor


}  // end class
