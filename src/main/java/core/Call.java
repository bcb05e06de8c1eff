/*
 * One incoming method call: its method name and its untyped arguments.
 */
package core;

public final class Call {
    public final String method;
    public final Object arguments;

    public Call(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
