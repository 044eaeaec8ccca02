package app.state3;

import androidx.lifecycle.u0_2;

import app.concurrent.EventQueue;

import app.events.ActionEvent;
import app.events.StateEvent;
import app.events.ValueEvent;

import app.events.core.Event;

public final class StateHolder implements StateEvent {

	public final u0_2 liveData;

	public final EventQueue events;

	public StateHolder() {
		this.liveData = new u0_2();
		this.events = new EventQueue();
		// Dispatching INITIAL here gives every holder a state from construction on.
		this.dispatch(INITIAL);
	}

	/**
	 * Posts the state to the live data; action and value events are also passed on to the event queue.
	 */
	public void dispatch(Event state) {
		liveData.g(state);
		// Live data gets every event first; ActionEvent is tested before ValueEvent, so an event
		// that is both only reaches post.
		if (state instanceof ActionEvent) {
			events.post((ActionEvent) state);
		} else if (state instanceof ValueEvent) {
			events.set(((ValueEvent) state).value);
		}
	}
}
