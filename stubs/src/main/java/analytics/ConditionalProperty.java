// Stand-in for a measurement conditional user property; never started in this build.
package analytics;

public class ConditionalProperty {
    /** The user property; a null value means removal. */
    public static class UserProperty {
        public Object value;

        public Object getValue() {
            return value;
        }
    }

    public final UserProperty userProperty = new UserProperty();
    public String appId;
}
