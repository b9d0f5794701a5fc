/*
 * A crash-reporting native session provider that defers to a delegate held in delegateRef. Until a
 * delegate is present, a returns the shared no-op session and b and c return false. d never opens
 * a session directly; it queues the open request as a task on the event queue. The constructor
 * registers a c_2 listener holding this object on that same queue.
 */
package crashreporting;

import android.util.Log;

import c3.k_2;

import i4.h_2;

import j7.q_2;

import java.util.concurrent.atomic.AtomicReference;

import l7.c_2;

import crashreporting.a_2;

import r7.s0_2;

import strings.StringHelper;

public final class DeferredCrashSession implements a_2 {
	public static final k_2 NO_OP_SESSION = new k_2(null);
	public final AtomicReference<a_2> delegateRef = new AtomicReference<>(null);
	public final f8.b_2 eventQueue;

	public DeferredCrashSession(f8.b_2 eventQueue) {
		this.eventQueue = eventQueue;
		q_2 event = (q_2) eventQueue;
		c_2 listener = new c_2(this, 10);
		event.a(listener);
	}

	@Override
	public final k_2 a(String sessionId) {
		a_2 delegate = this.delegateRef.get();
		// A null delegate yields NO_OP_SESSION rather than null, so callers always get a session
		// object.
		return delegate == null ? NO_OP_SESSION : delegate.a(sessionId);
	}

	@Override
	public final boolean b() {
		a_2 delegate = this.delegateRef.get();
		return delegate != null && delegate.b();
	}

	@Override
	public final boolean c(String sessionId) {
		a_2 delegate = this.delegateRef.get();
		return delegate != null && delegate.c(sessionId);
	}

	@Override
	public final void d(String sessionId, String timestamp, long sessionStartTimestampMs, s0_2 data) {
		String message = StringHelper.concat("Deferring native open session: ", sessionId);
		// The message is logged only when the FirebaseCrashlytics tag allows verbose logging
		// (level 2 is Log.VERBOSE).
		if (Log.isLoggable("FirebaseCrashlytics", 2)) {
			Log.v("FirebaseCrashlytics", message, null);
		}
		// The session arguments are captured in an h_2 task and handed to the queue instead of
		// being acted on now.
		h_2 task =
				new h_2(sessionId, timestamp, sessionStartTimestampMs, data, 3);
		q_2 event =
				(q_2) this.eventQueue;
		event.a(task);
	}
}
