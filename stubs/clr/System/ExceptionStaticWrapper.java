// Stand-in for the conversion runtime: System.Exception construction and members.
package clr.System;

public final class ExceptionStaticWrapper {
    private ExceptionStaticWrapper() {
    }

    public static RuntimeException ExceptionCtor(String message) {
        return new RuntimeException(message);
    }

    public static RuntimeException ExceptionCtor(String message, Throwable inner) {
        return new RuntimeException(message, inner);
    }

    /** Marks an exception as thrown by converted code and hands it back to be thrown. */
    public static RuntimeException SetThrowed(RuntimeException exception) {
        return exception;
    }

    public static String getMessage(Throwable exception) {
        return exception.getMessage();
    }
}
