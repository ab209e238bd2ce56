/*
 * Paints a bevelled title bar with two strings. First it fills the panel gray and draws an outer
 * bevel with white top and left edges and black bottom and right edges. Then it draws an inner
 * bevel 5 pixels in with the colors swapped, and fills the inside light grey. titulo is drawn in
 * black at the left. titulo2 is right-aligned, drawn in light gray and then redrawn in dark red
 * one pixel to the right, so a gray edge shows on its left. Both strings use a fixed baseline at y
 * = 31.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.RenderingHints;

public class TitlePanel extends Panel {
	
	private static final Color bgcolor = new Color(236,236,236);

	String titulo, titulo2;
	Font titleFont;
	
	/**
	 * Defaults: SanSerif bold 14 with placeholder titles.
	 */
	public TitlePanel() {
		super();
		titleFont = new Font("SanSerif", Font.BOLD, 14);
		titulo = "Unknown Title";
		titulo2 = "Unknown Title";
	}
	
	public TitlePanel(Font f, String s1, String s2) {
		super();
		this.titulo = s1;
		this.titulo2 = s2;
		this.titleFont = f;
	}
	
    public void paint(Graphics g1) {
    	
    	FontMetrics fm_aux;

		Color frame_back_color = Color.gray;
		Color frame_highlight_color = Color.white;
		Color frame_shadow_color = Color.black;

		fm_aux = g1.getFontMetrics();

    	g1.setColor(frame_back_color);
		g1.fillRect(0,0,getSize().width-1,getSize().height-1);

		// outer bevel
		g1.setColor(frame_shadow_color);
		g1.drawLine(0,getSize().height-1,getSize().width-1,getSize().height-1);
		g1.drawLine(getSize().width-1,0,getSize().width-1,getSize().height-1);
	
		g1.setColor(frame_highlight_color);
		g1.drawLine(0,0,getSize().width-1,0);
    	g1.drawLine(0,0,0,getSize().height-1);
	
		// inner bevel
		g1.setColor(frame_shadow_color);
		g1.drawLine(5,5,getSize().width-6,5);
    	g1.drawLine(5,5,5,getSize().height-6);
	
		g1.setColor(frame_highlight_color);
		g1.drawLine(5,getSize().height-5,getSize().width-5,getSize().height-5);
		g1.drawLine(getSize().width-5,5,getSize().width-5,getSize().height-5);

		g1.setColor(bgcolor);
		// Starts at 6 and spans width-11, so the fill stops just inside both bevels.
		g1.fillRect(6,6,getSize().width-11,getSize().height-11);

		((Graphics2D) g1).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
											RenderingHints.VALUE_ANTIALIAS_ON );
		
		g1.setFont(titleFont);

		// The metrics must come from the title font, which was set on the line above, for the
		// right alignment to work.
		fm_aux = g1.getFontMetrics();

		g1.setColor(Color.black);
		g1.drawString(titulo,14,31);
		g1.setColor(Color.lightGray);
		// x = width - stringWidth - 31 ends the gray copy 31 pixels from the right edge; the red
		// copy at -30 sits one pixel to its right.
		g1.drawString(titulo2,getSize().width-fm_aux.stringWidth(titulo2)-31,31);
		g1.setColor(Color.red.darker());
		g1.drawString(titulo2,getSize().width-fm_aux.stringWidth(titulo2)-30,31);

        ((Graphics2D) g1).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        		RenderingHints.VALUE_ANTIALIAS_OFF );
    }
    
}
