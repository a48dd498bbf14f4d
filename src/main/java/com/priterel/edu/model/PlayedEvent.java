/*
 * Carries one long value, currentdur, which the constructor sets and getCurrentDur reads.
 */
package com.priterel.edu.model;

public class PlayedEvent {
    public long currentdur;

    public PlayedEvent(long durMillis) {
        super();
        currentdur = durMillis;
    }

    /**
     * Return the event currentdur
     *
     * @return duration
     */
    public long getCurrentDur() {
        return currentdur;
    }
}
