package app.debug.flags;

import kotlin.text.StringsKt;

public abstract class DefaultClientFeature extends StringSource {

    public final String defaultValue = "default_client";

    public DefaultClientFeature(FeatureFlag featureFlag) {
        super(featureFlag);
    }

    // Falls back to the default value when the stored value is rejected.
    @Override
    public final String readString() {
        String value = super.readString();
        // Any value StringsKt.isBlank accepts is dropped, which triggers the default.
        if (value != null && StringsKt.isBlank(value)) {
            value = null;
        }

        // Never returns null. A null from the superclass also yields "default_client".
        return value == null ? this.defaultValue : value;
    }
}
