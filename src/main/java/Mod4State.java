/*
 * Holds the settings shared by the function plots, with nearly all of them in static fields, and
 * builds a 120-step color gradient. The static parameter values, ranges, coefficients and colors
 * belong to the class, so every Mod4State instance sees the same values. The constructor sets only
 * currentFunction and colorTable with its helpers. The font fields and calendar-related int fields
 * stay null or zero until something assigns them.
 */
import java.awt.Color;
import java.awt.Font;
import java.util.GregorianCalendar;

public class Mod4State {	// changed modulation state : need for different functions
			// so that persistent parameters are recorded.

    public int currentFunction;
    /**
     * Codes for currentFunction; the constructor starts it at polynomial (1).
     */
    public static final int polynomial = 1;
    public static final int exponential = 2;
    public static final int sinusoidal = 3;
    public String sOutput;
    
	/**
	 * Static, so a change made through any instance shows in all of them.
	 */
	public static double aVal = 1.0;	// parameters for 1st function
	public static double bVal = 1.0;
	public static double mVal = 1.0;
	public static double nVal = 1.0;

	public static double aMin = -10.0;	// range for 1st parameter in 1st function
	public static double aMax = 10.0;
	public static double bMin = -10.0;
	public static double bMax = 10.0;
	public static double mMin = 0.0;
	public static double mMax = 5.0;
	public static double nMin = 0.0;
	public static double nMax = 5.0;

	public static final double mnMin = 0.0;
	public static final double mnMax = 5.0;
	/**
	 * The sinusoidal limits allow negative values, unlike mnMin and mnMax.
	 */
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
	
	public static Color bgColor = new Color(194, 235, 255);	// for 1st function
	public static Color axisColor = Color.black;
	
	/**
	 * These are parallel red, green and blue tables; the constructor reads index i and i+1 from
	 * all three, so they must have equal lengths.
	 */
	static int[] rs = { 255, 255, 255,  50,  15,  35,  50 };
	static int[] gs = {   0, 100, 220, 255,  50,   0,   0 };
	static int[] bs = {   0,  32,  32,   0, 255, 100,  70 };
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
	
    public Mod4State() {

    	currentFunction = polynomial;

    	// set up color table ...
    	
    	numberTransitions = rs.length - 1;
    	// With 7 entries there are 6 transitions of 20 steps each, giving 120 colors.
    	tableLength = 20 * numberTransitions;
    	colorTable = new Color[tableLength];
        int j = 0;
        int k = 20;
        
        for( int i=0; i<numberTransitions; i++) {
        	
        	// Subtracting the delta moves each component toward the next entry; for example, gs
        	// going from 0 to 100 gives deltaG = -5, so g steps 0, 5, ..., 95.
        	deltaR = (rs[i] - rs[i+1]) / 20.0;
        	deltaG = (gs[i] - gs[i+1]) / 20.0;
        	deltaB = (bs[i] - bs[i+1]) / 20.0;
        	double r = rs[i];
        	double g = gs[i];
        	double b = bs[i];
        	
        	for( int ii=j; ii<k; ii++ ) {
        		// The cast truncates, and the loop stops after 20 steps, so each segment stores
        		// entry i exactly but only approaches entry i+1.
        		colorTable[ii] = new Color( (int) r, (int) g, (int) b);
        		r = r - deltaR;
        		g = g - deltaG;
        		b = b - deltaB;
        	}
        	// Advances the 20-slot window [j, k) to the next segment.
        	j = k;
        	k = k + 20;
        }
	}
	
}
