package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/**
 * Stand-in for a datatransport internal. No job reaches it: signatures
 * only, default bodies.
 */
public abstract class JobInfoSchedulerService extends android.app.job.JobService {
}
