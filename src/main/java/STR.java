/*
 * Draws a string with inline markup onto an AWT Graphics, changing font, size, colour or vertical
 * offset for each marked span, and returns the x position where drawing ended. displayString
 * repeatedly asks parseString for the next split: the plain text before the earliest start marker,
 * the text up to that marker's end marker, and the index where scanning resumes. It draws both
 * pieces, restores whatever colour or font it changed, and continues with the rest of the string.
 * parseString finds the earliest marker through getMinNonZeroIndex, and PARSEinfo's type codes
 * index the two parallel marker tables. Font choices read the shared TheFonts flags and fonts.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Has only static members (the marker tables and the drawing and parsing methods) and keeps no
 * instance state between calls.
 */
public class STR {
    /**
     * Start markers. Each is wrapped in asterisks, so no marker's text occurs inside another's:
     * "*bold*" cannot match inside "*boldsuper*" or "*end-bold*". This lets plain indexOf searches
     * tell them apart.
     */
    final static public String ITAL = "*italicize*";
    final static public String BOLD = "*bold*";
    final static public String BOLDITAL = "*Boldital*";
    final static public String SUP = "*superscript*";
    final static public String SUB = "*subscript*";
    final static public String BOLD_SUP = "*boldsuper*";
    final static public String BOLD_SUB = "*boldsub*";
    final static public String ITAL_SUP = "*italsuper*";
    final static public String ITAL_SUB = "*italsub*";
    final static public String RED = "*red*";
    final static public String BLUE = "*blue*";
    final static public String GREEN = "*green*";
    final static public String YELLOW = "*yellow*";
    final static public String PHIFONT = "*phifont*";
    final static public String SUBPHI = "*subphi*";
    final static public String SERIF14 = "*serif14*";
    final static public String SUBSUB = "*subsubscript*";
    final static public String SUPSUP = "*supsuperscript*";
    final static public String HAT = "*hat*";
    final static public String PHIHAT = "*phihat*";
    final static public String VBAR = "*vbar*";
    final static public String FRACTION = "*fraction*";
    final static public String XHAT = "*xhat*";
    final static public String YHAT = "*yhat*";
    final static public String PLUS2FONT = "*plus2font*";
    final static public String MULT = "*mult*";
    final static public String ZHAT = "*zhat*";

    /**
     * End markers, each the start marker with "end-" after the leading asterisk. A span whose end
     * marker is missing runs to the end of the string.
     */
    final static public String ENDITAL = "*end-italicize*";
    final static public String ENDBOLD = "*end-bold*";
    final static public String ENDBOLDITAL = "*end-Boldital*";
    final static public String ENDSUP = "*end-superscript*";
    final static public String ENDSUB = "*end-subscript*";
    final static public String ENDBOLD_SUP = "*end-boldsuper*";
    final static public String ENDBOLD_SUB = "*end-boldsub*";
    final static public String ENDITAL_SUP = "*end-italsuper*";
    final static public String ENDITAL_SUB = "*end-italsub*";
    final static public String ENDRED = "*end-red*";
    final static public String ENDBLUE = "*end-blue*";
    final static public String ENDGREEN = "*end-green*";
    final static public String ENDYELLOW = "*end-yellow*";
    final static public String ENDPHIFONT = "*end-phifont*";
    final static public String ENDSUBPHI = "*end-subphi*";
    final static public String ENDSERIF14 = "*end-serif14*";
    final static public String ENDSUBSUB = "*end-subsubscript*";
    final static public String ENDSUPSUP = "*end-supsuperscript*";
    final static public String ENDHAT = "*end-hat*";
    final static public String ENDPHIHAT = "*end-phihat*";
    final static public String ENDVBAR = "*end-vbar*";
    final static public String ENDFRACTION = "*end-fraction*";
    final static public String ENDXHAT = "*end-xhat*";
    final static public String ENDYHAT = "*end-yhat*";
    final static public String ENDPLUS2FONT = "*end-plus2font*";
    final static public String ENDMULT = "*end-mult*";
    final static public String ENDZHAT = "*end-zhat*";

    /**
     * Order matters: parseString uses a marker's position in this array as its type code and looks
     * up the end marker at the same position in enddelims.
     */
    static public String[] delims = {ITAL, BOLD, BOLDITAL, SUP, SUB,
				     BOLD_SUP, BOLD_SUB, ITAL_SUP,
				     ITAL_SUB, RED, BLUE, GREEN,
				     YELLOW, PHIFONT, SUBPHI, SERIF14,
				     SUBSUB, SUPSUP, HAT, PHIHAT, VBAR, FRACTION, XHAT, YHAT, PLUS2FONT , MULT, ZHAT };

    /**
     * Must stay parallel to delims entry for entry, since enddelims[k] closes the span opened by
     * delims[k].
     */
    static public String[] enddelims = {ENDITAL, ENDBOLD, ENDBOLDITAL, ENDSUP, ENDSUB,
				    ENDBOLD_SUP, ENDBOLD_SUB, ENDITAL_SUP, ENDITAL_SUB, ENDRED,
				    ENDBLUE, ENDGREEN, ENDYELLOW, ENDPHIFONT, ENDSUBPHI, ENDSERIF14,
				    ENDSUBSUB, ENDSUPSUP, ENDHAT, ENDPHIHAT, ENDVBAR, ENDFRACTION, ENDXHAT, ENDYHAT, ENDPLUS2FONT, ENDMULT, ENDZHAT };

