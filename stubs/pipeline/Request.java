// Stand-in for a library's pipeline request, used by src/main/java/app/tracing/TraceInterceptor.java.
package pipeline;

public class Request {
}
