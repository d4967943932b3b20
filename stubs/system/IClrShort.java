// Stand-in for the conversion runtime: a boxed Int16.
package system;

public interface IClrShort {
    short getValue();
}
