package api2;

/**
 * Switch table indexed by ApiSource ordinal, holding 1-based case numbers; ordinals not mapped
 * here stay 0.
 */
public abstract class ProductTypeSwitchMap {
    public static final int[] $SwitchMap$api2$ApiSource;

    static {
        int[] ordinals = new int[ApiSource.values().length];
        // Constants missing at runtime are skipped rather than failing class initialization.
        try {
            ordinals[ApiSource.PELVENO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ApiSource.PRODUCT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$api2$ApiSource = ordinals;
    }
}
