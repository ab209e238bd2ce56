/*
 * Shows state.sOutput in 14-point bold on a light grey field, with double buffering. The first
 * paint creates an offscreen image at the canvas's current size; every paint redraws it through
 * drawCanvas and then copies it to the screen. The constructor calls deriveFont on
 * state.sanSerifFont, so that field must be set first. TheFonts.bold14 is read once, so later
 * TheFonts calls don't change this canvas.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

class NewOutputCanvas2 extends Canvas {

	Mod4State state;

	/**
	 * These fonts are static, so each new canvas overwrites them for every instance.
	 */
	private static Font normalfont;
    private static Font boldfont;
    private static Font subfont;

    private int endingX;

    private Image im;
	private Graphics buf;

    public NewOutputCanvas2(Mod4State state) {
        this.state = state;
        normalfont = state.sanSerifFont.deriveFont( (float) 12.0);
        subfont = state.sanSerifFont.deriveFont( (float) 10.0);
        boldfont = TheFonts.bold14;
    }

    // the following three functions permit double-buffered animation when 
    // combined together ...
    
	public void paint(Graphics scr) {
		// The image is sized only once, so later resizes keep the first size.
		if(im==null) { 
			im = createImage(getSize().width,getSize().height); 
			buf = im.getGraphics(); 
			drawCanvas(buf);
		}
		else {
			drawCanvas(buf);
		}
		scr.drawImage(im,0,0,null);
	}

	/**
	 * Calling paint directly skips the default background clear before drawing.
	 */
	public void update(Graphics g) {
		paint(g);
	}

	public void clear() {
		Graphics gg = getGraphics();
		gg.clearRect(0,0,getSize().width,getSize().height);
		gg.dispose();
		repaint();
	}

	public void drawCanvas(Graphics g) {

		((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON );

		g.setColor(new Color(236,236,236));
		// The fill leaves a 6-pixel strip unpainted along the right and bottom edges.
		g.fillRect(0, 0, getSize().width - 6, getSize().height - 6);
		g.setColor(Color.black);

        if (state.sOutput != null) {

        	g.setFont(boldfont);
        	endingX = STR.displayString(state.sOutput,g,16,40);
        	
        }
        
    }	
    
}
