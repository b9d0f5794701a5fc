package app.convert;

import app.items.ConvertSource;

/**
 * Immutable pair of a conversion source and whether it runs as a batch.
 */
public final class ConvertRequest {
    public final ConvertSource source;
    public final boolean batch;


    public ConvertRequest(ConvertSource processingTask, boolean batch) {
        this.source = processingTask;
        this.batch = batch;
    }
}
