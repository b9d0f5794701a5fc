/*
 * Holder without synchronization. The context is fixed at construction, while a, b and the string
 * behind c() and d(String) start as null and change only through direct writes or d.
 */
package com.bumptech.glide;

import android.content.Context;

/**
 * Holder merged by the shrinker. As the PDF state of a TIFF-to-PDF job, the PDF build step
 * stores its result in a and the output Uri in b. As a stored analytics value, c() reads and
 * d(String) replaces the string.
 */
public final class m_2 {
    public final Context context;
    public Object a;
    public Object b;
    private String value;

    public m_2(Context context) {
        this.context = context;
    }

    public String c() {
        return value;
    }

    public void d(String value) {
        this.value = value;
    }
}
