// Stand-in for the conversion runtime: a constructed generic type (metadata only).
package system;

public class GenericInstanceType extends Type {
}
