package app.provider;

/** Names of the weight units (app.update.UnitLabelProvider gives them from the app's strings). */
public interface UnitsProvider {
    String getKgUnitName();

    String getLbUnitName();
}
