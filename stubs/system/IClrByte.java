// Stand-in for the conversion runtime: a boxed or by-reference byte-sized value (Byte, Boolean).
package system;

public interface IClrByte {
    byte getValue();

    void setValue(byte value);
}
