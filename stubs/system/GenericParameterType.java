// Stand-in for the conversion runtime: recorded metadata of a generic parameter.
package system;

public class GenericParameterType {
}
