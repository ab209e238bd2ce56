import java.awt.Graphics;
import java.awt.Point;

/**
 * Helpers that build small filled triangles; the plain arrows are 6 pixels deep and 6 wide, the
 * double versions 8 deep and 8 wide.
 */
public class MyArrows {

	// present two choices of up arrows

	public static void drawUpArrow(Graphics g, int xCenter, int yTop) {

		int[] x = new int[3];
		int[] y = new int[3];
		x[0] = xCenter;							// tip of arrowhead
		// The tip sits one pixel above yTop so the point is not clipped flush against the starting
		// row.
		y[0] = yTop - 1;
		x[1] = xCenter - 3;						// corner of arrowhead
		y[1] = yTop + 6;
		x[2] = xCenter + 3;						// corner of arrowhead
		y[2] = yTop + 6;
		g.fillPolygon(x,y,3);

	}

	public static void drawDblUpArrow(Graphics g, int xCenter, int yTop) {

		int[] x = new int[3];
		int[] y = new int[3];
		x[0] = xCenter;							// tip of arrowhead
		y[0] = yTop - 1;
		x[1] = xCenter - 4;						// corner of arrowhead
		y[1] = yTop + 8;
		x[2] = xCenter + 4;						// corner of arrowhead
		y[2] = yTop + 8;
		g.fillPolygon(x,y,3);

	}

	// draw generalized arrow ...

	public static void drawDownArrow(Graphics g, int xCenter, int yBottom) {

		int[] x = new int[3];
		int[] y = new int[3];
		x[0] = xCenter;							// tip of arrowhead
		// Down arrows put the tip exactly on yBottom and the base above it.
		y[0] = yBottom;	
		x[1] = xCenter - 3;						// corner of arrowhead
		y[1] = yBottom - 6;
		x[2] = xCenter + 3;						// corner of arrowhead
		y[2] = yBottom - 6;
		g.fillPolygon(x,y,3);

	}

	public static void drawDblDownArrow(Graphics g, int xCenter, int yBottom) {

		int[] x = new int[3];
		int[] y = new int[3];
		x[0] = xCenter;							// tip of arrowhead
		y[0] = yBottom;	
		x[1] = xCenter - 4;						// corner of arrowhead
		y[1] = yBottom - 8;
		x[2] = xCenter + 4;						// corner of arrowhead
		y[2] = yBottom - 8;
		g.fillPolygon(x,y,3);

	}

	// draw generalized arrow ...

	public static void drawRightArrow(Graphics g, int xRight, int yCenter) {

		int[] x = new int[3];
		int[] y = new int[3];
		// Horizontal arrows put the tip on the given x and the base behind it, so the caller
		// passes the point the arrow should touch.
		x[0] = xRight;								// tip of arrowhead
		y[0] = yCenter;	
		x[1] = xRight - 6;							// corner of arrowhead
		y[1] = yCenter - 3;
		x[2] = xRight - 6;							// corner of arrowhead
		y[2] = yCenter + 3;
		g.fillPolygon(x,y,3);

	}

	public static void drawDblRightArrow(Graphics g, int xRight, int yCenter) {

		int[] x = new int[3];
		int[] y = new int[3];
		x[0] = xRight;								// tip of arrowhead
		y[0] = yCenter;	
		x[1] = xRight - 8;							// corner of arrowhead
		y[1] = yCenter - 4;
		x[2] = xRight - 8;							// corner of arrowhead
		y[2] = yCenter + 4;
		g.fillPolygon(x,y,3);

	}

	// draw generalized arrow ...

	public static void drawLeftArrow(Graphics g, int xLeft, int yCenter) {

		int[] x = new int[3];
		int[] y = new int[3];
		x[0] = xLeft;								// tip of arrowhead
		y[0] = yCenter;	
		x[1] = xLeft + 6;							// corner of arrowhead
		y[1] = yCenter - 3;
		x[2] = xLeft + 6;							// corner of arrowhead
		y[2] = yCenter + 3;
		g.fillPolygon(x,y,3);

	}

	public static void drawDblLeftArrow(Graphics g, int xLeft, int yCenter) {

		int[] x = new int[3];
		int[] y = new int[3];
		x[0] = xLeft;								// tip of arrowhead
		y[0] = yCenter;	
		x[1] = xLeft + 8;							// corner of arrowhead
		y[1] = yCenter - 4;
		x[2] = xLeft + 8;							// corner of arrowhead
		y[2] = yCenter + 4;
		g.fillPolygon(x,y,3);

	}

	// **************************************************

	public static double PIOverOneEighty = Math.PI / 180.0;

	public static Point[] getArrowHeadPts(Point p, Point q) {

		// Delegates to the int form; both points must be non-null.
		return getArrowHeadPts(p.x, p.y, q.x, q.y);

	}

