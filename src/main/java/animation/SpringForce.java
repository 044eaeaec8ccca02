/*
 * Solves a damped spring in closed form. updateState takes a position, a velocity and elapsed
 * milliseconds, and returns the position and velocity after that time, measured about
 * finalPosition. On the first call it checks that finalPosition is set, then caches the roots or
 * the oscillation frequency for the damping regime. Every result is written into one reused
 * DecayModel.
 */
package animation;

import app.recipe.compose.DecayModel;

public final class SpringForce {
    public double dampingRatio;
    public double finalPosition;
    public boolean initialized;
    public double naturalFrequency;
    public final DecayModel output;
    public double overdampedRootA;
    public double overdampedRootB;
    public double positionThreshold;
    public double underdampedFrequency;
    public double velocityThreshold;

    public SpringForce() {
        // A default stiffness of 1500 gives a natural frequency of about 38.73, paired with a
        // damping ratio of 0.5.
        this.naturalFrequency = Math.sqrt(1500.0d);
        this.dampingRatio = 0.5d;
        this.initialized = false;
        // Double.MAX_VALUE marks an unset target, and updateState throws until it is replaced.
        this.finalPosition = Double.MAX_VALUE;
        this.output = new DecayModel();
    }

    public SpringForce(float finalPosition) {
        this.naturalFrequency = Math.sqrt(1500.0d);
        this.dampingRatio = 0.5d;
        this.initialized = false;
        this.output = new DecayModel();
        this.finalPosition = (double) finalPosition;
    }

    public final DecayModel updateState(double position, double velocity, long deltaTime) {
        if (!this.initialized) {
            if (this.finalPosition != Double.MAX_VALUE) {
                double damping = this.dampingRatio;
                if (damping > 1.0d) {
                    // Overdamped: two real roots of the characteristic equation
                    this.overdampedRootA = (-damping) * this.naturalFrequency;
                    this.overdampedRootA += Math.sqrt((this.dampingRatio * this.dampingRatio) - 1.0d) * this.naturalFrequency;
                    double negatedDamping = -this.dampingRatio;
                    double frequency = this.naturalFrequency;
                    this.overdampedRootB = negatedDamping * frequency;
                    this.overdampedRootB -= frequency * Math.sqrt((this.dampingRatio * this.dampingRatio) - 1.0d);
                } else if (damping >= 0.0d && damping < 1.0d) {
                    // Underdamped: damped oscillation frequency
                    this.underdampedFrequency = this.naturalFrequency * Math.sqrt(1.0d - (damping * damping));
                }
                // The roots and frequency are computed only once, so later changes to dampingRatio
                // or naturalFrequency are not reflected in them.
                this.initialized = true;
            } else {
                throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
            }
        }
        // Milliseconds become seconds, so a 16 ms frame gives 0.016.
        double deltaT = deltaTime / 1000.0d;
        // The solution works in offset from the target, and the target is added back on output.
        double displacement = position - this.finalPosition;
        double damping = this.dampingRatio;
        double newPosition;
        double newVelocity;
        if (damping > 1.0d) {
            double rootB = this.overdampedRootB;
            double rootA = this.overdampedRootA;
            // The coefficients are chosen so that at t = 0 their sum equals the displacement and
            // the weighted sum with the roots equals the velocity.
            double coeffA = displacement - (rootB * displacement - velocity) / (rootB - rootA);
            double coeffB = (displacement * rootB - velocity) / (rootB - rootA);
            double termA = Math.pow(2.718281828459045d, rootB * deltaT) * coeffA;
            newPosition = Math.pow(2.718281828459045d, rootA * deltaT) * coeffB + termA;
            double velocityA = Math.pow(2.718281828459045d, rootB * deltaT) * (coeffA * rootB);
            newVelocity = Math.pow(2.718281828459045d, rootA * deltaT) * (coeffB * rootA) + velocityA;
        } else if (damping == 1.0d) {
            // Critically damped
            double frequency = this.naturalFrequency;
            // Position is (x0 + (ωx0 + v)t)e^(−ωt); the velocity adds the envelope's slope to the
            // decay of the whole term.
            double coeff = frequency * displacement + velocity;
            double envelope = coeff * deltaT + displacement;
            newPosition = Math.pow(2.718281828459045d, -frequency * deltaT) * envelope;
            double decayed = Math.pow(2.718281828459045d, -frequency * deltaT) * envelope;
            newVelocity = Math.pow(2.718281828459045d, -frequency * deltaT) * coeff + decayed * -frequency;
        } else {
            // With damping 0.5 the cached frequency is 38.73 × √0.75 ≈ 33.54, and the position
            // swings around the target inside an e^(−ζωt) envelope.
            double inverseFrequency = 1.0d / this.underdampedFrequency;
            double frequency = this.naturalFrequency;
            double coeff = (damping * frequency * displacement + velocity) * inverseFrequency;
            double decay = Math.pow(2.718281828459045d, -damping * frequency * deltaT);
            double cosTerm = Math.cos(this.underdampedFrequency * deltaT) * displacement;
            newPosition = (Math.sin(this.underdampedFrequency * deltaT) * coeff + cosTerm) * decay;
            double sinTerm = Math.sin(this.underdampedFrequency * deltaT) * (-this.underdampedFrequency * displacement);
            newVelocity = (Math.cos(this.underdampedFrequency * deltaT) * (coeff * this.underdampedFrequency) + sinTerm) * decay
                    + -frequency * newPosition * damping;
        }
        // The same DecayModel is returned on every call, so a caller must read its fields before
        // calling again.
        DecayModel decayModel = this.output;
        decayModel.initialValue = (float) (newPosition + this.finalPosition);
        decayModel.scaleFactor = (float) newVelocity;
        return decayModel;
    }
}
