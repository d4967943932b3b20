// Stand-in for the conversion runtime: System.Decimal over BigDecimal, with .NET's results: sums
// and products keep their scale, a quotient is exact at its smallest scale or else rounded to 28
// decimal places (29 significant digits), and a double converts with 15 significant digits.
package system;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;

import vmw.corlib_impl.PrivateTag_I$;

public class Decimal extends ValueType implements Comparable<Decimal> {
    public static final Decimal One = of(BigDecimal.ONE);
    private BigDecimal value = BigDecimal.ZERO;

    public static Decimal of(BigDecimal value) {
        Decimal d = new Decimal();
        d.value = value;
        return d;
    }

    public BigDecimal getValue() {
        return value;
    }

    public void __Ctor__(double d) {
        BigDecimal v = new BigDecimal(d).round(new MathContext(15, RoundingMode.HALF_EVEN)).stripTrailingZeros();
        value = v.scale() < 0 ? v.setScale(0) : v;
    }

    public void __Ctor__(int i, PrivateTag_I$ tag) {
        value = BigDecimal.valueOf(i);
    }

    /** lo, mid and hi are the three words of the 96-bit integer, which scale divides by ten to its power. */
    public void __Ctor__(int lo, int mid, int hi, boolean isNegative, byte scale) {
        BigInteger n = BigInteger.valueOf(hi & 0xffffffffL).shiftLeft(64)
                .or(BigInteger.valueOf(mid & 0xffffffffL).shiftLeft(32)).or(BigInteger.valueOf(lo & 0xffffffffL));
        value = new BigDecimal(isNegative ? n.negate() : n, scale);
    }

    public static Decimal Add(Decimal a, Decimal b) {
        // Sums never overflow here; .NET throws OverflowException past about 7.9e28.
        return of(a.value.add(b.value));
    }

    public static Decimal Subtract(Decimal a, Decimal b) {
        return of(a.value.subtract(b.value));
    }

    public static Decimal Multiply(Decimal a, Decimal b) {
        // A product keeps the sum of both scales even past 28, where .NET rounds, and it never
        // overflows, where .NET throws.
        return of(a.value.multiply(b.value));
    }

    public static Decimal Divide(Decimal a, Decimal b) {
        if (b.value.signum() == 0) {
            // Throws ArithmeticException here, where .NET throws DivideByZeroException.
            throw new ArithmeticException("Attempted to divide by zero.");
        }
        BigDecimal q;
        try {
            q = a.value.divide(b.value);
            q = q.stripTrailingZeros();
        } catch (ArithmeticException inexact) {
            q = a.value.divide(b.value, new MathContext(29, RoundingMode.HALF_EVEN));
            q = q.scale() > 28 ? q.setScale(28, RoundingMode.HALF_EVEN) : q;
        }
        return of(q.scale() < 0 ? q.setScale(0) : q);
    }

    public static int Compare(Decimal a, Decimal b) {
        return a.value.compareTo(b.value);
    }

    public int compareTo(Decimal other) {
        return value.compareTo(other.value);
    }

    public double doubleValue() {
        return value.doubleValue();
    }

    @Override
    public java.lang.Object __Clone__() {
        return of(value);
    }

    @Override
    public void __Copy__(java.lang.Object other) {
        value = ((Decimal) other).value;
    }

    @Override
    public void __ZeroInit__() {
        value = BigDecimal.ZERO;
    }

    @Override
    public boolean equals(java.lang.Object other) {
        return other instanceof Decimal && value.compareTo(((Decimal) other).value) == 0;
    }

    @Override
    public int hashCode() {
        return value.stripTrailingZeros().hashCode();
    }

    @Override
    public String toString() {
        return value.toPlainString();
    }
}
