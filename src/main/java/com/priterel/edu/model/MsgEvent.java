package com.priterel.edu.model;

public class MsgEvent {
    /**
     * Public and non-final, so handlers can change the type after construction.
     */
    public int mEventType;

    public MsgEvent(int eventType) {
        super();
        mEventType = eventType;
    }

    /**
     * Return the event type
     *
     * @return eventType
     */
    public int getEventType() {
        return mEventType;
    }
}
