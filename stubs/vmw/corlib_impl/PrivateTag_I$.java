// Stand-in for the conversion runtime: the tag that picks System.Decimal's int constructor.
package vmw.corlib_impl;

public final class PrivateTag_I$ {
    private PrivateTag_I$() {
    }
}
