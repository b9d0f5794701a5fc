// Stand-in for an ads SDK value holder (obfuscated), built with a kind; holds nothing here.
package holders;

public class ValueHolder {
    public ValueHolder(int kind) {
    }
}
