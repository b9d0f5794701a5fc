/*
 * Holds one CodecValue, set by the constructor in a final field.
 */
package app.signature;

import app.codec.CodecValue;

public final class ValueWrapper {
    public final CodecValue value;

    public ValueWrapper(CodecValue value) {
        this.value = value;
    }
}