	  // return a polygon that is the arrowhead for the line segment p to q
	public static Point[] getArrowHeadPts(int px, int py, int qx, int qy) {

		Point[] points = new Point[3];
		double halfArrow = 3.5;
		int longArrow = 7;  // make longer or shorter as you like, in pixels
	    int[] xpoints = new int[3];
	    int[] ypoints = new int[3];
	    // calculate the angle between the last and second-last 
	    // coordinate ...
	    double alpha = Math.atan2(-1.0 * (py - qy), px - qx); // in radians
	    double sinalpha = Math.sin(alpha);
	    double cosalpha = Math.cos(alpha);
	    double dhalfx = halfArrow * sinalpha;
	    double dhalfy = halfArrow * cosalpha;
	    double dfullx = longArrow * cosalpha;
	    double dfully = longArrow * sinalpha;

	    // the arrow head consists of three points, the tip, and
		// two flanking half-arrow widths from the tip (check it
	    // with a geometric drawing, it works) ...

	    xpoints[2] = px;			// tip of arrow
	    ypoints[2] = py;
	    // Step back from the tip along the segment by the arrow length; y is added because of the
	    // flipped axis.
	    double newx = xpoints[2] - dfullx;
	    double newy = ypoints[2] + dfully;
	    // The two base corners sit half the width either side of that point, perpendicular to the
	    // segment; truncation to int can shift them by up to one pixel.
	    xpoints[0] = (int) (newx - dhalfx);
	    xpoints[1] = (int) (newx + dhalfx);
	    ypoints[0] = (int) (newy - dhalfy);
	    ypoints[1] = (int) (newy + dhalfy);

	    // store in Point array ...
	    
	    for( int i=0; i<points.length; i++ ) {
	    	points[i] = new Point(xpoints[i], ypoints[i]);
	    }
	    
		return points;

	}

	public static Point[] getDblArrowHeadPts(Point p, Point q) {

		return getDblArrowHeadPts(p.x, p.y, q.x, q.y);

	}

	  // return a polygon that is the arrowhead for the line segment p to q
	public static Point[] getDblArrowHeadPts(int px, int py, int qx, int qy) {

		Point[] points = new Point[3];
		// Same construction as the plain arrowhead, with a larger head of 9 pixels long and 9
		// wide.
		double halfArrow = 4.5;
		int longArrow = 9;  // make longer or shorter as you like, in pixels
	    int[] xpoints = new int[3];
	    int[] ypoints = new int[3];
	    // calculate the angle between the last and second-last 
	    // coordinate ...
	    double alpha = Math.atan2(-1.0 * (py - qy), px - qx); // in radians
	    double sinalpha = Math.sin(alpha);
	    double cosalpha = Math.cos(alpha);
	    double dhalfx = halfArrow * sinalpha;
	    double dhalfy = halfArrow * cosalpha;
	    double dfullx = longArrow * cosalpha;
	    double dfully = longArrow * sinalpha;

	    // the arrow head consists of three points, the tip, and
		// two flanking half-arrow widths from the tip (check it
	    // with a geometric drawing, it works) ...

	    xpoints[2] = px;			// tip of arrow
	    ypoints[2] = py;
	    double newx = xpoints[2] - dfullx;
	    double newy = ypoints[2] + dfully;
	    xpoints[0] = (int) (newx - dhalfx);
	    xpoints[1] = (int) (newx + dhalfx);
	    ypoints[0] = (int) (newy - dhalfy);
	    ypoints[1] = (int) (newy + dhalfy);

	    // store in Point array ...
	    
	    for( int i=0; i<points.length; i++ ) {
	    	points[i] = new Point(xpoints[i], ypoints[i]);
	    }
	    
		return points;

	}

	public static void drawArrowHead(Graphics g, Point points[]) {
		
		int[] xpoints = new int[3];
		int[] ypoints = new int[3];
		
		// Copies at most three points; a shorter array leaves the remaining corners at 0,0, and a
		// null entry throws.
		for( int i=0; i<points.length && i<3; i++ ) {
			xpoints[i] = (points[i]).x;
			ypoints[i] = (points[i]).y;
		}
		
	    g.fillPolygon(xpoints,ypoints,3);
	    
	}

	public static void drawArrowHead(Graphics g, int[] xpoints, int[] ypoints) {
		
	    // Both arrays must hold at least three entries.
	    g.fillPolygon(xpoints,ypoints,3);
	    
	}

	  // return point that is a segment in the direction of "theta" from "p"

	public static Point getEndPoint(Point p, int theta, int segment) {

	    // Degrees are converted to radians, e.g. 90 becomes pi/2, giving an end point straight up.
	    return getEndPoint(p, theta*PIOverOneEighty, segment);

	}

	public static Point getEndPoint(Point p, double theta, int segment) {

	    int dx = (int) (Math.cos(theta) * segment);
	    int dy = (int) (Math.sin(theta) * segment);

	    // dy is subtracted because screen y grows downward, so positive angles point up the
	    // screen.
	    return (new Point(p.x+dx, p.y-dy));

	}

}
