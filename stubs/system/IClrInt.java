// Stand-in for the conversion runtime: a boxed or by-reference Int32.
package system;

public interface IClrInt {
    int getValue();

    void setValue(int value);
}
