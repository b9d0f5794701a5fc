// Stand-in for kotlin.jvm.internal.Ref.ObjectRef.
package support;

public final class ObjectHolder {
    public Object value;
}
