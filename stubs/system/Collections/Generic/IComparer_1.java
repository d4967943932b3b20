// Stand-in for the conversion runtime: System.Collections.Generic.IComparer<T>.
package system.Collections.Generic;

public interface IComparer_1 {
    int Compare$I$IComparer_1$LSystem_Object$$$T$LSystem_Object$$$T$$(Object x, Object y);
}
