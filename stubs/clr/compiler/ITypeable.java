// Stand-in for the conversion runtime: marker of converted types; the (ITypeable) constructors take it.
package clr.compiler;

public interface ITypeable {
}
