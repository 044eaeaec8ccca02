/*
 * Flags split into two penalty constants, logging and death, and seven fragment misuse detection
 * constants.
 */
package app.fragment.violation;

public enum FragmentStrictModeFlag {
    PENALTY_LOG, PENALTY_DEATH,
    DETECT_FRAGMENT_REUSE,
    DETECT_FRAGMENT_TAG_USAGE,
    DETECT_WRONG_NESTED_HIERARCHY,
    DETECT_RETAIN_INSTANCE_USAGE,
    DETECT_SET_USER_VISIBLE_HINT,
    DETECT_TARGET_FRAGMENT_USAGE,
    DETECT_WRONG_FRAGMENT_CONTAINER;
}