    /**
     * Draws str with its baseline starting at (tx, ty) and returns the x just past the drawn text,
     * which is tx for an empty str. Each drawn piece advances x by its measured width plus one
     * pixel of spacing. Example: "a*bold*b*end-bold*c" draws "a" plain, "b" bold and "c" plain,
     * and returns tx plus the three widths plus 3. Spans do not nest: marker text inside a span is
     * not interpreted.
     */
    public static int displayString(String str, Graphics p, int tx, int ty) {

	// The entry colour and font are kept so each span can restore them, and fontsize, the entry
	// font's size, is the base for every derived size.
	Color savec = p.getColor();
	// fm must always measure the font the plain pieces are drawn in, because each case measures
	// str1 with it before switching fonts.
	FontMetrics fm = p.getFontMetrics();
	Font savef = p.getFont();
	int fontsize = savef.getSize();
	Font myFont;
	FontMetrics f;

	// x moves right piece by piece. y is shifted only temporarily for raised or lowered spans and
	// is put back before the next piece.
	int x = tx;
	int y = ty;

	// Each pass consumes one plain piece and at most one span, then continues on the text after
	// the span's end marker.
	while (  str.length() > 0 ) {
	    PARSEinfo parseinfo = parseString(str);
	    // The PARSEinfo codes are positions in delims and enddelims. Inserting or reordering a
	    // delimiter in those arrays means renumbering the codes.
	    switch (parseinfo.delimType) {
	    case PARSEinfo.ITAL: // italics
		// left part string
		p.drawString(parseinfo.str1, x, y);
		x+= fm.stringWidth(parseinfo.str1) + 1;

		// In TrueType mode the italic face from TheFonts is resized to the entry size. Otherwise a
		// Serif italic one point larger than the entry size is built.
		if (TheFonts.useTTFonts) {
		    myFont = TheFonts.italic16.deriveFont((float) fontsize);
		} else {
		    myFont = new Font("Serif", Font.ITALIC, fontsize+1);
		}

		p.setFont(myFont);
		
		// central (italics) part
		f = p.getFontMetrics();

		p.drawString(parseinfo.str2, x, y);
		x += f.stringWidth(parseinfo.str2) + 1;

		// Restoring matters because the next str1 is drawn in whatever font is current. Without
		// TrueType fonts, the plain style of the entry font is restored.
		if (TheFonts.useTTFonts) {
		    p.setFont(savef);
		} else {
		    p.setFont(savef.deriveFont(Font.PLAIN,fontsize));
		}
		// Refreshing after the restore keeps the next plain piece from being measured with the
		// span font's widths.
		fm = p.getFontMetrics();
		break;
	    case PARSEinfo.BOLD: // bold
		p.drawString(parseinfo.str1, x, y);
		x+= fm.stringWidth(parseinfo.str1) + 1;

		if (TheFonts.useTTFonts) {
		    myFont = TheFonts.bold16.deriveFont((float) fontsize);
		    p.setFont(myFont);
		} else {
		    myFont = savef.deriveFont(Font.BOLD, fontsize);
		    p.setFont(myFont);
		}
		
		// central (bold) part
		f = p.getFontMetrics();

		p.drawString(parseinfo.str2, x, y);
		x += f.stringWidth(parseinfo.str2) + 1;
		if (TheFonts.useTTFonts) {
		    p.setFont(savef);
		} else {
		    p.setFont(savef.deriveFont(Font.PLAIN, fontsize));
		}
		fm = p.getFontMetrics();
		break;
	    case PARSEinfo.BOLDITAL: // Bolital
		p.drawString(parseinfo.str1, x, y);
		x+= fm.stringWidth(parseinfo.str1) + 1;

		if (TheFonts.useTTFonts) {
		    myFont = TheFonts.bolditalic16.deriveFont((float) fontsize);
		    p.setFont(myFont);
		} else {
		    // Without TrueType fonts this Serif bold-italic keeps the entry size, unlike the
		    // italic case, which adds one point.
		    myFont = new Font("Serif", Font.BOLD+Font.ITALIC, fontsize);
		    p.setFont(myFont);
		}
		
		// central (Bolital) part
		f = p.getFontMetrics();

		p.drawString(parseinfo.str2, x, y);
		x += f.stringWidth(parseinfo.str2) + 1;
		if (TheFonts.useTTFonts) {
		    p.setFont(savef);
		} else {
		    p.setFont(savef.deriveFont(Font.PLAIN, fontsize));
		}
		fm = p.getFontMetrics();
		break;
	    case PARSEinfo.SUP: // <sup>superscript</sup>

		p.drawString(parseinfo.str1, x, y);
		x+= fm.stringWidth(parseinfo.str1) + 1;

		if (TheFonts.useTTFonts) {
		    // Superscript text is three points smaller than the entry font in both modes.
		    myFont = savef.deriveFont(fontsize-3.0f);
		    p.setFont(myFont);
		} else {
		    myFont = savef.deriveFont(fontsize-3.0f);
		    p.setFont(myFont);
		}
		
		// central (superscript) part
		f = p.getFontMetrics();

		// Raises the text by a third of the small font's line height, using integer division, so a
		// height of 14 lifts it 4 pixels. The same amount is added back after drawing so later
		// pieces stay on the baseline.
		y -= f.getHeight()/3;
		p.drawString(parseinfo.str2, x, y);
		x += f.stringWidth(parseinfo.str2) +1;
		y += f.getHeight()/3;

		if (TheFonts.useTTFonts) {
		    p.setFont(savef.deriveFont((float) fontsize));
		} else {
		    p.setFont(savef.deriveFont((float) fontsize));
		}

		fm = p.getFontMetrics();
		break;
	    case PARSEinfo.SUB: // <sub>subscript</sub>

		p.drawString(parseinfo.str1, x, y);
		x+= fm.stringWidth(parseinfo.str1) + 1;

		if (TheFonts.useTTFonts) {
		    // TrueType subscripts shrink by four points, other fonts by two.
		    myFont = savef.deriveFont(fontsize-4.0f);
		    p.setFont(myFont);
		} else {
		    myFont = savef.deriveFont(fontsize-2.0f);
		    p.setFont(myFont);
		}
		
		// central (subscript) part
		f = p.getFontMetrics();

		// Lowers the text by a third of the small font's height, mirroring the superscript case,
		// and is undone right after drawing.
		y += f.getHeight()/3;
		p.drawString(parseinfo.str2, x, y);
		x += f.stringWidth(parseinfo.str2) +1;
		y -= f.getHeight()/3;

		if (TheFonts.useTTFonts) {
		    p.setFont(savef.deriveFont((float) fontsize));
		} else {
		    p.setFont(savef.deriveFont((float) fontsize));
		}

		fm = p.getFontMetrics();
		break;
	    case PARSEinfo.BOLD_SUP: // boldsuperscript
		p.drawString(parseinfo.str1, x, y);
		x+= fm.stringWidth(parseinfo.str1) + 1;

		if (TheFonts.useTTFonts) {
		    // Bold superscript uses the TrueType bold face or the bold style of the entry font,
		    // three points smaller, and is raised as in SUP.
		    myFont = TheFonts.bold16.deriveFont(fontsize-3.0f);
		    p.setFont(myFont);
		} else {
		    myFont = savef.deriveFont(Font.BOLD,fontsize-3.0f);
		    p.setFont(myFont);
		}
		
		// central (superscript) part
		f = p.getFontMetrics();

		y -= f.getHeight()/3;
		p.drawString(parseinfo.str2, x, y);
		x += f.stringWidth(parseinfo.str2) +1;
		y += f.getHeight()/3;

		if (TheFonts.useTTFonts) {
		    p.setFont(savef.deriveFont((float) fontsize));
		} else {
		    p.setFont(savef.deriveFont((float) fontsize));
		}

		fm = p.getFontMetrics();
		break;
	    case PARSEinfo.BOLD_SUB: // boldsubscript
		System.out.println("bold-subscript");
		break;
	    case PARSEinfo.ITAL_SUP: // italsuperscript
		System.out.println("ital-superscript");
		break;
	    case PARSEinfo.ITAL_SUB: // italssubscript
		System.out.println("ital-subscript");
		break;
	    case PARSEinfo.RED: // red
		p.drawString(parseinfo.str1, x, y);
		x+= fm.stringWidth(parseinfo.str1) + 1;

		// Colour spans keep the current font, so fm still measures them correctly and needs no
		// refresh. Only the entry colour is restored.
		p.setColor(Color.red.brighter().brighter());
		p.drawString(parseinfo.str2, x, y);
		x += fm.stringWidth(parseinfo.str2) + 1;
		p.setColor(savec);
		break;
	    case PARSEinfo.BLUE: // blue
		p.drawString(parseinfo.str1, x, y);
		x+= fm.stringWidth(parseinfo.str1) + 1;

		p.setColor(Color.blue.brighter().brighter());
		p.drawString(parseinfo.str2, x, y);
		x += fm.stringWidth(parseinfo.str2) + 1;
		p.setColor(savec);
		break;
	    case PARSEinfo.GREEN: // green
		p.drawString(parseinfo.str1, x, y);
		x+= fm.stringWidth(parseinfo.str1) + 1;

		p.setColor(Color.green.darker().darker());
		p.drawString(parseinfo.str2, x, y);
		x += fm.stringWidth(parseinfo.str2) + 1;
		p.setColor(savec);
		break;
	    case PARSEinfo.YELLOW: // yellow
		p.drawString(parseinfo.str1, x, y);
		x+= fm.stringWidth(parseinfo.str1) + 1;

		p.setColor(Color.yellow);
		p.drawString(parseinfo.str2, x, y);
		x += fm.stringWidth(parseinfo.str2) + 1;
		p.setColor(savec);
		break;
	    case PARSEinfo.PHIFONT: // PHIFONT
		p.drawString(parseinfo.str1, x, y);
		x+= fm.stringWidth(parseinfo.str1) + 1;
		
		// central (symbol) part
		if (TheFonts.useTTFonts) {
		    // Both branches set the same symbol font, so the TrueType flag makes no difference to
		    // the font here.
		    p.setFont(TheFonts.symbol14);
		} else {
		    p.setFont(TheFonts.symbol14);
		}
		
		f = p.getFontMetrics();
		
		// without TrueType fonts phi is drawn as "O" overlaid with "/"
		if (parseinfo.str2.equals(Character.toString('\u03c6')) && !TheFonts.useTTFonts) {
		    // Only an exact single phi character takes this path. Any other text is drawn in the
		    // symbol font.
		    p.setFont(new Font("SanSerif", Font.ITALIC, 12));
		    FontMetrics fsymb = p.getFontMetrics();
		    fsymb.charWidth('O');
		    
		    p.drawString("O", x, y);
		    
		    p.setFont(new Font("Serif",Font.PLAIN, 16));
		    
		    // The slash is shifted 3 pixels right on Mac OS X or PC and 1 pixel elsewhere, placing
		    // it across the O.
		    if (TheFonts.MAC_OS_X || TheFonts.PC_OS) {
			p.drawString("/", x+3, y+1); 
		    } else {
			p.drawString("/", x+1, y+1);
		    }
		    
		    // Advances by the O's width only, since the slash is drawn on top of it.
		    x += (fsymb.stringWidth("O") + 1);
		} else {
		    p.drawString(parseinfo.str2, x, y);
		    x += (f.stringWidth(parseinfo.str2) + 1);
		}

		if (TheFonts.useTTFonts) {
		    p.setFont(savef);
		} else {
		    p.setFont(savef.deriveFont(Font.PLAIN, fontsize));
		}
		fm = p.getFontMetrics();
		break;
	    case PARSEinfo.SUBPHI: // subphi
		p.drawString(parseinfo.str1, x, y);
		x+= fm.stringWidth(parseinfo.str1) + 1;

		if (TheFonts.useTTFonts) {
		    // Uses the same sizes as SUB: four points smaller with TrueType fonts, two otherwise.
		    myFont = savef.deriveFont(fontsize-4.0f);
		    p.setFont(myFont);
		} else {
		    myFont = savef.deriveFont(fontsize-2.0f);
		    p.setFont(myFont);
		}
		
		// central (subscript) part -- "o/" with y reference of phi
		f = p.getFontMetrics();

		// The text of str2 is never drawn here. The symbol is always built from "o" and "/", and
		// str2 only decides how far x advances.
		y += f.getHeight()/3;
		p.drawString("o", x, y);
		// The slash is shifted 2 pixels right only when the PC flag is set without the Mac flag,
		// and is drawn unshifted otherwise.
		if (TheFonts.MAC_OS_X || TheFonts.PC_OS) {
		    if (TheFonts.MAC_OS_X) {
		    p.drawString("/", x, y+1);
		    } else {
		    p.drawString("/", x+2, y+1);		    
		    }
		} else {
		    p.drawString("/", x, y+1);
		}
		y -= f.getHeight()/3;
		x += f.stringWidth(parseinfo.str2) +1;

		if (TheFonts.useTTFonts) {
		    p.setFont(savef.deriveFont((float) fontsize));
		} else {
		    p.setFont(savef.deriveFont((float) fontsize));
		}

		fm = p.getFontMetrics();
		break;
	    case PARSEinfo.SERIF14: // SERIF14
		p.drawString(parseinfo.str1, x, y);
		x+= fm.stringWidth(parseinfo.str1) + 1;

		if (TheFonts.useTTFonts) {
		    // Uses a fixed 14-point serif whatever the entry size. Afterwards the entry font
		    // itself is restored in both modes.
		    p.setFont(TheFonts.serif14);
		} else {
		    p.setFont(new Font("Serif", Font.PLAIN, 14));
		}
		
		// central (normal) part
		f = p.getFontMetrics();

		p.drawString(parseinfo.str2, x, y);
		x += f.stringWidth(parseinfo.str2) +1;
		if (TheFonts.useTTFonts) {
		    p.setFont(savef);
		} else {
		    p.setFont(savef);
		}
		fm = p.getFontMetrics();
		break;
	    case PARSEinfo.SUBSUB: // <sub-subscript>
		p.drawString(parseinfo.str1, x, y);
		x+= fm.stringWidth(parseinfo.str1) + 1;

	        if (TheFonts.useTTFonts) {
		    // Second-level subscripts are six points smaller with TrueType fonts and four points
		    // smaller otherwise.
		    myFont = savef.deriveFont(fontsize-6.0f);
		    p.setFont(myFont);
		} else {
		    myFont = savef.deriveFont(fontsize-4.0f);
		    p.setFont(myFont);
		}
		// central (subscript) part
		f = p.getFontMetrics();
		
		// The offset is the small font's height divided by 1.5 and truncated, so a height of 10
		// moves the text 6 pixels. This is a larger share of the height than the one third used by
		// SUB.
		y += (int) (f.getHeight() / 1.5);
		p.drawString(parseinfo.str2, x, y);
		x += f.stringWidth(parseinfo.str2) + 1;
		y -= (int) (f.getHeight() / 1.5);
		
		if (TheFonts.useTTFonts) {
		    p.setFont(savef.deriveFont((float) fontsize));
		} else {
		    p.setFont(savef.deriveFont((float) fontsize));
		}
		
		fm = p.getFontMetrics();
		break;
	    case PARSEinfo.SUPSUP: // <supsuperscript>
		p.drawString(parseinfo.str1, x, y);
		x+= fm.stringWidth(parseinfo.str1) + 1;

		if (TheFonts.useTTFonts) {
		    // Both modes shrink by four points here, and the raise uses the same divide-by-1.5
		    // rule as SUBSUB.
		    myFont = savef.deriveFont(fontsize-4.0f);
		    p.setFont(myFont);
		} else {
		    myFont = savef.deriveFont(fontsize-4.0f);
		    p.setFont(myFont);
		}
		
		// central (superscript) part
		f = p.getFontMetrics();

		y -= (int) (f.getHeight()/1.5);
		p.drawString(parseinfo.str2, x, y);
		x += f.stringWidth(parseinfo.str2) +1;
		y += (int) (f.getHeight()/1.5);

		if (TheFonts.useTTFonts) {
		    p.setFont(savef.deriveFont((float) fontsize));
		} else {
		    p.setFont(savef.deriveFont((float) fontsize));
		}

		fm = p.getFontMetrics();
		break;
	    case PARSEinfo.HAT: // HAT -- bold text with "^"
		p.drawString(parseinfo.str1, x, y);
		x+= fm.stringWidth(parseinfo.str1) + 1;
		
		// Draws str2 in bold, then draws a circumflex at the same x in the plain entry font two
		// points larger.
		if (TheFonts.useTTFonts) {
		    p.setFont(TheFonts.bold16.deriveFont( (float) fontsize));
		} else {
		    p.setFont(savef.deriveFont(Font.BOLD,fontsize));
		}
		
		// central (bold) part
		f = p.getFontMetrics();
		
		p.drawString(parseinfo.str2, x, y);
		
		// draw hat
		if (TheFonts.useTTFonts) {
		    p.setFont(savef.deriveFont(fontsize+2.0f));
		} else {
		    p.setFont(savef.deriveFont(fontsize+2.0f));
		} 
		// The hat is drawn 2 pixels higher only when the text is exactly "R".
		if (parseinfo.str2.equals("R")) {
		    p.drawString( "\u02c6",x,y-2);
		} else {
		    p.drawString( "\u02c6",x,y);
		}

		// The advance uses only the bold width of str2, so the hat adds no width.
		x += (f.stringWidth(parseinfo.str2) + 1);
		
		if (TheFonts.useTTFonts) {
		    p.setFont(savef);
		} else {
		    p.setFont(savef.deriveFont(Font.PLAIN,fontsize));
		}
		
		fm = p.getFontMetrics();
		break;
	    case PARSEinfo.PHIHAT: // PHIHAT
		p.drawString(parseinfo.str1, x, y);
		x+= fm.stringWidth(parseinfo.str1) + 1;
		
		if (TheFonts.useTTFonts) {
		    p.setFont(TheFonts.bold16.deriveFont( (float) fontsize));
		} else {
		    p.setFont(savef.deriveFont(Font.BOLD,fontsize));
		}
		
		// central (bold) part
		f = p.getFontMetrics();
		
		// As in PHIFONT, a lone phi without TrueType fonts is assembled from O and /, and here the
		// hat is also drawn over it one pixel to the right.
		if (parseinfo.str2.equals(Character.toString('\u03c6')) && !TheFonts.useTTFonts) {
		    p.setFont(new Font("SanSerif", Font.BOLD+Font.ITALIC, 12));
		    FontMetrics fsymb = p.getFontMetrics();
		    fsymb.charWidth('O');
		    
		    p.drawString("O", x, y);
		    
		    p.setFont(new Font("Serif",Font.PLAIN, 16));
		    
		    if (TheFonts.MAC_OS_X || TheFonts.PC_OS) {
			p.drawString("/", x+3, y+1); 
		    } else {
			p.drawString("/", x+1, y+1);
		    }
		    
		    p.drawString("\u02c6",x+1,y); 
		    x += (fsymb.stringWidth("O") + 1);
		} else {
		    p.drawString(parseinfo.str2, x, y);
		    // the hat in the font 2 points larger, as in the HAT section
		    p.setFont(savef.deriveFont(fontsize+2.0f));
		    p.drawString("\u02c6",x,y);
		    x += (f.stringWidth(parseinfo.str2) + 1);
		}
		
		if (TheFonts.useTTFonts) {
		    p.setFont(savef.deriveFont(fontsize+2.0f));
		} else {
		    p.setFont(savef.deriveFont(fontsize+2.0f));
		} 
		
		if (TheFonts.useTTFonts) {
		    p.setFont(savef);
		} else {
		    p.setFont(savef.deriveFont(Font.PLAIN,fontsize));
		}
		
		fm = p.getFontMetrics();
		break;
	    case PARSEinfo.VBAR: // vbar
		p.drawString(parseinfo.str1, x, y);
		x+= fm.stringWidth(parseinfo.str1) + 1;

		if (TheFonts.useTTFonts) {
		    // VBAR draws str2 in the bold style of the entry font, the same in both modes.
		    myFont = savef.deriveFont(Font.BOLD,fontsize);
		    p.setFont(myFont);
		} else {
		    myFont = savef.deriveFont(Font.BOLD,fontsize);
		    p.setFont(myFont);	    
		}
		
		// central (bold) part
		f = p.getFontMetrics();
		
		p.drawString(parseinfo.str2, x, y);
		x += f.stringWidth(parseinfo.str2) +1;
		if (TheFonts.useTTFonts) {
		    p.setFont(savef);
		} else {
		    p.setFont(savef.deriveFont(Font.PLAIN, fontsize));
		}
		
		fm = p.getFontMetrics();
		break;
	    case PARSEinfo.FRACTION:  // FRACTION
		p.drawString(parseinfo.str1, x, y);
		x+= fm.stringWidth(parseinfo.str1) + 1;
		// At this point the current font is still the one str1 was drawn in, so fm measures
		// normal-size text.
		fm = p.getFontMetrics();
		// central part: top and bottom separated by the division sign,
		// "**" marks a one-character subscript
		int divider = parseinfo.str2.indexOf('\u00f7');
		// Without a division sign, the whole span is drawn as one plain piece.
		if ( divider != -1) {
		    String  top=  parseinfo.str2.substring( 0, divider);
		    String bottom = parseinfo.str2.substring( divider+1);
		    
		    // Up to three "**" markers per side are recorded: t and b hold their positions, and
		    // tsub and bsub hold the single character after each. A position of -1 ends the list.
		    // Each "**" must be followed by at least one character, which is taken with substring.
		    // Searching resumes 3 past each marker, so "v**0t" gives t[0] = 1 and tsub[0] = "0",
		    // leaving "t".
		    int[] t  = new int[3];
		    int[] b = new int[3];
		    String[] tsub = new String[3];
		    String[] bsub = new String[3];
		    int offset =0;
		    for (int i = 0; i<t.length; i++) {
			t[i] = top.indexOf("**", offset);
			if ( t[i] == -1) {
			    break;
			}
			tsub[i] = top.substring( t[i]+2, t[i]+3);
			offset = t[i]+3;
		    }
		    offset = 0;
		    for (int i = 0; i<b.length; i++) {
			b[i] = bottom.indexOf("**", offset);
			if ( b[i] == -1) {
			    break;
			}
			bsub[i] = bottom.substring(b[i]+2, b[i]+3);
			offset = b[i]+3;
		    }

		    // fm4 measures the marked characters in a font four points smaller. The normal-size
		    // font is set back immediately so the plain parts are drawn at full size.
		    if (TheFonts.useTTFonts) {
			p.setFont(savef.deriveFont(fontsize-4.0f));
		    } else {
			p.setFont(savef.deriveFont(fontsize-4.0f));
		    }
		    FontMetrics fm4 = p.getFontMetrics();

		    if (TheFonts.useTTFonts) {
			p.setFont(savef.deriveFont((float) fontsize));
		    } else {
			p.setFont(savef.deriveFont((float) fontsize));
		    }
		    
		    offset=0;
		    // Each side's width is the normal-size text between markers plus the small marked
		    // characters, with the "**" themselves not counted. For "v**0t" that is width(v) +
		    // small width(0) + width(t).
		    int topwidth = 0;
		    // calculate the topwidth and bottomwidth
		    for (int i = 0; i<t.length; i++) {
			if ( t[i] == -1) {
			    break;
			}
			// add the string width and the sub-string width
			topwidth += fm.stringWidth(top.substring(offset,t[i]));

			topwidth += fm4.stringWidth(tsub[i]);
			offset = t[i]+3;
		    }
		    topwidth += fm.stringWidth(top.substring(offset));
		    
		    offset=0;
		    int botwidth = 0;
		    for (int i = 0; i<b.length; i++) {
			if ( b[i] == -1) {
			    break;
			}
			// add the string width and the sub-string width
			botwidth += fm.stringWidth(bottom.substring(offset,b[i]));
			botwidth += fm4.stringWidth(bsub[i]);
			offset = b[i]+3;
		    }
		    botwidth += fm.stringWidth(bottom.substring(offset));
		    
		    
		    // The wider row starts at x, and the narrower row is shifted right by half the
		    // difference: widths 30 and 20 shift it 5 pixels. Equal widths take the else branch
		    // with no shift.
		    if (topwidth > botwidth) {
			// we center the bottom part
			int offset2 = (topwidth-botwidth) /2;
			int xoffset = 0;
			// top part
			offset = 0;
			for (int i = 0; i<t.length; i++) {
			    if ( t[i] == -1) {
				break;
			    }
			    // The top row's baseline is 7 pixels above y, the bottom row's 7 pixels below, and
			    // the dividing rule is drawn 5 pixels above y.
			    p.drawString(top.substring(offset,t[i]),x+xoffset, y-7);
			    // add the string width and the sub-string width
			    xoffset += fm.stringWidth(top.substring(offset,t[i]));
			    
			    if (TheFonts.useTTFonts) {
				p.setFont(savef.deriveFont(fontsize-4.0f));
			    } else {
				p.setFont(savef.deriveFont(fontsize-4.0f));
			    }
			    // Each marked character is drawn in the smaller font, raised by a quarter of the
			    // normal line height, and y is restored straight after.
			    y -= fm.getHeight()/4;
			    p.drawString(tsub[i], x+xoffset+1, y-7);
			    y += fm.getHeight()/4;
			    xoffset +=  (fm4.stringWidth(tsub[i])+1);
			    
			    if (TheFonts.useTTFonts) {
				p.setFont(savef.deriveFont((float) fontsize));
			    } else {
				p.setFont(savef.deriveFont((float) fontsize));
			    }
			    offset = t[i]+3;
			}
			p.drawString(top.substring(offset),x+xoffset, y-7);
			
			// bottom part
			offset = 0;
			xoffset = 0;
			for (int i = 0; i<b.length; i++) {
			    if ( b[i] == -1) {
				break;
			    }
			    p.drawString(bottom.substring(offset,b[i]),x+offset2+xoffset, y+7);
			    // add the string width and the sub-string width
			    xoffset += fm.stringWidth(bottom.substring(offset,b[i]));
			    
			    if (TheFonts.useTTFonts) {
				p.setFont(savef.deriveFont(fontsize-4.0f));
			    } else {
				p.setFont(savef.deriveFont(fontsize-4.0f));
			    }
			    y -= fm.getHeight()/4;
			    p.drawString(bsub[i], x+offset2+xoffset+1, y+7);
			    y += fm.getHeight()/4;
			    xoffset +=  (fm4.stringWidth(bsub[i])+1);
			    
			    if (TheFonts.useTTFonts) {
				p.setFont(savef.deriveFont((float) fontsize));
			    } else {
				p.setFont(savef.deriveFont((float) fontsize));
			    }
			    
			    offset = b[i]+3;
			}
			p.drawString(bottom.substring(offset), x+offset2+xoffset, y+7);
			
			// divider line
			p.drawLine(x,y-5, x+topwidth, y-5);
			// x advances by the wider row's width plus one, so the fraction takes the width of its
			// longer row.
			x = x + topwidth + 1;
		    } else {
			// we center the top part
			int offset2 = (botwidth-topwidth) /2;
			// Mirror of the branch above: the bottom row starts at x and the top row is centred
			// over it.
			int xoffset = 0;
			// top part
			offset = 0;
			for (int i = 0; i<t.length; i++) {
			    if ( t[i] == -1) {
				break;
			    }
			    p.drawString(top.substring(offset,t[i]),x+offset2+xoffset, y-7);
			    // add the string width and the sub-string width
			    xoffset += fm.stringWidth(top.substring(offset,t[i]));
			    
			    if (TheFonts.useTTFonts) {
				p.setFont(savef.deriveFont(fontsize-4.0f));
			    } else {
				p.setFont(savef.deriveFont(fontsize-4.0f));
			    }
			    y -= fm.getHeight()/4;
			    p.drawString(tsub[i], x+offset2+xoffset+1, y-7);
			    y += fm.getHeight()/4;
			    xoffset +=  (fm4.stringWidth(tsub[i])+1);
			    
			    if (TheFonts.useTTFonts) {
				p.setFont(savef.deriveFont((float) fontsize));
			    } else {
				p.setFont(savef.deriveFont((float) fontsize));
			    }
			    offset = t[i]+3;
			}
			if ( offset <= top.length()) {
			    p.drawString(top.substring(offset),x+offset2+xoffset, y-7);
			}
			
			// bottom part
			offset = 0;
			xoffset = 0;
			for (int i = 0; i<b.length; i++) {
			    if ( b[i] == -1) {
				break;
			    }
			    p.drawString(bottom.substring(offset,b[i]),x+xoffset, y+7);
			    // add the string width and the sub-string width
			    xoffset += fm.stringWidth(bottom.substring(offset,b[i]));
			   
			    if (TheFonts.useTTFonts) {
				p.setFont(savef.deriveFont(fontsize-4.0f));
			    } else {
				p.setFont(savef.deriveFont(fontsize-4.0f));
			    }
			    y -= fm.getHeight()/4;
			    p.drawString(bsub[i], x+xoffset+1, y+7);
			    y += fm.getHeight()/4;
			    xoffset +=  (fm4.stringWidth(bsub[i])+1);
			    
			    if (TheFonts.useTTFonts) {
				p.setFont(savef.deriveFont((float) fontsize));
			    } else {
				p.setFont(savef.deriveFont((float) fontsize));
			    }
			    
			    offset = b[i]+3;
			}
			if ( offset <= bottom.length()) {
			    p.drawString(bottom.substring(offset), x+xoffset, y+7);
			}
			
			// divider line
			p.drawLine(x,y-5, x+botwidth, y-5);
			x = x + botwidth + 1;
		    }
		} else {
		    p.drawString(parseinfo.str2, x, y);
		    x += fm.stringWidth(parseinfo.str2) + 1;
		}
		break;
	    case PARSEinfo.XHAT: // XHAT -- bold x with "^"
		p.drawString(parseinfo.str1, x, y);
		x+= fm.stringWidth(parseinfo.str1) + 1;
		
		if (TheFonts.useTTFonts) {
		    p.setFont(TheFonts.bold16.deriveFont( (float) fontsize));
		} else {
		    p.setFont(savef.deriveFont(Font.BOLD,fontsize));
		}
		
		// central (bold) part
		f = p.getFontMetrics();
		
		// Without TrueType fonts, a lone "x" is drawn in a 12-point bold sans face. In every other
		// case str2 uses the bold style of the entry font.
		if (parseinfo.str2.equals("x") && !TheFonts.useTTFonts ) {
		    p.setFont(new Font("SanSerif", Font.BOLD, 12));
		    FontMetrics fsymb = p.getFontMetrics();
		    fsymb.charWidth('x');
		    
		    p.drawString("x", x, y);
		    
		    p.setFont(new Font("Serif",Font.PLAIN, 16));
		    // The hat is drawn in a plain 16-point Serif one pixel left of the letter in both
		    // branches.
		    p.drawString("\u02c6", x-1, y);
		    
		    x += (fsymb.stringWidth("x") + 1);
		} else {
		    p.setFont(savef.deriveFont(Font.BOLD,fontsize));
		    p.drawString(parseinfo.str2, x, y);
		    
		    p.setFont(new Font("Serif",Font.PLAIN, 16));
		    p.drawString("\u02c6", x-1, y);
		    
		    // The advance uses f, the metrics of the bold font chosen before the branch.
		    x += (f.stringWidth(parseinfo.str2) + 1);
		}
		
		if (TheFonts.useTTFonts) {
		    p.setFont(savef);
		} else {
		    p.setFont(savef.deriveFont(Font.PLAIN,fontsize));
		}
		
		fm = p.getFontMetrics();
		break;
	    case PARSEinfo.YHAT: // YHAT -- bold y with "^"
		p.drawString(parseinfo.str1, x, y);
		x+= fm.stringWidth(parseinfo.str1) + 1;
		
		if (TheFonts.useTTFonts) {
		    p.setFont(TheFonts.bold16.deriveFont( (float) fontsize));
		} else {
		    p.setFont(savef.deriveFont(Font.BOLD,fontsize));
		}
		
		// central (bold) part
		f = p.getFontMetrics();
		
		// Same scheme as XHAT, applied to a lone "y".
		if (parseinfo.str2.equals("y") && !TheFonts.useTTFonts ) {
		    p.setFont(new Font("SanSerif", Font.BOLD, 12));
		    FontMetrics fsymb = p.getFontMetrics();
		    fsymb.charWidth('y');
		    
		    p.drawString("y", x, y);
		    
		    p.setFont(new Font("Serif",Font.PLAIN, 16));
		    p.drawString("\u02c6", x-1, y);
		    
		    x += (fsymb.stringWidth("y") + 1);
		} else {
		    p.setFont(savef.deriveFont(Font.BOLD,fontsize));
		    p.drawString(parseinfo.str2, x, y);
		    
		    p.setFont(new Font("Serif",Font.PLAIN, 16));
		    p.drawString("\u02c6", x-1, y);
		    
		    x += (f.stringWidth(parseinfo.str2) + 1);
		}
		
		if (TheFonts.useTTFonts) {
		    p.setFont(savef);
		} else {
		    p.setFont(savef.deriveFont(Font.PLAIN,fontsize));
		}
		
		fm = p.getFontMetrics();
		break;
	    case PARSEinfo.PLUS2FONT:  // PLUS2FONT
		p.drawString(parseinfo.str1, x, y);
		x += fm.stringWidth(parseinfo.str1) + 1;

		if (TheFonts.useTTFonts) {
		    // The text is bold and two points larger than the entry size.
		    myFont = TheFonts.bold14.deriveFont(Font.BOLD,fontsize+2.0f);
		    p.setFont(myFont);
		} else {
		    myFont = savef.deriveFont(Font.BOLD,fontsize+2.0f);
		    p.setFont(myFont);
		}

		// central (bold) part
		f = p.getFontMetrics();
		
		p.drawString(parseinfo.str2, x, y);
		x += f.stringWidth(parseinfo.str2) +1;

		if (TheFonts.useTTFonts) {
		    p.setFont(savef);
		} else {
		    p.setFont(savef.deriveFont((float)fontsize));
		}
		
		fm = p.getFontMetrics();
		break;
	    case PARSEinfo.MULT: // MULT
		p.drawString(parseinfo.str1, x, y);
		x+= fm.stringWidth(parseinfo.str1) + 1;
		// Draws str2 twice, one pixel apart, to thicken it without changing font, and advances by
		// its width plus 2 to cover the extra pixel.
		fm = p.getFontMetrics();
		p.drawString(parseinfo.str2, x, y);
		p.drawString(parseinfo.str2, x+1, y);
		x += (fm.stringWidth(parseinfo.str2) + 2);
		break;
	    case PARSEinfo.ZHAT: // ZHAT -- bold z with "^"
		p.drawString(parseinfo.str1, x, y);
		x+= fm.stringWidth(parseinfo.str1) + 1;
		
		if (TheFonts.useTTFonts) {
		    p.setFont(TheFonts.bold16.deriveFont( (float) fontsize));
		} else {
		    p.setFont(savef.deriveFont(Font.BOLD,fontsize));
		}
		
		// central (bold) part
		f = p.getFontMetrics();
		
		// Same scheme as XHAT, applied to a lone "z".
		if (parseinfo.str2.equals("z") && !TheFonts.useTTFonts ) {
		    p.setFont(new Font("SanSerif", Font.BOLD, 12));
		    FontMetrics fsymb = p.getFontMetrics();
		    fsymb.charWidth('z');
		    
		    p.drawString("z", x, y);
		    
		    p.setFont(new Font("Serif",Font.PLAIN, 16));
		    p.drawString("\u02c6", x-1, y);
		    
		    x += (fsymb.stringWidth("z") + 1);
		} else {
		    p.setFont(savef.deriveFont(Font.BOLD,fontsize));
		    p.drawString(parseinfo.str2, x, y);
		    
		    p.setFont(new Font("Serif",Font.PLAIN, 16));
		    p.drawString("\u02c6", x-1, y);
		    
		    x += (f.stringWidth(parseinfo.str2) + 1);
		}
		
		if (TheFonts.useTTFonts) {
		    p.setFont(savef);
		} else {
		    p.setFont(savef.deriveFont(Font.PLAIN,fontsize));
		}
		
		fm = p.getFontMetrics();
		break;
	    // Reached for the final plain tail. Its nextIndex equals the remaining length, so the loop
	    // stops after it.
	    case PARSEinfo.NO_DELIMITER: // no parsing token left in string
		p.drawString(parseinfo.str1, x, y);
		x+= fm.stringWidth(parseinfo.str1) + 1;
		break;
	    default:
	    }

	    // A nextIndex at or past the end means the last span closed at the string's end or ran to
	    // it, so nothing is left to draw.
	    if (parseinfo.nextIndex < str.length()) {
		str = str.substring(parseinfo.nextIndex);
	    } else {
		break;
	    }
	}

	// The result includes the one-pixel gap after the last piece, so drawing can continue from it
	// directly.
	return x;
    }

