// Stand-in for the conversion runtime: System.IEquatable<T>.
package system;

public interface IEquatable_1 {
    boolean equals$Z$IEquatable_1$LSystem_Object$$$T$$(java.lang.Object other);
}
