package ca;

public final class a_2 implements x9.a_2 {
    public final c_2 a;

    public a_2(c_2 a) {
        this.a = a;
    }

    // Tracks whether the animated value is at 1.0 and redraws when that changes
    @Override
    public final void b() {
        c_2 self = this.a;
        // The comparison is exact, so a value just below 1.0 counts as not reached.
        boolean newState = self.r.l() == 1.0F;
        if (newState != self.x) {
            self.x = newState;
            // Invalidation happens only when the state flips, so unchanged frames trigger no
            // redraw.
            self.o.invalidateSelf();
        }
    }
}
