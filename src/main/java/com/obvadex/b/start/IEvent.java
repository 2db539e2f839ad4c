package com.obvadex.b.start;

/**
 * An event class that ObvaDexDispatcher creates and runs. The key is the dispatched class's name,
 * the args are what the dispatcher was given (most events take an Object[]).
 */
public interface IEvent {
    void excute(String key, Object args);
}
