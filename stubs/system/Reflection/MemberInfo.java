// Stand-in for the conversion runtime: System.Reflection.MemberInfo, the base of Type.
package system.Reflection;

public abstract class MemberInfo extends system.Object {
    public abstract String get_Name();
}
