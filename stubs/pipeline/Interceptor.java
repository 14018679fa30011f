// Stand-in for a library's pipeline interceptor, implemented by src/main/java/app/tracing/TraceInterceptor.java.
package pipeline;

public interface Interceptor {
    Object intercept(Request request);
}
