/*
 * Global font table held in static fields. The fields stay null until setOldFonts or setNewFonts
 * fills them, and the later call replaces every field. setOldFonts builds fonts from family names
 * at the size each field's name shows. setNewFonts derives them from three supplied fonts and
 * mostly adds two points. useTTFonts records which of the two sets is active. The OS flags are
 * plain stored booleans.
 */
import java.awt.Font;

public class TheFonts {
	
	public static Font serif10;
	public static Font serif11;
	public static Font serif12;
	public static Font serif13;
	public static Font serif14;
	public static Font serif15;
	
	public static Font sanSerif9;
	public static Font sanSerif10;
	public static Font sanSerif11;
	public static Font sanSerif12;
	public static Font sanSerif13;
	public static Font sanSerif14;
	public static Font sanSerif15;
	public static Font sanSerif16;
	public static Font sanSerif18;
	
	public static Font bold10;
	public static Font bold11;
	public static Font bold12;
	public static Font bold14;
	public static Font bold16;

	public static Font italic11;
	public static Font italic12;
	public static Font italic13;
	public static Font italic16;
	
	public static Font bolditalic16;

	public static Font symbol12;
	public static Font symbol13;
	public static Font symbol14;
	public static Font symbol15;

	/**
	 * Set to true only by setNewFonts and to false by setOldFonts.
	 */
	public static boolean useTTFonts = false;
	
	public static boolean MAC_OS_X = false;
	public static boolean PC_OS = false;
	
	public static void setOldFonts() {
		
		useTTFonts = false;
		
		// In this set the number in each field name is the actual point size.
		serif10 = new Font("Serif",Font.PLAIN,10);
		serif11 = new Font("Serif",Font.PLAIN,11);
		serif12 = new Font("Serif",Font.PLAIN,12);
		serif13 = new Font("Serif",Font.PLAIN,13);
		serif14 = new Font("Serif",Font.PLAIN,14);
		serif15 = new Font("Serif",Font.PLAIN,15);
		
		sanSerif9 = new Font("Sanserif",Font.PLAIN,9);
		sanSerif10 = new Font("Sanserif",Font.PLAIN,10);
		sanSerif11 = new Font("Sanserif",Font.PLAIN,11);
		sanSerif12 = new Font("Sanserif",Font.PLAIN,12);
		sanSerif13 = new Font("Sanserif",Font.PLAIN,13);
		sanSerif14 = new Font("Sanserif",Font.PLAIN,14);
		sanSerif15 = new Font("Sanserif",Font.PLAIN,15);
		sanSerif16 = new Font("Sanserif",Font.PLAIN,16);
		sanSerif18 = new Font("Sanserif",Font.PLAIN,18);
		
		bold10 = new Font("Sanserif",Font.BOLD,10);
		bold11 = new Font("Sanserif",Font.BOLD,11);
		bold12 = new Font("Sanserif",Font.BOLD,12);
		bold14 = new Font("Sanserif",Font.BOLD,14);
		bold16 = new Font("Sanserif",Font.BOLD,16);
		
		italic11 = new Font("Serif",Font.ITALIC,11);
		italic12 = new Font("Serif",Font.ITALIC,12);
		italic13 = new Font("Serif",Font.ITALIC,13);
		italic16 = new Font("Serif",Font.ITALIC,16);
		
		bolditalic16 = new Font("Serif",Font.BOLD | Font.ITALIC,16);
		
		// The symbol fonts are requested by the family name "Symbol" at plain style.
		symbol12 = new Font("Symbol",Font.PLAIN,12);
		symbol13 = new Font("Symbol",Font.PLAIN,13);
		symbol14 = new Font("Symbol",Font.PLAIN,14);
		symbol15 = new Font("Symbol",Font.PLAIN,15);

	}
	
	/**
	 * All three fonts must be non-null, because deriveFont is called on each one.
	 */
	public static void setNewFonts(Font mainFont, Font symbolFont, Font italicFont) {
				
		useTTFonts = true;  // don't forget to set this for STR ...
		
		// Each derived size is two points above the name; for example, serif10 becomes 12 and
		// sanSerif18 becomes 20.
		serif10 = mainFont.deriveFont( (float) 12.0);
		serif11 = mainFont.deriveFont( (float) 13.0);
		serif12 = mainFont.deriveFont( (float) 14.0);
		serif13 = mainFont.deriveFont( (float) 15.0);
		serif14 = mainFont.deriveFont( (float) 16.0);
		serif15 = mainFont.deriveFont( (float) 17.0);
		
		sanSerif9 = mainFont.deriveFont( (float) 11.0);
		sanSerif10 = mainFont.deriveFont( (float) 12.0);
		sanSerif11 = mainFont.deriveFont( (float) 13.0);
		sanSerif12 = mainFont.deriveFont( (float) 14.0);
		sanSerif13 = mainFont.deriveFont( (float) 15.0);
		sanSerif14 = mainFont.deriveFont( (float) 16.0);
		sanSerif15 = mainFont.deriveFont( (float) 17.0);
		sanSerif16 = mainFont.deriveFont( (float) 18.0);
		sanSerif18 = mainFont.deriveFont( (float) 20.0);
		
		// bold10 is the exception, at 11 points (one above its name), while the other bold sizes
		// add two.
		bold10 = mainFont.deriveFont(Font.BOLD,(float) 11.0);
		bold11 = mainFont.deriveFont(Font.BOLD,(float) 13.0);
		bold12 = mainFont.deriveFont(Font.BOLD,(float) 14.0);
		bold14 = mainFont.deriveFont(Font.BOLD,(float) 16.0);
		bold16 = mainFont.deriveFont(Font.BOLD,(float) 18.0);
		
		// These calls change only the size, so the italic fields keep whatever style italicFont
		// already has.
		italic11 = italicFont.deriveFont( (float) 13.0);
		italic12 = italicFont.deriveFont( (float) 14.0);
		italic13 = italicFont.deriveFont( (float) 15.0);
		italic16 = italicFont.deriveFont( (float) 18.0);
		
		// bolditalic16 sets BOLD and ITALIC explicitly at 18 points.
		bolditalic16 = italicFont.deriveFont(Font.BOLD | Font.ITALIC, (float) 18.0);
		
		symbol12 = symbolFont.deriveFont( (float) 14.0);
		symbol13 = symbolFont.deriveFont( (float) 15.0);
		symbol14 = symbolFont.deriveFont( (float) 16.0);
		symbol15 = symbolFont.deriveFont( (float) 17.0);
		
	}

	/**
	 * These setters only store the flag.
	 */
	public static void setMAC_OS_X(boolean v) {
		MAC_OS_X = v;
	}
	
	public static void setPC_OS(boolean v) {
		PC_OS = v;
	}
	
}
