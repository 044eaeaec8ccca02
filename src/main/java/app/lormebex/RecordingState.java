/*
 * Names three recording states: recording, stopped and ended.
 */
package app.lormebex;

public enum RecordingState {
    RECORDING,
    STOPPED,
    ENDED;
}
