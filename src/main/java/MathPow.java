public class MathPow {


  // pow(x,y) is x^y; a negative base gives the negated power of its magnitude,
  // except for even whole exponents
  public static double pow (double base, double exponent)
  {
    double result = 0.0;
    boolean isNegative = false;

    if (base < 0.0) {
      base = -1.0 * base;
      isNegative = true;
      // exponents whose result keeps a positive sign
      if (exponent % 2.0 == 0.0) {
	isNegative = false;
      }
    }

    // The base is never negative here, so Math.pow does not return NaN for a negative base with a
    // fractional exponent.
    result = Math.pow(base, exponent);  // calls the Java standard method

    // The sign is applied only after the power, so pow(-2, 3) gives -(2^3) = -8.
    if (isNegative) {
      result = -1.0 * result;
    }

    return result;

  }			  


}
