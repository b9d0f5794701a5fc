// Stand-in for a measurement component base (owner = the runtime); never started in this build.
package core;

public class ComponentBase {
    public final Object owner;

    public ComponentBase(Object owner) {
        this.owner = owner;
    }
}
