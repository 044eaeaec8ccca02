// Stand-in for com.google.firebase.perf.metrics.Trace of firebase-perf (served by no registry): a named span with its
// start and stop times, counters and attributes, kept in memory.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, Long> metrics = new HashMap<>();
    private final Map<String, String> attributes = new HashMap<>();
    private long startTime = -1L;
    private long endTime = -1L;

    public Trace(String name) { this.name = name; }

    public String getName() { return name; }
    public void start() { if (startTime < 0) startTime = SystemClock.elapsedRealtime(); }
    public void stop() { if (startTime >= 0 && endTime < 0) endTime = SystemClock.elapsedRealtime(); }
    /**
     * The library ignores metric updates before start, after stop or with an invalid name; this
     * records every call.
     */
    public synchronized void incrementMetric(String metricName, long incrementBy) { metrics.put(metricName, getLongMetric(metricName) + incrementBy); }
    public synchronized void putMetric(String metricName, long value) { metrics.put(metricName, value); }
    public synchronized long getLongMetric(String metricName) { Long v = metrics.get(metricName); return v != null ? v : 0L; }
    public synchronized void putAttribute(String attribute, String value) { attributes.put(attribute, value); }
    public synchronized String getAttribute(String attribute) { return attributes.get(attribute); }
    public synchronized void removeAttribute(String attribute) { attributes.remove(attribute); }
    public synchronized Map<String, String> getAttributes() { return new HashMap<>(attributes); }
}
