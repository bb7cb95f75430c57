package com.jz.jar.oa.cache;

import java.util.concurrent.atomic.AtomicLong;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @Title: WorkflowIdentifyCache
 */
@Lazy
@Service
public class WorkflowIdentifyCache {
    /**
     * Counts from zero in each process, so the first identity is "1" and numbering restarts with
     * the application.
     */
    private final AtomicLong identity = new AtomicLong();

    /** The next number of the counter, so that identifiers made in one millisecond differ. */
    public String getWorkflowIdentity(){
        return String.valueOf(identity.incrementAndGet());
    }
}
