// Stand-in for the conversion runtime: recorded metadata of one method (its .NET and Java names).
package clr.compiler;

import system.Reflection.ParameterInfo;

public class MethodData {
    public final String name;
    public final String javaName;
    public final int flags;
    public final ParameterInfo[] parameters;
    public final int index;

    public MethodData(String name, String javaName, int flags, ParameterInfo[] parameters, int index) {
        this.name = name;
        this.javaName = javaName;
        this.flags = flags;
        this.parameters = parameters;
        this.index = index;
    }
}
