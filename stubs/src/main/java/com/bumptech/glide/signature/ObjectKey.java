// Stand-in for Glide's ObjectKey: a signature equal to another wrapping an equal object.
package com.bumptech.glide.signature;

import java.util.Objects;

public final class ObjectKey implements com.bumptech.glide.load.Key {
    private final Object object;

    public ObjectKey(Object object) {
        this.object = Objects.requireNonNull(object);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ObjectKey && object.equals(((ObjectKey) o).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }
}
