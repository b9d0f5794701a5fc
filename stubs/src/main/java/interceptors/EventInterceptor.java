// Stand-in for the measurement event interceptor; never started in this build.
package interceptors;

public interface EventInterceptor {
}
