// Stand-in for the conversion runtime: marker of a converted type that carries its own metadata.
package clr.compiler;

public interface ITypeableImplementable extends ITypeable {
}
