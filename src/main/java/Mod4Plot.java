import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Point;
import java.util.ArrayList;

/**
 * Plot of the vector field on show over -5..5 in x and y: an arrow for F at every grid point,
 * scaled so the longest is one grid step long, and coloured by the curl at its point from the
 * first entry of the colour table (lowest curl on the grid) to the last (highest).
 */
public class Mod4Plot extends Canvas {

  private static final double gridStep = 0.5;
  private static final int pixelsPerUnit = 48;

  Mod4State state;

  // grid points where F and its curl are finite, with {Fx, Fy, curl} at each
  private final ArrayList<MyPoint> points = new ArrayList<MyPoint>();
  private final ArrayList<double[]> values = new ArrayList<double[]>();
  private double maxLength, minCurl, maxCurl;

  public Mod4Plot(Mod4State state) {
    this.state = state;
  }

  // Works out the field on the grid; paint draws it, so no Graphics is needed here.
  public void initialPlot() {

    points.clear();
    values.clear();
    maxLength = 0.0;
    // The first finite curl sets both ends of the range. With no finite point they stay infinite,
    // but then there is nothing to draw.
    minCurl = Double.POSITIVE_INFINITY;
    maxCurl = Double.NEGATIVE_INFINITY;

    // Steps of 0.5 add up exactly in binary, so the grid lands on -5, -4.5, ... without drift.
    for (double x = -5.0; x < MyPoint.maxX; x += gridStep) {
      for (double y = -5.0; y < MyPoint.maxY; y += gridStep) {
	double[] v = field(x,y);
	// A point with an infinite or NaN part is left out, so it sets neither the arrow scale nor the
	// curl range.
	if (Double.isFinite(v[0]) && Double.isFinite(v[1]) && Double.isFinite(v[2])) {
	  points.add(new MyPoint(x,y));
	  values.add(v);
	  maxLength = Math.max(maxLength,Math.hypot(v[0],v[1]));
	  minCurl = Math.min(minCurl,v[2]);
	  maxCurl = Math.max(maxCurl,v[2]);
	}
      }
    }

  }

  public void drawPlot() {
    initialPlot();
    repaint();
  }

  // {Fx, Fy, dFy/dx - dFx/dy} at (x,y)
  private double[] field(double x, double y) {

    double a = Mod4State.aVal, b = Mod4State.bVal, m = Mod4State.mVal, n = Mod4State.nVal;

    if (state.currentFunction == Mod4State.exponential) {
      return new double[] { a*Math.exp(m*y), b*Math.exp(n*x),
			    b*n*Math.exp(n*x) - a*m*Math.exp(m*y) };
    } else if (state.currentFunction == Mod4State.sinusoidal) {
      return new double[] { a*Math.sin(m*y), b*Math.sin(n*x),
			    b*n*Math.cos(n*x) - a*m*Math.cos(m*y) };
    }
    // the derivative of a constant term (exponent 0) is 0, even where 0 to the power -1 is not
    // finite
    return new double[] { a*MathPow.pow(y,m), b*MathPow.pow(x,n),
			  (n == 0.0 ? 0.0 : b*n*MathPow.pow(x,n-1))
			  - (m == 0.0 ? 0.0 : a*m*MathPow.pow(y,m-1)) };
  }

  /**
   * This skips the default clearing, since paint fills the whole canvas itself.
   */
  public void update(Graphics g) {
    paint(g);
  }

  public void paint(Graphics g) {

    int width = getSize().width;
    int height = getSize().height;
    int x0 = width/2;
    int y0 = height/2;

    g.setColor(Mod4State.bgColor);
    g.fillRect(0,0,width,height);
    g.setColor(Mod4State.axisColor);
    g.drawLine(0,y0,width,y0);
    g.drawLine(x0,0,x0,height);

    // The longest arrow is 0.5 * 48 = 24 pixels long. A zero field gives a scale of 0, so every
    // tip falls on its tail.
    double arrowScale = maxLength > 0.0 ? gridStep*pixelsPerUnit/maxLength : 0.0;

    for (int i=0; i<points.size(); i++) {
      MyPoint p = points.get(i);
      double[] v = values.get(i);
      Point tail = new Point(x0 + (int) Math.round(p.x*pixelsPerUnit),
			     y0 - (int) Math.round(p.y*pixelsPerUnit));
      Point tip = new Point(tail.x + (int) Math.round(v[0]*arrowScale),
			    tail.y - (int) Math.round(v[1]*arrowScale));
      // An arrow that rounds to zero length is not drawn, since its arrowhead would have no
      // direction.
      if (tip.equals(tail)) {
	continue;
      }
      // The lowest curl maps to entry 0 and the highest to tableLength-1. With 10 entries, a curl
      // halfway across gives (int) 4.5 = 4. When all curls are equal, every arrow takes entry 0.
      int c = maxCurl > minCurl ?
	(int) ((v[2] - minCurl)/(maxCurl - minCurl)*(state.tableLength - 1)) : 0;
      g.setColor(state.colorTable[c]);
      g.drawLine(tail.x,tail.y,tip.x,tip.y);
      MyArrows.drawArrowHead(g,MyArrows.getArrowHeadPts(tip,tail));
    }

  }

} // end Mod4Plot.java
