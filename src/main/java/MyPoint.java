/**
 * Mutable pair of double coordinates, with fixed maxX and maxY of 5.1.
 */
class MyPoint {

    public double x;
    public double y;
    public static final double maxX = 5.1;
    public static final double maxY = 5.1;
    
	public MyPoint(double xVal, double yVal) {
		x = xVal;
		y = yVal;
	}

}
