// Stand-in for the conversion runtime: a boxed or by-reference Double.
package system;

public interface IClrDouble {
    double getValue();

    void setValue(double value);
}
