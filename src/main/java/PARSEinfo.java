/**
 * Holds the result of one delimiter lookup. delimType carries one of the 27 codes, ITAL (0)
 * through ZHAT (26), or NO_DELIMITER (99); numDelimTypes matches the count of the codes 0 through
 * 26. str1 and str2 hold two text pieces, and nextIndex gives a position that defaults to -1. The
 * no-argument constructor leaves the type at 0, the same value as ITAL, with both strings empty.
 * displayStuff prints all four fields on one line to standard output.
 */
class PARSEinfo {

     public static final int ITAL = 0;				// used to assign font types ...
     public static final int BOLD = 1;
     public static final int BOLDITAL = 2;
     public static final int SUP = 3;
     public static final int SUB = 4;
     public static final int BOLD_SUP = 5;
     public static final int BOLD_SUB = 6;
     public static final int ITAL_SUP = 7;
     public static final int ITAL_SUB = 8;
     public static final int RED = 9;
     public static final int BLUE = 10;
     public static final int GREEN = 11;
     public static final int YELLOW = 12;
     public static final int PHIFONT = 13;
     public static final int SUBPHI = 14;
     public static final int SERIF14 = 15;
     public static final int SUBSUB = 16;
     public static final int SUPSUP = 17;
     public static final int HAT = 18;
     public static final int PHIHAT = 19;
     public static final int VBAR = 20;
     public static final int FRACTION = 21;
     public static final int XHAT = 22;
     public static final int YHAT = 23;
     public static final int PLUS2FONT = 24;
     public static final int MULT = 25;
     public static final int ZHAT = 26;
     
 	 public static final int NO_DELIMITER = 99;
     
     public static final int numDelimTypes = 27;

	 public int delimType = 0;
	 public String str1 = "";
	 public String str2 = "";
     public int nextIndex = -1;

     public PARSEinfo() {
     	;
     }
     
	 public PARSEinfo(int type, String s1, String s2, int nextIndex) {
	     this.delimType = type;
	     this.str1 = s1;
	     this.str2 = s2;
	     this.nextIndex = nextIndex;
	 }

	 public void displayStuff() {
		 System.out.println("type: " + String.valueOf(delimType) + " string 1: " + str1 +
		  					" string 2: " + str2 + " next index: " + String.valueOf(nextIndex) );
	 }
}
