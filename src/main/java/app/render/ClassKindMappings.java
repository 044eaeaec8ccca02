/*
 * Switch table mapping each ao.h_2 constant's ordinal to a case number: CLASS 1, INTERFACE 2,
 * ENUM_CLASS 3, OBJECT 4, ANNOTATION_CLASS 5, ENUM_ENTRY 6; any other constant stays 0.
 */
package app.render;

public abstract class ClassKindMappings {

    public static final int[] $EnumSwitchMapping$0 = new int[ao.h_2.values().length];

    static {
        $EnumSwitchMapping$0[ao.h_2.CLASS.ordinal()] = 1;
        $EnumSwitchMapping$0[ao.h_2.INTERFACE.ordinal()] = 2;
        $EnumSwitchMapping$0[ao.h_2.ENUM_CLASS.ordinal()] = 3;
        $EnumSwitchMapping$0[ao.h_2.OBJECT.ordinal()] = 4;
        $EnumSwitchMapping$0[ao.h_2.ANNOTATION_CLASS.ordinal()] = 5;
        $EnumSwitchMapping$0[ao.h_2.ENUM_ENTRY.ordinal()] = 6;
    }
}