	/**
	 * Splits str at the earliest start delimiter. str1 is the text before it, str2 the text up to
	 * the first matching end delimiter, and nextIndex where parsing resumes. Type NO_DELIMITER
	 * means no delimiter: str1 is the whole string.
	 */
	public static PARSEinfo parseString(String str) {
	    PARSEinfo parseinfo;
	    
	    // Runs one search per start marker for its first occurrence, and -1 marks a marker that is
	    // absent from str.
	    int[] delimIndex = new int[PARSEinfo.numDelimTypes];
	    int i;
	    for (i=0; i< delimIndex.length; i++) {
		delimIndex[i] = str.indexOf(delims[i]);
	    }
	    
	    // The earliest marker wins, so spans are handled strictly left to right.
	    int delimType = getMinNonZeroIndex( delimIndex );
	    
	    if ( delimType == PARSEinfo.NO_DELIMITER) {
		// With no marker, str1 is all of str and nextIndex is its length, which ends
		// displayString's loop.
		parseinfo = new PARSEinfo( delimType,   str,   "",   str.length());
	    } else {
		// j is the position of the end delimiter string
		int j = str.indexOf(enddelims[delimType]);
		
		// newIndex is the position *after* the end delimiter string
		int newIndex = j+enddelims[delimType].length();
		
		if ( j < 0) {
		    // means delimiter is not  found in  string
		    // so we stop at the end
		    j = str.length();
		    newIndex = str.length();
		}
		// Example: "a*bold*b*end-bold*c" gives type BOLD, str1 "a", str2 "b" (from index 7 up to
		// the end marker at 8) and nextIndex 18, leaving "c". The end marker search runs from the
		// start of str, so its first occurrence anywhere is used.
		parseinfo = new PARSEinfo( delimType, str.substring(0,delimIndex[delimType]) ,
					   str.substring( delimIndex[delimType]+delims[delimType].length(), j),
					   newIndex);
	    }
	    
	    return parseinfo;
	}

    // returns the delimiter type found at the smallest non-negative index, or NO_DELIMITER if none
    private static int getMinNonZeroIndex(int[] delimIndex) {
	// Starting at 99 means only positions below 99 can be chosen, and a marker first found at
	// index 99 or later is treated as absent.
	int min = 99;
	int delimType = PARSEinfo.NO_DELIMITER;
	for (int j=0; j< delimIndex.length ;j++) {
	    // Negative entries are markers that were not found and are skipped.
	    if ( delimIndex[j] < min && delimIndex[j] >= 0) {
		min = delimIndex[j];
		delimType = j;
	    }
	} 

	return delimType;
    }
}
