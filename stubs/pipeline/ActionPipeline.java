// Stand-in for a library's pipeline, whose interceptor src/main/java/app/tracing/TraceInterceptor.java wraps.
package pipeline;

public class ActionPipeline {
    public Interceptor interceptor;
}
