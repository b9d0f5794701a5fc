/*
 * Pairs a ConvertedEntry source with a batch flag; both are fixed once by the constructor.
 */
package app.convert;

import app.picker.ConvertedEntry;

public final class ConvertRequest {
    public final ConvertedEntry source;
    public final boolean batch;


    public ConvertRequest(ConvertedEntry processingTask, boolean batch) {
        this.source = processingTask;
        this.batch = batch;
    }
}
